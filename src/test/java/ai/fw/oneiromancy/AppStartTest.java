package ai.fw.oneiromancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.oneiromancy.ui.activity.login.LoginActivity;
import ai.fw.oneiromancy.ui.activity.splash.SplashActivity;
import ai.fw.oneiromancy.ui.dialog.agreement.RegisterPrivacyDialog;
import ai.fw.stubserver.StubServer;

/** The app's start: SplashActivity launched with the Application class and the stand-in server running. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        SystemStateJudge.exitLogin();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void firstLaunchShowsThePrivacyDialog() {
        SystemStateJudge.setAgreePrivacyAgreement(false);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppTestSupport.waitFor("the privacy dialog", () -> splash.get().getSupportFragmentManager()
                .findFragmentByTag(RegisterPrivacyDialog.class.getSimpleName()) != null);
    }

    @Test
    public void laterLaunchMovesOnToLoginAfterTheAdFails() {
        SystemStateJudge.setAgreePrivacyAgreement(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor("the next screen", () -> (next[0] = shadowOf(
                RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
