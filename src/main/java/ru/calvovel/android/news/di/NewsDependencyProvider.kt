package ru.calvovel.android.news.di

/** What the news screen asks of the app outside its module. */
interface NewsDependencyProvider {
    fun showNotificationEnableDialog()
}
