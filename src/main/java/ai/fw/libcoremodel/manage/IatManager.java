package ai.fw.libcoremodel.manage;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;

import asr.SpeechAsrListener;
import speech.SpeechRecognitionService;

/**
 * 语音听写：把录好的音频文件交给语音识别服务，识别结果逐条回调给监听。
 * Results are delivered on the main thread and read the listener at delivery time, so a listener
 * set right after startRecord still receives them.
 */
public class IatManager {

    private static final String TAG = "IatManager";

    private static volatile IatManager sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SpeechAsrListener listener;

    private IatManager() {
    }

    public static IatManager getInstance() {
        if (sInstance == null) {
            synchronized (IatManager.class) {
                if (sInstance == null) {
                    sInstance = new IatManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 设置识别结果监听，替换之前的监听。
     */
    public void onSpeechAsrListener(SpeechAsrListener listener) {
        this.listener = listener;
    }

    /**
     * 识别音频文件。Each result goes to onResult; onFinish follows the last result, or a failure.
     */
    public void startRecord(File audioFile) {
        SpeechRecognitionService.recognize(audioFile, new SpeechRecognitionService.Callback() {
            @Override
            public void onResult(String text, boolean isLast) {
                mainHandler.post(() -> {
                    listener.onResult(text);
                    if (isLast) {
                        listener.onFinish();
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.e(TAG, "recognize failed: " + code + " " + message);
                mainHandler.post(() -> listener.onFinish());
            }
        });
    }
}
