/*
 * Drives the music player screen: it holds the observable song details, play state, position and
 * time text that the layout binds to, and passes user actions to the shared MediaPlayerManager and
 * AppMusicManager. onCreate must set up the Handler and the media manager before anything plays,
 * because playSong, play and pause all use both. Progress reaches the UI two ways: the manager's
 * listener pushes the position every 500 ms, and a main-looper Runnable reformats the time text
 * each second while isPlaying is true. The listener's pause, resume, completion and error
 * callbacks copy player state back into isPlaying and AppMusicManager, and favorite taps update
 * the UI first and then call the server.
 */
package ai.fw.oneiromancy.ui.activity.music.play;

import ai.fw.libcoremodel.base.BaseBottomDialogFragment;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.LikeAction;
import ai.fw.libcoremodel.entity.MusicCategory;
import ai.fw.libcoremodel.entity.MusicInfo;
import ai.fw.libcoremodel.entity.UserBean;
import ai.fw.libcoremodel.manage.MediaPlayerManager;
import ai.fw.libcoremodel.utils.TimeFormatUtils;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.play_list.MusicPlayListDialog;
import ai.fw.oneiromancy.ui.music.AppMusicManager;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MusicPlayViewModel extends ToolbarViewModel<DataRepository> {

  public ObservableField<String> songName = new ObservableField<>("反方向的钟");
  //歌手名称
  public ObservableField<String> artistName = new ObservableField<>("周杰伦");
  /**
   * Holds the track's keyword list joined with "/", so ["a","b"] shows as "a/b"; a track with a
   * null list leaves the previous value in place.
   */
  public ObservableField<String> keyWord = new ObservableField<>("周杰伦");
  // 专辑封面URL
  public ObservableField<String> albumCoverUrl = new ObservableField<>("");
  // 是否显示歌词
  public ObservableBoolean showLyrics = new ObservableBoolean(false);
  // 是否正在播放
  public ObservableBoolean isPlaying = new ObservableBoolean(false);
  // 是否收藏
  public ObservableBoolean isFavorite = new ObservableBoolean(false);
  //歌词
  public MutableLiveData<String> musicLyric = new MutableLiveData<>();

  // 当前播放位置（毫秒）
  public ObservableInt currentPosition = new ObservableInt(0);
  // 总时长（毫秒）
  public ObservableInt duration = new ObservableInt(263000);
  // 当前时间文本
  public ObservableField<String> currentTimeText = new ObservableField<>("00:00");
  // 总时间文本
  public ObservableField<String> totalTimeText = new ObservableField<>("04:23");
  /**
   * Track most recently passed to playSong; onFavoriteClick and musicStar read it, and no favorite
   * request is sent while it is null.
   */
  private MusicInfo mMusicInfo;
  /**
   * Shared player singleton set in initMediaManager; seek, play, resume and pause calls need it to
   * be set first.
   */
  private MediaPlayerManager mediaManager;



  // 防抖标记
  private boolean isChangingSong = false;
/**
 * Main-looper handler from initProgressUpdater that runs the one-second Runnable; onCleared checks
 * it for null before removing callbacks.
 */
private Handler handler;
  // 定义进度更新Runnable
  private Runnable progressUpdateRunnable;

  public MusicPlayViewModel(@NonNull Application application, DataRepository repository) {
    super(application, repository);
  }

  @Override
  public void onCreate() {
    // Order matters: the handler and media manager must exist before playMusicEntity, because
    // playSong calls mediaManager.play and handler.post.
    super.onCreate();
    // 初始化顶部栏
    initToolbar();
    // 初始化进度更新
    initProgressUpdater();

    initMediaManager();

    // Takes the track the app-wide manager currently holds and starts it through playSong; when it
    // is null the fields keep their defaults and nothing plays.
    MusicInfo currentMusic = AppMusicManager.getInstance(com.blankj.utilcode.util.ActivityUtils.getTopActivity()).getCurrentMusic();
    if (currentMusic != null) {
      // 播放当前音乐
      this.mMusicInfo = currentMusic;
      playMusicEntity(currentMusic);
    }
  }

  /**
   * 初始化媒体管理器
   */
  public void initMediaManager() {
    mediaManager = MediaPlayerManager.getInstance(getApplication());
    // Requests onProgress callbacks every 500 ms, twice as often as the local Runnable's 1000 ms
    // tick.
    mediaManager.setProgressIntervalMs(500);
    
    // Each callback copies the player's state into isPlaying and AppMusicManager, so the play
    // button stays correct when playback stops or resumes without a tap here.
    mediaManager.setListener(new MediaPlayerManager.Listener() {
      @Override
      public void onPrepared() {
      }

      @Override
      public void onProgress(int position, int duration) {
        currentPosition.set(position);
        // The callback parameter named duration hides the field, so the field is reached through
        // MusicPlayViewModel.this.
        MusicPlayViewModel.this.duration.set(duration);
        updateTimeText();
      }

      @Override
      public void onCompletion() {
        // Completion, error and pause are all handled alike: the view shows paused and the
        // app-wide manager is told to pause.
        isPlaying.set(false);
        // 更新应用音乐管理器的播放状态
        AppMusicManager.getInstance(getApplication()).pausePlay();
      }

      @Override
      public void onError(int what, int extra) {
        LogUtils.i("onPaused");
        isPlaying.set(false);
        // 更新应用音乐管理器的播放状态
        AppMusicManager.getInstance(getApplication()).pausePlay();
      }
      
      @Override
      public void onPaused() {
        LogUtils.i("onPaused");
        isPlaying.set(false);
        // 更新应用音乐管理器的播放状态
        AppMusicManager.getInstance(getApplication()).pausePlay();

      }

      @Override
      public void onResume() {
        isPlaying.set(true);
        // 更新应用音乐管理器的播放状态
        AppMusicManager.getInstance(getApplication()).startPlay();
      }
    });
  }

  public void releaseManagerListener() {
  }

  /**
   * 设置音乐分类
   * @param category 音乐分类
   */
  public void setMusicCategory(MusicCategory category) {
    // category must not be null, because its title is read for the log before it becomes the
    // toolbar title.
    LogUtils.i("category="+category.getStyle_title());
    // 设置标题文本
    setTitleText(category.getStyle_title());
  }
  /**
   * 初始化进度更新器
   */
  public void initProgressUpdater() {
    // Posting to the main looper keeps the Runnable, and the observable updates it makes, on the
    // UI thread.
    handler = new Handler(Looper.getMainLooper());
    progressUpdateRunnable = new Runnable() {
      @Override
      public void run() {
        // The Runnable reposts itself only while isPlaying is true, so once playback stops the
        // chain ends after at most one more tick.
        if (isPlaying.get()) {
          // 每秒更新一次时间文本
          updateTimeText();
          // 继续下一次更新
          handler.postDelayed(progressUpdateRunnable, 1000);
        }
      }
    };
  }
  
  /**
   * 加载音乐信息
   * @param music 音乐信息对象
   */
  public void loadMusicInfo(MusicInfo music) {
    // Only resets the shown fields and marks playback stopped; it starts no playback and does not
    // touch mediaManager.
    if (music == null) return;
    
    songName.set(music.getMusic_name());
    albumCoverUrl.set(music.getCover_img());
    duration.set(music.getMusic_duration());
    
    currentPosition.set(0);
    updateTimeText();
    isPlaying.set(false);
  }

  @Override
  public void onCleared() {
    super.onCleared();
    // 释放管理器监听器
    releaseManagerListener();
    // 移除进度更新回调
    if (handler != null) {
      // Drops any pending tick so the handler stops posting work for a cleared ViewModel.
      handler.removeCallbacks(progressUpdateRunnable);
    }
  }

  /**
   * 初始化工具栏
   */
  private void initToolbar() {
    // 设置白色返回按钮
    setBackDrawable(R.drawable.icon_white_back);
  }

  /**
   * 移动到上一首
   */
  public void onPreviousClick() {
    // A second tap within 500 ms is ignored; a new Handler releases the lock, so onCleared's
    // removeCallbacks on the field handler does not cancel that release.
    if (isChangingSong) return;
    isChangingSong = true;
    
    // 重置状态
    currentPosition.set(0);
    // Resets the shown position and seeks the current player to 0 before switching tracks.
    updateTimeText();
    // 播放器回到起点
    mediaManager.seekTo(0);
    
    // 播放上一首
    MusicInfo prevMusic = AppMusicManager.getInstance(getApplication()).playPrevious();
    // If playPrevious returns null, the current track stays loaded at position 0.
    if (prevMusic != null) {
      playMusicEntity(prevMusic);
    }
    
    // 延迟释放防抖锁
    new Handler(Looper.getMainLooper()).postDelayed(() -> isChangingSong = false, 500);
  }

  /**
   * 移动到下一首
   */
  public void onNextClick() {
    if (isChangingSong) return;
    isChangingSong = true;
    
    // 重置状态
    currentPosition.set(0);
    updateTimeText();
    // 播放器回到起点
    mediaManager.seekTo(0);
    
    // 播放下一首
    MusicInfo nextMusic = AppMusicManager.getInstance(getApplication()).playNext();
    // If playNext returns null, the current track stays loaded at position 0.
    if (nextMusic != null) {
      playMusicEntity(nextMusic);
    }
    
    // 延迟释放防抖锁
    new Handler(Looper.getMainLooper()).postDelayed(() -> isChangingSong = false, 500);
  }

  /**
   * 播放/暂停
   */
  public void onPlayPauseClick() {
    // isPlaying is also changed by the listener callbacks, so the toggle follows the player's real
    // state.
    if (isPlaying.get()) {
      pause();
    } else {
      play();
    }
  }

  /**
   * 收藏
   */
  public void onFavoriteClick() {
   // The UI and cached MusicInfo flip before the server replies; if mMusicInfo is null, isFavorite
   // still flips but no request is sent.
   boolean selected= !isFavorite.get();
   isFavorite.set(selected);
   musicStar(selected);
    if (mMusicInfo != null) {
      mMusicInfo.setIs_start(selected);
    }
  }

  /**
   * 播放列表
   */
  public void onPlaylistClick() {
   showPlaylistDialog();
  }

  /**
   * 切换歌词显示
   */
  public void onMiddleRegionClick() {
    showLyrics.set(!showLyrics.get());
  }

  /**
   * 进度改变回调
   * @param progress 进度（毫秒）
   */
  public void onSeekBarChanged(int progress) {
    // progress is in milliseconds, the same unit as currentPosition and duration.
    currentPosition.set(progress);
    updateTimeText();
    mediaManager.seekTo( progress);
  }

  /**
   * 播放音乐实体
   * @param music 音乐实体
   */
  public void playMusicEntity(MusicInfo music) {
    // Lets callers pass a possibly null result from AppMusicManager straight through.
    if (music != null) {
      playSong(music);
    }
  }

  /**
   * 播放歌曲
   */
  public void playSong(MusicInfo musicInfo) {
    // musicInfo must not be null; every getter below is called on it.
    this.mMusicInfo =musicInfo;
    // 设置歌曲信息
    songName.set(musicInfo.getMusic_name());
    UserBean user_info = musicInfo.getUser_info();
    // Artist and keywords are set only when present, so a track without them keeps the previous
    // track's values.
    if (user_info != null) {
      artistName.set(user_info.getNickname());
    }
    if (musicInfo.getKeyword_list() != null) {
      String modifiedKeywords= String.join("/",musicInfo.getKeyword_list());
      keyWord.set(modifiedKeywords);
    }
    albumCoverUrl.set(musicInfo.getCover_img());
    duration.set(musicInfo.getMusic_duration());
    currentPosition.set(0);
    isFavorite.set(musicInfo.isIs_start());
    // LiveData.setValue must run on the main thread.
    musicLyric.setValue(musicInfo.getMusic_lyrics());
    updateTimeText();

    // 使用真实的MediaPlayer开始播放
    String musicUrl = musicInfo.getMusic_url();
    // The state below is updated and progress started even when the URL is null.
    if (musicUrl != null) {
      mediaManager.play(musicUrl);
    }

    isPlaying.set(true);
    AppMusicManager.getInstance(getApplication()).isPlaying.setValue(true);
    AppMusicManager.getInstance(getApplication()).startPlayMusic(musicInfo);
    // 启动进度更新
    startProgressUpdate();
  }

  /**
   * 播放
   */
  public void play() {
    // Resumes the manager's current source rather than reloading the track.
    mediaManager.resume();
    isPlaying.set(true);
    
    // 启动进度更新
    startProgressUpdate();
    AppMusicManager.getInstance(getApplication()).isPlaying.setValue(true);
    AppMusicManager.getInstance(getApplication()).startPlay();
  }

  /**
   * 暂停
   */
  public void pause() {
    mediaManager.pause();
    isPlaying.set(false);
    
    // 停止进度更新
    stopProgressUpdate();
    AppMusicManager.getInstance(getApplication()).isPlaying.setValue(false);
    AppMusicManager.getInstance(getApplication()).pausePlay();
  }

  /**
   * 启动进度更新
   */
  private void startProgressUpdate() {
    // Runs the Runnable on the next loop pass; from then on it reposts itself while isPlaying is
    // true.
    handler.post(progressUpdateRunnable);
  }

  /**
   * 停止进度更新
   */
  private void stopProgressUpdate() {
    handler.removeCallbacks(progressUpdateRunnable);
  }

  /**
   * 更新时间文本
   */
  private void updateTimeText() {
    // Both values are milliseconds; the defaults pair 263000 ms with "04:23", that is 4 min 23 s.
    currentTimeText.set(TimeFormatUtils.formatTime(currentPosition.get()));
    totalTimeText.set(TimeFormatUtils.formatTime(duration.get()));
  }

  /**
   * 音乐收藏
   * @param isStar 是否收藏
   */

  private void musicStar(boolean isStar){
    if (mMusicInfo==null){
      return;
    }
    // Sends LIKE or UNLIKE from isStar; a successful response is ignored and an error is only
    // logged, and addSubscribe ties the request to this ViewModel's lifetime.
    addSubscribe(  HttpWrapper.musicStar(mMusicInfo.getMusic_id(),isStar? LikeAction.LIKE:LikeAction.UNLIKE)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(response -> {
      },throwable -> {
        LogUtils.e(throwable.getMessage());
      }));
  }

  /**
   * 显示播放列表
   */
  private void showPlaylistDialog(){

    // The dialog attaches to whichever activity is on top when the playlist button is tapped.
    BaseBottomDialogFragment playListDialog = MusicPlayListDialog.newInstance();
    playListDialog.init(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
    playListDialog.show();

  }
}
