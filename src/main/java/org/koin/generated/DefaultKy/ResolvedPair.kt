/*
 * Pairs a GeneralRamStorage with CoroutineScopes in a single holder.
 */
package org.koin.generated.DefaultKy

class ResolvedPair(
    val generalRamStorage: GeneralRamStorage,
    val coroutineScopes: CoroutineScopes
)
