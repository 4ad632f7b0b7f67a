package ai.fw.oneiromancy;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.LoginBean;
import ai.fw.libcoremodel.entity.UserBean;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.stubserver.StubServer;

/** Shared by the app's tests: the stand-in server on the port of api_base_url, waiting for it, and reading the screen. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the stand-in server with fresh data, replacing one that is running. */
    public static void startServer() {
        try {
            StubServer.setStepMillis(300);
            StubServer.start(StubServer.DEFAULT_PORT);
        } catch (IOException e) {
            throw new AssertionError("stand-in server did not start", e);
        }
    }

    /** Changes one part of the running stand-in server's data, e.g. to serve fewer characters or to fail a request. */
    @SuppressWarnings("unchecked")
    public static <T> void changeServerData(String name, UnaryOperator<T> change) throws ReflectiveOperationException {
        Field state = StubServer.class.getDeclaredField("state");
        state.setAccessible(true);
        Field field = state.getType().getDeclaredField(name);
        field.setAccessible(true);
        field.set(state.get(null), change.apply((T) field.get(state.get(null))));
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Signs a user in on the stand-in server through HttpWrapper, storing token and user as
     * LoginViewModel does; with a profile (nick, sex, birthday) the user is no longer new.
     */
    public static UserBean signIn(String phone, boolean withProfile) {
        SystemStateJudge.setAgreePrivacyAgreement(true);
        HttpWrapper.getLoginVerificationCode(phone).blockingFirst();
        LoginBean login = HttpWrapper.login(phone, StubServer.lastSmsCode(phone)).blockingFirst().getDetail();
        SystemStateJudge.setToken(login.getToken());
        SystemStateJudge.setUser(login.getUser_info());
        if (withProfile) {
            HttpWrapper.updateUserInfo("梦旅人", 1, "1990-01-01").blockingFirst();
            SystemStateJudge.setUser(HttpWrapper.getUserInfo().blockingFirst().getDetail());
        }
        return SystemStateJudge.getUser();
    }

    /** The next screen started, waited for. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor("the next screen", () -> (next[0] = shadowOf(
                RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the latest toast: utilcode's ToastUtils shows it in a view of its own. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null || toast.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static <T extends ViewDataBinding> T binding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }
}
