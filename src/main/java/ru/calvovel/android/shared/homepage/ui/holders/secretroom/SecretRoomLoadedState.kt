/*
 * Loaded block state, carrying the persistent list of books and the Int buttonText.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import kotlinx.collections.immutable.PersistentList

internal data class SecretRoomLoadedState(
    val books: PersistentList<SecretBook>,
    val buttonText: Int,
) : SecretRoomBlockState
