/*
 * Shows one music category's song list under a themed, collapsing header and hands song selection
 * to the shared AppMusicManager. The category arrives as a Parcelable extra. initData gives it to
 * the view model and derives themeColor from its style id. initView wires the list, load-more
 * paging, toolbar and scroll listener. initViewObservable observes the view model's list and
 * paging state and the manager's index and play state, and applyThemeColors there relies on
 * themeColor having been set by initData. Scrolling the app bar blends the bar colors toward white
 * and the title toward black, and tapping a row loads the whole list into the manager and opens
 * MusicPlayActivity.
 */
package ai.fw.oneiromancy.ui.activity.music;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.entity.MusicCategory;
import ai.fw.libcoremodel.entity.MusicInfo;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityMusicDetailsBinding;
import ai.fw.oneiromancy.ui.activity.music.play.MusicPlayActivity;
import ai.fw.oneiromancy.ui.music.AppMusicManager;
import ai.fw.oneiromancy.ui.music.DrawableHelper;
import ai.fw.oneiromancy.ui.music.ThemeColorHelper;
import ai.fw.libcoremodel.base.ViewModelFactory;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

/**
 * 音乐详情页
 */
public class MusicDetailsActivity extends BaseActivity<ActivityMusicDetailsBinding, MusicDetailsViewModel> implements OnLoadMoreListener {
    /**
     * Read from the intent extra in initData. It stays null when the extra is absent, and
     * playMusic passes it to MusicPlayActivity.start as it is.
     */
    private MusicCategory category;
    private MusicListAdapter musicListAdapter;
    private static final String EXTRA_CATEGORY = "music_category";
    private ObjectAnimator discAnimator;
    /**
     * ARGB color for the header and backgrounds. It stays 0 unless initThemeColors runs, and
     * initViewObservable uses that 0 to skip applyThemeColors.
     */
    private int themeColor;

    
    // 主题色相关常量
    private static final int WHITE_COLOR = Color.WHITE;
    
    @Override
    public void onDebouncingClick(@NonNull View view) {

    }

    @Override
    public MusicDetailsViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(MusicDetailsViewModel.class);
    }

    /**
     * 应用主题色到所有UI组件
     */
    private void applyThemeColors() {
        String.format("开始应用主题色 - 主题色: #%08X", themeColor);
        
        // 确保主题色有效，避免透明或无效颜色
        if (themeColor == Color.TRANSPARENT || themeColor == 0) {
            themeColor = 0xFF7C8B95; // 备用色
        }
        
        // 设置AppBarLayout背景（使用主题色）
        binding.appBar.setBackgroundColor(themeColor);
        
        // 设置Toolbar背景和文字颜色（使用主题色）
        binding.toolbar.setBackgroundColor(themeColor);
        binding.toolbar.setTitleTextColor(WHITE_COLOR);
        
        // 同步标题文字颜色
        viewModel.toolbarTitleColor.set(WHITE_COLOR);
        
        // 设置返回按钮颜色为白色
        Drawable navigationIcon = binding.toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setTint(WHITE_COLOR);
        }
        
        // 设置初始状态栏文字颜色（白色）
        setInitialStatusBarStyle();
        
        // 设置RecyclerView背景为白色顶部圆角
        binding.rvSongs.setBackground(DrawableHelper.createTopRoundedDrawable(WHITE_COLOR, 16f));

        //动态生成的背景, 顶部是主题色, 底部是白色
        createGradientBackground();
    }
    
    /**
     * 创建从主题色到白色的渐变背景
     */
    private void createGradientBackground() {
        // 主题色到白色的多段渐变：当前主题色->33%白->67%白->纯白
        int midColor1 = ThemeColorHelper.blendColors(themeColor, Color.WHITE, 0.33f);
        int midColor2 = ThemeColorHelper.blendColors(themeColor, Color.WHITE, 0.67f);
        
        // 创建多色渐变，从主题色逐渐过渡到纯白色
        GradientDrawable gradient = new GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{
                themeColor,         // 顶部：当前主题色
                midColor1,          // 第一段中的过渡色：新主题色与白色的33%混合
                midColor2,          // 第二段中的过渡色：新主题色与白色的67%混合
                WHITE_COLOR         // 底部：纯白色
            }
        );
        
        binding.main.setBackground(gradient);
    }
    
    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        musicListAdapter = new MusicListAdapter();
        binding.rvSongs.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSongs.setAdapter(musicListAdapter);
        // The adapter position is handed to playMusic, which indexes the view model's
        // musicLiveData list; the adapter was filled from that same list by setList.
        musicListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                playMusic(position);
            }
        });
    }
    
    /**
     * 初始化RefreshLayout
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableRefresh(false); // 禁用下拉刷新
        binding.refreshLayout.setEnableLoadMore(true); // 启用上拉加载
        
        // 设置自动加载更多
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setEnableOverScrollDrag(false); // 禁用过度滚动拖拽
    }
    
    /**
     * 根据音乐分类初始化主题色
     */
    private void initThemeColors(MusicCategory category) {
        // 根据音乐分类ID获取主题色
        themeColor = ThemeColorHelper.getThemeColorByString(String.valueOf(category.getStyle_id()));
        
        // 如果主题色获取失败，使用默认色
        if (themeColor == Color.TRANSPARENT || themeColor == Color.WHITE) {
            themeColor = 0xFF7C8B95; // 默认色
        }
        String.format("主题色初始化 - ID: %d, 主题色: #%08X", 
            category.getStyle_id(), themeColor);

    }
    
    /**
     * 加载图片
     */
    private void loadImages() {
        // 加载专辑封面 - 从ViewModel获取URL
        String coverUrl = viewModel.playlistCoverUrl.get();
        // A null URL is turned into an empty string before it reaches Glide, which shows
        // R.mipmap.logo while loading and on failure. The URL is read only once here, so a later
        // change to playlistCoverUrl does not reload the cover.
        if (coverUrl == null || coverUrl.isEmpty()) {
            coverUrl = "";
        }
        
        Glide.with(this)
                .load(coverUrl)
                .placeholder(R.mipmap.logo)
                .error(R.mipmap.logo)
                .into(binding.ivCover);
    }
    
    /**
     * 设置Toolbar
     */
    private void setupToolbar() {
        // 设置返回按钮点击事件
        binding.toolbar.setNavigationOnClickListener(v -> finish());
    }
    
    /**
     * 设置AppBarLayout滚动监听
     */
    private void setupAppBarListener() {
        // 监听AppBar滚动，实现Toolbar渐变效果
        binding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // verticalOffset is zero or negative as the bar collapses, so its absolute value is
            // the collapsed distance. For example, an offset of -150 with a range of 300 gives a
            // progress of 0.5.
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            
            // 计算滚动进度 (0.0 - 1.0)
            float scrollProgress = (float) Math.abs(verticalOffset) / totalScrollRange;

            // 动态更新Toolbar样式
            updateToolbarStyle(scrollProgress);
        });
    }
    
    /**
     * 更新Toolbar样式
     */
    private void updateToolbarStyle(float scrollProgress) {
        // 背景颜色渐变：从主题色到白色
        int themeColorWithAlpha = ThemeColorHelper.blendColors(themeColor, WHITE_COLOR, scrollProgress);

        binding.toolbar.setBackgroundColor(themeColorWithAlpha);
        binding.appBar.setBackgroundColor(themeColorWithAlpha);
        
        // 标题文字透明度随滚动进度变化
        float titleAlpha = Math.max(0f, 1f - scrollProgress * 1.5f); // 更快淡出
        binding.tvTitle.setAlpha(titleAlpha);
        binding.tvDescription.setAlpha(titleAlpha);
        
        // Toolbar标题文字颜色渐变：从白色到黑色
        int titleColor = ThemeColorHelper.blendColors(WHITE_COLOR, Color.BLACK, scrollProgress);
        binding.toolbar.setTitleTextColor(titleColor);
        
        // 同步标题文字颜色
        viewModel.toolbarTitleColor.set(titleColor);
        
        // 更新返回按钮颜色
        Drawable navigationIcon = binding.toolbar.getNavigationIcon();
        if (navigationIcon != null) {
            navigationIcon.setTint(titleColor);
        }
        
        // 更新状态栏文字颜色
        updateStatusBarTextColor(scrollProgress);
    }
    
    /**
     * 设置初始状态栏样式（白色文字）
     */
    private void setInitialStatusBarStyle() {
        View decorView = getWindow().getDecorView();
        // Only the light-status-bar bit is changed; every other system UI flag read from the decor
        // view is written back unchanged.
        int flags = decorView.getSystemUiVisibility();
        
        // 设为亮色状态栏（白色文字）
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(flags);
    }
    
    /**
     * 更新状态栏文字颜色
     * @param scrollProgress 滚动进度 (0.0-1.0)
     */
    private void updateStatusBarTextColor(float scrollProgress) {
        View decorView = getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        
        // The test is strict, so a progress of exactly 0.5 keeps the white icons and 0.51 switches
        // them to dark.
        if (scrollProgress > 0.5f) {
            // 超过50%滚动时切换为深色文字
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // 未滚动时保持白色文字
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        
        decorView.setSystemUiVisibility(flags);
    }
    
    /**
     * 播放指定位置的音乐
     */
    private void playMusic(int position) {
        List<MusicInfo> musicList = viewModel.musicLiveData.getValue();
        // A missing or empty list ignores the tap. A non-empty list is indexed directly, so
        // position must lie within it.
        if (musicList == null || musicList.isEmpty()) {
            return;
        }
        
        // 获取要播放的音乐
        MusicInfo selectedMusic = musicList.get(position);
        
        // 通过播放管理器设置播放列表和当前索引
        AppMusicManager musicManager = AppMusicManager.getInstance(this);
        // The manager receives the whole category list plus the tapped index, so the player works
        // from this list rather than from the single song.
        musicManager.setPlaylist(musicList);
        musicManager.setCurrentIndex(position);
        
        // 设置播放数据
        musicManager.coverUrl.postValue(selectedMusic.getCover_img());
        musicManager.songName.postValue(selectedMusic.getMusic_name());
        musicManager.isPlaying.postValue(false); // 重置播放状态

        LogUtils.i("MusicDetailsActivity", "准备播放: " + selectedMusic.getMusic_name());
        
        // 跳转到播放详情页
        MusicPlayActivity.start(category);
    }
    
    /**
     * 启动音乐详情页
     */
    public static void start(MusicCategory category) {
        // Launches from whichever activity is on top, so callers do not need to pass a Context.
        Activity topActivity = ActivityUtils.getTopActivity();
        Intent intent = new Intent(topActivity, MusicDetailsActivity.class);
        intent.putExtra(EXTRA_CATEGORY, category);
        topActivity.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_music_details;
    }

    @Override
    public void initData() {
        super.initData();
        // Without the extra, the view model gets no category and themeColor stays 0, so
        // initViewObservable never calls applyThemeColors.
        category = getIntent().getParcelableExtra(EXTRA_CATEGORY);
        if (category != null) {
            viewModel.setMusicCategory(category);
            // 根据音乐分类获取主题色
            initThemeColors(category);
        }
    }

    @Override
    public int initVariableId() {
        return 5;
    }

    @Override
    public void initView() {
        super.initView();
        initRecyclerView();
        initRefreshLayout();
        setupToolbar();
        setupAppBarListener();
        loadImages();
    }

    @Override
    public boolean isDarkBarEnabled() {
        return false;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        
        // 监听音乐列表数据变化
        viewModel.musicLiveData.observe(this, musicInfos -> {
            if (musicInfos != null) {
                // setList replaces the adapter's rows with the full list on every emission, and
                // then the row of the song now playing is refreshed.
                musicListAdapter.setList(musicInfos);
                updateCurrentPlayingIndex();
            }
        });
        
        // 监听加载更多状态
        viewModel.isLoadingMore.observe(this, isLoading -> {
            // Only a change to false ends the load-more spinner; true and null are ignored.
            if (isLoading != null && !isLoading) {
                binding.refreshLayout.finishLoadMore();
            }
        });
        
        // 监听是否还有更多数据
        viewModel.hasMoreData.observe(this, hasMore -> {
            if (hasMore != null) {
                // true re-enables paging and clears any earlier no-more-data state, while false
                // shows the end-of-list footer and stops further loads.
                if (hasMore) {
                    binding.refreshLayout.setEnableLoadMore(true);
                    binding.refreshLayout.setNoMoreData(false);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        
        // 监听播放索引变化
        AppMusicManager musicManager = AppMusicManager.getInstance(this);
        musicManager.currentIndex.observe(this, index -> {
            if (index != null) {
                // The manager's index is copied into both the view model and the adapter, so the
                // highlight follows songs changed from any screen.
                viewModel.currentIndex.set(index); // 更新ViewModel
                if (musicListAdapter != null) {
                    musicListAdapter.setCurrentIndex(index);
                }
            }
        });
        
        // 监听播放状态变化
        musicManager.isPlaying.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlaying) {
                int currentIndex = musicListAdapter.getCurrentIndex();

                LogUtils.i("MusicDetails", "播放状态: " + currentIndex);

                // Only the row at the adapter's current index is redrawn; -1 means no row is
                // marked, so nothing is refreshed.
                if (currentIndex != -1) {
                    musicListAdapter.notifyItemChanged(currentIndex);
                }
            }
        });
        
        // 应用主题色
        if (themeColor != Color.TRANSPARENT) {
            applyThemeColors();
        }
    }
    
    /**
     * 携带播放入口
     */
    @Override
    public boolean isShowMiniPlayer() {
        return true;
    }
    
    /**
     * 刷新当前播放歌曲所在的条目
     */
    private void updateCurrentPlayingIndex() {
        AppMusicManager musicManager = AppMusicManager.getInstance(this);

        // 获取当前播放歌曲
        MusicInfo currentPlaying = musicManager.getCurrentMusic();

        List<MusicInfo> currentList = musicListAdapter.getData();
        if (!currentList.isEmpty()) {
            // indexOf relies on MusicInfo equality. When the current song is not in this list the
            // result is -1 and no row is refreshed.
            int targetIndex = currentList.indexOf(currentPlaying);

            if (targetIndex != -1) {
                // 让对应的item刷新，显示播放高亮
                musicListAdapter.notifyItemChanged(targetIndex);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs again on every return to this page, for example after the player has moved to
        // another song.
        updateCurrentPlayingIndex();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // 调用VM的加载更多方法
        viewModel.loadMoreData();
    }
}
