/*
 * Drives the Diary tab of a real MainActivity against StubServer. Each test seeds the server
 * through HttpWrapper, opens the tab, and then reads and acts on the rows of the tab's
 * RecyclerView. openDiary must run before rows, row, mergeToggle, mergeButton or pull, because it
 * sets main and list. StubServer.setStepMillis controls how fast the server finishes reports and
 * songs: tests set it to 600_000 when rows must stay unfinished, and keep 300 when a report must
 * arrive during the test. Clicks, pulls and scrolls idle the main looper; answers from the network
 * are awaited with AppTestSupport.waitFor.
 */
package ai.fw.oneiromancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.allen.library.SuperButton;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.DreamContent;
import ai.fw.libcoremodel.entity.DreamDetail;
import ai.fw.libcoremodel.entity.Good;
import ai.fw.libcoremodel.entity.MusicGenerateRequest;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.oneiromancy.ui.MainActivity;
import ai.fw.oneiromancy.ui.activity.dream.DreamActivity;
import ai.fw.oneiromancy.ui.activity.vip.VipActivity;
import ai.fw.oneiromancy.ui.fragment.diary.DiaryAdapter;
import ai.fw.stubserver.PaidOrders;
import ai.fw.stubserver.StubServer;

/** The Diary tab of MainActivity: browsing (J11) and merging two dreams (J12), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    /**
     * Null until openDiary builds the activity; tearDown destroys the activity only when a test
     * opened it.
     */
    private ActivityController<MainActivity> main;
    /**
     * The diary fragment's RecyclerView, found in openDiary; rows, row and pull all go through it.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        // Each test starts on fresh server data, so a new user's record ids start again and the
        // tests can assert them.
        AppTestSupport.startServer();
        SystemStateJudge.exitLogin();
        AppTestSupport.signIn("13800000010", true);
    }

    @After
    public void tearDown() {
        if (main != null) {
            // The activity is taken through pause, stop and destroy before the server stops, so
            // its lifecycle callbacks still run with the server up.
            main.pause().stop().destroy();
        }
        StubServer.stop();
    }

    @Test
    public void browseTheDiary() {
        StubServer.setStepMillis(600_000);   // no report lands (and reloads the list) meanwhile
        // Twelve dreams fill more than one page: the first page holds 10 rows and the second
        // brings the other 2.
        for (int i = 1; i <= 12; i++) {
            addDream("第" + i + "个梦：我在海边的灯塔上看星星");
        }
        openDiary();
        AppTestSupport.waitFor("the first page", () -> rows().size() == 10);
        View first = row(0);
        // Rows are newest first, so the 12th dream added is at position 0.
        assertEquals("第12个梦：我在海边的灯塔上看星星", text(first, R.id.tvContent));
        // tvDate shows the ISO form of today's date, as LocalDate.toString gives it.
        assertEquals(LocalDate.now().toString(), text(first, R.id.tvDate));
        // addDream always sends emotion_id 1, which the row shows as "开心".
        assertEquals("开心", text(first, R.id.tvFeeling));
        AppTestSupport.waitFor("the pictures", () -> ((ImageView) first.findViewById(R.id.ivDreamImage)).getDrawable() != null
                && ((ImageView) first.findViewById(R.id.tvFeelingEmoji)).getDrawable() != null);
        // Scrolling row 9, the last row of page one, into view makes the list load the next page.
        row(9);
        AppTestSupport.waitFor("the second page", () -> rows().size() == 12);
        assertEquals("第1个梦：我在海边的灯塔上看星星", text(row(11), R.id.tvContent));
        click(row(0));
        // The 12th dream added on fresh data has record id 12, and a row click passes that id on
        // to DreamActivity.
        assertEquals(12, nextDreamScreen().getInt(DreamActivity.RECORD_ID));
    }

    @Test
    public void rowButtonsFollowTheStatusesAndTheMusicPlaysInTheRow() {
        int a = addDream("我梦见自己在云端弹钢琴，音符变成了鸟");
        int b = addDream("我梦见一列没有尽头的火车穿过森林");
        int c = addDream("我梦见小时候的家，门口的猫在等我");
        // Each finished report has status 3, so a sum of 9 means all three are finished.
        AppTestSupport.waitFor("three reports", () -> dream(a).getInterpretation_status() + dream(b).getInterpretation_status() + dream(c).getInterpretation_status() == 9);
        makeMusic(a);
        // music_status 3 is a finished song.
        AppTestSupport.waitFor("the song of a", () -> dream(a).getInterpretation_info().getMusic_status() == 3);
        // With the server slowed, b's song stays in the making and d's report never starts during
        // the test.
        StubServer.setStepMillis(600_000);
        makeMusic(b);
        int d = addDream("我梦见考试时笔突然写不出字来了");
        String song = dream(a).getInterpretation_info().getDream_music();
        // The song URL is registered with ShadowMediaPlayer as 5000 ms long, so the row's player
        // can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(5000, 0));
        openDiary();
        // Newest first, the order is d, c, b, a at positions 0 to 3.
        AppTestSupport.waitFor("four rows", () -> rows().size() == 4);

        View rowD = row(0);   // not analysed (no free use left): analyse
        assertEquals("梦境解析", text(rowD, R.id.tv_analyse));
        assertEquals(View.GONE, rowD.findViewById(R.id.tv_add_music).getVisibility());
        click(rowD.findViewById(R.id.tv_analyse));
        Bundle extras = nextDreamScreen();
        assertEquals(d, extras.getInt(DreamActivity.RECORD_ID));
        // SCROLL_TO_BOTTOM is the extra that the analyse button sets.
        assertTrue(extras.getBoolean(DreamActivity.SCROLL_TO_BOTTOM));

        View rowC = row(1);   // analysed, no music: add music opens the music dialog
        assertEquals(View.GONE, rowC.findViewById(R.id.tv_analyse).getVisibility());
        assertEquals("生成音乐", text(rowC, R.id.tv_add_music));
        click(rowC.findViewById(R.id.tv_add_music));
        extras = nextDreamScreen();
        assertEquals(c, extras.getInt(DreamActivity.RECORD_ID));
        // Add music asks the dream screen to open its music generation.
        assertTrue(extras.getBoolean(DreamActivity.SCROLL_OPEN_GENERATE));

        View rowB = row(2);   // music in the making: the plain detail
        assertEquals("音乐生成中...", text(rowB, R.id.tv_add_music));
        click(rowB.findViewById(R.id.tv_add_music));
        extras = nextDreamScreen();
        assertEquals(b, extras.getInt(DreamActivity.RECORD_ID));
        // A song in the making opens the plain detail, with neither scroll extra set.
        assertFalse(extras.getBoolean(DreamActivity.SCROLL_OPEN_GENERATE) || extras.getBoolean(DreamActivity.SCROLL_TO_BOTTOM));
        // A Gson round trip copies row b's DreamDetail with music_status 4, and the copy replaces
        // the row in the adapter's own list without a notify call; the click on the same view then
        // leads to the music dialog, as asserted.
        JsonObject failed = new Gson().toJsonTree(rows().get(2)).getAsJsonObject();   // the song of b failed: retry opens the music dialog
        failed.getAsJsonObject("interpretation_info").addProperty("music_status", 4);
        rows().set(2, new Gson().fromJson(failed, DreamDetail.class));
        click(row(2).findViewById(R.id.tv_add_music));
        assertTrue(nextDreamScreen().getBoolean(DreamActivity.SCROLL_OPEN_GENERATE));

        // Row a has a finished song, so it shows the audio layout and not the add music button.
        View rowA = row(3);   // finished song: plays and pauses in the row
        assertEquals(View.GONE, rowA.findViewById(R.id.tv_add_music).getVisibility());
        assertEquals(View.VISIBLE, rowA.findViewById(R.id.layoutAudio).getVisibility());
        click(rowA.findViewById(R.id.layoutAudio));
        // icon reads the resource id the play/pause drawable was made from, and row(3) is looked
        // up again after each click.
        AppTestSupport.waitFor("the pause icon", () -> icon(row(3)) == R.drawable.ic_pause);
        click(row(3).findViewById(R.id.layoutAudio));
        AppTestSupport.waitFor("the play icon", () -> icon(row(3)) == R.drawable.ic_play);
    }

    @Test
    public void diaryReloadsWhenADreamChangesAndOnPull() {
        openDiary();
        TextView empty = find(fragmentView(), TextView.class, v -> v.getText().toString().startsWith("还没有梦境记录"));
        // The newly signed-in user has no dreams yet, so the empty text must show.
        AppTestSupport.waitFor("the empty text", () -> empty.getVisibility() == View.VISIBLE);
        // The step time is still the 300 ms that startServer set, so this report finishes during
        // the test.
        int first = addDream("我梦见在图书馆里找一本会说话的书");
        // the report is announced on the event stream, and the diary reloads by itself
        AppTestSupport.waitFor("the analysed row", () -> rows().size() == 1 && rows().get(0).getInterpretation_status() == 3);
        assertEquals(View.GONE, empty.getVisibility());
        // From here on the server is slowed, so the second dream stays unanalysed and only pull
        // can bring it into the list.
        StubServer.setStepMillis(600_000);
        int second = addDream("我梦见自己变成了一条在河里游的鱼");
        pull();
        AppTestSupport.waitFor("the pulled page", () -> rows().size() == 2);
        // After the pull the newest record is at position 0.
        assertEquals(second, rows().get(0).getRecord_id());
        assertEquals(first, rows().get(1).getRecord_id());
        // A reference to row 0's view is kept so the test can click it after the list has emptied.
        View stale = row(0);
        // signIn replaces the token and user that SystemStateJudge holds, so the next pull loads a
        // list that has no records.
        AppTestSupport.signIn("13800000011", true);   // another user, with no dream yet
        pull();
        AppTestSupport.waitFor("the empty text again", () -> empty.getVisibility() == View.VISIBLE);
        click(stale);   // the emptied list lets go of its rows
        // A click on a detached row starts no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        AppTestSupport.waitFor("no rows shown", () -> list.getChildCount() == 0);
    }

    @Test
    public void mergeTwoDreams() {
        // A slow server keeps both dreams unanalysed, so neither report reloads the list during
        // merge mode.
        StubServer.setStepMillis(600_000);
        addDream("我梦见在沙漠里找到了一口清凉的井");
        addDream("我梦见井底有一扇通往大海的门");
        openDiary();
        AppTestSupport.waitFor("two rows", () -> rows().size() == 2);
        TextView toggle = mergeToggle();
        click(toggle);
        // In merge mode the toggle reads "取消合并".
        assertEquals("取消合并", toggle.getText().toString());
        View merge = mergeButton();
        assertEquals(View.VISIBLE, merge.getVisibility());
        click(row(0));
        // One ticked row is not enough: the merge button stays disabled until two are ticked.
        assertFalse(merge.isEnabled());
        click(row(1));
        assertTrue(merge.isEnabled());
        click(merge);
        AppTestSupport.waitFor("the merged record", () -> rows().size() == 3);
        // The merged record is the third record of this fresh data, so its id is 3, and the app
        // opens it.
        assertEquals(3, nextDreamScreen().getInt(DreamActivity.RECORD_ID));
        // journal_type 2 marks a merged record.
        assertEquals(2, HttpWrapper.getDreamDetails(3).blockingFirst().getDetail().getJournal_type());
        assertEquals(View.GONE, merge.getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.iv_box).getVisibility());
        // After a merge the tab leaves merge mode: the button and boxes hide, and the toggle shows
        // its string resource again.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_dream_merge_analyse), toggle.getText().toString());
    }

    @Test
    public void mergeTicksAtMostTwoUnmergedDreamsAndAsksOthersToBuyVip() {
        StubServer.setStepMillis(600_000);
        int one = addDream("我梦见一只白鹤落在屋顶上");
        int two = addDream("我梦见屋顶上下起了金色的雨");
        // Merging through HttpWrapper creates the merged record on the server without the UI.
        int merged = HttpWrapper.dreamMerge(one + "," + two).blockingFirst().getDetail().getRecord_id();
        addDream("我梦见在雨里捡到一把旧钥匙");   // the free uses are gone now
        openDiary();
        // Newest first: the third plain dream, the merged record, two, one.
        AppTestSupport.waitFor("four rows", () -> rows().size() == 4);
        click(mergeToggle());
        click(row(1));   // the merged record
        assertEquals(merged, rows().get(1).getRecord_id());
        // A merged record cannot be ticked.
        assertFalse(rows().get(1).isCheck());
        click(row(0));
        click(row(2));
        click(row(3));
        // Rows 0 and 2 are ticked; the third tick, on row 3, is refused with this toast.
        assertEquals("最多可合并两个梦境！", AppTestSupport.toast());
        assertFalse(rows().get(3).isCheck());
        // The refused tick leaves row 2's earlier tick in place.
        assertTrue(row(2).findViewById(R.id.iv_box).isSelected());
        click(mergeButton());
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor("the VIP screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // With no free uses left, merging opens VipActivity and does not merge.
        assertEquals(VipActivity.class.getName(), next[0].getComponent().getClassName());
        // The server still holds four records, so the refused merge created nothing.
        assertEquals(4, HttpWrapper.getDreamRecord(1, 10).blockingFirst().getDetail().getList().size());
        Good plan = HttpWrapper.goods().blockingFirst().getDetail().get(0);   // the user buys VIP
        HttpWrapper.payWx(plan.getGoods_id(), plan.getCurrent_price(), plan.getMember_type()).blockingFirst();
        // markPaid settles the order that payWx just created, which gives this user VIP.
        assertTrue(PaidOrders.markPaid(StubServer.lastOrderNo()));
        click(mergeButton());
        AppTestSupport.waitFor("the merged dream", () -> rows().size() == 5);
        // The plain dream added after the first merge took id merged+1, so the new merged record
        // is merged+2.
        assertEquals(merged + 2, nextDreamScreen().getInt(DreamActivity.RECORD_ID));
        // A plain dream bound into the view that showed the merged one gets its own box back.
        RecyclerView.ViewHolder shown = list.getChildViewHolder(row(0));
        // Row 0 now shows the newest record, the merged one, and its box uses the unclickable
        // drawable.
        assertEquals(R.drawable.list_login_check_box_unclickable, shadowOf(shown.itemView.findViewById(R.id.iv_box).getBackground()).getCreatedFromResId());
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(shown, 1);
        assertEquals(R.drawable.selector_check_box, shadowOf(shown.itemView.findViewById(R.id.iv_box).getBackground()).getCreatedFromResId());
        click(mergeToggle());
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.iv_box).getVisibility());
        // A second tap on the toggle cancels merge mode, which hides the button and the boxes
        // again.
        click(mergeToggle());   // cancel
        assertEquals(View.GONE, mergeButton().getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.iv_box).getVisibility());
    }

    @Test
    public void backGoesToTheHomeTabAndTheLastTabComesBack() {
        openDiary();
        MainActivity activity = main.get();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        // Going to the rest tab makes the diary the last tab that navigateBackToLastTab returns
        // to.
        click(activity.findViewById(R.id.navigation_rest));
        activity.navigateBackToLastTab();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(diary().isVisible());
        assertEquals(R.id.navigation_diary, nav.getSelectedItemId());
        // Back from the diary tab goes to the home fragment and selects the dream item in the nav
        // bar.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("home").isVisible() && !diary().isVisible());
        assertEquals(R.id.navigation_dream, nav.getSelectedItemId());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("再按一次退出应用", AppTestSupport.toast());
        // A back press on the home tab only shows the toast and leaves the activity running.
        assertFalse(activity.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private static int addDream(String content) {
        // Every dream here has emotion 1 and robot 1, and the method returns the server's record
        // id.
        DreamContent dream = new DreamContent();
        dream.setDream_content(content);
        dream.setEmotion_id(1);
        dream.setRobot_id(1);
        return HttpWrapper.addDream(dream).blockingFirst().getDetail().getRecord_id();
    }

    private static DreamDetail dream(int id) {
        return HttpWrapper.getDreamDetails(id).blockingFirst().getDetail();
    }

    private static void makeMusic(int id) {
        MusicGenerateRequest request = new MusicGenerateRequest();
        request.setRecord_id(id);
        request.setMusic_name("梦之歌");
        // The song uses the first style that the server lists.
        request.setMusic_style(HttpWrapper.getMusicStyle().blockingFirst().getList().get(0).getStyle_name());
        HttpWrapper.createMusic(request).blockingFirst();
    }

    private void openDiary() {
        // setup takes the activity through create, start and resume, so its fragments exist before
        // the tab click.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.navigation_diary));
        AppTestSupport.waitFor("the diary tab", () -> diary().isVisible());
        // The first RecyclerView found in the fragment's views is the diary list.
        list = find(fragmentView(), RecyclerView.class, v -> true);
    }

    private Fragment diary() {
        return main.get().getSupportFragmentManager().findFragmentByTag("diary");
    }

    private View fragmentView() {
        return diary().getView();
    }

    private List<DreamDetail> rows() {
        // This is the adapter's own list, so changes to it, such as the set at 392, reach the
        // adapter without a copy.
        return ((DiaryAdapter) list.getAdapter()).getData();
    }

    /** Scrolls the row into view (asking again while it is not laid out) and returns it. */
    private View row(int position) {
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        AppTestSupport.waitFor("row " + position, () -> {
            // Scrolling is requested on every poll, because a holder for the position exists only
            // after a layout pass that idling allows.
            layout.scrollToPositionWithOffset(position, 0);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private TextView mergeToggle() {
        // The toggle is found by either text, so it can be found both inside and outside merge
        // mode.
        return find(fragmentView(), TextView.class, v -> v.getText().toString().equals("取消合并")
                || v.getText().toString().equals(v.getContext().getString(R.string.str_dream_merge_analyse)));
    }

    private View mergeButton() {
        // The fragment's first SuperButton is taken as the merge button.
        return find(fragmentView(), SuperButton.class, v -> true);
    }

    /** Pull-to-refresh: what the SwipeRefreshLayout calls once a pull is released. */
    private void pull() {
        try {
            // SwipeRefreshLayout keeps its refresh listener in the private field mListener; the
            // list's parent is that layout.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click runs the work that the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bundle nextDreamScreen() {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // screen started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DreamActivity.class.getName(), next.getComponent().getClassName());
        return next.getExtras();
    }

    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.ivPlayPause)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        // A breadth-first search, so the view closest to the root that passes the test is
        // returned.
        List<View> queue = new ArrayList<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View view = queue.remove(0);
            if (type.isInstance(view) && test.test((T) view)) {
                return (T) view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    queue.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        // Running out of views is a test failure, never a null.
        throw new AssertionError("no " + type.getSimpleName() + " found");
    }
}
