/*
 * Declares a provider whose navigation object may be null.
 */
package ru.calvovel.android.providers

import ru.calvovel.android.core.navigator.BaseNavigation

interface NavigatorProvider {
    fun provide(): BaseNavigation?
}
