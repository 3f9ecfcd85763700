package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.YearReviewViewHolder
import ru.calvovel.android.year.review.ui.YearReviewSmallViewHolderLayout
import app.di.typed

/**
 * Two-argument lambda chosen by a; case 0 is an alignment calculation, and the other cases are
 * composable bodies taking (Composer, changed).
 */
class AlignmentCaseFunction2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (a) {
            // Aligns content of size 0 within p1 pixels, giving the offset for a zero-width item,
            // for example the centre position for Center.
            0 -> (b as Alignment.Horizontal).align(
                0,
                (p1 as Int),
                (p2 as LayoutDirection),
            )
            1 -> {
                val holder = b as YearReviewViewHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                // The composable is skipped when changed & 3 == 2, which means no parameter
                // changed and the composer permits skipping.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1717370385, changed, -1,
                            "ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.YearReviewViewHolder.bind.<anonymous> (YearReviewViewHolder.kt:14)"
                        )
                    }
                    callComposable(composer, 0) {
                    YearReviewSmallViewHolderLayout(
                        PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        holder.clickAction,
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val holder = b as PromoBlockArtSliderViewHolder
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -368732487, changed, -1,
                            "ru.calvovel.android.shared.homepage.ui.holders.promoblock.PromoBlockArtSliderViewHolder.<anonymous>.<anonymous> (PromoBlockArtSliderViewHolder.kt:53)"
                        )
                    }
                    // Wraps the slider in the app theme; the inner lambda is remembered under a
                    // fixed key so it is not rebuilt on every recomposition.
                    callComposable(composer, 0) {
                    LitresTheme(
                        content = rememberComposableLambda(-1726928404, true, HorizontalAlignCaseFunction2(holder, 2)).typed(),
                    )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
