/*
 * Bundles one start command's arguments: an intent that may be null, the flags and the start id.
 */
package ru.calvovel.android.playerx.domain.models

import android.content.Intent

internal data class StartCommandData(
    val intent: Intent?,
    val flags: Int,
    val startId: Int
)
