/*
 * A shared singleton s whose zza casts zzpc.zzaj() to int and returns it boxed as an Integer.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzpc;

import java.util.List;

public final class l1 implements s {
	public static final l1 a = new l1();

	@Override
	public final Object zza() {
		List list = zzfy.a;
		return Integer.valueOf((int) zzpc.zzaj());
	}
}
