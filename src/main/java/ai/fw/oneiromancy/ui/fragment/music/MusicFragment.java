/*
 * Shows music categories in a two-column vertical staggered grid and opens MusicDetailsActivity
 * for the tapped category. initView creates the adapter, attaches it to the RecyclerView and then
 * registers the click listener, which dereferences the adapter, so that order must be kept.
 * initViewObservable connects the view model's musicCategoryList to the adapter, so each list the
 * view model publishes replaces what the grid shows.
 */
package ai.fw.oneiromancy.ui.fragment.music;

import ai.fw.libcoremodel.base.BaseFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.FragmentMusicBinding;
import ai.fw.oneiromancy.ui.activity.music.MusicDetailsActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.Utils;

public class MusicFragment extends BaseFragment<FragmentMusicBinding, MusicFragmentViewModel> {

    private MusicAdapter mMusicAdapter;

    @Override
    public void onDebouncingClick(@NonNull View view) {
    }


    @Override
    public MusicFragmentViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Utils.getApp());
        return ViewModelProviders.of(this, factory).get(MusicFragmentViewModel.class);
    }


    private void setListener() {

        // The position indexes the adapter's current data list, so the item opened is whichever
        // category is bound at that row when the tap arrives.
        mMusicAdapter.setOnItemClickListener((adapter, view, position) -> {

            // 点击时短暂降低透明度作为反馈
            view.animate().alpha(0.85f).setDuration(80).withEndAction(() -> {
                view.animate().alpha(1.0f).setDuration(80).start();
            }).start();
            MusicDetailsActivity.start(mMusicAdapter.getData().get(position));
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_music;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initView() {
        super.initView();
        mMusicAdapter = new MusicAdapter();

        binding.rV.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        binding.rV.setAdapter(mMusicAdapter);
        // With no item animator, updates from setList are applied without change animations.
        binding.rV.setItemAnimator(null);
        // The RecyclerView is not treated as fixed-size, so it may be re-measured when the
        // adapter's contents change.
        binding.rV.setHasFixedSize(false);

        setListener();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Uses the fragment as lifecycle owner; every emitted list replaces the adapter's data
        // wholesale rather than being merged.
        viewModel.musicCategoryList.observe(this, list -> mMusicAdapter.setList(list));
    }
}
