/*
 * Joins this flow's reducer and effect handler in the shared StateHandlerImpl, with
 * AttachUserPhoneState.None() as the state before any message arrives.
 */
package ru.calvovel.android.ralvano

import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

internal class AttachUserPhoneStateHandlerImpl(
    effectHandler: AttachUserPhoneEffectHandler,
    reducer: AttachUserPhoneReducer,
    logger: StateHandlerLogger,
    scope: StateHandlerScope,
) : StateHandlerImpl<AttachUserPhoneState, AttachUserPhoneMsg, AttachUserPhoneEffect>(
    defaultState = AttachUserPhoneState.None(),
    scope = scope,
    reducer = reducer,
    effectHandler = effectHandler,
    logger = logger,
), AttachUserPhoneStateHandler
