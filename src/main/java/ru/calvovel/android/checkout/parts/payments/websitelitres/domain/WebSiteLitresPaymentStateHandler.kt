/*
 * Declares the state-handler contract for web-site payments, fixing its state type and message
 * type.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.domain

import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentMsg
import ru.calvovel.android.checkout.parts.payments.websitelitres.models.WebSiteLitresPaymentState
import ru.calvovel.tea.StateHandler

interface WebSiteLitresPaymentStateHandler : StateHandler<WebSiteLitresPaymentState, WebSiteLitresPaymentMsg>
