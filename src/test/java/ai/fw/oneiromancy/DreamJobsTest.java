/*
 * Covers writing a dream on the home tab, choosing a character, reading the dream page, unlocking
 * it with VIP and re-interpreting it, against StubServer. setUp and tearDown close the
 * SSEController stream around each test, so no event stream carries over between tests; setUp then
 * starts fresh server data and signs in a user with a profile. addDream, openDream, pull and
 * waitForReport are shared helpers: dreams are seeded through HttpWrapper, DreamActivity is built
 * with a record id, and the page's binding gives the test its views. Reports come from the server
 * after a step delay, so the tests wait for a text beginning with the character name followed by
 * "的解梦报告".
 */
package ai.fw.oneiromancy;

import static ai.fw.oneiromancy.AppTestSupport.findText;
import static ai.fw.oneiromancy.AppTestSupport.nextStarted;
import static ai.fw.oneiromancy.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.DreamContent;
import ai.fw.libcoremodel.entity.DreamDetail;
import ai.fw.libcoremodel.http.SSEController;
import ai.fw.libcoremodel.manage.AudioRecorderManager;
import ai.fw.oneiromancy.databinding.ActivityCharacterSelectBinding;
import ai.fw.oneiromancy.databinding.ActivityDreamBinding;
import ai.fw.oneiromancy.databinding.FragmentDiaryBinding;
import ai.fw.oneiromancy.databinding.FragmentDreamBinding;
import ai.fw.oneiromancy.ui.MainActivity;
import ai.fw.oneiromancy.ui.activity.character.CharacterSelectActivity;
import ai.fw.oneiromancy.ui.activity.dream.DreamActivity;
import ai.fw.oneiromancy.ui.activity.vip.VipActivity;
import ai.fw.oneiromancy.ui.dialog.wave.WaveDialog;
import ai.fw.oneiromancy.ui.dialog.wave.WaveDialogViewModel;
import ai.fw.stubserver.PaidOrders;
import ai.fw.stubserver.StubServer;

/** Issue #9, J4–J7: write a dream, read its interpretation, start it, re-interpret it. */
@RunWith(RobolectricTestRunner.class)
public class DreamJobsTest {

    @Before
    public void setUp() {
        // Closing the event stream before the server starts means a stream from an earlier test
        // cannot reach this server's data.
        SSEController.getInstance().onClosedConnect();
        AppTestSupport.startServer();
        AppTestSupport.signIn("13800000001", true);
    }

    @After
    public void tearDown() {
        SSEController.getInstance().onClosedConnect();
        StubServer.stop();
    }

    /**
     * Returns the server's record id; robotId picks the character that writes the report.
     */
    static int addDream(String text, int robotId) {
        DreamContent content = new DreamContent();
        content.setDream_content(text);
        content.setEmotion_id(1);
        content.setRobot_id(robotId);
        return HttpWrapper.addDream(content).blockingFirst().getDetail().getRecord_id();
    }

    static ActivityDreamBinding openDream(int recordId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DreamActivity.class).putExtra(DreamActivity.RECORD_ID, recordId);
        // setup runs DreamActivity to resumed, and the binding is found from its scrollView.
        return DataBindingUtil.findBinding(Robolectric.buildActivity(DreamActivity.class, intent).setup().get().findViewById(R.id.scrollView));
    }

    /** The user's pull on the page: the listener the binding gave the SwipeRefreshLayout. */
    static void pull(ActivityDreamBinding page) throws Exception {
        // mListener is SwipeRefreshLayout's private refresh listener, and the page's root view is
        // that layout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.getRoot())).onRefresh();
    }

    static void waitForReport(ActivityDreamBinding page, String by) {
        // Waits until the report is shown and its text starts with the character's name followed
        // by "的解梦报告".
        AppTestSupport.waitFor("the report by " + by, () -> page.tvInterpretation.getVisibility() == View.VISIBLE
                && page.tvInterpretation.getText().toString().startsWith(by + "的解梦报告"));
    }

    @Test
    public void writeADreamChooseACharacterAndSubmit() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment home = main.get().getSupportFragmentManager().findFragmentByTag("home");
        FragmentDreamBinding b = DataBindingUtil.getBinding(home.getView());
        // The five mood faces come from the server, so the test waits for them before using the
        // adapter.
        AppTestSupport.waitFor("the mood faces", () -> b.faceRV.getAdapter() != null && b.faceRV.getAdapter().getItemCount() == 5);
        EditText box = home.getView().findViewById(R.id.et_dream);
        // The counter is the fourth child of tv5's parent.
        TextView counter = (TextView) ((ViewGroup) b.tv5.getParent()).getChildAt(3);
        // The hint greets the user by the nickname that signIn set.
        assertTrue(box.getHint().toString().startsWith("Hi,梦旅人你好"));
        View button = findText(home.getView(), "解读梦境");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        b.ivVoice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the microphone: Robolectric's recorder writes no file, so the test puts 3 KB where it records
        Field name = WaveDialogViewModel.class.getDeclaredField("RECORD_FILE_NAME");
        name.setAccessible(true);
        // The 3072 bytes make the 3.0 KB that the spoken text below reports.
        Files.write(new File(main.get().getCacheDir(), (String) name.get(null)).toPath(), new byte[3072]);
        DialogFragment wave = (DialogFragment) main.get().getSupportFragmentManager().findFragmentByTag("WaveDialog");
        findText(wave.getView(), "说完了").performClick();
        AppTestSupport.waitFor("the spoken text", () -> "（语音 3.0 KB）".equals(box.getText().toString()));

        String dream = "我梦见自己在一片金色的麦田里飞翔，风很温柔。";
        box.setText(dream);
        shadowOf(Looper.getMainLooper()).idle();
        // The counter shows the length of the text, in chars.
        assertEquals(String.valueOf(dream.length()), counter.getText().toString());
        // Once the text is long enough, the button reads "下一步".
        assertEquals("下一步", ((TextView) button).getText().toString());
        // The face at position 1 is stored as "平静", as the check at 774 confirms.
        b.faceRV.findViewHolderForAdapterPosition(1).itemView.performClick();
        button.performClick();
        Intent toCharacters = nextStarted();
        assertEquals(CharacterSelectActivity.class.getName(), toCharacters.getComponent().getClassName());

        ActivityController<CharacterSelectActivity> pick = Robolectric.buildActivity(CharacterSelectActivity.class, toCharacters).setup();
        ActivityCharacterSelectBinding cb = DataBindingUtil.findBinding(pick.get().findViewById(R.id.rvCharacters));
        // With the full character list, "星语" is the one chosen when the list loads.
        AppTestSupport.waitFor("the characters", () -> "星语".contentEquals(cb.tvCharacterName.getText()));
        cb.btnSaveCard.performClick();
        Intent toDream = nextStarted();
        assertEquals(DreamActivity.class.getName(), toDream.getComponent().getClassName());
        // Saving the card starts DreamActivity, finishes the picker and clears the home text box.
        assertTrue(pick.get().isFinishing());
        assertEquals("", box.getText().toString());
        int id = toDream.getIntExtra(DreamActivity.RECORD_ID, 0);
        FragmentDiaryBinding diary = DataBindingUtil.getBinding(main.get().getSupportFragmentManager().findFragmentByTag("diary").getView());
        // The diary tab's adapter must pick up the new record without any action by the user.
        AppTestSupport.waitFor("the diary", () -> ((BaseQuickAdapter<?, ?>) diary.recyclerView.getAdapter()).getData().stream()
                .anyMatch(row -> ((DreamDetail) row).getRecord_id() == id));
        DreamDetail stored = HttpWrapper.getDreamDetails(id).blockingFirst().getDetail();
        assertEquals(dream, stored.getDream_content());
        assertEquals("平静", stored.getEmotion_info().getEmotion_name());
        // The server's report starts with a markdown heading; the page strips the '#' marks, as
        // checked at 787.
        AppTestSupport.waitFor("the report by 星语", () -> HttpWrapper.getDreamDetails(id).blockingFirst().getDetail()
                .getInterpretation_info().getExport_interpretation().startsWith("## 星语"));
    }

    @Test
    public void readTheInterpretationAndItsUpdatePushedByTheServer() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup(); // its event stream relays the pushes
        int id = addDream("我梦见自己站在海边的灯塔上，看着远处的船。", 2);
        // Status 3 means the report is finished, so the page opens with it in place.
        AppTestSupport.waitFor("the interpretation", () -> HttpWrapper.getDreamDetails(id).blockingFirst().getDetail().getInterpretation_status() == 3);
        ActivityDreamBinding page = openDream(id);
        waitForReport(page, "林夕");
        DreamDetail shown = HttpWrapper.getDreamDetails(id).blockingFirst().getDetail();
        assertTrue(!page.tvInterpretation.getText().toString().contains("#"));
        assertEquals(shown.getInterpretation_info().getDream_summary(), page.tvSummary.getText().toString());
        assertEquals("开心", page.tvFeeling.getText().toString());
        assertEquals(shown.getDream_content(), page.tvContent.getText().toString());
        assertEquals(shown.getJournal_date(), page.tvDate.getText().toString());
        assertEquals(View.GONE, page.tvWaitHint.getVisibility());
        AppTestSupport.waitFor("the dream image", () -> page.ivDreamImage.getDrawable() != null);

        StubServer.setStepMillis(4000);
        // Resetting with robot 4 makes "小眠" write the next report; with a 4000 ms step the page
        // has time to show its waiting state.
        HttpWrapper.dreamResetAnalysis(id, 4).blockingFirst(); // the server works on it anew; it pushes only at the end
        pull(page);
        // While the report is being redone, the button reads "解析中..", the wait hint shows and the
        // old report hides.
        AppTestSupport.waitFor("the waiting state", () -> "解析中..".contentEquals(page.btnUnlock.getText())
                && page.tvWaitHint.getVisibility() == View.VISIBLE && page.tvInterpretation.getVisibility() == View.GONE);
        waitForReport(page, "小眠");
        assertEquals(View.GONE, page.tvWaitHint.getVisibility());
    }

    @Test
    public void startTheDeepInterpretationAndReInterpretWithAnotherCharacter() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 3; i++) {
            // Three dreams use up the free interpretations, so the fourth opens with the VIP offer
            // and no analysis button.
            addDream("第" + i + "个梦：我在森林里迷了路，一直在找出口。", 1); // uses up the free interpretations
        }
        int id = addDream("我梦见一只白色的猫带我穿过长长的走廊。", 1);
        ActivityDreamBinding page = openDream(id);
        AppTestSupport.waitFor("the VIP offer", () -> page.btnMonthlySubscribe.getVisibility() == View.VISIBLE);
        // The offer's price reads "18.00".
        assertEquals("18.00", page.tvPrice.getText().toString());
        assertEquals(View.GONE, page.btStr.getVisibility());
        assertEquals("解锁深度解析报告", page.btnUnlock.getText().toString());
        page.btnMonthlySubscribe.performClick();
        assertEquals(VipActivity.class.getName(), nextStarted().getComponent().getClassName());

        // payWx with goods 1 at "18.00" makes an order, and markPaid settles it so that the user
        // is VIP from now on.
        HttpWrapper.payWx(1, "18.00", 1).blockingFirst();
        assertTrue(PaidOrders.markPaid(StubServer.lastOrderNo()));
        // Pulling reloads the page, which then shows the analysis button in place of the offer.
        pull(page);
        AppTestSupport.waitFor("the analysis button", () -> page.btStr.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.btnMonthlySubscribe.getVisibility());
        assertEquals("梦境解析", page.btStr.getText().toString());
        page.btStr.performClick();
        // The VIP analysis of a robot 1 dream is written by "周公".
        waitForReport(page, "周公");

        assertEquals(View.VISIBLE, page.rvCharacters.getVisibility());
        AppTestSupport.waitFor("the carousel", () -> page.rvCharacters.getChildCount() > 0);
        View other = null;
        for (int i = 0; i < page.rvCharacters.getChildCount(); i++) {
            View child = page.rvCharacters.getChildAt(i);
            // The child chosen is the one showing "小眠" without the selected indicator.
            if (child.findViewById(R.id.selectedIndicator).getVisibility() != View.VISIBLE
                    && findText(child, "小眠") != null) {
                other = child;
            }
        }
        other.performClick();
        // The main looper clock is moved two seconds ahead, so work posted after the carousel tap
        // runs before the reparse.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        page.btReparse.performClick();
        waitForReport(page, "小眠");
    }

    @Test
    public void dreamLengthRuleAndAddDreamRefusal() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View home = main.get().getSupportFragmentManager().findFragmentByTag("home").getView();
        FragmentDreamBinding b = DataBindingUtil.getBinding(home);
        AppTestSupport.waitFor("the mood faces", () -> b.faceRV.getAdapter() != null && b.faceRV.getAdapter().getItemCount() == 5);
        EditText box = home.findViewById(R.id.et_dream);
        View button = findText(home, "解读梦境");
        box.setText("一二三四五六七八九");
        button.performClick();
        // Nine characters are refused with a toast, and the button keeps its first text.
        assertEquals("梦境内容长度须大于10个字！", toast());
        assertEquals("解读梦境", ((TextView) button).getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        box.setText("一二三四五六七八九十");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下一步", ((TextView) button).getText().toString());
        button.performClick();
        // Ten characters pass the length check on the home tab.
        nextStarted(); // ten characters pass the app's check: CharacterSelect starts (the submit is writeADream's)

        // A char array starts as all '\0', so the replace gives a string of 2001 '梦'.
        box.setText(new String(new char[2001]).replace('\0', '梦'));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下一步", ((TextView) button).getText().toString());
        button.performClick();
        ActivityController<CharacterSelectActivity> pick = Robolectric.buildActivity(CharacterSelectActivity.class, nextStarted()).setup();
        ActivityCharacterSelectBinding cb = DataBindingUtil.findBinding(pick.get().findViewById(R.id.rvCharacters));
        AppTestSupport.waitFor("the characters", () -> cb.tvCharacterName.getText().length() > 0);
        cb.btnSaveCard.performClick();
        // The home tab lets the 2001 characters through; the refusal comes when the picker submits
        // the dream.
        AppTestSupport.waitFor("the refusal", () -> ShadowToast.getLatestToast() != null
                && "梦境内容不能超过2000个字".equals(toast()));
        // After the refusal the picker stays open and no screen starts.
        assertTrue(!pick.get().isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void reInterpretationWithoutFreeUsesIsRefusedAndMergedDreamsHaveNoCarousel() {
        addDream("我梦见在雨里奔跑，怎么也跑不到家。", 1);
        addDream("我梦见和老朋友在操场上放风筝。", 2);
        // On fresh data the two dreams have ids 1 and 2; the merge uses the third free
        // interpretation.
        int merged = HttpWrapper.dreamMerge("1,2").blockingFirst().getDetail().getRecord_id(); // the third free use
        AppTestSupport.waitFor("the merged report", () -> HttpWrapper.getDreamDetails(merged).blockingFirst().getDetail().getInterpretation_status() == 3);
        ActivityDreamBinding page = openDream(merged);
        waitForReport(page, "周公");
        AppTestSupport.waitFor("the characters", () -> page.rvCharacters.getAdapter().getItemCount() > 0);
        // A merged record's page hides the character carousel even though its adapter has items.
        assertEquals(View.GONE, page.rvCharacters.getVisibility());
        assertEquals(View.GONE, page.btnMonthlySubscribe.getVisibility());
        assertEquals(View.GONE, page.btStr.getVisibility());
        page.btReparse.performClick();
        AppTestSupport.waitFor("the refusal", () -> ShadowToast.getLatestToast() != null
                && "免费解析次数已用完，开通会员即可继续使用".equals(toast()));
        // The refused reparse leaves the record at status 3.
        assertEquals(3, HttpWrapper.getDreamDetails(merged).blockingFirst().getDetail().getInterpretation_status());
    }

    @Test
    public void withTwoCharactersTheLastIsChosenOnBothCarousels() throws Exception {
        // The server keeps only its first two characters.
        AppTestSupport.<List<?>>changeServerData("robots", robots -> robots.subList(0, 2));
        DreamContent content = new DreamContent();
        content.setDream_content("我梦见自己在图书馆里找一本没有名字的书。");
        content.setEmotion_id(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CharacterSelectActivity.class)
                .putExtra(BaseViewModel.ParameterField.BUNDLE, content);
        ActivityController<CharacterSelectActivity> pick = Robolectric.buildActivity(CharacterSelectActivity.class, intent).setup();
        ActivityCharacterSelectBinding cb = DataBindingUtil.findBinding(pick.get().findViewById(R.id.rvCharacters));
        AppTestSupport.waitFor("the characters", () -> cb.rvCharacters.getAdapter().getItemCount() > 0);
        cb.btnSaveCard.performClick();
        Intent toDream = nextStarted();
        assertEquals(DreamActivity.class.getName(), toDream.getComponent().getClassName());
        // With two characters, the last one, "林夕", is chosen and submitted.
        assertEquals("林夕", cb.tvCharacterName.getText().toString());
        int id = toDream.getIntExtra(DreamActivity.RECORD_ID, 0);
        AppTestSupport.waitFor("the interpretation", () -> HttpWrapper.getDreamDetails(id).blockingFirst().getDetail().getInterpretation_status() == 3);
        ActivityDreamBinding page = openDream(id);
        waitForReport(page, "林夕");
        AppTestSupport.waitFor("林夕 chosen on the dream page", () -> {
            for (int i = 0; i < page.rvCharacters.getChildCount(); i++) {
                View row = page.rvCharacters.getChildAt(i);
                // The dream page's carousel must also mark "林夕" as selected.
                if (findText(row, "林夕") != null && row.findViewById(R.id.selectedIndicator).getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void dreamTabWithoutMoodFacesAsksForOneAndACancelledRecordingStops() throws Exception {
        // With the server stopped, the mood faces never load, so no face can be chosen.
        StubServer.stop(); // the mood faces cannot load
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View home = main.get().getSupportFragmentManager().findFragmentByTag("home").getView();
        FragmentDreamBinding b = DataBindingUtil.getBinding(home);
        ((EditText) home.findViewById(R.id.et_dream)).setText("我梦见自己在云上散步，脚下软软的。");
        shadowOf(Looper.getMainLooper()).idle();
        findText(home, "下一步").performClick();
        // Without a chosen mood, the button only shows this toast and starts no screen.
        assertEquals("请选择梦境情绪", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        b.ivVoice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WaveDialog wave = (WaveDialog) main.get().getSupportFragmentManager().findFragmentByTag("WaveDialog");
        Field recorderField = WaveDialogViewModel.class.getDeclaredField("mAudioRecorder");
        Field mediaRecorder = AudioRecorderManager.class.getDeclaredField("mediaRecorder");
        recorderField.setAccessible(true);
        mediaRecorder.setAccessible(true);
        // The recorder comes from the dialog's own WaveDialogViewModel, and the reflection reaches
        // its inner MediaRecorder.
        Object recorder = recorderField.get(new ViewModelProvider(wave).get(WaveDialogViewModel.class));
        assertNotNull(mediaRecorder.get(recorder));
        findText(wave.getView(), "取消").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!wave.isAdded());
        // Cancelling closes the dialog and leaves the manager without a MediaRecorder.
        assertNull(mediaRecorder.get(recorder));
    }
}
