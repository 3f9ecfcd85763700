/*
 * Value object of strings; the data class gives equality and copy.
 */
package ru.calvovel.android.core.configs

data class CrashlyticsTrackerConfig(
    val infoCode: String,
    val info: String,
    val databaseOrmliteMigrationStep: String,
    val crashlyticsBookId: String,
    val userId: String
)
