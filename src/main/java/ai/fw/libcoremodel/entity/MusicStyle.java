/*
 * Holds a style's id and name, as listed by getMusicStyle, and parcels both so a chosen style can
 * move between screens.
 */
package ai.fw.libcoremodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A style the dream music can be generated in.
 */
public class MusicStyle implements Parcelable {
    private int style_id;
    private String style_name;

    /**
     * Reads the id first, then the name, matching writeToParcel; style_id is parcelled even though
     * only the name has a getter.
     */
    protected MusicStyle(Parcel in) {
        style_id = in.readInt();
        style_name = in.readString();
    }

    public String getStyle_name() {
        return style_name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(style_id);
        dest.writeString(style_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicStyle> CREATOR = new Creator<MusicStyle>() {
        @Override
        public MusicStyle createFromParcel(Parcel in) {
            return new MusicStyle(in);
        }

        @Override
        public MusicStyle[] newArray(int size) {
            return new MusicStyle[size];
        }
    };
}
