/*
 * Shows a compact now-playing bar. It inflates its own layout, fills in the song name, artist and
 * a rounded cover image through update, and shows the play state as a play or pause icon. The
 * isPlaying flag is set only from outside, by update or updatePlayState, and togglePlayPause reads
 * it to decide whether to pause or resume both AppMusicManager and MediaPlayerManager. The close
 * button hides the bar with GONE and update shows it again. Tapping anywhere else on the bar opens
 * MusicPlayActivity.
 */
package ai.fw.oneiromancy.ui.music;

import ai.fw.libcoremodel.manage.MediaPlayerManager;
import ai.fw.oneiromancy.R;
import ai.fw.oneiromancy.ui.activity.music.play.MusicPlayActivity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class MiniPlayerBar extends LinearLayout {
    private ImageView albumCover;
    private ImageView playPauseBtn;
    private ImageView closeBtn;
    private TextView songName;
    private TextView artistName;
    /**
     * Holds the play state last passed in by update or updatePlayState. Clicks read it but never
     * change it, so the icon changes only when a caller reports the new state.
     */
    private boolean isPlaying=false;

    public MiniPlayerBar(Context context) {
        super(context);
        init(context);
    }

    public MiniPlayerBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MiniPlayerBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates into this bar itself, so the findViewById calls below must come after it or
        // they would find nothing.
        View.inflate(context, R.layout.mini_player_bar, this);

        albumCover = findViewById(R.id.mini_album_cover);
        playPauseBtn = findViewById(R.id.mini_play_pause_btn);
        closeBtn = findViewById(R.id.mini_close_btn);
        songName = findViewById(R.id.mini_song_name);
        artistName = findViewById(R.id.mini_artist_name);

// 播放/暂停按钮点击
        playPauseBtn.setOnClickListener(v -> {
            togglePlayPause(context);
        });

        // 关闭按钮点击，隐藏播放栏
        closeBtn.setOnClickListener(v -> {
            this.hide();
        });
        // 整个播放栏点击，跳转到播放页
        setOnClickListener(v -> {
            Intent intent = new Intent(context, MusicPlayActivity.class);
            context.startActivity(intent);
        });
    }

    private void togglePlayPause(Context context) {
        AppMusicManager musicManager = AppMusicManager.getInstance(context);
        // Both managers are driven together, pause with pause and start with resume, so they stay
        // in step.
        if (isPlaying) {
            musicManager.pausePlay();
            MediaPlayerManager.getInstance(context).pause();
        } else {
            musicManager.startPlay();
             MediaPlayerManager.getInstance(context).resume();
        }
    }

    private void updatePlayButton(){
        int iconRes = isPlaying ? R.drawable.ic_music_pause : R.drawable.ic_music_play;
        playPauseBtn.setImageResource(iconRes);
    }
    @Override
    public int getVisibility() {
        return super.getVisibility();
    }

    public void hide() {
        this.setVisibility(GONE);
    }
    public void show() {
        this.setVisibility(VISIBLE);
    }
    public void update(@NonNull String songName, @NonNull String artistName, @NonNull String coverUrl, boolean isPlaying) {
        this.songName.setText(songName);
        this.artistName.setText(artistName);
        // Must be stored before updatePlayButton runs, because that method reads this field to
        // pick the pause icon while playing and the play icon otherwise.
        this.isPlaying = isPlaying;

        // 使用Glide加载图片
        Glide.with(this)
                .load(coverUrl)
                .transform(new RoundedCorners(SizeUtils.dp2px(5.0f)))  // 添加圆角
                .into(albumCover);
        updatePlayButton();

        // 显示播放栏
        this.setVisibility(VISIBLE);
    }

    public void updatePlayState(boolean isPlaying) {
        this.isPlaying = isPlaying;
        updatePlayButton();
    }

}
