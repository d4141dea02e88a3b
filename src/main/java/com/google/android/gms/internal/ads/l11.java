/*
 * Factory whose b() builds a ta1 from the shared executor lg0.a and one of two provider results,
 * chosen by the flag xr.l8 read from FlagRegistry.
 */
package com.google.android.gms.internal.ads;

public final class l11 implements f64 {
    private final s64 firstProvider;
    private final s64 executorProvider;
    private final s64 secondProvider;

    public l11(s64 firstProvider, s64 executorProvider, s64 secondProvider){
        this.firstProvider = firstProvider;
        this.executorProvider = executorProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object b() {
        ho1 first = (ho1) this.firstProvider.b();
        bf3 executor = lg0.a;
        common.Results.checkNotNull(executor);
        ky1 second = (ky1) this.secondProvider.b();
        // Both provider results are fetched before this check; the flag value is cast to Boolean
        // and unboxed, so it must be stored as one.
        return (Boolean) flags.FlagRegistry.getInstance().get(xr.l8) ? new ta1(second, executor) : new ta1(first, executor);
    }
}
