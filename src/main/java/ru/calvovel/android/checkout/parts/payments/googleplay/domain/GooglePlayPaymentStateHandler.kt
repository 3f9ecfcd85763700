/*
 * Names the state-handler type for Google Play payments and fixes its state and message types, so
 * callers depend on this interface instead of the implementation.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.domain

import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentMsg
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.models.GooglePlayPaymentState
import ru.calvovel.tea.StateHandler

interface GooglePlayPaymentStateHandler : StateHandler<GooglePlayPaymentState, GooglePlayPaymentMsg>
