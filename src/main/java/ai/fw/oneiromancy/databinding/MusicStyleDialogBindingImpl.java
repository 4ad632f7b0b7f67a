/*
 * Connects a MusicStyleDialogViewModel to the dialog's views. The cancel and confirm cards get
 * click commands, the name EditText is bound both ways to musicName, and the RecyclerView shows
 * observableList through itemBinding. Pending work is kept in the mDirtyFlags bit mask: 0x1 means
 * the list changed, 0x2 means musicName changed, 0x4 means the view model was replaced and 0x8
 * means the one-time initial setup. Change callbacks set bits under the lock and request a rebind;
 * executeBindings takes and clears the mask, then updates only the views whose bits are set.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.dialog.style.MusicStyleDialogViewModel;
import ai.fw.oneiromancy.viewadapter.recyclerview.GridLayoutManagerFactory;
import ai.fw.oneiromancy.viewadapter.recyclerview.GridSpacingDecorationFactory;
import ai.fw.oneiromancy.viewadapter.recyclerview.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapter.ViewBindingAdapters;

import command.ReplyCommand;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import item.MusicStyleViewModel;

public class MusicStyleDialogBindingImpl extends MusicStyleDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expressions to binding slots 5 to 8. Slots 0 to 4
        // hold the bound views, located by their layout tags: root, etName, vipRV, btCancel and
        // btConfirm.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.scroll_content, 7);
        sViewsWithIds.put(R.id.ll_buttons, 8);
    }
    // views
    @NonNull
    private final com.wustfly.cardviews.ConstraintCard mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs through the text watcher that executeBindings installs on the first pass (bit 0x8).
        // It pushes each edit of etName into the model.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.musicName
            String textString = TextViewBindingAdapter.getTextString(etName);
            MusicStyleDialogViewModel ViewModel = mViewModel;
            // If there is no view model or musicName is null, the edit is dropped and the EditText
            // keeps its text.
            if (ViewModel != null) {
                ObservableField<String> ViewModelMusicName = ViewModel.musicName;
                if (ViewModelMusicName != null) {
                    ViewModelMusicName.set(textString);
                }
            }
        }
    };

    public MusicStyleDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, indices 0 to 8, which the private constructor then
        // casts into typed views.
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MusicStyleDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here reserves observable slot 0 for observableList and slot 1 for musicName,
        // matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (com.wustfly.cardviews.TextCard) bindings[3]
            , (com.wustfly.cardviews.TextCard) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.btCancel.setTag(null);
        this.btConfirm.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (com.wustfly.cardviews.ConstraintCard) bindings[0];
        this.mboundView0.setTag(null);
        this.vipRV.setTag(null);
        // Ties this binding to the root view so a later bind on the same root can find it.
        setRootTag(root);
        // Queues the initial pass, so the first executeBindings runs the one-time setup and reads
        // every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x8 instead of combining bits. That is enough, because
                // each check mask (0xd, 0xc, 0xe, 0x8) contains 0x8, so every block runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set. The field's all-ones initial value also reports
            // pending work before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id this layout uses for its viewModel variable, the same id sent to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (5 == variableId) {
            setViewModel((MusicStyleDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MusicStyleDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0xd, 0xc and 0xe masks, so a new model, or a null one, rereads the
            // list, the commands and the name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for the
        // list, 1 for the name.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservableList((ObservableList<MusicStyleViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelMusicName((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(ObservableList<MusicStyleViewModel> ViewModelObservableList, int fieldId) {
        // Only fieldId 0 marks the list dirty. Any other id is ignored, returns false and causes
        // no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelMusicName(ObservableField<java.lang.String> ViewModelMusicName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, and the copy is used afterwards. A change
        // that arrives during the pass sets new bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBinding ViewModelItemBinding = null;
        MusicStyleDialogViewModel ViewModel = mViewModel;
        ObservableList<MusicStyleViewModel> ViewModelObservableList = null;
        ReplyCommand ViewModelConfirmClick = null;
        java.lang.String ViewModelMusicNameGet = null;
        ReplyCommand ViewModelCancelClick = null;
        ObservableField<java.lang.String> ViewModelMusicName = null;

        // 0xf covers all four bits, so model values are read only when some bit is pending.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1 combined. For example, a list change alone (mask 0x1) gives
            // 0x1 & 0xd = 0x1, so itemBinding and the list are read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.itemBinding
                        ViewModelItemBinding = ViewModel.itemBinding;
                        // read ViewModel.observableList
                        ViewModelObservableList = ViewModel.observableList;
                    }
                    // Moves the slot 0 listener to the current list. With a null list the slot is
                    // cleared and list changes stop arriving.
                    updateRegistration(0, ViewModelObservableList);
            }
            // 0xc is only 0x8 and 0x4, so the click commands are read again only on the first pass
            // or when the model is replaced.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.confirmClick
                        ViewModelConfirmClick = ViewModel.confirmClick;
                        // read ViewModel.cancelClick
                        ViewModelCancelClick = ViewModel.cancelClick;
                    }
            }
            // 0xe is 0x8, 0x4 and 0x2, so the first pass, a new model or a musicName change all
            // refresh the EditText.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.musicName
                        ViewModelMusicName = ViewModel.musicName;
                    }
                    // Moves the slot 1 listener to the current musicName field, so its changes set
                    // bit 0x2.
                    updateRegistration(1, ViewModelMusicName);


                    if (ViewModelMusicName != null) {
                        // read ViewModel.musicName.get()
                        ViewModelMusicNameGet = ViewModelMusicName.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // With no view model both commands are null, and the cards are given null click
            // commands.
            ViewBindingAdapters.setClickCommandEx(this.btCancel, ViewModelCancelClick, false, null);
            ViewBindingAdapters.setClickCommandEx(this.btConfirm, ViewModelConfirmClick, false, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText skips text equal to the current text, so an edit
            // written back by the inverse listener does not reset the EditText.
            TextViewBindingAdapter.setText(this.etName, ViewModelMusicNameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only under 0x8, so only one inverse watcher is attached, at setup.
            TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
            // These one-time calls run again only when invalidateAll resets the mask to 0x8;
            // otherwise layout manager and decoration stay as first set.
            ViewAdapter.setAdapter(this.vipRV, null);
            ViewAdapter.setLayoutManager(this.vipRV, GridLayoutManagerFactory.create(2));
            ViewAdapter.addItemDecoration(this.vipRV, GridSpacingDecorationFactory.create(2, 20, 10));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Rebinds the adapter to the current itemBinding and list. Both are null when there is
            // no view model.
            BindingRecyclerViewAdapters.setAdapter(this.vipRV, ViewModelItemBinding, ViewModelObservableList, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
