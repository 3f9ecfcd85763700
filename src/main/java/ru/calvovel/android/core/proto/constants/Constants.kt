/*
 * Holds a fixed ISO 8601 timestamp with a zero UTC offset.
 */
package ru.calvovel.android.core.proto.constants

object Constants {
    /**
     * дата 1970
     */
    const val DEFAULT_TIME_FOR_INCREMENTAL_LOAD: String = "1970-01-01T00:00:00+00:00"
}
