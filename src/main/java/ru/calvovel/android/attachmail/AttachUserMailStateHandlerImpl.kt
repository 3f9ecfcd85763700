/*
 * Wires the attach-mail reducer and effect handler into the shared state-handler machinery,
 * starting from a None state.
 */
package ru.calvovel.android.attachmail

import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

class AttachUserMailStateHandlerImpl(
    effectHandler: AttachUserMailEffectHandler,
    reducer: AttachUserMailReducer,
    logger: StateHandlerLogger,
    scope: StateHandlerScope
) : StateHandlerImpl<AttachUserMailState, AttachUserMailMsg, AttachUserMailEffect>(
        defaultState = AttachUserMailState.None(),
        scope = scope,
        reducer = reducer,
        effectHandler = effectHandler,
        logger = logger,
    ), AttachUserMailStateHandler
