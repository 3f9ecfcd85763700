/*
 * A reusable suspend block that takes a coroutine scope and does nothing.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

object EmptyCoroutineBlock : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Nothing to run.
    }
}
