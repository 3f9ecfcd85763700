package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import ru.calvovel.android.coupons.domain.CollectionGiftsDomain
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.features.coupons.ui.components.RedeemedBookGiftItem
import ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts.DynamicTabsSwitchableArtSliderData
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.ArtsSwitcherChip

/**
 * Compose lambda bodies of two item kinds: a collection book gift row, and a tab chip for the
 * slider.
 */
@Composable
internal fun LazyItemScope.CollectionBookGiftItemContent(
    collectionGift: CollectionGiftsDomain,
    onClick: (Long) -> Unit,
) {
    // CollectionBookGiftItem contents
    LitresSpacer(16.dp)
    val giftCount = collectionGift.count
    // The click action is rebuilt only when the callback or the gift changes.
    val remembered = remember(onClick, collectionGift) {
        { onClick(collectionGift.collectionId) }
    }
    RedeemedBookGiftItem(
        bookCount = giftCount,
        isWithCollection = true,
        onClick = remembered,
    )
}

/**
 * DynamicSwitchableTabsArtSlider tab chip; the index selects the tab, and an index outside
 * item.tabs throws when the tabs are read below.
 */
@Composable
internal fun DynamicTabsSwitchableArtSliderChipContent(
    item: DynamicTabsSwitchableArtSliderData,
    idx: Int,
    onClick: (Long) -> Unit,
) {
    // All three tab fields are read from the same index, so the chip reflects one tab.
    ArtsSwitcherChip(
        item.tabs[idx].id,
        item.tabs[idx].title,
        item.tabs[idx].isSelected,
        onClick,
    )
}
