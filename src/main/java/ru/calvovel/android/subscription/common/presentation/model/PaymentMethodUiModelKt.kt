/*
 * Maps a rebill record to the payment-method display model by masking its name and deriving its
 * payment system.
 */
@file:JvmName("PaymentMethodUiModelKt")

package ru.calvovel.android.subscription.common.presentation.model

import ru.calvovel.android.core.models.purchase.RebillDomain

/**
 * takeLast keeps the final four characters, so a name ending in 8357 shows as "••• 8357". A name
 * shorter than four characters is shown whole.
 */
internal fun RebillDomain.mapToUiModel() = PaymentMethodUiModel(
    cardMask = "••• ${name.takeLast(CARD_MASK_LENGTH)}",
    paymentSystem = PaymentSystemUiModel.from(this)
)

private const val CARD_MASK_LENGTH = 4
