package org.koin.generated.DefaultKy

import kotlin.reflect.KClass

/**
 * A container's store: the instances made so far (the first of a matching type wins) and the
 * factories registered per type. Callers reach both under several names.
 */
class ServiceRegistry {
    val instances: MutableList<Any> = java.util.concurrent.CopyOnWriteArrayList()
    @get:JvmName("factoryMap")
    val factories = LinkedHashMap<KClass<*>, () -> Any?>()

    /** The instance store, under the name the resolvers use. */
    @get:JvmName("registeredKeyList")
    val registeredKeys: MutableList<Any> get() = instances

    fun getRegisteredKeys(): MutableList<Any> = instances

    fun getFactories(): LinkedHashMap<KClass<*>, () -> Any?> = factories

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> resolve(key: KClass<T>): T =
        factories[key]?.invoke() as? T ?: throw SidMessageException(missingServiceMessage(key.simpleName))

    companion object {
        @JvmStatic
        fun missingServiceMessage(key: String?) =
            "В начале нужно зарегистрировать такой сервис - $key, перед тем как его вызвать"

        fun notFoundMessage(key: String?) = missingServiceMessage(key)

        fun missingDependencyMessage(key: String?) = missingServiceMessage(key)

        fun noDefinitionMessage(key: String?) = missingServiceMessage(key)

        fun instancesOf(registry: ServiceRegistry) = registry.instances

        fun instances(registry: ServiceRegistry) = registry.instances

        fun getInstances(registry: ServiceRegistry) = registry.instances

        fun getRegisteredKeys(registry: ServiceRegistry) = registry.instances

        fun factoriesOf(registry: ServiceRegistry) = registry.factories

        fun factories(registry: ServiceRegistry) = registry.factories

        @JvmStatic
        fun getFactories(registry: ServiceRegistry) = registry.factories
    }

}
