/*
 * Bundles three composable replays behind one Function2: kind 0 re-runs LoginWidget, kind 1
 * re-runs PdfPager, and any other kind re-runs PaywallView. Each body casts the three Object
 * fields back to its own argument types and passes changed with bit 0 set through
 * updateChangedFlags. The typed constructor always yields kind 1; the general one takes kind last.
 */
package ru.calvovel.android.auth.presentation.lastlogin;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.feature.pdfreader.ui.pages.PdfPageListKt;
import ru.calvovel.android.paywall.ui.PaywallCallbacks;
import ru.calvovel.android.paywall.ui.PaywallUiState;
import ru.calvovel.android.paywall.ui.PaywallViewKt;

// Several composable lambdas share this class; kind selects which body runs
public final class LastLoginSwitchComposable implements Function2 {

    /**
     * Any value other than 0 or 1 selects the paywall branch.
     */
    public final int kind;
    /**
     * Roles differ by kind: second is the Loaded state for kind 0, the PagerState for kind 1 and
     * the SheetState otherwise.
     */
    public final Object second;
    public final Object third;
    public final Object first;
    public final int changed;

    /**
     * PdfPager variant: pagerState is stored in second, state in third and modifier in first,
     * matching the casts in case 1.
     */
    public LastLoginSwitchComposable(PagerState pagerState, State state, Modifier modifier, int changed) {
        this.kind = 1;
        this.second = pagerState;
        this.third = state;
        this.first = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier = (Modifier) this.first;
                // Kind 0 casts to the Loaded subtype, so the caller must already hold a Loaded
                // state when building this lambda.
                LastLoginViewModel.UiState.Loaded loaded = (LastLoginViewModel.UiState.Loaded) this.second;
                Function0 onAction = (Function0) this.third;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LastLoginScreenKt.LoginWidget(modifier, loaded, onAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PagerState pagerState = (PagerState) this.second;
                State state = (State) this.third;
                Modifier modifier = (Modifier) this.first;
                // Argument order mirrors the constructor parameters: pager state, page state,
                // modifier, then composer and the forced mask.
                PdfPageListKt.PdfPager(pagerState, state, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For the paywall, first carries the UI state, second the sheet state and third
                // the callbacks.
                PaywallUiState uiState = (PaywallUiState) this.first;
                SheetState sheetState = (SheetState) this.second;
                PaywallCallbacks callbacks = (PaywallCallbacks) this.third;
                PaywallViewKt.PaywallView(uiState, sheetState, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor: objects arrive in first, second, third order with changed and kind
     * last, unlike the PdfPager constructor, which orders by its own parameter list.
     */
    public LastLoginSwitchComposable(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }
}
