/*
 * One restart callback shared by two composables and chosen by id: 0 reruns GenreBlock, and any
 * other value reruns FreezeSubscriptionScreenKt.ObserveActions. The four arguments are kept as
 * plain Objects and cast back only inside invoke. The caller must therefore store them in the
 * order and types the chosen branch expects, or invoke throws ClassCastException.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre;
import ru.calvovel.android.shared.homepage.domain.models.HomeTab;
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionScreenKt;

public final class GenreBlockOrFreezeLambda implements Function2 {
    public final Object param1;
    public final Object param2;
    public final Object param3;
    public final Object param4;
    public final int $$changed;
    // Selects which composable gets restarted
    public final int id;

    /**
     * The flags come before the id, so arguments (flags, 0) select GenreBlock.
     */
    public GenreBlockOrFreezeLambda(Object param1, Object param2, Object param3, Object param4, int i, int id) {
        this.id = id;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only id 0 is checked explicitly; 1, -1 or any other value falls through to
        // ObserveActions.
        switch (this.id) {
            case 0:
                ((Integer) obj2).intValue();
                // Expects param1 to be a ContentBlockGenre, param2 a HomeTab, param3 a Function0
                // and param4 a LazyListState. Bit 0 of the flags is set to force the rerun.
                GenreBlockKt.GenreBlock((ContentBlockGenre) this.param1, (HomeTab) this.param2, (Function0) this.param3, (LazyListState) this.param4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Here param1 must be a ComposeFeatureNavigator, param2 a Flow, param3 a
                // CoroutineScope and param4 a SnackbarHostState.
                FreezeSubscriptionScreenKt.ObserveActions((ComposeFeatureNavigator) this.param1, (Flow) this.param2, (CoroutineScope) this.param3, (SnackbarHostState) this.param4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
