package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.callComposable
import app.lambdas2.StateClickLambda
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton

/**
 * Dispatches on a: 0 and 1 hand a scope to a slot lambda, and any other value renders a button.
 * The types stored in c and b depend on a, and a wrong pairing fails the casts with
 * ClassCastException.
 */
class ScopeSlotOrButtonFunction2(
    val a: Int,
    val c: Any?,
    val b: Any?
): Function2<Any?, Any?, Any?> {

    /**
     * This constructor always selects branch 1, with the RowScope in c and the slot lambda in b.
     */
    constructor(
        slotArg: Function3<*, *, *, *>,
        captureArgs: RowScope
    ): this(
        a = 1,
        c = captureArgs,
        b = slotArg
    )

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> {
                val state = c as FlowLayoutOverflowState
                val slotArg = b as Function3<Any?, Any?, Any?, Any?>
                val chainedDefaultsComposableArg = p1 as Composer
                val changed = p2 as Int
                // Bit 0 of changed forces the body to run. When the low two bits equal 2, nothing
                // is reported as changed and the composer may skip the body.
                if (chainedDefaultsComposableArg.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1455675245, changed, -1,
                            "androidx.compose.foundation.layout.FlowColumnOverflow.Companion.expandOrCollapseIndicator.<anonymous>.<anonymous>.<anonymous> (FlowLayoutOverflow.kt:278)"
                        )
                    }
                    val scopeImplArg = FlowColumnOverflowScopeImpl(state)
                    // The slot gets a new FlowColumnOverflowScopeImpl around state. Passing 0 as
                    // its changed flags forwards no stability information from this call.
                    slotArg(scopeImplArg, chainedDefaultsComposableArg, 0)
                    // traceEventEnd is guarded the same way as traceEventStart so a started trace
                    // section is always closed.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // The skip path must still close the group so the composer stays aligned with
                    // the groups it expects.
                    chainedDefaultsComposableArg.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val slotArg = b as Function3<Any?, Any?, Any?, Any?>
                val itemLambdaScope = c as RowScope
                val chainedDefaultsComposableArg = p1 as Composer
                val changed = p2 as Int
                if (chainedDefaultsComposableArg.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -2001396045, changed, -1,
                            "androidx.compose.material.Badge.<anonymous>.<anonymous>.<anonymous> (Badge.kt:147)"
                        )
                    }
                    slotArg(itemLambdaScope, chainedDefaultsComposableArg, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    chainedDefaultsComposableArg.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val yesnoCaptured = c as String
                val shimmerClickCaptured = b as MutableState<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -207970590, changed, -1,
                            "ru.calvovel.android.customdebug.xmltocompose.BookOfferButton.<anonymous> (XmlToComposeArtCellMiddlePart.kt:260)"
                        )
                    }
                    // Click handler is remembered across recompositions
                    var onClick = composer.rememberedValue()
                    // Composer.Empty appears only when nothing has been remembered yet. The
                    // handler is then built once from shimmerClickCaptured. Later recompositions
                    // reuse that instance even if b changes.
                    if (onClick === Composer.Empty) {
                        onClick = StateClickLambda(1, shimmerClickCaptured)
                        composer.updateRememberedValue(onClick)
                    }
                    callComposable(composer, 0) { LitresButton(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .defaultMinSize(minWidth = 88.dp),
                        type = ButtonType.Secondary,
                        size = ButtonSize.S,
                        text = yesnoCaptured,
                        onClick = onClick as () -> Unit
                    ) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
