/*
 * Sealed Parcelable marker with no members, so only this module and package can implement it.
 */
package ru.calvovel.android.core.models.domain

import android.os.Parcelable

sealed interface ListContentTypeWithExtendedAnalytics : Parcelable
