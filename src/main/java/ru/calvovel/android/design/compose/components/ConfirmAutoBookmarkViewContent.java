/*
 * Holds every argument of one ConfirmAutoBookmarkView call and repeats that call when invoked with
 * a Composer. The title, texts, modifier and two callbacks are passed in the same order the
 * constructor takes them, and the result is always Unit.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmAutoBookmarkViewContent implements Function2 {
    public final String $confirmText;
    public final String $description;
    /**
     * Change flags given to the constructor. invoke sets their lowest bit and passes them through
     * updateChangedFlags; it does not use the int it receives.
     */
    public final int $$changed;
    /**
     * Forwarded unchanged as the last argument of ConfirmAutoBookmarkView.
     */
    public final int $$default;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Modifier $modifier;
    public final String $title;

    public ConfirmAutoBookmarkViewContent(String title, String description, String confirmText, Modifier modifier, Function0 onConfirm, Function0 onDismiss, int changed, int defaults) {
        this.$title = title;
        this.$description = description;
        this.$confirmText = confirmText;
        this.$modifier = modifier;
        this.$onConfirm = onConfirm;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any first argument that is not a Composer throws ClassCastException here, before any
        // stored value is read.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        String title = this.$title;
        String description = this.$description;
        String confirmText = this.$confirmText;
        Modifier modifier = this.$modifier;
        Function0 onConfirm = this.$onConfirm;
        Function0 onDismiss = this.$onDismiss;
        ConfirmAutoBookmarkViewKt.ConfirmAutoBookmarkView(title, description, confirmText, modifier, onConfirm, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
