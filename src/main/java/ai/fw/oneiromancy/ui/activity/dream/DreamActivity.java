/*
 * Shows one dream record's detail screen: emotion, dream image, summary, a Markdown
 * interpretation, generated music and a looping carousel of characters. initData reads intent
 * extras and hands the record id to the view model; initView wires LiveData observers, the play
 * button, the media player, the carousel and the Markdown renderer. Each dream-detail emission
 * redraws the screen through updateUI, which also stores the music URL that toggleMusic later
 * plays. The carousel works in large adapter positions that are turned back into character indexes
 * with modulo the character count, and the chosen index flows back through the view model's
 * selected-position LiveData.
 */
package ai.fw.oneiromancy.ui.activity.dream;

import ai.fw.libcoremodel.base.BaseActivity;
import ai.fw.libcoremodel.base.ViewModelFactory;
import ai.fw.libcoremodel.entity.DreamDetail;
import ai.fw.libcoremodel.entity.MusicStyle;
import ai.fw.libcoremodel.manage.CurvedLayoutManager;
import ai.fw.libcoremodel.manage.MediaPlayerManager;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.databinding.ActivityDreamBinding;
import ai.fw.oneiromancy.ui.activity.character.CharacterAdapter;
import ai.fw.oneiromancy.ui.music.AppMusicManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;

import io.noties.markwon.Markwon;

import java.util.List;

/**
 * 梦境解析 Activity
 */
public class DreamActivity extends BaseActivity<ActivityDreamBinding, DreamActivityViewModel> {

    public static String ACTION_DOWN = "down";
    /**
     * Intent extra key for the int record id; if the extra is missing, getInt yields 0 and that id
     * is still passed to the view model.
     */
    public static String RECORD_ID = "record_id";
    /**
     * Intent extra key for a boolean; when true, the scroll view moves to its bottom once, after
     * the first dream-detail emission.
     */
    public static String SCROLL_TO_BOTTOM = "scroll_to_bottom";

    /**
     * Intent extra key for a boolean; when true, the view model's music dialog opens once, on the
     * first music-style list emission.
     */
    public static String SCROLL_OPEN_GENERATE = "scroll_to_generate_music";

    private CurvedLayoutManager layoutManager;
    private SnapHelper snapHelper;
    private CharacterAdapter adapter;

    /**
     * Span of adapter positions for the carousel; the middle of this range is where scrolling
     * starts, so the user can scroll either way, and any position maps to a character by modulo
     * the character count.
     */
    private static final int FAKE_COUNT = 10000;
    private boolean shouldScrollToBottom = false;
    private boolean shouldShowMusic = false;

    /**
     * Separates a paused track from a stopped or finished one, so toggleMusic resumes instead of
     * starting the URL again.
     */
    private boolean isMusicPaused = false;

    // 音乐播放管理类
    private MediaPlayerManager mediaPlayerManager;
    // 当前音乐URL
    private String currentMusicUrl;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_dream;
    }

    @Override
    public int initVariableId() {
        // 数据绑定变量 id
        return 5;
    }

    @Override
    public void initView() {
        // The observer lambdas read adapter and markwon only when they fire, so both fields must
        // be set before the first value is delivered.
        super.initView();

        setupObservers();
        setupListeners();
        initMediaPlayer();
        setupRecyclerView();
        initMarkwon();
    }

    private Markwon markwon;

    /**
     * 初始化 Markdown 解析器
     */
    private void initMarkwon() {
        markwon = Markwon.create(this);
    }

    /**
     * 初始化 MediaPlayer
     */
    private void initMediaPlayer() {
        mediaPlayerManager = new MediaPlayerManager(this);
        // The callbacks keep the play/pause icon and isMusicPaused in step with the player; only
        // onPaused leaves isMusicPaused true.
        mediaPlayerManager.setListener(new MediaPlayerManager.Listener() {
            @Override
            public void onPrepared() {
                // Preparation is treated as the start of playback, so the icon switches to pause
                // here.
                updateMusicState(true);
            }

            @Override
            public void onPaused() {
                updateMusicState(false);
                isMusicPaused = true;
            }

            @Override
            public void onStop() {
                updateMusicState(false);
                isMusicPaused = false;
            }

            @Override
            public void onResume() {
                isMusicPaused = false;
                updateMusicState(true);
            }

            @Override
            public void onCompletion() {
                updateMusicState(false);
                isMusicPaused = false;
            }

            @Override
            public void onProgress(int currentPosition, int duration) {
            }

            @Override
            public void onError(int what, int extra) {
                updateMusicState(false);
                isMusicPaused = false;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int recordId = bundle.getInt(RECORD_ID);
            shouldScrollToBottom = bundle.getBoolean(SCROLL_TO_BOTTOM, false);
            shouldShowMusic = bundle.getBoolean(SCROLL_OPEN_GENERATE, false);
            viewModel.setRecordId(recordId);
        }
    }

    /**
     * 设置监听器
     */
    private void setupListeners() {
        binding.ivPlayPause.setOnClickListener(v -> toggleMusic());
    }

    private void setupObservers() {
        // The scroll check runs even when the detail is null, and the flag is cleared so later
        // emissions do not scroll again.
        viewModel.getDreamDetail().observe(this, dreamDetail -> {
            if (dreamDetail != null) {
                updateUI(dreamDetail);
            }
            if (shouldScrollToBottom) {
                scrollToBottom();
                shouldScrollToBottom = false;
            }
        });

        // The list contents are ignored; only the first emission while the flag is set opens the
        // dialog.
        viewModel.getMusicStyleList().observe(this, new Observer<List<MusicStyle>>() {
            @Override
            public void onChanged(List<MusicStyle> musicStyles) {
                if (shouldShowMusic) {
                    viewModel.showMusicDialog();
                    shouldShowMusic = false;
                }
            }
        });

        // Each new character list resets the carousel to the selected character.
        viewModel.getCharacters().observe(this, characters -> {
            adapter.setCharacters(characters);
            // 角色列表初始化后，滚动到默认位置
            scrollToDefaultPosition();
        });
        viewModel.getSelectedPosition().observe(this, position -> {
            adapter.setSelectedPosition(position);
        });
        // Any non-null event redraws every row so the highlight follows the new selection.
        viewModel.getSelectionChangeEvent().observe(this, event -> {
            if (event != null) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    private int getItemWidth() {
        // Uses the first laid-out child's width; before any child exists it falls back to a fixed
        // 79 pixels, so offsets computed that early may be off.
        return binding.rvCharacters.getChildCount() > 0 ? binding.rvCharacters.getChildAt(0).getWidth() : 79;
    }

    /**
     * 设置 RecyclerView
     */
    private void setupRecyclerView() {
        layoutManager = new CurvedLayoutManager(this);
        binding.rvCharacters.setLayoutManager(layoutManager);
        adapter = new CharacterAdapter();
        binding.rvCharacters.setAdapter(adapter);
        // The snap helper settles the nearest item in the centre; the idle-scroll listener below
        // then turns that item into the selection.
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(binding.rvCharacters);
        // 点击事件
        adapter.setOnCharacterClickListener((realPosition, adapterPosition) -> {
            Integer currentSelected = viewModel.getSelectedPosition().getValue();
            // A tap on the already selected character does nothing; a tap on another one only
            // scrolls, and the selection changes later when scrolling goes idle.
            if (currentSelected != null && realPosition != currentSelected) {
                scrollToPosition(adapterPosition);
            }
        });
        binding.rvCharacters.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateCenterPosition();
                }
            }
        });
    }

    private void scrollToBottom() {
        // Posted so the content has been laid out and its child height is real; the scroll runs
        // over 100 milliseconds.
        binding.scrollView.post(() -> {
            binding.scrollView.smoothScrollTo(0, binding.scrollView.getChildAt(0).getHeight(), 100);
        });
    }

    /**
     * 滚动到中间位置
     */
    private void scrollToDefaultPosition() {
        // Posted so the RecyclerView has a measured width when the offset is computed.
        binding.rvCharacters.post(() -> {
            // 直接定位到显示位置
            Integer selectedPosition = viewModel.getSelectedPosition().getValue();
            if (selectedPosition != null) {
                // Rounds the middle of the range down to a multiple of the character count, then
                // adds the selected index. With 3 characters and selection 1: 5000 - 5000 % 3 =
                // 4998, plus 1 gives 4999, and 4999 % 3 = 1.
                int centerPosition = (FAKE_COUNT / 2) - (FAKE_COUNT / 2) % viewModel.getCharacterCount() + selectedPosition;
                // 立即定位到目标位置（不使用平滑滚动）
                layoutManager.scrollToPositionWithOffset(
                        centerPosition,
                        (binding.rvCharacters.getWidth() / 2) - (getItemWidth() / 2)
                );
            }
        });
    }

    /**
     * 滚动到指定位置
     */
    private void scrollToPosition(int adapterPosition) {
        // adapterPosition is a position in the adapter, not a character index. The offset counts
        // items from the visible midpoint and assumes every item has the same width. With visible
        // items 4997..5001 the center is 4999; tapping 5000 scrolls right by one item width.
        int centerPosition = (layoutManager.findFirstVisibleItemPosition() + layoutManager.findLastVisibleItemPosition()) / 2;
        int offset = adapterPosition - centerPosition;
        binding.rvCharacters.smoothScrollBy(offset * getItemWidth(), 0);
    }

    /**
     * 更新中央位置选中状态
     */
    private void updateCenterPosition() {
        // Returns the view that the snap helper would centre, or null when nothing is laid out.
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView != null) {
            int adapterPosition = layoutManager.getPosition(centerView);
            // Turns the large adapter position back into a character index; for example 5002 with
            // 3 characters gives 2.
            int realPosition = adapterPosition % viewModel.getCharacterCount();
            viewModel.selectCharacter(realPosition);
        }
    }

    /**
     * 切换播放/暂停
     */
    private void toggleMusic() {
        // Without a URL from the latest dream detail, the button does nothing.
        if (TextUtils.isEmpty(currentMusicUrl)) {
            return;
        }
        // Three cases: pause a playing track, resume a paused one, or start the current URL from
        // scratch.
        if (mediaPlayerManager.isPlaying()) {
            mediaPlayerManager.pause();
        } else if (isMusicPaused) {
            mediaPlayerManager.resume();
        } else {
            // 播放之前清除后台播放队列
            AppMusicManager.getInstance(getApplication()).clearPlaylist();
            mediaPlayerManager.play(currentMusicUrl);
        }
    }

    /**
     * 更新播放状态 UI
     */
    private void updateMusicState(boolean isPlaying) {
        if (isPlaying) {
            binding.ivPlayPause.setImageResource(R.drawable.ic_pause);
            binding.lottieMusic.playAnimation();
        } else {
            binding.ivPlayPause.setImageResource(R.drawable.ic_play);
            binding.lottieMusic.pauseAnimation();
        }
    }

    /**
     * 更新 UI
     */
    private void updateUI(DreamDetail dreamDetail) {
        if (dreamDetail == null) {
            return;
        }

        // 基本信息
        DreamDetail.EmotionInfo emotionInfo = dreamDetail.getEmotion_info();
        // Emotion and interpretation blocks are each skipped when absent, so views keep their
        // previous or layout-default content.
        if (emotionInfo != null) {
            Glide.with(this)
                    .load(emotionInfo.getEmotion_img())
                    .into(binding.ivFeelingEmoji);
            binding.tvFeeling.setText(emotionInfo.getEmotion_name());
        }

        // 解梦信息
        DreamDetail.InterpretationInfo interpretationInfo = dreamDetail.getInterpretation_info();
        if (interpretationInfo != null) {
            // dream image
            Glide.with(this)
                    .load(interpretationInfo.getDream_img())
                    .fitCenter()
                    .into(binding.ivDreamImage);

            binding.tvSummary.setText(interpretationInfo.getDream_summary());
            binding.tvContent.setText(dreamDetail.getDream_content());
            binding.tvDate.setText(dreamDetail.getJournal_date());

            int interpretation_status = dreamDetail.getInterpretation_status();

            // Music status 1 offers adding music, 2 shows the generating animation, 3 shows the
            // audio player, and any other value shows the failure text; the entry is clickable
            // only for 1 and 4, so an unknown status shows the failure text but stays disabled.
            int music_status = interpretationInfo.getMusic_status();
            binding.layoutAddMusic.setEnabled(music_status == 1 || music_status == 4);
            if (music_status == 1) {
                binding.tvMusic.setText("将我的梦境添加音乐");
                binding.tvMusicStatus.setVisibility(View.GONE);
                binding.lottieMusicLoading.cancelAnimation();
                binding.lottieMusicLoading.setVisibility(View.GONE);
                binding.ivMusicArrow.setVisibility(View.VISIBLE);
            } else if (music_status == 2) {
                binding.tvMusic.setText("梦境音乐");
                binding.tvMusicStatus.setText(Utils.getApp().getText(R.string.str_music_loading));
                binding.tvMusicStatus.setVisibility(View.VISIBLE);
                binding.lottieMusicLoading.setVisibility(View.VISIBLE);
                binding.lottieMusicLoading.playAnimation();
                binding.ivMusicArrow.setVisibility(View.GONE);
            } else if (music_status == 3) {
                binding.tvMusic.setText("梦境音乐");
                binding.lottieMusicLoading.setVisibility(View.GONE);
                binding.lottieMusicLoading.cancelAnimation();
                binding.tvMusicStatus.setVisibility(View.GONE);
                binding.ivMusicArrow.setVisibility(View.GONE);
            } else {
                binding.tvMusic.setText("梦境音乐");
                binding.tvMusicStatus.setVisibility(View.VISIBLE);
                binding.lottieMusicLoading.cancelAnimation();
                binding.lottieMusicLoading.setVisibility(View.GONE);
                binding.tvMusicStatus.setText("生成失败，重新生成");
                binding.ivMusicArrow.setVisibility(View.GONE);
            }
            // The duration is shown as a raw number with an "s" suffix.
            binding.tvDuration.setText(interpretationInfo.getDream_music_duration() + "s");
            binding.layoutAudio.setVisibility(music_status == 3 ? View.VISIBLE : View.GONE);
            // Stored for toggleMusic; a new detail can replace the URL while an older track is
            // still playing.
            currentMusicUrl = interpretationInfo.getDream_music();
            // Re-parse is offered only once interpretation status is 3; the robot entry also needs
            // status 3 and is always hidden for journal type 2.
            viewModel.isVisibleReparse.set(interpretation_status == 3);
            if (dreamDetail.getJournal_type() == 2) {
                viewModel.isVisibleRobot.set(false);
            } else {
                viewModel.isVisibleRobot.set(interpretation_status == 3);
            }
            viewModel.isVisibleReportWait.set(interpretation_status == 2);

            // Interpretation status 1 shows the unlock prompt, 2 the in-progress waveform, 3 the
            // rendered report, and any other value the failure prompt; btStr is only set in the
            // first and last branches.
            if (interpretation_status == 1) {
                binding.btStr.setText("梦境解析");
                binding.btnUnlock.setText("解锁深度解析报告");
                binding.tvInterpretation.setVisibility(View.GONE);
                binding.tvAiDesc.setVisibility(View.GONE);
                binding.layoutPremiumContent.setVisibility(View.VISIBLE);
            } else if (interpretation_status == 2) {
                //　处理中
                binding.btnUnlock.setText("解析中..");
                binding.tvInterpretation.setVisibility(View.GONE);
                binding.tvAiDesc.setVisibility(View.GONE);
                binding.lottieWaveform.playAnimation();
                binding.layoutPremiumContent.setVisibility(View.GONE);
            } else if (interpretation_status == 3) {
                // With no reality feedback yet, an arrow invites the user to add it; otherwise the
                // feedback text is shown.
                if (TextUtils.isEmpty(interpretationInfo.getDream_reality_feedback())) {
                    binding.ivRealityArrow.setVisibility(View.VISIBLE);
                    binding.tvReaction.setVisibility(View.GONE);
                } else {
                    binding.ivRealityArrow.setVisibility(View.GONE);
                    binding.tvReaction.setVisibility(View.VISIBLE);
                }
                binding.tvReaction.setText(interpretationInfo.getDream_reality_feedback());
                binding.tvInterpretation.setVisibility(View.VISIBLE);
                // The interpretation text is rendered as Markdown into the TextView.
                markwon.setMarkdown(binding.tvInterpretation, interpretationInfo.getExport_interpretation());
                binding.tvAiDesc.setVisibility(View.VISIBLE);
                binding.btnUnlock.setText("解析报告");
                binding.layoutPremiumContent.setVisibility(View.GONE);
            } else {
                binding.btStr.setText("解析失败，重新解析");
                binding.btnUnlock.setText("解锁深度解析报告");
                binding.tvInterpretation.setVisibility(View.GONE);
                binding.tvAiDesc.setVisibility(View.GONE);
                binding.layoutPremiumContent.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDebouncingClick(@NonNull View view) {

    }

    @Override
    public DreamActivityViewModel initViewModel() {
        // The view model is scoped to this activity and built by the shared factory with the
        // application context.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(Utils.getApp())).get(DreamActivityViewModel.class);
    }

    @Override
    public boolean isDarkBarEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayerManager != null) {
            // Releases the player when the activity is destroyed; the null check covers a destroy
            // that happens before initMediaPlayer has run.
            mediaPlayerManager.release();
        }
    }
}
