/*
 * Chain step that starts the remote read whose result zzv consumes. Under the client's lock l, a
 * set n flag calls d.a() and fails the chain with "dispose() called". Otherwise it issues doRead
 * with a TaskApiCall that runs zzac, then continues on the given executor with zzv, so the read's
 * zzq is handed to the supplier.
 */
package com.google.android.gms.internal.time;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

public final class zzz implements Continuation {
	public final e_2 zza;
	public final Executor zzb_2;

	public zzz(e_2 client, Executor executor) {
		this.zza = client;
		this.zzb_2 = executor;
	}

	@Override
	public final Object then(Task task) {
		e_2 client = this.zza;
		Executor executor = this.zzb_2;
		Api api = e_2.o;
		if (task.isSuccessful()) {
			d chainState = (d) task.getResult();
			Task forException;
			synchronized (client.l) {
				if (client.n) {
					chainState.a();
					forException = Tasks.forException(new IllegalStateException("dispose() called"));
				} else {
					// setFeatures makes the call require the "trusted_time" feature declared in
					// zzb, and continueWithTask runs zzv on the executor passed to this step.
					forException = client.doRead(TaskApiCall.builder().setFeatures(com.google.android.gms.time.zzb.zza).setMethodKey(29822).run(new zzac(client)).build()).continueWithTask(executor, new zzv(chainState));
				}
			}
			return forException;
		}
		return zzca.zza(task);
	}
}
