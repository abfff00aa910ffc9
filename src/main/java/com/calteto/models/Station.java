/*
 * Immutable radio station that can travel as an Intent extra: writeToParcel flattens its five
 * strings in field order, and CREATOR reads them back in that same order. imageUrl may be null,
 * since StationRepository never sets one, and Parcel's writeString and readString carry null
 * through.
 */
package com.calteto.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A radio station; Parcelable so that it travels to PlayerActivity in an Intent.
 */
public class Station implements Parcelable {

    private String name;
    private String location;
    private String genre;
    private String imageUrl;
    private String streamUrl;

    public Station(String name, String location, String genre, String imageUrl, String streamUrl) {
        this.name = name;
        this.location = location;
        this.genre = genre;
        this.imageUrl = imageUrl;
        this.streamUrl = streamUrl;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getGenre() {
        return genre;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the read order in createFromParcel; swapping two writes would
        // silently swap those fields.
        parcel.writeString(name);
        parcel.writeString(location);
        parcel.writeString(genre);
        parcel.writeString(imageUrl);
        parcel.writeString(streamUrl);
    }

    public static final Creator<Station> CREATOR = new Creator<Station>() {
        @Override
        public Station createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the five reads fill name, location,
            // genre, imageUrl and streamUrl in the order they were written.
            return new Station(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public Station[] newArray(int size) {
            // Used by Parcel when it rebuilds arrays of stations.
            return new Station[size];
        }
    };
}
