package org.koin.generated.DefaultKy

/**
 * Builds a CacheFileProvider by resolving OkConnectorHolder and BlockModel, creating and caching
 * each in the registry when not yet present.
 */
class ResolveDependencyLambda8(private val scope: DependencyContainer) :
    Function0<CacheFileProvider> {
    override fun invoke(): CacheFileProvider {
        val cls = OkConnectorHolder::class
        val valN = "Запрошена зависимость с добавлением в контейнер - "
        L.e(message = valN + cls, tag = "DI CONTAINER")
        // First lookup uses the scope's own registry; any miss or wrong type is captured as a
        // failed Result rather than thrown.
        val isRegistered =
            runCatching {
                val registry = scope.registry
                val check: Any =
                    registry
                        .getRegisteredKeys()
                        .firstOrNull { it is OkConnectorHolder }
                        ?: run {
                            // No existing instance: the registered factory creates one, and it is
                            // added to the keys so later lookups reuse it.
                            val key: Any =
                                registry.getFactories()[OkConnectorHolder::class]?.invoke()
                                    ?: throw DependencyResolutionException(
                                        DependencyRegistry.notFoundMessage(OkConnectorHolder::class.simpleName)
                                    )
                            registry.getRegisteredKeys().add(key)
                            key
                        }
                // The first matching key passes the is-check, so this cast fails only when the
                // factory produced an object of another type.
                check as? OkConnectorHolder
                    ?: throw DependencyResolutionException(
                        DependencyRegistry.notFoundMessage(OkConnectorHolder::class.simpleName)
                    )
            }
        // Retry the lookup through the fallback registry; failures here propagate
        val forceResolve =
            isRegistered.exceptionOrNull()?.let {
                // Runs only when the first lookup failed; exceptions thrown here are not caught
                // and escape invoke.
                val registry = fallbackRegistry(scope, scope)
                val check: Any =
                    registry
                        .getRegisteredKeys()
                        .firstOrNull { it is OkConnectorHolder }
                        ?: run {
                            val key: Any =
                                registry.getFactories()[OkConnectorHolder::class]?.invoke()
                                    ?: throw DependencyResolutionException(
                                        missingDependencyMessage(OkConnectorHolder::class.java)
                                    )
                            registry.getRegisteredKeys().add(key)
                            key
                        }
                Result.success(
                    check as? OkConnectorHolder
                        ?: throw DependencyResolutionException(
                            missingDependencyMessage(OkConnectorHolder::class.java)
                        )
                )
            }
        // Uses the fallback result when it ran, otherwise the first result, which must be a
        // success at this point.
        val holder = forceResolve ?: isRegistered
        val param0 = holder.getOrThrow()
        // The same two-stage lookup repeats for BlockModel; OkConnectorHolder is already resolved,
        // so a BlockModel failure leaves that instance registered.
        val cls1 = BlockModel::class
        val valN2 = "Запрошена зависимость с добавлением в контейнер - "
        L.e(message = valN2 + cls1, tag = "DI CONTAINER")
        val isRegistered1 =
            runCatching {
                val registry = scope.registry
                val check: Any =
                    registry
                        .getRegisteredKeys()
                        .firstOrNull { it is BlockModel }
                        ?: run {
                            val key: Any =
                                registry.getFactories()[BlockModel::class]?.invoke()
                                    ?: throw DependencyResolutionException(
                                        DependencyRegistry.notFoundMessage(BlockModel::class.simpleName)
                                    )
                            registry.getRegisteredKeys().add(key)
                            key
                        }
                check as? BlockModel
                    ?: throw DependencyResolutionException(
                        DependencyRegistry.notFoundMessage(BlockModel::class.simpleName)
                    )
            }
        val forceResolve1 =
            isRegistered1.exceptionOrNull()?.let {
                // Fallback for BlockModel, taken only after the scope registry lookup failed.
                val registry = fallbackRegistry(scope, scope)
                val check: Any =
                    registry
                        .getRegisteredKeys()
                        .firstOrNull { it is BlockModel }
                        ?: run {
                            val key: Any =
                                registry.getFactories()[BlockModel::class]?.invoke()
                                    ?: throw DependencyResolutionException(
                                        missingDependencyMessage(BlockModel::class.java)
                                    )
                            registry.getRegisteredKeys().add(key)
                            key
                        }
                Result.success(
                    check as? BlockModel
                        ?: throw DependencyResolutionException(
                            missingDependencyMessage(BlockModel::class.java)
                        )
                )
            }
        val holder1 = forceResolve1 ?: isRegistered1
        val param1 = holder1.getOrThrow()
        // Arguments are passed in resolution order: holder first, then BlockModel.
        return CacheFileProvider(param0, param1)
    }
}
