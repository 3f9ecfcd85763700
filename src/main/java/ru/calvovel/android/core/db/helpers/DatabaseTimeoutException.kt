/*
 * Carries the measured duration of an over-long database call.
 */
package ru.calvovel.android.core.db.helpers

import kotlin.time.Duration

class DatabaseTimeoutException(val duration: Duration) : Exception("Database timeout: $duration")
