/*
 * Binds each MusicInfo in the playlist to a data-bound row. A row is marked as playing when its
 * position equals currentIndex. Each row shows its formatted duration and starts or stops the
 * ivPlaying animation from the manager's global isPlaying state.
 */
package ai.fw.oneiromancy.ui.dialog.play_list;

import ai.fw.libcoremodel.entity.MusicInfo;
import ai.fw.libcoremodel.utils.TimeFormatUtils;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ItemPlaylistSongBinding;
import ai.fw.oneiromancy.ui.music.AppMusicManager;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class PlayListAdapter extends BaseQuickAdapter<MusicInfo, BaseDataBindingHolder<ItemPlaylistSongBinding>> {
    /**
     * Defaults to 0, so the first row is highlighted until setCurrentIndex is called.
     */
    private int currentIndex = 0;
    public PlayListAdapter() {
        super(R.layout.item_playlist_song);
    }
    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemPlaylistSongBinding> holder, MusicInfo musicInfo) {
        ItemPlaylistSongBinding binding = holder.getDataBinding();
        if (binding != null) {
            // getItemPosition looks the item up by equality in the data list, so when entries are
            // equal, only the first match's position can ever be marked as playing.
            boolean isPlaying = getItemPosition(musicInfo) == currentIndex;
            binding.setMusic(musicInfo);
            binding.setIsPlaying(isPlaying);
            holder.setText(R.id.tv_duration, TimeFormatUtils.formatDuration(musicInfo.getMusic_duration()));
            // isPlaying is global, so every row's indicator starts or stops together. A null value
            // counts as stopped through Boolean.TRUE.equals.
            Boolean playing = AppMusicManager.getInstance(com.blankj.utilcode.util.ActivityUtils.getTopActivity()).isPlaying.getValue();
            if(Boolean.TRUE.equals(playing)) {
                binding.ivPlaying.start();
            }else {
                binding.ivPlaying.stop();
            }
            // Applies the bindings at once so a recycled row never shows the previous song's data.
            binding.executePendingBindings();
        }
    }
    public void setCurrentIndex(int index) {
        this.currentIndex = index;
        // Rebinds every row, since the old and new highlighted rows can be anywhere in the list.
        notifyDataSetChanged();
    }
}
