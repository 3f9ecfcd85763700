/*
 * Keeps every argument of one attach-library screen call so the same call can be run again.
 * Invoking it with a Composer reruns the screen with the stored navigator, view model, scope
 * holder and flags. The second invocation argument is unboxed and then ignored.
 */
package ru.calvovel.android.ui.attachlibrary.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.ui.attachlibrary.di.AttachLibraryScopeHolder;

public final class AttachLibraryScreenWrapper implements Function2 {
    public final ComposeFeatureNavigator navigator;

    public final AttachLibraryViewModel viewModel;

    public final AttachLibraryScopeHolder scopeHolder;
    /**
     * Changed bits from the original call, reused on every rerun.
     */
    public final int changedFlags;
    public final int extraFlags;

   public AttachLibraryScreenWrapper(final ComposeFeatureNavigator navigator, final AttachLibraryViewModel viewModel, final AttachLibraryScopeHolder scopeHolder, final int changedFlags, final int extraFlags) {
       this.navigator = navigator;
       this.viewModel = viewModel;
       this.scopeHolder = scopeHolder;
       this.changedFlags = changedFlags;
       this.extraFlags = extraFlags;
    }

    @Override public Object invoke(final Object p1, final Object p2) {
       Composer composer = ((Composer)p1);
       ((Integer)p2).intValue();

       // Bit 0 is ORed in before updateChangedFlags adjusts the value, so a stored 0 goes in as 1.
       int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AttachLibraryScreenKt.AttachLibraryScreen(navigator, viewModel, scopeHolder, composer, changed, extraFlags);

        return Unit.INSTANCE;
    }
}
