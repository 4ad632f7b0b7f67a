/*
 * Implements the activity_dream binding. It finds all 37 tracked views in one walk of the view
 * tree, then keeps them in step with DreamActivityViewModel through a set of dirty bits. Setting
 * the model, calling invalidateAll, or a change reported by one of the model's observable fields
 * sets a bit and schedules a rebind. executeBindings later takes and clears the bits under the
 * instance lock and reapplies only the visibility, text, click and refresh bindings whose bits are
 * set. The included toolbar binding is linked as a child, gets its view model from this binding,
 * and is invalidated and executed along with it.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.dream.DreamActivityViewModel;
import ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel;
import ai.fw.oneiromancy.viewadapter.refreshlayout.ViewAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import command.ReplyCommand;

import bindingadapter.ViewBindingAdapters;

public class ActivityDreamBindingImpl extends ActivityDreamBinding {

    /**
     * Describes the single include: the view at slot 1 contains toolbar_layout, whose binding is
     * stored at slot 12 of the 37-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource id of each view that has an id but no binding expression to its slot, 13
     * to 36, so mapBindings can place it. Slots 0 to 12 are filled from views found through
     * binding tags or from the include.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {12},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.ivDreamImage, 14);
        sViewsWithIds.put(R.id.tvDate, 15);
        sViewsWithIds.put(R.id.tvSummary, 16);
        sViewsWithIds.put(R.id.ivFeelingEmoji, 17);
        sViewsWithIds.put(R.id.tvFeeling, 18);
        sViewsWithIds.put(R.id.layoutGenerateImage, 19);
        sViewsWithIds.put(R.id.tv_music, 20);
        sViewsWithIds.put(R.id.iv_music_arrow, 21);
        sViewsWithIds.put(R.id.tv_music_status, 22);
        sViewsWithIds.put(R.id.lottie_music_loading, 23);
        sViewsWithIds.put(R.id.layoutAudio, 24);
        sViewsWithIds.put(R.id.ivPlayPause, 25);
        sViewsWithIds.put(R.id.tvDuration, 26);
        sViewsWithIds.put(R.id.tvContent, 27);
        sViewsWithIds.put(R.id.btnUnlock, 28);
        sViewsWithIds.put(R.id.layoutPremiumContent, 29);
        sViewsWithIds.put(R.id.tv_interpretation, 30);
        sViewsWithIds.put(R.id.tv_ai_desc, 31);
        sViewsWithIds.put(R.id.tv1, 32);
        sViewsWithIds.put(R.id.tv2, 33);
        sViewsWithIds.put(R.id.tv_reality, 34);
        sViewsWithIds.put(R.id.iv_reality_arrow, 35);
        sViewsWithIds.put(R.id.tv_reaction, 36);
    }
    // views
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView0;

    /**
     * Public entry point. mapBindings walks root once and returns an array of 37 objects indexed
     * as in the static tables, which the private constructor then unpacks.
     */
    public ActivityDreamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds one entry per slot. Each cast below must match the type of the view
     * mapBindings put at that index; for example, slot 12 holds the toolbar's nested binding, not
     * a View.
     */
    private ActivityDreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching the local field ids 0 to 7 handled in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (com.wustfly.cardviews.TextCard) bindings[11]
            , (com.wustfly.cardviews.TextCard) bindings[8]
            , (com.wustfly.cardviews.ConstraintCard) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (com.wustfly.cardviews.ConstraintCard) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[35]
            , (com.wustfly.cardviews.ConstraintCard) bindings[2]
            , (com.wustfly.cardviews.ConstraintCard) bindings[24]
            , (com.wustfly.cardviews.LinearCard) bindings[19]
            , (com.wustfly.cardviews.LinearCard) bindings[29]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) bindings[12]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (com.wustfly.cardviews.TextCard) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (com.wustfly.cardviews.TextCard) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags on the twelve views at slots 0 to 11. These were located through their
        // binding tags rather than through sViewsWithIds.
        this.btReparse.setTag(null);
        this.btStr.setTag(null);
        this.btnMonthlySubscribe.setTag(null);
        this.cReality.setTag(null);
        this.layoutAddMusic.setTag(null);
        this.lottieMusic.setTag(null);
        this.lottieWaveform.setTag(null);
        this.main.setTag(null);
        // The root SwipeRefreshLayout at slot 0 is held only here, because the parent class has no
        // field for it. executeBindings drives its refresh state.
        this.mboundView0 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCharacters.setTag(null);
        // Links the toolbar binding to this one as its container. For the same reason,
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to
        // it.
        setContainedBinding(this.toolbar);
        this.tvPrice.setTag(null);
        this.tvWaitHint.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Forces a first full bind, because bit 9 is part of every mask tested in executeBindings.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with bit 9 alone. Every mask in executeBindings includes 0x200, so
     * the next pass recomputes every bound value. The toolbar is invalidated too before the rebind
     * is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit of its own is set or the toolbar still has unapplied
     * changes. Only the flag check is done under the lock.
     */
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

    /**
     * Any other variable id is ignored and returns false, so a caller can tell this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "viewModel" variable
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.activity.dream.DreamActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 8 is set, so the next pass reads the new model. Bit 8 is in
     * every mask, so a new model causes all observables and commands to be re-read and every
     * listener registration to move to the new model's fields.
     */
    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.dream.DreamActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that property 5, the view model, changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the toolbar binding shares this binding's lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered under slot localFieldId reports a change. The slot
     * picks the handler, and true means a bit was set and a rebind is wanted. Ids outside 0 to 7
     * return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisibleReportWait((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVipPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibleRobot((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsVipOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarLayoutBinding) object, fieldId);
            case 6 :
                return onChangeViewModelIsVisibleReparse((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelIsVisibleAnalysis((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each field handler reacts only to fieldId 0, the whole-value change ObservableField reports
     * from set. Any other id leaves the flags alone and returns false. For example, a change to
     * isVisibleReportWait sets 0x1, so only the blocks masked with 0x301 run again.
     */
    private boolean onChangeViewModelIsVisibleReportWait(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVisibleReportWait, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVipPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelVipPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleRobot(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVisibleRobot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefresh(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVipOpen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVipOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 is in no mask in executeBindings, so a toolbar change alone updates nothing here. The
     * toolbar's own bindings run through executeBindingsOn.
     */
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleReparse(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVisibleReparse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleAnalysis(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVisibleAnalysis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads values from the model, then it writes them to the views.
     * Each write uses the same mask as its read, so a value is written only in a pass that
     * recomputed it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change that arrives during this pass
        // sets fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one model. A null model gives false for every
        // boolean and null for every command and for the price.
        DreamActivityViewModel viewModel = mViewModel;
        boolean viewModelIsVisibleReportWaitGetBoolean = false;
        boolean viewModelIsVisibleRobotGetBoolean = false;
        boolean viewModelIsRefreshGetBoolean = false;
        boolean viewModelIsVipOpenGetBoolean = false;
        boolean viewModelIsVisibleReparseGetBoolean = false;
        boolean viewModelIsVisibleAnalysisGetBoolean = false;
        String viewModelVipPriceGet = null;
        ToolbarViewModel toolbarViewModel = null;
        ReplyCommand<Void> viewModelConfirmReparseClick = null;
        ReplyCommand<Void> viewModelDreamAnalysisClick = null;
        ReplyCommand<Void> viewModelUnLockVipClick = null;
        ReplyCommand<Void> viewModelRealityClick = null;
        ReplyCommand<Void> viewModelGenerateMusicClick = null;
        ReplyCommand<Void> viewModelMusicLyricsClick = null;
        ReplyCommand<Void> viewModelOnRefreshCommand = null;

        // 0x3df covers every bit except the toolbar's bit 5, so the reading phase is skipped when
        // only the toolbar changed.
        if ((dirtyFlags & 0x3dfL) != 0) {
            // Each block tests its own bit ORed with 0x100 (new model) and 0x200 (invalidate all).
            // With flags 0x2, only the vipPrice block (0x302) passes; with 0x100, every block
            // passes.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField<Boolean> viewModelIsVisibleReportWait = null;
                if (viewModel != null) {
                    viewModelIsVisibleReportWait = viewModel.isVisibleReportWait;
                }
                // Ties slot 0 to the field now in use and drops the listener on any earlier field,
                // so onFieldChange follows the current model. Passing null only clears the slot.
                updateRegistration(0, viewModelIsVisibleReportWait);
                // safeUnbox turns a missing field or a null value into false.
                viewModelIsVisibleReportWaitGetBoolean = ViewDataBinding.safeUnbox(viewModelIsVisibleReportWait != null ? viewModelIsVisibleReportWait.get() : null);
            }
            // Commands and the toolbar model are plain fields, not observables, so they are
            // re-read only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                viewModelDreamAnalysisClick = viewModel.dreamAnalysisClick;
                viewModelRealityClick = viewModel.realityClick;
                toolbarViewModel = viewModel.toolbarViewModel;
                viewModelConfirmReparseClick = viewModel.confirmReparseClick;
                viewModelGenerateMusicClick = viewModel.generateMusicClick;
                viewModelMusicLyricsClick = viewModel.musicLyricsClick;
                viewModelUnLockVipClick = viewModel.unLockVipClick;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> viewModelVipPrice = null;
                if (viewModel != null) {
                    viewModelVipPrice = viewModel.vipPrice;
                }
                updateRegistration(1, viewModelVipPrice);
                if (viewModelVipPrice != null) {
                    viewModelVipPriceGet = viewModelVipPrice.get();
                }
            }
            // The refresh command is read in this block, not the 0x300 block, because it is passed
            // to the same adapter call as isRefresh.
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<Boolean> viewModelIsRefresh = null;
                if (viewModel != null) {
                    viewModelOnRefreshCommand = viewModel.onRefreshCommand;
                    viewModelIsRefresh = viewModel.isRefresh;
                }
                updateRegistration(3, viewModelIsRefresh);
                viewModelIsRefreshGetBoolean = ViewDataBinding.safeUnbox(viewModelIsRefresh != null ? viewModelIsRefresh.get() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField<Boolean> viewModelIsVisibleRobot = null;
                if (viewModel != null) {
                    viewModelIsVisibleRobot = viewModel.isVisibleRobot;
                }
                updateRegistration(2, viewModelIsVisibleRobot);
                viewModelIsVisibleRobotGetBoolean = ViewDataBinding.safeUnbox(viewModelIsVisibleRobot != null ? viewModelIsVisibleRobot.get() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<Boolean> viewModelIsVipOpen = null;
                if (viewModel != null) {
                    viewModelIsVipOpen = viewModel.isVipOpen;
                }
                updateRegistration(4, viewModelIsVipOpen);
                viewModelIsVipOpenGetBoolean = ViewDataBinding.safeUnbox(viewModelIsVipOpen != null ? viewModelIsVipOpen.get() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField<Boolean> viewModelIsVisibleReparse = null;
                if (viewModel != null) {
                    viewModelIsVisibleReparse = viewModel.isVisibleReparse;
                }
                updateRegistration(6, viewModelIsVisibleReparse);
                viewModelIsVisibleReparseGetBoolean = ViewDataBinding.safeUnbox(viewModelIsVisibleReparse != null ? viewModelIsVisibleReparse.get() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<Boolean> viewModelIsVisibleAnalysis = null;
                if (viewModel != null) {
                    viewModelIsVisibleAnalysis = viewModel.isVisibleAnalysis;
                }
                updateRegistration(7, viewModelIsVisibleAnalysis);
                viewModelIsVisibleAnalysisGetBoolean = ViewDataBinding.safeUnbox(viewModelIsVisibleAnalysis != null ? viewModelIsVisibleAnalysis.get() : null);
            }
        }
        // Both views follow isVisibleReparse.
        if ((dirtyFlags & 0x340L) != 0) {
            ViewBindingAdapters.setVisible(this.btReparse, viewModelIsVisibleReparseGetBoolean);
            ViewBindingAdapters.setVisible(this.cReality, viewModelIsVisibleReparseGetBoolean);
        }
        // Clicks and the toolbar model are rebound only under 0x300, so their listeners are left
        // alone when just an observable value changes. With a null model, each command passed is
        // null.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewBindingAdapters.bindClickCommand(this.btReparse, viewModelConfirmReparseClick, false, null);
            ViewBindingAdapters.bindClickCommand(this.btStr, viewModelDreamAnalysisClick, false, null);
            ViewBindingAdapters.bindClickCommand(this.btnMonthlySubscribe, viewModelUnLockVipClick, false, null);
            ViewBindingAdapters.bindClickCommand(this.cReality, viewModelRealityClick, false, null);
            ViewBindingAdapters.bindClickCommand(this.layoutAddMusic, viewModelGenerateMusicClick, false, null);
            ViewBindingAdapters.bindClickCommand(this.lottieMusic, viewModelMusicLyricsClick, false, null);
            this.toolbar.setToolbarViewModel(toolbarViewModel);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ViewBindingAdapters.setVisible(this.btStr, viewModelIsVisibleAnalysisGetBoolean);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            ViewBindingAdapters.setVisible(this.btnMonthlySubscribe, viewModelIsVipOpenGetBoolean);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            ViewBindingAdapters.setVisible(this.lottieWaveform, viewModelIsVisibleReportWaitGetBoolean);
            ViewBindingAdapters.setVisible(this.tvWaitHint, viewModelIsVisibleReportWaitGetBoolean);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The root's refresh command and refreshing state go through one adapter call. It runs
            // on a change to isRefresh, a new model or a full invalidation.
            ViewAdapter.onRefreshCommand(this.mboundView0, viewModelOnRefreshCommand, viewModelIsRefreshGetBoolean);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ViewBindingAdapters.setVisible(this.rvCharacters, viewModelIsVisibleRobotGetBoolean);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            // A null price, from a missing model or field, is passed unchanged to the text
            // adapter.
            TextViewBindingAdapter.setText(this.tvPrice, viewModelVipPriceGet);
        }
        // Runs the toolbar binding's pending work last, after this pass has handed it the current
        // toolbar view model.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisibleReportWait
        flag 1 (0x2L): viewModel.vipPrice
        flag 2 (0x4L): viewModel.isVisibleRobot
        flag 3 (0x8L): viewModel.isRefresh
        flag 4 (0x10L): viewModel.isVipOpen
        flag 5 (0x20L): toolbar
        flag 6 (0x40L): viewModel.isVisibleReparse
        flag 7 (0x80L): viewModel.isVisibleAnalysis
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
