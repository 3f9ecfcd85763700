/*
 * Wraps navigation3's defaultContentKey as a reusable function object that maps keys to content
 * keys.
 */
package ru.calvovel.android.attachmail.root

import androidx.navigation3.runtime.defaultContentKey

object DefaultEntryContentKey : Function1<Any, Any> {
    override fun invoke(key: Any): Any = defaultContentKey(key)
}
