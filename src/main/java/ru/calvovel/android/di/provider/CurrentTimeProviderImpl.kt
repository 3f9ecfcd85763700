/*
 * Supplies two clocks: raw device time in epoch milliseconds, and, separately, the value from
 * LTTimeUtils.getCurrentTime().
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.utils.LTTimeUtils

class CurrentTimeProviderImpl : CurrentTimeProvider {
    override fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    override fun getCurrentTimeWithOffset(): Long {
        return LTTimeUtils.getCurrentTime()
    }
}
