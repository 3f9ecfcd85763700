/*
 * Deferred action that, when invoked, dispatches an ElkInitAction carrying the stored root to the
 * view model.
 */
package org.koin.generated.DefaultKy

internal class FeatureRegistration(
    private val registry: ELKViewModel,
    private val features: ElkRoot
) : () -> Unit {
    override fun invoke() {
        registry.dispatch(ElkInitAction(features))
    }
}
