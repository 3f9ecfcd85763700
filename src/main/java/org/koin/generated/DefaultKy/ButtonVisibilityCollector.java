/*
 * Flow collector that reacts to Boolean emissions: true invokes the button's while_ callback,
 * false does nothing.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import sid.sdk.auth.view.SIDButton;

public final class ButtonVisibilityCollector implements FlowCollector {
    public final SIDButton button;

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The emitted value must be a Boolean; any other type throws ClassCastException, and false
        // returns early without touching the button.
        if (!((Boolean) value).booleanValue()) {
            return Unit.INSTANCE;
        }
        button.while_.invoke();
        return Unit.INSTANCE;
    }

    public ButtonVisibilityCollector(SIDButton sidButton) {
        this.button = sidButton;
    }
}
