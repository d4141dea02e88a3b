/*
 * Checks a parcel round trip and a flag-dependent choice. One test writes an o00 and reads it back
 * through its CREATOR. Another builds a parcel by hand with ParcelWriter, adding a field id the
 * reader is expected to ignore. Two more set or leave the xr.l8 flag and compare the result's
 * field a with the first or third supplier's object. resetFlag clears the flag after each test so
 * test order cannot carry it over.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import flags.FlagRegistry;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import parcel.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    private final ho1 first = new ho1();
    private final ky1 second = new ky1();

    @After
    public void resetFlag() {
        FlagRegistry.getInstance().set(xr.l8, false);
    }

    @Test
    public void o00ComesBackThroughParcel() {
        Parcel parcel = Parcel.obtain();
        new o00("text", true, 7, "desc").writeToParcel(parcel, 0);
        // Rewinds to the start so reading begins at the header written first.
        parcel.setDataPosition(0);
        o00 back = o00.CREATOR.createFromParcel(parcel);
        assertEquals("text", back.m);
        assertEquals(true, back.n);
        assertEquals(7, back.o);
        assertEquals("desc", back.p);
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        // The outer slot holds the byte length of everything written after it and is filled by
        // finishHeader once all fields are in.
        int header = ParcelWriter.beginHeader(parcel);
        // Field id 9 is expected to be unknown to the reader, which must step over it using its
        // length.
        ParcelWriter.writeString(parcel, 9, "unknown", false);
        // An int field always takes 12 bytes: the id, the length 4, then the value.
        ParcelWriter.writeInt(parcel, 3, 5);
        // writeNull true emits id 4 with length 0, which is 8 bytes and no payload; the reader is
        // expected to return null for it.
        ParcelWriter.writeString(parcel, 4, null, true);
        ParcelWriter.finishHeader(parcel, header);
        parcel.setDataPosition(0);
        o00 back = o00.CREATOR.createFromParcel(parcel);
        assertEquals(5, back.o);
        assertNull(back.p);
    }

    @Test
    public void flagPicksSecondSource() {
        FlagRegistry.getInstance().set(xr.l8, true);
        assertBacking(second);
    }

    @Test
    public void defaultPicksFirstSource() {
        assertBacking(first);
    }

    private void assertBacking(Object source) {
        // The three suppliers give first, lg0.a and second. Both fields of the result are compared
        // by identity.
        ta1 result = (ta1) new l11(() -> first, () -> lg0.a, () -> second).b();
        assertSame(source, result.a);
        assertSame(lg0.a, result.b);
    }
}
