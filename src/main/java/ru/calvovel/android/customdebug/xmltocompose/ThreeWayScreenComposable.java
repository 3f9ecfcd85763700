/*
 * Holds four untyped arguments and flags. Invoke routes by caseIndex to one of three targets: an
 * art cell drawn through an XmlToComposeArtCells instance, a recommendations survey screen layout,
 * or a freeze-subscription bottom sheet. Each branch casts the four arguments in place, sets bit 0
 * of the flags, adjusts them with updateChangedFlags and calls its target with the supplied
 * Composer before returning Unit. Nothing is cached between invocations, so every call repeats the
 * casts.
 */
package ru.calvovel.android.customdebug.xmltocompose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ru.calvovel.android.pricemapper.models.PriceOffer;
import ru.calvovel.android.recommendationssurvey.presentation.models.RecommendationsSurveyScreenCallBacks;
import ru.calvovel.android.recommendationssurvey.presentation.ui.RecommendationsSurveyScreenKt;
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionCallbacks;
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionScreenKt;
import ru.calvovel.android.subsciption.freeze.presentation.FreezeSubscriptionUiState;
import ru.calvovel.android.tiles.viewholder.model.ArtContent;

/**
 * Recomposition lambda that restarts one of three composables, chosen by caseIndex.
 */
public final class ThreeWayScreenComposable implements Function2 {
    /**
     * 0 is the art cell, 1 the survey layout, and any other value the bottom sheet.
     */
    public final int caseIndex;

    /**
     * For case 0 this is the receiver of ArtCell rather than one of its parameters. For case 1 it
     * must be a State; otherwise it must be FreezeSubscriptionCallbacks.
     */
    public final Object firstArg;
    /**
     * ArtContent for 0, RecommendationsSurveyScreenCallBacks for 1, FreezeSubscriptionUiState
     * otherwise.
     */
    public final Object secondArg;
    /**
     * PriceOffer for 0, LazyListState for 1, CoroutineScope otherwise.
     */
    public final Object thirdArg;
    /**
     * A Function1 click handler for 0, LazyGridState for 1, SnackbarHostState otherwise.
     */
    public final Object fourthArg;
    public final int flags;

    /**
     * The constructor takes the four arguments first, then flags, then caseIndex.
     */
    public ThreeWayScreenComposable(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        switch (caseIndex) {
            case 0: {
                // ArtCell is an instance method, so a null firstArg passes the cast but throws
                // NullPointerException at the call below.
                XmlToComposeArtCells artCells = ((XmlToComposeArtCells) firstArg);
                ArtContent $content = ((ArtContent) secondArg);
                PriceOffer $offer = ((PriceOffer) thirdArg);
                Function1 onClick = ((Function1) fourthArg);
                Composer c = (Composer) ($composer);
                int $$changed = (flags | 1);
                ((Integer) (changed)).intValue();

                // Example: flags 0 reach ArtCell as updateChangedFlags(1), together with content,
                // offer and click handler in that order.
                artCells.ArtCell(
                        $content,
                        $offer,
                        onClick,
                        c,
                        RecomposeScopeImplKt.updateChangedFlags($$changed)
                );
                return Unit.INSTANCE;
            }
            case 1: {
                State uiState = ((State) firstArg);
                RecommendationsSurveyScreenCallBacks callBacks = ((RecommendationsSurveyScreenCallBacks) secondArg);
                LazyListState recommendationsLazyListState = ((LazyListState) thirdArg);
                LazyGridState compilationsLazyGridState = ((LazyGridState) fourthArg);
                Composer c = (Composer) ($composer);
                int $$changed = (flags | 1);
                ((Integer) (changed)).intValue();

                // Both scroll states are handed over as received, so list and grid positions come
                // from whoever built this object.
                RecommendationsSurveyScreenKt.RecommendationsSurveyScreenLayout(
                        uiState,
                        callBacks, recommendationsLazyListState,
                        compilationsLazyGridState,
                        c,
                        RecomposeScopeImplKt.updateChangedFlags($$changed
                        )
                );
                return Unit.INSTANCE;
            }
            default: {
                FreezeSubscriptionCallbacks callbacks = ((FreezeSubscriptionCallbacks) firstArg);
                FreezeSubscriptionUiState uiState = ((FreezeSubscriptionUiState) secondArg);
                CoroutineScope coroutineScope = ((CoroutineScope) thirdArg);
                SnackbarHostState snackbarHostState = ((SnackbarHostState) fourthArg);
                Composer c = (Composer) ($composer);
                int $$changed = (flags | 1);
                ((Integer) (changed)).intValue();

                // The coroutine scope and snackbar host state are forwarded unchanged alongside
                // the callbacks and UI state.
                FreezeSubscriptionScreenKt.FreezeSubscriptionBottomSheet(
                        callbacks,
                        uiState,
                        coroutineScope,
                        snackbarHostState,
                        c,
                        RecomposeScopeImplKt.updateChangedFlags($$changed)
                );
                return Unit.INSTANCE;
            }
        }
    }
}
