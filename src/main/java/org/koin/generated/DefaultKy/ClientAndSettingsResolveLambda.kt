/*
 * Builds an AuthConfigHolder by resolving a Dependency and then a ConfigObserver from the
 * container.
 */
package org.koin.generated.DefaultKy

internal class ClientAndSettingsResolveLambda(
    private val container: DependencyContainer
) : () -> AuthConfigHolder {
  override fun invoke(): AuthConfigHolder {
    Log.e("DI CONTAINER", "Запрошена зависимость с добавлением в контейнер - ${Dependency::class}" )
      // Any throwable from the registry, cancellation included, switches to the ResultChain
      // lookup; if that also throws, the exception leaves invoke.
      val remoteRepository = runCatching {
        container.getRegistry().resolve(Dependency::class)
      }
      .getOrElse {
        ResultChain.chain(container, container).resolve(Dependency::class)
      }
    Log.e("DI CONTAINER", "Запрошена зависимость с добавлением в контейнер - ${ConfigObserver::class}" )
      val firebaseRepository = runCatching {
        container.getRegistry().resolve(ConfigObserver::class)
      }
      .getOrElse {
        ResultChain.chain(container, container).resolve(ConfigObserver::class)
      }
    return AuthConfigHolder(remoteRepository, firebaseRepository)
  }
}
