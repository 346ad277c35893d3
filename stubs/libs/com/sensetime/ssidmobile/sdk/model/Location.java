// Stands in for the liveness SDK's model.Location (vendor Java class absent from the tree): a face
// rectangle that can be parcelled.
package com.sensetime.ssidmobile.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Location implements Parcelable {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Location(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    protected Location(Parcel in) {
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(right);
        dest.writeInt(bottom);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
