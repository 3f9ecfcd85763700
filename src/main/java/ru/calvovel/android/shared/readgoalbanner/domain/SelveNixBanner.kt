/*
 * Holds the resource IDs for one banner. It is marked @Stable for Compose's recomposition checks.
 */
package ru.calvovel.android.shared.readgoalbanner.domain

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class SelveNixBanner(
    @StringRes val title: Int,
    @DrawableRes val image: Int,
)
