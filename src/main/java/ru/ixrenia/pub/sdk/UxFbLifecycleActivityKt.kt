@file:JvmName("UxFbLifecycleActivityKt")

package ru.ixrenia.pub.sdk

import androidx.activity.ComponentActivity
import xyz.dramenia.ui.ActivityTracker

/**
 * Функция расширения применящая правило [UxFbLifecycleRule] указанное в
 * @[UxFbLifecycleActivity] к [ComponentActivity].
 *
 * @param [this] activity объект [ComponentActivity]
 */
@PublishedApi
internal fun UxFbLifecycleActivity.applyToActivity(activity: ComponentActivity) {
    // The activity's hashCode is the fallback key for classes without a qualified name, such as
    // anonymous ones. Applying the rule again to the same class replaces the earlier rule.
    ActivityTracker.rulesByClassName[activity::class.qualifiedName ?: activity.hashCode()
        .toString()] = lifecycleRule
}
