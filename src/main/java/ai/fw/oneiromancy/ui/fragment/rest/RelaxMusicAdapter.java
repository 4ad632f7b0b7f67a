/*
 * Renders paged relax-music rows: the cover image, the name, either a play icon or an animated
 * sound wave depending on each bean's playing flag, and a selection overlay. Only R.id.layout_play
 * is registered as a child click target, so taps on that view reach RestFragment's child click
 * listener while other taps on the row go to the item click listener. Implementing LoadMoreModule
 * gives the adapter the load-more footer that RestFragment drives.
 */
package ai.fw.oneiromancy.ui.fragment.rest;

import ai.fw.libcoremodel.entity.MusicBean;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ItemRelaxMusicBinding;

import android.annotation.SuppressLint;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

public class RelaxMusicAdapter extends BaseQuickAdapter<MusicBean, BaseDataBindingHolder<ItemRelaxMusicBinding>> implements LoadMoreModule {

    public RelaxMusicAdapter() {
        super(R.layout.item_relax_music);
        //添加 Item 子控件点击事件
        addChildClickViewIds(R.id.layout_play);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseDataBindingHolder<ItemRelaxMusicBinding> holder, MusicBean item) {
        ItemRelaxMusicBinding binding = holder.getDataBinding();

        if (binding != null) {
            Glide.with(getContext()).load(item.getMusic_img()).into(binding.ivImg);
            binding.tvName.setText(item.getMusic_name());
            // Both branches set visibility and start or stop the wave because holders are
            // recycled: a row reused from a playing item would otherwise keep its wave animation
            // running.
            if (item.isPlaying()) {
                binding.soundWave.setVisibility(View.VISIBLE);
                binding.ivPlay.setVisibility(View.GONE);
                binding.soundWave.start();
            } else {
                binding.soundWave.setVisibility(View.GONE);
                binding.ivPlay.setVisibility(View.VISIBLE);
                binding.soundWave.stop();
            }

            // The overlay is set on every bind for the same recycling reason: it follows the
            // bean's selected flag.
            binding.layoutSelect.setVisibility(item.isSelected()?View.VISIBLE:View.GONE);
            binding.executePendingBindings();
        }
    }

}
