/*
 * Holds one NetworkDependency, created on first access by a synchronized lazy.
 */
package ru.calvovel.android.network.di

internal object NetworkDependencyStorage {
    val networkDependency by lazy { NetworkDependency() }
}
