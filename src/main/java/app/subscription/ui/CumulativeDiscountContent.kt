/*
 * Builds the cumulative-discount block: an explanatory text, a 20dp spacer, the discount items in
 * order with a separator between them, and optionally a hint. isBelverex picks the copy for both
 * texts, and showHint decides whether the hint and its spacer appear at all. Everything sits in a
 * Column inside the caller's column scope. The whole body is skipped when the composer reports no
 * relevant change.
 */
package app.subscription.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getAccentOrangeContent
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.common.presentation.compose.view.CumulativeDiscountItemView
import ru.calvovel.android.subscription.common.presentation.model.CumulativeDiscountUiModel

class CumulativeDiscountContent(
    val isBelverex: Boolean,
    val showHint: Boolean,
    val discount: CumulativeDiscountUiModel,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // If execution is not needed, the else branch calls skipToGroupEnd so the composer's
        // groups stay aligned.
        if (composer.shouldExecute(changed and 17 != 16, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    111893398,
                    changed,
                    -1,
                    "ru.calvovel.android.subscription.common.presentation.compose.view.CumulativeDiscountView.<anonymous> (CumulativeDiscountView.kt:49)"
                )
            }
            // The inner Column stacks the text, the list and the hint vertically.
            Column(
                modifier = Modifier
            ) {
                // The body text uses the primary content colour, while the hint below uses the
                // orange accent.
                Text(
                    text = stringResource(
                        when (isBelverex) {
                            // Belverex and subscription use different copy; every text here
                            // branches on isBelverex the same way.
                            true -> R.string.belverex_management_cumulative_discount_body
                            false -> R.string.subscription_management_cumulative_discount_body
                        },
                        composer,
                        0
                    ),
                    color = getContentPrimary(MaterialTheme.colorScheme),
                    style = LitresTextStyles.bodyM,
                )

                // The fixed 20dp spacer is drawn even when discount.items is empty, so the text is
                // then followed only by blank space.
                LitresSpacer(20.dp)

                Column {
                    // Worked example: with three items, lastIndex is 2, so indices 0 and 1 get a
                    // gap and index 2 does not, giving two gaps. With one item, no gap is drawn,
                    // and an empty list draws nothing.
                    discount.items.forEachIndexed { index, item ->
                        CumulativeDiscountItemView(item, composer, 0)
                        // Every item except the last one is followed by a gap
                        if (index < discount.items.lastIndex) {
                            androidx.compose.ui.graphics.p_2.e(
                                8,
                                ColumnScopeInstance,
                                composer,
                                54,
                            )
                        }
                    }
                }

                // With showHint false the block ends right after the last item, without the
                // trailing spacer.
                if (showHint) {
                    LitresSpacer(20.dp)
                    Text(
                        text = stringResource(
                            when (isBelverex) {
                                true -> R.string.belverex_management_cumulative_discount_hint
                                false -> R.string.subscription_management_cumulative_discount_hint
                            },
                            composer,
                            0
                        ),
                        color = getAccentOrangeContent(MaterialTheme.colorScheme),
                        style = LitresTextStyles.bodyM,
                    )
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
