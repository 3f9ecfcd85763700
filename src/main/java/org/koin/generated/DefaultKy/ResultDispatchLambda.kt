package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine block that loads the result for [key] and hands it to [onResult].
 */
public fun ResultDispatchLambda(onResult: (Any?) -> Unit, key: String): suspend CoroutineScope.() -> Unit =
    {
        val result = loadResult(key
    )
        onResult(result)
    }
