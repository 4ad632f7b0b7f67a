/*
 * Records audio as soon as the view model is created. On confirm it stops the recorder, passes the
 * recorded file to the speech recognizer and republishes each result through uc.recognizedText. On
 * cancel it stops recording and fires the dialog-fragment event without starting recognition. The
 * recorder is created in onCreate, so both commands depend on onCreate having run first. The file
 * goes to the top activity's cache directory, under a name fixed when the class loads.
 */
package ai.fw.oneiromancy.ui.dialog.wave;

import ai.fw.libcoremodel.base.BaseViewModel;
import ai.fw.libcoremodel.bus.event.SingleLiveEvent;
import ai.fw.libcoremodel.data.source.DataRepository;
import ai.fw.libcoremodel.manage.AudioRecorderManager;
import ai.fw.libcoremodel.manage.IatManager;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;

import command.ReplyCommand;

import asr.SpeechAsrListener;

import java.io.File;

/**
 * 录音视图模型
 * 处理录音逻辑和业务操作
 */
public class WaveDialogViewModel extends BaseViewModel<DataRepository> {
    /**
     * Static, so the timestamp is taken once per class load and every recording in the process
     * uses this same file name.
     */
    private static final String RECORD_FILE_NAME = "audio_" + System.currentTimeMillis() + ".mp4";
    private AudioRecorderManager mAudioRecorder;

    // 确认按钮点击事件
    public ReplyCommand<Void> sureClick = new ReplyCommand<>(() -> {
        // Confirm does not close the dialog itself; it only stops the recording and starts
        // recognition.
        stopRecord();
    });

    // 取消按钮点击事件
    public ReplyCommand<Void> cancelClick = new ReplyCommand<>(() -> {
        // Stops and releases the recorder as confirm does, but starts no recognition.
        mAudioRecorder.stopRecording();
        // 使用框架提供的事件机制关闭对话框
        getUc().getDialogFragmentEvent().call();
    });

    // 事件封装类
    public WaveEvents uc = new WaveEvents();

    // 识别结果事件
    public static class WaveEvents {
        public SingleLiveEvent<String> recognizedText = new SingleLiveEvent<>();
    }

    public WaveDialogViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化音频录制器
        String savePath = ActivityUtils.getTopActivity().getCacheDir().getAbsolutePath();
        mAudioRecorder = new AudioRecorderManager(savePath, RECORD_FILE_NAME);
        // 立即开始录音
        mAudioRecorder.startRecording();
    }

    /**
     * 停止录制并开始语音识别
     */
    private void stopRecord() {
        // 停止录音
        mAudioRecorder.stopRecording();

        // 获取录制文件并进行语音识别
        IatManager iatManager = IatManager.getInstance();
        iatManager.startRecord(new File(mAudioRecorder.getOutputFilePath()));

        // Results arrive through the IatManager singleton's listener, and each text is forwarded
        // to the UI unchanged.
        iatManager.onSpeechAsrListener(new SpeechAsrListener() {
            @Override
            public void onResult(String text) {
                // 通过事件将识别结果传递给UI层
                uc.recognizedText.setValue(text);
            }

            // Completion is ignored; the dialog is not closed from here.
            @Override
            public void onFinish() {

            }
        });
    }
}
