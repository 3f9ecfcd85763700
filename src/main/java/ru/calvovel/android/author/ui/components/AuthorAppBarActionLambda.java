/*
 * Stores the arguments of an AuthorSubscriptionButton call and replays it when Compose restarts
 * the scope. The stored values are passed, with the Composer from invoke's first argument, to
 * AuthorAppBarHeaderKt.AuthorSubscriptionButton.
 */
package ru.calvovel.android.author.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.author.ui.author.AuthorUiState;

public final class AuthorAppBarActionLambda implements Function2 {
    public final int $$changed;
    public final Function0 $onClick;
    /**
     * The MutableState itself is held, not its value, so a replay reads whatever the state holds
     * at that moment.
     */
    public final MutableState $readerElementsVisible$delegate;
    public final AuthorUiState $uiState;

    public AuthorAppBarActionLambda(AuthorUiState uiState, MutableState readerElementsVisible, Function0 onClick, int changed) {
        this.$uiState = uiState;
        this.$readerElementsVisible$delegate = readerElementsVisible;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        // The flags come from the stored int with bit 0 set, which forces the button to recompose.
        AuthorAppBarHeaderKt.AuthorSubscriptionButton(this.$uiState, this.$readerElementsVisible$delegate, this.$onClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
