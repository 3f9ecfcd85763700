/*
 * Holds an initialization flag in a StateFlow that starts as false; status reads its current
 * value, and setInitStatus pushes a new value to collectors.
 */
package ru.calvovel.android.commons.process

import kotlinx.coroutines.flow.MutableStateFlow

class IsLitresAppFullyInitializedInMainProcess {
    val statusFlow = MutableStateFlow(false)
    val status get() = statusFlow.value

    fun setInitStatus(value: Boolean) {
        statusFlow.value = value
    }
}
