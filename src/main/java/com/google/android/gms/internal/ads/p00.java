/*
 * Rebuilds an o00 from a parcel laid out as a total size, then fields each written as an int id,
 * an int length and a value: ids 1 and 4 are strings, 2 an int read as a boolean, 3 an int. Fields
 * that are absent keep null, false, 0 and null.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class p00 implements Parcelable.Creator<o00> {
    @Override
    public o00 createFromParcel(Parcel in) {
        String text = null;
        boolean enabled = false;
        int count = 0;
        String description = null;
        int size = in.readInt();
        int end = in.dataPosition() + size;
        while (in.dataPosition() < end) {
            int id = in.readInt();
            int length = in.readInt();
            int next = in.dataPosition() + length;
            if (id == 1 && length > 0) {
                text = in.readString();
            } else if (id == 2) {
                enabled = in.readInt() != 0;
            } else if (id == 3) {
                count = in.readInt();
            } else if (id == 4 && length > 0) {
                description = in.readString();
            }
            // Unknown ids, and null strings, are passed over by their length.
            in.setDataPosition(next);
        }
        return new o00(text, enabled, count, description);
    }

    @Override
    public o00[] newArray(int size) {
        return new o00[size];
    }
}
