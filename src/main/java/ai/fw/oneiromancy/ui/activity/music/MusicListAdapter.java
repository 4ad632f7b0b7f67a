/*
 * Binds each MusicInfo to a row of item_music_song_white. It loads the cover through Glide with
 * rounded corners and fills in the name, the uploader's nickname and the formatted duration. The
 * playing state of a row comes from the AppMusicManager singleton each time convert runs.
 * setCurrentIndex stores a row index and asks only the old and new rows to rebind, instead of
 * refreshing the whole list.
 */
package ai.fw.oneiromancy.ui.activity.music;

import ai.fw.libcoremodel.entity.MusicInfo;
import ai.fw.libcoremodel.entity.UserBean;
import ai.fw.libcoremodel.utils.TimeFormatUtils;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ItemMusicSongWhiteBinding;
import ai.fw.oneiromancy.ui.music.AppMusicManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class MusicListAdapter extends BaseQuickAdapter<MusicInfo, BaseDataBindingHolder<ItemMusicSongWhiteBinding>> {
    /**
     * -1 means that no row is marked. setCurrentIndex range-checks every notify, so -1 or an index
     * past the end only skips the notification.
     */
    private int currentIndex = -1;
    public MusicListAdapter() {
        super(R.layout.item_music_song_white);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemMusicSongWhiteBinding> holder, MusicInfo item) {
        ItemMusicSongWhiteBinding binding = holder.getDataBinding();
        // A null binding leaves the row unbound rather than throwing.
        if (binding == null) {
            return;
        }

        // The corner radius of 10dp is converted to pixels for the current screen density. The
        // error image is shown if loading the cover fails, and the placeholder color is shown
        // while it loads.
        RequestOptions mOptions = new RequestOptions()
                .centerCrop()//设置ImageView的scaleType属性。
                .transform(new RoundedCorners(SizeUtils.dp2px(10)))
                .error(R.drawable.ic_music_01)//加载错误时显示的图片
                .placeholder(R.color.color_white_eeee);//加载中显示的图片
        Glide.with(binding.ivCover.getContext())
                .load(item.getCover_img())
                .apply(mOptions)
                .into(binding.ivCover);

        getItemPosition(item);
        MusicInfo currentMusic = AppMusicManager.getInstance(Utils.getApp()).getCurrentMusic();
        binding.setMusic(item);
        // Only the row whose item equals the manager's current music, as defined by
        // MusicInfo.equals, gets isPlaying true. With no current music, no row does.
        binding.setIsPlaying(currentMusic != null && currentMusic.equals(item));
        Boolean isPlaying = AppMusicManager.getInstance(Utils.getApp()).isPlaying.getValue();
        // Starting or stopping ivPlaying follows the manager's global playing flag, whichever row
        // is current. A null value counts as not playing.
        if (Boolean.TRUE.equals(isPlaying)) {
            binding.ivPlaying.start();
        } else {
            binding.ivPlaying.stop();
        }

        holder.setText(R.id.tv_name, item.getMusic_name());
        UserBean user_info = item.getUser_info();
        // When user_info is null, tv_user is emptied, so a recycled row drops the last name.
        if (user_info != null) {
            holder.setText(R.id.tv_user, user_info.getNickname());
        } else {
            holder.setText(R.id.tv_user, "");
        }
        holder.setText(R.id.tv_duration, TimeFormatUtils.formatDuration(item.getMusic_duration()));
        // Applies setMusic and setIsPlaying now instead of on the next frame, so a recycled row
        // does not briefly show the previous item's state.
        binding.executePendingBindings();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int index) {
        // Setting the same index again does nothing. For example, 2 -> 5 rebinds rows 2 and 5,
        // while -1 -> 0 rebinds only row 0.
        if (currentIndex != index) {
            int oldIndex = currentIndex;
            currentIndex = index;
            // 只更新变化的项，避免全局刷新
            if (oldIndex >= 0 && oldIndex < getItemCount()) {
                notifyItemChanged(oldIndex);
            }
            if (currentIndex >= 0 && currentIndex < getItemCount()) {
                notifyItemChanged(currentIndex);
            }
            String.format("播放索引更新: %d -> %d", oldIndex, currentIndex);
        }
    }
}
