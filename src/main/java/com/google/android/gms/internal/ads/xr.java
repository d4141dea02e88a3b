/*
 * Holds l8, a FlagRegistry flag whose default is false until set.
 */
package com.google.android.gms.internal.ads;

import flags.FlagRegistry;

public final class xr {
    public static final FlagRegistry.Flag l8 = new FlagRegistry.Flag(false);
}
