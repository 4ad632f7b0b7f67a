/*
 * Keeps the five toolbar views in step with a ToolbarViewModel through an 11-bit dirty mask. Bits
 * 0 to 8 each stand for one observable field of the view model, bit 9 for a new view model and bit
 * 10 for a full invalidation. Setting the view model, or a change reported through onFieldChange,
 * raises a bit and asks for a rebind. executeBindings then takes and clears the mask, re-reads and
 * re-registers only the fields whose masks are hit, and writes only the views those fields feed.
 * For each field, the local field index given to updateRegistration, its case in onFieldChange and
 * its bit position are the same number.
 */
package ai.fw.oneiromancy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a ToolbarViewModel to the toolbar: background, back icon, title and the menu text or icon.
 * Nine observable fields are watched, so a setter on the view model redraws only its own view.
 */
public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root, the back icon, the title, the menu text and the menu icon. All are
        // tagged, none is found by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The back icon: it gets backDrawable as an image resource, isBackVisible as its visibility
     * and backOnClick as its click command.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * The title text, fed by title and titleColor.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * The menu text, fed by menuText, menuTextColor, isVisibleMenu and confirmClick.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * The menu icon, fed by menuDrawable and isVisibleMenu, and sharing confirmClick with the menu
     * text.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[5] indexed by slot. The private constructor casts slot 0
        // to the root and slots 1 to 4 to the two images and two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observable local fields, ids 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view's binding tag is cleared once the view is held in a field. setRootTag then
        // links this binding to the root so it can be found from that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones mask with 0x400 and requests the first pass. Every view is
        // written once, even before a view model is set, using the null, zero and false defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask in executeBindings, so this one bit rebinds all views.
                mDirtyFlags = 0x400L;
        }
        // requestRebind schedules executeBindings for later rather than running it at once, so
        // several changes made before then are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for instance after invalidateAll or after a field change
            // that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the "toolbarViewModel" variable; the including layouts set it directly.
        if (3 == variableId) {
            // A value of another type throws ClassCastException here. Null is accepted, and the
            // next pass then writes every view from defaults.
            setToolbarViewModel((ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel) variable);
        }
        else {
            // Any other id returns false, meaning this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel ToolbarViewModel) {
        // The reference is stored before 0x200 is raised, so the pass reads the new model. For
        // example, a new model sets 0x200, which is in all nine field masks and in 0x600. Every
        // field is therefore re-read from the new model, and each updateRegistration moves its
        // listener off the old model's field.
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Reports bindable property 3 as changed to any property callbacks added to this binding.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch index is the local field id given to updateRegistration in executeBindings,
        // and each case casts the observable back to the type registered under that id. For
        // example, a new title string set on the view model arrives as localFieldId 0 with fieldId
        // 0 and raises bit 0x1.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeToolbarViewModelTitleColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeToolbarViewModelIsBackVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelBackDrawable((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeToolbarViewModelToolbarBgColor((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeToolbarViewModelIsVisibleMenu((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeToolbarViewModelMenuText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeToolbarViewModelMenuDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeToolbarViewModelMenuTextColor((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // An unknown local field id returns false, so no rebind follows.
        return false;
    }
    private boolean onChangeToolbarViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitle, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change affects views, and the base
            // class then schedules a rebind.
            return true;
        }
        // Other field ids return false and set no bit.
        return false;
    }
    /**
     * Same pattern as the title handler, raising bit 0x2. The handlers below use bits 0x4 through
     * 0x100 in the order of their local field ids.
     */
    private boolean onChangeToolbarViewModelTitleColor(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelTitleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelIsBackVisible(androidx.databinding.ObservableField<java.lang.Boolean> ToolbarViewModelIsBackVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelBackDrawable(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelBackDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelToolbarBgColor(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ToolbarViewModelToolbarBgColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelIsVisibleMenu(androidx.databinding.ObservableField<java.lang.Boolean> ToolbarViewModelIsVisibleMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelMenuText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelMenuText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelMenuDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ToolbarViewModelMenuDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelMenuTextColor(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelMenuTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared in one locked step; a change during the pass schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, 0 or false. A value is written to its view only when its own mask
        // is hit, so the defaults of untouched fields are never applied.
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelTitle = null;
        java.lang.String toolbarViewModelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelTitleColor = null;
        int toolbarViewModelTitleColorGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> toolbarViewModelIsBackVisible = null;
        boolean toolbarViewModelIsBackVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelBackDrawable = null;
        int toolbarViewModelBackDrawableGet = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> toolbarViewModelToolbarBgColor = null;
        android.graphics.drawable.Drawable toolbarViewModelToolbarBgColorGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> toolbarViewModelIsVisibleMenu = null;
        boolean toolbarViewModelIsVisibleMenuGet = false;
        androidx.databinding.ObservableField<java.lang.String> toolbarViewModelMenuText = null;
        java.lang.String toolbarViewModelMenuTextGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> toolbarViewModelMenuDrawable = null;
        android.graphics.drawable.Drawable toolbarViewModelMenuDrawableGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> toolbarViewModelMenuTextColor = null;
        int toolbarViewModelMenuTextColorGet = 0;
        command.ReplyCommand<java.lang.Void> toolbarViewModelBackOnClick = null;
        command.ReplyCommand<java.lang.Void> toolbarViewModelConfirmClick = null;
        // Read once into a local, so the whole pass uses one model. A setToolbarViewModel call
        // made during the pass raises 0x200 and is handled in the next pass.
        ai.fw.oneiromancy.ui.toolbar.ToolbarViewModel toolbarViewModel = mToolbarViewModel;

        // 0x7ff covers bits 0 to 10. If none is set, every read is skipped, and the write blocks
        // below test the same masks, so they are skipped too.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Each mask is the field's own flag plus 0x200 (new view model) and 0x400 (full
            // invalidation). The view model is null until its onCreate, so every read is guarded.
            if ((dirtyFlags & 0x601L) != 0) {

                    // Example: with dirtyFlags 0x1 after only the title changed, just this block
                    // and the title setText below run; titleColor, backDrawable and the rest are
                    // neither read nor written.
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.title
                        toolbarViewModelTitle = toolbarViewModel.title;
                    }
                    // Registration runs even when the view model or field is null, so it stays in
                    // step. Passing null here drops the listener held under id 0.
                    updateRegistration(0, toolbarViewModelTitle);


                    if (toolbarViewModelTitle != null) {
                        // read toolbarViewModel.title.get()
                        toolbarViewModelTitleGet = toolbarViewModelTitle.get();
                    }
            }
            // Example of a mask: titleColor is local field 1, so its bit is 1 << 1 = 0x2 and its
            // mask is 0x2 | 0x600 = 0x602.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.titleColor
                        toolbarViewModelTitleColor = toolbarViewModel.titleColor;
                    }
                    updateRegistration(1, toolbarViewModelTitleColor);


                    if (toolbarViewModelTitleColor != null) {
                        // read toolbarViewModel.titleColor.get()
                        toolbarViewModelTitleColorGet = safeUnbox(toolbarViewModelTitleColor.get());
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.isBackVisible
                        toolbarViewModelIsBackVisible = toolbarViewModel.isBackVisible;
                    }
                    updateRegistration(2, toolbarViewModelIsBackVisible);


                    if (toolbarViewModelIsBackVisible != null) {
                        // read toolbarViewModel.isBackVisible.get()
                        toolbarViewModelIsBackVisibleGet = safeUnbox(toolbarViewModelIsBackVisible.get());
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.backDrawable
                        toolbarViewModelBackDrawable = toolbarViewModel.backDrawable;
                    }
                    updateRegistration(3, toolbarViewModelBackDrawable);


                    if (toolbarViewModelBackDrawable != null) {
                        // read toolbarViewModel.backDrawable.get()
                        toolbarViewModelBackDrawableGet = safeUnbox(toolbarViewModelBackDrawable.get());
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.toolbarBgColor
                        toolbarViewModelToolbarBgColor = toolbarViewModel.toolbarBgColor;
                    }
                    updateRegistration(4, toolbarViewModelToolbarBgColor);


                    if (toolbarViewModelToolbarBgColor != null) {
                        // read toolbarViewModel.toolbarBgColor.get()
                        toolbarViewModelToolbarBgColorGet = toolbarViewModelToolbarBgColor.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.isVisibleMenu
                        toolbarViewModelIsVisibleMenu = toolbarViewModel.isVisibleMenu;
                    }
                    updateRegistration(5, toolbarViewModelIsVisibleMenu);


                    if (toolbarViewModelIsVisibleMenu != null) {
                        // read toolbarViewModel.isVisibleMenu.get()
                        toolbarViewModelIsVisibleMenuGet = safeUnbox(toolbarViewModelIsVisibleMenu.get());
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.menuText
                        toolbarViewModelMenuText = toolbarViewModel.menuText;
                    }
                    updateRegistration(6, toolbarViewModelMenuText);


                    if (toolbarViewModelMenuText != null) {
                        // read toolbarViewModel.menuText.get()
                        toolbarViewModelMenuTextGet = toolbarViewModelMenuText.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.menuDrawable
                        toolbarViewModelMenuDrawable = toolbarViewModel.menuDrawable;
                    }
                    updateRegistration(7, toolbarViewModelMenuDrawable);


                    if (toolbarViewModelMenuDrawable != null) {
                        // read toolbarViewModel.menuDrawable.get()
                        toolbarViewModelMenuDrawableGet = toolbarViewModelMenuDrawable.get();
                    }
            }
            // Bit 8 is 0x100, so its mask with 0x600 is 0x700, the highest of the nine field
            // masks.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.menuTextColor
                        toolbarViewModelMenuTextColor = toolbarViewModel.menuTextColor;
                    }
                    updateRegistration(8, toolbarViewModelMenuTextColor);


                    if (toolbarViewModelMenuTextColor != null) {
                        // read toolbarViewModel.menuTextColor.get()
                        toolbarViewModelMenuTextColorGet = safeUnbox(toolbarViewModelMenuTextColor.get());
                    }
            }
            // The two commands are final fields, read only for a new view model or a full
            // invalidation.
            if ((dirtyFlags & 0x600L) != 0) {

                    // With no view model, both commands stay null and are still passed to the
                    // click adapters below.
                    if (toolbarViewModel != null) {
                        // read toolbarViewModel.backOnClick
                        toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                        // read toolbarViewModel.confirmClick
                        toolbarViewModelConfirmClick = toolbarViewModel.confirmClick;
                    }
            }
        }
        // Each write below tests the exact mask of the read that produced its value, so a view
        // never receives a default unless that read block also ran.
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, toolbarViewModelToolbarBgColorGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // backDrawable holds a drawable resource id, not a Drawable.
            this.mboundView1.setImageResource(toolbarViewModelBackDrawableGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            bindingadapter.ViewBindingAdapters.setVisible(this.mboundView1, toolbarViewModelIsBackVisibleGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The commands are rebound together, and the menu text and menu icon both get
            // confirmClick, so a click on either runs the same command.
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView1, toolbarViewModelBackOnClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView3, toolbarViewModelConfirmClick, false, null);
            bindingadapter.ViewBindingAdapters.onClickCommand(this.mboundView4, toolbarViewModelConfirmClick, false, null);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the content is unchanged, or
            // when null would go to an already empty view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, toolbarViewModelTitleGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.mboundView2.setTextColor(toolbarViewModelTitleColorGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, toolbarViewModelMenuTextGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // A null menuTextColor unboxes to 0, and that value is still applied.
            this.mboundView3.setTextColor(toolbarViewModelMenuTextColorGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // The menu text and the menu icon share one visibility flag.
            bindingadapter.ViewBindingAdapters.setVisible(this.mboundView3, toolbarViewModelIsVisibleMenuGet);
            bindingadapter.ViewBindingAdapters.setVisible(this.mboundView4, toolbarViewModelIsVisibleMenuGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // A null menuDrawable clears the menu icon's image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, toolbarViewModelMenuDrawableGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarViewModel.title
        flag 1 (0x2L): toolbarViewModel.titleColor
        flag 2 (0x4L): toolbarViewModel.isBackVisible
        flag 3 (0x8L): toolbarViewModel.backDrawable
        flag 4 (0x10L): toolbarViewModel.toolbarBgColor
        flag 5 (0x20L): toolbarViewModel.isVisibleMenu
        flag 6 (0x40L): toolbarViewModel.menuText
        flag 7 (0x80L): toolbarViewModel.menuDrawable
        flag 8 (0x100L): toolbarViewModel.menuTextColor
        flag 9 (0x200L): toolbarViewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
