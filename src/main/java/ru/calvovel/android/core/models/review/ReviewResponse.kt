/*
 * Pairs a mutable review list with a hasNext flag, as a Parcelable.
 */
package ru.calvovel.android.core.models.review

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewResponse(
    var reviewDomains: List<ReviewDomain>,
    var hasNext: Boolean
) : Parcelable
