/*
 * Chain step that builds the n1 supplier from the zzk stored by zzw. It requires d.a to be set,
 * calling d.a() and failing the chain otherwise. It then creates n1 from the client's application
 * context, the client, that zzk and the main-thread executor, stores it in d.b, and passes d on.
 */
package com.google.android.gms.internal.time;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzx implements Continuation {
	public final e_2 zza;

	public zzx(e_2 client) {
		this.zza = client;
	}

	@Override
	public final Object then(Task task) {
		if (task.isSuccessful()) {
			d chainState = (d) task.getResult();
			zzk globalState = chainState.a;
			if (globalState == null) {
				chainState.a();
				return Tasks.forException(new IllegalStateException("taskChainState.globalState unexpectedly null"));
			}
			e_2 client = this.zza;
			Context applicationContext = client.getApplicationContext();
			chainState.b = new n1(applicationContext, client, globalState, ContextCompat.getMainExecutor(applicationContext));
			return Tasks.forResult(chainState);
		}
		// This step has no chain state on failure, so d.a() is not called before the failure is
		// passed on.
		return zzca.zza(task);
	}
}
