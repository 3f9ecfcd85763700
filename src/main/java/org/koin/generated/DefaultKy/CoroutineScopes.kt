package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

/** The SDK's coroutine scopes: one for IO work, one for the main thread. */
interface CoroutineScopes {
    val ioScope: CoroutineScope
    val mainScope: CoroutineScope
}
