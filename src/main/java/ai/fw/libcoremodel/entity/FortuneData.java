package ai.fw.libcoremodel.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The day's fortune shown from the center tab. The app only passes it on in a Bundle.
 */
public class FortuneData implements Parcelable {

    public FortuneData() {
    }

    protected FortuneData(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FortuneData> CREATOR = new Creator<FortuneData>() {
        @Override
        public FortuneData createFromParcel(Parcel in) {
            return new FortuneData(in);
        }

        @Override
        public FortuneData[] newArray(int size) {
            return new FortuneData[size];
        }
    };
}
