/*
 * Hosts the dream diary list. initData creates the DiaryAdapter, attaches it to the RecyclerView
 * and sets up paging, and initViewObservable links view model events to adapter updates. A row tap
 * opens the item, or in select mode checks it, with at most two items checked at once. Child taps
 * start playback, analysis or music generation through the view model. Refreshed pages replace the
 * list, loaded pages are appended, and end, failure and empty events drive the footer or clear the
 * data. Audio is paused in onPause, and the player is released in onDestroyView.
 */
package ai.fw.oneiromancy.ui.fragment.diary;

import ai.fw.libcoremodel.base.BaseFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.libcoremodel.entity.DreamDetail;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.FragmentDiaryBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.List;
import java.util.stream.Collectors;

/**
 * describe：梦境日记列表页
 */
public class DiaryFragment extends BaseFragment<FragmentDiaryBinding, DiaryFragmentViewModel> {
    private DiaryAdapter mDiaryAdapter;

    @Override
    public DiaryFragmentViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(DiaryFragmentViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_diary;
    }

    @Override
    public void initData() {
        super.initData();
        // setupRecyclerView must run before initLoadMore, because initLoadMore reads
        // mDiaryAdapter, which setupRecyclerView creates.
        setupRecyclerView();
        initLoadMore();
    }

    private void initLoadMore() {
        // Auto loading asks the view model for more when the footer comes into view. Because
        // loading on a page that is not full is off, a first page shorter than the screen does not
        // fetch another page.
        mDiaryAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> viewModel.loadMore());
        mDiaryAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mDiaryAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 5;
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {
    }

    private Boolean canCheckMore() {
        // Counts the checked items across the whole list; with fewer than two checked, one more
        // may be added, so at most two are ever checked together.
        List<DreamDetail> list = mDiaryAdapter.getData().stream().filter(DreamDetail::isCheck).collect(Collectors.toList());
        if (list.size() < 2) return true;
        return false;
    }

    /**
     * Sets the select flag on every item and rebinds each row, which shows or hides its checkbox
     * through the adapter.
     */
    private void setSelectMode(boolean isSelect) {
        List<DreamDetail> list = mDiaryAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            DreamDetail detail = list.get(i);
            detail.setSelect(isSelect);
            mDiaryAdapter.notifyItemChanged(i);
        }
    }

    private void setupRecyclerView() {
        mDiaryAdapter = new DiaryAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(mDiaryAdapter);
        mDiaryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DreamDetail item = mDiaryAdapter.getData().get(position);
            int viewId = view.getId();
            // Dispatches on the child view IDs registered in the DiaryAdapter constructor.
            if (viewId == R.id.layoutAudio) {
                viewModel.toggleAudioPlayback(item);
            } else if (viewId == R.id.tv_analyse) {
                viewModel.onDiaryDownItemClick(item);
            } else if (viewId == R.id.tv_add_music) {
                // A music_status of 1 requests music, 4 (failed) requests it again, and 2 opens the
                // item as a normal click would. Any other value does nothing.
                int music_status = item.getInterpretation_info().getMusic_status();
                if (music_status == 1 || music_status == 4) {
                    viewModel.onDiaryMusicItemClick(item);
                } else if (music_status == 2) {
                    viewModel.onDiaryItemClick(item);
                }
            }
        });
        mDiaryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // list is the adapter's own data, passed whole to setCheckListener after each check
            // attempt.
            List<DreamDetail> list = mDiaryAdapter.getData();
            DreamDetail item = mDiaryAdapter.getData().get(position);
            if (item.isSelect()) {
                // 在编辑模式下点击 item，只更新选中状态
                if (item.getJournal_type() == 2) {
                    return;
                }
                if (item.isCheck()) {
                    item.setCheck(false);
                    mDiaryAdapter.notifyItemChanged(position);
                } else if (canCheckMore()) {
                    item.setCheck(!item.isCheck());
                    mDiaryAdapter.notifyItemChanged(position);
                } else {
                    ToastUtils.showShort("最多可合并两个梦境！");
                }
                viewModel.setCheckListener(list);
            } else {
                // 在非编辑模式下点击 item
                viewModel.onDiaryItemClick(item);
            }
            LogUtils.i("itemClick");
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The view model posts the position of the row whose playback changed, so only that row is
        // rebound.
        viewModel.uc.itemPlayingChanged.observe(this, position -> {
            mDiaryAdapter.notifyItemChanged(position);
            LogUtils.i(position);
        });
        viewModel.uc.selectMode.observe(this, aBoolean -> setSelectMode(aBoolean));
        viewModel.uc.loadMoreFinished.observe(this, v -> {
            // loadMoreComplete lets the next page load, loadMoreEnd(true) stops paging and hides
            // the end view, and loadMoreFail shows the footer's retry state.
            mDiaryAdapter.getLoadMoreModule().loadMoreComplete();
        });
        viewModel.uc.noMoreData.observe(this, v -> {
            mDiaryAdapter.getLoadMoreModule().loadMoreEnd(true);
        });
        viewModel.uc.loadFailed.observe(this, v -> {
            mDiaryAdapter.getLoadMoreModule().loadMoreFail();
        });
        viewModel.uc.loadingFinished.observe(this, enabled -> {
            // loadingFinished carries a boolean that switches paging on or off as a whole.
            mDiaryAdapter.getLoadMoreModule().setEnableLoadMore(enabled);
        });
        // dataRefreshed replaces the rows, while moreDataLoaded appends the next page.
        viewModel.uc.dataRefreshed.observe(this, list -> {
            LogUtils.i("setList=" + list.size());
            mDiaryAdapter.setList(list);
        });
        viewModel.uc.moreDataLoaded.observe(this, list -> {
            mDiaryAdapter.addData(list);
        });
        viewModel.uc.emptyResult.observe(this, v -> {
            // Clears the adapter's data in place and then the view model's LiveData list as well,
            // so neither keeps stale rows.
            mDiaryAdapter.getData().clear();
            mDiaryAdapter.notifyDataSetChanged();
            if (viewModel.getDiaryList().getValue() != null) {
                viewModel.getDiaryList().getValue().clear();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback whenever the fragment leaves the foreground; a null view
        // model is skipped.
        if (viewModel != null) {
            viewModel.pauseCurrentAudio();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When the view is destroyed, the player is released rather than only paused.
        if (viewModel != null) {
            viewModel.releaseMediaPlayer();
        }
    }
}
