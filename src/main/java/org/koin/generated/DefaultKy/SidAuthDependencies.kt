/*
 * Bundles a cache repository, config observer and scopes; the repository is exposed as storage.
 */
package org.koin.generated.DefaultKy

class SidAuthDependencies(
    storageAppToken: CacheRepository,
    val configInteractor: ConfigObserver,
    val coroutineScopes: CoroutineScopes
) {
    val storage = storageAppToken
}
