/*
 * Pairs a StateCallbacks with a CoroutineScopes; only this module can construct it.
 */
package org.koin.generated.DefaultKy

class AppTokenScopes internal constructor(
    val storageAppToken: StateCallbacks,
    val coroutineScopes: CoroutineScopes
)
