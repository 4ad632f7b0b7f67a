/*
 * Shows a bottom-sheet share dialog and passes the user's choice of share target to a listener set
 * from outside. The view model fires a one-shot event for each share button, and the dialog
 * observes those events and calls the matching ShareListener method. Each share button, and
 * cancel, also fires the base class's dialog-fragment event. In onStart the sheet is made
 * non-hideable and outside touches stop cancelling it, so dragging it down or tapping beside it
 * leaves it open.
 */
package ai.fw.oneiromancy.ui.dialog.share;

import ai.fw.libcoremodel.base.BaseBottomDialogFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ShareDialogBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ShareDialog extends BaseBottomDialogFragment<ShareDialogBinding, ShareViewModel> {

    /**
     * Null until setActionListener is called; both observers check it, so share events fired
     * before then are ignored.
     */
    private ShareListener mShareListener;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.share_dialog;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public ShareViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        // Scoped to this fragment, so the view model lives as long as this dialog instance and is
        // built by the shared factory with the application context.
        return ViewModelProviders.of(this, factory).get(ShareViewModel.class);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Observers are tied to the fragment's lifecycle and stop receiving once it is destroyed.
        viewModel.uc.weChatEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (mShareListener != null) {
                    mShareListener.onWeChatShare();
                }
            }
        });
        viewModel.uc.weChatFriendEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                if (mShareListener != null) {
                    mShareListener.onWeChatFriendShare();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL,R.style.Base_MenuDialog);
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if(null == dialog){
            return;
        }

        // design_bottom_sheet is the Material bottom sheet dialog's content container, and its
        // behavior is looked up again on each start.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(dialog.findViewById(R.id.design_bottom_sheet));
        // With hiding disabled, a downward drag settles back instead of dismissing the sheet.
        behavior.setHideable(false);

        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Can be set before or after the dialog is shown, because the observers read the field at
     * event time.
     */
    public void setActionListener(ShareListener shareListener){
        this.mShareListener  = shareListener;
    }

    public interface ShareListener{
        void onWeChatShare();
        void onWeChatFriendShare();
    }
}
