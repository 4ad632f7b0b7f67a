/*
 * Holds one character as read from the server's JSON: its id, name, image and motto, with getters
 * only and no setters.
 */
package ai.fw.libcoremodel.entity;

/**
 * An AI character (robot) that interprets a dream.
 */
public class CharacterBean {
    private int robot_id;
    private String robot_name;
    private String robot_img;
    private String robot_motto;

    public int getRobot_id() {
        return robot_id;
    }

    public String getRobot_name() {
        return robot_name;
    }

    public String getRobot_img() {
        return robot_img;
    }

    public String getRobot_motto() {
        return robot_motto;
    }
}
