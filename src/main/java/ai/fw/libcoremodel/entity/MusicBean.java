/*
 * Holds a relax track from the server plus two list flags, and can be passed between screens as a
 * Parcelable.
 */
package ai.fw.libcoremodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A relax (meditation) track. playing and selected are list state of the rest screen.
 */
public class MusicBean implements Parcelable {
    private int music_id;
    private String music_name;
    private String music_img;
    private String music_source;

    /**
     * transient hides these flags from Gson, so a server reply leaves them false. writeToParcel
     * still carries them, however, so a copy passed in a Bundle keeps whether it was playing or
     * selected.
     */
    private transient boolean playing;
    private transient boolean selected;

    protected MusicBean(Parcel in) {
        music_id = in.readInt();
        music_name = in.readString();
        music_img = in.readString();
        music_source = in.readString();
        playing = in.readByte() != 0;
        selected = in.readByte() != 0;
    }

    public int getMusic_id() {
        return music_id;
    }

    public String getMusic_name() {
        return music_name;
    }

    public String getMusic_img() {
        return music_img;
    }

    public String getMusic_source() {
        return music_source;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * selected has no setter in this class; besides its default of false, it gets a value only
     * from a Parcel.
     */
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(music_id);
        dest.writeString(music_name);
        dest.writeString(music_img);
        dest.writeString(music_source);
        // The two flags go after the four fields as one byte each, matching the last two reads in
        // the Parcel constructor.
        dest.writeByte((byte) (playing ? 1 : 0));
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MusicBean> CREATOR = new Creator<MusicBean>() {
        @Override
        public MusicBean createFromParcel(Parcel in) {
            return new MusicBean(in);
        }

        @Override
        public MusicBean[] newArray(int size) {
            return new MusicBean[size];
        }
    };
}
