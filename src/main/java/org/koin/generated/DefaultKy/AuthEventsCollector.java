/*
 * Adapts a callback into a flow collector: each emitted value is cast to AuthEvents and passed to
 * the stored function, and emit then returns Unit at once.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowCollector;

import sid.sdk.auth.utils.events.AuthEvents;

/**
 * Passes collected AuthEvents to the callback.
 */
public final class AuthEventsCollector implements FlowCollector {

    public final Function1 onEvent;

    public AuthEventsCollector(Function1 onEvent) {
        this.onEvent = onEvent;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // A value of any other type fails this cast with ClassCastException.
        onEvent.invoke((AuthEvents) value);
        return Unit.INSTANCE;
    }
}
