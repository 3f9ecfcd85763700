/*
 * Fixes the generic StateHandler to the URL payment state and message types, giving callers one
 * named type to depend on.
 */
package ru.calvovel.android.checkout.parts.payments.url.domain

import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentMsg
import ru.calvovel.android.checkout.parts.payments.url.models.UrlPaymentState
import ru.calvovel.tea.StateHandler

interface UrlPaymentStateHandler : StateHandler<UrlPaymentState, UrlPaymentMsg>
