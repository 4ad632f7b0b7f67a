package listener;

/**
 * Receives the outcome of a WaveDialog recording: the recognised text, then the close of the
 * dialog.
 */
public interface OnRecordVoiceListener {
    /**
     * 识别结果，识别失败时可能为空
     */
    void onRecordResult(String voiceText);

    /**
     * 录音弹窗关闭
     */
    void onRecordClose();
}
