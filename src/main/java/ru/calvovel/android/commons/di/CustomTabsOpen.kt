/*
 * Callable that opens a URL in a custom tab, returning a Boolean.
 */
package ru.calvovel.android.commons.di

interface CustomTabsOpen {
    operator fun invoke(url: String): Boolean
}
