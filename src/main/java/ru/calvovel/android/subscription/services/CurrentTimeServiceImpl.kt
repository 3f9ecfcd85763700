/*
 * Reads the current time in milliseconds from LTTimeUtils on every access, and nothing is cached.
 */
package ru.calvovel.android.subscription.services

import ru.calvovel.android.core.utils.LTTimeUtils
import ru.calvovel.android.subscription.data.CurrentTimeService

class CurrentTimeServiceImpl : CurrentTimeService {

    override val millis: Long
        get() = LTTimeUtils.getCurrentTime()
}
