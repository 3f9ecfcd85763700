package ru.calvovel.android.belverex.services

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.Belverex

/**
 * Suspend lambda that hands an already fetched belverex, possibly null, to a plain callback.
 */
class BelverexServiceImplGetBelverexJavaClosure1x1(
    private val callback: (Belverex?) -> Unit,
    private val belverex: Belverex?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.invoke(belverex)
    }
}
