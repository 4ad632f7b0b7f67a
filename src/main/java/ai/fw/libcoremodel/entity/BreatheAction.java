/*
 * Holds one breathing exercise and lets it be passed between screens as a Parcelable; the Parcel
 * constructor reads the four fields back in the order writeToParcel writes them.
 */
package ai.fw.libcoremodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A breathing exercise. A conventional one is drawn by a built-in view named by action_name
 * ("squares", "flower", "petals"); others play an animation. introduce is HTML.
 */
public class BreatheAction implements Parcelable {
    private String action_name;
    private String breatheName;
    private String introduce;
    private boolean convention;

    public BreatheAction(String action_name, String breatheName, String introduce, boolean convention) {
        this.action_name = action_name;
        this.breatheName = breatheName;
        this.introduce = introduce;
        this.convention = convention;
    }

    /**
     * The reads must follow the write order exactly; reordering either side would swap the strings
     * between fields.
     */
    protected BreatheAction(Parcel in) {
        action_name = in.readString();
        breatheName = in.readString();
        introduce = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        convention = in.readByte() != 0;
    }

    public String getAction_name() {
        return action_name;
    }

    public String getBreatheName() {
        return breatheName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public boolean isConvention() {
        return convention;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(action_name);
        dest.writeString(breatheName);
        dest.writeString(introduce);
        dest.writeByte((byte) (convention ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds CREATOR by name to rebuild the object, so the field must stay public static
     * final and keep this name.
     */
    public static final Creator<BreatheAction> CREATOR = new Creator<BreatheAction>() {
        @Override
        public BreatheAction createFromParcel(Parcel in) {
            return new BreatheAction(in);
        }

        @Override
        public BreatheAction[] newArray(int size) {
            return new BreatheAction[size];
        }
    };
}
