/*
 * Dispatches on kind to one of three bodies that share a two-argument function shape, with arg1
 * and arg2 captured at construction and p1 and p2 supplied on each call. Kind 0 and the fallback
 * treat p1 as a Composer and p2 as changed flags. They either run their content between optional
 * trace events or skip to the end of the group. Kind 1 treats p1 as a navigator and pushes a
 * dialog fragment built from the two captured strings.
 */
package app.compose.lambdas2

import android.content.Context
import androidx.compose.foundation.layout.ContextualFlowColumnOverflowScope
import androidx.compose.foundation.layout.ContextualFlowColumnOverflowScopeImpl
import androidx.compose.foundation.layout.FlowLayoutOverflowState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.tooling.ComposableInvoker
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.tiles.presentation.PromoArtDialogFragment

/**
 * Any kind other than 0 or 1 takes the last branch, so kind also decides how arg1 and arg2 are
 * cast; a mismatch throws ClassCastException when invoke is first called.
 */
class ComposeActionLambda(private val kind: Int, private val arg1: Any?, private val arg2: Any?) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                val className = arg1 as String
                val methodName = arg2 as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is false only when the low two bits of changed are 0b10,
                // which lets the composer skip: changed = 2 gives 2 and 3 = 2, while changed = 0
                // or 1 asks for execution. The lowest bit is passed along as the second argument.
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -840626948, changed, -1,
                            "androidx.compose.ui.tooling.PreviewActivity.setComposableContent.<anonymous> (PreviewActivity.android.kt:74)"
                        )
                    }
                    // Looks up the composable by className and methodName and emits it into this
                    // composer.
                    ComposableInvoker.invokeComposable(className, methodName, composer)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val author = arg1 as String
                val cardId = arg2 as String
                val navigation = p1 as BaseNavigation
                p2 as Context
                // Whatever pushDialogFragment returns becomes this lambda's return value.
                navigation.pushDialogFragment(
                    PromoArtDialogFragment.newInstance(
                        author,
                        cardId
                    )
                )
            }

            else -> {
                val overflowState = arg1 as FlowLayoutOverflowState
                val content = arg2 as Function3<ContextualFlowColumnOverflowScope, Composer, Int, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            494662780, changed, -1,
                            "androidx.compose.foundation.layout.ContextualFlowColumnOverflow.Companion.expandOrCollapseIndicator.<anonymous>.<anonymous>.<anonymous> (FlowLayoutOverflow.kt:554)"
                        )
                    }
                    // Wraps overflowState in a new scope object on every execution and calls
                    // content with changed flags 0.
                    content.invoke(
                        ContextualFlowColumnOverflowScopeImpl(overflowState),
                        composer, 0
                    )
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
}
