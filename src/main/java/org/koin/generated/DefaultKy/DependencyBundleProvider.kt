/*
 * Builds a ConfigCheckUseCase on demand by resolving six dependencies from a DependencyContainer
 * and passing them to its constructor in a fixed order. Each lookup first logs the requested type.
 * It then searches the container's own registry: an instance already held that passes an `is`
 * check, else a factory keyed by KClass whose result is appended to registeredKeys for reuse, else
 * SidMessageException. The lookups run one after another, so if a type fails in both registries
 * the exception leaves invoke and no later type is resolved.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import androidx.compose.foundation.text.selection.MergedLogHelpers

/**
 * Because it implements () -> ConfigCheckUseCase, an instance can be stored and called like any
 * provider lambda. Every call repeats all six lookups and builds a fresh result, but dependencies
 * already cached in registeredKeys are reused rather than created again.
 */
class DependencyBundleProvider(private val container: DependencyContainer) :
    () -> ConfigCheckUseCase {
    // Each dependency is looked up in the container's registry first; on any failure the
    // fallback registry is searched instead.
    override fun invoke(): ConfigCheckUseCase {
        // The log call comes before the lookup, so the message is written even when resolution
        // then fails.
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", CoroutineScopes::class, "DI CONTAINER", null, 12)
        // runCatching catches any Throwable, not just the SidMessageException thrown for a missing
        // entry. A factory that throws, or a registry access that fails, also sends the lookup to
        // the fallback, and that first exception is dropped.
        val coroutineScopes: CoroutineScopes = runCatching {
            // Held instances are checked before factories, and firstOrNull returns the earliest
            // match. If registeredKeys holds two objects that both pass `is CoroutineScopes`, the
            // one added first wins. A factory result is appended before the `as?` check, so it
            // stays cached even if that check later fails.
            val registry: ServiceRegistry = container.registry
            (registry.registeredKeys.firstOrNull { it is CoroutineScopes }
                ?: registry.factories[CoroutineScopes::class]?.invoke()?.also { registry.registeredKeys.add(it) }
                ?: throw SidMessageException(
                    ServiceRegistry.missingServiceMessage(
                        CoroutineScopes::class.simpleName
                    )
                )) as? CoroutineScopes ?: throw SidMessageException(
                ServiceRegistry.missingServiceMessage(
                    CoroutineScopes::class.simpleName
                )
            )
        }.getOrElse {
            // The fallback repeats the same search against the registry returned by
            // RegistryFallback.resolveRegistry(container, container). Its error text is built by
            // ClassNameHelper.simpleNameOf from the Java class instead of missingServiceMessage,
            // so the message differs depending on which registry failed.
            val registry: ServiceRegistry = RegistryFallback.resolveRegistry(container, container)
            (registry.registeredKeys.firstOrNull { it is CoroutineScopes }
                ?: registry.factories[CoroutineScopes::class]?.invoke()?.also { registry.registeredKeys.add(it) }
                ?: throw SidMessageException(ClassNameHelper.simpleNameOf(CoroutineScopes::class.java))) as? CoroutineScopes
                ?: throw SidMessageException(ClassNameHelper.simpleNameOf(CoroutineScopes::class.java))
        }
        // GeneralRamStorage is resolved after CoroutineScopes, so any factory side effects of the
        // first lookup have already happened by this point.
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", GeneralRamStorage::class, "DI CONTAINER", null, 12)
        // The same pattern applies: a primary registry lookup wrapped in runCatching, with
        // getOrElse falling back to the other registry.
        val generalRamStorage: GeneralRamStorage = runCatching {
            val registry: ServiceRegistry = container.registry
            (registry.registeredKeys.firstOrNull { it is GeneralRamStorage }
                ?: registry.factories[GeneralRamStorage::class]?.invoke()?.also { registry.registeredKeys.add(it) }
                ?: throw SidMessageException(
                    ServiceRegistry.missingServiceMessage(
                        GeneralRamStorage::class.simpleName
                    )
                )) as? GeneralRamStorage ?: throw SidMessageException(
                ServiceRegistry.missingServiceMessage(
                    GeneralRamStorage::class.simpleName
                )
            )
        }.getOrElse {
            val registry: ServiceRegistry = RegistryFallback.resolveRegistry(container, container)
            (registry.registeredKeys.firstOrNull { it is GeneralRamStorage }
                ?: registry.factories[GeneralRamStorage::class]?.invoke()?.also { registry.registeredKeys.add(it) }
                ?: throw SidMessageException(ClassNameHelper.simpleNameOf(GeneralRamStorage::class.java))) as? GeneralRamStorage
                ?: throw SidMessageException(ClassNameHelper.simpleNameOf(GeneralRamStorage::class.java))
        }
        // ConfigRamStorage is looked up by its own KClass. A registered object that only extends
        // or implements it is still found through the `is` check, but not through the factory map.
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", ConfigRamStorage::class, "DI CONTAINER", null, 12)
        val configRamStorage: ConfigRamStorage = runCatching {
            val registry: ServiceRegistry = container.registry
            (registry.registeredKeys.firstOrNull { it is ConfigRamStorage }
                ?: registry.factories[ConfigRamStorage::class]?.invoke()?.also { registry.registeredKeys.add(it) }
                ?: throw SidMessageException(
                    ServiceRegistry.missingServiceMessage(
                        ConfigRamStorage::class.simpleName
                    )
                )) as? ConfigRamStorage ?: throw SidMessageException(
                ServiceRegistry.missingServiceMessage(
                    ConfigRamStorage::class.simpleName
                )
            )
        }.getOrElse {
            val registry: ServiceRegistry = RegistryFallback.resolveRegistry(container, container)
            (registry.registeredKeys.firstOrNull { it is ConfigRamStorage }
                ?: registry.factories[ConfigRamStorage::class]?.invoke()?.also { registry.registeredKeys.add(it) }
                ?: throw SidMessageException(ClassNameHelper.simpleNameOf(ConfigRamStorage::class.java))) as? ConfigRamStorage
                ?: throw SidMessageException(ClassNameHelper.simpleNameOf(ConfigRamStorage::class.java))
        }
        // If AuthService2 fails in both registries, the three dependencies already resolved stay
        // cached in their registries, and AnalyticsStorageHolder and Context are never requested.
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AuthService2::class, "DI CONTAINER", null, 12)
        val authService2: AuthService2 = runCatching {
            val registry: ServiceRegistry = container.registry
            (registry.registeredKeys.firstOrNull { it is AuthService2 }
                ?: registry.factories[AuthService2::class]?.invoke()?.also { registry.registeredKeys.add(it) }
                ?: throw SidMessageException(
                    ServiceRegistry.missingServiceMessage(
                        AuthService2::class.simpleName
                    )
                )) as? AuthService2 ?: throw SidMessageException(
                ServiceRegistry.missingServiceMessage(
                    AuthService2::class.simpleName
                )
            )
        }.getOrElse {
            val registry: ServiceRegistry = RegistryFallback.resolveRegistry(container, container)
            (registry.registeredKeys.firstOrNull { it is AuthService2 }
                ?: registry.factories[AuthService2::class]?.invoke()?.also { registry.registeredKeys.add(it) }
                ?: throw SidMessageException(ClassNameHelper.simpleNameOf(AuthService2::class.java))) as? AuthService2
                ?: throw SidMessageException(ClassNameHelper.simpleNameOf(AuthService2::class.java))
        }
        // AnalyticsStorageHolder is the fifth of the six lookups and follows the same
        // primary-then-fallback order.
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", AnalyticsStorageHolder::class, "DI CONTAINER", null, 12)
        val analyticsStorageHolder: AnalyticsStorageHolder = runCatching {
            val registry: ServiceRegistry = container.registry
            (registry.registeredKeys.firstOrNull { it is AnalyticsStorageHolder }
                ?: registry.factories[AnalyticsStorageHolder::class]?.invoke()?.also { registry.registeredKeys.add(it) }
                ?: throw SidMessageException(
                    ServiceRegistry.missingServiceMessage(
                        AnalyticsStorageHolder::class.simpleName
                    )
                )) as? AnalyticsStorageHolder ?: throw SidMessageException(
                ServiceRegistry.missingServiceMessage(
                    AnalyticsStorageHolder::class.simpleName
                )
            )
        }.getOrElse {
            val registry: ServiceRegistry = RegistryFallback.resolveRegistry(container, container)
            (registry.registeredKeys.firstOrNull { it is AnalyticsStorageHolder }
                ?: registry.factories[AnalyticsStorageHolder::class]?.invoke()?.also { registry.registeredKeys.add(it) }
                ?: throw SidMessageException(ClassNameHelper.simpleNameOf(AnalyticsStorageHolder::class.java))) as? AnalyticsStorageHolder
                ?: throw SidMessageException(ClassNameHelper.simpleNameOf(AnalyticsStorageHolder::class.java))
        }
        // Context is the Android framework type, so `is Context` also accepts subclasses such as
        // an Application or Activity instance. Whichever of these was added to registeredKeys
        // first is the one returned.
        MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", Context::class, "DI CONTAINER", null, 12)
        val context: Context = runCatching {
            val registry: ServiceRegistry = container.registry
            (registry.registeredKeys.firstOrNull { it is Context }
                ?: registry.factories[Context::class]?.invoke()?.also { registry.registeredKeys.add(it) }
                ?: throw SidMessageException(
                    ServiceRegistry.missingServiceMessage(
                        Context::class.simpleName
                    )
                )) as? Context ?: throw SidMessageException(
                ServiceRegistry.missingServiceMessage(
                    Context::class.simpleName
                )
            )
        }.getOrElse {
            val registry: ServiceRegistry = RegistryFallback.resolveRegistry(container, container)
            (registry.registeredKeys.firstOrNull { it is Context }
                ?: registry.factories[Context::class]?.invoke()?.also { registry.registeredKeys.add(it) }
                ?: throw SidMessageException(ClassNameHelper.simpleNameOf(Context::class.java))) as? Context
                ?: throw SidMessageException(ClassNameHelper.simpleNameOf(Context::class.java))
        }
        // The arguments must keep the constructor's parameter order. All six values are non-null
        // here, because every failed lookup throws instead of yielding null.
        return ConfigCheckUseCase(
            coroutineScopes,
            generalRamStorage,
            configRamStorage,
            authService2,
            analyticsStorageHolder,
            context
        )
    }
}
