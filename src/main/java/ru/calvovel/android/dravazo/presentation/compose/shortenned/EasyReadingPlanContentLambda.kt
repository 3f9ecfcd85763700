/*
 * Supplies the composable content for an easy-reading subscription offer row, called by Compose as
 * a three-argument function of scope, composer and change flags. The layout depends on the runtime
 * type of offerItem.priceModel. Five renewable price types get a full-width row with a weighted
 * price block on the left and a button on the right. BothPrice is handed to
 * BothPricesBlockWithAction, and any other type ends in a throw. The row node is built in a fixed
 * order: start or reuse the node, configure it, emit the children, then end the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.compose.animation.CompositeKeyHashUpdater
import androidx.compose.animation.MeasurePolicyAndLocalsSetter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.OverflowComposableCaseFunction2
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.zd
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.design.compose.components.localButtonShortState

/**
 * Holds the offer and callbacks for the content; invoke receives untyped arguments, so each is
 * cast and a wrong type fails with ClassCastException.
 */
class EasyReadingPlanContentLambda(
    @JvmField val offerItem: RegularOfferItem.BuyEasyReadingShortennedOfferItem,
    @JvmField val callbacks: ShortennedFlowOfferListCallbacks,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val `$this$Row` = p1 as ColumnScope
        val `$composer` = p2 as Composer
        val `$changed` = p3 as Int
        // $dirty starts as the caller's flags; when bits 0x6 are clear the scope's change state is
        // unknown, so the composer compares the scope and records 0x4 if it changed or 0x2 if not.
        var `$dirty` = `$changed`
        if ((`$changed` and 0x6) == 0) {
            `$dirty` = `$dirty` or if (`$composer`.changed(`$this$Row`)) 0x4 else 0x2
        }
        // Example: with $changed = 0x10 and an unchanged scope, $dirty becomes 0x12, (0x12 and
        // 0x13) equals 0x12, the first argument is false and the composer may skip; with $changed
        // = 0 the value is 0x2 and the body runs.
        if (`$composer`.shouldExecute((`$dirty` and 0x13) != 0x12, `$dirty` and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(1501290978, `$dirty`, -1, "ru.calvovel.android.dravazo.presentation.compose.shortenned.EasyReadingSubscriptionPlanItemWithAction.<anonymous> (DravaZoItemWithActionLayouts.kt:148)")
            }
            val priceModel = offerItem.priceModel
            when {
                priceModel is DravaZoItemPrice.RenewablePrice.AnnuallyPrice ||
                        priceModel is DravaZoItemPrice.RenewablePrice.DiscountPrice ||
                        priceModel is DravaZoItemPrice.RenewablePrice.FakeDoorDailyPrice ||
                        priceModel is DravaZoItemPrice.RenewablePrice.Free ||
                        priceModel is DravaZoItemPrice.RenewablePrice.MonthlyPrice -> {
                    // Each branch sits in its own replace group with a distinct key, so when the
                    // price model changes type the old branch's slots are replaced rather than
                    // matched against different content.
                    `$composer`.startReplaceGroup(1465506662)
                    val companion = Modifier
                    val modifier = companion.fillMaxWidth()
                    val bottom = Alignment.Bottom
                    // SpaceBetween pushes the price block and the button to opposite ends, and
                    // Bottom lines up their bottom edges.
                    val policy = rowMeasurePolicy(Arrangement.SpaceBetween, bottom, `$composer`, 54)
                    val hashCode = `$composer`.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = `$composer`.currentCompositionLocalMap
                    val modifier1 = `$composer`.materializeModifier(modifier)
                    val companion1 = ComposeUiNode.Companion
                    val constructor = companion1.Constructor
                    // The applier check runs before startReusableNode, so no node is emitted
                    // without an applier.
                    if (`$composer`.applier == null) {
                        invalidApplier()
                    }
                    `$composer`.startReusableNode()
                    // While inserting, a new node is created from ComposeUiNode's constructor; on
                    // recomposition the existing node is reused and only refreshed by the setters
                    // below.
                    if (`$composer`.inserting) {
                        `$composer`.createNode(constructor)
                    } else {
                        `$composer`.useNode()
                    }
                    // The node updater works directly on the current composer
                    val composer1 = `$composer`
                    // Node setup must follow createNode or useNode and come before the children,
                    // so the children attach to a configured row.
                    MeasurePolicyAndLocalsSetter.c(companion1, composer1, policy, composer1, currentCompositionLocalMap)
                    Updater<ComposeUiNode>(composer1).set(
                        modifier1,
                        CompositeKeyHashUpdater.f(companion1, composer1, hashCode, composer1)
                    )
                    // Weight 1 with fill false means the price block is measured after the
                    // unweighted button and takes at most the width that remains.
                    ShortLitresSubscriptionPriceBlock(
                        priceModel,
                        with(RowScopeInstance) { companion.weight(1f, false) },
                        `$composer`,
                        0,
                        0
                    )
                    // localButtonShortState is true only inside the button content below, which is
                    // remembered under a fixed key and built from offerItem and callbacks.
                    CompositionLocalProvider(
                        localButtonShortState provides true,
                        rememberComposableLambda(
                            -830831746,
                            true,
                            OverflowComposableCaseFunction2(2, offerItem, callbacks),
                            `$composer`,
                            54
                        ),
                        `$composer`,
                        ProvidedValue.`$stable` or 0x30
                    )
                    // endNode closes the row and endReplaceGroup closes this branch's group, in
                    // reverse of opening; dropping either leaves the composer unbalanced.
                    `$composer`.endNode()
                    `$composer`.endReplaceGroup()
                }
                priceModel is DravaZoItemPrice.RenewablePrice.BothPrice -> {
                    `$composer`.startReplaceGroup(-368336649)
                    // The scope bits of $dirty (mask 0xe) are forwarded so the callee can reuse
                    // the scope check done above.
                    BothPricesBlockWithAction(
                        `$this$Row`,
                        offerItem,
                        priceModel,
                        callbacks.onBothPricesBlockButtonClick,
                        `$composer`,
                        `$dirty` and 0xe
                    )
                    `$composer`.endReplaceGroup()
                }
                else -> {
                    // Any price model outside the six listed types stops composition with a throw
                    // instead of drawing nothing.
                    throw zd.f(`$composer`, -368379539)
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When neither scope nor inputs changed, the previously composed row stays in place.
            `$composer`.skipToGroupEnd()
        }
        return Unit
    }
}
