/*
 * Supplies the theme-dependent blues for two label kinds and maps the domain MarketingLabel values
 * onto their UI models.
 */
@file:JvmName("MarketingLabelUiModelKt")

package ru.calvovel.android.bookinfo.domain.model

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.calvovel.android.core.models.book.MarketingLabel
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.color.LitresColors

/**
 * isLight selects Blue60, and any other scheme gets Blue80.
 */
internal val ColorScheme.colorMarketingLabelExclusive: Color
    @Composable
    get() = if (isLight) LitresColors.Blue60 else LitresColors.Blue80

internal val ColorScheme.colorMarketingLabelNew: Color
    @Composable
    get() = if (isLight) LitresColors.Blue100 else LitresColors.Blue140

/**
 * The when has no else, so a new MarketingLabel value stops compilation here until it is mapped.
 */
fun MarketingLabel.toUiModel(): MarketingLabelUiModel = when (this) {
    MarketingLabel.NEW -> MarketingLabelUiModel.New
    MarketingLabel.SALES_HIT -> MarketingLabelUiModel.SalesHit
    MarketingLabel.LITRES_EXCLUSIVE -> MarketingLabelUiModel.Exclusive
}
