/*
 * Dispatches one single-argument action chosen by the kind number fixed at construction. payload
 * is the captured object and p1 is the call's argument; both are cast to whatever the chosen
 * branch expects, so pairing a kind with the wrong objects fails with ClassCastException. Kinds 0
 * to 4 are matched exactly, and any other number, negative ones included, runs the quote-matching
 * branch. Each branch returns its result as Any?, or Unit when there is nothing to report.
 */
package androidx.compose.foundation.text.input.internal

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavDestination
import androidx.navigation.serialization.generateRouteWithArgs
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesListFragment

/**
 * Shared one-argument action; [kind] selects which of the six behaviours runs.
 */
class NavigationLambda(val payload: Any?, val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val node = payload as CoreTextFieldSemanticsModifierNode
                val results = p1 as MutableList<TextLayoutResult>
                var added = false
                // Only a present layout result is appended. The Boolean return says whether the
                // list grew, so when there is no layout yet the list is untouched and false comes
                // back.
                if (node.state.layoutResult != null) {
                    val layoutResult = node.state.layoutResult!!
                    results.add(layoutResult.value)
                    added = true
                }
                return added
            }
            1 -> {
                val placeables = payload as ArrayList<Placeable>
                val placementScope = p1 as Placeable.PlacementScope
                val size = placeables.size
                // Every placeable goes to the same origin (0, 0), so they overlap in list order
                // instead of being laid out side by side.
                for (i in 0 until size) {
                    with(placementScope) {
                        placeables[i].place(0, 0)
                    }
                }
                return Unit
            }
            2 -> {
                val destination = p1 as NavDestination
                // Maps each argument name of the destination to its NavType. generateRouteWithArgs
                // combines this map with payload, the route object, to build the route string.
                val typeMap = destination.arguments.mapValues { it.value.type }
                return generateRouteWithArgs(payload as Any, typeMap)
            }
            3 -> {
                val projection = p1 as KTypeProjection
                var text: String
                // A null variance marks a star projection, which is shown as "*" with no type.
                if (projection.variance == null) {
                    text = "*"
                } else {
                    val type = projection.type
                    val typeReference = type as? TypeReference
                    text = typeReference?.let {
                        // asString(Boolean) is private in the served TypeReference.
                        TypeReference::class.java.getDeclaredMethod("asString", java.lang.Boolean.TYPE)
                            .apply { isAccessible = true }.invoke(it, true) as String
                    } ?: projection.type.toString()
                    // The variance prefix is added after the type text is built: an OUT projection
                    // whose type text is T yields "out T", and an invariant one yields just "T".
                    text = when (projection.variance) {
                        KVariance.INVARIANT -> text
                        KVariance.IN -> "in $text"
                        KVariance.OUT -> "out $text"
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                return text
            }
            4 -> {
                // DispatcherScheduler.DispatcherWorker is private in kotlinx-coroutines-rx3; its own
                // schedule\$lambda\$1 builds the Runnable that sends the block to the worker's channel.
                val workerClass = Class.forName("kotlinx.coroutines.rx3.DispatcherScheduler\$DispatcherWorker")
                // cast throws ClassCastException if payload is not a DispatcherWorker. The lambda
                // method below is static, so it is invoked with a null receiver.
                val worker = workerClass.cast(payload)
                val function = p1 as (Any?) -> Any?
                return workerClass.getDeclaredMethod("schedule\$lambda\$1", workerClass, Function1::class.java)
                    .apply { isAccessible = true }.invoke(null, worker, function) as Runnable
            }
            else -> {
                val fragment = payload as ReaderQuotesListFragment
                val note = p1 as ReaderSelectionNote
                // Returns true when the quote id stored in the fragment's arguments equals the
                // note's id. The !! calls throw if the fragment has no arguments or the key is
                // absent.
                return fragment.arguments!!.getString("ARG_READER_TOC_LIST_SELECTED_QUOTE")!! == note.id
            }
        }
    }
}
