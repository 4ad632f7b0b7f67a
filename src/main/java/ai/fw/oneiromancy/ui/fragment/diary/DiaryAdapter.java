/*
 * Binds each DreamDetail to an item_diary row and registers three child views whose taps the
 * fragment handles. convert turns the item's flags and status codes into visibility and text. The
 * checkbox follows select mode, the analyse button follows interpretation_status, and the music
 * controls follow music_status. The playing flag sets the play icon and the Lottie waveform.
 * Implementing LoadMoreModule gives the adapter the paging footer that the fragment drives.
 */
package ai.fw.oneiromancy.ui.fragment.diary;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import ai.fw.libcoremodel.entity.DreamDetail;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ItemDiaryBinding;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * 梦境日记列表适配器
 */
public class DiaryAdapter extends BaseQuickAdapter<DreamDetail, BaseDataBindingHolder<ItemDiaryBinding>> implements LoadMoreModule {

    public DiaryAdapter() {
        super(R.layout.item_diary);
        // Only these IDs reach the item-child click listener; a tap anywhere else on the row goes
        // to the ordinary item click.
        addChildClickViewIds(R.id.layoutAudio, R.id.tv_analyse, R.id.tv_add_music);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseDataBindingHolder<ItemDiaryBinding> holder, DreamDetail item) {
        ItemDiaryBinding binding = holder.getDataBinding();
        // The holder's binding can be null, and then the whole row is left unbound.
        if (binding != null) {
            DreamDetail.InterpretationInfo interpretationInfo = item.getInterpretation_info();
            // The checkbox shows only in select mode. Items with journal_type 2 get a fixed
            // unclickable drawable and ignore isCheck; other items use a selector whose state
            // follows isCheck.
            binding.ivBox.setVisibility(item.isSelect() ? VISIBLE : GONE);
            if (item.getJournal_type() == 2) {
                Drawable drawable = Utils.getApp().getDrawable(R.drawable.list_login_check_box_unclickable);
                binding.ivBox.setBackground(drawable);
            } else {
                binding.ivBox.setBackgroundResource(R.drawable.selector_check_box);
                binding.ivBox.setSelected(item.isCheck());
            }
            Glide.with(getContext()).load(interpretationInfo.getDream_img()).fitCenter().into(binding.ivDreamImage);
            binding.tvDate.setText(item.getJournal_date());
            binding.tvContent.setText(item.getDream_content());
            // interpretation_status 3 hides the analyse button. Otherwise 1 shows the
            // request-analysis label, 4 shows the retry label, and any other value shows the
            // in-progress label.
            binding.tvAnalyse.setVisibility(item.getInterpretation_status() != 3 ? VISIBLE : GONE);
            binding.tvAnalyse.setText(item.getInterpretation_status() == 1 ? "梦境解析" : item.getInterpretation_status() == 4 ? "解析失败请重试" : "梦境解析中...");
            int music_status = interpretationInfo.getMusic_status();
            // The audio player shows only when music_status is 3 and a music URL is present; for
            // example, status 3 with an empty URL hides it.
            binding.layoutAudio.setVisibility(music_status == 3 && !TextUtils.isEmpty(interpretationInfo.getDream_music()) ? VISIBLE : GONE);
            // The add-music button appears only once interpretation_status is 3 and music is not
            // ready. Its label follows the same 1 / 4 / other scheme as the analyse button.
            if (item.getInterpretation_status() == 3) {
                binding.tvAddMusic.setVisibility(music_status != 3 ? VISIBLE : GONE);
                binding.tvAddMusic.setText(music_status == 1 ? "生成音乐" : music_status == 4 ? "生成失败，请重试" : "音乐生成中...");
            } else {
                binding.tvAddMusic.setVisibility(GONE);
            }
            // The music note icon is hidden only when music_status is 1.
            binding.ivMusicNote.setVisibility(music_status == 1 ? GONE : VISIBLE);
            DreamDetail.EmotionInfo emotionInfo = item.getEmotion_info();
            Glide.with(getContext()).load(emotionInfo.getEmotion_img()).into(binding.tvFeelingEmoji);
            binding.tvFeeling.setText(emotionInfo.getEmotion_name());
            // Rows are recycled, so the waveform must be set in every case. It starts if the item
            // is playing and not already animating, pauses otherwise, and is cancelled when the
            // item has no music, so a reused view never keeps animating.
            if (!TextUtils.isEmpty(interpretationInfo.getDream_music())) {
                LogUtils.i(item.isPlaying());
                // 设置播放/暂停按钮图标
                binding.ivPlayPause.setImageResource(item.isPlaying() ? R.drawable.ic_pause : R.drawable.ic_play);
                // 控制波形动画
                if (item.isPlaying()) {
                    if (!binding.lottieWaveform.isAnimating()) {
                        binding.lottieWaveform.playAnimation();
                    }
                } else {
                    if (binding.lottieWaveform.isAnimating()) {
                        binding.lottieWaveform.pauseAnimation();
                    }
                }
                // 显示总时长
                binding.tvDuration.setText(interpretationInfo.getDream_music_duration() + "s");
            } else {
                if (binding.lottieWaveform.isAnimating()) {
                    binding.lottieWaveform.cancelAnimation();
                }
            }
            // Applies the bindings now, so a recycled row shows this item's values before it is
            // drawn.
            binding.executePendingBindings();
        }
    }
}
