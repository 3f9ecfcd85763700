/*
 * Maps rebill info to the displayed payment method, keeping only the last four characters of name
 * after a fixed prefix.
 */
package ru.calvovel.android.subscription.management.presentation.model

import ru.calvovel.android.subscription.common.presentation.model.PaymentSystemUiModel

import ru.calvovel.android.core.models.purchase.RebillInfo

internal fun RebillInfo.mapToUiModel() = PaymentMethodUiModel(
    cardMask = "\u2022\u2022\u2022 ${name.takeLast(4)}",
    paymentSystem = PaymentSystemUiModel.from(this)
)
