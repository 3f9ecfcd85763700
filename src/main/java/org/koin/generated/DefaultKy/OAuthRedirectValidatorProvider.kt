/*
 * Logs the request, resolves a MarkerG and wraps it in a new OAuthRedirectValidator. Resolution
 * first reuses an instance already registered. Failing that, it runs the registered factory and
 * registers the result. Any exception in this first pass triggers the same lookup on the registry
 * returned by fallbackRegistry. A failure there propagates to the caller.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.text.selection.MergedLogHelpers

class OAuthRedirectValidatorProvider(
    private val container: DependencyContainer
) : Function0<OAuthRedirectValidator> {
    override fun invoke(): OAuthRedirectValidator {MergedLogHelpers.e("Запрошена зависимость с добавлением в контейнер - ", MarkerG::class, "DI CONTAINER", null, 12)
return OAuthRedirectValidator(
    (runCatching {
val target = MarkerG::class;
val registry = container.registry
// 1. Поиск уже созданного экземпляра
var instance = registry.registeredKeys.firstOrNull { it is MarkerG };
// 2. Поиск фабрики и попытка создания
if (instance == null) {
    // A missing factory yields null here, which leads to the exception below.
    val factory = registry.factories[target] as Function0<*>?;
    instance = factory?.invoke()
        ?: throw SidMessageException(DependencyRegistry.missingServiceMessage(target.simpleName));
    // Registering the new instance lets later calls find it in step 1, so the factory runs once
    // per registry.
    registry.registeredKeys.add(instance);
};
// 3. Выброс исключения, если экземпляр не того типа
instance as? MarkerG ?: throw SidMessageException(DependencyRegistry.missingServiceMessage(target.simpleName))}).getOrElse {
// runCatching also catches the SidMessageException thrown above, so a missing service in the first
// registry still reaches this path.
val registry = fallbackRegistry(container, container)
// 1. Поиск экземпляра
var instance = registry.registeredKeys.firstOrNull { it is MarkerG };
// 2. Поиск фабрики и попытка создания
if (instance == null) {
    val factory = registry.factories[MarkerG::class] as Function0<*>?;
    instance = factory?.invoke()
        ?: throw SidMessageException(missingDependencyMessage(MarkerG::class.java));
    registry.registeredKeys.add(instance);
};
// 3. Выброс исключения
instance as? MarkerG ?: throw SidMessageException(missingDependencyMessage(MarkerG::class.java))
        }
    )
}
}
