package androidx.compose.material3.internal

import androidx.compose.material3.TooltipState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onLongClick
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStartStopObserver
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * A lambda whose behaviour is selected by [caseIndex].
 *
 * In case 0 it sets the onLongClick semantics action for the tooltip anchor. When the anchor is
 * long-clicked, [AnchorSemanticsAction] shows the tooltip.
 *
 * Otherwise it adds a lifecycle observer that runs start/stop effects, and removes it again
 * when the disposable effect is disposed.
 *
 * @param `$anchorAction` The long-click label in case 0, the lifecycle owner otherwise.
 * @param `$scope` The coroutine scope for launching the tooltip in case 0, the effect scope otherwise.
 * @param `$tooltipState` The tooltip state in case 0, the effects to run otherwise.
 *
 * @suppress
 */
class TooltipSemanticsEffect(
    val `$anchorAction`: kotlin.Any?,
    val `$scope`: kotlin.Any?,
    val `$tooltipState`: kotlin.Any?,
    val caseIndex: kotlin.Int
) : Function1<kotlin.Any?, kotlin.Any?> {
    /**
     * caseIndex decides how all three captured values and the argument are cast, so they have to
     * match the chosen case.
     */
    override fun invoke(`$this$semantics`: kotlin.Any?): kotlin.Any? = when (caseIndex) {
        0 -> {
            (`$this$semantics` as SemanticsPropertyReceiver).onLongClick(`$anchorAction` as kotlin.String?, AnchorSemanticsAction(`$scope` as CoroutineScope, `$tooltipState` as TooltipState))
            kotlin.Unit
        }

        else -> {
            val owner = `$anchorAction` as LifecycleOwner
            val effectScope = `$scope` as LifecycleStartStopEffectScope
            val effects = `$tooltipState` as Function1<*, *>
            val `$this$DisposableEffect` = `$this$semantics` as DisposableEffectScope
            // The observer fills this reference when it runs a start effect, which lets the
            // dispose block run the matching stop effect.
            val delegateRef = Ref.ObjectRef<LifecycleStopOrDisposeEffectResult?>()
            val observer = LifecycleStartStopObserver(effectScope, delegateRef, effects)
            // Adding the observer can dispatch the current lifecycle state straight away, which
            // may start the effects before this call returns.
            owner.lifecycle.addObserver(observer)
            // The observer is removed first so no new start can follow; any pending stop or
            // dispose effect then runs exactly once here.
            `$this$DisposableEffect`.onDispose {
                owner.lifecycle.removeObserver(observer)
                delegateRef.element?.runStopOrDisposeEffect()
            }
        }
    }
}
