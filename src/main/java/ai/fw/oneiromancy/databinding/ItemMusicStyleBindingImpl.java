/*
 * Binds one music style item, a FrameLayout root holding a TextView, to a MusicStyleViewModel.
 * Setting the view model, or a change in its isSelected or entity observable fields, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. isSelected picks the TextView background
 * drawable and a white or black text colour, and the entity supplies the text. The command is
 * passed to ViewBindingAdapters.bindCommand together with the root view.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import command.ReplyCommand;

import item.MusicStyleViewModel;

import bindingadapter.ViewBindingAdapters;

public class ItemMusicStyleBindingImpl extends ItemMusicStyleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemMusicStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the FrameLayout root and slot 1 is the
        // TextView, and the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMusicStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of observable fields watched: local field 0 is isSelected
        // and local field 1 is entity, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared once the views are captured in fields, so the views keep no binding
        // markers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all-invalid bit. It is part of every mask tested in executeBindings
                // (0xd, 0xe and 0xc), so the next pass rewrites background, colour, text and
                // command.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a field change that has not been applied
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id that setViewModel announces. Any other id
        // returns false to tell the caller the variable was not set here, and a value of the wrong
        // type fails the cast.
        if (5 == variableId) {
            setViewModel((MusicStyleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MusicStyleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 means the view model itself changed. It is part of all three masks, so one
            // assignment refreshes background, colour, text and command.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids come from the updateRegistration calls in executeBindings: 0 was
                // registered with isSelected and 1 with entity.
                return onChangeViewModelIsSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEntity((androidx.databinding.ObservableField<ai.fw.libcoremodel.entity.MusicStyle>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set. Other ids are
        // ignored and return false, so no rebind is requested for them.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only bit 0x1 is set, so the next pass re-reads isSelected and redraws
                    // background and text colour, but leaves the text and command untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEntity(androidx.databinding.ObservableField<ai.fw.libcoremodel.entity.MusicStyle> ViewModelEntity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 limits the next pass to re-reading entity and updating the text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // during this pass therefore sets fresh bits and schedules another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEntityGetStyle_name = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsSelected = null;
        android.graphics.drawable.Drawable viewModelIsSelectedMboundView1AndroidDrawableShapeStyleSelectedMboundView1AndroidDrawableShapeStyleUnselected = null;
        androidx.databinding.ObservableField<ai.fw.libcoremodel.entity.MusicStyle> viewModelEntity = null;
        boolean viewModelIsSelectedGet = false;
        ai.fw.libcoremodel.entity.MusicStyle viewModelEntityGet = null;
        int viewModelIsSelectedMboundView1AndroidColorWhiteMboundView1AndroidColorBlack = 0;
        MusicStyleViewModel viewModel = mViewModel;
        ReplyCommand viewModelCommand = null;

        // 0xf covers every input bit, so with none set there is nothing to read. Example: after
        // only onChangeViewModelEntity the flags are 0x2, so 0xd and 0xc test false and only the
        // 0xe branch runs.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isSelected
                            viewModelIsSelected = viewModel.isSelected;
                        }
                        // Registering local field 0 on the current observable routes its later
                        // changes to onFieldChange. When the view model is null, null is
                        // registered.
                        updateRegistration(0, viewModelIsSelected);


                        // safeUnbox turns a null Boolean into false, so a missing view model or an
                        // empty field renders as unselected.
                        if (viewModelIsSelected != null) {
                            // read viewModel.isSelected.get()
                            viewModelIsSelectedGet = ViewDataBinding.safeUnbox(viewModelIsSelected.get());
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(viewModelIsSelectedGet) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read AppCompatResources.getDrawable(mboundView1.getContext(), viewModel.isSelected.get() ? R.drawable.shape_style_selected : R.drawable.shape_style_unselected)
                        viewModelIsSelectedMboundView1AndroidDrawableShapeStyleSelectedMboundView1AndroidDrawableShapeStyleUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), viewModelIsSelectedGet ? R.drawable.shape_style_selected : R.drawable.shape_style_unselected);
                        // read viewModel.isSelected.get() ? @color/white : @color/black
                        viewModelIsSelectedMboundView1AndroidColorWhiteMboundView1AndroidColorBlack = ((viewModelIsSelectedGet) ? (getColorFromResource(mboundView1, R.color.white)) : (getColorFromResource(mboundView1, R.color.black)));
                }
                // A null anywhere along viewModel, entity or the entity's value leaves the name
                // null, and the TextView then gets null text.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.entity
                            viewModelEntity = viewModel.entity;
                        }
                        // Local field 1 is watched the same way, so a replaced entity arrives as
                        // bit 0x2.
                        updateRegistration(1, viewModelEntity);


                        if (viewModelEntity != null) {
                            // read viewModel.entity.get()
                            viewModelEntityGet = viewModelEntity.get();
                        }


                        if (viewModelEntityGet != null) {
                            // read viewModel.entity.get().getStyle_name()
                            viewModelEntityGetStyle_name = viewModelEntityGet.getStyle_name();
                        }
                }
                // command is a plain field and is not observed. It is re-read only when the view
                // model is set or everything is invalidated, which is what mask 0xc covers.
                if ((dirtyFlags & 0xcL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.command
                            viewModelCommand = viewModel.command;
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // When the view model is null, a null command is passed through.
            ViewBindingAdapters.bindCommand(this.mboundView0, viewModelCommand, false, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Background and text colour are applied together under 0xd, so both always reflect
            // the same isSelected value.
            ViewBindingAdapter.setBackground(this.mboundView1, viewModelIsSelectedMboundView1AndroidDrawableShapeStyleSelectedMboundView1AndroidDrawableShapeStyleUnselected);
            this.mboundView1.setTextColor(viewModelIsSelectedMboundView1AndroidColorWhiteMboundView1AndroidColorBlack);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelEntityGetStyle_name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected
        flag 1 (0x2L): viewModel.entity
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isSelected.get() is false
        flag 5 (0x20L): viewModel.isSelected.get() is true
        flag 6 (0x40L): viewModel.isSelected.get() is false
        flag 7 (0x80L): viewModel.isSelected.get() is true
    flag mapping end*/
}
