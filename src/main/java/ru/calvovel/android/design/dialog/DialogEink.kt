/*
 * Gives dialogs and Compose elements an e-ink look. It adds a border to Compose modifiers, sets a
 * border drawable as a window or view background, and applies grey button styling to alert
 * dialogs. The Compose helper reads localEinkStyle, while the others query
 * AppConfigurationProvider on each call.
 */
package ru.calvovel.android.design.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat

import org.koin.java.KoinJavaComponent

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.theme.localEinkStyle

@Composable
fun Modifier.applyEinkBorder(shape: Shape): Modifier {
    return if (localEinkStyle.current) {
        border(width = 2.dp, color = LitresColors.EinkGray6, shape = shape)
    } else {
        this
    }
}

@DrawableRes
fun getDialogBorderForEinkOrNull(): Int? {
    // Looks up the provider through Koin on every call, so Koin must hold an
    // AppConfigurationProvider definition before any helper here runs.
    return if (KoinJavaComponent.get<AppConfigurationProvider>(AppConfigurationProvider::class.java).isEink) {
        R.drawable.eink_dialog_border
    } else {
        null
    }
}

fun View.applyEinkBackground() {
    getDialogBorderForEinkOrNull()?.let {
        setBackgroundResource(it)
    }
}

/**
 * Does nothing when the dialog has no window or the app is not in e-ink mode, and returns the
 * dialog for chaining.
 */
fun <T : Dialog> T.applyEinkBackground(): T {
    window?.let { window ->
        getDialogBorderForEinkOrNull()?.let(window::setBackgroundDrawableResource)
    }
    return this
}

fun <T : Dialog> T.applyEinkButtonsStyleIfNeeded(
    isEink: Boolean,
): T {
    if (isEink && this is AlertDialog) {
        // Buttons exist only once the dialog is shown, so styling waits for the show listener;
        // setting it replaces any show listener set earlier.
        setOnShowListener {
            applyEinkButtonStyle(this, DialogInterface.BUTTON_POSITIVE)
            applyEinkButtonStyle(this, DialogInterface.BUTTON_NEGATIVE)
            applyEinkButtonStyle(this, DialogInterface.BUTTON_NEUTRAL)
        }
    }
    return this
}

fun applyEinkButtonStyle(
    dialog: AlertDialog,
    whichButton: Int,
) {
    // getButton yields null for a button the dialog lacks, and that button is skipped.
    dialog.getButton(whichButton)?.let {
        it.setTextColor(ContextCompat.getColor(it.context, R.color.eink_gray_6))
        it.setBackgroundResource(R.drawable.bg_button_secondary_corner_12dp)
    }
}
