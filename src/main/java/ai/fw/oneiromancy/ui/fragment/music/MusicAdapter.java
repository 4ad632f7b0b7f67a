/*
 * Binds each music category to an item_music row: the cover is loaded with Glide (center-cropped,
 * with a placeholder colour while loading and a fallback drawable on failure), and the style name
 * and title fill the two text views. MusicFragment supplies the whole list through setList, and
 * the adapter library calls convert for each row it binds.
 */
package ai.fw.oneiromancy.ui.fragment.music;

import ai.fw.libcoremodel.entity.MusicCategory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ItemMusicBinding;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

public class MusicAdapter extends BaseQuickAdapter<MusicCategory, BaseDataBindingHolder<ItemMusicBinding>> {


    public MusicAdapter() {
        super(R.layout.item_music);

    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemMusicBinding> holder, MusicCategory item) {
        ItemMusicBinding binding = holder.getDataBinding();
        if (binding != null) {

            Glide.with(binding.ivCover.getContext()).load(item.getCover_img()).
                    centerCrop()
                    .error(R.drawable.ic_music_01)
                    .placeholder(R.color.color_white_eeee)
                    .into(binding.ivCover);
            binding.tvTitle.setText(item.getStyle_name());
            binding.tvSubTitle.setText(item.getStyle_title());
            // Applies the binding at once rather than on the next frame, so a recycled row does
            // not briefly show the previous item's data.
            binding.executePendingBindings();
        }
    }
}
