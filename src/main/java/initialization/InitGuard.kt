package initialization

import di.KoinHolder

/**
 * The SDK counts as initialized once its Koin application is in place.
 */
object InitGuard {
    fun isNotInitialized(): Boolean = KoinHolder.koinApplication == null

    fun isBlocked(): Boolean = isNotInitialized()

    fun isInitializing(): Boolean = isNotInitialized()
}
