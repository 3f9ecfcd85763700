/*
 * Supplies the per-theme colors that the label objects read, and maps the core MarketingLabel enum
 * onto its UI model.
 */
@file:JvmName("MarketingLabelUiModelKt")

package ru.calvovel.android.commons.models

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.isLight

internal val ColorScheme.colorMarketingLabelExclusive: Color
    @Composable
    @ReadOnlyComposable
    get() = if (isLight()) LitresColors.Blue80 else LitresColors.Blue80

internal val ColorScheme.colorMarketingLabelHit: Color
    @Composable
    @ReadOnlyComposable
    get() = if (isLight()) LitresColors.Orange100 else LitresColors.Orange100

/**
 * Only the New label changes with the theme: it is Blue140 on a light scheme and Blue100
 * otherwise.
 */
internal val ColorScheme.colorMarketingLabelNew: Color
    @Composable
    @ReadOnlyComposable
    get() = if (isLight()) LitresColors.Blue140 else LitresColors.Blue100

/**
 * The when has no else branch, so adding a MarketingLabel value breaks compilation here until it
 * gets a mapping. For example, SALES_HIT yields SalesHit.
 */
fun MarketingLabel.toUiModel(): MarketingLabelUiModel =
    when (this) {
        MarketingLabel.NEW -> MarketingLabelUiModel.New
        MarketingLabel.SALES_HIT -> MarketingLabelUiModel.SalesHit
        MarketingLabel.LITRES_EXCLUSIVE -> MarketingLabelUiModel.Exclusive
    }
