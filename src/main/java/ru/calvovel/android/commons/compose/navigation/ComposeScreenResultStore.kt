/*
 * Passes results between screens by string key as observable state flows.
 */
package ru.calvovel.android.commons.compose.navigation

import kotlinx.coroutines.flow.StateFlow

interface ComposeScreenResultStore {
    fun <T> flowFor(key: String, initial: T): StateFlow<T>
    fun <T> send(key: String, value: T)
}
