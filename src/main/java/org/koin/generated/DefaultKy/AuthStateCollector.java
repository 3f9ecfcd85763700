/*
 * Forwards emitted link models to the SSO view model, logging each emission first. A null model is
 * logged but dropped, so handleModel never receives null from here.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects link models and passes non-null ones to the view model.
 */
public final class AuthStateCollector implements FlowCollector {
	public final SsoViewModel handler;

	public AuthStateCollector(SsoViewModel handler) {
		this.handler = handler;
	}

	@Override
    public final Object emit(Object value, Continuation continuation) {
        // A value of another type fails this cast with ClassCastException.
        LinkModel linkModel = (LinkModel) value;
		Logger.log("LOADING_SSO_VM", "collect", false, 12);

		if (linkModel == null) return Unit.INSTANCE;
	        handler.handleModel(linkModel);
	    
        return Unit.INSTANCE;
    }
}
