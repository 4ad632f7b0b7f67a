/*
 * Pushes a FaceItemViewModel into three views: the root LinearLayout gets a background and a click
 * command, an ImageView gets an image loaded from a URL, and a TextView gets text and a color. A
 * 6-bit dirty mask is shared by the setter, the observable callbacks and executeBindings. Bits 0–3
 * mark one of four watched ObservableFields as changed, bit 4 marks a new view model, and bit 5
 * marks a full invalidation. executeBindings copies and clears the mask under the lock. It then
 * rereads only the values whose bits are set, moves the listeners to the current fields, and
 * applies the values to the views.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.ui.fragment.dream.FaceItemViewModel;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import image.ImageBindingAdapter;

import command.ReplyCommand;

import bindingadapter.ViewBindingAdapters;

public class ItemFaceBindingImpl extends ItemFaceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id. The three views fill slots 0–2 of the array, which has size
        // 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ItemFaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, 0–3. updateRegistration uses them for textColor,
        // emotionImage, emotionName and backgroundDrawable.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) is part of every mask tested in executeBindings, which are 0x31,
                // 0x32, 0x30, 0x34 and 0x38. A full invalidation therefore reruns all five view
                // updates.
                mDirtyFlags = 0x20L;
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
        // Variable id 5 is routed to setViewModel, and the cast fails if the value is not a
        // FaceItemViewModel. Any other id leaves the binding unchanged and returns false.
        if (5 == variableId) {
            setViewModel((FaceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FaceItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 (0x10) also appears in all five masks, so a new view model refreshes every
            // view, including the non-observable click command.
            mDirtyFlags |= 0x10L;
        }
        // Listeners on this binding are told that variable 5 changed, and then a rebind is
        // scheduled so executeBindings runs later.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is textColor, 1 is emotionImage,
        // 2 is emotionName and 3 is backgroundDrawable. The return value is true only when a dirty
        // bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextColor((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFaceUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFaceStr((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelItemBg((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextColor(ObservableField<Integer> ViewModelTextColor, int fieldId) {
        // fieldId 0 is the id an ObservableField reports when its value changes. Any other id is
        // ignored and returns false, so no rebind follows from it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFaceUrl(ObservableField<String> ViewModelFaceUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFaceStr(ObservableField<String> ViewModelFaceStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemBg(ObservableField<Drawable> ViewModelItemBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The defaults are null or 0, so when the view model or one of its fields is null, the
        // views receive null and a text color of 0.
        long dirtyFlags = 0;
        String viewModelFaceStrGet = null;
        int viewModelTextColorIntGet = 0;
        String viewModelFaceUrlGet = null;
        ReplyCommand viewModelClickCommand = null;
        Integer viewModelTextColorGet = null;
        Drawable viewModelItemBgGet1 = null;

        // The mask is copied and cleared under the lock. A change that arrives during the rest of
        // the pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs when the text color changed or on bit 4 or 5. For example, if only emotionName
            // fired, dirtyFlags is 0x4. Then only the 0x34 block and the matching setText run, and
            // the other views keep their values.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read ViewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read ViewModel
                    FaceItemViewModel viewModel1 = mViewModel;
                    // read ViewModel.textColor
                    ObservableField<Integer> viewModelTextColor1 = null;



                    viewModelJavaLangObjectNull = (viewModel1) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelTextColor1 = viewModel1.textColor;
                    }


                    // Points slot 0's listener at the current field, or drops it when the field is
                    // null. A replaced view model's field then stops marking this binding dirty.
                    updateRegistration(0, viewModelTextColor1);


                    // safeUnbox turns a null Integer into 0, so a field holding null still yields
                    // a usable int color.
                    if (viewModelTextColor1 != null) {
                        // read ViewModel.textColor.get()
                        viewModelTextColorGet = viewModelTextColor1.get();
                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.textColor.get())
                        viewModelTextColorIntGet = ViewDataBinding.safeUnbox(viewModelTextColorGet);
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read ViewModel != null
                    boolean viewModelJavaLangObjectNull_0 = false;
                    // read ViewModel.faceUrl
                    ObservableField<String> viewModelFaceUrl1 = null;
                    // read ViewModel
                    FaceItemViewModel viewModel0 = mViewModel;



                    viewModelJavaLangObjectNull_0 = (viewModel0) != (null);
                    if (viewModelJavaLangObjectNull_0) {


                        // Slot 1 watches the emotionImage field, and its value is used as the URL
                        // of the image.
                        viewModelFaceUrl1 = viewModel0.emotionImage;
                    }

                    updateRegistration(1, viewModelFaceUrl1);


                    if (viewModelFaceUrl1 != null) {
                        // read ViewModel.faceUrl.get()
                        viewModelFaceUrlGet = viewModelFaceUrl1.get();
                    }
            }
            // The click command is a plain field with no registration. It is reread only for a new
            // view model or a full invalidation, so replacing it inside the same view model is not
            // noticed.
            if ((dirtyFlags & 0x30L) != 0) {

                    // read ViewModel != null
                    boolean viewModelJavaLangObjectNull_1 = false;
                    // read ViewModel
                    FaceItemViewModel viewModel2 = mViewModel;



                    viewModelJavaLangObjectNull_1 = (viewModel2) != (null);
                    if (viewModelJavaLangObjectNull_1) {


                        // read ViewModel.clickCommand
                        viewModelClickCommand = viewModel2.clickCommand;
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    // read ViewModel != null
                    boolean viewModelJavaLangObjectNull_2 = false;
                    // read ViewModel.faceStr
                    ObservableField<String> viewModelFaceStr1 = null;
                    // read ViewModel
                    FaceItemViewModel viewModel3 = mViewModel;



                    viewModelJavaLangObjectNull_2 = (viewModel3) != (null);
                    if (viewModelJavaLangObjectNull_2) {


                        viewModelFaceStr1 = viewModel3.emotionName;
                    }

                    // Slot 2 tracks emotionName, so a later change to its value sets bit 2 and
                    // refreshes only the text.
                    updateRegistration(2, viewModelFaceStr1);


                    if (viewModelFaceStr1 != null) {
                        // read ViewModel.faceStr.get()
                        viewModelFaceStrGet = viewModelFaceStr1.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read ViewModel != null
                    boolean viewModelJavaLangObjectNull_3 = false;
                    // read ViewModel.itemBg
                    ObservableField<Drawable> viewModelItemBg1 = null;
                    // read ViewModel
                    FaceItemViewModel viewModel4 = mViewModel;



                    viewModelJavaLangObjectNull_3 = (viewModel4) != (null);
                    if (viewModelJavaLangObjectNull_3) {


                        viewModelItemBg1 = viewModel4.backgroundDrawable;
                    }

                    // Slot 3 tracks backgroundDrawable and feeds the root's background.
                    updateRegistration(3, viewModelItemBg1);


                    if (viewModelItemBg1 != null) {
                        // read ViewModel.itemBg.get()
                        viewModelItemBgGet1 = viewModelItemBg1.get();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The background is applied only when bit 3, 4 or 5 is set. The value may be null when
            // the view model or the field is null.
            ViewBindingAdapters.setBackground(this.mboundView0, viewModelItemBgGet1);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The command may be null when there is no view model.
            ViewBindingAdapters.bindCommand(this.mboundView0, viewModelClickCommand, false, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The image view reloads only when bit 1, 4 or 5 is set. The URL passed may be null.
            ImageBindingAdapter.loadImage(this.mboundView1, viewModelFaceUrlGet, null, false, 0, 0);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The color is applied as an unboxed int, which is 0 when no value was read.
            this.mboundView2.setTextColor(viewModelTextColorIntGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelFaceStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textColor
        flag 1 (0x2L): viewModel.faceUrl
        flag 2 (0x4L): viewModel.faceStr
        flag 3 (0x8L): viewModel.itemBg
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
