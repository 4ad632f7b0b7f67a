package ai.fw.libcoremodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The body of a new dream: its text, the chosen emotion and the chosen character. It travels from
 * the dream tab to the character screen in a Bundle, then is posted as JSON.
 */
public class DreamContent implements Parcelable {
    private String dream_content;
    private Integer emotion_id;
    private int robot_id;

    public DreamContent() {
    }

    protected DreamContent(Parcel in) {
        dream_content = in.readString();
        emotion_id = (Integer) in.readValue(Integer.class.getClassLoader());
        robot_id = in.readInt();
    }

    public void setDream_content(String dream_content) {
        this.dream_content = dream_content;
    }

    public void setEmotion_id(Integer emotion_id) {
        this.emotion_id = emotion_id;
    }

    public void setRobot_id(int robot_id) {
        this.robot_id = robot_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dream_content);
        dest.writeValue(emotion_id);
        dest.writeInt(robot_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DreamContent> CREATOR = new Creator<DreamContent>() {
        @Override
        public DreamContent createFromParcel(Parcel in) {
            return new DreamContent(in);
        }

        @Override
        public DreamContent[] newArray(int size) {
            return new DreamContent[size];
        }
    };
}
