package ru.calvovel.android.checkout.parts.payments.card.domain

import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentMsg
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState
import ru.calvovel.tea.StateHandler

/**
 * Typed alias so card payment state handling can be injected by its own type.
 */
internal interface CardPaymentStateHandler : StateHandler<CardPaymentState, CardPaymentMsg>
