/*
 * Backs a paged list of dream records. Each load asks the server for one page, and a successful
 * reply replaces or extends the shared list LiveData, then fires one-shot UI events telling the
 * view what changed. A single media player, created in onCreate, plays a record's music, and its
 * listener and the toggle methods keep each record's playing flag and the current playing id in
 * step with it. In selection mode the user checks records; with exactly two checked, the merge
 * command fetches the user's info and merges them only for a VIP or a user with free uses left.
 * toggleAudioPlayback and pauseCurrentAudio use the player without a null check, so onCreate must
 * run before them.
 */
package ai.fw.oneiromancy.ui.fragment.diary;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.Messenger;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.DreamDetail;
import ai.fw.libcoremodel.manage.MediaPlayerManager;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.dream.DreamActivity;
import ai.fw.oneiromancy.ui.activity.vip.VipActivity;
import ai.fw.oneiromancy.ui.music.AppMusicManager;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import command.ReplyCommand;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class DiaryFragmentViewModel extends BaseViewModel<DataRepository> {
    /**
     * Read-only view of the list; the view receives the same list object that setSuccessRecordData
     * clears or appends to and sets again.
     */
    public LiveData<List<DreamDetail>> getDiaryList() {
        return diaryList;
    }

    /**
     * One-shot signals to the view: loadingFinished is false when a reload starts and true once
     * any reply, success or failure, arrives.
     */
    public static class UiEvents {
        public SingleLiveEvent<Boolean> loadingFinished = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> noMoreData = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> loadMoreFinished = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> loadFailed = new SingleLiveEvent<>();
        public SingleLiveEvent<List<DreamDetail>> moreDataLoaded = new SingleLiveEvent<>();
        public SingleLiveEvent<List<DreamDetail>> dataRefreshed = new SingleLiveEvent<>();
        public SingleLiveEvent<Void> emptyResult = new SingleLiveEvent<>();
        /**
         * Carries the list position whose playing flag changed; indexOf yields -1 when the record
         * is not in the current list.
         */
        public SingleLiveEvent<Integer> itemPlayingChanged = new SingleLiveEvent<>();

        public SingleLiveEvent<Boolean> selectMode=new SingleLiveEvent<>();
    }

    public UiEvents uc = new UiEvents();
    private MediaPlayerManager mediaPlayerManager;

    /**
     * Tracks the 1-based page sent with each request; pageSize is also the cut-off for the last
     * page, e.g. 7 records back when 10 were asked means no more data.
     */
    public static class PageInfo {
        public int pageNumber = 1;
        public int pageSize = 10;

        public boolean isFirstPage() {
            return pageNumber == 1;
        }

        public void nextPage() {
            pageNumber++;
        }

        public void resetPage() {
            pageNumber = 1;
        }
    }

    private final PageInfo pageInfo = new PageInfo();
    public ObservableField<Boolean> isRefresh = new ObservableField<>(false);
    private final MutableLiveData<List<DreamDetail>> diaryList = new MutableLiveData<>();
    private final MutableLiveData<Integer> currentPlayingId = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    /**
     * URL last handed to the player, compared with a record's music URL to decide whether a tap
     * pauses or starts playback.
     */
    private String currentPlayingUrl;

    /**
     * Selection-mode flag flipped by onAnalysisClick and cleared by resetCheckStatus; it is
     * mirrored into isVisibleMerge and uc.selectMode.
     */
    private boolean isSelect;
    public ObservableField<String> mergeBtnStr=new ObservableField<>(Utils.getApp().getString(R.string.str_dream_merge_analyse));
    public ObservableField<Boolean> isEmpty = new ObservableField<>(false);
    /**
     * True only when exactly two records are checked; the merge command returns early otherwise.
     */
    public ObservableField<Boolean> isMerge = new ObservableField<>();
    public ObservableField<Boolean> isVisibleMerge=new ObservableField<>();
    /**
     * Checked records as last reported through setCheckListener; stays null until the first
     * report.
     */
    private List<DreamDetail> mDiaryItemList;
    public DiaryFragmentViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Prepared, error and paused callbacks clear the loading flag; error and completion also
     * unflag every playing row, so the list shows nothing as playing once audio ends.
     */
    private void setupMediaPlayerListener() {
        mediaPlayerManager.setListener(new MediaPlayerManager.Listener() {
            @Override
            public void onPrepared() {
                isLoading.setValue(false);
            }

            @Override
            public void onError(int what, int extra) {
                stopAllPlayback();
                isLoading.setValue(false);
            }

            @Override
            public void onCompletion() {
                stopAllPlayback();
            }

            @Override
            public void onBufferingUpdate(int percent) {

            }

            @Override
            public void onPaused() {
                isLoading.setValue(false);
            }
        });
    }

    public void onDiaryItemClick(DreamDetail diaryInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt(DreamActivity.RECORD_ID, diaryInfo.getRecord_id());
        startActivity(DreamActivity.class, bundle);
    }

    public void onDiaryDownItemClick(DreamDetail diaryInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt(DreamActivity.RECORD_ID, diaryInfo.getRecord_id());
        bundle.putBoolean(DreamActivity.SCROLL_TO_BOTTOM, true);
        startActivity(DreamActivity.class, bundle);
    }

    public void onDiaryMusicItemClick(DreamDetail diaryInfo) {
        Bundle bundle = new Bundle();
        bundle.putInt(DreamActivity.RECORD_ID, diaryInfo.getRecord_id());
        bundle.putBoolean(DreamActivity.SCROLL_OPEN_GENERATE, true);
        startActivity(DreamActivity.class, bundle);
    }

    public void generateMusic(DreamDetail diaryInfo) {

    }

    /**
     * Records without interpretation info or a music URL are ignored. A tap pauses only when the
     * player is playing this record's URL; otherwise every row is unflagged, loading is raised
     * until onPrepared, and this URL is played.
     */
    public void toggleAudioPlayback(@NonNull DreamDetail diaryInfo) {
        DreamDetail.InterpretationInfo audioData = diaryInfo.getInterpretation_info();
        if (audioData == null || TextUtils.isEmpty(audioData.getDream_music())) {
            return;
        }

        boolean isCurrentlyPlaying = mediaPlayerManager.isPlaying()
                && audioData.getDream_music().equals(currentPlayingUrl);

        if (isCurrentlyPlaying) {
            // 暂停播放
            mediaPlayerManager.pause();
            updateItemPlayingState(diaryInfo, false);
        } else {
            // 开始播放
            stopAllPlayback();
            isLoading.setValue(true);
            currentPlayingUrl = audioData.getDream_music();
            AppMusicManager.getInstance(getApplication()).clearPlaylist();
            mediaPlayerManager.play(audioData.getDream_music());
            updateItemPlayingState(diaryInfo, true);
        }
    }

    /**
     * If the list has not loaded, nothing changes, not even the record's own flag. When starting,
     * other rows with a different record id that are still flagged are unflagged and their indices
     * emitted, so at most one row shows as playing.
     */
    private void updateItemPlayingState(@NonNull DreamDetail diaryInfo, boolean isPlaying) {
        List<DreamDetail> currentList = diaryList.getValue();
        if (currentList == null) {
            return;
        }

        diaryInfo.setPlaying(isPlaying);
        int index = currentList.indexOf(diaryInfo);
        uc.itemPlayingChanged.setValue(index);

        if (isPlaying) {
            currentPlayingId.setValue(diaryInfo.getRecord_id());
            for (int i = 0; i < currentList.size(); i++) {
                DreamDetail dreamDetail = currentList.get(i);
                if (dreamDetail.getRecord_id() != diaryInfo.getRecord_id() && dreamDetail.isPlaying()) {
                    dreamDetail.setPlaying(false);
                    uc.itemPlayingChanged.setValue(i);
                }
            }
        } else {
            currentPlayingId.setValue(null);
        }
    }

    /**
     * Changes only UI state and never touches the player: each flagged row is unflagged with its
     * index emitted, and the playing id is cleared even when the list is null.
     */
    private void stopAllPlayback() {
        List<DreamDetail> currentList = diaryList.getValue();
        if (currentList != null) {
            for (int i = 0; i < currentList.size(); i++) {
                DreamDetail item = currentList.get(i);
                if (item.isPlaying()) {
                    item.setPlaying(false);
                    uc.itemPlayingChanged.setValue(i);
                }
            }
        }
        currentPlayingId.setValue(null);
    }

    /**
     * Does nothing when the player is idle.
     */
    public void pauseCurrentAudio() {
        if (mediaPlayerManager.isPlaying()) {
            mediaPlayerManager.pause();
            stopAllPlayback();
        }
    }

    /**
     * The null check covers a view model cleared before onCreate built the player.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayerManager != null) {
            mediaPlayerManager.stop();
            stopAllPlayback();
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops the player so audio does not outlive the view model.
        releaseMediaPlayer();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Any "update_dream" message reloads from page one; the Integer payload is ignored.
        Messenger.getDefault().register(this, "update_dream", Integer.class, e -> {
            getLoadData();
        });
        // The player is built with whichever activity is on top at creation time.
        mediaPlayerManager = new MediaPlayerManager(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        setupMediaPlayerListener();
        getLoadData();
    }

    /**
     * Pull-to-refresh reloads page one and also leaves selection mode, clearing any merge state.
     */
    public ReplyCommand<Void> onRefreshCommand = new ReplyCommand<>(() -> {
        isRefresh.set(true);
        getLoadData();
        resetCheckStatus();
    });

    public ReplyCommand<Void> onAnalysisClick = new ReplyCommand<>(() -> {
        isSelect = !isSelect;
        isVisibleMerge.set(isSelect);
        // While selecting, the button shows the cancel label; leaving restores the merge label.
        mergeBtnStr.set(isSelect?"取消合并":Utils.getApp().getString(R.string.str_dream_merge_analyse));
        setSelect(isSelect);

    });

    private void setSelect(boolean select) {
        uc.selectMode.setValue(select);
    }
    public ReplyCommand<Void> onMergeCancelClick = new ReplyCommand<>(() -> {
        if(!Boolean.TRUE.equals(isMerge.get())){
            return;
        }
       if(mDiaryItemList==null || mDiaryItemList.size()!=2){
           return;
       }
        // Joins the two checked record ids in checked order, e.g. ids 12 and 34 become "12,34".
        String recordIds = mDiaryItemList.stream().map(i -> i.getRecord_id() + "")
                .filter(Objects::nonNull)
                .collect(Collectors.joining(","));
        getUserInfo(recordIds);

    });

    /**
     * The progress dialog opened here stays up into mergeDreamDiary on the allowed path, and every
     * exit path dismisses it. A user who is not VIP and has a free count of zero is sent to the
     * VIP screen instead.
     */
    private void getUserInfo(String recordIds) {
        showDialog();
        addSubscribe(HttpWrapper.getUserInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(ob -> {
                    if (ob.getDetail().isVip() || ob.getDetail().getFree_count()!=0) {
                        mergeDreamDiary(recordIds);
                    } else {
                        dismissDialog();
                       startActivity(VipActivity.class);
                    }
                },throwable->{
                    dismissDialog();
                }));
    }

    /**
     * On success the merged record opens, the list reloads and selection mode ends; a failure only
     * logs and leaves the selection as it was.
     */
    private void mergeDreamDiary(String recordIds) {
        addSubscribe(HttpWrapper.dreamMerge(recordIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    dismissDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt(DreamActivity.RECORD_ID, response.getDetail().getRecord_id());
                    startActivity(DreamActivity.class,bundle);
                    cancelCheck();
                },throwable->{
                    dismissDialog();
                    LogUtils.e(throwable.getMessage());
                }));
    }

    private void cancelCheck() {
        getLoadData();
        resetCheckStatus();
    }

    private void resetCheckStatus() {
        isVisibleMerge.set(false);
        isMerge.set(false);
        mergeBtnStr.set(Utils.getApp().getString(R.string.str_dream_merge_analyse));
        isSelect=false;
        setSelect(false);
    }

    /**
     * Resetting to page one before requesting makes the reply replace the list rather than append
     * to it.
     */
    private void getLoadData() {
        pageInfo.resetPage();
        uc.loadingFinished.setValue(false);
        getDreamData();
    }

    /**
     * Requests whatever page pageInfo holds, as left by the last successful reply.
     */
    public void loadMore() {
        getDreamData();
    }

    public LiveData<Integer> getCurrentPlayingId() {
        return currentPlayingId;
    }

    private void getDreamData() {
        // The page number is captured now so the reply handler knows which page it answers even if
        // pageInfo changes while the request runs.
        final PageInfo currentPage = pageInfo;
        final int requestedPage = currentPage.pageNumber;
        addSubscribe(HttpWrapper.getDreamRecord(currentPage.pageNumber, currentPage.pageSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> setSuccessRecordData(requestedPage, response.getDetail().getList()),
                        throwable -> {
                            isRefresh.set(Boolean.FALSE);
                            LogUtils.e(throwable.getMessage());
                            // Checks pageInfo at failure time: a failed reload marks the list
                            // empty, while a failed later page leaves the shown list alone.
                            if (currentPage.isFirstPage()) {
                                isEmpty.set(Boolean.TRUE);
                            }
                            setFailStatus();
                        }));
    }

    /**
     * Ends the loading state before signalling failure, so the view can stop its spinner and then
     * react to the error.
     */
    private void setFailStatus() {
        uc.loadingFinished.setValue(true);
        uc.loadFailed.call();
    }

    /**
     * Page one clears and refills the existing list object; later pages append. For example, a
     * list of 10 and a page-2 reply of 4 gives 14 items, moreDataLoaded carries the 4, and
     * noMoreData fires because 4 is below 10.
     */
    private void setSuccessRecordData(int requestedPage, List<DreamDetail> dataList) {
        isRefresh.set(false);
        uc.loadingFinished.setValue(true);

        // Reuses the current list object when one exists, so the view keeps the same instance
        // after each update.
        List<DreamDetail> currentList = diaryList.getValue() == null
                ? new ArrayList<>()
                : diaryList.getValue();

        if (requestedPage == 1) {
            currentList.clear();
            currentList.addAll(dataList);
            diaryList.setValue(currentList);
            isEmpty.set(dataList.isEmpty());
            if (dataList.isEmpty()) {
                uc.emptyResult.call();
            } else {
                uc.dataRefreshed.setValue(dataList);
            }
        } else {
            currentList.addAll(dataList);
            diaryList.setValue(currentList);
            uc.moreDataLoaded.setValue(dataList);
        }

        // A short page, including an empty one, ends paging; a full page lets the view offer
        // load-more again.
        if (dataList.size() < pageInfo.pageSize) {
            uc.noMoreData.call();
        } else {
            uc.loadMoreFinished.call();
        }

        // The page advances only after a successful reply, so a failed loadMore asks for the same
        // page again. It follows the page this reply answers, so that reloads running at once
        // each replace the list instead of appending page 1 again.
        pageInfo.pageNumber = requestedPage + 1;
    }

    /**
     * Recomputes the checked subset from the view's full list; e.g. three checked records leave
     * isMerge false.
     */
    public void setCheckListener(List<DreamDetail> list) {
        mDiaryItemList=list.stream().filter(i->i.isCheck()).collect(Collectors.toList());
        isMerge.set(mDiaryItemList.size()==2);
    }
}
