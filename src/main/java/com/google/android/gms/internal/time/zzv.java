/*
 * Chain step that hands a read result to the shared d state's supplier. On success it takes d.b
 * and fails the chain if b is null. Otherwise it passes a non-null zzq result into b.b and
 * forwards d. On failure it calls d.a() and converts the task with zzca.zza.
 */
package com.google.android.gms.internal.time;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzv implements Continuation {
	public final d zza;

	public zzv(d chainState) {
		this.zza = chainState;
	}

	@Override
	public final Object then(Task task) {
		Api api = e_2.o;
		d chainState = this.zza;
		if (task.isSuccessful()) {
			n1 timeSignalSupplier = chainState.b;
			if (timeSignalSupplier == null) {
				chainState.a();
				return Tasks.forException(new IllegalStateException("taskChainState.timeSignalSupplier unexpectedly null"));
			}
			zzq timeSnapshot = (zzq) task.getResult();
			if (timeSnapshot != null) {
				timeSignalSupplier.b(timeSnapshot);
			}
			// A null result is not treated as an error, and the chain continues with the same
			// state.
			return Tasks.forResult(chainState);
		}
		chainState.a();
		return zzca.zza(task);
	}
}
