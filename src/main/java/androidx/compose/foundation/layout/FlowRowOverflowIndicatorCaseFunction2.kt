package androidx.compose.foundation.layout

import androidx.compose.material.AnchoredDragScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlin.jvm.internal.Ref

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresDropDownMenu
import ru.calvovel.android.strings.R

/**
 * Two-argument dispatcher keyed by caseId; first and second must match the casts in the chosen
 * branch.
 */
class FlowRowOverflowIndicatorCaseFunction2(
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
                // Body of PpdOfferItemWithAction's button slot: the click hands the item to the callback.
                runComposable(param0, param1) {
                    LitresButton(
                        buttonType = ButtonType.Primary(false),
                        size = ButtonSize.S,
                        text = stringResource(R.string.art_offer_main_action_buy),
                        onButtonClick = remember(value, value2) { { value(value2) } })
                }
                return Unit
            }
            else -> {
                val value = first as List<Any?>
                val value2 = second as MutableState<*>
                // 32 dp padding on every side inside a box that fills the available space; a chosen
                // item is written to the preview's state.
                runComposable(param0, param1) {
                    Box(Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.TopStart) {
                        LitresDropDownMenu(
                            items = value as List<String>,
                            selectedItem = value2.value as String,
                            expanded = true,
                            onClick = remember { { item -> (value2 as MutableState<String>).value = item } })
                    }
                }
                return Unit
            }
        }
    }
}

/** Runs [content] with the composer and change flags that were handed to this function object. */
@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
}
