/*
 * Checks whether a given token equals the stored one and whether the stored one was sent less than
 * 30 days before the calendar's current time.
 */
package ru.calvovel.android.push.domain.usecase

import java.util.concurrent.TimeUnit
import ru.calvovel.android.core.calendar.CalendarProvider
import ru.calvovel.android.push.domain.PushRepository

class IsCurrentTokenValidUseCase(
    private val pushRepository: PushRepository,
    private val calendarProvider: CalendarProvider
) {

    operator fun invoke(token: String): Boolean {
        pushRepository.localToken?.let {
            // Example: a token sent at day 0 and checked at day 29 gives true. Checked at exactly
            // 30 days, the strict < gives false. If no token is stored, the code falls through to
            // false.
            return if (it.token == token &&
                (calendarProvider.calendar.timeInMillis - it.sendTime) < TimeUnit.DAYS.toMillis(30)
            ) {
                true
            } else {
                false
            }
        }
        return false
    }
}
