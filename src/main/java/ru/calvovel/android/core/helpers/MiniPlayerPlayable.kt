/*
 * Exposes a flow of Boolean values for the mini player's visibility.
 */
package ru.calvovel.android.core.helpers

import kotlinx.coroutines.flow.Flow

interface MiniPlayerPlayable {
    val miniPlayerVisibleFlow: Flow<Boolean>
}
