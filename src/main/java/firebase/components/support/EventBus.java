/*
 * Publish-subscribe hub keyed by event class. Subscribers register a handler with an executor per
 * class, and publish runs each handler for the event's type on that handler's own executor. While
 * pendingEvents is non-null, published events are only queued there and nothing is dispatched.
 * Both fields are guarded by this instance's lock, but handler dispatch runs outside it.
 */
package firebase.components.support;

import androidx.annotation.GuardedBy;

import com.google.firebase.components.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventBus implements Subscriber, Publisher {
  public final Executor executor;
  @GuardedBy("this")
  public final HashMap handlersByType = new HashMap();
  /**
   * Queue for events published before dispatch is enabled; publish checks it under the lock first.
   */
  @GuardedBy("this")
  public ArrayDeque pendingEvents = new ArrayDeque();

  public EventBus(Executor executor2) {
    this.executor = executor2;
  }

  public final void publish(Event<?> event) {
    Preconditions.checkNotNull(event);
    synchronized (this) {
      ArrayDeque arrayDeque = this.pendingEvents;
      if (arrayDeque != null) {
        arrayDeque.add(event);
        return;
      }
    }
    Set handlers;
    synchronized (this) {
      // Per-type maps are ConcurrentHashMaps, so iterating their entry set after releasing the
      // lock is allowed and gives a weakly consistent view of later subscribes or unsubscribes.
      Map map = (Map) this.handlersByType.get(event.getType());
      if (map == null) {
        handlers = Collections.EMPTY_SET;
      } else {
        handlers = map.entrySet();
      }
    }
    Iterator it = handlers.iterator();
    // Each entry pairs a handler with its executor; EventDispatchRunnable kind 0 calls the
    // handler's handle with the event.
    while (it.hasNext()) {
      Map.Entry entry = (Map.Entry) it.next();
      ((Executor) entry.getValue()).execute(new EventDispatchRunnable(0, entry, event));
    }
  }

  public final synchronized <T> void subscribe(Class<T> cls, Executor executor2, EventHandler<? super T> eventHandler) {
    Preconditions.checkNotNull(cls);
    Preconditions.checkNotNull(eventHandler);
    Preconditions.checkNotNull(executor2);
    // Subscribing the same handler again for a class replaces its executor instead of adding a
    // second entry.
    if (!this.handlersByType.containsKey(cls)) {
      this.handlersByType.put(cls, new ConcurrentHashMap());
    }
    ((ConcurrentHashMap) this.handlersByType.get(cls)).put(eventHandler, executor2);
  }

  public final synchronized <T> void unsubscribe(Class<T> cls, EventHandler<? super T> eventHandler) {
    Preconditions.checkNotNull(cls);
    Preconditions.checkNotNull(eventHandler);
    if (this.handlersByType.containsKey(cls)) {
      ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.handlersByType.get(cls);
      concurrentHashMap.remove(eventHandler);
      // Dropping empty per-type maps lets publish take the empty-set path for that type.
      if (concurrentHashMap.isEmpty()) {
        this.handlersByType.remove(cls);
      }
    }
  }

  public final <T> void subscribe(Class<T> cls, EventHandler<? super T> eventHandler) {
    subscribe(cls, this.executor, eventHandler);
  }
}
