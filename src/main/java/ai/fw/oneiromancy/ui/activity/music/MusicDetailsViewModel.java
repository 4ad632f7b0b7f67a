/*
 * Holds the data for a playlist details screen: header text fields, a paged list of songs in
 * musicLiveData, and the paging flags isLoadingMore and hasMoreData that the view reads.
 * setMusicCategory fills the header from a MusicCategory and starts the first page request. Later
 * pages come only through loadMoreData. Each request runs through HttpWrapper, is observed on the
 * main thread and ends in setMusicList. setMusicList either replaces or extends the list, updates
 * the paging flags and recomputes the song count and duration line. The paging state lives in
 * currentPage, mStyle_id and the two flags, and is shared by these methods.
 */
package ai.fw.oneiromancy.ui.activity.music;

import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.data.source.http.HttpWrapper;
import ai.fw.libcoremodel.entity.MusicCategory;
import ai.fw.libcoremodel.entity.MusicInfo;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;

import android.app.Application;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MusicDetailsViewModel extends ToolbarViewModel<DataRepository> {
    private int mStyle_id;
    public ObservableField<String> toolbarTitle = new ObservableField<>("音乐详情");
    public ObservableField<Integer> toolbarTitleColor = new ObservableField<Integer>(Color.WHITE);
    public ObservableField<String> playlistTitle = new ObservableField<String>("【专题】经典老歌80/90KTV必点歌曲");
    public ObservableField<String> playlistCoverUrl = new ObservableField<>("");
    public ObservableField<String> creatorAvatar = new ObservableField<String>("");
    public ObservableField<String> description = new ObservableField<String>("【点击查收】 推荐音效：LiveHouse现场 熟悉的旋律 记住的歌词 忘记的歌名 记得的...");
    public ObservableField<String> ratingText = new ObservableField<String>("8.6分");
    public ObservableField<String> playCountText = new ObservableField<String>("8.6万");
    public ObservableField<String> shareCountText = new ObservableField<String>("15");
    public ObservableField<String> commentCountText = new ObservableField<String>("3");
    public ObservableField<String> collectCountText = new ObservableField<String>("336");
    public ObservableField<String> songCountText = new ObservableField<String>("131首 · 大于5小时");

    public ObservableBoolean isCollected = new ObservableBoolean(false);
    public MutableLiveData<List<MusicInfo>> musicLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoadingMore = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> hasMoreData = new MutableLiveData<>(true);
    public ObservableInt currentIndex = new ObservableInt(0);
    private int currentPage = 0;
    /**
     * Page size sent with every request and also the "more pages" threshold, since a page holding
     * fewer than 10 items is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    private String playlistId;
    private MusicCategory mCategory;

    public MusicDetailsViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }

    /**
     * Keeps the raw number below 10000, and otherwise divides into units with one decimal. For
     * example, 9999 gives "9999", 86000 gives "8.6万" and 150000000 gives "1.5亿". String.format
     * uses the default locale, so the decimal separator follows it.
     */
    public static String formatPlayCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else if (count < 100000000) {
            double result = count / 10000.0;
            return String.format("%.1f万", result);
        } else {
            double result = count / 100000000.0;
            return String.format("%.1f亿", result);
        }
    }

    // 初始化第一页数据
    private void loadFirstPage() {
        // Page numbers start at 1. setMusicList relies on currentPage being exactly 1 to replace
        // the list instead of appending to it.
        currentPage = 1;
        loadMusicPage(currentPage);
    }

    // 加载指定页的歌曲数据
    private void loadMusicPage(int page) {
        // The subscription is registered through addSubscribe, and the result is delivered on the
        // main thread, so LiveData.setValue in the handlers is legal.
        addSubscribe(HttpWrapper.getCategoryMusicList(mStyle_id, page, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(musiclistResponse -> {
                    setMusicList(musiclistResponse.getDetail().getList());
                }, throwable -> {
                    // On failure any page, the first too, goes back and the loading flag is reset,
                    // so a later loadMoreData asks for the same page again.
                    LogUtils.i(throwable.getMessage());
                    currentPage = page - 1;
                    isLoadingMore.setValue(false);
                }));
    }

    private void setMusicList(List<MusicInfo> newMusicList) {
        // This reads currentPage when the response arrives, not the page that was requested.
        // Calling setMusicCategory again resets it to 1, so that page's reply replaces the list.
        if (currentPage == 1) {
            // 第一页：直接设置并更新分页状态
            musicLiveData.setValue(newMusicList);
            // A first page that failed comes again through loadMoreData, which set the flag.
            isLoadingMore.setValue(false);
            // A full page sets hasMoreData to true, so one more request is made even when the
            // total is an exact multiple. For example, 25 songs arrive as pages of 10, 10 and 5,
            // and the list stops after the third page. 20 songs need an empty third page before it
            // stops.
            hasMoreData.setValue(newMusicList.size() >= PAGE_SIZE);
        } else {
            // 后续页：追加数据
            List<MusicInfo> currentList = musicLiveData.getValue();
            if (currentList == null) {
                currentList = new ArrayList<>();
            }
            // A new list is built instead of adding to the one held by the LiveData, so observers
            // receive a distinct object and the previously posted list is not modified.
            List<MusicInfo> mergedList = new ArrayList<>(currentList);
            mergedList.addAll(newMusicList);
            musicLiveData.setValue(mergedList);
            isLoadingMore.setValue(false);
            hasMoreData.setValue(newMusicList.size() >= PAGE_SIZE);
        }
        updateSongCountText();
    }

    /**
     * 更新歌曲数量和总时长显示文本
     */
    private void updateSongCountText() {
        // With an empty or null list the method returns early and the placeholder text stays as it
        // was.
        List<MusicInfo> musicList = musicLiveData.getValue();
        if (musicList == null || musicList.isEmpty()) {
            return;
        }
        int songCount = musicList.size();
        long totalDurationMs = 0;
        for (MusicInfo music : musicList) {
            totalDurationMs += music.getMusic_duration();
        }
        // Durations are summed and treated as milliseconds, and the hours are floored by integer
        // division. For example, 5.9 hours of songs gives "大于5小时", and anything under 3600000 ms
        // gives "小于1小时".
        long totalDurationHours = totalDurationMs / (60 * 60 * 1000);
        String durationText = "";
        if (totalDurationHours > 0) {
            durationText = "大于" + totalDurationHours + "小时";
        } else {
            durationText = "小于1小时";
        }
        songCountText.set(songCount + "首 · " +  durationText);
    }

    public void loadMoreData() {
        // Boolean.TRUE.equals and Boolean.FALSE.equals treat a null LiveData value as "not
        // loading" and "may have more", so the request goes ahead.
        if (Boolean.TRUE.equals(isLoadingMore.getValue()) || Boolean.FALSE.equals(hasMoreData.getValue())) {
            return;
        }
        // The flag is set before the page number moves, so a second call made before the reply
        // arrives is rejected by the guard.
        isLoadingMore.setValue(true);
        currentPage++;
        loadMusicPage(currentPage);
    }

    public void setMusicCategory(MusicCategory category) {
        this.mCategory = category;
        // mStyle_id must be set before setPlaylistId, because loadFirstPage sends it in the
        // request.
        this.mStyle_id = category.getStyle_id();
        setPlaylistInfo(category);
        setPlaylistId();
    }

    /**
     * Takes no id and only restarts paging from page 1 with the current mStyle_id.
     */
    public void setPlaylistId() {
        loadFirstPage();
    }

    public void setPlaylistInfo(MusicCategory category) {
        toolbarTitle.set(category.getStyle_name());
        playlistTitle.set(category.getStyle_title());
        playlistCoverUrl.set(category.getCover_img());
        description.set(category.getStyle_desc());
    }
}
