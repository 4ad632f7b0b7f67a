/*
 * Robolectric tests of the music library: the Music tab and a category's paged songs, the player
 * screen with lyrics, seeking and playlist, favourites stored on the stub server, the mini player
 * shared across screens, and the play-mode and preparation rules of AppMusicManager and
 * MediaPlayerManager. setUp and tearDown both replace the AppMusicManager singleton and release
 * the shared MediaPlayerManager, so no playlist or playback carries over between tests. Screens
 * open through open(), rows are found after a forced measure and layout, and waits go through
 * waitFrames so that the paused Choreographer still advances. main and detailsScreen are filled by
 * the helpers that open them and then read by the mini player test.
 */
package ai.fw.oneiromancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.MusicInfo;
import ai.fw.libcoremodel.manage.MediaPlayerManager;
import ai.fw.libcoremodel.manage.SystemStateJudge;
import ai.fw.libcoremodel.utils.TimeFormatUtils;
import ai.fw.libcoremodel.widget.LyricView;
import ai.fw.oneiromancy.databinding.ActivityMusicDetailsBinding;
import ai.fw.oneiromancy.databinding.ActivityMusicPlayBinding;
import ai.fw.oneiromancy.databinding.FragmentMusicBinding;
import ai.fw.oneiromancy.databinding.FragmentRestBinding;
import ai.fw.oneiromancy.databinding.MusicListDialogBinding;
import ai.fw.oneiromancy.ui.MainActivity;
import ai.fw.oneiromancy.ui.activity.music.MusicDetailsActivity;
import ai.fw.oneiromancy.ui.activity.music.MusicListAdapter;
import ai.fw.oneiromancy.ui.activity.music.play.MusicPlayActivity;
import ai.fw.oneiromancy.ui.music.AppMusicManager;
import ai.fw.oneiromancy.ui.music.FloatingMiniPlayer;
import ai.fw.oneiromancy.ui.music.ThemeColorHelper;
import ai.fw.stubserver.StubServer;

/**
 * J22: Music tab, a category's songs, the player and its playlist, favourites, the mini player.
 * With the Choreographer paused, frames (bindings, animations) and the audio clock move only by idle.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicLibraryTest {

    /**
     * Controllers opened by the test; tearDown pauses, stops and destroys each one so their
     * listeners are detached before the player is released.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * AppMusicManager built fresh for this test; its playlist and current index are what the
     * player screens show.
     */
    private AppMusicManager music;
    /**
     * Set by musicTab(); the mini player test reads its bar and switches its bottom tabs.
     */
    private MainActivity main;
    /**
     * Set by openCategory(), so the mini player test can check that the bar on this screen follows
     * the one on main.
     */
    private MusicDetailsActivity detailsScreen;

    @Before
    public void setUp() {
        ShadowChoreographer.setPaused(true);
        AppTestSupport.startServer();
        // Drops any login left by an earlier test before signing in again.
        SystemStateJudge.exitLogin();
        AppTestSupport.signIn("13800001212", true);
        music = freshMusicManager();
        // Releasing the shared player first means no audio from an earlier test is still playing
        // or prepared.
        MediaPlayerManager.getInstance(getApplication()).release();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // The singleton is replaced again and the listener set by the preparation test is cleared
        // before release, so it does not record events after the test.
        freshMusicManager();
        MediaPlayerManager.getInstance(getApplication()).setListener(null);
        MediaPlayerManager.getInstance(getApplication()).release();
        StubServer.stop();
    }

    /** Not clearPlaylist: a LiveData post pending at a test's end is lost, and it never posts again. */
    private static AppMusicManager freshMusicManager() {
        try {
            // Clearing the private static field makes the next getInstance build a new manager
            // instead of returning the old one.
            Field instance = AppMusicManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return AppMusicManager.getInstance(getApplication());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        // With the Choreographer paused, the first frame's bindings only run when the looper is
        // idled.
        idle(20);
        return controller.get();
    }

    /**
     * The lambda stores each polled intent in the array, so the intent that ended the wait is the
     * one checked and returned.
     */
    private static Intent nextStarted(Class<?> type) {
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor(type.getSimpleName(), () -> (next[0] = shadowOf(
                getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static View row(RecyclerView list, int position) {
        // A 1080×20000 exact pass lays out the list, so the holder at that position exists; a row
        // that is not laid out would give null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static <B extends ViewDataBinding> B binding(Activity activity) {
        // The binding is looked up on the first child of the content view, where the layout's root
        // sits.
        return (B) DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** MainActivity on the Music tab, with the categories loaded. */
    private FragmentMusicBinding musicTab() {
        main = open(MainActivity.class, new Intent());
        // The fragment is found under the tag "music", and the wait requires all 4 categories to
        // be loaded.
        main.findViewById(R.id.navigation_music).performClick();
        FragmentMusicBinding tab = DataBindingUtil.findBinding(
                main.getSupportFragmentManager().findFragmentByTag("music").getView());
        AppTestSupport.waitFor("categories", () -> tab.rV.getAdapter().getItemCount() == 4);
        return tab;
    }

    /** The first category's page, opened from the Music tab, with its first page of songs. */
    private ActivityMusicDetailsBinding openCategory() {
        // Tapping the first category starts MusicDetailsActivity, which the test opens from the
        // recorded intent; the first page holds 10 songs.
        row(musicTab().rV, 0).performClick();
        detailsScreen = open(MusicDetailsActivity.class, nextStarted(MusicDetailsActivity.class));
        ActivityMusicDetailsBinding details = binding(detailsScreen);
        AppTestSupport.waitFor("the first page", () -> details.rvSongs.getAdapter().getItemCount() == 10);
        return details;
    }

    @Test
    public void browseCategoriesAndTheirSongs() {
        FragmentMusicBinding tab = musicTab();
        // The category grid is a staggered grid with 2 columns.
        assertEquals(2, ((StaggeredGridLayoutManager) tab.rV.getLayoutManager()).getSpanCount());
        View first = row(tab.rV, 0);
        assertEquals("助眠", text(first, R.id.tvTitle));
        assertEquals("深夜助眠歌单", text(first, R.id.tvSubTitle));

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) tab.rV.getParent();
        // setRefreshing(true) does not call the refresh listener, so the private mListener is
        // called directly, as a pull would.
        refresh.setRefreshing(true);
        MusicLibraryTest.<SwipeRefreshLayout.OnRefreshListener>field(SwipeRefreshLayout.class, refresh, "mListener").onRefresh();
        waitFrames("the refresh to end", () -> !refresh.isRefreshing());

        row(tab.rV, 0).performClick();
        ActivityMusicDetailsBinding details = binding(open(MusicDetailsActivity.class, nextStarted(MusicDetailsActivity.class)));
        assertEquals("助眠", details.toolbarTitle.getText().toString());
        assertEquals("深夜助眠歌单", details.tvTitle.getText().toString());
        assertEquals("轻柔的旋律陪你慢慢入睡。", details.tvDescription.getText().toString());
        // The app bar colour is the theme colour for the category's string "1".
        assertEquals(ThemeColorHelper.getThemeColorByString("1"),
                ((ColorDrawable) details.appBar.getBackground()).getColor());
        AppTestSupport.waitFor("the first page", () -> details.rvSongs.getAdapter().getItemCount() == 10);
        View song = row(details.rvSongs, 0);
        assertEquals("月光摇篮", text(song, R.id.tv_name));
        assertEquals("晚安乐队", text(song, R.id.tv_user));
        assertEquals(View.GONE, song.findViewById(R.id.iv_playing).getVisibility());

        // The second page adds 2 songs, making 12, and the count text reads "12首 · 小于1小时".
        details.refreshLayout.autoLoadMore();
        waitFrames("the second page", () -> details.rvSongs.getAdapter().getItemCount() == 12);
        assertEquals("12首 · 小于1小时", details.getViewModel().songCountText.get());
        // A page shorter than 10 ends paging, so a further autoLoadMore does not start.
        assertFalse("a short page ends paging", details.refreshLayout.autoLoadMore());
    }

    /** Registers the songs' audio, taps one and opens the player it starts. */
    private ActivityMusicPlayBinding play(ActivityMusicDetailsBinding details, int position) {
        // Each song's URL is given its own duration and no preparation delay, so any song the
        // player moves to can play.
        for (MusicInfo song : ((MusicListAdapter) details.rvSongs.getAdapter()).getData()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getMusic_url()),
                    new ShadowMediaPlayer.MediaInfo(song.getMusic_duration(), 0));
        }
        row(details.rvSongs, position).performClick();
        ActivityMusicPlayBinding player = binding(open(MusicPlayActivity.class, nextStarted(MusicPlayActivity.class)));
        // Playback starts from the row tap, and the player screen only shows it after frames have
        // run.
        waitFrames("playback", () -> MediaPlayerManager.getInstance(getApplication()).isPlaying());
        return player;
    }

    /** Waits for the server while the frames run (data binding and animations draw on frames). */
    private static void waitFrames(String what, BooleanSupplier condition) {
        // Each poll first runs 20 ms of frames, because data binding and animations only draw on
        // frames.
        AppTestSupport.waitFor(what, () -> {
            idle(20);
            return condition.getAsBoolean();
        });
    }

    private static void idle(long millis) {
        // idleFor moves the main looper's clock forward and runs what falls due, which also drives
        // the shadow player's progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A private field, where no getter shows what the user sees. */
    @SuppressWarnings("unchecked")
    private static <T> T field(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static int resId(ImageView view) {
        // Which icon is shown is read from the resource the drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playASongWithItsPlaylist() {
        ActivityMusicDetailsBinding details = openCategory();
        // Position 1 is the second song; its lyrics start with the title and keep no "[" markers.
        ActivityMusicPlayBinding player = play(details, 1);
        assertEquals("云端小憩", player.tvSongName.getText().toString());
        assertEquals("云朵工作室", player.tvArtistName.getText().toString());
        assertEquals("助眠/安眠", player.tvArtistKeyWord.getText().toString());
        assertEquals(TimeFormatUtils.formatTime(music.getCurrentMusic().getMusic_duration()), player.tvTotalTime.getText().toString());
        List<String> lines = field(LyricView.class, player.lyricView, "lyrics");
        assertEquals("云端小憩", lines.get(0));
        assertFalse(String.join("", lines).contains("["));
        assertEquals(R.drawable.ic_music_pause, resId(player.ivPlayPause));
        // The playing mark shows on that row of the category list as well.
        assertEquals(View.VISIBLE, row(details.rvSongs, 1).findViewById(R.id.iv_playing).getVisibility());

        // A tap on the middle container shows the lyrics, and a tap at the lyric view's vertical
        // centre, down then up 50 ms later, hides them again.
        player.flMiddleContainer.performClick();
        idle(20);
        assertEquals(View.VISIBLE, player.lyricView.getVisibility());
        float middle = player.lyricView.getHeight() / 2f;
        player.lyricView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, middle, 0));
        player.lyricView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, middle, 0));
        idle(20);
        assertEquals(View.GONE, player.lyricView.getVisibility());

        // Each tap toggles pause and play, and the icon follows.
        player.ivPlayPause.performClick();
        idle(20);
        assertFalse(MediaPlayerManager.getInstance(getApplication()).isPlaying());
        assertEquals(R.drawable.ic_music_play, resId(player.ivPlayPause));
        player.ivPlayPause.performClick();
        idle(20);
        assertTrue(MediaPlayerManager.getInstance(getApplication()).isPlaying());

        // The seek listener is called directly: start, change to 10000 ms from the user, stop. The
        // time shows "00:10", and after another 1100 ms it shows "00:11".
        SeekBar.OnSeekBarChangeListener seek = shadowOf(player.seekBar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(player.seekBar);
        seek.onProgressChanged(player.seekBar, 10_000, true);
        seek.onStopTrackingTouch(player.seekBar);
        idle(20);
        assertEquals("00:10", player.tvCurrentTime.getText().toString());
        idle(1_100);
        assertEquals("00:11", player.tvCurrentTime.getText().toString());

        // Next moves from index 1 to the third song, and two previous taps 600 ms apart land back
        // on index 0.
        player.ivNext.performClick();
        idle(20);
        assertEquals("星河入梦", player.tvSongName.getText().toString());
        idle(600);
        player.ivPrevious.performClick();
        idle(600);
        player.ivPrevious.performClick();
        idle(20);
        assertEquals("月光摇篮", player.tvSongName.getText().toString());
        assertEquals(0, music.getCurrentIndex());

        player.ivPlaylist.performClick();
        idle(20);
        FragmentManager fragments = ((MusicPlayActivity) player.getRoot().getContext()).getSupportFragmentManager();
        // The playlist dialog holds the 10 songs of the first page; tapping row 3 plays that song
        // and closes the dialog.
        MusicListDialogBinding list = DataBindingUtil.findBinding(fragments.findFragmentByTag("MusicPlayListDialog").getView());
        assertEquals(10, list.rvPlaylist.getAdapter().getItemCount());
        row(list.rvPlaylist, 3).performClick();
        idle(20);
        assertEquals("晚安絮语", player.tvSongName.getText().toString());
        assertNull(fragments.findFragmentByTag("MusicPlayListDialog"));
        // The playing mark in the category list moves from row 1 to row 3.
        assertEquals(View.VISIBLE, row(details.rvSongs, 3).findViewById(R.id.iv_playing).getVisibility());
        assertEquals(View.GONE, row(details.rvSongs, 1).findViewById(R.id.iv_playing).getVisibility());
    }

    private static boolean starredOnServer(int index) {
        // Reads page 1 (size 10) of category 1 straight from the server and returns whether the
        // song at that index is starred.
        return HttpWrapper.getCategoryMusicList(1, 1, 10).blockingFirst().getDetail().getList().get(index).isIs_start();
    }

    @Test
    public void favouriteASong() {
        // The star icon changes at once, and the server catches up asynchronously, hence the wait.
        ActivityMusicPlayBinding player = play(openCategory(), 2);
        assertEquals(R.drawable.ic_music_favorite_normal, resId(player.ivFavorite));
        player.ivFavorite.performClick();
        idle(20);
        assertEquals(R.drawable.ic_music_favorite_selected, resId(player.ivFavorite));
        AppTestSupport.waitFor("the star on the server", () -> starredOnServer(2));

        // A fresh category page and player show the stored star, and a second tap removes it on
        // the server.
        ActivityMusicPlayBinding again = play(openCategory(), 2);
        assertEquals(R.drawable.ic_music_favorite_selected, resId(again.ivFavorite));
        again.ivFavorite.performClick();
        idle(20);
        assertEquals(R.drawable.ic_music_favorite_normal, resId(again.ivFavorite));
        AppTestSupport.waitFor("the star removed", () -> !starredOnServer(2));
    }

    private static View miniPlayer(Activity activity) {
        // The mini player is found by its tag under the content view, so each screen has its own
        // bar.
        return activity.findViewById(android.R.id.content).findViewWithTag("global_mini_player");
    }

    private static void touch(View view, int action, float x, float y, long at) {
        // Every event shares down time 0, and at sets the event time, so the gaps between calls
        // decide tap or drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, at, action, x, y, 0));
    }

    @Test
    public void miniPlayerFollowsTheSongAndOtherPlayersHideIt() {
        ActivityMusicDetailsBinding details = openCategory();
        View bar = miniPlayer(main);
        assertEquals(View.GONE, bar.getVisibility());
        // The bar stays hidden until a song plays, then shows on both main and the category page;
        // its play indicator follows pause.
        ActivityMusicPlayBinding player = play(details, 0);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, miniPlayer(detailsScreen).getVisibility());
        assertEquals(View.VISIBLE, bar.findViewById(R.id.play_indicator).getVisibility());
        player.ivPlayPause.performClick();
        idle(20);
        assertEquals(View.GONE, bar.findViewById(R.id.play_indicator).getVisibility());

        // Dragging 105 px left moves the bar with the finger; after release and 400 ms it settles
        // at dp2px(16), and a drag starts no activity.
        float startX = bar.getX();
        touch(bar, MotionEvent.ACTION_DOWN, startX + 5, 300, 0);
        touch(bar, MotionEvent.ACTION_MOVE, startX - 100, 250, 20);
        assertTrue(bar.getX() < startX);
        touch(bar, MotionEvent.ACTION_UP, startX - 100, 250, 40);
        idle(400);
        assertEquals(SizeUtils.dp2px(16), bar.getX(), 0.5f);
        assertNull(shadowOf(getApplication()).getNextStartedActivity());

        // A short tap at x 30 opens the player with is_playing false, since the song was paused.
        touch(bar, MotionEvent.ACTION_DOWN, 30, 250, 100);
        touch(bar, MotionEvent.ACTION_UP, 30, 250, 150);
        assertFalse(nextStarted(MusicPlayActivity.class).getBooleanExtra("is_playing", true));

        // Played again, a drag near the end plays the song on; once it ends nothing shows playing, and a resume does not restart it.
        player.ivPlayPause.performClick();
        SeekBar.OnSeekBarChangeListener seek = shadowOf(player.seekBar).getOnSeekBarChangeListener();
        seek.onStartTrackingTouch(player.seekBar);
        seek.onProgressChanged(player.seekBar, music.getCurrentMusic().getMusic_duration() - 500, true);
        seek.onStopTrackingTouch(player.seekBar);
        idle(20);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.play_indicator).getVisibility());
        idle(1_000);
        assertEquals(View.GONE, bar.findViewById(R.id.play_indicator).getVisibility());
        // Pausing and resuming the last opened screen must not restart the finished song.
        opened.get(opened.size() - 1).pause().resume();
        idle(20);
        assertFalse(MediaPlayerManager.getInstance(getApplication()).isPlaying());
        assertEquals(View.GONE, bar.findViewById(R.id.play_indicator).getVisibility());

        main.findViewById(R.id.navigation_rest).performClick();
        FragmentRestBinding rest = DataBindingUtil.findBinding(
                main.getSupportFragmentManager().findFragmentByTag("rest").getView());
        AppTestSupport.waitFor("relax music", () -> rest.imRV.getAdapter().getItemCount() > 0);
        // Playing from the rest tab's relax list hides every mini player and empties the shared
        // playlist.
        row(rest.imRV, 0).findViewById(R.id.layout_play).performClick();
        idle(20);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, miniPlayer(detailsScreen).getVisibility());
        assertEquals(0, music.getPlaylistSize());
    }

    @Test
    public void loadMoreAfterAFailureAsksForTheSamePageAgain() {
        // The category is fetched while the server runs; the screen then opens with the server
        // stopped, so its first page fails.
        Intent intent = new Intent(getApplication(), MusicDetailsActivity.class)
                .putExtra("music_category", HttpWrapper.getMusicCategory().blockingFirst().getDetail().getList().get(0));
        StubServer.stop();
        ActivityMusicDetailsBinding details = binding(open(MusicDetailsActivity.class, intent));
        // Waits one second of wall time while frames run, so the failed request ends before the
        // server restarts.
        long failedBy = System.currentTimeMillis() + 1_000;
        waitFrames("the failed first page", () -> System.currentTimeMillis() > failedBy);
        AppTestSupport.startServer();
        AppTestSupport.signIn("13800001212", true);
        // Load more after the failure asks for the first page again and ends with 10 songs and the
        // layout idle.
        details.refreshLayout.autoLoadMore();
        waitFrames("the first page", () -> details.rvSongs.getAdapter().getItemCount() == 10
                && details.refreshLayout.getState() == RefreshState.None);
        StubServer.stop();
        // A failed second page leaves 10 songs, and the next load more asks for that same page,
        // giving 12.
        details.refreshLayout.autoLoadMore();
        waitFrames("the failed load to end", () -> details.refreshLayout.getState() == RefreshState.None);
        AppTestSupport.startServer();
        AppTestSupport.signIn("13800001212", true);
        details.refreshLayout.autoLoadMore();
        waitFrames("the second page", () -> details.rvSongs.getAdapter().getItemCount() == 12);
    }

    @Test
    public void nextAndPreviousFollowThePlayModeAndTheIndexKeepsItsSong() {
        // Works on the manager directly with 3 songs and no screen.
        List<MusicInfo> songs = HttpWrapper.getCategoryMusicList(1, 1, 10).blockingFirst().getDetail().getList().subList(0, 3);
        music.setPlaylist(songs);
        music.setCurrentIndex(2);
        // In the mode a fresh manager starts in, next from index 2 wraps to song 0, and previous
        // from 0 wraps back to 2.
        assertEquals(songs.get(0), music.playNext());
        assertEquals(songs.get(2), music.playPrevious());
        music.setPlayMode(AppMusicManager.PlayMode.SEQUENTIAL);
        // SEQUENTIAL gives null past the last song and leaves the index at 2, while SINGLE_LOOP
        // returns the same song.
        assertNull(music.playNext());
        assertEquals(2, music.getCurrentIndex());
        music.setPlayMode(AppMusicManager.PlayMode.SINGLE_LOOP);
        assertEquals(songs.get(2), music.playNext());

        music.setPlayMode(AppMusicManager.PlayMode.LIST_LOOP);
        music.setCurrentIndex(1);
        // An index outside the 3-song list is ignored, so the index stays 1.
        music.setCurrentIndex(7);
        assertEquals(1, music.getCurrentIndex());
        // Removing a song before the current one keeps the same song current, because the index
        // shifts down with it.
        music.removeFromPlaylist(0);
        assertEquals(songs.get(1), music.getCurrentMusic());
        music.removeFromPlaylist(0);
        assertEquals(songs.get(2), music.getCurrentMusic());
        // songName is posted, so it only changes after the looper runs.
        idle(20);
        assertEquals(songs.get(2).getMusic_name(), music.songName.getValue());
        music.clearPlaylist();
        idle(20);
        // Clearing leaves no current song and an empty name.
        assertNull(music.getCurrentMusic());
        assertEquals("", music.songName.getValue());
        music.setPlaylist(songs);
        music.setCurrentIndex(1);
        // Removing the current song at index 1 makes the song that moves up into index 1 the
        // current one.
        music.removeFromPlaylist(1);
        assertEquals("the song moved up plays next", songs.get(2), music.getCurrentMusic());
    }

    @Test
    public void theFloatingBarOpensThePlayerOnATapAndShowsAgainDuringItsFadeOut() {
        // The bar is built on a plain FragmentActivity; a down and an up 50 ms apart at the same
        // point count as a tap and start the player.
        FloatingMiniPlayer floating = new FloatingMiniPlayer(open(FragmentActivity.class, new Intent()));
        touch(floating, MotionEvent.ACTION_DOWN, 30, 30, 0);
        touch(floating, MotionEvent.ACTION_UP, 30, 30, 50);
        nextStarted(MusicPlayActivity.class);

        // show() 100 ms into hide()'s fade-out leaves the bar visible at full alpha once the
        // animation time has passed.
        floating.hide();
        idle(100);
        floating.show();
        idle(400);
        assertEquals(View.VISIBLE, floating.getVisibility());
        assertEquals(1f, floating.getAlpha(), 0f);
    }

    @Test
    public void thePlayerSeeksOnlyWhenPreparedAndKeepsAPauseMadeWhilePreparing() {
        String url = "http://127.0.0.1:8765/media/audio/test.wav";
        // Registers 20000 ms of audio with a 500 ms preparation delay, so the player is still
        // preparing right after play().
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(20_000, 500));
        MediaPlayerManager player = MediaPlayerManager.getInstance(getApplication());
        List<String> events = new ArrayList<>();
        int[] position = new int[1];
        player.setListener(new MediaPlayerManager.Listener() {
            @Override public void onPaused() { events.add("paused"); }
            @Override public void onProgress(int at, int duration) { position[0] = at; }
            @Override public void onCompletion() { events.add("done"); }
            @Override public void onError(int what, int extra) { events.add("error"); }
        });
        player.play(url);
        // The seek and pause happen while preparing: the seek is dropped, and the pause holds
        // after preparation ends.
        player.seekTo(5_000);
        player.pause();
        idle(600);
        assertFalse(player.isPlaying());
        player.resume();
        idle(1_000);
        assertTrue(player.isPlaying());
        // After resume the position starts near 0, which shows that the early seek to 5000 ms was
        // ignored.
        assertTrue("the early seek was ignored", position[0] <= 1_000);
        player.seekTo(15_000);
        idle(1_000);
        assertTrue(position[0] >= 15_000);
        // From 15000 ms, 5000 ms more reaches the end, which reports completion and stops playing;
        // resume then plays again.
        idle(5_000);
        assertFalse(player.isPlaying());
        player.resume();
        assertTrue(player.isPlaying());
        // A URL with no registered MediaInfo fails, so the events arrive in the order paused,
        // done, error.
        player.play("http://127.0.0.1:8765/media/audio/missing.wav");
        assertEquals(Arrays.asList("paused", "done", "error"), events);
    }
}
