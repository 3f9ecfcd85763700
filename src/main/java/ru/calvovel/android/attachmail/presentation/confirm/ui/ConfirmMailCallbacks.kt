/*
 * Holds the three click handlers that the confirm-mail screen calls, with hand-written copy,
 * destructuring, equality, hashing and toString in the shape a data class would generate. Two
 * holders are equal only when each pair of handlers compares equal with !=. For ordinary lambda
 * instances that means the same function object, so separately created lambdas make unequal
 * holders.
 */
package ru.calvovel.android.attachmail.presentation.confirm.ui

public class ConfirmMailCallbacks(
    onEditMailClick: () -> Unit,
    onContinueClick: () -> Unit,
    onSupportClick: () -> Unit,
) {
    public val onEditMailClick: () -> Unit = onEditMailClick
    public val onContinueClick: () -> Unit = onContinueClick
    public val onSupportClick: () -> Unit = onSupportClick
    /**
     * The componentN functions follow constructor order, so `val (edit, cont, support) =
     * callbacks` destructures edit, continue, then support.
     */
    public operator fun component1(): () -> Unit = onEditMailClick
    public operator fun component2(): () -> Unit = onContinueClick
    public operator fun component3(): () -> Unit = onSupportClick
    public fun copy(
        onEditMailClick: () -> Unit = this.onEditMailClick,
        onContinueClick: () -> Unit = this.onContinueClick,
        onSupportClick: () -> Unit = this.onSupportClick,
    ): ConfirmMailCallbacks = ConfirmMailCallbacks(
        onEditMailClick,
        onContinueClick,
        onSupportClick
    )
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmMailCallbacks) return false
        if (this.onEditMailClick != other.onEditMailClick) return false
        if (this.onContinueClick != other.onContinueClick) return false
        if (this.onSupportClick != other.onSupportClick) return false
        return true
    }

    /**
     * Combines the hashes of the same three fields that equals compares, in the same order, with
     * the usual 31 multiplier, so equal holders hash alike.
     */
    public override fun hashCode(): Int {
        var result = onEditMailClick.hashCode()
        result = 31 * result + onContinueClick.hashCode()
        result = 31 * result + onSupportClick.hashCode()
        return result
    }

    public override fun toString(): String =
        "ConfirmMailCallbacks(onEditMailClick=$onEditMailClick, onContinueClick=$onContinueClick, onSupportClick=$onSupportClick)"
}
