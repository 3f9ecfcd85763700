package androidx.compose.foundation.layout

import androidx.compose.animation.c_2
import androidx.compose.animation.i_2
import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.ab_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

import kotlin.jvm.internal.Ref

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.auth.presentation.password.set.StateValueSetter
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresDropDownMenu
import ru.calvovel.android.strings.R

/**
 * Two-argument dispatcher keyed by caseId; first and second must match the casts in the chosen
 * branch.
 */
class f2(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any> {
    override fun invoke(param0: Any?, param1: Any?): Any {
        when (caseId) {
            0 -> {
                val value = first as FlowLayoutOverflowState
                val value2 = second as Function3<Any?, Any?, Any?, Any?>
                val p = param0 as Composer
                val intValue = param1 as Int
                // Bit 0 of the changed flags says whether parameters changed; a low two-bit value
                // of 2 means nothing changed, so the body may be skipped when the composer allows
                // it.
                if (p.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1742323353,
                            intValue,
                            -1,
                            "androidx.compose.foundation.layout.FlowRowOverflow.Companion.expandOrCollapseIndicator.<anonymous>.<anonymous>.<anonymous> (FlowLayoutOverflow.kt:145)")
                    }
                    // The trailing 0 tells the content lambda that no parameters are known to have
                    // changed.
                    value2.invoke(FlowRowOverflowScopeImpl(value), p, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the slot table aligned with the previous composition.
                    p.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val value = first as AnchoredDragScope
                val tmp = second as Ref.FloatRef
                val floatValue = param0 as Float
                value.dragTo(floatValue, param1 as Float)
                // The last drag target is kept in the float ref so the caller can read where
                // dragging stopped.
                tmp.element = floatValue
                return Unit
            }
            2 -> {
                val value = first as Function1<Any?, Unit>
                val value2 = second as RegularOfferItem.PpdOfferItem
                val p = param0 as Composer
                val intValue = param1 as Int
                if (p.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -891882471,
                            intValue,
                            -1,
                            "ru.calvovel.android.dravazo.presentation.compose.shortenned.PpdOfferItemWithAction.<anonymous>.<anonymous>.<anonymous> (DravaZoItemWithActionLayouts.kt:77)")
                    }
                    val text = stringResource(R.string.art_offer_main_action_buy, p, 0)
                    // The click lambda is rebuilt only when one of its captures changes, so
                    // LitresButton gets a stable instance across recompositions.
                    val changed = p.changed(value) or p.changed(value2)
                    var onClick = p.rememberedValue()
                    if (changed || onClick === Composer.Empty) {
                        onClick = ab_2(2, value, value2)
                        p.updateRememberedValue(onClick)
                    }
                    LitresButton(
                        null,
                        ButtonType.Primary(false),
                        ButtonSize.S,
                        null,
                        text,
                        null,
                        onClick as Function0<Unit>,
                        null,
                        false,
                        false,
                        p,
                        384,
                        937)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val value = first as List<Any?>
                val value2 = second as MutableState<*>
                val p = param0 as Composer
                val intValue = param1 as Int
                if (p.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1748915383,
                            intValue,
                            -1,
                            "ru.calvovel.android.design.compose.components.LitresDropDownMenuPreview.<anonymous> (LitresDropDownMenu.kt:92)")
                    }
                    // 32 dp padding on every side inside a box that fills the available space.
                    val modifier = Modifier.fillMaxSize().padding(Dp(32.0F))
                    val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val currentCompositeKeyHashCode =
                        getCurrentCompositeKeyHashCode(p, 0).hashCode()
                    val currentCompositionLocalMap = p.currentCompositionLocalMap
                    val materialized = p.materializeModifier(modifier)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    // Emitting a layout node needs a UI applier; any other applier is rejected
                    // here.
                    if (p.applier == null) {
                        invalidApplier()
                    }
                    p.startReusableNode()
                    // A node is created on first insertion and reused on later recompositions.
                    if (p.inserting) {
                        p.createNode(constructor)
                    } else {
                        p.useNode()
                    }
                    val updater = Updater.constructor_impl(p)
                    // The measure policy and composition locals are set before the modifier, which
                    // is applied last.
                    i_2.c(companion, updater, policy, updater, currentCompositionLocalMap)
                    Updater.set_impl_2(
                        updater,
                        materialized,
                        c_2.f(companion, updater, currentCompositeKeyHashCode, updater))
                    val instance = BoxScopeInstance
                    val obj = value2.value as String
                    var str = p.rememberedValue()
                    // The setter is remembered once without a changed check, so it always writes
                    // to the same state captured on first composition.
                    if (str === Composer.Empty) {
                        val function = StateValueSetter(1, value2)
                        p.updateRememberedValue(function)
                        str = function
                    }
                    LitresDropDownMenu(
                        value,
                        obj,
                        true,
                        null,
                        false,
                        str as Function1<String, Unit>,
                        null,
                        p,
                        196998,
                        88)
                    // Closes the node opened by startReusableNode; the two calls must stay paired.
                    p.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    p.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
