/*
 * Wires the reducer, effect handler, logger and scope into the generic state handler. It starts
 * from an empty Progress form with no credentials and no failure.
 */
package ru.calvovel.android.ui.attachlibrary.core

import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

class AttachLibraryStateHandlerImpl(
    effectHandler: AttachLibraryEffectHandler,
    reducer: AttachLibraryReducer,
    logger: StateHandlerLogger,
    scope: StateHandlerScope
) : StateHandlerImpl<AttachLibraryState, AttachLibraryMsg, AttachLibraryEffect>(
    defaultState = AttachLibraryState.Progress(),
    scope = scope,
    reducer = reducer,
    effectHandler = effectHandler,
    logger = logger
), AttachLibraryStateHandler
