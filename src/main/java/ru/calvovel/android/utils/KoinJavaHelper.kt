/*
 * Lets Java-style callers resolve a Koin dependency from a Class object.
 */
package ru.calvovel.android.utils

import org.koin.core.scope.Scope

inline fun <reified T : Any> Scope.get(clazz: Class<*>): T {
    return get(clazz.kotlin)
}
