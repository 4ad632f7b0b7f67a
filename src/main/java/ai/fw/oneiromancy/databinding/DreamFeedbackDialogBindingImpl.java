/*
 * Binds a feedback dialog layout to a DreamFeedbackDialogViewModel. The EditText etDesc stays in
 * two-way sync with the view model's dreamContent, and btOpen's clicks go to its submitClick
 * command. Each change only sets a bit in mDirtyFlags and asks for a rebind: 0x1 when dreamContent
 * changes, 0x2 from setViewModel and 0x4 from invalidateAll. executeBindings then takes and clears
 * those bits under the object lock and refreshes only the views they cover. Typing in etDesc
 * reaches the view model through etDescTextChanged, whose dreamContent.set raises the 0x1 bit
 * again.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import command.ReplyCommand;

import bindingadapter.ViewBindingAdapters;

public class DreamFeedbackDialogBindingImpl extends DreamFeedbackDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views with no binding expression to their slot in the bindings array, so
        // tv_title, c2 and iv_voice land in slots 3, 4 and 5, and the bound views take slots 0 to
        // 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.c2, 4);
        sViewsWithIds.put(R.id.iv_voice, 5);
    }

    public DreamFeedbackDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DreamFeedbackDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields watched: only dreamContent, registered as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.wustfly.cardviews.TextCard) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.wustfly.cardviews.ConstraintCard) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.btOpen.setTag(null);
        this.etDesc.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-refresh bit. 0x4 passes every mask tested in
                // executeBindings (0x7, 0x6 and 0x4), so the next pass rereads all values and
                // installs the text watcher.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the view-model variable, the same id notifyPropertyChanged reports; any other id
        // is refused with false.
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.dialog.feedback.DreamFeedbackDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.dialog.feedback.DreamFeedbackDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass reread both dreamContent and submitClick from the new
            // view model, which may be null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDreamContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDreamContent(androidx.databinding.ObservableField<java.lang.String> ViewModelDreamContent, int fieldId) {
        // Only field id 0 marks the whole dreamContent value as changed and sets bit 0x1; other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a change arriving during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDreamContentGet = null;
        ReplyCommand viewModelSubmitClick = null;
        ai.fw.oneiromancy.ui.dialog.feedback.DreamFeedbackDialogViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDreamContent = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.dreamContent
                    viewModelDreamContent = viewModel.dreamContent;
                }
                // Registers the current dreamContent as local field 0, or nothing when the view
                // model or field is null, so its later set() calls reach
                // onChangeViewModelDreamContent.
                updateRegistration(0, viewModelDreamContent);


                if (viewModelDreamContent != null) {
                    // read viewModel.dreamContent.get()
                    viewModelDreamContentGet = viewModelDreamContent.get();
                }
        }
        // submitClick is a plain field, so it is reread only on a new view model or a full
        // refresh. A text change alone (dirty 0x1) gives 0x1 & 0x6 = 0 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.submitClick
                viewModelSubmitClick = viewModel.submitClick;
            }
            ViewBindingAdapters.bindClickCommand(this.btOpen, viewModelSubmitClick, false, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDesc, viewModelDreamContentGet);
        }
        // The watcher is installed only on a full refresh, which the constructor's invalidateAll
        // triggers.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDesc, null, null, null, etDescTextChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Copies etDesc's current text into viewModel.dreamContent; when the view model or its field
     * is null, the text is dropped and nothing is written.
     */
    private  InverseBindingListener etDescTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dreamContent.get()
            //         is viewModel.dreamContent.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDesc);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.dreamContent
            androidx.databinding.ObservableField<java.lang.String> viewModelDreamContent = null;
            // viewModel.dreamContent != null
            boolean viewModelDreamContentJavaLangObjectNull = false;
            // viewModel
            ai.fw.oneiromancy.ui.dialog.feedback.DreamFeedbackDialogViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDreamContent = viewModel.dreamContent;

                viewModelDreamContentJavaLangObjectNull = (viewModelDreamContent) != (null);
                if (viewModelDreamContentJavaLangObjectNull) {




                    viewModelDreamContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
}
