/*
 * Returns the DataProvider bound in the Koin root scope, as a no-argument function object.
 * InitGuard must report the library initialized before any Koin access, otherwise
 * IllegalStateException is thrown. checkNotNull also throws when Koin, the scope or the binding
 * yields null.
 */
package zaltafen.sdk.ui.utils.extensions

import initialization.InitGuard
import di.KoinHolder
import provider.DataProvider

object AsyncImageExtensionsImageLoaderWithCacheLambdaInlinedInjectDefaultClosure4x2 : () -> DataProvider {
    override fun invoke(): DataProvider {
        if (InitGuard.isNotInitialized()) {
            throw IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
        }
        return checkNotNull(
            KoinHolder.koinOrNull()
                ?.scopeRegistry?.rootScope
                ?.get<DataProvider?>(clazz = DataProvider::class, qualifier = null, parameters = null)
        ) { "Класс ${DataProvider::class.java} не инициализирован.}" }
    }
}
