/*
 * Holds the arguments of one NextBookInSeriesUpsellScreenLayout call so that Compose can run that
 * call again when the scope restarts. The constructor stores the five arguments and the caller's
 * changed mask. Each invoke replays the call with the same block, actions, sheet state and home
 * tab blocks on the Composer passed in.
 */
package ru.calvovel.android.reader.upsale.compose.nextbook;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries;
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks;

public final class NextBookInSeriesSheetLambda implements Function2 {
    public final int changed;
    public final ContentBlockNextBookInSeries block;
    public final Function0 primaryAction;
    public final SheetState sheetState;
    public final Function0 secondaryAction;
    public final HomeTabBlocks homeTabBlocks;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into the stored mask before updateChangedFlags, so a stored mask of 4 is
        // passed on as updateChangedFlags(5), which Compose treats as a forced call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NextBookInSeriesUpsellScreenKt.NextBookInSeriesUpsellScreenLayout(this.block, this.primaryAction, this.sheetState, this.secondaryAction, this.homeTabBlocks, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public NextBookInSeriesSheetLambda(ContentBlockNextBookInSeries block, Function0 primaryAction, SheetState sheetState, Function0 secondaryAction, HomeTabBlocks homeTabBlocks, int changed) {
        this.block = block;
        this.primaryAction = primaryAction;
        this.sheetState = sheetState;
        this.secondaryAction = secondaryAction;
        this.homeTabBlocks = homeTabBlocks;
        this.changed = changed;
    }
}
