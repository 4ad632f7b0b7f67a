/*
 * Robolectric tests drive the profile tab of MainActivity and the screens it opens: profile
 * editing, badges and the VIP purchase. Each test checks both the text on screen and the user
 * stored on a local stub server. setUp starts the server, logs out and clears Messenger's default
 * instance before every test, and tearDown stops the server. Every interaction goes through click,
 * which runs the main looper afterwards, and asynchronous results are awaited with
 * AppTestSupport.waitFor over texts or serverUser. Activities that the app starts are captured by
 * nextStarted and built by open, and WeChat's payment answers are simulated by weChatReplies.
 */
package ai.fw.oneiromancy;

import static ai.fw.oneiromancy.AppTestSupport.binding;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Predicate;

import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.UserBean;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.oneiromancy.databinding.ActivityHonorDetailBinding;
import ai.fw.oneiromancy.databinding.ActivityIntroductionBinding;
import ai.fw.oneiromancy.databinding.ActivityVipBinding;
import ai.fw.oneiromancy.databinding.FragmentCenterBinding;
import ai.fw.oneiromancy.databinding.GenderDialogBinding;
import ai.fw.oneiromancy.ui.MainActivity;
import ai.fw.oneiromancy.ui.activity.honor.HonorActivity;
import ai.fw.oneiromancy.ui.activity.honor.detail.HonorDetailActivity;
import ai.fw.oneiromancy.ui.activity.introduction.IntroductionActivity;
import ai.fw.oneiromancy.ui.activity.introduction.nick.NickActivity;
import ai.fw.oneiromancy.ui.activity.vip.VipActivity;
import ai.fw.oneiromancy.ui.activity.web.WebActivity;
import ai.fw.oneiromancy.wxapi.WXPayEntryActivity;
import ai.fw.stubserver.PaidOrders;
import ai.fw.stubserver.StubServer;

/** The profile tab (Center): info and VIP state, edit profile, badges, VIP purchase. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTabTest {

    /**
     * Phone number used to sign in; the tab shows it masked as "139****5678", which the first test
     * checks.
     */
    private static final String PHONE = "13912345678";

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        // Logging out here means a test that never calls signIn has no user, which the gender test
        // relies on for its first half.
        SystemStateJudge.exitLogin();
        // Sets the static defaultInstance field to null through reflection, so state held on it in
        // one test does not reach the next.
        ReflectionHelpers.setStaticField(Messenger.class, "defaultInstance", null);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void centerTabShowsTheUserAndRefreshesWhenTheUserChanges() {
        AppTestSupport.signIn(PHONE, true);
        View tab = openCenterTab();
        assertShows(tab, "梦旅人", "139****5678", "开通会员", "开通会员解锁更多功能");

        // The server is changed first and the "user_update" message is sent afterwards, so the new
        // nick can only reach the tab through that message.
        HttpWrapper.updateUserInfo("新名字", 0, null).blockingFirst();
        Messenger.getDefault().sendNoMsg("user_update");
        AppTestSupport.waitFor("the new nick on the tab", () -> texts(tab).contains("新名字"));
    }

    @Test
    public void editProfileSavesNickGenderAndBirthday() {
        AppTestSupport.signIn(PHONE, true);
        View tab = openCenterTab();
        click(tab.findViewById(R.id.row_info));
        Activity intro = open(IntroductionActivity.class);
        View root = content(intro);
        ActivityIntroductionBinding rows = binding(intro);
        assertShows(root, "梦旅人", "男", "1990-01-01");

        click(rows.tvNick);
        Intent nickIntent = nextStarted(NickActivity.class);
        assertEquals("梦旅人", nickIntent.getStringExtra("nick"));
        // Robolectric only records started activities, so the nick screen is built by hand from
        // the captured intent.
        Activity nick = Robolectric.buildActivity(NickActivity.class, nickIntent).setup().get();
        ((EditText) nick.findViewById(R.id.et_nick)).setText("小梦");
        click(withText(content(nick), "保存"));
        AppTestSupport.waitFor("the nick saved", () -> "小梦".equals(serverUser().getNickname()));
        AppTestSupport.waitFor("the nick shown", () -> texts(root).contains("小梦") && texts(tab).contains("小梦"));
        assertTrue(nick.isFinishing());

        click(rows.cGender);
        // The gender sheet is looked up by its fragment tag, and the binding of its view gives
        // access to its buttons.
        GenderDialogBinding sheet = DataBindingUtil.getBinding(dialogFragment(intro, "GenderDialog").getView());
        click(sheet.ivWomen);
        click(sheet.btOpen);
        AppTestSupport.waitFor("the gender saved", () -> serverUser().getSex() == 2);
        AppTestSupport.waitFor("the gender shown", () -> texts(root).contains("女"));

        click(rows.cBirthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertShows(picker.getWindow().getDecorView(), "出生日期");
        // find returns the first NumberPicker in depth-first order, which the test takes as the
        // year column. Changing only that column turns 1990-01-01 into 1995-01-01.
        View year = find(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker);
        // The private setValueInternal is called with notify set to true, so the value-change
        // listener fires as it would after a user scroll. The public setValue does not notify
        // listeners.
        ReflectionHelpers.callInstanceMethod(year, "setValueInternal",
                ClassParameter.from(int.class, 1995), ClassParameter.from(boolean.class, true));
        click(withText(picker.getWindow().getDecorView(), "确认"));
        AppTestSupport.waitFor("the birthday saved", () -> "1995-01-01".equals(serverUser().getBirthday()));
        assertShows(root, "1995-01-01");
    }

    @Test
    public void badgesListTheServersHonorsAndOpenOne() {
        AppTestSupport.signIn(PHONE, true);
        // Activity is recorded on the server before the badge list loads; the test then expects
        // the first honor to be earned and the second not.
        HttpWrapper.addBreatheRecord(60).blockingFirst();
        View tab = openCenterTab();
        click(((FragmentCenterBinding) DataBindingUtil.getBinding(tab)).ivMedal);
        Activity honors = open(HonorActivity.class);
        RecyclerView list = honors.findViewById(R.id.imRV);
        // laidOut forces a layout pass, and the count reaches 6 only once the server's honors are
        // bound.
        AppTestSupport.waitFor("the honors", () -> laidOut(list) == 6);
        assertShows(list, "初入梦境", "1天", "百夜星辰", "100天");
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertFalse(texts(first).contains("未获得"));
        assertShows(second, "三日追梦", "未获得");

        // The medal pulses endlessly: frames only run when the clock is moved on.
        ShadowChoreographer.setPaused(true);
        click(second);
        ActivityController<HonorDetailActivity> screen = Robolectric.buildActivity(HonorDetailActivity.class,
                nextStarted(HonorDetailActivity.class)).setup();
        Activity detail = screen.get();
        // Advancing the clock by 50 ms runs the first frames so the detail text is bound.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertShows(content(detail), "三日追梦", "累计活跃3天即可获得");
        View medal = ((ActivityHonorDetailBinding) binding(detail)).ivMedal;
        // The scale is read only after the screen is destroyed. A further 500 ms of frames must
        // leave it unchanged, which shows the pulse stopped with the screen.
        screen.pause().stop().destroy();
        float scale = medal.getScaleX();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("the pulse ends with the screen", scale, medal.getScaleX(), 0f);
    }

    @Test
    public void vipPurchaseConfirmedMakesTheUserVip() {
        AppTestSupport.signIn(PHONE, true);
        View tab = openCenterTab();
        click(((FragmentCenterBinding) DataBindingUtil.getBinding(tab)).layoutVip);
        Activity vip = open(VipActivity.class);
        RecyclerView goods = ((ActivityVipBinding) binding(vip)).vipRV;
        // The three plans arrive from the server, so the test waits until three rows are laid out.
        AppTestSupport.waitFor("the plans", () -> laidOut(goods) == 3);
        assertShows(goods, "月度会员", "18.00", "季度会员", "45.00", "年度会员", "128.00");

        click(vip.findViewById(R.id.tvVipService));
        Intent web = nextStarted(WebActivity.class);
        assertEquals("会员服务协议", web.getStringExtra("title"));

        // Selects the second plan, the quarterly one at 45.00; this is why the expiry checked
        // below is 90 days from today.
        click(goods.getChildAt(1));
        click(((ActivityVipBinding) binding(vip)).btOpen);
        AppTestSupport.waitFor("the order", () -> StubServer.lastOrderNo() != null);
        // Robolectric has no WeChat app, so ordering ends in this toast while the wait dialog
        // stays open.
        AppTestSupport.waitFor("the WeChat notice", () -> "未安装微信，无法支付".equals(lastToast()));
        assertTrue(waiting(vip));
        // A back press is sent as a down and an up event. It must only dismiss the wait dialog;
        // the VIP screen stays open.
        vip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        vip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppTestSupport.waitFor("back to close the wait dialog", () -> !waiting(vip));
        assertFalse(vip.isFinishing());
        assertFalse(serverUser().isVip());

        // The order is marked paid on the stub server before reply 0 is sent, so the app's order
        // check finds it paid and finishes the screen.
        assertTrue(PaidOrders.markPaid(StubServer.lastOrderNo()));
        weChatReplies(0);
        AppTestSupport.waitFor("the confirmation", () -> vip.isFinishing());
        assertEquals("支付成功", lastToast());
        // LocalDate.toString gives the yyyy-MM-dd form, which the tab must show as the VIP end
        // date.
        String end = LocalDate.now().plusDays(90).toString();
        AppTestSupport.waitFor("the VIP state on the tab", () -> texts(tab).contains(end));
        assertShows(tab, "会员权益");
        assertTrue(serverUser().isVip());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void unconfirmedCancelledOrFailedPaymentLeavesTheUserUnpaid() {
        AppTestSupport.signIn(PHONE, true);
        View tab = openCenterTab();
        Activity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView goods = ((ActivityVipBinding) binding(vip)).vipRV;
        AppTestSupport.waitFor("the plans", () -> laidOut(goods) == 3);
        click(((ActivityVipBinding) binding(vip)).btOpen);
        AppTestSupport.waitFor("the order", () -> StubServer.lastOrderNo() != null);

        assertTrue(waiting(vip));
        // Reply 0 without marking the order paid makes the order check fail quietly: the dialog
        // closes, but there is no success toast and no VIP state.
        weChatReplies(0);
        AppTestSupport.waitFor("the order check", () -> !waiting(vip));
        assertFalse(vip.isFinishing());
        assertNotEquals("支付成功", lastToast());
        assertFalse(serverUser().isVip());
        assertShows(tab, "开通会员");

        // Reply -2 gives the cancel toast and leaves the screen open.
        weChatReplies(-2);
        assertEquals("取消支付", lastToast());
        assertFalse(vip.isFinishing());

        click(((ActivityVipBinding) binding(vip)).btOpen);
        AppTestSupport.waitFor("the WeChat notice", () -> "未安装微信，无法支付".equals(lastToast()));
        assertTrue(waiting(vip));
        // Reply -1 closes the wait dialog before weChatReplies returns, so no waitFor is needed
        // here.
        weChatReplies(-1);
        assertFalse(waiting(vip));
        assertEquals("支付失败", lastToast());
    }

    @Test
    public void nickChecksAndServerErrorsAreToasted() {
        AppTestSupport.signIn(PHONE, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NickActivity.class).putExtra("nick", "梦旅人");
        Activity nick = Robolectric.buildActivity(NickActivity.class, intent).setup().get();
        EditText field = nick.findViewById(R.id.et_nick);
        View save = withText(content(nick), "保存");
        // The counter shows the length of the preset three-character nick against the limit of 10.
        assertShows(content(nick), "3/10");

        // Blanks count as an empty nick. The eleven characters below exceed the limit, the counter
        // shows 11/10, and the server nick stays unchanged.
        field.setText("  ");
        click(save);
        assertEquals("请输入昵称！", lastToast());
        field.setText("一二三四五六七八九十一");
        click(save);
        assertEquals("昵称不能超过10个字！", lastToast());
        assertShows(content(nick), "11/10");
        assertEquals("梦旅人", serverUser().getNickname());

        // A token the server refuses makes the save fail with the re-login toast, while the nick
        // screen stays open.
        SystemStateJudge.setToken("expired");
        field.setText("小梦");
        click(save);
        AppTestSupport.waitFor("the server's refusal", () -> "登录已失效，请重新登录".equals(lastToast()));
        assertFalse(nick.isFinishing());
    }

    @Test
    public void pickingTheSameGenderOrAnyWithoutAUserSendsNothing() {
        // Without a signed-in user, confirming a pick must still dismiss the sheet.
        Activity noUser = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        click(((ActivityIntroductionBinding) binding(noUser)).cGender);
        GenderDialogBinding picker = DataBindingUtil.getBinding(dialogFragment(noUser, "GenderDialog").getView());
        click(picker.ivMan);
        click(picker.btOpen);
        assertNull(dialogFragment(noUser, "GenderDialog"));
        AppTestSupport.signIn(PHONE, true);
        Activity intro = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
        // The server has changed behind the screen's back; an unchanged pick must not overwrite it.
        HttpWrapper.updateUserInfo(null, 2, null).blockingFirst();
        click(((ActivityIntroductionBinding) binding(intro)).cGender);
        GenderDialogBinding sheet = DataBindingUtil.getBinding(dialogFragment(intro, "GenderDialog").getView());
        click(sheet.ivMan);
        click(sheet.btOpen);
        // Absence of a request cannot be awaited, so settle waits a fixed time before checking
        // that the server still has 2.
        settle();
        assertNull(dialogFragment(intro, "GenderDialog"));
        assertEquals(2, serverUser().getSex());
    }

    // ------------------------------------------------------------------ helpers

    private static View openCenterTab() {
        // Each call builds a new MainActivity and returns the view of the fragment tagged "center"
        // once its navigation item is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.navigation_center));
        return main.getSupportFragmentManager().findFragmentByTag("center").getView();
    }

    /** The WeChat app answering the pay request: the SDK's response intent to the entry activity. */
    private static void weChatReplies(int errCode) {
        // Builds the SDK's response bundle for the given errCode and adds the message extras the
        // entry activity reads.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx_stub_app";
        // The content, sdk value and package appear both in the extras and in the call on the last
        // extra, so they must be changed together.
        int sdk = 638058496;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        // The entry activity must finish as soon as it has handled the intent; idle then runs the
        // work it posted.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get().isFinishing());
        idle();
    }

    /** The loading dialog the VIP screen keeps open through the WeChat step. */
    private static boolean waiting(Activity activity) {
        // Works because texts skips views that are not visible, so a hidden loading dialog reads
        // as not waiting.
        return texts(activity.getWindow().getDecorView()).contains("请稍后...");
    }

    private static UserBean serverUser() {
        return HttpWrapper.getUserInfo().blockingFirst().getDetail();
    }

    private static Activity open(Class<? extends Activity> type) {
        return Robolectric.buildActivity(type, nextStarted(type)).setup().get();
    }

    private static Intent nextStarted(Class<?> type) {
        // Idling first lets posted startActivity calls be recorded. getNextStartedActivity
        // consumes the intent, so each call returns the next one, or fails the test if there is
        // none or it is of another class.
        idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static DialogFragment dialogFragment(Activity activity, String tag) {
        // Idling commits pending fragment transactions; the result is null once the dialog is
        // dismissed, which the gender test asserts.
        idle();
        return (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static void click(View view) {
        // performClick returns false when no click listener is set, so a view that ignores clicks
        // fails the test here.
        assertTrue(view.performClick());
        idle();
    }

    /** Gives a request that should not have been sent the time to arrive. */
    private static void settle() {
        // Runs for 500 ms of wall-clock time, idling the looper about every 20 ms (20,000,000 ns),
        // which is about 25 rounds. This lets work done on other threads post its results.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            idle();
            LockSupport.parkNanos(20_000_000);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int laidOut(RecyclerView list) {
        // RecyclerView creates children only on layout. A 1080 by 4000 pixel box lets all these
        // rows fit, so the child count equals the number of rows bound; longer rows would make the
        // count fall short.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }

    private static String lastToast() {
        // Idling first lets a toast posted by earlier work appear.
        idle();
        return AppTestSupport.toast();
    }

    private static void assertShows(View root, String... expected) {
        String all = texts(root);
        for (String text : expected) {
            assertTrue("'" + text + "' not in: " + all, all.contains(text));
        }
    }

    private static String texts(View view) {
        // INVISIBLE and GONE views add nothing, and neither do their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Joins the texts depth-first with a newline after each TextView, so a match is a
        // substring of one view's text.
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static View withText(View root, String text) {
        // Needs an exact match of the whole text and returns the first such view in depth-first
        // order, or null.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    private static View find(View root, Predicate<View> wanted) {
        // Checks the root before its children and stops at the first match; the result is null
        // when nothing matches.
        View found = wanted.test(root) ? root : null;
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = find(((ViewGroup) root).getChildAt(i), wanted);
        }
        return found;
    }
}
