/*
 * Four constant string names, one for each app configuration variant.
 */
package ru.calvovel.android.core.di.app

object AppConfigurationGradleName {
    const val LITRES = "litres"
    const val LITRES_GLOBAL = "litres_global"
    const val LISTEN = "listen"
    const val FREE_READ = "free"
}
