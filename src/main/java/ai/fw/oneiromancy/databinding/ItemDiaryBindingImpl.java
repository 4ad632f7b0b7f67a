/*
 * Concrete binding for a diary list item. mapBindings walks the inflated tree once and fills a
 * 16-slot array: slot 0 holds the root LinearLayout, and slots 1–15 hold the views whose ids are
 * listed in the static table. The constructor then casts the slots and passes them to the
 * ItemDiaryBinding constructor in that constructor's parameter order. There are no variables or
 * observables, so the dirty mask only ever carries a single invalidation bit, set by invalidateAll
 * and cleared by executeBindings.
 */
package ai.fw.oneiromancy.databinding;

import ai.fw.oneiromancy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.wustfly.cardviews.ConstraintCard;
import com.wustfly.cardviews.ImageCard;
import com.wustfly.cardviews.LinearCard;
import com.wustfly.cardviews.TextCard;

public class ItemDiaryBindingImpl extends ItemDiaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of this table, not the order of the base constructor's
        // parameters. Renumbering an entry means changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_box, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.ivDreamImage, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.ivMusicNote, 5);
        sViewsWithIds.put(R.id.tvContent, 6);
        sViewsWithIds.put(R.id.layoutFeeling, 7);
        sViewsWithIds.put(R.id.tvFeelingEmoji, 8);
        sViewsWithIds.put(R.id.tvFeeling, 9);
        sViewsWithIds.put(R.id.tv_analyse, 10);
        sViewsWithIds.put(R.id.tv_add_music, 11);
        sViewsWithIds.put(R.id.layoutAudio, 12);
        sViewsWithIds.put(R.id.ivPlayPause, 13);
        sViewsWithIds.put(R.id.lottieWaveform, 14);
        sViewsWithIds.put(R.id.tvDuration, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemDiaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 covers the root in slot 0 plus the fifteen id slots 1–15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemDiaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, so the slots are out of sequence. For
        // example, cardView comes first but reads slot 2, while ivBox reads slot 1. The local
        // field count is 0 because no observable is registered.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageCard) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[13]
            , (ConstraintCard) bindings[12]
            , (LinearCard) bindings[7]
            , (LottieAnimationView) bindings[14]
            , (TextCard) bindings[11]
            , (TextCard) bindings[10]
            , (TextView) bindings[6]
            , (TextCard) bindings[4]
            , (TextView) bindings[15]
            , (TextView) bindings[9]
            , (ImageView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is reset to only bit 0 rather than OR-ed in, because there is no other
                // bit to keep.
                mDirtyFlags = 0x1L;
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
        // Every variable id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is no value to push into any view, so the pass only clears the mask. After
            // that, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
