/*
 * Immutable image frame holding pixel bytes, height, width, format, orientation and an optional
 * Location, made by constructor, by Builder or from a Parcel. writeToParcel and the Parcel
 * constructor use the same field order, so the two must change together.
 */
package com.sensetime.ssidmobile.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图像数据
 *
 */
public final class STImage implements Parcelable {

    /**
     * The array reference is final, but its contents can still be changed by whoever holds it.
     */
    public final byte[] data;
    public final int height;
    public final int width;
    public final int format;
    public final int orientation;
    public final Location location;

    /**
     * Builder has no location field, so images it creates always carry a null location.
     */
    private STImage(Builder builder) {
        this(builder.data, builder.height, builder.width, builder.format, builder.orientation);
    }

    public STImage(byte[] data, int height, int width, int format, int orientation) {
        this(data, height, width, format, orientation, null);
    }

    /**
     * Height precedes width here, so positional callers must pass them in that order.
     */
    public STImage(byte[] data, int height, int width, int format, int orientation, Location location) {
        this.data = data;
        this.height = height;
        this.width = width;
        this.format = format;
        this.orientation = orientation;
        this.location = location;
    }

    public static Builder creator() {
        return new Builder();
    }

    public static final class Builder {
        public byte[] data;
        public int height;
        public int width;
        public int format;
        public int orientation;

        public Builder() {
        }

        public Builder data(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder format(int format) {
            this.format = format;
            return this;
        }

        public Builder orientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        /**
         * Unset builder fields keep Java defaults: null data and zero for the ints.
         */
        public STImage create() {
            return new STImage(this);
        }
    }


    // Parcelable

    public static final Parcelable.Creator<STImage> CREATOR = new Parcelable.Creator<STImage>() {
        @Override
        public STImage createFromParcel(Parcel source) {
            return new STImage(source);
        }

        @Override
        public STImage[] newArray(int size) {
            return new STImage[size];
        }
    };

    public STImage(Parcel in) {
        data = in.createByteArray();
        height = in.readInt();
        width = in.readInt();
        format = in.readInt();
        orientation = in.readInt();
        // A null location written by writeParcelable reads back as null; the Location class loader
        // is passed so the nested object can be rebuilt.
        location = (Location) in.readParcelable(Location.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
        dest.writeInt(height);
        dest.writeInt(width);
        dest.writeInt(format);
        dest.writeInt(orientation);
        dest.writeParcelable(location, flags);
    }
}
