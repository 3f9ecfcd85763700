/*
 * Flow collector that clears the view model's isReady flag on every emission, whatever number is
 * emitted.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ToggleCollector implements FlowCollector {
    public final ELKViewModel target;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        ((Number) value).intValue();
        target.isReady = false;
        return Unit.INSTANCE;
    }

    public ToggleCollector(ELKViewModel eLKViewModel) {
        this.target = eLKViewModel;
    }
}
