/*
 * Assembles the card flow from its reducer and effect handler on top of the generic
 * StateHandlerImpl.
 */
package ru.calvovel.android.checkout.parts.payments.card.domain

import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentEffect
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentMsg
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState
import ru.calvovel.tea.StateHandlerImpl
import ru.calvovel.tea.StateHandlerLogger
import ru.calvovel.tea.StateHandlerScope

/**
 * Starting from CardPaymentState.None matters: the reducer starts a flow from a start message only
 * in None. It ignores such a message in a Terminal state and reports it as unhandled in Progress.
 */
class CardPaymentStateHandlerImpl(
   effectHandler: CardPaymentEffectHandler,
   reducer: CardPaymentReducer,
   logger: StateHandlerLogger,
   scope: StateHandlerScope
) : StateHandlerImpl<CardPaymentState, CardPaymentMsg, CardPaymentEffect>(
   defaultState = CardPaymentState.None,
   scope = scope,
   reducer = reducer,
   effectHandler = effectHandler,
   logger = logger
), CardPaymentStateHandler
