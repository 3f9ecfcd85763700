/*
 * Contract for types that supply a RequestExecutor.RequestGroup on demand.
 */
package ru.calvovel.android.network.util

import ru.calvovel.android.network.executor.RequestExecutor

interface SidWrapper {
    fun getRequest(): RequestExecutor.RequestGroup
}
