/*
 * Exposes LTTimeUtils.getCurrentTime as the millis property, reading it afresh on every access
 * without caching.
 */
package ru.calvovel.android.belverex.services

import ru.calvovel.android.belverex.data.CurrentTimeService
import ru.calvovel.android.core.utils.LTTimeUtils

class CurrentTimeServiceImpl : CurrentTimeService {
    override val millis: Long
        get() = LTTimeUtils.getCurrentTime()
}
