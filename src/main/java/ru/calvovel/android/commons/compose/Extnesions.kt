/*
 * Helpers that find the hosting activity from a context and check which Compose screen the current
 * fragment shows.
 */
package ru.calvovel.android.commons.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import kotlin.reflect.KClass
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * Unwraps ContextWrapper layers until a ComponentActivity appears, and returns null on reaching a
 * context that is not a wrapper or has no base.
 */
fun Context.getActivity(): ComponentActivity? {
    var ctx = this

    while (ctx !is ComponentActivity) {
        ctx = (ctx as? ContextWrapper)?.baseContext ?: return null
    }

    return ctx as ComponentActivity
}

inline fun <reified T : ComposeScreen> BaseNavigation.isOnScreen(): Boolean {
    return isOnScreen(T::class)
}

/**
 * Compares exact classes, so a subclass of screenClass does not match. Returns false when the
 * current fragment is not a ComposeFeatureNavigator, has no navigator yet, or shows a route that
 * is not a ComposeScreen.
 */
fun <T : ComposeScreen> BaseNavigation.isOnScreen(screenClass: KClass<T>): Boolean {
    val currentRoute = (currentFragment as? ComposeFeatureNavigator)?.navigator?.state?.currentRoute
    return (currentRoute as? ComposeScreen)?.let { it::class == screenClass } ?: false
}
