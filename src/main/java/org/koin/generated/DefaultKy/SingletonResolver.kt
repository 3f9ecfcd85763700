/*
 * Resolves an AuthActionsCoordinator in the same way as DependencyTupleFactory. It logs the
 * request and tries the registry's cached instance or factory, then falls back to a ResultChain
 * lookup if that throws.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

internal class SingletonResolver : () -> AuthActionsCoordinator {

  override fun invoke(): AuthActionsCoordinator {
    // The scope is fetched on every call, so each invoke resolves against whatever scope is
    // current then.
    val container = ScopeProvider.currentScope()

    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthActionsCoordinator::class, "DI CONTAINER", null, 12)

    return runCatching {
      container.registry.lookup<AuthActionsCoordinator> { DependencyRegistry.missingServiceMessage(AuthActionsCoordinator::class.simpleName) }
    }.recoverCatching {
      val chain = ResultChain.chain(container, container)
      chain.lookup<AuthActionsCoordinator> { missingDependencyMessage(AuthActionsCoordinator::class.java) }
    }.getOrThrow()
  }
}
