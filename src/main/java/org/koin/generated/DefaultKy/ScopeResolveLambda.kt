/*
 * Produces a UiRamStorageConsumer around a UiRamStorage taken from the container's registry, or
 * from a ResultChain lookup when the registry throws; a second failure propagates out of invoke.
 */
package org.koin.generated.DefaultKy

internal class ScopeResolveLambda(
    private val container: DependencyContainer
) : () -> UiRamStorageConsumer {
  override fun invoke(): UiRamStorageConsumer {
    Log.e("DI CONTAINER", "Запрошена зависимость с добавлением в контейнер - ${UiRamStorage::class}" )
      val resolved = runCatching {
        container.getRegistry().resolve(UiRamStorage::class)
      }
      .getOrElse {
        ResultChain.chain(container, container).resolve(UiRamStorage::class)
      }
    return UiRamStorageConsumer(resolved)
  }
}
