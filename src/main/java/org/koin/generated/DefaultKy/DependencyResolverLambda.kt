/*
 * Builds StorageCredentials on demand by resolving a StateCallbacks and then a Prefs from the
 * container, logging each request first. Each type is first looked up in container.registry. If
 * that attempt throws, it is retried against the registry returned by container.chain(container).
 * The shared resolve helper reuses an instance already held in registeredKeys, or else creates one
 * with the factory registered for that type and records it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

public class DependencyResolverLambda(
    public val container: DependencyContainer,
) : () -> StorageCredentials {
    public override fun invoke(): StorageCredentials {
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", StateCallbacks::class, "DI CONTAINER", null, 12)
          val credentials = run {
            // Falls back to the chained registry when the primary lookup fails
            val statePrefsCallbacks = runCatching {
              resolve<StateCallbacks>(this.container.registry) {
                  ServiceRegistry.missingServiceMessage(StateCallbacks::class.simpleName)
              }
            }.getOrElse {
              // Any failure of the first attempt leads here, whether the factory is missing,
              // returns null or itself throws. A failure in this second attempt is not caught and
              // propagates out of invoke.
              this.resolve<StateCallbacks>(
                this.container.chain(this.container)
              ) {
                ClassNameHelper.simpleNameOf(StateCallbacks::class.java)
              }
            }
            MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Prefs::class, "DI CONTAINER", null, 12)
            val prefs = runCatching {
              resolve<Prefs>(this.container.registry) {
                  ServiceRegistry.missingServiceMessage(Prefs::class.simpleName)
              }
            }.getOrElse {
              this.resolve<Prefs>(
                this.container.chain(this.container)
              ) {
                ClassNameHelper.simpleNameOf(Prefs::class.java)
              }
            }
            StorageCredentials(
              statePrefsCallbacks,
              prefs
            )
        }


        return credentials
    }

    // Returns an already registered instance of T, or creates one with its factory and registers it
    private inline fun <reified T: Any> resolve(registry: ServiceRegistry, message: () -> kotlin.String): T {
        // Reuse scans every recorded object with an is-T check, so the first instance assignable
        // to T is returned even if it was created for a different type.
        registry.registeredKeys.filterIsInstance<T>().firstOrNull()?.let { return it }
        val factory = registry.factories[T::class] ?: throw MessageException(message()) // если не зарегистрирован - ошибка!
        val created = factory.invoke() ?: throw MessageException(message())
        // The new object is recorded before the cast below, so a factory result of the wrong type
        // stays in registeredKeys even though this call then throws.
        registry.registeredKeys += created
        return created as? T ?: throw MessageException(message())
    }
}
