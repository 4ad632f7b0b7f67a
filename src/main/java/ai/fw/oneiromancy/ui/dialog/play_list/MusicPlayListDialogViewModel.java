/*
 * Copies the playlist and current index from the AppMusicManager singleton when this view model's
 * onCreate runs. It exposes the list as LiveData and the index as an ObservableInt. The copy is a
 * snapshot, so later changes in the manager do not reach it. A playlist tap writes the index back
 * to the manager first and then fires the base dialog event.
 */
package ai.fw.oneiromancy.ui.dialog.play_list;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.entity.MusicInfo;
import ai.fw.oneiromancy.ui.music.AppMusicManager;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class MusicPlayListDialogViewModel extends BaseViewModel<DataRepository> {
    public ObservableField<String> playModeText = new ObservableField<>("当前播放");
    /**
     * Starts as an empty list, so an observer sees a non-null list before loading runs.
     */
    public MutableLiveData<List<MusicInfo>> playlistData = new MutableLiveData<>(new ArrayList<>());
    public ObservableInt currentIndex = new ObservableInt(0);
    public MusicPlayListDialogViewModel(@NonNull Application application, DataRepository model) {
        super(application, model);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        loadPlaylist();
    }
    private void loadPlaylist() {
        AppMusicManager musicManager = AppMusicManager.getInstance(getApplication());
        // getPlaylist must not return null, because its size is read below.
        List<MusicInfo> list = musicManager.getPlaylist();
        int currentIdx = musicManager.getCurrentIndex();
        // 更新UI数据
        playlistData.setValue(list);
        currentIndex.set(currentIdx);
        updatePlayModeText(list.size());
    }

    private void updatePlayModeText(int size) {
    }

    public void onPlaylistItemClick(int index) {
        // The manager is updated before the local index. The index is not range-checked here, so
        // valid values come from adapter positions.
        AppMusicManager.getInstance(getApplication()).setCurrentIndex(index);
        // 更新当前索引
        currentIndex.set(index);
        // 关闭弹窗
        getUc().getDialogFragmentEvent().call();
    }

    private void showToast(String message) {
    }
}
