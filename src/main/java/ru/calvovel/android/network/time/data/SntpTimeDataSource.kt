/*
 * Asks the SNTP hosts in list order, each with a 5000 ms timeout, and returns the first successful
 * clock offset in milliseconds, or null if every host fails.
 */
package ru.calvovel.android.network.time.data

import ru.calvovel.android.network.time.domain.TimeDataSource

internal class SntpTimeDataSource(private val sntpClient: SntpClient): TimeDataSource {
    override suspend fun getServerTimeDiff(): Long? {
        val ntpHosts = NTP_HOSTS
        if (ntpHosts.isEmpty()) {
            return null
        }

        for (ntpHost in ntpHosts) {
            // Blocking network call; the offset read next is the one this successful request just
            // stored.
            if (sntpClient.requestTime(ntpHost, NTP_TIMEOUT_MS)) {
                return sntpClient.clockOffset
            }
        }
        return null
    }

    companion object {
        private const val NTP_TIMEOUT_MS = 5000

        private const val GOOGLE_NTP_HOST = "time.google.com"

        private const val RUSSIAN_NTP_HOST = "ntp.ix.ru"

        private val NTP_HOSTS = listOf(
            GOOGLE_NTP_HOST,
            RUSSIAN_NTP_HOST
        )
    }
}
