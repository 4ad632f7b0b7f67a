/*
 * Declares the typed handle for the activity_dream layout, with one final reference for each view
 * it exposes and a slot for the bound DreamActivityViewModel. Callers obtain instances from the
 * static inflate and bind methods. Each of these passes R.layout.activity_dream to a
 * ViewDataBinding helper, which builds the concrete subclass. That subclass hands the located
 * views to the constructor and implements setViewModel so that assigning a model refreshes the
 * screen.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.dream.DreamActivityViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.wustfly.cardviews.ConstraintCard;
import com.wustfly.cardviews.LinearCard;
import com.wustfly.cardviews.TextCard;

public abstract class ActivityDreamBinding extends ViewDataBinding {
  @NonNull
  public final TextCard btReparse;

  @NonNull
  public final TextCard btStr;

  @NonNull
  public final ConstraintCard btnMonthlySubscribe;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final ConstraintCard cReality;

  @NonNull
  public final ImageView ivDreamImage;

  @NonNull
  public final ImageView ivFeelingEmoji;

  @NonNull
  public final ImageView ivMusicArrow;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivRealityArrow;

  @NonNull
  public final ConstraintCard layoutAddMusic;

  @NonNull
  public final ConstraintCard layoutAudio;

  @NonNull
  public final LinearCard layoutGenerateImage;

  @NonNull
  public final LinearCard layoutPremiumContent;

  @NonNull
  public final LottieAnimationView lottieMusic;

  @NonNull
  public final LottieAnimationView lottieMusicLoading;

  @NonNull
  public final LottieAnimationView lottieWaveform;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvCharacters;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This is the nested binding of the included toolbar layout, not a View; the subclass feeds it
   * its own view model.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAiDesc;

  @NonNull
  public final TextCard tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFeeling;

  @NonNull
  public final TextView tvInterpretation;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvMusicStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextCard tvReaction;

  @NonNull
  public final TextView tvReality;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvWaitHint;

  /**
   * Read by the subclass while binding. Shown code writes it only through setViewModel, so
   * assigning the field directly skips the dirty marking and the rebind.
   */
  @Bindable
  protected DreamActivityViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for change listeners.
   * The other arguments are stored unchanged, so each must already be the matching view from the
   * inflated tree.
   */
  public ActivityDreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextCard btReparse, TextCard btStr, ConstraintCard btnMonthlySubscribe, TextView btnUnlock,
      ConstraintCard cReality, ImageView ivDreamImage, ImageView ivFeelingEmoji,
      ImageView ivMusicArrow, ImageView ivPlayPause, ImageView ivRealityArrow,
      ConstraintCard layoutAddMusic, ConstraintCard layoutAudio, LinearCard layoutGenerateImage,
      LinearCard layoutPremiumContent, LottieAnimationView lottieMusic,
      LottieAnimationView lottieMusicLoading, LottieAnimationView lottieWaveform,
      ConstraintLayout main, RecyclerView rvCharacters, NestedScrollView scrollView,
      ToolbarLayoutBinding toolbar, TextView tv1, TextView tv2, TextView tvAiDesc,
      TextCard tvContent, TextView tvDate, TextView tvDuration, TextView tvFeeling,
      TextView tvInterpretation, TextView tvMusic, TextView tvMusicStatus, TextView tvPrice,
      TextCard tvReaction, TextView tvReality, TextView tvSummary, TextView tvWaitHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btReparse = btReparse;
    this.btStr = btStr;
    this.btnMonthlySubscribe = btnMonthlySubscribe;
    this.btnUnlock = btnUnlock;
    this.cReality = cReality;
    this.ivDreamImage = ivDreamImage;
    this.ivFeelingEmoji = ivFeelingEmoji;
    this.ivMusicArrow = ivMusicArrow;
    this.ivPlayPause = ivPlayPause;
    this.ivRealityArrow = ivRealityArrow;
    this.layoutAddMusic = layoutAddMusic;
    this.layoutAudio = layoutAudio;
    this.layoutGenerateImage = layoutGenerateImage;
    this.layoutPremiumContent = layoutPremiumContent;
    this.lottieMusic = lottieMusic;
    this.lottieMusicLoading = lottieMusicLoading;
    this.lottieWaveform = lottieWaveform;
    this.main = main;
    this.rvCharacters = rvCharacters;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAiDesc = tvAiDesc;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvFeeling = tvFeeling;
    this.tvInterpretation = tvInterpretation;
    this.tvMusic = tvMusic;
    this.tvMusicStatus = tvMusicStatus;
    this.tvPrice = tvPrice;
    this.tvReaction = tvReaction;
    this.tvReality = tvReality;
    this.tvSummary = tvSummary;
    this.tvWaitHint = tvWaitHint;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind. Passing null is
   * accepted and leaves the field null.
   */
  public abstract void setViewModel(@Nullable DreamActivityViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, or null before any call.
   */
  @Nullable
  public DreamActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates activity_dream under root and attaches it only when attachToRoot is true. It uses
   * DataBindingUtil's default binding component.
   */
  @NonNull
  public static ActivityDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the result is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree already inflated from activity_dream. The view is expected to be that
   * layout's root, because the lookup is keyed by R.layout.activity_dream.
   */
  public static ActivityDreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit-component overloads do the actual work; the overloads without a component call
   * them with the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamBinding>inflateInternal(inflater, R.layout.activity_dream, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDreamBinding>inflateInternal(inflater, R.layout.activity_dream, null, false, component);
  }

  /**
   * The cast relies on the base lookup returning a binding for activity_dream.
   */
  @Deprecated
  public static ActivityDreamBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDreamBinding)bind(component, view, R.layout.activity_dream);
  }
}
