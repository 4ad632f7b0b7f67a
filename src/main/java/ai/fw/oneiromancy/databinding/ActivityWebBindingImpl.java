/*
 * Binds the web screen to a WebViewModel: the observable strings renderData and renderHtml go to
 * WebView adapters, and the toolbar view model goes to the included white toolbar. mDirtyFlags
 * holds one bit each for renderData, the toolbar, renderHtml, the view model and a full
 * invalidate. setViewModel, invalidateAll and the field callbacks set bits. executeBindings clears
 * them under the lock, rereads and re-registers only what its masks select, applies the values,
 * then runs the toolbar's own bindings.
 */
package ai.fw.oneiromancy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import webbinding.WebViewBindingAdapters;

public class ActivityWebBindingImpl extends ActivityWebBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the WebView, 2 the included toolbar_white_layout; no view
        // is looked up by id, so sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_white_layout"},
            new int[] {2},
            new int[] {ai.fw.oneiromancy.R.layout.toolbar_white_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.webkit.WebView mboundView1;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots: 0 renderData, 1 the toolbar, 2 renderHtml, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.webkit.WebView) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Field initializers have already run, so this narrows mDirtyFlags to 0x10, which matches
        // every mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setViewModel((ai.fw.oneiromancy.ui.activity.web.WebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.activity.web.WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 matches the 0x19, 0x18 and 0x1c masks, so both strings and the toolbar view
            // model are reread.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0, 1 or 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRenderData((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbar((ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRenderHtml((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRenderData(androidx.databinding.ObservableField<java.lang.String> ViewModelRenderData, int fieldId) {
        // Only fieldId 0 sets bit 0x1, selecting the renderData path.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(ai.fw.oneiromancy.databinding.ToolbarWhiteLayoutBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRenderHtml(androidx.databinding.ObservableField<java.lang.String> ViewModelRenderHtml, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock keeps bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelRenderData = null;
        ai.fw.oneiromancy.ui.activity.web.WebViewModel viewModel = mViewModel;
        java.lang.String viewModelRenderHtmlGet = null;
        java.lang.String viewModelRenderDataGet = null;
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel viewModelToolbarViewModel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRenderHtml = null;

        // 0x1d covers renderData, renderHtml, the view model and full invalidate; the toolbar bit
        // 0x2 lies outside it.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 is the renderData, view model and full-invalidate bits.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.renderData
                        viewModelRenderData = viewModel.renderData;
                    }
                // Ties slot 0 to the current renderData field so its set calls reach onFieldChange
                // case 0.
                updateRegistration(0, viewModelRenderData);


                if (viewModelRenderData != null) {
                    // read viewModel.renderData.get()
                    viewModelRenderDataGet = viewModelRenderData.get();
                }
            }

            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.toolbarViewModel
                        viewModelToolbarViewModel = viewModel.toolbarViewModel;
                    }
            }

            // Example: renderHtml.set(...) sets 0x4. On the next pass 0x4 matches 0x1d and 0x1c
            // but not 0x19 or 0x18, so only the HTML string is reread and passed to setRenderHtml.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.renderHtml
                        viewModelRenderHtml = viewModel.renderHtml;
                    }
                // Ties slot 2 to the current renderHtml field so its set calls reach onFieldChange
                // case 2.
                updateRegistration(2, viewModelRenderHtml);


                if (viewModelRenderHtml != null) {
                    // read viewModel.renderHtml.get()
                    viewModelRenderHtmlGet = viewModelRenderHtml.get();
                }
            }
        }
        // When both strings are dirty, as after setViewModel or invalidateAll, setRenderData runs
        // before setRenderHtml on the same WebView.
        if ((dirtyFlags & 0x19L) != 0) {

            // A null view model or field passes null to the adapter.
            WebViewBindingAdapters.setRenderData(this.mboundView1, viewModelRenderDataGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            WebViewBindingAdapters.setRenderHtml(this.mboundView1, viewModelRenderHtmlGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.toolbar.setToolbarViewModel(viewModelToolbarViewModel);
        }
        // Runs the toolbar's pending bindings after its view model was set above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.renderData
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel.renderHtml
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
