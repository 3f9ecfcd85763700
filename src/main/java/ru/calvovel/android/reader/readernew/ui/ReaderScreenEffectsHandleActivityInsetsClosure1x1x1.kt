/*
 * Runs as a suspending block in a coroutine scope. It merges four reader streams into one value
 * for window insets handling and passes each new value to an InsetsCollector bound to the
 * activity.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.contract.ReaderState

internal class ReaderScreenEffectsHandleActivityInsetsClosure1x1x1(
    private val bridge: ReaderBridge,
    private val deps: ReaderScreenDeps,
    private val activity: AppCompatActivity,
) : suspend (CoroutineScope) -> Unit {
    // Feeds book style, interface visibility and panel visibility into the activity's insets handling.
    override suspend fun invoke(scope: CoroutineScope) {
        // combine emits only after all four flows have produced a value, and the last argument
        // builds the result. Null results are dropped, and a value equal to the previous one is
        // not applied again.
        combine(
            bridge.bookStyle,
            bridge.state
                .map { st: ReaderState -> st.interfaceVisible }.distinctUntilChanged(),
            deps.hosts.fullSettings.isVisibleFlow,
            deps.hosts.lists.isVisibleFlow,
            ReaderScreenEffectsHandleActivityInsetsClosure1x1x1x2(),
        )
            .filterNotNull()
            .distinctUntilChanged()
            .collect(InsetsCollector(activity))
    }
}
