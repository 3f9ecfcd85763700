/*
 * Groups a RAM storage with its coroutine scopes in one holder.
 */
package org.koin.generated.DefaultKy

class StorageScopeHolder(
    val generalRamStorage: GeneralRamStorage,

    val coroutineScopes: CoroutineScopes
)
