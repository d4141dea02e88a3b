/*
 * Declares one method, b, returning a plain Object.
 */
package com.google.android.gms.internal.ads;

public interface s64 {
    Object b();
}
