/*
 * Calls PhoneImagesAnimation with a captured modifier and static-resource image, passing the
 * Composer it receives and the flag masks captured when it was created.
 */
package ru.calvovel.android.firstsessiononboarding.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingImageUi;

public final class PhoneImagesAnimationLambda implements Function2 {
    public final OnboardingImageUi.FromStaticResource $image;
    public final Modifier $modifier;
    public final int $changed;
    public final int $defaultFlags;

    public PhoneImagesAnimationLambda(Modifier modifier, OnboardingImageUi.FromStaticResource image, int changed, int defaultFlags) {
        this.$modifier = modifier;
        this.$image = image;
        this.$changed = changed;
        this.$defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        Modifier modifier = this.$modifier;
        OnboardingImageUi.FromStaticResource fromStaticResource = this.$image;
        // Only the captured $changed reaches the composable, OR-ed with 1 and adjusted by
        // updateChangedFlags. The Integer passed to invoke is unboxed and dropped, so a
        // non-Integer there throws a ClassCastException.
        WidgetsKt.PhoneImagesAnimation(modifier, fromStaticResource, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
