/*
 * Holds one page of selection items plus the nextPage string used for the following load.
 */
package ru.calvovel.android.collections.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CollectionData(
    val list: List<CollectionItem>,
    val nextPage: String?
) : Parcelable
