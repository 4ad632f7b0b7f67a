/*
 * Abstract binding type for a diary list item. It exposes fifteen views of the layout as public
 * final fields, along with static factories that either inflate R.layout.item_diary or bind a view
 * that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component to the overloads that take one. Those in turn call ViewDataBinding's inflateInternal
 * or bind with this layout id. A concrete subclass finds the views and passes them to the
 * constructor.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.wustfly.cardviews.ConstraintCard;
import com.wustfly.cardviews.ImageCard;
import com.wustfly.cardviews.LinearCard;
import com.wustfly.cardviews.TextCard;

public abstract class ItemDiaryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageCard ivDreamImage;

  @NonNull
  public final ImageView ivMusicNote;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ConstraintCard layoutAudio;

  @NonNull
  public final LinearCard layoutFeeling;

  @NonNull
  public final LottieAnimationView lottieWaveform;

  @NonNull
  public final TextCard tvAddMusic;

  @NonNull
  public final TextCard tvAnalyse;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextCard tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFeeling;

  @NonNull
  public final ImageView tvFeelingEmoji;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The diary
   * implementation passes 0 because it watches nothing. The view arguments are stored as given, in
   * this parameter order.
   */
  public ItemDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView ivBox, ImageCard ivDreamImage, ImageView ivMusicNote,
      ImageView ivPlayPause, ConstraintCard layoutAudio, LinearCard layoutFeeling,
      LottieAnimationView lottieWaveform, TextCard tvAddMusic, TextCard tvAnalyse,
      TextView tvContent, TextCard tvDate, TextView tvDuration, TextView tvFeeling,
      ImageView tvFeelingEmoji) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivBox = ivBox;
    this.ivDreamImage = ivDreamImage;
    this.ivMusicNote = ivMusicNote;
    this.ivPlayPause = ivPlayPause;
    this.layoutAudio = layoutAudio;
    this.layoutFeeling = layoutFeeling;
    this.lottieWaveform = lottieWaveform;
    this.tvAddMusic = tvAddMusic;
    this.tvAnalyse = tvAnalyse;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvFeeling = tvFeeling;
    this.tvFeelingEmoji = tvFeelingEmoji;
  }

  @NonNull
  public static ItemDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. When it is false, root only
    // supplies layout parameters, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. The cast holds only while the binding created
    // for that layout is an ItemDiaryBinding.
    return ViewDataBinding.<ItemDiaryBinding>inflateInternal(inflater, R.layout.item_diary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is left detached. The root element's
    // layout parameters are not resolved against any parent.
    return ViewDataBinding.<ItemDiaryBinding>inflateInternal(inflater, R.layout.item_diary, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated item_diary layout, since the lookup uses
   * that layout id.
   */
  public static ItemDiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDiaryBinding)bind(component, view, R.layout.item_diary);
  }
}
