/*
 * Supplies whether an activity is present and its uiMode bits.
 */
package ru.calvovel.android.darkmode.di

interface ActivityUiModeDependencyProvider {

    val hasActivity: Boolean

    val activityUiMode: Int

}
