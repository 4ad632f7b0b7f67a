package ai.fw.libcoremodel.entity;

/**
 * The result of a login: the token sent with every later request, and the user.
 */
public class LoginBean {
    private String token;
    private UserBean user_info;

    public String getToken() {
        return token;
    }

    public UserBean getUser_info() {
        return user_info;
    }
}
