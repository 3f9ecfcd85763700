/*
 * Serves two unrelated uses chosen by caseIndex, with firstCaptured and function cast to whatever
 * that case needs. Case 0 draws a one-time purchase offer as a full-width row: a weighted price
 * block on the left and a button on the right with localButtonShortState set to true. Every other
 * index acts as a page-change callback that first stores the next page in a MutableState and then
 * forwards all three arguments. Each caseIndex must be paired with matching captured values, since
 * a mismatch shows up only as a ClassCastException when invoke runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.compose.animation.CompositeKeyHashUpdater
import androidx.compose.animation.MeasurePolicyAndLocalsSetter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.FlowRowOverflowIndicatorCaseFunction2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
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
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.design.compose.components.localButtonShortState

/**
 * caseIndex selects the branch in invoke; firstCaptured and function get their types only from the
 * branch that reads them.
 */
class PpdOfferContentLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstCaptured: Any?,
    @JvmField val function: Function<*>?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val offerItem = firstCaptured as RegularOfferItem.PpdOfferItem
                // The generic cast is unchecked, so a function with a different parameter type
                // passes here and fails only when it is called.
                val onClick = function as Function1<RegularOfferItem.PpdOfferItem, Unit>
                // The scope is cast only as a type check; the weight below uses RowScopeInstance
                // instead.
                p1 as ColumnScope
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                // This branch tests the caller's flags directly: $changed = 0x10 masks to 0x10 and
                // the composer may skip, while $changed = 0 masks to 0 and the body runs.
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 0x10, `$changed` and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-211483203, `$changed`, -1, "ru.calvovel.android.dravazo.presentation.compose.shortenned.PpdOfferItemWithAction.<anonymous> (DravaZoItemWithActionLayouts.kt:68)")
                    }
                    val companion = Modifier
                    val modifier = companion.fillMaxWidth()
                    val bottom = Alignment.Bottom
                    val policy = rowMeasurePolicy(Arrangement.SpaceBetween, bottom, `$composer`, 54)
                    val hashCode = `$composer`.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = `$composer`.currentCompositionLocalMap
                    val modifier1 = `$composer`.materializeModifier(modifier)
                    val companion1 = ComposeUiNode.Companion
                    val constructor = companion1.Constructor
                    // The applier check comes before the node is started, so no node is emitted
                    // without one.
                    if (`$composer`.applier == null) {
                        invalidApplier()
                    }
                    `$composer`.startReusableNode()
                    // A new node while inserting, the existing node on recomposition; either way
                    // the setters below refresh policy, locals and modifier.
                    if (`$composer`.inserting) {
                        `$composer`.createNode(constructor)
                    } else {
                        `$composer`.useNode()
                    }
                    // The node updater works directly on the current composer
                    val composer1 = `$composer`
                    MeasurePolicyAndLocalsSetter.c(companion1, composer1, policy, composer1, currentCompositionLocalMap)
                    Updater<ComposeUiNode>(composer1).set(
                        modifier1,
                        CompositeKeyHashUpdater.f(companion1, composer1, hashCode, composer1)
                    )
                    val scope1: RowScope = RowScopeInstance
                    // Weight 1 with fill false lets the price block use up to the width left after
                    // the button without being stretched to fill it.
                    ShortOneTimePriceBlock(
                        offerItem.priceModel,
                        with(scope1) { companion.weight(1f, false) },
                        `$composer`,
                        0,
                        0
                    )
                    // The button content is remembered under a fixed key, sees
                    // localButtonShortState as true and is built from onClick and offerItem.
                    CompositionLocalProvider(
                        localButtonShortState provides true,
                        rememberComposableLambda(
                            -891882471,
                            true,
                            FlowRowOverflowIndicatorCaseFunction2(2, onClick, offerItem),
                            `$composer`,
                            54
                        ),
                        `$composer`,
                        ProvidedValue.`$stable` or 0x30
                    )
                    // Closes the row node; there is no replace group in this case because it has
                    // only one layout.
                    `$composer`.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Here p1, p2 and p3 carry the current page, the next page and a page list rather
                // than a scope, composer and flags.
                val currentSettlerPage = firstCaptured as MutableState<Float>
                val callback = function as Function3<Float, Float, List<*>, Unit>
                val page = p1 as Float
                val nextPage = p2 as Float
                val pages = p3 as List<*>
                // The state is updated before the callback, so anything reading currentSettlerPage
                // during the callback already sees nextPage.
                currentSettlerPage.value = nextPage
                callback(
                    page,
                    nextPage,
                    pages
                )
                return Unit
            }
        }
    }
}
