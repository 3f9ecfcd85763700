/*
 * Maps domain marketing labels to their UI models, gives each UI model a fixed analytics name, and
 * supplies one theme-dependent color per label. Every mapping is an exhaustive when expression, so
 * adding a case to either type stops compilation until each mapping here handles it.
 */
@file:JvmName("MarketingLabelUiModelKt")

package ru.calvovel.android.design.compose.components.models

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.isLight

/**
 * Each string is written out per case instead of being derived from the case name, so renaming a
 * case leaves the reported value unchanged.
 */
val MarketingLabelUiModel.analyticsName: String
    get() = when(this) {
        MarketingLabelUiModel.Exclusive -> "exclusive"
        MarketingLabelUiModel.New -> "new"
        MarketingLabelUiModel.SalesHit -> "hit"
    }

fun MarketingLabel.toUiModel(): MarketingLabelUiModel {
    return when(this) {
        MarketingLabel.NEW -> MarketingLabelUiModel.New
        MarketingLabel.SALES_HIT -> MarketingLabelUiModel.SalesHit
        MarketingLabel.LITRES_EXCLUSIVE -> MarketingLabelUiModel.Exclusive
    }
}

internal val ColorScheme.colorMarketingLabelExclusive: Color
    @Composable
    get() = if (isLight()) LitresColors.Blue20 else LitresColors.Blue140

internal val ColorScheme.colorMarketingLabelNew: Color
    @Composable
    get() = if (isLight()) LitresColors.SatGray10 else LitresColors.SatGray180

internal val ColorScheme.colorMarketingLabelHit: Color
    @Composable
    get() = if (isLight()) LitresColors.Orange15 else LitresColors.Orange160
