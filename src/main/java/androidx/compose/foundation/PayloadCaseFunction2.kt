/*
 * Runs one of two composable bodies behind a two-argument function that takes a Composer and an
 * Int of changed flags. Case 0 emits a box node carrying semantics built from label and places the
 * stored tooltip content inside it. Any other case shows a price text for a promocode plan with
 * the same label. Both cases skip when shouldExecute declines, both wrap their work in optional
 * trace events, and the function always returns Unit.
 */
package androidx.compose.foundation

import androidx.compose.animation.CompositeKeyHashUpdater
import androidx.compose.animation.MeasurePolicyAndLocalsSetter
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

import app.di.callComposable
import ru.calvovel.android.dravazo.presentation.compose.shortenned.DurationOptionPriceText
import ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData

class PayloadCaseFunction2(private val payload: Any,private val caseId:Int,private val label:String) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when( caseId) {
            0->{
                val tooltipContent = payload as (Composer, Int) -> Unit
                p1 as Composer?
                if (p1!!.shouldExecute(p2 as Int and 0b0011 != 0b0010, p2 and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            916917707,
                            p2,
                            -1,
                            "androidx.compose.foundation.TooltipPopup.<anonymous> (BasicTooltip.kt:144)"
                        )
                    }
                    // Semantics block is remembered per label
                    val labelChanged = p1.changed(label)
                    // changed and rememberedValue read slots in this order on every pass, so the
                    // order must not change between compositions.
                    var semanticsBlock = p1.rememberedValue()
                    if (labelChanged || semanticsBlock == Composer.Empty) {
                        // The served TooltipPopup's private semantics block (BasicTooltipKt.TooltipPopup$lambda$1$0$0).
                        semanticsBlock = { receiver: SemanticsPropertyReceiver -> tooltipSemantics.invoke(null, label, receiver); Unit }
                        p1.updateRememberedValue(semanticsBlock)
                    }
                    val modifier = Modifier.semantics(properties = semanticsBlock as (SemanticsPropertyReceiver) -> Unit)
                    // The box policy aligns children to the top start and does not pass minimum
                    // constraints on to them.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = p1.compositeKeyHashCode.hashCode()
                    val localMap = p1.currentCompositionLocalMap
                    val materialized = p1.materialize(modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    if (p1.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // startReusableNode opens a node that endNode closes after the content. A new
                    // node is created only while inserting; otherwise the existing one is reused.
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(constructor)
                    } else {
                        p1.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(p1)
                    MeasurePolicyAndLocalsSetter.c(nodeCompanion, p1, measurePolicy, p1, localMap)
                    updater.set(materialized, CompositeKeyHashUpdater.f(nodeCompanion, p1, keyHash, p1))
                    // Emits the tooltip content and closes the box node
                    tooltipContent.invoke(p1, 0)
                    p1.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps what the group emitted last time, so neither the node nor the
                    // content runs.
                    p1.skipToGroupEnd()
                }
            }
            else->{
                val data = payload as SubscriptionPlanPromocodeData
                p1 as Composer?
                if (p1!!.shouldExecute(p2 as Int and 0b0011 != 0b0010, p2 and 0b0001)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -805933858,
                            p2,
                            -1,
                            "ru.calvovel.android.dravazo.presentation.compose.shortenned.DurationOption.<anonymous>.<anonymous>.<anonymous> (ShortennedDravaZoBothPrices.kt:170)"
                        )
                    }
                    // Trace start and end are guarded by the same check, so a trace begun above is
                    // closed after the price text.
                    callComposable(p1, 0) { DurationOptionPriceText(label, data) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }

            }
        }
        return Unit
    }
}

/**
 * The property has only a getter, so every read repeats the class and method lookup and the
 * accessibility change.
 */
private val tooltipSemantics: java.lang.reflect.Method
    get() = Class.forName("androidx.compose.foundation.BasicTooltipKt").getDeclaredMethod(
        "TooltipPopup\$lambda\$1\$0\$0", String::class.java, SemanticsPropertyReceiver::class.java
    ).apply { isAccessible = true }
