/*
 * A Compose content function that, when invoked with a Composer, draws one of two composables
 * chosen by kind and passes them the stored callback. Kind 0 draws the authors list error layout;
 * any other value draws the loyalty program view.
 */
package app.ui.authors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.authorslist.ui.screen.AuthorsListErrorLayoutKt;
import ru.calvovel.android.checkout.parts.completion.presentation.compose.view.LoyaltyProgramViewKt;

public final class ComposeLayoutContent implements Function2 {
    /**
     * Selects the composable in invoke(): 0 for the error layout, anything else for the loyalty
     * view.
     */
    public final int kind;
    public final Function0 callback;
    public final int changed;

    /**
     * The constructor takes changed first, unlike the field order.
     */
    public ComposeLayoutContent(int changed, int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (this.kind) {
            case 0:
                // Setting bit 0 of the saved changed mask marks the call as forced, so the
                // composable runs again instead of skipping on unchanged arguments.
                AuthorsListErrorLayoutKt.AuthorsListErrorLayout(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                LoyaltyProgramViewKt.LoyaltyProgramView(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
