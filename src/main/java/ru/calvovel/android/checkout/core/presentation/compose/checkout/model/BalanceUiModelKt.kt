/*
 * Maps each balance variant to its label string resource, icon drawable and tint colour; all three
 * are exhaustive when-expressions over the sealed type, so a new variant will not compile until
 * each is extended.
 */
@file:JvmName("BalanceUiModelKt")

package ru.calvovel.android.checkout.core.presentation.compose.checkout.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.calvovel.android.checkout.R
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.loyaltyContent

/**
 * Labels come from the shared strings module, while the icons below come from this module's
 * resources.
 */
@get:StringRes
internal val BalanceUiModel.name: Int
    get() = when(this) {
        is BalanceUiModel.Knigolov -> ru.calvovel.android.strings.R.string.purchase_screen_payment_method_toggle_knigolov
        is BalanceUiModel.Litres -> ru.calvovel.android.strings.R.string.purchase_screen_payment_method_toggle_litres
        is BalanceUiModel.SberSpasibo -> ru.calvovel.android.strings.R.string.purchase_screen_payment_method_toggle_spasibo
    }

@get:DrawableRes
internal val BalanceUiModel.icon: Int
    get() = when(this) {
        is BalanceUiModel.Knigolov -> R.drawable.ic_bonus_16
        is BalanceUiModel.Litres -> R.drawable.ic_wallet_16
        is BalanceUiModel.SberSpasibo -> R.drawable.ic_paysys_spasibo_16
    }

internal val BalanceUiModel.tint: Color
    /**
     * Must be called during composition, since two of the colours are read from the current
     * MaterialTheme scheme.
     */
    @Composable
    get() = when(this) {
        is BalanceUiModel.Knigolov -> MaterialTheme.colorScheme.loyaltyContent
        is BalanceUiModel.Litres -> MaterialTheme.colorScheme.contentPrimary
        is BalanceUiModel.SberSpasibo -> Color(0xFF0C9C0C)
    }
