/*
 * One Function2 class dispatches to five unrelated composables by caseIndex. Each case casts the
 * two Object fields to that composable's parameter types and ignores the Integer argument apart
 * from unboxing it. It then calls the target with the Composer and the stored flags, with bit 0
 * set and passed through updateChangedFlags.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;
import ru.calvovel.android.bookcard.presentation.ui.compose.BookCardWhatIsBottomSheetKt;
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.navigator.ComposeScreen;
import ru.calvovel.android.filters.presentation.languages.FilterLanguagesLayoutKt;
import ru.calvovel.android.filters.presentation.languages.ListItemLanguage;
import ru.calvovel.android.reviews.ui.compose.write.WriteReviewData;
import ru.calvovel.android.reviews.ui.compose.write.WriteReviewViewKt;
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose.PreorderArtsSliderShimmerPlaceHolderKt;

public final class ShortennedContentLambda2 implements Function2 {
    public final int caseIndex;
    public final Object first;
    /**
     * The types of first and second are fixed only per caseIndex. The casts in invoke are the sole
     * check, and a mismatch throws ClassCastException when the lambda runs, not when it is built.
     */
    public final Object second;

    /**
     * The argument order differs from the field order: flags, first, caseIndex, then second.
     * Swapping the two ints here would silently pick a different case.
     */
    public ShortennedContentLambda2(int changedFlags, Object first, int caseIndex, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    public final int changedFlags;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.caseIndex) {
            // Renders BookShelfPriceBlock. first is the book-shelf offer item and second the
            // Function1 it receives.
            case 0: {
                RegularOfferItem.BuyBookShelfShortennedOfferItem buyBookShelfShortennedOfferItem = (RegularOfferItem.BuyBookShelfShortennedOfferItem) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                DravaZoItemWithActionLayoutsKt.BookShelfPriceBlock(buyBookShelfShortennedOfferItem, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Renders BookCardWhatIsBottomSheet. Here first is the navigator and second the screen
            // descriptor, which is the reverse of the other cases, where the data object comes
            // first.
            case 1: {
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) this.first;
                ComposeScreen.BookCardWhatIsBottomSheet bookCardWhatIsBottomSheet = (ComposeScreen.BookCardWhatIsBottomSheet) this.second;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                BookCardWhatIsBottomSheetKt.BookCardWhatIsBottomSheet(composeFeatureNavigator, bookCardWhatIsBottomSheet, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Renders LanguageViewHolder from a ListItemLanguage and its Function1.
            case 2: {
                ListItemLanguage listItemLanguage = (ListItemLanguage) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // For example, stored flags 2 reach the composable as updateChangedFlags(3).
                FilterLanguagesLayoutKt.LanguageViewHolder(listItemLanguage, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Renders writeReviewBody from WriteReviewData and its Function1.
            case 3: {
                WriteReviewData writeReviewData = (WriteReviewData) this.first;
                Function1 function1 = (Function1) this.second;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                WriteReviewViewKt.writeReviewBody(writeReviewData, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Any index above 3 or below 0 lands here, and both fields must be Strings. A null
            // String casts without error and is passed through as null.
            default: {
                String str = (String) this.first;
                String str2 = (String) this.second;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                PreorderArtsSliderShimmerPlaceHolderKt.PreorderArtsSliderShimmerPlaceHolder(str, str2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
