/*
 * Holds the current and legacy analytics table names used by the DAO and the migrations.
 */
package ru.calvovel.android.core.db.room.analytic

internal const val LITRES_ANALYTIC_TABLE_NAME = "litres_analytic"
internal const val OLD_LITRES_ANALYTIC_TABLE_NAME = "litres_analytics_event"
