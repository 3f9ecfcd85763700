/*
 * Restart lambda for backgroundContent of the year-review splash layout. It captures the BoxScope
 * receiver, the click callback, the shown flag and the changed mask. When Compose invokes it with
 * a Composer, it calls backgroundContent again inside the same BoxScope.
 */
package ru.calvovel.android.year.review.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SplashYearReviewLayoutLambda implements Function2<Composer, Integer, Unit> {
    public final BoxScope boxScope;
    public final Function0 onClick;
    public final boolean isShown;
    public final int changed;

    public SplashYearReviewLayoutLambda(BoxScope boxScope, Function0<Unit> onClick, boolean isShown, int changed) {
        this.boxScope = boxScope;
        this.onClick = onClick;
        this.isShown = isShown;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        TextStyle textStyle = SplashYearReviewLayoutKt.headlineStyle;
        // The changed mask gets bit 0 set to force the rerun and is normalized by
        // updateChangedFlags. The captured BoxScope is reused, so the content is placed in the box
        // it was first composed in.
        SplashYearReviewLayoutKt.backgroundContent(this.boxScope, this.onClick, this.isShown, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
