/*
 * Resolves ImageLoaderDependency from the Koin root scope as a no-argument function. The init
 * check runs before Koin is touched, so an uninitialized library fails at once with
 * IllegalStateException. A missing Koin instance, scope or binding fails through checkNotNull.
 */
package zaltafen.sdk.ui.utils.extensions

import initialization.InitGuard
import dependency.ImageLoaderDependency
import di.KoinHolder

object AsyncImageExtensionsSpecialInlinedInjectDefaultClosure2 : () -> ImageLoaderDependency {
    override fun invoke(): ImageLoaderDependency {
        if (InitGuard.isNotInitialized()) {
            throw IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
        }
        return checkNotNull(
            KoinHolder.koinOrNull()
                ?.scopeRegistry?.rootScope
                ?.get<ImageLoaderDependency?>(clazz = ImageLoaderDependency::class, qualifier = null, parameters = null)
        ) { "Класс ${ImageLoaderDependency::class.java} не инициализирован.}" }
    }
}
