package ru.calvovel.android.checkout.parts.payments.blik.domain

import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentMsg
import ru.calvovel.android.checkout.parts.payments.blik.domain.models.BlikPaymentState
import ru.calvovel.tea.StateHandler

/**
 * BLIK-specific type for the generic handler, so it can be bound and injected on its own.
 */
internal interface BlikPaymentStateHandler : StateHandler<BlikPaymentState, BlikPaymentMsg>
