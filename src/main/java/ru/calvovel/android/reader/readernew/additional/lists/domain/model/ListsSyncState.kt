/*
 * Two separate syncing flags, both false by default, marked @Immutable for Compose.
 */
package ru.calvovel.android.reader.readernew.additional.lists.domain.model

import androidx.compose.runtime.Immutable

@Immutable
data class ListsSyncState(
    val bookmarksSyncing: Boolean = false,
    val quotesSyncing: Boolean = false
)
