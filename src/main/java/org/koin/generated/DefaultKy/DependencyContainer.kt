/*
 * Singleton front for one shared ServiceRegistry. initialize registers providers through
 * ContainerRegistrations, and resolve logs each request before delegating the lookup to the
 * registry. The static helpers give Java-style callers that same registry or its instances list.
 */
package org.koin.generated.DefaultKy

import kotlin.reflect.KClass

object DependencyContainer {

    /**
     * The JvmName keeps the property getter from clashing on the JVM with the explicit
     * getRegistry() function below.
     */
    @get:JvmName("registryField")
    val registry = ServiceRegistry()

    /**
     * The log line is written before the lookup, so it appears even when the registry throws.
     */
    fun resolve(clazz: KClass<*>): Any {
        Logger.d("DI CONTAINER", "Запрошена зависимость без добавления с ошибкой - $clazz")
        return registry.resolve(clazz)
    }

    /** Registers every provider of the SDK in the registry. */
    @JvmStatic
    fun initialize() {
        ContainerRegistrations.registerDependencies()
    }

    fun getRegistry(): ServiceRegistry = registry

    @JvmStatic
    fun missingDependencyMessage(key: String?) = ServiceRegistry.missingServiceMessage(key)

    /**
     * These overloads take the container only to read its registry, so every one returns the same
     * shared instance.
     */
    @JvmStatic
    fun getRegistry(container: DependencyContainer): ServiceRegistry = container.registry

    @JvmStatic
    fun registryOf(container: DependencyContainer): ServiceRegistry = container.registry

    @JvmStatic
    fun localStore(container: DependencyContainer): ServiceRegistry = container.registry

    @JvmStatic
    fun instances(container: DependencyContainer): MutableList<Any> = container.registry.instances

    /** Logs [message] under [tag], then gives the factory map that the caller registers into. */
    @JvmStatic
    fun buildLog(tag: String, message: String, throwable: Throwable?, level: Int, container: DependencyContainer) =
        ErrorLogHelper.buildLogMap(tag, message, throwable, level, container)
}
