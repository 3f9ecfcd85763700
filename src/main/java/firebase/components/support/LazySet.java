/*
 * Provider of a set filled lazily: providers queued in pendingProviders are resolved into a
 * concurrent set on the first get, and every get returns a read-only view of that set.
 */
package firebase.components.support;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySet<T> implements Provider {
  public volatile Set<T> instances;
  public volatile Set<Provider<T>> pendingProviders;

  public final Object get() {
    if (this.instances == null) {
      synchronized (this) {
        // Double-checked under the lock so only one caller drains the pending providers; a
        // provider yielding null throws NullPointerException, since ConcurrentHashMap rejects null
        // keys.
        if (this.instances == null) {
          ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
          Set newSetFromMap = Collections.newSetFromMap(concurrentHashMap);
          this.instances = newSetFromMap;
          synchronized (this) {
            for (Provider provider : this.pendingProviders) {
              newSetFromMap.add(provider.get());
            }
            this.pendingProviders = null;
          }
        }
      }
    }
    // The view is live, so instances added later still show through.
    return Collections.unmodifiableSet(this.instances);
  }

  public LazySet() {
    throw null;
  }

  public LazySet(int i) {}
}
