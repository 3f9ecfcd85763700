/*
 * A single function object that uses `kind` to pick one of several unrelated actions, casting the
 * stored target and the call argument to the types that case needs. The actions are: starting a
 * text drag, firing a node's drag-exit handler, deriving a top app bar's height offset limit from
 * a measured size, keeping the better of two room column-resolution solutions, registering a
 * navigation graph, and recording a too-many-requests failure in a view model's state. Any other
 * kind tests collection membership. A target or argument of the wrong type for its kind fails at
 * the cast with ClassCastException.
 */
package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.attachmail.AttachUserMailState
import ru.calvovel.android.attachmail.presentation.add.AddMailViewModel
import ru.calvovel.android.author.ui.aboutperson.authorDescriptionNavGraph
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

/**
 * Both fields are fixed at construction, and every value of kind outside 0..5 falls through to the
 * membership test.
 */
class TextFieldActionFunction1(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                (target as TextDragObserver).onStart(obj as Offset, SelectionAdjustment.None)
                return Unit
            }
            1 -> {
                // The node's drag-exit handler: private emitDragExitEvent of the served node.
                TextFieldDecoratorModifierNode::class.java.getDeclaredMethod("emitDragExitEvent").apply { isAccessible = true }.invoke(target as TextFieldDecoratorModifierNode)
                return Unit
            }
            2 -> {
                val topAppBarState = target as TopAppBarState
                val size = obj as IntSize
                // Worked example: a measured height of 200 and a heightOffset of -50 give a limit
                // of -(200 - (-50)) = -250.
                topAppBarState.heightOffsetLimit = -(size.height - topAppBarState.heightOffset)
                return Unit
            }
            3 -> {
                // AmbiguousColumnResolver.Solution is private in room: built and read by reflection.
                val ref = target as Ref.ObjectRef<Any>
                // The argument list goes to the companion's build, and `!!` throws if build
                // returns null.
                val solution = solutionClass.getField("Companion").apply { isAccessible = true }.get(null).let { companion ->
                    companion.javaClass.getMethod("build", List::class.java).apply { isAccessible = true }.invoke(companion, obj as List<*>)!!
                }
                // ref.element must already hold a Solution, since its getters are read
                // reflectively below.
                val element = ref.element
                val compare = solutionInt(solution, "getOverlaps").compareTo(solutionInt(element, "getOverlaps"))
                // The new solution replaces the kept one only when it is strictly better: fewer
                // overlaps, or equal overlaps and a smaller coverage offset. For example, overlaps
                // of 1 against 2 replaces it, while a full tie keeps the existing element.
                if ((if (compare == 0) solutionInt(solution, "getCoverageOffset").compareTo(solutionInt(element, "getCoverageOffset")) else compare) < 0) {
                    ref.element = solution
                }
                return Unit
            }
            4 -> {
                (obj as EntryProviderScope<NavKey>).authorDescriptionNavGraph(target as ComposeFeatureNavigator)
                return Unit
            }
            5 -> {
                val addMailViewModel = target as AddMailViewModel
                val intValue = obj as Int
                val mutableStateFlow: MutableStateFlow<AddMailViewModel.UiState> = addMailViewModel.uiState
                // compareAndSet fails if another writer changed the state after it was read, so
                // the loop rereads and copies again, keeping that writer's other fields intact.
                while (true) {
                    val value = mutableStateFlow.value
                    if (mutableStateFlow.compareAndSet(
                            value,
                            value.copy(failure = AttachUserMailState.InputMail.Failure.TooManyRequests(intValue))
                        )
                    ) {
                        break
                    }
                }
                return Unit
            }
            else -> return (target as Collection<Any?>).contains(obj)
        }
    }

    /**
     * The class is looked up by name on every access and is not cached.
     */
    private val solutionClass: Class<*> get() = Class.forName("androidx.room.AmbiguousColumnResolver\$Solution")

    private fun solutionInt(solution: Any, getter: String): Int =
        solutionClass.getMethod(getter).apply { isAccessible = true }.invoke(solution) as Int
}
