/*
 * Drives the rest screen: it pages relax music from HttpWrapper.getMusic and plays one track at a
 * time through MediaPlayerManager. Paging lives in pageInfo: getLoadData resets it to page 1, and
 * each successful response advances it, so loadMore fetches the next index. Results and playback
 * changes are sent out as SingleLiveEvents on uc, which RestFragment maps onto the adapter.
 * Playback state is held in three places: currentPlayingUrl (the track loaded in the player), the
 * playing flag on each MusicBean (what the rows show) and currentPlayingId. stopAllPlayback resets
 * all three together.
 */
package ai.fw.oneiromancy.ui.fragment.rest;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.MusicBean;
import ai.fw.libcoremodel.manage.MediaPlayerManager;
import ai.fw.oneiromancy.ui.music.AppMusicManager;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import command.BindingAction;
import command.ReplyCommand;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class RestFragmentViewModel extends BaseViewModel<DataRepository> {

    /**
     * 分页信息
     */
    private final PageInfo pageInfo = new PageInfo();

    /**
     * Created in onCreate; toggleMusicPlayback and pauseCurrentMusic use it without a null check,
     * so they depend on onCreate having run.
     */
    private MediaPlayerManager mediaPlayerManager;

    // 当前播放的音频 URL


    private String currentPlayingUrl;

    // 页面刷新状态
    public ObservableField<Boolean> isRefresh = new ObservableField<>(false);
    // 当前播放的音频 ID
    private final MutableLiveData<Integer> currentPlayingId = new MutableLiveData<>();
    // 加载状态
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    // 下拉刷新：重新加载第一页
    public ReplyCommand<Void> onRefreshCommand = new ReplyCommand<>(new BindingAction() {
        @Override
        public void call() {
            // isRefresh is cleared by both the success path and the failure path of the request.
            isRefresh.set(true);
            getLoadData();
        }
    });


    public RestFragmentViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // 初始化 MediaPlayerManager
        mediaPlayerManager = new MediaPlayerManager(ActivityUtils.getTopActivity());

        // 设置播放监听
        setupMediaPlayerListener();

        getLoadData();
    }


    // 设置播放监听
    private void setupMediaPlayerListener() {
        mediaPlayerManager.setListener(new MediaPlayerManager.Listener() {
            @Override
            public void onPrepared() {
                // 音频准备完成，可以开始播放
                isLoading.setValue(false);
            }

            @Override
            public void onCompletion() {
                // 播放完成，重置状态
                stopAllPlayback();

            }

            @Override
            public void onError(int what, int extra) {
                // 播放错误，重置状态并显示提示
                stopAllPlayback();

                // A failure can arrive before onPrepared, so the loading flag is cleared here as
                // well.
                isLoading.setValue(false);
                toast("音乐播放失败");
            }

            @Override
            public void onPaused() {
                // 播放已暂停
                isLoading.setValue(false);
            }

            @Override
            public void onStop() {
                // 播放已停止，重置状态
                stopAllPlayback();

            }

            @Override
            public void onBufferingUpdate(int percent) {
                // 缓冲状态更新，这里不做处理
            }
        });
    }


    // UI事件封装类
    public static class UiEvents {
        /**
         * false disables the load-more footer and true enables it; see getLoadData and the
         * response handlers.
         */
        public SingleLiveEvent<Boolean> loadingState = new SingleLiveEvent<>();

        public SingleLiveEvent<Void> loadMoreEnd = new SingleLiveEvent<>();

        public SingleLiveEvent<Void> loadMoreComplete = new SingleLiveEvent<>();

        public SingleLiveEvent<Void> loadMoreFail = new SingleLiveEvent<>();

        public SingleLiveEvent<List<MusicBean>> loadMoreData = new SingleLiveEvent<>();

        public SingleLiveEvent<List<MusicBean>> refreshData = new SingleLiveEvent<>();

        public SingleLiveEvent<Void> clearList = new SingleLiveEvent<>();

        // 播放状态变更事件
        public SingleLiveEvent<Integer> itemChanged = new SingleLiveEvent<>();

        // 停止所有播放事件
        public SingleLiveEvent<Void> stopAllPlaying = new SingleLiveEvent<>();
    }

    public UiEvents uc = new UiEvents();


    /**
     * 分页信息
     */
    public static class PageInfo {
        /**
         * Page indexes start at 1; pageSize is sent with every request and is also used to detect
         * the last page.
         */
        public int pageIndex = 1;
        public int pageSize = 10;

        /**
         * 是否是第一页
         */
        public boolean isFirstPage() {
            return pageIndex == 1;
        }

        /**
         * 下一页
         */
        public void nextPage() {
            pageIndex++;
        }

        /**
         * 重置页码
         */
        public void resetPage() {
            pageIndex = 1;
        }

    }

    /**
     * 获取初始化数据
     */
    private void getLoadData() {
        // 重置分页信息
        pageInfo.resetPage();
        // Disables load-more while the first page is in flight; the success and failure handlers
        // both enable it again.
        uc.loadingState.setValue(false);
        // 获取数据
        getMusicData();
    }

    private void getMusicData() {

        // The page index is read when the request is made and is advanced only on success, so
        // after a failure the next loadMore retries the same page.
        addSubscribe(HttpWrapper.getMusic(pageInfo.pageIndex, pageInfo.pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    setSuccessData(result.getDetail().getList());
                }, throwable -> {
                    isRefresh.set(false);
                    LogUtils.e(throwable.getMessage());
                    setFailStatus();
                }));
    }

    /**
     * 数据获取失败设置状态
     */
    private void setFailStatus() {
        // Load-more is enabled again so that the failure footer can retry the page.
        uc.loadingState.setValue(true);
        uc.loadMoreFail.call();
    }

    /**
     * 数据获取成功设置状态
     */
    private void setSuccessData(List<MusicBean> list) {
        isRefresh.set(false);
        uc.loadingState.setValue(true);
        // 处理数据显示逻辑
        if (pageInfo.isFirstPage()) {
            if (list.isEmpty()) {
                // An empty first page clears the list instead of setting an empty list.
                uc.clearList.call();
            } else {
                uc.refreshData.setValue(list);
            }
        } else {
            uc.loadMoreData.setValue(list);
        }

        // 处理加载状态
        if (list.size() < pageInfo.pageSize) {
            uc.loadMoreEnd.call();
        } else {
            uc.loadMoreComplete.call();
        }
        pageInfo.nextPage();
    }

    /**
     * Does not reset paging; it requests the current pageInfo.pageIndex.
     */
    public void loadMore() {
        // 触发加载更多
        getMusicData();
    }


    // 切换音乐播放状态
    public void toggleMusicPlayback(MusicBean musicBean, int position) {
        if (musicBean == null || TextUtils.isEmpty(musicBean.getMusic_source())) {
            toast("音乐链接无效");
            return;
        }

        // 检查当前播放状态
        boolean isCurrentlyPlaying = mediaPlayerManager.isPlaying() &&
                musicBean.getMusic_source().equals(currentPlayingUrl);

        if (isCurrentlyPlaying) {
            // 如果是同一首音乐且正在播放，则暂停
            mediaPlayerManager.pause();
            // The pause path leaves currentPlayingUrl set; only this row's flag is cleared.
            updateMusicPlayingState(musicBean, false, position);
        } else {
            // 如果是新音乐或未播放，则开始播放

            // 停止所有之前的播放
            stopAllPlayback();

            // 显示加载状态
            isLoading.setValue(true);

            // 播放新音乐
            currentPlayingUrl = musicBean.getMusic_source();
            // Clears the playlist of the app-wide AppMusicManager before this screen's player
            // starts a track.
            AppMusicManager.getInstance(getApplication()).clearPlaylist();

            // The flag is set after stopAllPlaying was sent, so with active observers the
            // fragment's clearing loop does not undo it; and before play, whose failure clears it.
            updateMusicPlayingState(musicBean, true, position);
            mediaPlayerManager.play(musicBean.getMusic_source());
        }
    }

    // 更新音乐播放状态
    private void updateMusicPlayingState(MusicBean playingMusic, boolean isPlaying, int position) {
        // 更新音乐实体状态
        playingMusic.setPlaying(isPlaying);
        // 通知UI更新
        if (isPlaying) {
            currentPlayingId.setValue(playingMusic.getMusic_id());
        } else {
            currentPlayingId.setValue(null);
        }
        // 通知列表刷新对应项
        uc.itemChanged.setValue(position);
    }


    // 停止所有播放
    private void stopAllPlayback() {
        // 重置当前播放状态
        currentPlayingUrl = null;
        currentPlayingId.setValue(null);

        // 通知UI停止所有正在播放的项
        uc.stopAllPlaying.call();
    }


    // 页面暂停时停止播放
    public void pauseCurrentMusic() {
        // If nothing is playing, the URL and row flags are left unchanged.
        if (mediaPlayerManager.isPlaying()) {
            mediaPlayerManager.pause();
            stopAllPlayback();
        }
    }

    // 释放播放器资源
    public void releaseMediaPlayer() {
        if (mediaPlayerManager != null) {
            mediaPlayerManager.stop();
            stopAllPlayback();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Releases the player even if the fragment's onDestroy has already done so.
        releaseMediaPlayer();
    }

    // 获取当前播放的音乐ID
    public LiveData<Integer> getCurrentPlayingId() {
        return currentPlayingId;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }


}
