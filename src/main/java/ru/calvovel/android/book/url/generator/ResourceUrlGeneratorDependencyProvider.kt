/*
 * Supplies the current hosts, which ResourceUrlGenerator checks for a stage prefix.
 */
package ru.calvovel.android.book.url.generator

interface ResourceUrlGeneratorDependencyProvider {
    fun getCurrentHosts(): HostHolder
}
