/*
 * Groups three composable bodies behind one Function3, chosen by caseIndex, with firstCaptured and
 * secondCaptured cast to the types each case needs. Case 0 lays out an optimal subscription offer
 * the same way as the easy-reading offer. Five renewable price types get a row with a weighted
 * price block and a short-state button, BothPrice goes to BothPricesBlockWithAction, and anything
 * else throws. Case 1 renders TalleZaDataLayout from a state holder and callbacks. Every other
 * index renders the support screen for a ComposeScreen.Support destination. Each case reads p1
 * differently, so the caseIndex must match the captured values and the arguments passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.compose.animation.CompositeKeyHashUpdater
import androidx.compose.animation.MeasurePolicyAndLocalsSetter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.zd
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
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
import androidx.fragment.app.FragmentActivity
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.components.localButtonShortState
import ru.calvovel.android.features.talleza.ui.TalleZaCallbacks
import ru.calvovel.android.features.talleza.ui.TalleZaDataLayout
import ru.calvovel.android.features.talleza.ui.TalleZaState
import ru.calvovel.android.support.presentation.SupportScreen

/**
 * Both captured fields are untyped; the branch's cast is the only check, and a wrong pairing
 * throws ClassCastException on the first invoke.
 */
class ShortennedContentSwitchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val firstCaptured: Any?,
    @JvmField val secondCaptured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val offerItem =
                    firstCaptured as RegularOfferItem.BuyOptimalShortennedOfferItem
                val callbacks = secondCaptured as ShortennedFlowOfferListCallbacks
                val `$this$Row` = p1 as ColumnScope
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                var `$dirty` = `$changed`
                // When bits 0x6 are clear the scope's change state is unknown, so the composer
                // compares the scope and records 0x4 for changed or 0x2 for unchanged.
                if ((`$changed` and 0x6) == 0) {
                    `$dirty` = `$dirty` or if (`$composer`.changed(`$this$Row`)) 0x4 else 0x2
                }
                // Example: $changed = 0x10 with an unchanged scope gives $dirty = 0x12, which
                // masks to 0x12 and lets the composer skip; a changed scope gives 0x14, which
                // masks to 0x10, and the body runs.
                if (`$composer`.shouldExecute((`$dirty` and 0x13) != 0x12, `$dirty` and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1250347362, `$dirty`, -1, "ru.calvovel.android.dravazo.presentation.compose.shortenned.OptimalSubscriptionPlanItemWithAction.<anonymous> (DravaZoItemWithActionLayouts.kt:100)")
                    }
                    val priceModel = offerItem.priceModel
                    when {
                        priceModel is DravaZoItemPrice.RenewablePrice.AnnuallyPrice ||
                                priceModel is DravaZoItemPrice.RenewablePrice.DiscountPrice ||
                                priceModel is DravaZoItemPrice.RenewablePrice.FakeDoorDailyPrice ||
                                priceModel is DravaZoItemPrice.RenewablePrice.Free ||
                                priceModel is DravaZoItemPrice.RenewablePrice.MonthlyPrice -> {
                            // The replace-group key differs per branch, so switching between price
                            // model types discards the other branch's slots instead of reusing
                            // them.
                            `$composer`.startReplaceGroup(-1152662554)
                            val companion = Modifier
                            val modifier = companion.fillMaxWidth()
                            val bottom = Alignment.Bottom
                            // SpaceBetween separates the price block and the button, and Bottom
                            // lines up their bottom edges.
                            val policy = rowMeasurePolicy(Arrangement.SpaceBetween, bottom, `$composer`, 54)
                            val hashCode = `$composer`.compositeKeyHashCode.hashCode()
                            val currentCompositionLocalMap = `$composer`.currentCompositionLocalMap
                            val modifier1 = `$composer`.materializeModifier(modifier)
                            val companion1 = ComposeUiNode.Companion
                            val constructor = companion1.Constructor
                            // The applier is checked before the node starts; the node is then
                            // created while inserting and reused otherwise.
                            if (`$composer`.applier == null) {
                                invalidApplier()
                            }
                            `$composer`.startReusableNode()
                            if (`$composer`.inserting) {
                                `$composer`.createNode(constructor)
                            } else {
                                `$composer`.useNode()
                            }
                            // The node updater works directly on the current composer
                            val composer1 = `$composer`
                            // Policy, locals and modifier are applied to the node before any child
                            // is emitted, so children join a configured row.
                            MeasurePolicyAndLocalsSetter.c(companion1, composer1, policy, composer1, currentCompositionLocalMap)
                            Updater<ComposeUiNode>(composer1).set(
                                modifier1,
                                CompositeKeyHashUpdater.f(companion1, composer1, hashCode, composer1)
                            )
                            // Weight 1 without fill: the block is measured after the button and
                            // takes at most the remaining width.
                            ShortLitresSubscriptionPriceBlock(
                                priceModel,
                                with(RowScopeInstance) { companion.weight(1f, false) },
                                `$composer`,
                                0,
                                0
                            )
                            // The button content sees localButtonShortState as true and is built
                            // from ShortennedOfferActionLambda with case 0 and the same offer and
                            // callbacks.
                            CompositionLocalProvider(
                                localButtonShortState provides true,
                                rememberComposableLambda(
                                    1260308222,
                                    true,
                                    ShortennedOfferActionLambda(0, offerItem, callbacks),
                                    `$composer`,
                                    54
                                ),
                                `$composer`,
                                ProvidedValue.`$stable` or 0x30
                            )
                            // endNode and then endReplaceGroup close what was opened, in reverse
                            // order.
                            `$composer`.endNode()
                            `$composer`.endReplaceGroup()
                        }
                        priceModel is DravaZoItemPrice.RenewablePrice.BothPrice -> {
                            `$composer`.startReplaceGroup(-1006983049)
                            // The scope bits of $dirty are forwarded so the callee need not repeat
                            // the scope comparison.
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
                            // Price models outside the six listed types end composition with a
                            // throw.
                            throw zd.f(`$composer`, -1007025939)
                        }
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // The State cast is unchecked for its value type, so a holder of another type
                // fails only when its value is used as TalleZaState.
                val state = firstCaptured as State<TalleZaState>
                val callbacks = secondCaptured as TalleZaCallbacks
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                // p1 is not read in this case; with the 0x11 mask, $changed = 0x10 allows a skip
                // and $changed = 0 runs the body.
                if (`$composer`.shouldExecute((`$changed` and 0x11) != 0x10, `$changed` and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-238216726, `$changed`, -1, "ru.calvovel.android.features.talleza.ui.TalleZaScreen.<anonymous> (TalleZaScreen.kt:74)")
                    }
                    // The State holder is passed on as is, not its current value.
                    TalleZaDataLayout(
                        state,
                        callbacks,
                        `$composer`,
                        48
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    `$composer`.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This case never calls shouldExecute, so its body runs on every invocation; only
                // the tracing is conditional.
                val navigator = firstCaptured as ComposeFeatureNavigator
                val activity = secondCaptured as FragmentActivity
                // p1 is the navigation destination, and its preSelectedTitle and
                // shouldFixPreselectedSubject are the first two arguments below.
                val screen = p1 as ComposeScreen.Support
                val `$composer` = p2 as Composer
                val `$changed` = p3 as Int
                if (isTraceInProgress()) {
                    traceEventStart(117627655, `$changed`, -1, "ru.calvovel.android.support.supportNavGraph.<anonymous> (SupportBelveToGraph.kt:14)")
                }
                // The navigator and activity captured at construction go third and fourth, and the
                // fifth argument is passed as an explicit null.
                SupportScreen(
                    screen.preSelectedTitle,
                    screen.shouldFixPreselectedSubject,
                    navigator,
                    activity,
                    null,
                    `$composer`,
                    0,
                    16
                )
                // Closes the trace opened above under the same check.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}
