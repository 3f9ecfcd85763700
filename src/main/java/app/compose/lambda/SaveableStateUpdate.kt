/*
 * Pushes the latest saver, value and inputs into a saveable state holder. It re-registers the
 * holder's entry only when the registry or the key has changed since the last call.
 */
package app.compose.lambda

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.a_2

class SaveableStateUpdate<Original, Saveable : Any>(
    val state: a_2<Original, Saveable>,
    val saver: Saver<Original, Saveable>,
    val registry: SaveableStateRegistry?,
    val key: String,
    val value: Original,
    val inputs: Array<Any?>,
) : Function0<Unit> {
    override operator fun invoke() {
        val holder = state
        var change = false
        // The registry is compared by reference and the key with equals. So an equal but distinct
        // registry object still counts as a change.
        if (holder.b !== registry) {
            holder.b = registry
            change = true
        }
        if (holder.c != key) {
            holder.c = key
            change = true
        }
        // These three fields are overwritten on every call, even when nothing changed, so the next
        // save always uses the current saver, value and inputs.
        holder.a = saver
        holder.d = value
        holder.e = inputs
        val entry = holder.f
        // A new registry or key needs the entry registered again.
        if (entry != null && change) {
            entry.unregister()
            holder.f = null
            holder.a()
        }
    }
}
