package di

import org.koin.core.Koin
import org.koin.core.KoinApplication

/**
 * Holds the sign-in SDK's own Koin application, kept apart from the app's global Koin.
 */
object KoinHolder {
    @Volatile
    var koinApplication: KoinApplication? = null

    fun koinOrNull(): Koin? = koinApplication?.koin

    fun getKoinOrNull(): Koin? = koinOrNull()

    fun getKoin(): Koin? = koinOrNull()
}
