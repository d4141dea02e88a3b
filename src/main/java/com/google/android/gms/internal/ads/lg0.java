package com.google.android.gms.internal.ads;

public final class lg0 {
    /** Runs each task directly on the calling thread. */
    public static final bf3 a = Runnable::run;
}
