/*
 * Groups two no-argument handlers, for close and main button clicks, into one value.
 */
package ru.calvovel.android.features.talleza.ui

data class TalleZaCallbacks(
    val onCloseClick: () -> Unit,
    val onMainButtonClick: () -> Unit,
)
