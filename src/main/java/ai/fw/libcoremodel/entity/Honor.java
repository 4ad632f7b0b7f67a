/*
 * Holds one badge as read from the server and lets it be passed between screens as a Parcelable;
 * the Parcel constructor reads the six fields back in the order writeToParcel writes them.
 */
package ai.fw.libcoremodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A badge (medal). medal_days is the number of active days it asks for, is_acquired tells whether
 * the user has earned it, acquire_desc how it is earned.
 */
public class Honor implements Parcelable {
    private int medal_id;
    private String medal_name;
    private String medal_image;
    private String acquire_desc;
    private int medal_days;
    private boolean is_acquired;

    /**
     * This is the class's only constructor, and it is protected, so code outside the package
     * rebuilds a Honor from a Parcel through CREATOR.
     */
    protected Honor(Parcel in) {
        medal_id = in.readInt();
        medal_name = in.readString();
        medal_image = in.readString();
        acquire_desc = in.readString();
        medal_days = in.readInt();
        // is_acquired arrives as one byte written by writeToParcel: 1 for true, 0 for false.
        is_acquired = in.readByte() != 0;
    }

    public String getMedal_name() {
        return medal_name;
    }

    public String getMedal_image() {
        return medal_image;
    }

    public String getAcquire_desc() {
        return acquire_desc;
    }

    public int getMedal_days() {
        return medal_days;
    }

    public boolean isIs_acquired() {
        return is_acquired;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // medal_id is parcelled first even though it has no getter, so that the read side stays in
        // step.
        dest.writeInt(medal_id);
        dest.writeString(medal_name);
        dest.writeString(medal_image);
        dest.writeString(acquire_desc);
        dest.writeInt(medal_days);
        dest.writeByte((byte) (is_acquired ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Honor> CREATOR = new Creator<Honor>() {
        @Override
        public Honor createFromParcel(Parcel in) {
            return new Honor(in);
        }

        @Override
        public Honor[] newArray(int size) {
            return new Honor[size];
        }
    };
}
