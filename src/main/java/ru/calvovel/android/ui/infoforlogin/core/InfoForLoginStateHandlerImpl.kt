/*
 * Combines the login-info reducer, effect handler, logger and scope into the generic state
 * handler. It starts from InfoForLoginState.None and exposes the result as
 * InfoForLoginStateHandler.
 */
package ru.calvovel.android.ui.infoforlogin.core

import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

class InfoForLoginStateHandlerImpl(
    effectHandler: InfoForLoginEffectHandler,
    reducer: InfoForLoginReducer,
    logger: StateHandlerLogger,
    scope: StateHandlerScope
) : StateHandlerImpl<InfoForLoginState, InfoForLoginMsg, InfoForLoginEffect>(
    defaultState = InfoForLoginState.None,
    reducer = reducer,
    effectHandler = effectHandler,
    logger = logger,
    scope = scope
), InfoForLoginStateHandler
