/*
 * Resolves StateCallbacks from the container each time it is invoked, not at construction, and
 * wraps the result in a new StateCallbacksHolder.
 */
package org.koin.generated.DefaultKy

internal class ResolveDependencyAction(
    private val koinScope: DependencyContainer
) : () -> StateCallbacksHolder {
    override fun invoke(): StateCallbacksHolder {
        return StateCallbacksHolder(koinScope.lazy<StateCallbacks>(StateCallbacks::class).value)
    }
}
