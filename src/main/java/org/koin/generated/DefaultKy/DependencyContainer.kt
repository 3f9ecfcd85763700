package org.koin.generated.DefaultKy

import kotlin.reflect.KClass

object DependencyContainer {

    val registry = ServiceRegistry()

    /**
     * Delegates straight to the registry without the create-and-register path the provider uses.
     */
    fun resolve(clazz: KClass<*>): Any {
        Logger.d("DI CONTAINER", "Запрошена зависимость без добавления с ошибкой - $clazz")
        return registry.resolve(clazz)
    }

    fun initialize() {
        StartupTasks.start()
    }
}
