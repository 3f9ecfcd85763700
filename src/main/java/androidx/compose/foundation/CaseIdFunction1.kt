/*
 * Routes one-argument callbacks through a single function type. The case number picks the action,
 * and invoke casts the stored target and the argument to the types that case expects. The actions
 * fire a click callback, store a tap time, turn autofill data into a toggle state, report a
 * pointer release and move a list highlight. A target or argument of the wrong type fails with a
 * cast exception.
 */
package androidx.compose.foundation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableLongStateImpl
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.authorization.presentation.country.SelectionCountryItem

class CaseIdFunction1(private val target: Any, private val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // target is a CombinedClickableNode (private in the library); S is its onDoubleClick
                // (TargetKindSupplier0's M is onLongClick), read by reflection.
                val node = target
                (node.javaClass.getDeclaredField("onDoubleClick").also { it.isAccessible = true }.get(node) as Function0<*>?)?.invoke()
                Unit
            }

            3 -> {
                val lastTapTimeMillis = target as SnapshotMutableLongStateImpl
                lastTapTimeMillis.longValue = p1 as Long
                Unit
            }

            4 -> {
                val onDispose = target as () -> Unit
                // The Boolean argument is only type-checked, so onDispose runs for true and false
                // alike.
                p1 as Boolean
                onDispose()
                Unit
            }

            2 -> {
                val semantics = target as SemanticsPropertyReceiver
                val data = (p1 as FillableData)
                // Returns true when the autofill value held a Boolean and the toggle state was set
                // (true gives On). Returns false when booleanValue is null, and the semantics stay
                // untouched.
                data.booleanValue?.let {
                    semantics.toggleableState = ToggleableState(it)
                } != null
            }

            1 -> {
                val onUp = target as (PointerInputChange, Offset) -> Unit
                val change = p1 as PointerInputChange
                onUp(change,change.positionChange())
                // The change is consumed only after onUp has run, so the callback still sees it
                // unconsumed.
                change.consume()
                Unit
            }

            5 -> {
                val countryFlow = target as MutableState<List<SelectionCountryItem>>
                val newCountry = p1 as CountryModel
                // Rebuilds the whole list so the state receives a new value. With items A, B and C
                // and B chosen, only B gets isHighlighted.
                countryFlow.value = countryFlow.value.map {
                    it.copy(isHighlighted = it.model == newCountry)
                }
                Unit
            }

            else -> {
                val set = target as Map<*, *>
                set
            }
        }
    }

}
