/*
 * Lists the current music playlist in a bottom sheet and lets the user jump to a song. The view
 * model loads the list and the current index from AppMusicManager, and initViewObservable pushes
 * both into PlayListAdapter. Tapping a row writes the new index back through the view model and
 * dismisses the sheet. The observer dereferences adapter, so initData, and through it
 * initRecyclerView, must run before playlistData emits. onStart fixes the sheet at 60% of the
 * screen height and expands it.
 */
package ai.fw.oneiromancy.ui.dialog.play_list;

import ai.fw.libcoremodel.base.BaseBottomDialogFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.libcoremodel.entity.MusicInfo;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.MusicListDialogBinding;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

public class MusicPlayListDialog extends BaseBottomDialogFragment<MusicListDialogBinding,MusicPlayListDialogViewModel> {
    /**
     * Stays null until initRecyclerView runs.
     */
    private PlayListAdapter adapter;
    @Override
    public MusicPlayListDialogViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(MusicPlayListDialogViewModel.class);
    }
    private void initRecyclerView() {
        adapter = new PlayListAdapter();
        binding.rvPlaylist.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPlaylist.setAdapter(adapter);

        // 设置点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The row position equals the playlist index because the adapter holds the
                // manager's list in the same order. The view model also fires its close event, and
                // dismiss() closes the sheet directly as well.
                viewModel.onPlaylistItemClick(position);
                dismiss();
            }
        });
    }

    /**
     * Takes no arguments, because all content comes from AppMusicManager.
     */
    public static MusicPlayListDialog newInstance() {
        return new MusicPlayListDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL keeps the standard dialog frame, and BottomDialogStyle supplies the theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialogStyle);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.music_list_dialog;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
        initRecyclerView();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.playlistData.observe(this, new Observer<List<MusicInfo>>() {
            @Override
            public void onChanged(List<MusicInfo> musicInfos) {
                // setCurrentIndex calls notifyDataSetChanged, so every row rebinds with the new
                // highlight after the list is set. The index is read at the moment the list is
                // emitted.
                adapter.setList(musicInfos);
                adapter.setCurrentIndex(viewModel.currentIndex.get());
            }
        });
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The instanceof check skips resizing for any other dialog type instead of throwing.
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                // The int cast truncates: for example, a screen height of 1999 px gives 1199.4,
                // which becomes 1199 px.
                layoutParams.height = (int) (ScreenUtils.getAppScreenHeight() * 0.6f); // 占屏幕60%
                bottomSheet.setLayoutParams(layoutParams);
                // The sheet is expanded so the full 60% height shows at once instead of the peek
                // height.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
