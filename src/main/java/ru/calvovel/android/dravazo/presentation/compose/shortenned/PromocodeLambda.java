/*
 * One Function2 class serves two unrelated composables. caseIndex decides how the three Object
 * fields are cast: case 0 renders DurationOptionBadge, and every other index renders
 * GeneralReaderScreenContainer. In both paths, the stored flags get bit 0 set and pass through
 * updateChangedFlags before the call.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.model.SubscriptionPlanPromocodeData;
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenContainerKt;
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenDisplayStrategy;
import ru.calvovel.android.reader.readernew.ui.components.screen.ReaderScreenHost;

public final class PromocodeLambda implements Function2 {
    public final int caseIndex;
    /**
     * The first, second and third fields have no fixed type. Their meaning depends entirely on
     * caseIndex, and a value of the wrong type throws ClassCastException only when invoke reaches
     * the cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public PromocodeLambda(Object first, Object second, Object third, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    public final int changedFlags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.caseIndex) {
            // Expects first to be SubscriptionPlanPromocodeData, second an Integer and third a
            // Modifier. A null second value casts without error and is handed to
            // DurationOptionBadge as null.
            case 0: {
                SubscriptionPlanPromocodeData subscriptionPlanPromocodeData = (SubscriptionPlanPromocodeData) this.first;
                Integer num = (Integer) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                ShortennedDravaZoBothPricesKt.DurationOptionBadge(subscriptionPlanPromocodeData, num, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Any index other than 0 lands here. Here first must be
            // ReaderScreenDisplayStrategy.General, second a ReaderScreenHost, and third a
            // composable Function2.
            default: {
                ReaderScreenDisplayStrategy.General general = (ReaderScreenDisplayStrategy.General) this.first;
                ReaderScreenHost readerScreenHost = (ReaderScreenHost) this.second;
                Function2<Composer, Integer, Unit> function2 = (Function2) this.third;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                float containerPadding = ReaderScreenContainerKt.ContainerPadding;
                // Flags are adjusted as in case 0. For example, 10 becomes 11.
                ReaderScreenContainerKt.GeneralReaderScreenContainer(general, readerScreenHost, function2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
