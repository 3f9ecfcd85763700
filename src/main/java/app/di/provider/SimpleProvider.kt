/*
 * Provider that hands back the same stored value on every get call.
 */
package app.di.provider

import javax.inject.Provider

data class SimpleProvider<T>(
    val value: T,
) : Provider<T> {
    override fun get(): T = value
}
