/*
 * Runs one of several unrelated one-argument actions, chosen by the integer a, using the captured
 * value b and the call's input. Each branch casts b and the input to the types it needs. The
 * creator must pair a with a matching b, and callers must pass a matching input, or a
 * ClassCastException follows. Branch 0 returns a new composable lambda, and branch 4 returns the
 * service call's result. Every other branch performs a side effect and returns Unit.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import io.reactivex.rxjava3.disposables.Disposable
import ru.calvovel.android.checkout.parts.completion.navigator.checkoutCompletionNavGraph
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.components.DraggableContainerCallbacks
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.QuoteUiModel
import ru.calvovel.android.shared.homepage.ui.view.HomepageBlockViewGroup
import androidx.navigation3.runtime.EntryProviderScope
import com.vk.id.internal.api.VKIDApiService
import com.vk.id.network.http.HttpResponse
import android.view.View

class CapturedValueFunction1(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // Any value of a outside 0 to 6 falls to the else branch.
        when (a) {
            0 -> {
                val content = b as Function3<*, *, *, *>
                val state = input as FlowLayoutOverflowState
                // Each call builds a fresh composable lambda that captures this overflow state and
                // content.
                return composableLambdaInstance(2006590568, true, s0_2(0, state, content))
            }
            1 -> {
                val list = b as ArrayList<*>
                val scope = input as Placeable.PlacementScope
                // Places every Placeable at (0, 0), so all of them stack at the same origin; an
                // empty list places nothing.
                var index = 0
                val size = list.size
                while (index < size) {
                    with(scope) { (list[index] as Placeable).place(0, 0) }
                    index++
                }
                return Unit
            }
            2 -> {
                val group = b as HomepageBlockViewGroup
                val view = input as View
                // 8 is View.GONE, so the view is added hidden and takes no layout space.
                view.visibility = 8
                group.addView(view)
                return Unit
            }
            3 -> {
                val disposable = b as Disposable
                // The input is ignored; the call only disposes the captured subscription.
                disposable.dispose()
                return Unit
            }
            4 -> {
                return VKIDApiService.c(b as VKIDApiService, input as HttpResponse)
            }
            5 -> {
                val navigator = b as ComposeFeatureNavigator
                val scope = input as EntryProviderScope<androidx.navigation3.runtime.NavKey>
                scope.checkoutCompletionNavGraph(navigator)
                return Unit
            }
            6 -> {
                val callbacks = b as DraggableContainerCallbacks
                // The input is ignored, and true is reported as the new drag state.
                callbacks.onDragStateChanged.invoke(true)
                return Unit
            }
            else -> {
                val function1 = b as (Any?) -> Any?
                val quoteUiModel = input as QuoteUiModel
                // The captured handler receives an edit-note event carrying the quote's payload.
                function1.invoke(ReaderListsEvent.EditNote(quoteUiModel.payload))
                return Unit
            }
        }
    }
}
