/*
 * A Unix epoch timestamp in UTC, used as the default start for incremental loading.
 */
package ru.calvovel.android.core.configs

const val DEFAULT_TIME_FOR_INCREMENTAL_LOAD = "1970-01-01T00:00:00+00:00"
