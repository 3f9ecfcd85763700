/*
 * Replays one of two composable calls, chosen by kind, for Compose recomposition. The five Object
 * slots hold either the arguments of AuthorScreenKt.AuthorScreen or those of
 * FollowsFilterRowKt.FollowsFilterRow, and invoke casts each slot to the type the chosen call
 * expects. Both branches rebuild the change flags from the stored int with bit 0 set and pass the
 * stored default mask through as it is.
 */
package ru.calvovel.android.author.ui.author;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;

import org.koin.core.scope.Scope;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.follows.ui.components.FollowsFilterRowKt;

public final class SwitchingLambda implements Function2 {
    /**
     * A value of 0 selects AuthorScreen, and every other value selects FollowsFilterRow.
     */
    public final int $kind;
    /**
     * The slots are typed Object because their meaning depends on kind. A slot whose runtime type
     * does not match the branch fails with ClassCastException at invoke, not at construction.
     */
    public final Object $scopeOrModifier;
    public final Object $enterAtOrItems;
    public final Object $navigatorOrSelected;
    public final Object $screenOrOnReset;
    public final Object $viewModelOrOnSelect;
    public final int $$changed;
    /**
     * Default-argument mask passed unchanged to the target, so the arguments it marks fall back to
     * that composable's defaults.
     */
    public final int $$default;

    public SwitchingLambda(Object scopeOrModifier, Object enterAtOrItems, Object navigatorOrSelected, Object screenOrOnReset, Object viewModelOrOnSelect, int changed, int defaults, int kind) {
        this.$kind = kind;
        this.$scopeOrModifier = scopeOrModifier;
        this.$enterAtOrItems = enterAtOrItems;
        this.$navigatorOrSelected = navigatorOrSelected;
        this.$screenOrOnReset = screenOrOnReset;
        this.$viewModelOrOnSelect = viewModelOrOnSelect;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.$kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The slots are read in this order: Koin scope, entry string, navigator, author
                // screen, view model.
                AuthorScreenKt.AuthorScreen((Scope) this.$scopeOrModifier, (String) this.$enterAtOrItems, (ComposeFeatureNavigator) this.$navigatorOrSelected, (ComposeScreen.AuthorScreen) this.$screenOrOnReset, (BlurAuthorViewModel) this.$viewModelOrOnSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                // The slots are read in this order: modifier, item list, selected set, reset
                // callback, selection callback.
                FollowsFilterRowKt.FollowsFilterRow((Modifier) this.$scopeOrModifier, (ImmutableList) this.$enterAtOrItems, (ImmutableSet) this.$navigatorOrSelected, (Function0) this.$screenOrOnReset, (Function1) this.$viewModelOrOnSelect, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }
}
