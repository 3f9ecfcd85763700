/*
 * Wraps one captured value and flags. Invoke dispatches on caseIndex to one of three
 * single-argument composables: a price offer block, a resume-date timeline item or a
 * subscription-active block. Each branch casts the captured value to the type its target expects,
 * sets bit 0 of the flags, calls the target with the given Composer and returns Unit. The pairing
 * of value type and caseIndex is set entirely by whoever builds the object.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.pricemapper.models.PriceOffer;
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionContentKt;
import ru.calvovel.android.subscription.ui.compose.blocks.LitresSubscriptionLandingSubscriptionActiveTopBlockKt;

/**
 * Recomposition lambda that restarts one of three composables, chosen by caseIndex.
 */
public final class ThreeWayComposable implements Function2 {
    /**
     * 0 selects priceOfferBlock and 1 selects ResumeDateTimelineItem. Every other value, including
     * negatives, falls to the default branch.
     */
    public final int caseIndex;

    /**
     * Its runtime type must match caseIndex: PriceOffer for 0, String for 1, Function1 otherwise.
     * A mismatch throws ClassCastException only when invoke runs.
     */
    public final Object capturedValue;
    public final int $flags;

    /**
     * Note the order: captured value, then flags, then caseIndex.
     */
    public ThreeWayComposable(Object capturedValue, int $flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.capturedValue = capturedValue;
        this.$flags = $flags;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        switch (caseIndex) {
            case 0: {
                PriceOffer priceOffer = (PriceOffer) (capturedValue);
                Composer composer = (Composer) ($composer);
                // Example: $flags 4 gives comChanged 5, which updateChangedFlags adjusts before
                // priceOfferBlock receives it.
                int comChanged = ($flags | 1);
                ((Integer) (changed)).intValue();

                XmlToComposeArtCellMiddlePartKt.priceOfferBlock(priceOffer, composer, RecomposeScopeImplKt.updateChangedFlags(comChanged));
                return Unit.INSTANCE;
            }
            case 1: {
                String localDate = (String) (capturedValue);
                Composer composer = (Composer) ($composer);
                int comChanged = ($flags | 1);
                ((Integer) (changed)).intValue();

                FreezeSubscriptionContentKt.ResumeDateTimelineItem(
                        localDate,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(comChanged)
                );
                return Unit.INSTANCE;
            }
            default: {
                Function1 function1 = (Function1) (capturedValue);
                Composer composer = (Composer) ($composer);
                int comChanged = ($flags | 1);
                ((Integer) (changed)).intValue();

                LitresSubscriptionLandingSubscriptionActiveTopBlockKt.subscriptionActiveBlock(
                        function1,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(comChanged));
                return Unit.INSTANCE;
            }
        }
    }
}
