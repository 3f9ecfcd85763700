package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.dp
import androidx.window.area.b_2
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.features.coupons.ui.components.RedeemedBookGiftItem
import ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts.DynamicTabsSwitchableArtSliderData
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.ArtsSwitcherChip

/**
 * One Compose lambda body shared by two item kinds: kind 0 renders a collection book gift row, and
 * any other kind renders a tab chip for the slider.
 */
class MultiItemContent(
    val onClick: (Any) -> (Unit)?,
    val kind: Int,
    val payload: Any,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Composer,
        p3: Int
    ) {
        when (kind) {
            0 -> {
                // CollectionBookGiftItem contents
                val collectionToDelete = payload as List<Long>
                val p1 = p1 as LazyItemScope
                var p3 = p3
                if (p3 and 6 == 0) {
                    p3 = p3 or (if (p2.changed(p1)) 4 else 2)
                }
                if (p2.shouldExecute(p3 and 19 != 18, p3 and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1283236661,
                            p3,
                            -1,
                            "ru.calvovel.android.features.coupons.ui.layouts.CollectionBookGiftItem.<anonymous> (CouponRedeemedLayout.kt:102)",
                        )
                    }
                    LitresSpacer(p1, 16.dp, p2, p3 and 14 or 48)
                    val giftCount = collectionToDelete.size
                    // changedInstance compares the list by identity, so an equal list in a new
                    // instance still rebuilds the click action.
                    val invalid = p2.changed(onClick) or p2.changedInstance(collectionToDelete)
                    var remembered = p2.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = b_2(
                            2,
                            onClick,
                            collectionToDelete
                        )
                        p2.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    RedeemedBookGiftItem(
                        giftCount = giftCount,
                        isWithCollection = true,
                        onClick = remembered as () -> Unit,
                        p2,
                        changed = 48
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p2.skipToGroupEnd()
                    return
                }
            }

            else -> {
                // DynamicSwitchableTabsArtSlider tab chip
                val item = payload as DynamicTabsSwitchableArtSliderData

                // The index selects the tab; an index outside item.tabs throws when the tabs are
                // read below.
                val idx = p1 as Int
                var p3 = p3
                if (p3 and 6 == 0) {
                    // Here the changed bits track the index rather than a scope, with the same 4
                    // for changed and 2 for unchanged.
                    p3 = p3 or (if (p2.changed(idx)) 4 else 2)
                }
                // Returns early when nothing changed, so no trace event is started for a skipped
                // chip.
                if (!p2.shouldExecute(p3 and 19 != 18, p3 and 1)) {
                    p2.skipToGroupEnd()
                    return
                }
                if (isTraceInProgress()) {
                    traceEventStart(
                        1889345765,
                        p3,
                        -1,
                        "ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts.DynamicSwitchableTabsArtSlider.<anonymous>.<anonymous> (DynamicSwitchableTabsArtSlider.kt:65)",
                    )
                }
                // All three tab fields are read from the same index, so the chip reflects one tab.
                ArtsSwitcherChip(
                    item.tabs[idx].id,
                    item.tabs[idx].title,
                    item.tabs[idx].isSelected,
                    onClick,
                    p2,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
