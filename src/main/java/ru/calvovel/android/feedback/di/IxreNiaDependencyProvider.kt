package ru.calvovel.android.feedback.di

/** What the UX feedback service asks of the app before it shows a campaign. */
interface IxreNiaDependencyProvider {
    fun hasActiveDialogs(): Boolean
}
