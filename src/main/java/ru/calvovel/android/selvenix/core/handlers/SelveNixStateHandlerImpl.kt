package ru.calvovel.android.selvenix.core.handlers

import ru.calvovel.android.selvenix.core.effect.SelveNixEffect
import ru.calvovel.android.selvenix.core.msg.SelveNixMsg
import ru.calvovel.android.selvenix.core.reducer.SelveNixReducer
import ru.calvovel.android.selvenix.core.states.SelveNixState
import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * Starts from SelveNixState.None and runs each message through the reducer, with effects going to
 * the effect handler.
 */
class SelveNixStateHandlerImpl(
    effectHandler: SelveNixEffectHandler,
    reducer: SelveNixReducer,
    logger: StateHandlerLogger,
    scope: StateHandlerScope
) : StateHandlerImpl<SelveNixState, SelveNixMsg, SelveNixEffect>(
    SelveNixState.None,
    scope,
    reducer,
    effectHandler,
    logger
), SelveNixStateHandler
