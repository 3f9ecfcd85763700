package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import ru.calvovel.android.checkout.core.domain.model.CheckoutItem
import ru.calvovel.android.strings.R

// Title of the pay button: a purchase or a balance top-up
private fun getActionResId(item: CheckoutItem): Int = when (item) {
    is CheckoutItem.Product -> R.string.pay_format
    is CheckoutItem.TopUp -> R.string.top_up_action_title_formatted
}
