/*
 * Public entry point that creates a TrustedTimeClient asynchronously. Both overloads build a zzan
 * from the activity or context and take its zzc() task. They continue that task on zzhl.zza()'s
 * executor with zzc, which turns the resulting zzax into the client.
 */
package com.google.android.gms.time;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.time.zzan;
import com.google.android.gms.internal.time.zzhl;
import com.google.android.gms.tasks.Task;

public final class TrustedTime {
	@NonNull
	public static Task<TrustedTimeClient> createClient(@NonNull Activity activity) {
		// zzc receives the application context rather than the activity itself.
		return new zzan(activity).zzc().continueWithTask(zzhl.zza(), new zzc(activity.getApplicationContext()));
	}

	@NonNull
	public static Task<TrustedTimeClient> createClient(@NonNull Context context) {
		return new zzan(context).zzc().continueWithTask(zzhl.zza(), new zzc(context.getApplicationContext()));
	}
}
