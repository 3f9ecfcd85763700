/*
 * Suspend function object that emits one new random Int into the owner's flow on each call; the
 * scope argument is unused.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random

class RandomEmitter(private val owner: LinkStorage) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.flow.emit(Random.nextInt())
    }
}
