/*
 * Builds an AuthSession by resolving its MarkerInterfaceB dependency, first from the container's
 * koin scope. If that throws, it retries against the combined scope. Resolution reuses a matching
 * stored instance, or creates one from the factory registered for the type and stores it.
 */
package org.koin.generated.DefaultKy

internal class ResolveDependencyLambda4(
    private val scope2: DiContainer,
) : () -> AuthSession {
    override fun invoke(): AuthSession {
        logVerbose("Запрошена зависимость с добавлением в контейнер - ${MarkerInterfaceB::class}", "DI CONTAINER")

        val koinMarker =
            try {
                resolveMarker<MarkerInterfaceB>(scope2.koin, {
                    Scope.describe(MarkerInterfaceB::class.simpleName)
                })
            } catch (e: Throwable) {
                // Any Throwable from the first lookup, including a missing factory, triggers this
                // second attempt. A failure here propagates to the caller.
                resolveMarker<MarkerInterfaceB>(scope2.combine(scope2), {
                    ClassNameUtils.getSimpleClassName(MarkerInterfaceB::class.java)
                })
            }

        return AuthSession(markerInterfaceB = koinMarker)
    }

    // Ищет готовый экземпляр в scope, иначе создаёт через фабрику и сохраняет его.
    private inline fun <reified T : Any> resolveMarker(
        scope: Scope,
        describe: () -> String,
    ): T {
        val instance =
            scope.instances.firstOrNull { it is T }
                ?: run {
                    @Suppress("UNCHECKED_CAST")
                    val created =
                        (scope.factories[T::class] as (() -> Any?)?)?.invoke()
                            ?: throw MessageException(describe())

                    // Storing the new instance means later resolutions in this scope return it
                    // without calling the factory again.
                    scope.instances.add(created)
                    created
                }
        return instance as? T ?: throw MessageException(describe())
    }
}
