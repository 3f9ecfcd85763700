/*
 * Builds the authorization state handler on the generic base. It starts in AuthState.None and
 * passes in the given reducer, effect handler, logger and scope.
 */
package ru.calvovel.android.auth.core

import ru.calvovel.android.auth.core.models.AuthEffect
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthState
import ru.calvovel.android.auth.core.reduce.AuthReducer
import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * Internal, so callers outside the module see only the AuthStateHandler interface.
 */
internal class AuthStateHandlerImpl(
    effectHandler: AuthEffectHandler,
    reducer: AuthReducer,
    logger: StateHandlerLogger,
    scope: StateHandlerScope,
) : StateHandlerImpl<AuthState, AuthMsg, AuthEffect>(
    defaultState = AuthState.None,
    scope = scope,
    reducer = reducer,
    effectHandler = effectHandler,
    logger = logger
), AuthStateHandler
