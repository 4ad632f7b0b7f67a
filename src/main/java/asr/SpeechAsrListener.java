package asr;

/**
 * Receives the speech recognition of a recorded file: each recognised text, then the end.
 */
public interface SpeechAsrListener {
    /**
     * 识别结果
     */
    void onResult(String text);

    /**
     * 识别结束
     */
    void onFinish();
}
