/*
 * Restart lambda that Compose calls to recompose BonusAnnounceScreen. It re-invokes the screen
 * with the captured scope, dependency provider and view model. The incoming changed argument is
 * ignored; the stored flags are reused with bit 1 forced on through updateChangedFlags, and the
 * extra flags are passed through unchanged.
 */
package ru.calvovel.android.bonusannounce.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.core.di.CoreDependencyProvider;

public final class BonusAnnounceScreenWrapper implements Function2 {
    public final int changedFlags;
    public final int extraFlags;
    public final Scope scope;
    public final CoreDependencyProvider dependencyProvider;
    public final BonusAnnounceViewModel viewModel;

    public BonusAnnounceScreenWrapper(Scope scope, CoreDependencyProvider dependencyProvider, BonusAnnounceViewModel viewModel, final int changedFlags, final int extraFlags) {
        this.scope = scope;
        this.dependencyProvider = dependencyProvider;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 1 forces the call to recompose. For example, stored flags 6 become 7 before
        // the update.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BonusAnnounceScreenKt.BonusAnnounceScreen(this.scope, this.dependencyProvider, this.viewModel, composer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
