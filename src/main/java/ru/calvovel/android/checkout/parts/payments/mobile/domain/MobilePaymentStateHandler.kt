/*
 * Declares the mobile payment state handler as a StateHandler over MobilePaymentState and
 * MobilePaymentMsg.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.domain

import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.tea.StateHandler

interface MobilePaymentStateHandler : StateHandler<MobilePaymentState, MobilePaymentMsg>
