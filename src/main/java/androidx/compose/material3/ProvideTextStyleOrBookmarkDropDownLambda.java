package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.feature.pdfreader.ui.bookmarks.BookmarkOptionDropDownKt;
import ru.calvovel.android.sequence.ui.sequence.SequenceBooksScreenKt;
import ru.calvovel.android.sequence.ui.stateholders.SaleButtonUiState;
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoContainerKt;

/* Recomposition callback for one of several composables, chosen by the selector. */
public final class ProvideTextStyleOrBookmarkDropDownLambda implements Function2 {
    public final int selector;
    /**
     * Typed according to the selector: a TextStyle, a Function0, a SaleButtonUiState or a
     * Modifier; a cast fails if the pairing is wrong.
     */
    public final Object argument;
    public final Function function;
    public final int $$changed;

    /**
     * The selector comes last in the constructor; callers must pass arguments whose types match
     * the branch it selects.
     */
    public ProvideTextStyleOrBookmarkDropDownLambda(Object argument, Function function, int changed, int selector) {
        this.selector = selector;
        this.argument = argument;
        this.function = function;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                TextStyle textStyle = (TextStyle) this.argument;
                Function2 function2 = (Function2) this.function;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ProvidableCompositionLocal providableCompositionLocal = TextKt.a;
                // Setting bit 1 marks the call as forced so the restarted composable is not
                // skipped.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                TextKt.ProvideTextStyle(textStyle, function2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Function0 firstAction = (Function0) this.argument;
                Function0 secondAction = (Function0) this.function;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BookmarkOptionDropDownKt.BookmarkOptionDropDown(firstAction, secondAction, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                SaleButtonUiState saleButtonUiState = (SaleButtonUiState) this.argument;
                Function0 action = (Function0) this.function;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SequenceBooksScreenKt.SaleButton(saleButtonUiState, action, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            // Any selector other than 0, 1 or 2 lands here and expects a Modifier and a Function3.
            default:
                Modifier modifier = (Modifier) this.argument;
                Function3 function3 = (Function3) this.function;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                SubscriptionPromoContainerKt.SubscriptionPromoContainer(modifier, function3, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
