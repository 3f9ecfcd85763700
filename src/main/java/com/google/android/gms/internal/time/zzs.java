/*
 * Passes an executor and a zzcb task logger to h_2, and defines zza to deliver one TimeSignal to
 * one OnNewTimeSignalAvailableListener by casting both arguments.
 */
package com.google.android.gms.internal.time;

import com.google.android.gms.time.trustedtime.OnNewTimeSignalAvailableListener;
import com.google.android.gms.time.trustedtime.TimeSignal;

import java.util.concurrent.Executor;

public final class zzs extends h_2 {
	public zzs(Executor executor, zzcb taskLogger) {
		super(executor, taskLogger);
	}

	@Override
	public final void zza(Object obj, Object obj2) {
		((OnNewTimeSignalAvailableListener) obj).onNewTimeSignalAvailable((TimeSignal) obj2);
	}
}
