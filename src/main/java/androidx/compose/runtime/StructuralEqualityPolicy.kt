/*
 * Treats two values as equivalent exactly when equals reports them equal.
 */
package androidx.compose.runtime

object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {

    override fun equivalent(a: Any?, b: Any?) = a == b

    override fun toString() = "StructuralEqualityPolicy"
}
