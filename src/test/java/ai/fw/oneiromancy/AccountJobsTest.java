/*
 * Robolectric tests that drive the real account screens against a StubServer. Each test signs in
 * afresh and opens MainActivity on the centre tab. It reaches other screens by clicking rows, then
 * building the activity from the intent that click started. Views are found by exact visible text
 * or hint, through a breadth-first search of the decor view. Results that depend on the server are
 * polled with AppTestSupport.waitFor, while local UI work is settled by idling the main looper.
 */
package ai.fw.oneiromancy;

import static ai.fw.oneiromancy.AppTestSupport.nextStarted;
import static ai.fw.oneiromancy.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.oneiromancy.databinding.CommonDialogBinding;
import ai.fw.oneiromancy.databinding.FragmentCenterBinding;
import ai.fw.oneiromancy.ui.MainActivity;
import ai.fw.oneiromancy.ui.activity.about.AboutActivity;
import ai.fw.oneiromancy.ui.activity.feedback.FeedbackActivity;
import ai.fw.oneiromancy.ui.activity.login.LoginActivity;
import ai.fw.oneiromancy.ui.activity.mobile.MobileUpdateActivity;
import ai.fw.oneiromancy.ui.activity.model.AiModelActivity;
import ai.fw.oneiromancy.ui.activity.safe.AccountSafeActivity;
import ai.fw.oneiromancy.ui.activity.web.WebActivity;
import ai.fw.oneiromancy.ui.dialog.logout.LogoutDialog;
import ai.fw.stubserver.StubServer;

/** Jobs J17–J19, J21, J24: about, feedback, phone change, logout, account deletion, customer service. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The signed-in number. Tests expect its masked form and check that the server still holds it
     * after failed changes.
     */
    private static final String PHONE = "13800138000";
    /**
     * Differs from PHONE, so it counts as a new number; its masked form is 139****9000.
     */
    private static final String NEW_PHONE = "13900139000";

    /**
     * Built in setUp with the centre tab selected, so center() can find the fragment tagged
     * "center".
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Starts the stub server before signIn is called, and exitLogin runs before signIn, so
        // each test signs in anew.
        AppTestSupport.startServer();
        SystemStateJudge.exitLogin();
        AppTestSupport.signIn(PHONE, true);
        // Clears toasts raised during sign-in, so toast() checks only see what a test itself
        // caused.
        ShadowToast.reset();
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist before the tab is switched.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_center);
    }

    @After
    public void tearDown() {
        // Removes the TestScheduler handler installed by the phone-change test, so later tests get
        // the normal computation scheduler again.
        RxJavaPlugins.reset();
        StubServer.stop();
    }

    @Test
    public void aboutShowsVersionPagesContactAndModel() {
        center().rowUs.getRoot().performClick();
        AboutActivity about = open(AboutActivity.class);
        byText(about, "V 1.0.0");
        row(about, "检查更新").performClick();
        // The version check is answered by the server, so the tip is polled for rather than
        // asserted at once.
        AppTestSupport.waitFor("the version tip", () -> shows(about, "已是最近版本!"));
        row(about, "隐私政策").performClick();
        // Both legal pages are built on the HTTP base URL, so the expected extra includes the stub
        // server's address.
        assertEquals(HttpWrapper.getBaseUrl() + "dream/privacy.html", started(WebActivity.class).getStringExtra("url"));
        row(about, "用户协议").performClick();
        assertEquals(HttpWrapper.getBaseUrl() + "dream/contract.html", started(WebActivity.class).getStringExtra("url"));
        row(about, "客服电话").performClick();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, rather than
        // placing a call.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        row(about, "联系我们").performClick();
        CommonDialogBinding contact = dialog(about);
        assertEquals("13800000000", contact.tvContent.getText().toString());
        // The right button copies the shown contact to the clipboard and confirms with a toast.
        contact.btRight.performClick();
        assertEquals("13800000000", clipboard());
        assertEquals("已复制到粘贴板", toast());
        row(about, "AI模型").performClick();
        AiModelActivity model = open(AiModelActivity.class);
        byText(model, "豆包企业版大模型算法");
        byText(model, "网信算备110108823483901230065号");

        // Makes the installed version 0.9.0, so the next AboutActivity shows the NEW mark once the
        // server's version arrives.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "0.9.0";
        center().rowUs.getRoot().performClick();
        AboutActivity outdated = open(AboutActivity.class);
        AppTestSupport.waitFor("the update mark", () -> byText(outdated, "NEW").getVisibility() == View.VISIBLE);
        row(outdated, "检查更新").performClick();
        // With an update pending, the check click must not raise the latest-version tip. idle()
        // lets the click's main-thread work finish first.
        idle();
        assertFalse(shows(outdated, "已是最近版本!"));
    }

    @Test
    public void feedbackIsSubmittedAndTheScreenCloses() {
        center().rowFeedback.getRoot().performClick();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        edit(feedback, "手机号 / 微信 / 邮箱").setText("wx_dreamer");
        edit(feedback, "请描述你遇到的问题或建议").setText("希望能导出梦境日记");
        byText(feedback, "提交").performClick();
        // Submission goes through the server, so the test waits for the screen to finish before
        // reading the toast.
        AppTestSupport.waitFor("the screen to close", feedback::isFinishing);
        assertEquals("提交成功", toast());
        List<String[]> stored = StubServer.feedback();
        // Checks the count and the stored fields at indexes 1 and 2 in one string; index 0 is
        // skipped. One stored entry gives "1[wx_dreamer, 希望能导出梦境日记]".
        assertEquals("1[wx_dreamer, 希望能导出梦境日记]", stored.size() + Arrays.toString(Arrays.copyOfRange(stored.get(0), 1, 3)));
    }

    @Test
    public void feedbackNeedsContactAndTextAndShowsTheServersRefusal() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View submit = byText(feedback, "提交");
        EditText contact = edit(feedback, "手机号 / 微信 / 邮箱");
        // The empty-field checks run locally, so each toast is read right after its click, without
        // waiting.
        submit.performClick();
        assertEquals("请填写联系方式！", toast());
        contact.setText("wx_dreamer");
        submit.performClick();
        assertEquals("反馈内容不能为空！", toast());
        // new char[51] holds 51 '\0' characters; replacing them with 'a' gives a 51-character
        // contact that passes the local checks.
        contact.setText(new String(new char[51]).replace('\0', 'a'));
        edit(feedback, "请描述你遇到的问题或建议").setText("内容");
        submit.performClick();
        AppTestSupport.waitFor("the server's refusal", () -> "反馈内容过长".equals(toast()));
        assertFalse(feedback.isFinishing());
        // Nothing is stored and the screen stays open after the refusal.
        assertTrue(StubServer.feedback().isEmpty());
    }

    @Test
    public void changeTheBoundPhoneWithAnSmsCode() {
        AccountSafeActivity safe = accountScreen();
        // The account screen masks the middle four digits: 13800138000 keeps 138 and 8000, giving
        // 138****8000.
        byText(safe, "138****8000");
        row(safe, "手机号").performClick();
        MobileUpdateActivity update = open(MobileUpdateActivity.class);
        EditText phone = update.findViewById(R.id.etPhone);
        TextView codeButton = update.findViewById(R.id.btCode);
        TestScheduler clock = new TestScheduler();
        // From here on, every lookup of the computation scheduler returns the TestScheduler, so
        // the countdown moves only when the test drives the clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        phone.setText(NEW_PHONE);
        codeButton.performClick();
        // triggerActions runs only the tasks due at the current virtual time, without moving it.
        // The loop repeats it until the button shows 59 and is disabled.
        AppTestSupport.waitFor("the countdown", () -> {
            clock.triggerActions();
            return "重新获取 59".equals(codeButton.getText().toString()) && !codeButton.isEnabled();
        });
        // Moving the clock 59 virtual seconds lets the countdown run out; idle() then applies the
        // UI updates posted to the main looper.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        idle();
        assertTrue("获取验证码".equals(codeButton.getText().toString()) && codeButton.isEnabled());
        View confirm = byText(update, "确认更换");
        assertFalse(confirm.isEnabled());
        // The stub server keeps the last code sent to each number, so the test can type the real
        // one.
        edit(update, "请输入验证码").setText(StubServer.lastSmsCode(NEW_PHONE));
        idle();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // A successful change starts MainActivity and finishes this screen, and the server then
        // reports the new phone in the user info.
        started(MainActivity.class);
        assertTrue(update.isFinishing());
        assertEquals(NEW_PHONE, HttpWrapper.getUserInfo().blockingFirst().getDetail().getPhone());
        // The account screen built earlier must come to show the new masked number; this is polled
        // because it arrives asynchronously.
        AppTestSupport.waitFor("the new phone on the account screen", () -> shows(safe, "139****9000"));
    }

    @Test
    public void phoneChangeRefusesBadPhoneShortCodeTheSamePhoneAndAWrongCode() {
        MobileUpdateActivity update = Robolectric.buildActivity(MobileUpdateActivity.class).setup().get();
        EditText phone = update.findViewById(R.id.etPhone);
        TextView codeButton = update.findViewById(R.id.btCode);
        EditText code = edit(update, "请输入验证码");
        View confirm = byText(update, "确认更换");
        // Ten digits, one short, are refused locally with a toast.
        phone.setText("1390013900");
        codeButton.performClick();
        assertEquals("请填写正确的手机号！", toast());
        phone.setText(PHONE);
        codeButton.performClick();
        // The same number passes the local check but the server refuses it. The code button stays
        // enabled, so no countdown started.
        AppTestSupport.waitFor("the server's refusal", () -> "新手机号与当前手机号相同".equals(toast()));
        assertTrue(codeButton.isEnabled());
        phone.setText(NEW_PHONE);
        // A three-digit code keeps confirm disabled.
        code.setText("123");
        idle();
        assertFalse(confirm.isEnabled());
        codeButton.performClick();
        AppTestSupport.waitFor("the code", () -> StubServer.lastSmsCode(NEW_PHONE) != null);
        // Picks a six-digit code sure to differ from the one sent: if the server sent 000000,
        // 111111 is typed.
        code.setText("000000".equals(StubServer.lastSmsCode(NEW_PHONE)) ? "111111" : "000000");
        confirm.performClick();
        AppTestSupport.waitFor("the server's refusal", () -> "验证码错误".equals(toast()));
        // No screen was started and the stored phone is still PHONE, so a wrong code changes
        // nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(update.isFinishing());
        assertEquals(PHONE, HttpWrapper.getUserInfo().blockingFirst().getDetail().getPhone());
    }

    @Test
    public void logOutGoesBackToLoginAndClosesTheOthers() {
        AccountSafeActivity safe = accountScreen();
        byText(safe, "退出登录").performClick();
        CommonDialogBinding confirm = dialog(safe);
        assertEquals("您确定要退出吗？", confirm.tvContent.getText().toString());
        confirm.btRight.performClick();
        started(LoginActivity.class);
        assertFalse(SystemStateJudge.isLogin());
        assertTrue(safe.isFinishing() && main.isFinishing());
    }

    @Test
    public void deleteTheAccountOnTheServer() {
        // Kept so the deleted account's token can be tried again at the end.
        String token = SystemStateJudge.getToken();
        AccountSafeActivity safe = accountScreen();
        row(safe, "注销账号").performClick();
        CommonDialogBinding confirm = dialog(safe);
        assertEquals("账号注销后无法恢复，请谨慎操作", confirm.tvContent.getText().toString());
        confirm.btRight.performClick();
        started(LoginActivity.class);
        assertFalse(SystemStateJudge.isLogin());
        assertTrue(safe.isFinishing() && main.isFinishing());
        // Putting the old token back and asking for user info must throw, which shows the server
        // itself removed the account.
        SystemStateJudge.setToken(token);
        assertThrows(RuntimeException.class, () -> HttpWrapper.getUserInfo().blockingFirst());
    }

    @Test
    public void cancelKeepsTheAccountAndAFailedDeletionIsShown() {
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        row(safe, "注销账号").performClick();
        // Cancel closes the dialog; idle() lets the fragment removal run before the tag lookup.
        dialog(safe).btLeft.performClick();
        idle();
        assertNull(safe.getSupportFragmentManager().findFragmentByTag("CommonDialog"));
        assertTrue(SystemStateJudge.isLogin());
        // Deletes the account straight through the API, so the deletion started from the screen is
        // refused with the expired-login message.
        HttpWrapper.accountDel().blockingFirst();
        row(safe, "注销账号").performClick();
        dialog(safe).btRight.performClick();
        AppTestSupport.waitFor("the server's refusal", () -> "登录已失效，请重新登录".equals(toast()));
        // After a refused deletion the user stays logged in, no screen is started and the account
        // screen stays open.
        assertTrue(SystemStateJudge.isLogin());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(safe.isFinishing());
    }

    @Test
    public void customerServiceRowCopiesTheWeChatId() {
        // The service row opens the dialog on main itself, offering an id to copy.
        center().rowService.getRoot().performClick();
        CommonDialogBinding service = dialog(main);
        assertEquals("添加微信联系我们", service.tvTitle.getText().toString());
        assertEquals("10000000000", service.tvContent.getText().toString());
        service.btRight.performClick();
        assertEquals("10000000000", clipboard());
        assertEquals("已复制到粘贴板", toast());
    }

    @Test
    public void logoutDialogConfirmsOrCancels() {
        LogoutDialog logout = new LogoutDialog();
        // A one-element array lets the lambda count calls, since a lambda may only capture
        // effectively final locals.
        int[] confirmed = new int[1];
        logout.setButtonListener(() -> confirmed[0]++);
        logout.init(main);
        logout.show();
        View root = shown(main, "LogoutDialog");
        byText(root, "确定要退出当前账号吗？");
        // Confirm calls the listener once; cancel must then remove the dialog without calling it
        // again.
        byText(root, "确定").performClick();
        assertEquals(1, confirmed[0]);
        byText(root, "取消").performClick();
        // idle() lets the dismissal commit before the fragment lookup.
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("LogoutDialog"));
        assertEquals(1, confirmed[0]);
    }

    private FragmentCenterBinding center() {
        // Reads the binding attached to the centre fragment's root view; requireView throws if
        // that fragment has no view yet.
        return DataBindingUtil.getBinding(main.getSupportFragmentManager().findFragmentByTag("center").requireView());
    }

    /**
     * Reaches the account screen as a user does, from the centre tab's account row.
     */
    private AccountSafeActivity accountScreen() {
        center().rowAccount.getRoot().performClick();
        return open(AccountSafeActivity.class);
    }

    /** Builds the screen started next, after checking it is the expected one. */
    private static <A extends Activity> A open(Class<A> screen) {
        // Building from the started intent keeps its extras, so the new screen sees what the click
        // sent.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    private static Intent started(Class<? extends Activity> screen) {
        Intent intent = nextStarted();
        // Fails as soon as a click leads to a different screen than expected.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idle() {
        // Runs every task queued on the main looper, for checks that depend only on local UI work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View shown(FragmentActivity activity, String tag) {
        DialogFragment[] dialog = new DialogFragment[1];
        // Waits until the dialog is both added under the tag and has created its view. The
        // fragment transaction does not run at once.
        AppTestSupport.waitFor(tag, () -> (dialog[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && dialog[0].getView() != null);
        return dialog[0].getView();
    }

    private static CommonDialogBinding dialog(FragmentActivity activity) {
        // Every dialog found this way is the one tagged CommonDialog; its binding comes from its
        // root view.
        return DataBindingUtil.getBinding(shown(activity, "CommonDialog"));
    }

    private static String clipboard() {
        // Returns the text of the first item of the primary clip; throws if nothing was copied.
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The clickable row that holds a label. */
    private static View row(Activity activity, String label) {
        // Takes the label's direct parent as the clickable row.
        return (View) byText(activity.getWindow().getDecorView(), label).getParent();
    }

    private static EditText edit(Activity activity, String hint) {
        // String.valueOf turns a missing hint into "null", so EditTexts without a hint never
        // match. Returns null rather than failing when none matches.
        return (EditText) find(activity.getWindow().getDecorView(), v -> v instanceof EditText && hint.equals(String.valueOf(((EditText) v).getHint())));
    }

    private static View byText(Activity activity, String text) {
        return byText(activity.getWindow().getDecorView(), text);
    }

    private static View byText(View root, String text) {
        // Matches only the exact full text, so a label with extra spaces or a suffix is not found.
        View view = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        assertNotNull("no view " + text, view);
        return view;
    }

    /**
     * Unlike byText, this returns false instead of failing when the text is absent, which polling
     * needs.
     */
    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())) != null;
    }

    private static View find(View view, Predicate<View> what) {
        // Breadth-first search: the first match returned is the shallowest one, and at equal depth
        // the earliest in child order.
        ArrayDeque<View> views = new ArrayDeque<>(Collections.singleton(view));
        while (!views.isEmpty()) {
            View v = views.poll();
            if (what.test(v)) {
                return v;
            }
            // Views that are not groups have no children, so the loop body never runs for them.
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                views.add(((ViewGroup) v).getChildAt(i));
            }
        }
        // Null when nothing in the tree matches.
        return null;
    }
}
