package org.koin.generated.DefaultKy

import kotlin.reflect.KClass

class ServiceRegistry {
    private val registeredKeys = mutableSetOf<KClass<*>>()
    private val factories = mutableMapOf<KClass<*>, () -> Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> resolve(key: KClass<T>): T =
        factories[key]?.invoke() as? T ?: throw SidMessageException(missingServiceMessage(key.simpleName))

    companion object {
        fun missingServiceMessage(key: String?) =
            "В начале нужно зарегистрировать такой сервис - $key, перед тем как его вызвать"
    }

}
