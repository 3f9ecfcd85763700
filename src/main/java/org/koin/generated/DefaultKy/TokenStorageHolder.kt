/*
 * Keeps a CacheRepository as a property; storageRam is only a constructor parameter and is not
 * stored.
 */
package org.koin.generated.DefaultKy

class TokenStorageHolder(
    val storageAppToken: CacheRepository,
    storageRam: RamStorage
)
