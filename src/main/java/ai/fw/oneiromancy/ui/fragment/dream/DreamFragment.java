/*
 * Shows the dream-entry screen bound to DreamFragmentViewModel and sizes the emotion grid once the
 * face list arrives. The view model comes from the shared factory, and initViewObservable
 * subscribes to its faceListEvent. Each list it delivers is passed to initRv, which sets up the
 * RecyclerView's grid. The items themselves reach the RecyclerView from the view model's
 * observable list through data binding, so this class only sets the layout and spacing.
 */
package ai.fw.oneiromancy.ui.fragment.dream;

import ai.fw.libcoremodel.base.BaseFragment;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.libcoremodel.entity.FaceBean;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.FragmentDreamBinding;
import ai.fw.oneiromancy.viewadapter.recyclerview.GridSpacingItemDecoration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class DreamFragment extends BaseFragment<FragmentDreamBinding, DreamFragmentViewModel> {

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }

    @Override
    public DreamFragmentViewModel initViewModel() {
        // Uses the application-wide factory so the view model receives its repository, and scopes
        // the instance to this fragment.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp()))
                .get(DreamFragmentViewModel.class);
    }

    private void initRv(List<FaceBean> faceBeans) {
        // Puts every face in one row, so four faces give four columns. An empty list falls back to
        // one column because GridLayoutManager rejects a span count below one.
        int spanCount = faceBeans.size() <= 0 ? 1 : faceBeans.size();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        binding.faceRV.setLayoutManager(gridLayoutManager);
        binding.faceRV.addItemDecoration(new GridSpacingItemDecoration(spanCount, SizeUtils.dp2px(5.0F), SizeUtils.dp2px(5.0F), 5));
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_dream;
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uiEvents.faceListEvent.observe(this, new Observer<List<FaceBean>>() {
            @Override
            public void onChanged(List<FaceBean> list) {
                initRv(list);
            }
        });
    }
}
