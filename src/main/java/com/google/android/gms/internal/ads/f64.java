/*
 * Extends s64 and adds nothing, so its only method is b.
 */
package com.google.android.gms.internal.ads;

public interface f64 extends s64 {
}
