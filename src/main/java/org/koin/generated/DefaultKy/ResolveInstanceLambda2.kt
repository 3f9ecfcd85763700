/*
 * Provides a Dependency15 that wraps an AnalyticsEventReporter. The request is logged first, then
 * the reporter is looked up in the container's registry. If that lookup fails, it is tried once
 * more on a registry from RegistryProvider. Each lookup reuses an instance already in
 * registeredKeys, or else builds one from the registered factory and stores it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class ResolveInstanceLambda2(
   private val `$definition`: DependencyContainer,
) : Function0<Dependency15> {
  public override fun invoke(): Dependency15 {
    MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ",
        AnalyticsEventReporter::class, "DI CONTAINER", null, 12)
    var `it`: Result<AnalyticsEventReporter>
    try {
      `it` = Result.success(resolveReporter(`$definition`.registry) {
        ServiceRegistry.missingServiceMessage(AnalyticsEventReporter::class.simpleName)
      })
    } catch (e: Throwable) {
      `it` = Result.failure(e)
    }
    // On failure the lookup is repeated against a registry obtained from the container again
    if (`it`.exceptionOrNull() != null) {
      // A failure here is not caught, so the exception goes straight to the caller. The first
      // failure is dropped.
      `it` = Result.success(resolveReporter(RegistryProvider.provide(`$definition`, `$definition`)) {
        ClassNameHelper.simpleNameOf(AnalyticsEventReporter::class.java)
      })
    }
    return Dependency15(`it`.getOrThrow())
  }

  /**
   * Each lookup uses the supplied message in every exception it throws.
   */
  private fun resolveReporter(registry: ServiceRegistry, missingMessage: () -> String): AnalyticsEventReporter {
    // An instance stored by an earlier call is returned again, so the factory is not run a second
    // time for the same registry.
    var instance = registry.registeredKeys.find { it is AnalyticsEventReporter }
    if (instance == null) {
      // There is no factory for the class, or the factory returns null, so the lookup throws.
      instance = (registry.factories[AnalyticsEventReporter::class] as Function0<*>?)?.invoke()
          ?: throw MissingDependencyException(missingMessage())
      // The new instance is added before the type check, so it stays registered even when that
      // check fails.
      registry.registeredKeys.add(instance)
    }
    // A stored object that is not an AnalyticsEventReporter also makes the lookup throw.
    return instance as? AnalyticsEventReporter ?: throw MissingDependencyException(missingMessage())
  }
}
