/*
 * Typed shortcuts for passing results between screens through the navigator's screenResultStore.
 */
package ru.calvovel.android.commons.utils

import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

/**
 * Both forward to screenResultStore, so sender and reader must use the same key.
 */
inline fun <reified T> ComposeFeatureNavigator.getResultFlow(key: String, defaultValue: T): StateFlow<T>? {
    return screenResultStore.flowFor(key, defaultValue)
}

inline fun <reified T> ComposeFeatureNavigator.sendResultForScreen(key: String, value: T) {
    screenResultStore.send(key, value)
}
