/*
 * Holds the single CoreDependency, built on first access and then shared.
 */
package ru.calvovel.android.core.di

object CoreDependencyStorage {
    val coreDependency: CoreDependency by lazy { CoreDependency() }

    @JvmName("coreDependencyFn")
    fun getCoreDependency(): CoreDependency = coreDependency
}
