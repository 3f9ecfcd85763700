/*
 * Groups a GeneralRamStorage with a CoroutineScopes instance in one holder and has no logic.
 */
package org.koin.generated.DefaultKy

class ScopedStorage(
  val generalRamStorage: GeneralRamStorage,
  val coroutineScopes: CoroutineScopes
)
