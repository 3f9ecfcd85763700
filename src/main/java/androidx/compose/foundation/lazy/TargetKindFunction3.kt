package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.unit.Dp
import app.di.callComposable
import ru.calvovel.android.dravazo.presentation.compose.DravaZoOneTimePriceBlock
import ru.calvovel.android.dravazo.presentation.compose.DravaZoRenewablePriceBlock
import ru.calvovel.android.dravazo.presentation.compose.DravaZoTitleAndSubtitle
import ru.calvovel.android.dravazo.presentation.compose.FreePriceBlock
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.design.compose.extensions.LitresSpacer

class TargetKindFunction3(
    val target: Any,
    val kind: Int,
) :
    Function3<Any?, Any?, Any?, Any?>  {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {

        return when (kind) {
            0 -> with(target as Function4<Any?, Any?, Any?, Any?, Any?>) {

                p1 as LazyItemScope
                p2 as Composer
                p3 as Int
                @Suppress("NAME_SHADOWING") var p3: Int = p3
                // When p3 carries no change bits for p1, they are filled from the composer: 0b0100
                // if p1 changed, 0b0010 if not.
                if (p3 and 0b0110 == 0) {
                    p3 = p3 or if (p2.changed(p1)) 0b0100 else 0b0010
                }
                // The body is skipped only when p3 masked with 0b10011 equals 0b10010 and the
                // composer allows it. For example, p3 = 0b10010 may skip, while p3 = 0b10100 runs.
                if (p2.shouldExecute(p3 and 0b10011 != 0b10010, p3 and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1691919627,
                            p3,
                            -1,
                            "androidx.compose.foundation.lazy.LazyListScope.stickyHeader.<anonymous> (LazyDsl.kt:148)"
                        )
                    }
                    // Keeps only p1's bits from p3 and adds fixed bits for the constant 0
                    // argument. For example, p3 = 0b10100 gives 0b110100.
                    this(p1, 0, p2, 0b1110 and p3 or 0b0110000)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p2.skipToGroupEnd()
                }
                Unit

            }
            else -> with(target as RegularOfferItem) {

                p1 as ColumnScope
                p2 as Composer
                p3 as Int
                @Suppress("NAME_SHADOWING") var p3: Int = p3
                // Same change-bit fill for p1 as in the branch above.
                if (p3 and 0b0110 == 0) {
                    p3 = p3 or if (p2.changed(p1)) 0b0100 else 0b0010
                }
                if (p2.shouldExecute(p3 and 0b10011 != 0b10010, p3 and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1309004695,
                            p3,
                            -1,
                            "ru.calvovel.android.dravazo.presentation.compose.DravaZoRegularSelectableItem.<anonymous> (DravaZoItemCommons.kt:65)"
                        )
                    }
                    // Only p1's change bits are forwarded, because the other arguments come from
                    // the target.
                    callComposable(p2, p3 and 0b1110) { p1.DravaZoTitleAndSubtitle(
                        title,
                        subtitle,
                    ) }
                    callComposable(p2, p3 and 0b1110 or 0b110000) { p1.LitresSpacer(
                        Dp(16f),
                    ) }
                    // Each price type gets its own replace group with a distinct key. This keeps a
                    // switch between types from reusing the slots of the previous block.
                    when (val priceModel = priceModel) {
                        DravaZoItemPrice.Free -> {
                            p2.startReplaceGroup(-471898373)
                            callComposable(p2, 6) { FreePriceBlock(null) }
                            p2.endReplaceGroup()
                        }

                        is DravaZoItemPrice.OneTimePrice -> {
                            p2.startReplaceGroup(-471895577)
                            callComposable(p2, p3 and 0b1110) { p1.DravaZoOneTimePriceBlock(
                                priceModel,
                            ) }
                            p2.endReplaceGroup()
                        }

                        is DravaZoItemPrice.RenewablePrice -> {
                            p2.startReplaceGroup(-471891319)
                            callComposable(p2, 0) { DravaZoRenewablePriceBlock(
                                priceModel,
                            ) }
                            p2.endReplaceGroup()
                        }

                        else -> {
                            // Any price model other than the three handled ends in an exception.
                            p2.startReplaceGroup(-471900578)
                            p2.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, the previous output of this group is kept as is.
                    p2.skipToGroupEnd()
                }
                Unit

            }
        }
    }
}
