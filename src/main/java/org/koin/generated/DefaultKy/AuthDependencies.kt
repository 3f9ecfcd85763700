/*
 * Bundles two storage objects, coroutine scopes and an analytics reporter into one immutable
 * value.
 */
package org.koin.generated.DefaultKy

class AuthDependencies(
	val authSharedPreferencesStorage: PrimaryDependency,
	val authRamStorage: AuthStorage,
	val coroutineScopes: CoroutineScopes,
	val authAnalytic: AuthAnalyticsReporter
)
