/*
 * Resolves an Android Context from the dependency container and caches whatever a factory creates.
 * It first searches the current scope's instances, then that scope's factory map keyed by
 * Context::class. Any failure there, including a missing dependency, repeats the same lookup in
 * the scope returned by ResultChain.chain. Failures in that second lookup propagate to the caller.
 */
package org.koin.generated.DefaultKy

import android.content.Context

internal object ContextResolver5 : () -> Context {
  public override operator fun invoke(): Context {
    val container: DependencyContainer = ScopeProvider.getContainer()
    DependencyContainer.e("Запрошена зависимость с добавлением в контейнер - ${Context::class}", "DI CONTAINER")
    // runCatching captures every exception, thrown DependencyNotFoundException included, so that
    // the fallback branch runs. The first instance in list order that passes the type check wins.
    val result = runCatching {
      val scope = container.scope
      var instance: Any? = scope.instances.firstOrNull { it is Context }
      if (instance == null) {
        @Suppress("UNCHECKED_CAST")
        val factory = scope.factories[Context::class] as (() -> Any?)?
        instance = factory?.invoke()
          ?: throw DependencyNotFoundException(ContainerScope.notFoundMessage(Context::class.simpleName))
        // Storing the created instance lets later calls reuse it instead of invoking the factory
        // again.
        scope.instances.add(instance)
      }
      instance as? Context
        ?: throw DependencyNotFoundException(ContainerScope.notFoundMessage(Context::class.simpleName))
    }
    if (result.exceptionOrNull() != null) {
      // При неудаче ищем зависимость в области, полученной через ResultChain
      val fallbackScope = ResultChain.chain(container, container)
      var instance: Any? = fallbackScope.instances.firstOrNull { it is Context }
      if (instance == null) {
        @Suppress("UNCHECKED_CAST")
        val factory = fallbackScope.factories[Context::class] as (() -> Any?)?
        instance = factory?.invoke()
          ?: throw DependencyNotFoundException(ClassNameHelper.missingDependencyMessage(Context::class.java))
        fallbackScope.instances.add(instance)
      }
      return instance as? Context
        ?: throw DependencyNotFoundException(ClassNameHelper.missingDependencyMessage(Context::class.java))
    }
    return result.getOrThrow()
  }
}
