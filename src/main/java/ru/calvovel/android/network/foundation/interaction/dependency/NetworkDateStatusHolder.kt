/*
 * Shares one Boolean flag, true until setStatus changes it; StateFlow observers get the latest
 * value first and no repeats.
 */
package ru.calvovel.android.network.foundation.interaction.dependency

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkDateStatusHolder {

    private val statusFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)

    fun observe(): Flow<Boolean> = statusFlow

    fun setStatus(isCorrect: Boolean) {
        statusFlow.value = isCorrect
    }
}
