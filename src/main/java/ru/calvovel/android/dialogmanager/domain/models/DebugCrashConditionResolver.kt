/*
 * Binds a condition resolver to the DebugCrashDataAvailable custom condition type.
 */
package ru.calvovel.android.dialogmanager.domain.models

internal interface DebugCrashConditionResolver : ConditionResolver<OpenCondition.CustomCondition.DebugCrashDataAvailable>
