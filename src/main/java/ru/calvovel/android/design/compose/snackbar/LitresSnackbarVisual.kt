package ru.calvovel.android.design.compose.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

/**
 * Visual attributes for a snackbar.
 */
public data class LitresSnackbarVisual(
    override val actionLabel: String? = null,
    override val duration: SnackbarDuration = SnackbarDuration.Short,
    override val message: String,
    override val withDismissAction: Boolean = false,
    val isErrorMsg: Boolean = false
) : SnackbarVisuals
