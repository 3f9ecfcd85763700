package org.koin.generated.DefaultKy

/**
 * Holder grouping the auth storages and analytics passed together.
 */
internal class AuthDependencies2(
    val authSharedPreferencesStorage: AuthPreferencesStorage,
    val authRamStorage: AuthStorage,
    val authAnalytic: AuthAnalytic
)
