package androidx.compose.material3;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.SharedFlow;

import ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content.BalanceUiModelViewKt;
import ru.calvovel.android.checkout.core.presentation.compose.checkout.model.BalanceUiModel;
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.compose.OneClickLoaderOrderCardKt;
import ru.calvovel.android.checkout.parts.oneclickloader.presentation.viewmodel.OneClickLoaderBookUiModel;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.design.compose.theme.LitresThemeKt;
import ru.calvovel.android.shared.author.presentation.AuthorsBlockKt;
import ru.calvovel.android.year.review.SplashYearReviewScreenKt;

/* Re-runs one of several two-argument composables, chosen by id, on recomposition. */
public final class ClockDisplayOrThemeLambda implements Function2 {
    /**
     * Picks which composable runs and so how first and second are cast; a mismatch between id and
     * stored types fails with ClassCastException at invoke.
     */
    public final int id;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * The argument order differs from the field order, so callers must pass changed first and id
     * third.
     */
    public ClockDisplayOrThemeLambda(int changed, Object first, int id, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Copied into locals once so every branch reads the same captured values.
        int changed = this.changed;
        Object second = this.second;
        Object first = this.first;
        // Ids 0 to 4 are matched; any other value takes the default branch, which expects a String
        // and a Function1.
        switch (this.id) {
            case 0: {
                TimePickerState timePickerState = (TimePickerState) first;
                TimePickerColors timePickerColors = (TimePickerColors) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Unused read that initializes TimePickerKt before calling it.
                float timePickerConstant = TimePickerKt.a;
                TimePickerKt.e(timePickerState, timePickerColors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Configuration configuration = (Configuration) first;
                Function2 content = (Function2) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Read only for class initialization of LitresThemeKt; the theme gets the
                // configuration and content as captured.
                ProvidableCompositionLocal providableCompositionLocal = LitresThemeKt.localEinkStyle;
                LitresThemeKt.LitresTheme(configuration, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                RowScope rowScope = (RowScope) first;
                BalanceUiModel balanceUiModel = (BalanceUiModel) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                BalanceUiModelViewKt.BalanceContent(rowScope, balanceUiModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                ColumnScope columnScope = (ColumnScope) first;
                OneClickLoaderBookUiModel oneClickLoaderBookUiModel = (OneClickLoaderBookUiModel) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The icon size is not used; the read forces OneClickLoaderOrderCardKt to
                // initialize first.
                float iconSize = OneClickLoaderOrderCardKt.IconSize;
                OneClickLoaderOrderCardKt.BookContent(columnScope, oneClickLoaderBookUiModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                SharedFlow sharedFlow = (SharedFlow) first;
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SplashYearReviewScreenKt.observeActions(sharedFlow, composeFeatureNavigator, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) first;
                Function1 function1 = (Function1) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Also an initialization-only read before AuthorItem runs.
                float defaultPadding = AuthorsBlockKt.DefaultPadding;
                // In every branch the force bit is OR-ed in before updateChangedFlags, matching
                // the re-run contract.
                AuthorsBlockKt.AuthorItem(str, function1, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
