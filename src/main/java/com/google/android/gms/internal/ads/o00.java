/*
 * Parcelable value holding a string, a flag, a count and a second string, written as fields with
 * ids 1 to 4 inside a header; CREATOR supplies the matching reader.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelWriter;

public final class o00 extends parcel.ParcelableBase {
    public static final Parcelable.Creator<o00> CREATOR = new p00();
    public final boolean n;
    public final int o;
    public final String p;
    public final String m;

    public o00(String text, boolean enabled, int count, String description) {
        this.m = text;
        this.n = enabled;
        this.o = count;
        this.p = description;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field write must sit between beginHeader and finishHeader, which takes the
        // position beginHeader returned; the ids and types must match what the reader expects.
        int headerStart = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, this.m, false);
        ParcelWriter.writeBoolean(parcel, 2, this.n);
        ParcelWriter.writeInt(parcel, 3, this.o);
        ParcelWriter.writeString(parcel, 4, this.p, false);
        ParcelWriter.finishHeader(parcel, headerStart);
    }
}
