/*
 * Runnable whose target_field picks one of two actions on target, with value as the argument.
 */
package firebase.components.support;

import com.google.firebase.inject.Provider;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.rx3.DispatcherScheduler;

public final class SchedulerWorkerAction implements Runnable {
  public final Object target;
  public final int target_field;
  public final Object value;

  public SchedulerWorkerAction(int i, Object obj, Object obj2) {
    this.target_field = i;
    this.target = obj;
    this.value = obj2;
  }

  public final void run() {
    switch (this.target_field) {
      case 0:
        LazySet lazySet = (LazySet) this.target;
        Provider provider = (Provider) this.value;
        // Under the set's lock, a provider arriving before the first get is queued; after that,
        // its instance is resolved at once and added straight into instances.
        synchronized (lazySet) {
          if (lazySet.instances == null) {
            lazySet.pendingProviders.add(provider);
          } else {
            lazySet.instances.add(provider.get());
          }
        }
        return;
      // Other kinds pass the Function1 to trySend_JP2dKIU on the worker's field e.
      default:
        ((DispatcherScheduler.DispatcherWorker) this.target).e.trySend_JP2dKIU((Function1) this.value);
        return;
    }
  }
}
