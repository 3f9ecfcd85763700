/*
 * Collects ELKEvents from a Kotlin flow and hands each one to the callback given at construction.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

import sid.sdk.elk.utils.events.ELKEvents;

public final class FlowCollectorImpl implements FlowCollector {
   public final Function1 onEvent;

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // Each emitted value is cast to ELKEvents, so a value of any other type fails here with
      // ClassCastException.
      ELKEvents event = (ELKEvents) value;
      this.onEvent.invoke(event);
      // Returns Unit directly, so emit never suspends.
      return Unit.INSTANCE;
   }

   public FlowCollectorImpl(Function1 onEvent) {
      this.onEvent = onEvent;
   }
}
