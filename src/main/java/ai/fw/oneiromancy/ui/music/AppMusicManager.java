/*
 * Keeps one shared playlist, current index and play mode, and attaches a draggable floating mini
 * player bar to an activity's content frame. Navigation methods such as setCurrentIndex, playNext,
 * playPrevious and removeFromPlaylist change the index, post the song name, cover and index to
 * MutableLiveData through updateCurrentMusicInfo, then call the registered listeners. The bar
 * added by registerPlaybackBar observes that LiveData with the activity as lifecycle owner: the
 * name controls visibility, the cover is loaded with Glide, and the playing flag drives a slow
 * spin of the album view. Values go out through postValue, so observers see them later on the main
 * thread while listeners are called at once.
 */
package ai.fw.oneiromancy.ui.music;

import ai.fw.libcoremodel.entity.MusicInfo;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.music.play.MusicPlayActivity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AppMusicManager {

    // 固定的 TAG，保证包裹容器唯一
    private static final String TAG_MINI_PLAYER = "global_mini_player";
    /**
     * Created lazily by getInstance on the first call and then returned on every later call.
     */
    private static AppMusicManager instance;
    // ================== 核心数据绑定 (MutableLiveData) ==================
    public MutableLiveData<Boolean> isPlaying = new MutableLiveData<>(false);
    /**
     * These three are observed by every registered mini bar; an empty name hides the bar.
     */
    public MutableLiveData<String> songName = new MutableLiveData<>("");
    public MutableLiveData<String> coverUrl = new MutableLiveData<>("");
    /**
     * Mirrors currentIndexValue for observers; the value arrives through postValue, so code that
     * needs the index at once reads currentIndexValue instead.
     */
    public MutableLiveData<Integer> currentIndex = new MutableLiveData<>(-1);
    /**
     * 当前播放列表
     */
    private List<MusicInfo> playlist = new ArrayList<>();
    /**
     * 当前播放索引
     */
    private int currentIndexValue = -1;
    /**
     * 播放模式
     */
    private PlayMode playMode = PlayMode.LIST_LOOP;

    /**
     * 播放状态监听器列表
     */
    private List<OnPlayStateChangeListener> listeners = new ArrayList<>();

    private AppMusicManager() {
    }

    /**
     * Each bar gets its own rotation animator and observers; the observers are tied to the
     * activity's lifecycle, and the activity must implement LifecycleOwner or the casts below
     * throw ClassCastException.
     */
    private void bindView(View view, Activity activity, int bottomPaddingPx) {
        // 寻找视图组件
        ImageView ivCover = view.findViewById(R.id.iv_mini_cover);
        FrameLayout albumContainer = view.findViewById(R.id.album_container);
        View playIndicator = view.findViewById(R.id.play_indicator);

        // 初始化唱片旋转动画
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(albumContainer, "rotation", 0f, 360f);
        rotationAnimator.setDuration(20000); // 20秒转一圈
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setInterpolator(new LinearInterpolator());

        // 设置拖动监听
        setupDragListener(view, activity);

        // 观察歌名变化：控制显隐
        songName.observe((LifecycleOwner) activity, name -> {
            // An empty name or the literal 未在播放 text hides the bar; a running spin is cancelled
            // and reset to 0 degrees so the next showing starts upright.
            if (TextUtils.isEmpty(name) || "未在播放".equals(name)) {
                view.setVisibility(View.GONE);
                if (rotationAnimator.isRunning()) {
                    rotationAnimator.cancel();
                    albumContainer.setRotation(0);
                }
            } else {
                // The fade-in runs only on the GONE to VISIBLE change, so a new name for a bar
                // already showing does not make it flash.
                if (view.getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                    view.setAlpha(0f);
                    view.animate().alpha(1f).setDuration(300).start();
                }
            }
        });

        // 观察封面变化：使用 Glide 加载
        coverUrl.observe((LifecycleOwner) activity, url ->
                Glide.with(ivCover.getContext()).load(url).into(ivCover)
        );

        // 观察播放状态变化：控制旋转动画
        isPlaying.observe((LifecycleOwner) activity, playing -> {
            // Boolean.TRUE.equals treats a null value as not playing. A paused animator resumes
            // from its kept angle; only one never started, or cancelled, starts again from 0.
            if (Boolean.TRUE.equals(playing)) {
                if (rotationAnimator.isPaused()) {
                    rotationAnimator.resume();
                } else if (!rotationAnimator.isRunning()) {
                    rotationAnimator.start();
                }
                if (playIndicator != null) playIndicator.setVisibility(View.VISIBLE);
            } else {
                // pause rather than cancel keeps the current angle, so playback resuming continues
                // the spin smoothly.
                if (rotationAnimator.isRunning()) {
                    rotationAnimator.pause();
                }
                if (playIndicator != null) playIndicator.setVisibility(View.GONE);
            }
        });

        // 点击跳转到播放详情页
        view.setOnClickListener(v -> {
            Intent intent = new Intent(activity, MusicPlayActivity.class);
            // Reads the flag's current value, which can lag behind a postValue still pending.
            intent.putExtra("is_playing", Boolean.TRUE.equals(isPlaying.getValue()));
            activity.startActivity(intent);
        });
    }

    public static AppMusicManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppMusicManager();
        }
        return instance;
    }

    public enum PlayMode {
        LIST_LOOP,    // 列表循环
        SINGLE_LOOP,  // 单曲循环
        RANDOM,       // 随机播放
        SEQUENTIAL    // 顺序播放
    }

    // ================= 监听器接口 =================
    public interface OnPlayStateChangeListener {
        default void onCurrentMusicChanged(MusicInfo music, int position) {
        }

        default void onPlayModeChanged(PlayMode mode) {
        }

        default void onPlaylistChanged(List<MusicInfo> playlist) {
        }
    }

    /**
     * 通知监听者：当前播放音乐已更改
     */
    private void notifyCurrentMusicChanged() {
        MusicInfo currentMusic = getCurrentMusic();
        for (OnPlayStateChangeListener listener : listeners) {
            listener.onCurrentMusicChanged(currentMusic, currentIndexValue);
        }
    }

    /**
     * 通知监听者：播放模式已更改
     */
    private void notifyPlayModeChanged() {
        for (OnPlayStateChangeListener listener : listeners) {
            listener.onPlayModeChanged(playMode);
        }
    }

    /**
     * 通知监听者：播放列表已更改
     */
    private void notifyPlaylistChanged() {
        for (OnPlayStateChangeListener listener : listeners) {
            listener.onPlaylistChanged(playlist);
        }
    }

    /**
     * Drag state lives in one-element arrays because the lambda may only capture effectively final
     * locals; each bar has its own set.
     */
    private void setupDragListener(View view, Activity activity) {
        // 按下时的触点坐标和视图位置
        final float[] downX = {0};
        final float[] downY = {0};
        final float[] startX = {0};
        final float[] startY = {0};
        final boolean[] isDragging = {false};
        final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();

        view.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX[0] = event.getRawX();
                    downY[0] = event.getRawY();
                    startX[0] = v.getX();
                    startY[0] = v.getY();
                    isDragging[0] = false;
                    return true;

                case MotionEvent.ACTION_MOVE:
                    float moveX = event.getRawX() - downX[0];
                    float moveY = event.getRawY() - downY[0];

                    // A tap becomes a drag only once either axis moves past the system touch slop;
                    // for example with a slop of 8 px, a 5 px jitter stays a tap.
                    if (!isDragging[0] && (Math.abs(moveX) > touchSlop || Math.abs(moveY) > touchSlop)) {
                        isDragging[0] = true;
                    }

                    if (isDragging[0]) {
                        float newX = startX[0] + moveX;
                        float newY = startY[0] + moveY;

                        // 获取屏幕尺寸
                        android.view.Display display = activity.getWindowManager().getDefaultDisplay();
                        android.graphics.Point point = new android.graphics.Point();
                        display.getSize(point);
                        int screenWidth = point.x;
                        int screenHeight = point.y;
                        int margin = SizeUtils.dp2px(16);

                        // 边界限制
                        newX = Math.max(margin, Math.min(newX, screenWidth - v.getWidth() - margin));
                        newY = Math.max(margin, Math.min(newY, screenHeight - v.getHeight() - margin));

                        v.setX(newX);
                        v.setY(newY);
                    }
                    return true;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isDragging[0]) {
                        // 吸附到最近的边缘
                        snapToEdge(v, activity);
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The touch listener consumes every event, so the click listener set in
                        // bindView fires only through this call; a cancelled touch is no tap.
                        v.performClick();
                    }
                    isDragging[0] = false;
                    return true;
            }
            return false;
        });
    }

    /**
     * 吸附到边缘
     */
    private void snapToEdge(View view, Activity activity) {
        // Only x is animated; y stays where the drag left it. Example: screen 1080 px, bar 200 px,
        // margin 48 px, x 600 is past the midpoint 540, so it snaps to 1080 - 200 - 48 = 832.
        android.view.Display display = activity.getWindowManager().getDefaultDisplay();
        android.graphics.Point point = new android.graphics.Point();
        display.getSize(point);
        int screenWidth = point.x;
        float x = view.getX();

        int margin = SizeUtils.dp2px(16);
        float targetX = (x < screenWidth / 2f) ? margin : screenWidth - view.getWidth() - margin;

        view.animate().x(targetX).setDuration(200).start();
    }

    /**
     * Replaces all padding of the content's first child, so any left, top or right padding it had
     * becomes 0.
     */
    private void updateContentPadding(Activity activity, int bottom) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            child.setPadding(0, 0, 0, bottom);
        }
    }

    /**
     * A null current track posts empty name and cover, which hides every observing bar.
     */
    private void updateCurrentMusicInfo() {
        MusicInfo currentMusic = getCurrentMusic();
        if (currentMusic != null) {
            coverUrl.postValue(currentMusic.getCover_img());
            songName.postValue(currentMusic.getMusic_name());
        } else {
            songName.postValue("");
            coverUrl.postValue("");
        }
    }

    /**
     * 注册迷你播放条（全局入口）
     *
     * @param initialBottomPx 期望的底部悬浮高度（像素）
     */
    public void registerPlaybackBar(Activity activity, int initialBottomPx) {
        // 1. 排除详情页自身
        if (activity instanceof MusicPlayActivity) return;
        // Nothing is added when the activity has no content frame.
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        if (contentView == null) return;

        // 2. 防重：查找是否已存在该 TAG 的视图
        View existingBar = contentView.findViewWithTag(TAG_MINI_PLAYER);
        // The tag check makes repeated calls for the same activity add only one bar.
        if (existingBar != null) return; // 已经有了，不做任何事

        // 3. 如果没有，创建
        LayoutInflater inflater = LayoutInflater.from(activity);
        // 使用 inflate 并在此处打上 TAG
        View newView = inflater.inflate(R.layout.layout_global_mini_player, contentView, false);
        // The tag is set before adding so findViewWithTag in later register and unregister calls
        // finds this bar.
        newView.setTag(TAG_MINI_PLAYER);

        // 初始化隐藏，等待歌名数据回调后显示
        newView.setVisibility(View.GONE);

        // 4. 添加到根容器
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Gravity with a 16 dp right and 80 dp bottom margin puts the bar at the bottom right;
        // after a drag, setX and setY override that spot.
        lp.gravity = Gravity.BOTTOM | Gravity.END;
        lp.rightMargin = SizeUtils.dp2px(16);
        lp.bottomMargin = SizeUtils.dp2px(80);
        contentView.addView(newView, lp);

        // 5. 绑定视图交互
        bindView(newView, activity, initialBottomPx);
    }

    public void addOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        // Null and duplicate listeners are ignored; listeners are called in registration order on
        // the thread that made the change.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 添加音乐到播放列表
     *
     * @param music 音乐信息
     */
    public void addToPlaylist(MusicInfo music) {
        // contains uses MusicInfo's equals, so an entry equal to one already listed is skipped and
        // no change is announced.
        if (music != null && !playlist.contains(music)) {
            playlist.add(music);
            notifyPlaylistChanged();
        }
    }

    public void clearPlaylist() {
        // Resets the index to -1 and posts an empty name, which hides every bar, before telling
        // listeners.
        playlist.clear();
        currentIndexValue = -1;
        currentIndex.postValue(-1);

        // 更新基本信息
        songName.postValue("");
        coverUrl.postValue("");
        isPlaying.postValue(false);

        notifyPlaylistChanged();
    }

    public int getCurrentIndex() {
        return currentIndexValue;
    }

    public MusicInfo getCurrentMusic() {
        if (currentIndexValue >= 0 && currentIndexValue < playlist.size()) {
            return playlist.get(currentIndexValue);
        }
        return null;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public List<MusicInfo> getPlaylist() {
        // Returns a new list so callers cannot add to or remove from the internal one; the
        // MusicInfo objects themselves are shared.
        return new ArrayList<>(playlist);
    }

    public int getPlaylistSize() {
        return playlist.size();
    }

    /**
     * 判断是否有下一首
     *
     * @return 是否有下一首
     */
    public boolean hasNext() {
        // Only SEQUENTIAL can run out; for example with 3 tracks and index 2 it returns false.
        // Every other mode reports true for any non-empty list.
        if (playlist.isEmpty()) return false;

        switch (playMode) {
            case SEQUENTIAL:
                return currentIndexValue < playlist.size() - 1;
            case LIST_LOOP:
            case SINGLE_LOOP:
            case RANDOM:
                return true;
        }
        return false;
    }

    /**
     * 判断是否有上一首
     *
     * @return 是否有上一首
     */
    public boolean hasPrevious() {
        if (playlist.isEmpty()) return false;

        switch (playMode) {
            case SEQUENTIAL:
                return currentIndexValue > 0;
            case LIST_LOOP:
            case SINGLE_LOOP:
                return true;
            case RANDOM:
                return true; // 随机模式下总是可以上一首
        }
        return false;
    }

    public boolean isPlaylistEmpty() {
        return playlist.isEmpty();
    }

    /**
     * Only the flag changes; name, cover and index stay, so a bar stays visible with its spin
     * paused.
     */
    public void pausePlay() {
        isPlaying.postValue(false);
    }

    /**
     * Linear scan that selects the first entry with a matching id; an id not in the list changes
     * nothing.
     */
    public void playMusic(int musicId) {
        // 查找音乐在播放列表中的位置
        for (int i = 0; i < playlist.size(); i++) {
            MusicInfo music = playlist.get(i);
            if (music.getMusic_id() == musicId) {
                setCurrentIndex(i);
                break;
            }
        }
    }

    /**
     * 播放下一首
     *
     * @return 下一首音乐信息
     */
    public MusicInfo playNext() {
        // SINGLE_LOOP has no case, so the index stays as it is and the same track is posted and
        // announced again.
        if (playlist.isEmpty()) return null;

        switch (playMode) {
            case LIST_LOOP:
                // 列表循环：播放下一首，到列表末尾时回到第一首
                currentIndexValue = (currentIndexValue + 1) % playlist.size();
                break;
            case SEQUENTIAL:
                // 顺序播放：播放下一首，到列表末尾时停止
                if (currentIndexValue < playlist.size() - 1) {
                    currentIndexValue++;
                } else {
                    // At the last track it returns null without posting anything or calling
                    // listeners.
                    return null;
                }
                break;
            case RANDOM:
                // 随机播放：随机选择一首音乐
                currentIndexValue = (int) (Math.random() * playlist.size());
                break;
        }

        // 更新当前索引并触发回调
        currentIndex.postValue(currentIndexValue);
        updateCurrentMusicInfo();
        notifyCurrentMusicChanged();

        return getCurrentMusic();
    }

    /**
     * 播放上一首
     *
     * @return 上一首音乐信息
     */
    public MusicInfo playPrevious() {
        if (playlist.isEmpty()) return null;

        switch (playMode) {
            case LIST_LOOP:
                // 列表循环：播放上一首，到第一首时回到列表末尾
                currentIndexValue = (currentIndexValue - 1 + playlist.size()) % playlist.size();
                break;
            case SEQUENTIAL:
                // 顺序播放：播放上一首，到第一首时回到列表末尾
                currentIndexValue = (currentIndexValue - 1 + playlist.size()) % playlist.size();
                break;
            case RANDOM:
                // 随机播放：随机选择一首音乐
                currentIndexValue = (int) (Math.random() * playlist.size());
                break;
        }

        // 更新当前索引并触发回调
        currentIndex.postValue(currentIndexValue);
        updateCurrentMusicInfo();
        notifyCurrentMusicChanged();

        return getCurrentMusic();
    }

    public void removeFromPlaylist(int index) {
        if (index >= 0 && index < playlist.size()) {
            // Items after index shift down by one. Removing the current track hands off to
            // playNext from the slot before, so the track moved into it comes next; the new
            // current depends on the mode. If the list becomes empty, the index is kept and
            // getCurrentMusic's bounds check returns null.
            playlist.remove(index);

            // 调整当前索引
            if (index == currentIndexValue) {
                // 删除的是当前播放的音乐
                if (!playlist.isEmpty()) {
                    // 自动播放下一首
                    if (playMode != PlayMode.SINGLE_LOOP) currentIndexValue--;
                    // playNext posts the new track and notifies current-music listeners before the
                    // playlist change below is announced.
                    playNext();
                }
            } else if (index < currentIndexValue) {
                // 删除的音乐在当前音乐之前，需要调整索引
                currentIndexValue--;
                // Keeps the same track selected at its shifted slot; for example removing index 1
                // while at 3 moves current to 2. Name and cover are unchanged, so only the index
                // is posted.
                currentIndex.postValue(currentIndexValue);
            }

            notifyPlaylistChanged();
        }
    }

    public void removeOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void setCurrentIndex(int index) {
        // An out-of-range index is ignored without any post or callback.
        if (index >= 0 && index < playlist.size()) {
            currentIndexValue = index;
            currentIndex.postValue(currentIndexValue);

            // 更新当前音乐信息
            updateCurrentMusicInfo();

            // 触发当前音乐变化回调
            notifyCurrentMusicChanged();
        }
    }

    public void setPlayMode(PlayMode mode) {
        // Listeners are told even when the new mode equals the old one.
        this.playMode = mode;

        notifyPlayModeChanged();
    }

    /**
     * 设置播放列表
     *
     * @param playlist 播放列表
     */
    public void setPlaylist(List<MusicInfo> playlist) {
        // A null list is ignored. The current index and LiveData are left as they are, so
        // getCurrentMusic then reads whatever sits at that index in the new list, or null if it is
        // out of range.
        if (playlist != null) {
            this.playlist.clear();
            this.playlist.addAll(playlist);

            notifyPlaylistChanged();
        }
    }

    // 简化版播放控制
    public void startPlay() {
        isPlaying.postValue(true);
    }

    // 完整版播放控制（支持音乐信息）
    public void startPlayMusic(MusicInfo music) {
        // Changes only what the bars show; the playlist, index and listeners are not touched.
        if (music != null) {
            // 更新基本信息
            coverUrl.postValue(music.getCover_img());
            songName.postValue(music.getMusic_name());
            isPlaying.postValue(true);
        }
    }

    /**
     * 切换播放模式
     *
     * @return 切换后的播放模式
     */
    public PlayMode togglePlayMode() {
        // Cycles SEQUENTIAL to LIST_LOOP to SINGLE_LOOP to RANDOM and back to SEQUENTIAL.
        switch (playMode) {
            case SEQUENTIAL:
                playMode = PlayMode.LIST_LOOP;
                break;
            case LIST_LOOP:
                playMode = PlayMode.SINGLE_LOOP;
                break;
            case SINGLE_LOOP:
                playMode = PlayMode.RANDOM;
                break;
            case RANDOM:
                playMode = PlayMode.SEQUENTIAL;
                break;
        }

        notifyPlayModeChanged();
        return playMode;
    }

    /**
     * 彻底卸载迷你播放条
     */
    public void unregisterPlaybackBar(Activity activity) {
        if (activity == null) return;
        ViewGroup contentView = activity.findViewById(android.R.id.content);
        if (contentView == null) return;

        // 1. 查找迷你播放条
        View bar = contentView.findViewWithTag(TAG_MINI_PLAYER);

        // 2. 移除监听和视图
        if (bar != null) {
            // removeObservers drops every observer this activity has on these three LiveData, not
            // only the bar's.
            isPlaying.removeObservers((LifecycleOwner) activity);
            songName.removeObservers((LifecycleOwner) activity);
            coverUrl.removeObservers((LifecycleOwner) activity);
            contentView.removeView(bar);

            // 3. 恢复列表占用空间
            View paddingView = contentView.getChildAt(0);
            if (paddingView != null) {
                paddingView.setPadding(0, 0, 0, 0);
            }
        }
    }
}
