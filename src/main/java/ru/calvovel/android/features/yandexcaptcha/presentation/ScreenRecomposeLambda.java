/*
 * Re-invokes one of two two-argument composables as a Compose restart function. It replays the
 * stored objects with the saved changed flags, OR'd with bit 1 and passed through
 * updateChangedFlags. With classId 0 it calls YandexCaptchaScreen, where $callback must hold the
 * view model and $content a Function0. Any other value calls SoftUpdateLayout with a
 * SoftUpdateCallback and a SoftUpdateUiState.Content.
 */
package ru.calvovel.android.features.yandexcaptcha.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.softhardupdate.presentation.soft.SoftUpdateCallback;
import ru.calvovel.android.softhardupdate.presentation.soft.SoftUpdateLayoutKt;
import ru.calvovel.android.softhardupdate.presentation.soft.SoftUpdateUiState;

public final class ScreenRecomposeLambda implements Function2 {

    public final int changed;
    public final Object $callback;
    public final Object $content;
    public final int classId;

    /**
     * The constructor's parameter order (changed, callback, classId, content) differs from the
     * field order, so callers must pass classId third.
     */
    public ScreenRecomposeLambda(int changed, Object callback, int classId, Object content) {
        this.classId = classId;
        this.$callback = callback;
        this.$content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                ((Integer) p2).intValue();
                YandexCaptchaScreenKt.YandexCaptchaScreen((YandexCaptchaViewModel) this.$callback, (Function0) this.$content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Casts fail with ClassCastException if the stored objects do not match the
                // soft-update branch's expected types.
                SoftUpdateLayoutKt.SoftUpdateLayout((SoftUpdateCallback) this.$callback, (SoftUpdateUiState.Content) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
