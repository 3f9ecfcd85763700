/*
 * Dismisses the captured bottom sheet dialog when invoked and returns Unit.
 */
package ru.calvovel.android.ui.fragments.booklists.filters;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomSheetDismissAction implements Function0 {
    public final BottomSheetDialog dialog;

    public BottomSheetDismissAction(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
