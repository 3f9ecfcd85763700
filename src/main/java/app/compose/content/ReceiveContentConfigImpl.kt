/*
 * Wraps a ReceiveContentListener as a ReceiveContentConfiguration whose equality, hash code and
 * string form depend only on that listener, so two wrappers holding equal listeners are treated as
 * the same configuration.
 */
package app.compose.content

import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration

internal class ReceiveContentConfigurationImpl(
    override val receiveContentListener: ReceiveContentListener
) : ReceiveContentConfiguration() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiveContentConfigurationImpl) return false
        // Listener equality alone decides the result, which keeps equals consistent with hashCode
        // below.
        if (receiveContentListener != other.receiveContentListener) return false
        return true
    }

    override fun hashCode(): Int {
        return receiveContentListener.hashCode()
    }

    override fun toString(): String {
        return "ReceiveContentConfigurationImpl(" +
            "receiveContentListener=$receiveContentListener" +
            ")"
    }
}
