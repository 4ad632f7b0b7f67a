package ai.fw.libcoremodel.manage;

import android.media.MediaRecorder;
import android.os.Build;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * 录音管理：用 MediaRecorder 把麦克风录音保存为 AAC（MPEG-4 容器）文件。
 * The file is saveDir/fileName; an existing file of that name is overwritten.
 */
public class AudioRecorderManager {

    private static final String TAG = "AudioRecorderManager";

    private final File outputFile;
    private MediaRecorder mediaRecorder;
    private boolean isRecording = false;

    public AudioRecorderManager(String saveDir, String fileName) {
        this.outputFile = new File(saveDir, fileName);
    }

    /**
     * 开始录音。Needs the RECORD_AUDIO permission; a failure is logged and nothing is recorded.
     */
    public void startRecording() {
        mediaRecorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new MediaRecorder(Utils.getApp()) : new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // 16 kHz 单声道，语音识别常用的采样格式
            mediaRecorder.setAudioSamplingRate(16000);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setAudioEncodingBitRate(64000);
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            isRecording = true;
        } catch (Exception e) {
            LogUtils.e(TAG, "start recording failed: " + e.getMessage());
            releaseRecorder();
        }
    }

    /**
     * 停止录音并释放录音器。A recording too short to hold any audio makes stop fail; its file is
     * then deleted.
     */
    public void stopRecording() {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            LogUtils.e(TAG, "stop recording failed: " + e.getMessage());
            outputFile.delete();
        }
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * 录音文件的绝对路径
     */
    public String getOutputFilePath() {
        return outputFile.getAbsolutePath();
    }
}
