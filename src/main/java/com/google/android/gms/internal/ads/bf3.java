/*
 * An Executor subtype with no added methods; lg0.a supplies one.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public interface bf3 extends Executor {
}
