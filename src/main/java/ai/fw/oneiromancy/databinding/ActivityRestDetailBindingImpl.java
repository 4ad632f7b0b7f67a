/*
 * Binds a RestDetailViewModel to the rest-detail screen: status, countdown and music-name texts, a
 * music image loaded from imgUrl, a play/pause click that runs toggleMeditationCommand, and the
 * included toolbar's ToolbarViewModel. Each of the four observable text fields owns a dirty bit
 * and a registration slot. setViewModel raises the view-model bit, and a full invalidation raises
 * 0x40. executeBindings snapshots the bits, reads only the fields whose masks match, writes the
 * matching views and then runs the toolbar's pending bindings. Clicks skip the dirty-flag path and
 * read mViewModel at the moment of the click.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import callback.ClickCallback;

import command.ReplyCommand;

import image.ImageBindingAdapter;

public class ActivityRestDetailBindingImpl extends ActivityRestDetailBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 12 slots: 0 is the root, 1–5 hold bound views, 6 holds the included
        // toolbar_layout binding, and 7–11 hold views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {6},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views are passed to the superclass but never written by executeBindings.
        sViewsWithIds.put(R.id.meditation_wave, 7);
        sViewsWithIds.put(R.id.breathe_circle, 8);
        sViewsWithIds.put(R.id.progress_circle, 9);
        sViewsWithIds.put(R.id.control_layout, 10);
        sViewsWithIds.put(R.id.confetti_view, 11);
    }
    /**
     * This is the only click listener, for ivPlayPause, and it is built once in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityRestDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRestDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observed local fields: 0 is statusText, 1 is the toolbar, 2 is countdownText, 3 is
        // imgUrl and 4 is musicName, matching onFieldChange.
        super(bindingComponent, root, 5
            , (ai.fw.libcoremodel.view.BreatheCircleView) bindings[8]
            , (ai.fw.libcoremodel.view.ConfettiView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.wustfly.cardviews.ImageCard) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ai.fw.libcoremodel.view.MeditationWaveView) bindings[7]
            , (com.wustfly.cardviews.ImageCard) bindings[2]
            , (ai.fw.libcoremodel.view.CircularProgressView) bindings[9]
            , (ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.ivPlayPause.setTag(null);
        this.main.setTag(null);
        this.musicImg.setTag(null);
        setContainedBinding(this.toolbar);
        this.tvCountdown.setTag(null);
        this.tvMusicName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Built with this binding as its listener and source id 1. It must exist before
        // invalidateAll, whose first pass attaches it to ivPlayPause.
        mCallback7 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask tested in executeBindings, so this one bit rebinds every
                // view. It is also the only bit that attaches the click listener.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.fragment.rest.detail.RestDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.fragment.rest.detail.RestDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in masks 0x7d, 0x61, 0x64, 0x68, 0x70 and 0x60, so a new view model re-reads
            // all four text fields and the toolbar model. The click listener is not reattached,
            // because each click reads mViewModel afresh.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a registration slot to its own handler; true asks for a rebind, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCountdownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelImgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMusicName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-field change (fieldId 0) marks bit 0x1. The handlers below follow the same rule
     * with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownText(androidx.databinding.ObservableField<java.lang.String> ViewModelCountdownText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImgUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMusicName(androidx.databinding.ObservableField<java.lang.String> ViewModelMusicName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change raised while views are
            // being written sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatusTextGet = null;
        ai.fw.oneiromancy.ui.fragment.rest.detail.RestDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelStatusText = null;
        java.lang.String viewModelCountdownTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCountdownText = null;
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
        java.lang.String viewModelImgUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImgUrl = null;
        java.lang.String viewModelMusicNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMusicName = null;

        // Example: if imgUrl changes alone, the flags are 0x8. 0x8 & 0x68 is non-zero, but 0x8 &
        // 0x61, 0x64, 0x70 and 0x60 are all zero, so only the image is reloaded and no text or
        // toolbar is touched.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.statusText;
                }
                // This re-points slot 0 at the current statusText field, moving the listener off
                // any old field. The same pattern repeats for slots 2, 3 and 4.
                updateRegistration(0, viewModelStatusText);


                if (viewModelStatusText != null) {
                    // read viewModel.statusText.get()
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countdownText
                        viewModelCountdownText = viewModel.countdownText;
                    }
                    updateRegistration(2, viewModelCountdownText);


                    if (viewModelCountdownText != null) {
                        // read viewModel.countdownText.get()
                        viewModelCountdownTextGet = viewModelCountdownText.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgUrl
                        viewModelImgUrl = viewModel.imgUrl;
                    }
                    updateRegistration(3, viewModelImgUrl);


                    if (viewModelImgUrl != null) {
                        // read viewModel.imgUrl.get()
                        viewModelImgUrlGet = viewModelImgUrl.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.musicName
                        viewModelMusicName = viewModel.musicName;
                    }
                    updateRegistration(4, viewModelMusicName);


                    if (viewModelMusicName != null) {
                        // read viewModel.musicName.get()
                        viewModelMusicNameGet = viewModelMusicName.get();
                    }
            }
        }
        // toolbarViewModel is a plain field with no dirty bit of its own, so it is only re-read
        // when the view model is replaced or on a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {

            if (viewModel != null) {
                // read viewModel.toolbarViewModel
                viewModelToolbarViewModel = viewModel.toolbarViewModel;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.ivPlayPause.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // This runs when imgUrl or the view model changes, or on a full rebind; a null url is
            // passed to the loader as is.
            ImageBindingAdapter.loadImage(this.musicImg, viewModelImgUrlGet, null, androidx.databinding.ViewDataBinding.safeUnbox(true), 0, 0);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountdown, viewModelCountdownTextGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMusicName, viewModelMusicNameGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // A null view model or statusText field leaves viewModelStatusTextGet null, and that
            // null is written to tvStatus as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusTextGet);
        }
        // Runs the toolbar binding's pending work after this binding's own views are set.
        executeBindingsOn(toolbar);
    }
    /**
     * sourceId is never checked, so any callback routed here runs the same command. With no view
     * model or a null command, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel.toggleMeditationCommand
        ReplyCommand viewModelToggleMeditationCommand = null;
        // viewModel
        ai.fw.oneiromancy.ui.fragment.rest.detail.RestDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelToggleMeditationCommand = viewModel.toggleMeditationCommand;

            boolean viewModelToggleMeditationCommandJavaLangObjectNull = false;
            viewModelToggleMeditationCommandJavaLangObjectNull = (viewModelToggleMeditationCommand) != (null);
            if (viewModelToggleMeditationCommandJavaLangObjectNull) {


                viewModelToggleMeditationCommand.execute();
            }
        }
    }
    /**
     * Every bit stays set until the constructor's invalidateAll replaces them with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusText
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.countdownText
        flag 3 (0x8L): viewModel.imgUrl
        flag 4 (0x10L): viewModel.musicName
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
