/*
 * Last step of TrustedTime.createClient, turning the zzax from the previous task into the public
 * client. On success it wraps zzax in zzby and pairs it with a zzs that gets the main-thread
 * executor and a logger named "TrustedTimeClientAdapter". It combines these into a zzbt and
 * returns that inside a zzbm together with zzbw.zza(context). A failed input task is passed
 * through zzca.zza instead.
 */
package com.google.android.gms.time;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.time.zzax;
import com.google.android.gms.internal.time.zzbm;
import com.google.android.gms.internal.time.zzbt;
import com.google.android.gms.internal.time.zzbw;
import com.google.android.gms.internal.time.zzby;
import com.google.android.gms.internal.time.zzca;
import com.google.android.gms.internal.time.zzcb;
import com.google.android.gms.internal.time.zzs;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzc implements Continuation {
	/**
	 * Application context supplied by TrustedTime, used for the main executor and zzbw.zza.
	 */
	public final Context zza;

	public zzc(Context context) {
		this.zza = context;
	}

	@Override
	public final Object then(Task task) {
		TrustedTimeClient trustedTimeClient;
		if (task.isSuccessful()) {
			Context context = this.zza;
			zzax trustedTimeService = (zzax) task.getResult();
			zzbt chainedTimeClient = new zzbt(new zzby(trustedTimeService), new zzs(ContextCompat.getMainExecutor(context), zzcb.zza("TrustedTimeClientAdapter")));
			trustedTimeClient = new zzbm(chainedTimeClient, zzbw.zza(context));
			return Tasks.forResult(trustedTimeClient);
		}
		return zzca.zza(task);
	}
}
