/*
 * Closes the bottom sheet dialog it was given and returns Unit when invoked, so it can serve as a
 * no-argument callback such as the sorting sheet's dismiss action.
 */
package ru.calvovel.android.ui.fragments.booklists.filters;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSortingSheetAction implements Function0 {
    public final BottomSheetDialog $bottomSheet;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$bottomSheet.dismiss();
        return Unit.INSTANCE;
    }

    public DismissSortingSheetAction(BottomSheetDialog bottomSheetDialog) {
        this.$bottomSheet = bottomSheetDialog;
    }
}
