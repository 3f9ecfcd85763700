package androidx.compose.foundation.text

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestManager
import ru.calvovel.android.abtesthub.getByIdOrNull
import ru.calvovel.android.solnovio.ui.SolnoVioCallbacks
import ru.calvovel.android.design.compose.components.LitresSearchFieldState
import ru.calvovel.android.reader.readernew.ui.components.render.ReaderPagesState
import ru.calvovel.android.shared.homepage.ui.holders.collection.EditorialCollectionViewHolder
import ru.calvovel.android.tiles.delegate.GlobalListenersHolderImpl
import ru.calvovel.android.tiles.delegate.BookShelvesManagerDelegateListener
import ru.calvovel.android.ui.fragments.editorschoice.EditorsChoiceBookListFragment

/**
 * Runs one of several no-argument lambda bodies, chosen by [a], on the captured [b].
 */
class CapturedNoArgFunction0(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val target = b
        return when (a) {
            // A null state yields null; otherwise the held value must be a List or the cast
            // throws.
            0 -> (target as MutableState<*>?)?.value as List<*>?
            1 -> {
                val manager = target as AbTestManager
                // Stored ids that no longer match an available test are dropped, keeping the
                // stored order of the rest.
                val actualTests = manager.storage.getObjectArray(String::class.java, "actual_ab_tests")
                if (actualTests != null) {
                    val availableTests = manager.availableTests
                    val result = ArrayList<ABTest.Id>()
                    for (id in actualTests) {
                        val test = availableTests.getByIdOrNull(id)
                        if (test != null) {
                            result.add(test)
                        }
                    }
                    result
                } else {
                    // With nothing stored the result is an empty list, not null.
                    emptyList<ABTest.Id>()
                }
            }
            2 -> {
                (target as SolnoVioCallbacks).pageCallbacks.onSortingBottomSheetVisibilityChange.invoke(false)
                Unit
            }
            3 -> {
                val state = target as LitresSearchFieldState
                // Wraps a snapshot of the current text; later changes to state.text do not update
                // this value.
                mutableStateOf(TextFieldValue(state.text))
            }
            4 -> (target as ReaderPagesState).listState.isScrollInProgress
            5 -> {
                val holder: RecyclerView.ViewHolder = target as EditorialCollectionViewHolder
                // The layout manager scrolls horizontally and is not reversed, using the holder's
                // view context.
                LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
            }
            6 -> BookShelvesManagerDelegateListener(target as GlobalListenersHolderImpl)
            else -> {
                val fragment: Fragment = target as EditorsChoiceBookListFragment
                val lifecycle: Lifecycle = fragment.lifecycle
                // The returned scope is tied to the fragment's own lifecycle, not to its view
                // lifecycle.
                lifecycle.coroutineScope
            }
        }
    }
}
