/*
 * Declares an empty KoinApplication extension, so calling it changes nothing.
 */
package ru.calvovel.android.kotzilladebug

import org.koin.core.KoinApplication

fun KoinApplication.kotzillaAnalytics() {
}
