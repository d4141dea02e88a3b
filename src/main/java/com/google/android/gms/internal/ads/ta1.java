/*
 * Immutable pair of a source object and a bf3 executor.
 */
package com.google.android.gms.internal.ads;

public final class ta1 {
    public final Object a;
    public final bf3 b;

    public ta1(Object source, bf3 executor) {
        this.a = source;
        this.b = executor;
    }
}
