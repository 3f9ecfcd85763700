/*
 * Sealed root of the rebill choices, so a when over it can be exhaustive.
 */
package ru.calvovel.android.core.models.purchase

import android.os.Parcelable

sealed class Rebill : Parcelable
