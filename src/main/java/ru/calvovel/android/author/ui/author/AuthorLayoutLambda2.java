/*
 * Captures the five arguments of an AuthorLayout call so Compose can run it again on
 * recomposition. invoke takes the Composer as its first argument and forwards the stored view
 * model, callbacks, deeplink arguments, Koin scope and entry string unchanged to
 * AuthorLayoutKt.AuthorLayout.
 */
package ru.calvovel.android.author.ui.author;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.core.models.arts.ExtraDataFromDeeplinkArgs;

public final class AuthorLayoutLambda2 implements Function2 {
    public final AuthorCallbacks $callbacks;
    public final int $$changed;
    public final ExtraDataFromDeeplinkArgs $deeplinkArgs;
    public final String $enterAt;
    public final BlurAuthorViewModel $viewModel;
    /**
     * The Koin scope the layout was first composed in. Reusing it keeps lookups in the same scope
     * on each rerun.
     */
    public final Scope $this_AuthorScreen;

    public AuthorLayoutLambda2(BlurAuthorViewModel viewModel, AuthorCallbacks callbacks, ExtraDataFromDeeplinkArgs deeplinkArgs, Scope scope, String enterAt, int changed) {
        this.$viewModel = viewModel;
        this.$callbacks = callbacks;
        this.$deeplinkArgs = deeplinkArgs;
        this.$this_AuthorScreen = scope;
        this.$enterAt = enterAt;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // Change flags are rebuilt from the captured value with bit 0 set, so each rerun forces
        // the layout body to execute.
        AuthorLayoutKt.AuthorLayout(this.$viewModel, this.$callbacks, this.$deeplinkArgs, this.$this_AuthorScreen, this.$enterAt, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
