/*
 * Holds a dream record as parsed from the server, together with the diary screen's per-row flags.
 * The raw interpretation_status is kept as an int and mapped to InterpretationStatus on request.
 * The nested EmotionInfo and InterpretationInfo classes mirror the JSON objects of the same names.
 */
package ai.fw.libcoremodel.entity;

/**
 * One dream record with its emotion and its interpretation. journal_type 1 is a single dream,
 * 2 a merge of two. interpretation_status and music_status: 1 none, 2 running, 3 done, 4 failed.
 * check, select and playing are list state of the diary screen and never come from the server.
 */
public class DreamDetail {
    private int record_id;
    private int info_id;
    private String dream_content;
    private String journal_date;
    private int journal_type;
    private int interpretation_status;
    private EmotionInfo emotion_info;
    private InterpretationInfo interpretation_info;

    /**
     * Gson skips transient fields, so a server reply never sets these flags, and they start false
     * on each parsed object.
     */
    private transient boolean check;
    private transient boolean select;
    private transient boolean playing;

    public int getRecord_id() {
        return record_id;
    }

    public int getInfo_id() {
        return info_id;
    }

    public String getDream_content() {
        return dream_content;
    }

    public String getJournal_date() {
        return journal_date;
    }

    public int getJournal_type() {
        return journal_type;
    }

    public int getInterpretation_status() {
        return interpretation_status;
    }

    /**
     * Maps the raw code through InterpretationStatus.of(). A code outside 1 to 4 gives null,
     * including the 0 left when the field is absent, so callers must handle null.
     */
    public InterpretationStatus getInterpretationStatusEnum() {
        return InterpretationStatus.of(interpretation_status);
    }

    public EmotionInfo getEmotion_info() {
        return emotion_info;
    }

    public InterpretationInfo getInterpretation_info() {
        return interpretation_info;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public enum InterpretationStatus {
        UN_INTERPRETED(1), INTERPRETING(2), INTERPRETED(3), FAILED(4);

        private final int value;

        InterpretationStatus(int value) {
            this.value = value;
        }

        /**
         * A linear search over values(): 3 returns INTERPRETED, and 5 returns null. This method is
         * package-private, so code outside the package reaches it only through
         * getInterpretationStatusEnum().
         */
        static InterpretationStatus of(int value) {
            for (InterpretationStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            // An unknown code yields null rather than an exception.
            return null;
        }
    }

    /**
     * The emotion attached to a dream. Both fields stay null if the reply leaves them out.
     */
    public static class EmotionInfo {
        private String emotion_name;
        private String emotion_img;

        public String getEmotion_name() {
            return emotion_name;
        }

        public String getEmotion_img() {
            return emotion_img;
        }
    }

    /**
     * The interpretation report of a dream and the music made from it. dream_music_duration is in
     * seconds.
     */
    public static class InterpretationInfo {
        private int info_id;
        private String dream_img;
        private String dream_summary;
        private String export_interpretation;
        private String dream_reality_feedback;
        /**
         * A raw int using the same codes as interpretation_status. No enum maps it, so callers
         * compare it against the numbers directly.
         */
        private int music_status;
        private String dream_music;
        private int dream_music_duration;
        private String music_lyrics;

        public int getInfo_id() {
            return info_id;
        }

        public String getDream_img() {
            return dream_img;
        }

        public String getDream_summary() {
            return dream_summary;
        }

        public String getExport_interpretation() {
            return export_interpretation;
        }

        public String getDream_reality_feedback() {
            return dream_reality_feedback;
        }

        public int getMusic_status() {
            return music_status;
        }

        public String getDream_music() {
            return dream_music;
        }

        public int getDream_music_duration() {
            return dream_music_duration;
        }

        public String getMusic_lyrics() {
            return music_lyrics;
        }
    }
}
