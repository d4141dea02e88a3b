// Stand-in for the Google Mobile Ads initialization status, which no registry serves.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
