/*
 * Holds the given StateCallbacks and exposes it as appToken.
 */
package org.koin.generated.DefaultKy

class StorageCredentials(
    storageAppToken: StateCallbacks,
    storageRam: MarkerI,
) {
    val appToken = storageAppToken
}
