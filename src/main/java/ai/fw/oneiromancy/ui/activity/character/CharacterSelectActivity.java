/*
 * Lets the user pick a character for a dream before it is submitted. It takes the DreamContent
 * from the intent, shows a snapping, curved strip backed by CharacterAdapter, and shows a large
 * picture, name and motto for the current choice. The view model is the source of truth. When the
 * list arrives, the strip jumps near the middle of the repeated range at the selected character.
 * When scrolling stops, the centred item's character index goes back to the view model, whose
 * LiveData updates then redraw the detail views and the strip. The observers use the adapter and
 * layout manager built in setupRecyclerView, so they rely on initView having run first.
 */
package ai.fw.oneiromancy.ui.activity.character;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.libcoremodel.entity.CharacterBean;
import ai.fw.libcoremodel.entity.DreamContent;
import ai.fw.libcoremodel.manage.CurvedLayoutManager;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityCharacterSelectBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;

public class CharacterSelectActivity extends BaseActivity<ActivityCharacterSelectBinding, CharacterSelectViewModel> {
    
    private RecyclerView rvCharacters;
    private ImageView ivCharacter;
    private TextView tvCharacterName;
    private TextView tvCharacterDesc;
    private CharacterAdapter adapter;
    private CurvedLayoutManager layoutManager;
    private SnapHelper snapHelper;
    
    // 大量的假item，用于实现无限轮播
    private static final int FAKE_COUNT = 10000;
    
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_character_select;
    }
    
    @Override
    public int initVariableId() {
        return 5;
    }
    
    @Override
    public CharacterSelectViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp()))
                .get(CharacterSelectViewModel.class);
    }
    
    @Override
    public void initData() {
        // If the extra is missing, no content reaches the view model, and its confirm command then
        // does nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            DreamContent content = bundle.getParcelable(BaseViewModel.ParameterField.BUNDLE);
            if (content != null) {
                viewModel.setDreamContent(content);
            }
        }
    }
    
    @Override
    public void onDebouncingClick(@NonNull View v) {
    }
    
    @Override
    public void initView() {
        super.initView();
        
        // 初始化视图
        ivCharacter = findViewById(R.id.ivCharacter);
        tvCharacterName = findViewById(R.id.tvCharacterName);
        tvCharacterDesc = findViewById(R.id.tvCharacterDesc);
        rvCharacters = findViewById(R.id.rvCharacters);
        
        // 设置水平RecyclerView
        setupRecyclerView();
    }
    
    @Override
    public void initViewObservable() {
        // 观察角色列表数据
        viewModel.getCharacters().observe(this, characters -> {
            adapter.setCharacters(characters);
            // Posted, so it runs after layout and after setRobotData has already set the selected
            // position. On a first load with an empty list that position stays unset, so the null
            // check skips the scroll and the divide by a zero count.
            scrollToDefaultPosition();
        });
        
        // 观察选中的角色信息
        viewModel.getSelectedCharacter().observe(this, character -> {
            // Fires for every selection, including the first, which gets no change event.
            updateCharacterDisplay(character);
        });
        
        // 观察选中位置变化
        viewModel.getSelectedPosition().observe(this, position -> {
            // Only stores the index without redrawing. selectCharacter sets this value before it
            // emits the change event, so the redraw below already sees the new index.
            adapter.setSelectedPosition(position);
        });
        
        // 观察选中变化事件
        viewModel.getSelectionChangeEvent().observe(this, event -> {
            // Emitted only when a previous selection existed and differs, so the first selection
            // is drawn by the posted scroll's rebinding.
            if (event != null) {
                // 由于大量假数据，简单地更新所有数据
                adapter.notifyDataSetChanged();
            }
        });
    }
    
    private void scrollToDefaultPosition() {
        // 滚动到当前选中角色的位置（在大量假数据的中间位置）
        rvCharacters.post(() -> {
            Integer defaultPosition = viewModel.getSelectedPosition().getValue();
            if (defaultPosition != null) {
                // 滚动到中间位置附近的默认角色
                int middlePosition = FAKE_COUNT / 2;
                // The activity's own FAKE_COUNT must match the adapter's, or this target can fall
                // outside its range. Example: the middle is 5000 and the count is 4, so 5000 % 4 =
                // 0, and with default index 2 the target is 5002, where 5002 % 4 = 2. With count 3
                // it is 5000 - 2 + 2 = 5000.
                int targetPosition = middlePosition - (middlePosition % viewModel.getCharacterCount()) + defaultPosition;
                // Centres the item. For example, a width of 1080 and an item width of 79 give 540
                // - 39 = 501 from the start edge.
                int offset = (rvCharacters.getWidth() / 2) - (getItemWidth() / 2);
                layoutManager.scrollToPositionWithOffset(targetPosition, offset);
            }
        });
    }
    
    /**
     * 获取单个item的宽度
     */
    private int getItemWidth() {
        // 从第一个子item获取宽度
        if (rvCharacters.getChildCount() > 0) {
            // Assumes every item is as wide as the first laid-out child. With no children yet, it
            // returns the fixed fallback width in pixels.
            View firstChild = rvCharacters.getChildAt(0);
            return firstChild.getWidth();
        }
        
        // 没有子item时使用默认宽度
        return 79;
    }
    
    private void setupRecyclerView() {
        layoutManager = new CurvedLayoutManager(this);
        rvCharacters.setLayoutManager(layoutManager);
        
        // 设置适配器
        adapter = new CharacterAdapter();
        rvCharacters.setAdapter(adapter);
        
        // 添加平滑滑动支持
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rvCharacters);
        
        // 设置点击监听器
        adapter.setOnCharacterClickListener((position, adapterPosition) -> {
            Integer selectedPos = viewModel.getSelectedPosition().getValue();
            // Compares character indices, so tapping any copy of the already selected character
            // does nothing.
            if (selectedPos != null && position != selectedPos) {
                // 只有点击不同的角色时才滚动
                scrollToPosition(adapterPosition);
            }
        });
        
        // 添加滑动监听器
        rvCharacters.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Selection changes only here, so flings and click-driven scrolls both end by
                // reporting the centred item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动停止，更新选中位置
                    updateCenterPosition();
                }
            }
        });
    }
    
    private void scrollToPosition(int position) {
        // 计算到目标位置的偏移量，让item居中显示
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // Estimates the centre as the midpoint of the visible range. For example, first 4998 and
        // last 5004 give 5001, and a tap on 5003 scrolls by two item widths. The attached snap
        // helper settles any remainder when scrolling stops.
        int centerPosition = (firstVisible + lastVisible) / 2;
        
        // 平滑滚动到接近目标位置
        int stepCount = position - centerPosition;
        rvCharacters.smoothScrollBy(stepCount * getItemWidth(), 0);
    }
    
    private void updateCenterPosition() {
        // 找到居中的item并通知ViewModel
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView != null) {
            // findSnapView returns the child closest to the centre. With an empty list the adapter
            // has no items, so no view is found and the modulo is never reached.
            int adapterPosition = layoutManager.getPosition(centerView);
            // 将适配器位置转换为角色位置
            int characterPosition = adapterPosition % viewModel.getCharacterCount();
            viewModel.selectCharacter(characterPosition);
        }
    }
    
    private void updateCharacterDisplay(CharacterBean character) {
        // Ignores null, which keeps the last shown character on screen.
        if (character == null) return;
        
        // 使用Glide加载大图
        Glide.with(this)
                .load(character.getRobot_img())
                .into(ivCharacter);
        
        tvCharacterName.setText(character.getRobot_name());
        tvCharacterDesc.setText(character.getRobot_motto());
    }
    
    @Override
    public boolean isDarkBarEnabled() {
        return false;
    }
}
