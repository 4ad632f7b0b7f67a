/*
 * Stand-in for the cloud speech-recognition (dictation) service that
 * ai.fw.libcoremodel.manage.IatManager sends recorded audio to. The real service is an outside SDK
 * and server that cannot be had here. This one recognises no words: it reads the audio file and
 * answers with a text describing the recording (its duration, or its size when the duration
 * cannot be read), so the result still depends on what was recorded.
 */
package speech;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.Locale;

public final class SpeechRecognitionService {

    /** The audio file is missing or empty. */
    private static final int ERROR_NO_AUDIO = 1;

    public interface Callback {
        /** One recognised piece of text; isLast marks the final one. Called on a worker thread. */
        void onResult(String text, boolean isLast);

        /** Recognition failed. Called on a worker thread. */
        void onError(int code, String message);
    }

    private SpeechRecognitionService() {
    }

    /** Recognises the audio file on a worker thread and reports to the callback. */
    public static void recognize(File audioFile, Callback callback) {
        new Thread(() -> {
            if (!audioFile.isFile() || audioFile.length() == 0) {
                callback.onError(ERROR_NO_AUDIO, "no audio: " + audioFile);
                return;
            }
            long durationMs = readDurationMs(audioFile);
            String text;
            if (durationMs > 0) {
                text = String.format(Locale.CHINA, "（语音 %.1f 秒）", durationMs / 1000f);
            } else {
                text = String.format(Locale.CHINA, "（语音 %.1f KB）", audioFile.length() / 1024f);
            }
            callback.onResult(text, true);
        }, "speech-recognition").start();
    }

    private static long readDurationMs(File audioFile) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(audioFile.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
