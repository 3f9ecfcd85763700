/*
 * Groups three one-argument callbacks that each use two captured values, primary and secondary,
 * and picks one by caseId. Case 0 applies a drag delta as a user-input scroll with overscroll.
 * Case 1 re-registers accessibility listeners on resume. Any other caseId writes the typed text
 * into a state and then notifies a view model.
 */
package androidx.compose.foundation.gestures

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.lifecycle.Lifecycle
import ru.calvovel.android.filters.presentation.languages.FilterLanguagesViewModel

/** One-argument callback over two captured values, selected by [caseId]. */
class GestureEventHandler(
	val caseId: Int,
	val primary: Any?,
	val secondary: Any?,
) : Function1<Any?, Any?> {

	override fun invoke(p1: Any?): Any? {
		return when (caseId) {
			0 -> {
				val scope = primary as NestedScrollScope
				val logic = secondary as ScrollingLogic
				val dragDelta = p1 as DragEvent.DragDelta
				// Indirect pointer events scroll in the opposite direction
				val factor = if (dragDelta.isIndirectPointerEvent) -1.0f else 1.0f
				// singleAxisOffset keeps only the logic's scroll axis; the factor flips indirect
				// events, so a delta of 12 scrolls by -12.
				scope.scrollByWithOverscroll(with(logic) { dragDelta.delta.singleAxisOffset() } * factor, NestedScrollSource.UserInput)
				Unit
			}
			1 -> {
				val listener = primary as State<*> // the library's private material3.internal.Listener
				val manager = secondary as AccessibilityManager
				// Only ON_RESUME triggers registration; every other lifecycle event is ignored.
				if (p1 as Lifecycle.Event == Lifecycle.Event.ON_RESUME) {
					listener.c(manager)
				}
				Unit
			}
			else -> {
				val viewModel = primary as FilterLanguagesViewModel
				val text = secondary as MutableState<String>
				val value = p1 as String
				// The state is written before the view model hears of the change.
				text.value = value
				viewModel.onTextChanged(value)
				Unit
			}
		}
	}
}

/** The library's private Listener.register(manager) (re-registers the accessibility listeners), by reflection. */
private fun State<*>.c(manager: AccessibilityManager) {
    javaClass.getDeclaredMethod("register", AccessibilityManager::class.java).apply { isAccessible = true }.invoke(this, manager)
}
