/*
 * Holds an art id, draft subscription flag and nullable release frequency text.
 */
package ru.calvovel.android.reader.upsale.compose

data class ExtraDraftData(
    val artId: Long,
    val isSubscribedToDraft: Boolean,
    val draftReleaseFrequencyText: String?
)
