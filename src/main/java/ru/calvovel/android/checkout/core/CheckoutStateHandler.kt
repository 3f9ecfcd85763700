/*
 * Declares the checkout state handler contract as a StateHandler fixed to CheckoutState messages
 * of type CheckoutMsg.
 */
package ru.calvovel.android.checkout.core

import ru.calvovel.android.checkout.core.models.CheckoutMsg
import ru.calvovel.android.checkout.core.models.CheckoutState
import ru.calvovel.tea.StateHandler

interface CheckoutStateHandler : StateHandler<CheckoutState, CheckoutMsg>
