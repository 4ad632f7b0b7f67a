/*
 * Drives the rest tab, the meditation screen, the breathing-technique dialog and the breathing
 * result screen through Robolectric against a stub server. Tests assert on data-binding views,
 * toasts, started intents and private fields read by reflection. Each test starts from setUp,
 * which resets the MediaPlayerManager statics, starts the server, signs in and registers every
 * listed track's source with ShadowMediaPlayer. Helpers such as tile, footer and restTab scroll
 * and drain the main looper before reading a view holder. With the Choreographer paused, idle
 * advances the clock in 100 ms steps so animations get their frames.
 */
package ai.fw.oneiromancy;

import static ai.fw.oneiromancy.AppTestSupport.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.BreatheAction;
import ai.fw.libcoremodel.entity.MusicBean;
import ai.fw.libcoremodel.manage.MediaPlayerManager;
import ai.fw.oneiromancy.databinding.ActionIntroduceDialogBinding;
import ai.fw.oneiromancy.databinding.ActivityBreatheResultBinding;
import ai.fw.oneiromancy.databinding.ActivityRestDetailBinding;
import ai.fw.oneiromancy.databinding.BreatheEndDialogBinding;
import ai.fw.oneiromancy.databinding.FragmentRestBinding;
import ai.fw.oneiromancy.databinding.ItemRelaxMusicBinding;
import ai.fw.oneiromancy.ui.MainActivity;
import ai.fw.oneiromancy.ui.activity.breathe.result.BreatheResultActivity;
import ai.fw.oneiromancy.ui.dialog.breathe_end.BreatheEndDialog;
import ai.fw.oneiromancy.ui.dialog.introduce.ActionIntroduceDialog;
import ai.fw.oneiromancy.ui.fragment.rest.RelaxMusicAdapter;
import ai.fw.oneiromancy.ui.fragment.rest.RestFragmentViewModel;
import ai.fw.oneiromancy.ui.fragment.rest.detail.RestDetailActivity;
import ai.fw.stubserver.StubServer;

/** Issue #11: relaxing music, timed meditation, breathing techniques and their result. */
@RunWith(RobolectricTestRunner.class)
public class RestJobsTest {

    @Before
    public void setUp() throws Exception {
        // Nulls both static fields by reflection so each test begins without a manager left over
        // from an earlier test; getDeclaredField throws if either name no longer exists.
        for (String name : new String[]{"sInstance", "sPlayingManager"}) {
            Field field = MediaPlayerManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        AppTestSupport.startServer();
        AppTestSupport.signIn("13900000011", true);
        // Fetches up to 50 tracks and gives each source a MediaInfo of 30 000 ms duration with no
        // preparation delay, because ShadowMediaPlayer needs registered info for a data source
        // before a player can use it.
        for (MusicBean music : HttpWrapper.getMusic(1, 50).blockingFirst().getDetail().getList()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music.getMusic_source()),
                    new ShadowMediaPlayer.MediaInfo(30_000, 0));
        }
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Scrolls the position into view and drains the main looper so the RecyclerView lays it out;
     * findViewHolderForAdapterPosition returns null for a position with no bound holder, so
     * skipping the idle would make getBinding fail.
     */
    private static ItemRelaxMusicBinding tile(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.getBinding(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Counts the adapter's data list rather than getItemCount, so the load-more footer row is left
     * out; the first page gives 10 and the second brings it to 12.
     */
    private static int tracks(RecyclerView grid) {
        return ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size();
    }

    /**
     * Counts as playing only when the sound wave shows and the play icon is gone; any other mix of
     * the two is treated as not playing.
     */
    private static boolean playing(ItemRelaxMusicBinding tile) {
        return tile.soundWave.getVisibility() == View.VISIBLE && tile.ivPlay.getVisibility() == View.GONE;
    }

    /**
     * Looks up the fragment tagged "rest" after tapping its navigation item and waits until its
     * grid holds the first page of 10 tracks.
     */
    private static FragmentRestBinding restTab(MainActivity main) {
        main.findViewById(R.id.navigation_rest).performClick();
        FragmentRestBinding rest = DataBindingUtil.getBinding(
                main.getSupportFragmentManager().findFragmentByTag("rest").getView());
        AppTestSupport.waitFor("the first page", () -> tracks(rest.imRV) == 10);
        return rest;
    }

    @Test
    public void relaxMusicGridPlaysInPlaceAndOpensMeditation() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentRestBinding rest = restTab(main);
        RecyclerView grid = rest.imRV;
        assertEquals("雨夜", tile(grid, 0).tvName.getText().toString());
        // Scrolling to the last adapter item brings the load-more footer on screen; the condition
        // repeats the scroll until the data grows from 10 to 12.
        AppTestSupport.waitFor("the second page", () -> {
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            return tracks(grid) == 12;
        });
        assertEquals("颂钵冥想", tile(grid, 11).tvName.getText().toString());

        // Returns to the top before refreshing. SwipeRefreshLayout offers no public way to fire
        // its listener, so the private mListener is read and called directly; the refresh must
        // replace the 12 tracks with the first 10 and clear the spinner.
        tile(grid, 0);
        SwipeRefreshLayout pull = rest.swipeRefresh;
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        AppTestSupport.waitFor("the refreshed first page", () -> tracks(grid) == 10);
        assertFalse(pull.isRefreshing());

        // Tapping a second tile must stop the first, tapping the playing tile pauses it and a
        // further tap resumes it; each check fetches the tile afresh through tile.
        tile(grid, 0).layoutPlay.performClick();
        AppTestSupport.waitFor("the first track playing", () -> playing(tile(grid, 0)));
        tile(grid, 1).layoutPlay.performClick();
        AppTestSupport.waitFor("the second track playing", () -> playing(tile(grid, 1)));
        assertFalse(playing(tile(grid, 0)));
        tile(grid, 1).layoutPlay.performClick();
        assertFalse(playing(tile(grid, 1)));
        tile(grid, 1).layoutPlay.performClick();
        AppTestSupport.waitFor("the second track again", () -> playing(tile(grid, 1)));
        // Switching to the music tab and back must leave the second track paused.
        main.findViewById(R.id.navigation_music).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.navigation_rest).performClick();
        assertFalse("leaving the tab pauses", playing(tile(grid, 1)));
        // Tapping a tile's body, not its play area, must start RestDetailActivity with the track
        // as the "music" parcelable extra; position 2 is the third track of the refreshed first
        // page.
        tile(grid, 2).getRoot().performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RestDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("森林晨曦", next.<MusicBean>getParcelableExtra("music").getMusic_name());
    }

    @Test
    public void aClearedGridLeavesNoStaleRowToTap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = restTab(main).imRV;
        // Keeps the first row's root before the list is cleared through the fragment's private
        // viewModel. Once the grid has no children, tapping that detached row must start no
        // activity.
        View first = tile(grid, 0).getRoot();
        RestFragmentViewModel model = ReflectionHelpers.getField(main.getSupportFragmentManager().findFragmentByTag("rest"), "viewModel");
        model.uc.clearList.call();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid.getChildCount());
        first.performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void relaxGridRetriesAFailedPageAndReportsBadTracks() {
        RecyclerView grid = restTab(Robolectric.buildActivity(MainActivity.class).setup().get()).imRV;
        // Stopping the server makes the next-page request fail, so the footer shows its retry
        // text. Restarting, signing in again and tapping the footer's parent must then load the
        // second page.
        StubServer.stop();
        AppTestSupport.waitFor("the failed page", () -> "加载失败，请点我重试".equals(footer(grid).getText().toString()));
        AppTestSupport.startServer();
        AppTestSupport.signIn("13900000011", true);
        ((View) footer(grid).getParent()).performClick();
        AppTestSupport.waitFor("the second page", () -> tracks(grid) == 12);

        // Replaces the first track with one parsed from JSON that has no music_source, so playing
        // it must give the invalid-link toast. The second keeps its source, but ShadowMediaPlayer
        // is set to throw IOException for it, which must give the playback-failure toast.
        List<MusicBean> data = ((RelaxMusicAdapter) grid.getAdapter()).getData();
        data.set(0, new Gson().fromJson("{\"music_id\":99,\"music_name\":\"无声\"}", MusicBean.class));
        tile(grid, 0).layoutPlay.performClick();
        assertEquals("音乐链接无效", toast());
        assertFalse(playing(tile(grid, 0)));
        ShadowMediaPlayer.addException(DataSource.toDataSource(data.get(1).getMusic_source()), new IOException("gone"));
        tile(grid, 1).layoutPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("音乐播放失败", toast());
        assertFalse(playing(tile(grid, 1)));
    }

    /**
     * Position 10 is the footer row after the 10-track first page; its second child is taken as
     * the TextView carrying the load-more state.
     */
    private static TextView footer(RecyclerView grid) {
        grid.scrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idle();
        return (TextView) ((ViewGroup) grid.findViewHolderForAdapterPosition(10).itemView).getChildAt(1);
    }

    /** Lets the clock run in steps, so that animations get their frames. */
    private static void idle(int seconds) {
        // Each second is ten idleFor steps of 100 ms, so idle(3) advances 3 s as 30 separate steps
        // instead of one jump of the clock.
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Reads a private field declared on the owner's exact runtime class; a field declared only on
     * a superclass is not found and getDeclaredField throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Pauses the Choreographer so frames follow the looper clock that idle advances, then builds
     * the screen and lets one second pass so its dialog is shown before the test reads it.
     */
    private static RestDetailActivity meditation(Intent intent) {
        ShadowChoreographer.setPaused(true);
        RestDetailActivity screen = Robolectric.buildActivity(RestDetailActivity.class, intent).setup().get();
        idle(1);
        return screen;
    }

    /**
     * Returns null once the dialog has been dismissed, which the tests use to check that it
     * closed.
     */
    private static BreatheEndDialog minutes(RestDetailActivity screen) {
        return (BreatheEndDialog) screen.getSupportFragmentManager().findFragmentByTag("BreatheEndDialog");
    }

    @Test
    public void timedMeditationRunsTheChosenMinutes() throws Exception {
        MusicBean track = HttpWrapper.getMusic(1, 10).blockingFirst().getDetail().getList().get(0);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RestDetailActivity.start(host, track);
        RestDetailActivity screen = meditation(shadowOf(host).getNextStartedActivity());
        // Scrolls the minutes picker to its first entry and lets three seconds pass so the smooth
        // scroll settles. After confirming and one more second, the countdown reads 00:59: a
        // one-minute session that is already one second in.
        BreatheEndDialogBinding pick = DataBindingUtil.getBinding(minutes(screen).requireView());
        pick.recyclerTime.smoothScrollToPosition(0);
        idle(3);
        pick.btOpen.performClick();
        idle(1);
        assertNull(minutes(screen));
        ActivityRestDetailBinding b = DataBindingUtil.findBinding(screen.findViewById(R.id.tvCountdown));
        assertEquals("00:59", b.tvCountdown.getText().toString());
        assertEquals("雨夜", b.tvMusicName.getText().toString());
        assertEquals("冥想中...", b.tvStatus.getText().toString());
        // The manager's private mediaPlayer must be both playing and looping the chosen track.
        MediaPlayer player = (MediaPlayer) field(MediaPlayerManager.getInstance(screen), "mediaPlayer");
        assertTrue(player.isPlaying() && player.isLooping());
        assertTrue(breathes(b.breatheCircle));

        // After 29 more seconds the countdown is still under a minute, the private progress has
        // reached at least 29 and the music image has rotated.
        idle(29);
        assertTrue(b.tvCountdown.getText().toString().startsWith("00:"));
        assertTrue((int) field(b.progressCircle, "progress") >= 29);
        assertTrue(b.musicImg.getRotation() != 0f);
        // Pausing must freeze the countdown: the text read one second after the tap may not change
        // over ten more seconds, and the player stops.
        b.ivPlayPause.performClick();
        idle(1);
        String left = b.tvCountdown.getText().toString();
        idle(10);
        assertEquals("已暂停", b.tvStatus.getText().toString());
        assertEquals(left, b.tvCountdown.getText().toString());
        assertFalse(player.isPlaying());

        // Resuming and running 31 s finishes the minute with a completion toast and confetti
        // pieces. Tapping play after completion restarts a full minute, which reads 00:59 one
        // second later.
        b.ivPlayPause.performClick();
        idle(31);
        assertEquals("冥想完成！", b.tvStatus.getText().toString());
        assertEquals("00:00", b.tvCountdown.getText().toString());
        assertEquals("恭喜你完成了1分钟冥想！", toast());
        assertFalse(((List<?>) field(b.confettiView, "pieces")).isEmpty());
        b.ivPlayPause.performClick();
        idle(1);
        assertEquals("冥想中...", b.tvStatus.getText().toString());
        assertEquals("00:59", b.tvCountdown.getText().toString());
    }

    @Test
    public void playBeforeChoosingRunsTheShownTenMinutes() {
        // The screen is built straight from an intent carrying the track. Tapping play without
        // confirming the minutes dialog runs the default 10:00 shown, so two seconds later the
        // countdown reads 09:5x.
        MusicBean track = HttpWrapper.getMusic(1, 10).blockingFirst().getDetail().getList().get(0);
        RestDetailActivity screen = meditation(new Intent(RuntimeEnvironment.getApplication(), RestDetailActivity.class)
                .putExtra("music", track));
        ActivityRestDetailBinding b = DataBindingUtil.findBinding(screen.findViewById(R.id.tvCountdown));
        assertEquals("10:00", b.tvCountdown.getText().toString());
        b.ivPlayPause.performClick();
        idle(2);
        assertEquals("冥想中...", b.tvStatus.getText().toString());
        assertTrue(b.tvCountdown.getText().toString().startsWith("09:5"));
    }

    @Test
    public void meditationNeedsATrackAndLeavesWhenTheMinutesAreCancelled() {
        // With no music extra, confirming the minutes is refused with a toast and the screen keeps
        // its idle status and 10:00. A second screen whose dialog is cancelled with back must
        // finish.
        Intent bare = new Intent(RuntimeEnvironment.getApplication(), RestDetailActivity.class);
        RestDetailActivity screen = meditation(bare);
        ((BreatheEndDialogBinding) DataBindingUtil.getBinding(minutes(screen).requireView())).btOpen.performClick();
        idle(1);
        assertEquals("请选择音乐", toast());
        ActivityRestDetailBinding b = DataBindingUtil.findBinding(screen.findViewById(R.id.tvCountdown));
        assertEquals("开始冥想", b.tvStatus.getText().toString());
        assertEquals("10:00", b.tvCountdown.getText().toString());

        RestDetailActivity left = meditation(bare);
        minutes(left).getDialog().onBackPressed();
        idle(1);
        assertTrue(left.isFinishing());
    }

    /**
     * Shows an ActionIntroduceDialog for a BreatheAction with the given action name and flag on a
     * plain host. The HTML content has two paragraphs, so the text check can see how paragraphs
     * are joined.
     */
    private static ActionIntroduceDialogBinding introduce(String action, boolean convention) {
        ShadowChoreographer.setPaused(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActionIntroduceDialog dialog = ActionIntroduceDialog.newInstance(new BreatheAction(action,
                "箱式呼吸", "<p>吸气四秒</p><p>屏息四秒</p>", convention));
        dialog.init(host);
        dialog.show();
        idle(1);
        // A device shows the sheet's window; Robolectric leaves a dialog window app-invisible.
        ReflectionHelpers.callInstanceMethod(dialog.requireView().getRootView().getParent(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        idle(1);
        return DataBindingUtil.getBinding(dialog.requireView());
    }

    /**
     * Samples the private breathingScale once per second for up to 30 s and returns true at the
     * first change. It stops early once the view is no longer visible, so a hidden view returns
     * false without using up the 30 s.
     */
    private static boolean breathes(View view) throws Exception {
        float before = (float) field(view, "breathingScale");
        for (int second = 0; second < 30 && view.getVisibility() == View.VISIBLE; second++) {
            idle(1);
            if (before != (float) field(view, "breathingScale")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void breathingTechniqueShowsItsTextAndAnimation() throws Exception {
        // With the flag true, the squares technique must render its paragraphs separated by a
        // blank line, animate its own view and hide the Lottie view.
        ActionIntroduceDialogBinding b = introduce("squares", true);
        assertEquals("箱式呼吸", b.tvDetailTitle.getText().toString());
        assertTrue(b.tvDetailContent.getText().toString().contains("吸气四秒\n\n屏息四秒"));
        assertTrue(breathes(b.breathingSquaresView));
        assertEquals(View.GONE, b.lottie.getVisibility());
    }

    @Test
    public void eachTechniqueRunsItsOwnAnimation() throws Exception {
        // Flower and petals each animate their own view; with the flag false, the squares view is
        // hidden and a Lottie animation plays instead.
        assertTrue(breathes(introduce("flower", true).breathingFlowerView));
        assertTrue(breathes(introduce("petals", true).breathingPetalsView));
        ActionIntroduceDialogBinding other = introduce("squares", false);
        AppTestSupport.waitFor("the Lottie animation", () -> other.lottie.isAnimating());
        assertEquals(View.GONE, other.breathingSquaresView.getVisibility());
    }

    @Test
    public void petalsTurnOnAcrossCyclesAndStopOnceDetached() throws Exception {
        // Runs 14 s before sampling so the 22 s comparison falls within running cycles; the
        // difference is taken modulo 360 with a 3° tolerance.
        View petals = introduce("petals", true).breathingPetalsView;
        idle(14);
        float before = (float) field(petals, "hexagonRotation");
        idle(22);
        // A 22 s cycle with the dialog's settings turns the hexagon 1120°, 40° past whole turns.
        assertEquals(40f, ((float) field(petals, "hexagonRotation") - before + 360f) % 360f, 3f);
        ((ViewGroup) petals.getParent()).removeView(petals);
        // After the view is removed from its parent, overallRotation must stay exactly the same
        // over two more seconds.
        float turned = (float) field(petals, "overallRotation");
        idle(2);
        assertEquals(turned, (float) field(petals, "overallRotation"), 0f);
    }

    private static ActivityBreatheResultBinding result(Intent intent, int[] updates) {
        // Registers the counter on "user_update" before the screen is built, so a message sent
        // during setup is still counted; each message adds one to updates[0].
        Messenger.getDefault().register(updates, "user_update", () -> updates[0]++);
        BreatheResultActivity screen = Robolectric.buildActivity(BreatheResultActivity.class, intent).setup().get();
        return DataBindingUtil.findBinding(screen.findViewById(R.id.feelOK));
    }

    private static int activeDays() {
        // Counts the dates the server returns as active for the current month.
        LocalDate today = LocalDate.now();
        return HttpWrapper.getActiveData("month", today.getYear(), today.getMonthValue()).blockingFirst().getDate().size();
    }

    @Test
    public void breathingResultIsRecordedAndClosesOnComplete() {
        // An int of 240 under the bundle key must be shown as the time, sent once as a user update
        // and counted as one active day. Choosing the ok feeling swaps both drawables, and
        // complete finishes the screen.
        int[] updates = {0};
        ActivityBreatheResultBinding b = result(new Intent(RuntimeEnvironment.getApplication(), BreatheResultActivity.class)
                .putExtra(BaseViewModel.ParameterField.BUNDLE, 240), updates);
        assertEquals("240", b.tvTime.getText().toString());
        AppTestSupport.waitFor("the record", () -> updates[0] == 1);
        assertEquals(1, activeDays());
        b.feelOK.performClick();
        assertEquals(R.drawable.ic_feel_ok_on, shadowOf(b.feelOK.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_feel_hard_off, shadowOf(b.feelHard.getDrawable()).getCreatedFromResId());
        b.btComplete.performClick();
        assertTrue(((Activity) b.getRoot().getContext()).isFinishing());
    }

    @Test
    public void aResultWithoutATimeIsNotRecorded() {
        // Without the bundle extra the time reads 0; after two seconds no update has been sent and
        // no active day is recorded.
        int[] updates = {0};
        ActivityBreatheResultBinding b = result(new Intent(RuntimeEnvironment.getApplication(), BreatheResultActivity.class)
                .putExtra("other", 1), updates);
        idle(2);
        assertEquals("0", b.tvTime.getText().toString());
        assertEquals(0, updates[0]);
        assertEquals(0, activeDays());
    }
}
