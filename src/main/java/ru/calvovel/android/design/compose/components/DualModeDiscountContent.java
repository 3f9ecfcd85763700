/*
 * Uses a mode number given to the constructor to call either DiscountLabelKt.DiscountLabel or
 * WidgetsKt.TabletImagesAnimation. Both are called with the stored modifier, a payload specific to
 * the mode, the Composer from invoke, the change flags with the lowest bit set and the default
 * mask. The payload field is untyped and is cast in each branch, so the caller must give a payload
 * whose type suits the mode.
 */
package ru.calvovel.android.design.compose.components;

import androidx.compose.foundation.shape.GenericShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.firstsessiononboarding.screens.WidgetsKt;
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingImageUi;

public final class DualModeDiscountContent implements Function2 {
    // 0: DiscountLabel, otherwise TabletImagesAnimation
    public final int $mode;
    /**
     * Must be a String for mode 0 and an OnboardingImageUi.FromStaticResource for any other mode;
     * otherwise invoke throws ClassCastException.
     */
    public final Object $payload;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;

    /**
     * Any mode value is accepted. 0 selects the label, and 1, -1 or 7 all select the image
     * animation.
     */
    public DualModeDiscountContent(int changed, int defaults, int mode, Modifier modifier, Object payload) {
        this.$mode = mode;
        this.$modifier = modifier;
        this.$payload = payload;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.$mode;
        int defaults = this.$$default;
        int changed = this.$$changed;
        Object payload = this.$payload;
        Modifier modifier = this.$modifier;
        switch (mode) {
            case 0:
                String text = (String) payload;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                GenericShape shape = DiscountLabelKt.discountLabelShape;
                DiscountLabelKt.DiscountLabel(modifier, text, composer, RecomposeScopeImplKt.updateChangedFlags(1 | changed), defaults);
                return Unit.INSTANCE;
            default:
                OnboardingImageUi.FromStaticResource imageUi = (OnboardingImageUi.FromStaticResource) payload;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                float imageSize = WidgetsKt.imageSize;
                WidgetsKt.TabletImagesAnimation(modifier, imageUi, composer2, RecomposeScopeImplKt.updateChangedFlags(1 | changed), defaults);
                return Unit.INSTANCE;
        }
    }
}
