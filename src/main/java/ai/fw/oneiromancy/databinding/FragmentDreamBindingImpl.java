/*
 * Binds the dream-entry screen's view model to its views. Observable fields of the view model fill
 * a text field, a character-count label, a hint, date and week labels, a button label, an image's
 * visibility and a list adapter, and edits in the text field flow back into dreamContent. Each
 * observed change, a new view model or a full invalidation sets a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then takes and clears those bits under the object's lock and refreshes
 * only the views whose bits are set; the bit meanings are listed in the flag mapping at the end of
 * the class.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.viewadapter.recyclerview.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ViewBindingAdapters;

import command.ReplyCommand;

import edittext.EditTextListenerAdapter;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class FragmentDreamBindingImpl extends FragmentDreamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids have no binding expressions and are placed at indexes 9, 10 and 11 of the
        // bindings array that mapBindings builds, matching the casts passed to the superclass in
        // the private constructor.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.c1, 10);
        sViewsWithIds.put(R.id.tv5, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.wustfly.cardviews.TextCard mboundView8;
    // listeners
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dreamContent.get()
            //         is viewModel.dreamContent.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            ai.fw.oneiromancy.ui.fragment.dream.DreamFragmentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.dreamContent
            androidx.databinding.ObservableField<java.lang.String> viewModelDreamContent = null;
            // viewModel.dreamContent != null
            boolean viewModelDreamContentJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelDreamContent = viewModel.dreamContent;

                // viewModel.dreamContent != null
                viewModelDreamContentJavaLangObjectNull = (viewModelDreamContent) != (null);
                if (viewModelDreamContentJavaLangObjectNull) {




                    viewModelDreamContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // State
    private long mDirtyFlags = -1L;
    public FragmentDreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, which covers the view slots at indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots this binding can register: local ids 0 to 6, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 7
            , (com.wustfly.cardviews.ConstraintCard) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The bound views are already collected into the bindings array, so their tags are cleared
        // here.
        this.faceRV.setTag(null);
        this.ivVoice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (com.wustfly.cardviews.TextCard) bindings[8];
        this.mboundView8.setTag(null);
        this.tvDate.setTag(null);
        this.tvWeek.setTag(null);
        setRootTag(root);
        // Only schedules the first full bind; the views show no values until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so earlier bits are replaced by 0x100.
                // Every section mask in executeBindings includes 0x100, so a full bind reruns all
                // sections, including the one-time layout manager and text watcher setup.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including field bits raised by observers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (5 == variableId) {
            setViewModel((ai.fw.oneiromancy.ui.fragment.dream.DreamFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ai.fw.oneiromancy.ui.fragment.dream.DreamFragmentViewModel ViewModel) {
        // Null is accepted. The previous view model's fields stay registered until the next
        // executeBindings calls updateRegistration with the new fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every section mask from 0x181 to 0x1c0, so a new view model
            // refreshes every value-driven view. Unlike 0x100, it does not redo the layout manager
            // or the text watcher.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration in executeBindings. Each case casts
        // the object to the type registered in that slot and sets the matching bit; unknown ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDreamContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHintStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVip((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelObservableList((androidx.databinding.ObservableList<ai.fw.oneiromancy.ui.fragment.dream.FaceItemViewModel>) object, fieldId);
            case 4 :
                return onChangeViewModelWeek((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTodayDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelBtStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDreamContent(androidx.databinding.ObservableField<java.lang.String> ViewModelDreamContent, int fieldId) {
        // Only a fieldId of 0 sets the bit; any other id returns false and leaves the flags
        // unchanged. The six handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintStr(androidx.databinding.ObservableField<java.lang.String> ViewModelHintStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVip(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObservableList(androidx.databinding.ObservableList<ai.fw.oneiromancy.ui.fragment.dream.FaceItemViewModel> ViewModelObservableList, int fieldId) {
        // Bit 0x8 makes the next executeBindings pass the item binding and the list to setAdapter
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeek(androidx.databinding.ObservableField<java.lang.String> ViewModelWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTodayDate(androidx.databinding.ObservableField<java.lang.String> ViewModelTodayDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBtStr(androidx.databinding.ObservableField<java.lang.String> ViewModelBtStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive while views are
        // being updated set fresh bits and cause another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDreamContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDreamContent = null;
        ai.fw.oneiromancy.ui.fragment.dream.DreamFragmentViewModel viewModel = mViewModel;
        java.lang.String viewModelHintStrGet = null;
        ReplyCommand<java.lang.Void> viewModelVoiceClick = null;
        ItemBinding<ai.fw.oneiromancy.ui.fragment.dream.FaceItemViewModel> viewModelItemBinding = null;
        androidx.databinding.ObservableList<ai.fw.oneiromancy.ui.fragment.dream.FaceItemViewModel> viewModelObservableList = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHintStr = null;
        boolean viewModelIsVipGetBoolean = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVip = null;
        java.lang.String viewModelWeekGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelWeek = null;
        ReplyCommand<java.lang.Void> viewModelConfirmClick = null;
        ReplyCommand<java.lang.Void> viewModelVipClick = null;
        java.lang.String viewModelTodayDateGet = null;
        java.lang.String viewModelBtStrGet = null;
        java.lang.String stringValueOfViewModelDreamContentGetViewModelDreamContentGetLength = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTodayDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBtStr = null;
        ReplyCommand<java.lang.String> viewModelEdittextListener = null;

        // 0x1ff covers all nine bits. Each inner mask pairs one field bit with 0x80 (new view
        // model) and 0x100 (full bind). For example, dirtyFlags 0x20 after a todayDate change runs
        // only the 0x1a0 section here and the tvDate update below.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dreamContent
                        viewModelDreamContent = viewModel.dreamContent;
                    }
                    // Registering the current field, even when it is null, replaces whatever an
                    // earlier view model left in slot 0.
                    updateRegistration(0, viewModelDreamContent);


                    if (viewModelDreamContent != null) {
                        // read viewModel.dreamContent.get()
                        viewModelDreamContentGet = viewModelDreamContent.get();
                    }
                // The count label gets the length of dreamContent as a string, or "0" when the
                // view model, the field or its value is null; for example, "abc" gives "3".
                if((dirtyFlags & 0x181L) != 0) {
                        if(viewModelDreamContentGet != null) {
                            // read viewModel.dreamContent.get().length()
                            stringValueOfViewModelDreamContentGetViewModelDreamContentGetLength = java.lang.String.valueOf(viewModelDreamContentGet.length());
                        }
                    else {
                            stringValueOfViewModelDreamContentGetViewModelDreamContentGetLength = java.lang.String.valueOf(0);
                    }
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.observableList
                        viewModelObservableList = viewModel.observableList;
                    }
                    // Only the list is observed. itemBinding is read but not registered, so a
                    // replaced itemBinding is picked up only with a new view model or a full bind.
                    updateRegistration(3, viewModelObservableList);
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintStr
                        viewModelHintStr = viewModel.hintStr;
                    }
                    updateRegistration(1, viewModelHintStr);


                    if (viewModelHintStr != null) {
                        // read viewModel.hintStr.get()
                        viewModelHintStrGet = viewModelHintStr.get();
                    }
            }
            // The four commands are read but not registered, so they refresh only when the view
            // model changes (0x80) or on a full bind (0x100).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.voiceClick
                        viewModelVoiceClick = viewModel.voiceClick;
                        // read viewModel.edittextListener
                        viewModelEdittextListener = viewModel.edittextListener;
                        // read viewModel.confirmClick
                        viewModelConfirmClick = viewModel.confirmClick;
                        // read viewModel.vipClick
                        viewModelVipClick = viewModel.vipClick;
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVip
                        viewModelIsVip = viewModel.isVip;
                    }
                    updateRegistration(2, viewModelIsVip);


                    // safeUnbox turns a null Boolean into false, so a null view model, field or
                    // value passes false to setVisible.
                    if (viewModelIsVip != null) {
                        // read viewModel.isVip.get()
                        viewModelIsVipGetBoolean = ViewDataBinding.safeUnbox(viewModelIsVip.get());
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.week
                        viewModelWeek = viewModel.week;
                    }
                    updateRegistration(4, viewModelWeek);


                    if (viewModelWeek != null) {
                        // read viewModel.week.get()
                        viewModelWeekGet = viewModelWeek.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.todayDate
                        viewModelTodayDate = viewModel.todayDate;
                    }
                    updateRegistration(5, viewModelTodayDate);


                    if (viewModelTodayDate != null) {
                        // read viewModel.todayDate.get()
                        viewModelTodayDateGet = viewModelTodayDate.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.btStr
                        viewModelBtStr = viewModel.btStr;
                    }
                    updateRegistration(6, viewModelBtStr);


                    if (viewModelBtStr != null) {
                        // read viewModel.btStr.get()
                        viewModelBtStrGet = viewModelBtStr.get();
                    }
            }
        }
        // This runs only on the full bind: the layout manager is set and the inverse listener is
        // attached once. A later setViewModel does not repeat it.
        if ((dirtyFlags & 0x100L) != 0) {

            ViewAdapter.setLayoutManager(this.faceRV, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.faceRV, viewModelItemBinding, viewModelObservableList, null, null, null, null);
        }
        // With a null view model, null commands are passed to each click and text-change adapter.
        if ((dirtyFlags & 0x180L) != 0) {

            ViewBindingAdapters.bindClickCommand(this.ivVoice, viewModelVoiceClick, false, null);
            ViewBindingAdapters.bindClickCommand(this.mboundView3, viewModelVipClick, false, null);
            EditTextListenerAdapter.bindTextChange(this.mboundView4, viewModelEdittextListener);
            ViewBindingAdapters.bindClickCommand(this.mboundView8, viewModelConfirmClick, false, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            ViewBindingAdapters.setVisible(this.mboundView3, viewModelIsVipGetBoolean);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Both views are updated under the same mask, so the count label always follows the
            // text written into the EditText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelDreamContentGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfViewModelDreamContentGetViewModelDreamContentGetLength);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.mboundView4.setHint(viewModelHintStrGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelBtStrGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelTodayDateGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeek, viewModelWeekGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.dreamContent
        flag 1 (0x2L): viewModel.hintStr
        flag 2 (0x4L): viewModel.isVip
        flag 3 (0x8L): viewModel.observableList
        flag 4 (0x10L): viewModel.week
        flag 5 (0x20L): viewModel.todayDate
        flag 6 (0x40L): viewModel.btStr
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
