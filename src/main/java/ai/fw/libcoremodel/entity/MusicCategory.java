/*
 * Holds one category of the music library as read from the server, and is Parcelable so a chosen
 * category can be handed to another screen.
 */
package ai.fw.libcoremodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category (style) of the music library, with its cover and description.
 */
public class MusicCategory implements Parcelable {
    private int style_id;
    private String style_name;
    private String style_title;
    private String style_desc;
    private String cover_img;

    /**
     * Reads the five fields back in write order: id, name, title, description, then cover.
     */
    protected MusicCategory(Parcel in) {
        style_id = in.readInt();
        style_name = in.readString();
        style_title = in.readString();
        style_desc = in.readString();
        cover_img = in.readString();
    }

    public int getStyle_id() {
        return style_id;
    }

    public String getStyle_name() {
        return style_name;
    }

    public String getStyle_title() {
        return style_title;
    }

    public String getStyle_desc() {
        return style_desc;
    }

    public String getCover_img() {
        return cover_img;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor; a new field has to be added at the same
        // position on both sides.
        dest.writeInt(style_id);
        dest.writeString(style_name);
        dest.writeString(style_title);
        dest.writeString(style_desc);
        dest.writeString(cover_img);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds CREATOR by name to rebuild categories, so the field must keep its name and stay
     * public static final.
     */
    public static final Creator<MusicCategory> CREATOR = new Creator<MusicCategory>() {
        @Override
        public MusicCategory createFromParcel(Parcel in) {
            return new MusicCategory(in);
        }

        @Override
        public MusicCategory[] newArray(int size) {
            return new MusicCategory[size];
        }
    };
}
