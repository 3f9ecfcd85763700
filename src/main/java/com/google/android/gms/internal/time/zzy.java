/*
 * Chain step that registers the n1 supplier for further updates unless the client has been
 * disposed. Under the client's lock l it checks flag n. If n is set, it calls d.a() and fails with
 * "dispose() called". Otherwise it gives the supplier's field b a consumer through zzb, so each
 * delivered zzq reaches n1.b, and continues with d. A null supplier also fails the chain.
 */
package com.google.android.gms.internal.time;

import androidx.core.util.Consumer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzy implements Continuation {
	public final e_2 zza;

	public zzy(e_2 client) {
		this.zza = client;
	}

	@Override
	public final Object then(Task task) {
		e_2 client = this.zza;
		// Throws NullPointerException right away if the client is null.
		client.getClass();
		if (task.isSuccessful()) {
			d chainState = (d) task.getResult();
			final n1 timeSignalSupplier = chainState.b;
			Task forException;
			// Holding l keeps the dispose check and the registration together against other code
			// that takes the same lock.
			synchronized (client.l) {
				if (client.n) {
					chainState.a();
					forException = Tasks.forException(new IllegalStateException("dispose() called"));
				} else if (timeSignalSupplier != null) {
					// Forwards every snapshot delivered by the registration back into the supplier
					Consumer<zzq> consumer = timeSnapshot -> timeSignalSupplier.b(timeSnapshot);
					timeSignalSupplier.b.zzb(null, consumer);
					forException = Tasks.forResult(chainState);
				} else {
					chainState.a();
					forException = Tasks.forException(new IllegalStateException("taskChainState.timeSignalSupplier unexpectedly null"));
				}
			}
			return forException;
		}
		return zzca.zza(task);
	}
}
