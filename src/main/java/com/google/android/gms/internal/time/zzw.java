/*
 * Chain step that stores a successful task's zzk result in field a of the shared d state and
 * passes that state on. On failure it calls d.a() and returns zzca.zza's task.
 */
package com.google.android.gms.internal.time;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzw implements Continuation {
	public final d zza;

	public zzw(e_2 client, d chainState) {
		this.zza = chainState;
	}

	@Override
	public final Object then(Task task) {
		Api api = e_2.o;
		d chainState = this.zza;
		if (task.isSuccessful()) {
			// zzx reads this field and fails the chain if it is still null, so this step has to
			// run before zzx.
			chainState.a = (zzk) task.getResult();
			return Tasks.forResult(chainState);
		}
		chainState.a();
		return zzca.zza(task);
	}
}
