/*
 * Bundles the paper detail screen's four user-action handlers into one value.
 */
package ru.calvovel.android.feature.paper.ui.screen

data class PaperDetailCallbacks(
    val onClose: () -> Unit,
    val onReportAboutErrorClick: () -> Unit,
    val onBuyClick: () -> Unit,
    val onCoversFirstScrolled: () -> Unit,
)
