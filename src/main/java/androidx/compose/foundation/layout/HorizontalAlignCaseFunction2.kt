package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockPromoBlockSlider
import ru.calvovel.android.shared.homepage.ui.holders.collection.EditorialCollectionViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockShimmerPlaceholder

class HorizontalAlignCaseFunction2(
    val b: Any?,
    val a: Int
): Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> {
                // Aligns a zero-size item within p1 pixels for the given direction. For example,
                // centering in 100 yields 50.
                return (b as Alignment.Horizontal).align(
                    0,
                    p1 as Int,
                    p2 as LayoutDirection
                )
            }
            1 -> {
                val vh = b as EditorialCollectionViewHolder
                // p1 and p2 are forwarded as the Long and Int arguments. The tab, block and
                // HomepageType.EDITORIAL_SET come from the view holder.
                vh.viewModel.openDetail(
                    p1 as Long,
                    p2 as Int,
                    vh.homeTab,
                    vh.contentBlock,
                    HomepageType.EDITORIAL_SET
                )
                return Unit
            }
            2 -> {
                val vh = b as PromoBlockArtSliderViewHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1726928404, changed, -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder.<anonymous>.<anonymous>.<anonymous> (PromoBlockArtSliderViewHolder.kt:54)"
                        )
                    }
                    // The cast throws if contentBlock is not a ContentBlockPromoBlockSlider.
                    val block = vh.contentBlock as ContentBlockPromoBlockSlider
                    callComposable(composer, 0) { PromoBlockShimmerPlaceholder(block.title) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // There is no skip check here because a value must always be returned. The replace
                // group opened with this key must be closed by endReplaceGroup before returning.
                composer.startReplaceGroup(747574528)
                if (isTraceInProgress()) {
                    traceEventStart(
                        747574528, changed, -1,
                        "ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.buttonsWidthModifier.<anonymous> (SubscriptionPromoContainer.kt:132)"
                    )
                }
                // Adds 16dp padding on both horizontal sides of the modifier held in b.
                val modifier = (b as Modifier).padding(horizontal = 16.dp)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                return modifier
            }
        }
    }
}
