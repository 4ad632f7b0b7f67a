/*
 * Presents a paged grid of relax music whose play buttons toggle playback through
 * RestFragmentViewModel. initView creates the adapter first, then registers the click listeners
 * and load-more, because both of those dereference it. The view model never touches the adapter
 * directly; it emits one-shot events on uc, and initViewObservable turns them into adapter calls
 * for replacing, appending, clearing, rebinding single rows, clearing playing flags and setting
 * the load-more state. Lifecycle hooks pause playback when the fragment is paused or hidden and
 * release the player when it is destroyed.
 */
package ai.fw.oneiromancy.ui.fragment.rest;

import ai.fw.libcoremodel.base.BaseFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.libcoremodel.entity.MusicBean;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.FragmentRestBinding;
import ai.fw.oneiromancy.ui.fragment.rest.detail.RestDetailActivity;
import ai.fw.oneiromancy.viewadapter.recyclerview.GridSpacingItemDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.LogUtils;

public class RestFragment extends BaseFragment<FragmentRestBinding, RestFragmentViewModel> {


    private RelaxMusicAdapter mRelaxMusicAdapter;

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }


    @Override
    public RestFragmentViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(RestFragmentViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_rest;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initView() {
        super.initView();
        initRv();
        setListener();
        initLoadMore();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // 观察播放状态变化
        viewModel.uc.itemChanged.observe(this, position -> {
            // The event carries a row position; rebinding that row makes the adapter re-read the
            // bean's playing flag.
            mRelaxMusicAdapter.notifyItemChanged(position);
            LogUtils.i("更新位置: " + position);
        });

        // 停止所有播放
        viewModel.uc.stopAllPlaying.observe(this, aVoid -> {
            // Clears the playing flag on every bean but notifies only the rows whose flag was set,
            // so only rows that actually change are rebound.
            for (int i = 0; i < mRelaxMusicAdapter.getData().size(); i++) {
                MusicBean music = mRelaxMusicAdapter.getData().get(i);
                if (music.isPlaying()) {
                    music.setPlaying(false);
                    mRelaxMusicAdapter.notifyItemChanged(i);
                }
            }
        });

        // 加载更多完成
        viewModel.uc.loadMoreComplete.observe(this, aVoid -> {
            // Lets the footer trigger loadMore again the next time the list is scrolled to its
            // end.
            mRelaxMusicAdapter.getLoadMoreModule().loadMoreComplete();
        });

        // 加载更多结束
        viewModel.uc.loadMoreEnd.observe(this, aVoid -> {
            // Marks the last page as reached, so the load-more listener stops firing until
            // load-more state is reset.
            mRelaxMusicAdapter.getLoadMoreModule().loadMoreEnd(true);
        });

        // 加载更多失败
        viewModel.uc.loadMoreFail.observe(this, aVoid -> {
            mRelaxMusicAdapter.getLoadMoreModule().loadMoreFail();
        });

        // 设置加载状态
        viewModel.uc.loadingState.observe(this, isEnabled -> {
            // The view model sends false while a first-page request is in flight and true once it
            // returns, so scrolling cannot start a page request during a reset.
            mRelaxMusicAdapter.getLoadMoreModule().setEnableLoadMore(isEnabled);
        });

        // 设置数据
        viewModel.uc.refreshData.observe(this, musicBeans -> {
            LogUtils.i("设置列表: " + musicBeans.size());
            // Used only for a non-empty first page; it replaces everything currently shown.
            mRelaxMusicAdapter.setList(musicBeans);
        });

        // 加载更多数据
        viewModel.uc.loadMoreData.observe(this, musicBeans -> mRelaxMusicAdapter.addData(musicBeans));

        // 删除所有数据
        viewModel.uc.clearList.observe(this, aVoid -> {
            // Sent when the first page comes back empty; the backing list is emptied directly, so
            // the whole adapter must be notified.
            mRelaxMusicAdapter.getData().clear();
            mRelaxMusicAdapter.notifyDataSetChanged();
        });


    }

    private void initLoadMore() {
        // 设置上拉加载更多
        mRelaxMusicAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> viewModel.loadMore());
        mRelaxMusicAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Lets load-more trigger even when the first page does not fill the screen.
        mRelaxMusicAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);

    }

    private void initRv() {

        mRelaxMusicAdapter = new RelaxMusicAdapter();

        // Spacing values are converted from dp to pixels for the device's screen density.
        binding.imRV.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(30), SizeUtils.dp2px(10), 2));

        binding.imRV.setAdapter(mRelaxMusicAdapter);

    }

    private void setListener() {

        // Opens the detail screen for the tapped bean, using the current top activity as the
        // launching context.
        mRelaxMusicAdapter.setOnItemClickListener((adapter, view, position) -> {
            MusicBean musicBean = mRelaxMusicAdapter.getData().get(position);
            LogUtils.i("点击音乐: " + musicBean.getMusic_name());
            RestDetailActivity.start(ActivityUtils.getTopActivity(), musicBean);
        });


        // Passes both the bean and its position so the view model can flip the bean's playing flag
        // and ask for exactly that row to be rebound.
        mRelaxMusicAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.layout_play) {
                // 1. 获取关联对象（即用户点击的音频数据）
                MusicBean musicBean = mRelaxMusicAdapter.getData().get(position);
                // 2. 将数据传递给 ViewModel，并处理逻辑
                viewModel.toggleMusicPlayback(musicBean, position);
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        if (viewModel != null) {
            viewModel.pauseCurrentMusic();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity switches tabs by hide/show, which does not pause the fragment.
        if (hidden) {
            viewModel.pauseCurrentMusic();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            // Stops the player and resets the playing state when the fragment goes away; the view
            // model's onCleared calls the same release.
            viewModel.releaseMediaPlayer();
        }
    }

}
