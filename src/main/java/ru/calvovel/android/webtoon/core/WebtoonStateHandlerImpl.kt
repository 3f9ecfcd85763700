/*
 * Wires the webtoon reducer, effect handler, logger and scope into the generic state handler,
 * which starts from WebtoonState.None, and exposes it through the webtoon handler interface.
 */
package ru.calvovel.android.webtoon.core

import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

internal class WebtoonStateHandlerImpl(
    effectHandler: WebtoonEffectHandler,
    reducer: WebtoonReducer,
    logger: StateHandlerLogger,
    scope: StateHandlerScope,
) : WebtoonStateHandler, StateHandlerImpl<WebtoonState, WebtoonMsg, WebtoonEffect>(
    defaultState = WebtoonState.None,
    scope = scope,
    reducer = reducer,
    effectHandler = effectHandler,
    logger = logger,
)
