package ru.calvovel.android.checkout.parts.payments.sber.domain.tea

import ru.calvovel.tea.StateHandler

/**
 * State handler for the Sber payment flow.
 *
 * @see SberPaymentState
 * @see SberPaymentMsg
 */
interface SberPaymentStateHandler :
    StateHandler<SberPaymentState, SberPaymentMsg>
