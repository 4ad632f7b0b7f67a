/*
 * Robolectric tests that drive a dream's screens against the stub server: dream music chosen
 * through the style dialog, played, and its lyrics opened and shared, plus reality feedback typed
 * or spoken. setUp starts the server, signs in, adds one dream and polls until its
 * interpretation_status reads 3, so the tests begin with a dream whose interpretation is ready.
 * Screens are built through open(), which records each controller so tearDown can destroy them
 * before the server stops. Dialogs are found by a fragment tag equal to their simple class name.
 * Posted work such as toasts is drained with idle() before it is asserted.
 */
package ai.fw.oneiromancy;

import static ai.fw.oneiromancy.AppTestSupport.binding;
import static ai.fw.oneiromancy.AppTestSupport.findText;
import static ai.fw.oneiromancy.AppTestSupport.nextStarted;
import static ai.fw.oneiromancy.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialogx.dialogs.WaitDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.DreamContent;
import ai.fw.libcoremodel.entity.DreamDetail;
import ai.fw.libcoremodel.entity.Good;
import ai.fw.oneiromancy.databinding.ActivityDreamBinding;
import ai.fw.oneiromancy.databinding.ActivitySongBinding;
import ai.fw.oneiromancy.databinding.DreamFeedbackDialogBinding;
import ai.fw.oneiromancy.databinding.MusicStyleDialogBinding;
import ai.fw.oneiromancy.databinding.ShareDialogBinding;
import ai.fw.oneiromancy.ui.MainActivity;
import ai.fw.oneiromancy.ui.activity.dream.DreamActivity;
import ai.fw.oneiromancy.ui.activity.dream.feedback.DreamFeedbackActivity;
import ai.fw.oneiromancy.ui.activity.dream.song.SongActivity;
import ai.fw.oneiromancy.ui.activity.vip.VipActivity;
import ai.fw.oneiromancy.ui.dialog.feedback.DreamFeedbackDialog;
import ai.fw.oneiromancy.ui.dialog.share.ShareDialog;
import ai.fw.oneiromancy.ui.dialog.style.MusicStyleDialog;
import ai.fw.oneiromancy.ui.dialog.wave.WaveDialog;
import ai.fw.oneiromancy.ui.dialog.wave.WaveDialogViewModel;
import ai.fw.stubserver.PaidOrders;
import ai.fw.stubserver.StubServer;

/** J8–J10: dream music with its lyrics and sharing, and reality feedback, on an interpreted dream. */
@RunWith(RobolectricTestRunner.class)
public class DreamMusicFeedbackTest {

    /**
     * Every controller built by open() is kept here so that tearDown can destroy each screen the
     * test opened, in the order they were opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Record id of the dream created in setUp, which the no-argument openDream() and the
     * server-side checks read.
     */
    private int recordId;

    @Before
    public void setUp() {
        // The server has to be running first, because signIn and addDream both reach it through
        // blocking HTTP calls.
        AppTestSupport.startServer();
        AppTestSupport.signIn("13800000009", true);
        recordId = addDream();
        // Polls the server's detail, not the UI, so no screen is open yet when each test begins.
        AppTestSupport.waitFor("the interpretation", () -> detail(recordId).getInterpretation_status() == 3);
    }

    /**
     * Posts a fixed dream text with emotion id 2 and robot id 3, and blocks on the first response
     * to return the new record id; the membership test calls it again to make more records.
     */
    private static int addDream() {
        DreamContent content = new DreamContent();
        content.setDream_content("我梦见在海边的灯塔里弹钢琴，潮水一直涨到窗台。");
        content.setEmotion_id(2);
        content.setRobot_id(3);
        return HttpWrapper.addDream(content).blockingFirst().getDetail().getRecord_id();
    }

    @After
    public void tearDown() {
        // Destroying the screens closes the event stream and drops their Messenger registrations.
        opened.forEach(ActivityController::destroy);
        StubServer.stop();
    }

    /**
     * setup() takes the activity through create, start and resume before the controller is
     * recorded for tearDown.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Blocking read of the record from the server, used both as a wait condition and to compare
     * stored values with what the screens show.
     */
    private static DreamDetail detail(int id) {
        return HttpWrapper.getDreamDetails(id).blockingFirst().getDetail();
    }

    /**
     * openMusic goes in as SCROLL_OPEN_GENERATE; the last membership check passes true and expects
     * MusicStyleDialog to appear without a tap. The wait only proves the dream text loaded, not
     * its interpretation.
     */
    private ActivityDreamBinding openDream(int id, boolean openMusic) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DreamActivity.class)
                .putExtra(DreamActivity.RECORD_ID, id).putExtra(DreamActivity.SCROLL_OPEN_GENERATE, openMusic);
        ActivityDreamBinding b = binding(open(DreamActivity.class, intent));
        AppTestSupport.waitFor("the dream shown", () -> b.tvContent.getText().length() > 0);
        return b;
    }

    /**
     * Also waits for tvInterpretation to become visible, which the music and feedback entries on
     * this screen depend on.
     */
    private ActivityDreamBinding openDream() {
        ActivityDreamBinding b = openDream(recordId, false);
        AppTestSupport.waitFor("the interpretation shown", () -> b.tvInterpretation.getVisibility() == View.VISIBLE);
        return b;
    }

    /**
     * The wait and the lookup both use the simple class name as the tag, and the unchecked cast
     * assumes the fragment under that tag has the requested type.
     */
    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        AppTestSupport.waitFor(type.getSimpleName(), () -> activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        return (T) activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /**
     * Runs everything queued on the main looper, so a toast or dialog posted by a click exists
     * before it is asserted.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void generateDreamMusicPlayItReadAndShareTheLyrics() {
        open(MainActivity.class, null);
        ActivityDreamBinding b = openDream();
        DreamActivity activity = (DreamActivity) b.getRoot().getContext();
        assertEquals("将我的梦境添加音乐", b.tvMusic.getText().toString());

        // The dialog is validated in order: confirming with no style chosen gives the first toast,
        // and with a style but no name gives the second.
        b.layoutAddMusic.performClick();
        MusicStyleDialog styles = dialog(activity, MusicStyleDialog.class);
        MusicStyleDialogBinding sb = DataBindingUtil.getBinding(styles.getView());
        sb.btConfirm.performClick();
        idle();
        assertEquals("请选择一种音乐风格", toast());
        // Adapter position 1 is the second style row; the first child of its root view holds the
        // label checked on the next line.
        View second = sb.vipRV.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("古风", ((TextView) ((ViewGroup) second).getChildAt(0)).getText().toString());
        second.performClick();
        sb.btConfirm.performClick();
        idle();
        assertEquals("请添加音乐名称", toast());
        sb.etName.setText("灯塔夜曲");
        // Slows each stub server step to 6000 ms before the confirm, so the loading status can be
        // seen first and the pushed song only arrives later.
        StubServer.setStepMillis(6000);
        sb.btConfirm.performClick();

        AppTestSupport.waitFor("the music loading", () -> b.tvMusicStatus.getVisibility() == View.VISIBLE);
        assertEquals("梦境音乐", b.tvMusic.getText().toString());
        assertFalse(styles.isAdded());
        // The song reaches the screen without another request from the test, and only then is the
        // detail read back to compare duration and lyrics.
        AppTestSupport.waitFor("the pushed song", () -> b.layoutAudio.getVisibility() == View.VISIBLE);
        DreamDetail.InterpretationInfo song = detail(recordId).getInterpretation_info();
        // Duration is shown as the stored seconds followed by "s", for example 95 shows as "95s".
        assertEquals(song.getDream_music_duration() + "s", b.tvDuration.getText().toString());
        // The stored lyrics keep section markers such as "/[Chorus]...", and the song screen later
        // shows them with brackets and slashes removed.
        assertTrue(song.getMusic_lyrics(), song.getMusic_lyrics().contains("/[Chorus]灯塔夜曲/") && song.getMusic_lyrics().contains("落在月下庭院"));

        // ShadowMediaPlayer needs a MediaInfo for a data source before it can play it; the
        // duration is given in milliseconds (seconds × 1000) with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getDream_music()),
                new ShadowMediaPlayer.MediaInfo(song.getDream_music_duration() * 1000, 0));
        b.ivPlayPause.performClick();
        // Playing is detected by the play button's drawable switching to ic_pause, read from the
        // resource the drawable was created from.
        AppTestSupport.waitFor("the song playing", () -> shadowOf(b.ivPlayPause.getDrawable()).getCreatedFromResId() == R.drawable.ic_pause);

        // Robolectric records started activities without launching them, so the lyrics intent is
        // taken with nextStarted() and opened by the test itself.
        b.lottieMusic.performClick();
        Intent toSong = nextStarted();
        assertEquals(SongActivity.class.getName(), toSong.getComponent().getClassName());
        assertEquals(song.getMusic_lyrics(), toSong.getStringExtra(BaseViewModel.ParameterField.BUNDLE));
        SongActivity lyrics = open(SongActivity.class, toSong);
        ActivitySongBinding lb = binding(lyrics);
        String shown = lb.tvMusicLyrics.getText().toString();
        assertTrue(shown, shown.contains("\n灯塔夜曲\n") && !shown.contains("[") && !shown.contains("/"));
        idle();
        ViewGroup bar = (ViewGroup) lb.toolbar.getRoot();
        // The share menu item is the last child of the toolbar's root view.
        View shareMenu = bar.getChildAt(bar.getChildCount() - 1);
        shareMenu.performClick();
        ShareDialog share = dialog(lyrics, ShareDialog.class);
        ShareDialogBinding shb = DataBindingUtil.getBinding(share.getView());
        // With no WeChat on the device, the friend tap only shows a toast.
        shb.tvFriend.performClick();
        idle();
        assertEquals("未安装微信，无法分享", toast());

        // Each label reaches the callback that SongViewModel shares to that scene with.
        String[] reached = new String[1];
        // The one-element array lets the anonymous listener record which callback fired, since a
        // captured local must be effectively final.
        ShareDialog.ShareListener record = new ShareDialog.ShareListener() {
            @Override
            public void onWeChatShare() {
                reached[0] = "朋友圈";
            }

            @Override
            public void onWeChatFriendShare() {
                reached[0] = "微信好友";
            }
        };
        // Each pass reopens the dialog and swaps in the recording listener before tapping the
        // label, so every label is checked against a fresh dialog.
        for (String label : new String[]{"朋友圈", "微信好友"}) {
            shareMenu.performClick();
            ShareDialog again = dialog(lyrics, ShareDialog.class);
            again.setActionListener(record);
            findText(again.getView(), label).performClick();
            idle();
            assertEquals(label, reached[0]);
        }
    }

    @Test
    public void musicStylesThatFailedToLoadOpenNoDialog() throws Exception {
        // Returning null for the "genStyles" data makes the style request fail; the music tap then
        // shows a toast and no MusicStyleDialog is added.
        AppTestSupport.changeServerData("genStyles", styles -> null); // the style list request fails
        ActivityDreamBinding b = openDream();
        b.layoutAddMusic.performClick();
        idle();
        assertEquals("音乐风格未加载，请稍后再试。", toast());
        assertNull(((FragmentActivity) b.getRoot().getContext()).getSupportFragmentManager().findFragmentByTag("MusicStyleDialog"));
    }

    /** Taps a voice button and speaks for 2.5 s: the test writes the recording the recorder names, then taps "说完了". */
    static void speak(FragmentActivity activity, View voiceButton) throws Exception {
        // Without this grant the voice button would not start recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        voiceButton.performClick();
        WaveDialog wave = dialog(activity, WaveDialog.class);
        // The recording's file name is a private static field of WaveDialogViewModel, read by
        // reflection so the test writes the file where the view model looks.
        Field name = WaveDialogViewModel.class.getDeclaredField("RECORD_FILE_NAME");
        name.setAccessible(true);
        File recording = new File(activity.getCacheDir(), (String) name.get(null));
        // 2048 zero bytes only make the file exist; its length comes from the duration metadata
        // registered next.
        Files.write(recording.toPath(), new byte[2048]);
        // A duration of 2500 ms is what becomes the "2.5 秒" text that the tests wait for in the
        // input box.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(recording.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2500");
        findText(wave.getView(), "说完了").performClick();
    }

    @Test
    public void realityFeedbackSpokenThenTypedIsSavedAndShown() throws Exception {
        ActivityDreamBinding b = openDream();
        DreamActivity activity = (DreamActivity) b.getRoot().getContext();
        assertEquals(View.VISIBLE, b.ivRealityArrow.getVisibility());
        b.cReality.performClick();
        DreamFeedbackDialog feedback = dialog(activity, DreamFeedbackDialog.class);
        DreamFeedbackDialogBinding fb = DataBindingUtil.getBinding(feedback.getView());
        // Submitting empty content is rejected with a toast before anything is spoken or typed.
        fb.btOpen.performClick();
        idle();
        assertEquals("内容不能为空！", toast());

        speak(activity, fb.ivVoice);
        AppTestSupport.waitFor("the spoken text", () -> "（语音 2.5 秒）".contentEquals(fb.etDesc.getText()));
        // The spoken placeholder is replaced by typed text, and only the typed text is expected on
        // the screen and on the server.
        fb.etDesc.setText("第二天真的去了海边，看见一座灯塔。");
        fb.btOpen.performClick();
        AppTestSupport.waitFor("the feedback shown", () -> b.tvReaction.getVisibility() == View.VISIBLE);
        assertEquals("第二天真的去了海边，看见一座灯塔。", b.tvReaction.getText().toString());
        // Once feedback exists, the reality arrow is hidden and the text shows in tvReaction
        // instead.
        assertEquals(View.GONE, b.ivRealityArrow.getVisibility());
        assertFalse(feedback.isAdded());
        assertEquals("第二天真的去了海边，看见一座灯塔。", detail(recordId).getInterpretation_info().getDream_reality_feedback());
    }

    @Test
    public void musicEntryFollowsTheInterpretationStatusAndTheMembership() {
        // A 600000 ms step keeps the new dreams from advancing during the test; the third of them
        // reads status 1 on the server.
        StubServer.setStepMillis(600_000);
        int interpreting = addDream();
        addDream();
        int locked = addDream();
        assertEquals(1, detail(locked).getInterpretation_status());

        // The first new dream is still being interpreted, so the music tap only toasts and adds no
        // style dialog.
        ActivityDreamBinding b = openDream(interpreting, false);
        b.layoutAddMusic.performClick();
        idle();
        assertEquals("梦境解析中等稍后再试。", toast());
        assertNull(((FragmentActivity) b.getRoot().getContext()).getSupportFragmentManager().findFragmentByTag("MusicStyleDialog"));

        // The locked record shows the monthly offer, and the music tap starts VipActivity while
        // its status stays 1.
        ActivityDreamBinding lb = openDream(locked, false);
        AppTestSupport.waitFor("the VIP offer", () -> lb.btnMonthlySubscribe.getVisibility() == View.VISIBLE);
        lb.layoutAddMusic.performClick();
        assertEquals(VipActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, detail(locked).getInterpretation_status());

        // Buys the first good through payWx and marks the stub server's last order as paid, so the
        // reopened screen sees a member.
        Good good = HttpWrapper.goods().blockingFirst().getDetail().get(0);
        HttpWrapper.payWx(good.getGoods_id(), good.getCurrent_price(), good.getMember_type()).blockingFirst();
        assertTrue(PaidOrders.markPaid(StubServer.lastOrderNo()));
        ActivityDreamBinding vb = openDream(locked, false);
        AppTestSupport.waitFor("the analysis button", () -> vb.btStr.getVisibility() == View.VISIBLE);
        vb.layoutAddMusic.performClick();
        // For a member, the same music tap on the locked record starts its analysis, and the
        // server status moves to 2.
        AppTestSupport.waitFor("the analysis started", () -> detail(locked).getInterpretation_status() == 2);

        dialog((FragmentActivity) openDream(recordId, true).getRoot().getContext(), MusicStyleDialog.class);
    }

    @Test
    public void feedbackPageTakesTextOrVoiceWithTheSameCheck() throws Exception {
        // The page is opened with no intent, and its views are found by their text under the
        // content root.
        DreamFeedbackActivity page = open(DreamFeedbackActivity.class, null);
        View root = ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        View submit = findText(root, "提交");
        submit.performClick();
        idle();
        assertEquals("内容不能为空！", toast());

        // The field is the second child of the question label's parent: the EditText at index 0
        // and the voice button at index 1.
        ViewGroup field = (ViewGroup) ((ViewGroup) findText(root, "这个梦和现实有什么联系？").getParent()).getChildAt(1);
        EditText box = (EditText) field.getChildAt(0);
        speak(page, field.getChildAt(1));
        AppTestSupport.waitFor("the spoken text", () -> "（语音 2.5 秒）".contentEquals(box.getText()));
        // Clears earlier toasts so the null check below proves that the spoken text passed the
        // same empty-content check.
        ShadowToast.reset();
        assertFalse(WaitDialog.getInstance() != null && WaitDialog.getInstance().isShow());
        submit.performClick();
        idle();
        assertNull(toast());
        // A valid submit shows the WaitDialog owned by this page instead of a toast.
        assertTrue(WaitDialog.getInstance().isShow());
        assertEquals(page, WaitDialog.getInstance().getOwnActivity());
    }
}
