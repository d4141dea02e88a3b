package parcel;

import android.os.Parcel;

public final class ParcelWriter {

    /** Reserves the length slot and returns its position. */
    public static int beginHeader(Parcel parcel) {
        int headerStart = parcel.dataPosition();
        parcel.writeInt(0);
        return headerStart;
    }

    /** Fills the length slot at headerStart with the number of bytes written after it. */
    public static void finishHeader(Parcel parcel, int headerStart) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(headerStart);
        parcel.writeInt(end - headerStart - Integer.BYTES);
        parcel.setDataPosition(end);
    }

    /** A null value is left out, or with writeNull goes out as a field of length 0. */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        parcel.writeInt(id);
        int start = beginHeader(parcel);
        if (value != null) {
            parcel.writeString(value);
        }
        finishHeader(parcel, start);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt(id);
        parcel.writeInt(Integer.BYTES);
        parcel.writeInt(value);
    }
}
