/*
 * Runs the first-launch, SMS sign-in and first-profile flows through Robolectric against a stub
 * server, checking the state kept by SystemStateJudge, toasts and the next activity started. setUp
 * starts the server, signs out, marks the privacy agreement as accepted and clears toasts, so
 * tests that need the dialog reset the flag to false themselves. tearDown resets the RxJava
 * plugins, removing any TestScheduler a test installed, and then stops the server. The byText and
 * find helpers locate views breadth-first by text or type, and privacyDialog waits until the
 * dialog fragment has a view.
 */
package ai.fw.oneiromancy;

import static ai.fw.oneiromancy.AppTestSupport.binding;
import static ai.fw.oneiromancy.AppTestSupport.nextStarted;
import static ai.fw.oneiromancy.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.UserBean;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.oneiromancy.databinding.ActivityBrithdayBinding;
import ai.fw.oneiromancy.databinding.ActivityLoginBinding;
import ai.fw.oneiromancy.databinding.DialogPrivacyLayoutBinding;
import ai.fw.oneiromancy.ui.MainActivity;
import ai.fw.oneiromancy.ui.activity.login.LoginActivity;
import ai.fw.oneiromancy.ui.activity.splash.SplashActivity;
import ai.fw.oneiromancy.ui.activity.web.WebActivity;
import ai.fw.oneiromancy.ui.activity.welcome.birthday.BirthdayActivity;
import ai.fw.oneiromancy.ui.dialog.agreement.RegisterPrivacyDialog;
import ai.fw.stubserver.StubServer;

/** Jobs J1–J3: first launch with the privacy dialog, sign-in by SMS code, the first profile. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * Eleven-digit phone used by the tests that sign in; the refusal test checks a ten-digit
     * prefix of it.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        SystemStateJudge.exitLogin();
        SystemStateJudge.setAgreePrivacyAgreement(true);
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        StubServer.stop();
    }

    @Test
    public void firstLaunchAgreeIsStoredAndMovesOnToLogin() {
        // With the agreement cleared, agreeing must store the flag, start LoginActivity and finish
        // the splash.
        SystemStateJudge.setAgreePrivacyAgreement(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogPrivacyLayoutBinding dialog = privacyDialog(splash);
        dialog.tvAgree.performClick();
        assertTrue(SystemStateJudge.hasAgreePrivacyAgreement());
        assertEquals(LoginActivity.class.getName(), next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheAppAndStoresNothing() {
        // Disagreeing must finish the splash, kill the process as ShadowProcess records it, leave
        // the flag false and start no activity.
        SystemStateJudge.setAgreePrivacyAgreement(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        privacyDialog(splash).tvDisagree.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(SystemStateJudge.hasAgreePrivacyAgreement());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void laterLaunchOfANewUserGoesToBirthday() {
        // After signIn with false, a later launch of the splash must route to BirthdayActivity.
        AppTestSupport.signIn(PHONE, false);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(BirthdayActivity.class.getName(), next());
    }

    @Test
    public void signInWithPhoneAndSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = binding(login);
        // Replaces the computation scheduler with a TestScheduler so the resend countdown only
        // moves when the test advances it. The handler is installed after the activity is built,
        // so only schedulers requested after that point use it.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        b.etPhone.setText(PHONE);
        b.btCode.performClick();
        // triggerActions runs the work due at time zero, showing 59 on a disabled button. 58 more
        // seconds bring it to 1, and one more restores the original text and enables the button.
        AppTestSupport.waitFor("the countdown", () -> {
            clock.triggerActions();
            return "重新获取 59".equals(b.btCode.getText().toString()) && !b.btCode.isEnabled();
        });
        clock.advanceTimeBy(58, TimeUnit.SECONDS);
        AppTestSupport.waitFor("the countdown's end", () -> "重新获取 1".equals(b.btCode.getText().toString()));
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppTestSupport.waitFor("the button back", () -> "获取验证码".equals(b.btCode.getText().toString()) && b.btCode.isEnabled());
        ((EditText) b.cCode.getChildAt(0)).setText(StubServer.lastSmsCode(PHONE));
        b.ivBox.performClick();
        byText(login, "登录").performClick();
        assertEquals(BirthdayActivity.class.getName(), next());
        assertTrue(SystemStateJudge.isLogin());
        assertEquals(PHONE, SystemStateJudge.getUser().getPhone());
        assertTrue(SystemStateJudge.getUser().isIs_new_user());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInRefusesBadInputThenAKnownUserGoesToMain() {
        // Signs in once so the user is known, then signs out to log in through the screen. The
        // checks hit each refusal in turn: a ten-digit phone on both buttons, a missing code, the
        // unticked agreement, and a wrong code.
        AppTestSupport.signIn(PHONE, true);
        SystemStateJudge.exitLogin();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ActivityLoginBinding b = binding(login);
        EditText code = (EditText) b.cCode.getChildAt(0);
        View loginButton = byText(login, "登录");
        b.etPhone.setText("1380013800");
        b.btCode.performClick();
        assertEquals("请填写正确的手机号！", toast());
        loginButton.performClick();
        assertEquals("请填写正确的手机号！", toast());
        b.etPhone.setText(PHONE);
        loginButton.performClick();
        assertEquals("请输入验证码！", toast());
        b.btCode.performClick();
        AppTestSupport.waitFor("the code", () -> StubServer.lastSmsCode(PHONE) != null && !b.btCode.isEnabled());
        code.setText(StubServer.lastSmsCode(PHONE));
        loginButton.performClick();
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toast());
        b.ivBox.performClick();
        // Picks whichever of the two fixed codes differs from the issued one, so the server must
        // refuse it and no login or navigation may happen.
        code.setText("000000".equals(StubServer.lastSmsCode(PHONE)) ? "111111" : "000000");
        loginButton.performClick();
        AppTestSupport.waitFor("the server's refusal", () -> "验证码错误".equals(toast()));
        assertFalse(SystemStateJudge.isLogin());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        code.setText(StubServer.lastSmsCode(PHONE));
        loginButton.performClick();
        assertEquals(MainActivity.class.getName(), next());
        assertFalse(SystemStateJudge.getUser().isIs_new_user());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        // tv4 must open WebActivity titled with the privacy text and loading the privacy page. tv2
        // must carry the contract URL as the "url" extra, and the splash dialog's privacy link
        // must also start WebActivity.
        ActivityLoginBinding login = binding(Robolectric.buildActivity(LoginActivity.class).setup().get());
        login.tv4.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        byText(web, "隐私政策");
        assertEquals(HttpWrapper.getBaseUrl() + "dream/privacy.html",
                shadowOf((WebView) find(web.getWindow().getDecorView(), v -> v instanceof WebView, "WebView")).getLastLoadedUrl());
        login.tv2.performClick();
        assertEquals(HttpWrapper.getBaseUrl() + "dream/contract.html",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        SystemStateJudge.setAgreePrivacyAgreement(false);
        DialogPrivacyLayoutBinding dialog = privacyDialog(Robolectric.buildActivity(SplashActivity.class).setup().get());
        dialog.tvPrivacy.performClick();
        assertEquals(WebActivity.class.getName(), next());
    }

    @Test
    public void firstProfileIsSavedThenLaunchesGoToMain() {
        // Man starts selected, and picking woman must deselect it. Confirming the date picker
        // unchanged sets today's date as yyyy-MM-dd, and the saved profile must hold the nickname,
        // sex 2 and that date. A new splash launch then goes to MainActivity.
        AppTestSupport.signIn(PHONE, false);
        BirthdayActivity birthday = Robolectric.buildActivity(BirthdayActivity.class).setup().get();
        ActivityBrithdayBinding b = binding(birthday);
        b.etPhone.setText("小梦");
        assertTrue(b.ivMan.isSelected());
        b.ivWomen.performClick();
        AppTestSupport.waitFor("woman selected", () -> b.ivWomen.isSelected() && !b.ivMan.isSelected());
        b.tvBrDate.performClick();
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        String today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
        AppTestSupport.waitFor("the date shown", () -> today.equals(b.tvBrDate.getText().toString()));
        byText(birthday, "下一步").performClick();
        assertEquals(MainActivity.class.getName(), next());
        UserBean saved = HttpWrapper.getUserInfo().blockingFirst().getDetail();
        assertEquals("小梦", saved.getNickname());
        assertEquals(2, saved.getSex());
        assertEquals(today, saved.getBirthday());
        assertFalse(SystemStateJudge.getUser().isIs_new_user());
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), next());
    }

    @Test
    public void profileNeedsNickAndBirthdayAndShowsTheServersRefusal() {
        // A whitespace-only nickname counts as missing, and a missing date is refused before any
        // request. A 17-character nickname passes local checks but is refused by the server,
        // leaving the user new and starting no screen.
        AppTestSupport.signIn(PHONE, false);
        BirthdayActivity birthday = Robolectric.buildActivity(BirthdayActivity.class).setup().get();
        ActivityBrithdayBinding b = binding(birthday);
        View next = byText(birthday, "下一步");
        b.etPhone.setText("  ");
        next.performClick();
        assertEquals("请输入昵称！", toast());
        b.etPhone.setText("小梦");
        next.performClick();
        assertEquals("请选择出生日期！", toast());
        b.tvBrDate.performClick();
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        b.etPhone.setText("一二三四五六七八九十一二三四五六七");
        next.performClick();
        AppTestSupport.waitFor("the server's refusal", () -> "昵称长度须为1-16个字".equals(toast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(HttpWrapper.getUserInfo().blockingFirst().getDetail().isIs_new_user());
    }

    private static DialogPrivacyLayoutBinding privacyDialog(FragmentActivity activity) {
        // The lambda stores the found dialog in a one-element array because a captured local must
        // be effectively final. It waits until the fragment is found by its simple class name and
        // also has a view.
        RegisterPrivacyDialog[] dialog = new RegisterPrivacyDialog[1];
        AppTestSupport.waitFor("the privacy dialog", () -> (dialog[0] = (RegisterPrivacyDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(RegisterPrivacyDialog.class.getSimpleName())) != null && dialog[0].getView() != null);
        return DataBindingUtil.getBinding(dialog[0].getView());
    }

    /** The class name of the next screen started. */
    private static String next() {
        // Takes the class name from nextStarted's component, so it assumes some activity was
        // started with an explicit component.
        return nextStarted().getComponent().getClassName();
    }

    private static View byText(Activity activity, String text) {
        return byText(activity.getWindow().getDecorView(), text);
    }

    private static View byText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()), text);
    }

    private static View find(View view, Predicate<View> what, String name) {
        // Breadth-first search that tests each view before queuing its children in child order, so
        // the shallowest match is returned first; an AssertionError naming what was sought is
        // thrown when nothing matches.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(view));
        while (!views.isEmpty()) {
            View v = views.poll();
            if (what.test(v)) {
                return v;
            }
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        throw new AssertionError("no view " + name);
    }
}
