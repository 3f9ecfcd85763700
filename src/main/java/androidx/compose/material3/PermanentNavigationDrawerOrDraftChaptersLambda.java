package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bookcard.presentation.DraftChaptersViewModel;
import ru.calvovel.android.bookcard.presentation.ui.DraftChaptersScreenKt;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.design.compose.components.CommonErrorStateKt;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.LineSpacingMarginCardKt;

/**
 * Shared restart lambda for four composables, picked by the kind code in a; the three Object slots
 * are reused with different types per kind.
 */
public final class PermanentNavigationDrawerOrDraftChaptersLambda implements Function2 {
    public final Object f;
    public final Object d;
    public final Object e;
    public final int b;
    public final int c;
    public final int a;

    /**
     * Kind 2 stores its arguments for DescriptiveErrorState, with the modifier in f and the two
     * strings in d and e.
     */
    public PermanentNavigationDrawerOrDraftChaptersLambda(int changed, int defaults,
                Modifier modifier,
                String text, String secondaryText) {
        a = 2;
        f = modifier;
        d = text;
        e = secondaryText;
        b = changed;
        c = defaults;
    }

    /**
     * Kind 0 stores its arguments for PermanentNavigationDrawer, with the modifier in f.
     */
    public PermanentNavigationDrawerOrDraftChaptersLambda(Function2 drawerContent, Modifier modifier,
                Function2 content, int changed, int defaults) {
        a = 0;
        d = drawerContent;
        f = modifier;
        e = content;
        b = changed;
        c = defaults;
    }

    /**
     * Generic form: kind may be any code, and first, second and third must have the types the
     * matching switch case casts them to, or invoke throws ClassCastException.
     */
    public PermanentNavigationDrawerOrDraftChaptersLambda(int changed, Object first, int defaults, Object second, int kind, Object third) {
        a = kind;
        d = first;
        e = second;
        f = third;
        b = changed;
        c = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = a;
        int changed = b;
        Object arg1 = f;
        Object arg3 = e;
        Object arg2 = d;
        // Every case sets bit 0 of the stored changed mask so the restarted composable is forced
        // to recompose.
        switch (kind) {
            case 0: {
                Function2 drawerContent = (Function2)arg2;
                Modifier modifier = (Modifier)arg1;
                Function2 content = (Function2)arg3;
                changedArg = (Integer)changedArg;
                float ignored = NavigationDrawerKt.a;
                NavigationDrawerKt.PermanentNavigationDrawer(drawerContent, modifier,
                        content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.c);
                return Unit.INSTANCE;
            }

            case 1: {
                ComposeScreen.DraftChapters chapters = (ComposeScreen.DraftChapters) arg2;
                ComposeFeatureNavigator navigator = (ComposeFeatureNavigator) arg3;
                DraftChaptersViewModel viewModel = (DraftChaptersViewModel) arg1;
                changedArg = (Integer) changedArg;
                DraftChaptersScreenKt.DraftChaptersScreen(chapters,
                        navigator, viewModel,
                        (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.c);
                return Unit.INSTANCE;
            }
            case 2: {
                Modifier modifier = (Modifier)arg1;
                String text = (String)arg2;
                String secondaryText = (String)arg3;
                changedArg = (Integer)changedArg;
                CommonErrorStateKt.DescriptiveErrorState(modifier, text, secondaryText, (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.c);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here, so an unknown code is treated as the
            // LineSpacingMarginCard call.
            default: {
                State state = (State) arg2;
                Function1 onChange = (Function1) arg3;
                Modifier modifier = (Modifier) arg1;
                changedArg = (Integer) changedArg;
                LineSpacingMarginCardKt.LineSpacingMarginCard(state,
                        onChange, modifier, (Composer) composerArg,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.c);
                return Unit.INSTANCE;
            }
        }
    }
}
