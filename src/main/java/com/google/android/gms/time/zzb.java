/*
 * Declares the "trusted_time" Feature at version 1, both alone and as a one-element array; zzz
 * passes zza to setFeatures.
 */
package com.google.android.gms.time;

import com.google.android.gms.common.Feature;

public final class zzb {
	public static final Feature zza = new Feature("trusted_time", 1L);
	public static final Feature[] zzb = {zza};
}
