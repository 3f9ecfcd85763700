package androidx.compose.foundation.text

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.navigation3.runtime.EntryProviderScope
import androidx.room.AmbiguousColumnResolver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.attachmail.AttachUserMailState
import ru.calvovel.android.attachmail.presentation.add.AddMailViewModel
import ru.calvovel.android.author.ui.aboutperson.authorDescriptionNavGraph
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

/**
 * One class serves several unrelated callbacks; kind picks the branch and fixes what target and
 * the argument must be, and a mismatch fails with a cast exception.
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
                (target as TextFieldDecoratorModifierNode).e()
                return Unit
            }
            2 -> {
                val topAppBarState = target as TopAppBarState
                val size = obj as IntSize
                // The limit is the negative of the height not yet collapsed: with height 120 and
                // heightOffset -20, the limit is -(120 + 20) = -140.
                topAppBarState.heightOffsetLimit = -(size.height - topAppBarState.heightOffset)
                return Unit
            }
            3 -> {
                val ref = target as Ref.ObjectRef<AmbiguousColumnResolver.Solution>
                val solution = AmbiguousColumnResolver.Solution.build(obj as List<Nothing>)
                val element = ref.element
                val compare = solution.c.compareTo(element.c)
                // Keeps the smaller solution, ordering by c first and by b only when c is equal,
                // so ref.element must already hold a solution before the first call.
                if ((if (compare == 0) solution.b.compareTo(element.b) else compare) < 0) {
                    ref.element = solution
                }
                return Unit
            }
            4 -> {
                (obj as EntryProviderScope<Any>).authorDescriptionNavGraph(target as ComposeFeatureNavigator)
                return Unit
            }
            5 -> {
                val addMailViewModel = target as AddMailViewModel
                val intValue = obj as Int
                val mutableStateFlow: MutableStateFlow<AddMailViewModel.UiState> = addMailViewModel.uiState
                // Retries compareAndSet until no concurrent update has replaced the state in
                // between, so other fields written by other collectors are not lost.
                while (true) {
                    val value = mutableStateFlow.value
                    if (mutableStateFlow.compareAndSet(
                            value,
                            value.copy(inputMailState = AttachUserMailState.InputMail.Failure.TooManyRequests(intValue))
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
}
