/*
 * Builds the reader's state handler from the shared implementation, starting in None and passing
 * the given reducer, effect handler, logger and scope straight to it.
 */
package ru.calvovel.android.feature.pdfreader.core

import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerScope

class PdfReaderStateHandlerImpl(
    effectHandler: PdfReaderEffectHandler,
    reducer: PdfReaderReducer,
    logger: PdfReaderStateHandlerLogger,
    scope: StateHandlerScope
) : PdfReaderStateHandler,
    StateHandlerImpl<PdfReaderState, PdfReaderMsg, PdfReaderEffect>(
        defaultState = PdfReaderState.None,
        scope = scope,
        reducer = reducer,
        effectHandler = effectHandler,
        logger = logger
    )
