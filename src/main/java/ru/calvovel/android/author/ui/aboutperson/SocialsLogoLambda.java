/*
 * Replays one of three single-argument composables, chosen by variant, with a new Composer.
 * Variant 0 draws the author's social logos from a List, 1 draws a next-payment timeline item from
 * a String in the subscription-freeze content, and any other value draws the choose-confirm-type
 * layout from password-confirmation callbacks. The single argument field is typed Object and cast
 * in each branch, so its type must match the variant.
 */
package ru.calvovel.android.author.ui.aboutperson;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.auth.presentation.password.confirm.PasswordConfirmationCallbacks;
import ru.calvovel.android.auth.presentation.password.confirm.ui.ChooseConfirmTypeLayoutKt;
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionContentKt;

public final class SocialsLogoLambda implements Function2 {
    public final int variant;
    public final Object argument;
    public final int changed;

    /**
     * The arguments come in this order: the value, then the flags from the original call, then
     * variant.
     */
    public SocialsLogoLambda(Object obj, int changed, int variant) {
        this.variant = variant;
        this.argument = obj;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                AboutPersonScreenKt.AuthorSocialsLogo((List) this.argument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer freezeComposer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                // As in the other branches, bit 0 is set on changed so the timeline item is
                // redrawn rather than skipped.
                FreezeSubscriptionContentKt.NextPaymentTimelineItem((String) this.argument, freezeComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer confirmComposer = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                ChooseConfirmTypeLayoutKt.ChooseConfirmTypeLayout((PasswordConfirmationCallbacks) this.argument, confirmComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
