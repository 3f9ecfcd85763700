/*
 * Stores two composable arguments, a target selector and the changed mask, then replays the
 * selected screen with the Composer passed to invoke. The int argument of invoke is ignored in
 * favour of the stored mask.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.reader.ReaderScreenArgs;
import ru.calvovel.android.reader.readernew.ui.ReaderScreenKt;

/**
 * Restart lambda for two screens; classId 0 re-invokes DravaZoDialogLayout, any other value
 * ReaderScreen.
 */
public final /* synthetic */ class DravaZoScreenLambda implements Function2 {
    public final /* synthetic */ int changed;
    public final /* synthetic */ int classId;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.first;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Computed once before the switch and shared by both branches: the stored mask with its
        // lowest bit set, passed through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Object obj4 = this.second;
        int i = this.classId;
        switch (i) {
            case 0:
                // Here first must be a State and second a DravaZoListCallbacks; in the default
                // branch they must be a ReaderScreenArgs and a ComposeFeatureNavigator.
                DravaZoListLayoutKt.DravaZoDialogLayout((State) obj3, (DravaZoListCallbacks) obj4, composer, updateChangedFlags);
                break;
            default:
                ReaderScreenKt.ReaderScreen((ReaderScreenArgs) obj3, (ComposeFeatureNavigator) obj4, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Parameter order differs from the field order: changed mask first, then first, then classId,
     * then second.
     */
    public /* synthetic */ DravaZoScreenLambda(int i, Object obj, int i2, Object obj2) {
        this.classId = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }
}
