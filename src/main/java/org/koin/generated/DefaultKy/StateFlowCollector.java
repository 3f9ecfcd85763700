/*
 * Mirrors a flow into a Compose MutableState: each emitted value is written to the state
 * unchanged, so after each emit the state holds the latest value.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateFlowCollector implements FlowCollector {
	public final MutableState state;

	public StateFlowCollector(MutableState state) {
		this.state = state;
	}

	@Override
	public final Object emit(Object value, Continuation continuation) {
		state.setValue(value);
        return Unit.INSTANCE;
    }
}
