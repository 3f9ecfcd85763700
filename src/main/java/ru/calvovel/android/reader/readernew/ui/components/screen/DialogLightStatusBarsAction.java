/*
 * Sets a dialog's system bar icon style to match a dark or light theme when this no-argument
 * callback runs. It finds the dialog window through the view's parent and sets the appearance of
 * both the status bar and the navigation bar from isDark.
 */
package ru.calvovel.android.reader.readernew.ui.components.screen;

import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.ui.window.DialogWindowProvider;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogLightStatusBarsAction implements Function0 {
    public final View view;
    public final boolean isDark;

    public DialogLightStatusBarsAction(View view, boolean isDark) {
        this.view = view;
        this.isDark = isDark;
    }

    @Override
    public final Object invoke() {
        float f = ReaderScreenContainerKt.containerDimension;
        View view = this.view;
        DialogWindowProvider dialogWindowProvider = null;
        ViewParent parent = view.getParent();
        // Only a parent that is a DialogWindowProvider yields a window. For a view outside a
        // dialog, the bars are left untouched.
        if (parent instanceof DialogWindowProvider) {
            dialogWindowProvider = (DialogWindowProvider) parent;
        }
        if (dialogWindowProvider != null) {
            Window window = dialogWindowProvider.getWindow();
            if (window != null) {
                WindowInsetsControllerCompat windowInsetsControllerCompat = new WindowInsetsControllerCompat(window, view);
                // Light appearance is the inverse of isDark, so isDark true sets false on both
                // bars.
                windowInsetsControllerCompat.setAppearanceLightStatusBars(!this.isDark);
                windowInsetsControllerCompat.setAppearanceLightNavigationBars(!this.isDark);
            }
        }

        return Unit.INSTANCE;
    }
}
