/*
 * Resolves the Android Context from the Koin root scope, and the cache builders in this package
 * get their Context here. InitGuard must report initialization first. Otherwise, or when Koin or
 * the binding is missing, IllegalStateException is thrown.
 */
package zaltafen.sdk.ui.utils.extensions

import android.content.Context
import initialization.InitGuard
import di.KoinHolder

object AsyncImageExtensionsSpecialInlinedInjectDefaultClosure : () -> Context {
    override fun invoke(): Context {
        if (InitGuard.isNotInitialized()) {
            throw IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
        }
        return checkNotNull(
            KoinHolder.koinOrNull()
                ?.scopeRegistry?.rootScope
                ?.get<Context?>(clazz = Context::class, qualifier = null, parameters = null)
        ) { "Класс ${Context::class.java} не инициализирован.}" }
    }
}
