/*
 * PredictiveBackHandlerInfo is navigation-event info that identifies a predictive back handler by
 * its owner and a composite key.
 */
package androidx.activity.compose

import androidx.navigationevent.NavigationEventInfo

public class PredictiveBackHandlerInfo(
    public val owner: Any,
    public val compositeKey: Long,
) : NavigationEventInfo() {
    override fun toString(): String =
        "PredictiveBackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"

    /**
     * Two instances are equal exactly when both owner and compositeKey are equal, whatever their
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PredictiveBackHandlerInfo) return false

        if (owner != other.owner) return false
        if (compositeKey != other.compositeKey) return false

        return true
    }

    /**
     * hashCode mixes the same two fields with the usual factor of 31, so equal instances always
     * have equal hashes.
     */
    override fun hashCode(): Int {
        var result = owner.hashCode()
        result = 31 * result + compositeKey.hashCode()
        return result
    }
}
