/*
 * Shared string constants used as trace and metric names.
 */
package ru.calvovel.android.performance.data

const val TRACE_APP_STARTUP_TIME = "start_app_time"
const val METRIC_SHOW_CONTENT = "show_content"
const val METRIC_START_APP = "start_app"
