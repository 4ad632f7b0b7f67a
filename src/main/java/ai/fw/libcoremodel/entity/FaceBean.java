package ai.fw.libcoremodel.entity;

/**
 * An emotion (face) that can be attached to a dream.
 */
public class FaceBean {
    private Integer emotion_id;
    private String emotion_name;
    private String emotion_img;

    public Integer getEmotion_id() {
        return emotion_id;
    }

    public String getEmotion_name() {
        return emotion_name;
    }

    public String getEmotion_img() {
        return emotion_img;
    }
}
