/*
 * Packs three object arguments, a changed-flags int and a variant, and on invoke passes them, the
 * given Composer and the adjusted flags to one of four composables. Variant 0 renders
 * PriceWithLoyaltyBonusesBlock in a ColumnScope, 1 renders BonusScoreWithLoyaltyConnection, 2 runs
 * SetOrientationByBookStyle for the reader, and any other value renders WebtoonUpsellChapterCard.
 * Each branch sets bit 0 of the same changed field, and all fields are final, so one instance
 * repeats the same call each time it is invoked.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.score.BonusScoreCallback;
import ru.calvovel.android.bonusannounce.presentation.score.BonusScoreLayoutKt;
import ru.calvovel.android.bonusannounce.presentation.score.BonusScoreUiState;
import ru.calvovel.android.core.models.book.domain.ArtCover;
import ru.calvovel.android.reader.readernew.contract.ReaderBridge;
import ru.calvovel.android.reader.readernew.ui.ReaderScreenEffectsKt;
import ru.calvovel.android.webtoonupsell.presentation.compose.WebtoonUpsellCommonsKt;

public final class ShortenedContentLambda implements Function2 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final int changed;

    /**
     * The last int is the variant and the one before it holds the changed flags; the object slots
     * must hold the types the chosen branch casts to.
     */
    public ShortenedContentLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.variant = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The casts run only after the switch picks a branch, so a mismatched argument
                // fails with ClassCastException when invoke runs, not at construction.
                ColumnScope columnScope = (ColumnScope) this.firstArg;
                String str = (String) this.secondArg;
                Modifier modifier = (Modifier) this.thirdArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ShortennedDravaZoItemPricesKt.PriceWithLoyaltyBonusesBlock(columnScope, str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                BonusScoreCallback bonusScoreCallback = (BonusScoreCallback) this.firstArg;
                ScrollState scrollState = (ScrollState) this.secondArg;
                BonusScoreUiState bonusScoreUiState = (BonusScoreUiState) this.thirdArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored ScrollState reference is forwarded as is, so the callee works with
                // the same instance the creator supplied.
                BonusScoreLayoutKt.BonusScoreWithLoyaltyConnection(bonusScoreCallback, scrollState, bonusScoreUiState, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ReaderBridge readerBridge = (ReaderBridge) this.firstArg;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.secondArg;
                AppCompatActivity appCompatActivity = (AppCompatActivity) this.thirdArg;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReaderScreenEffectsKt.SetOrientationByBookStyle(readerBridge, lifecycleOwner, appCompatActivity, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Every variant except 0, 1 and 2 reaches this branch; a changed value of 6 is sent as
            // updateChangedFlags(7).
            default:
                ArtCover artCover = (ArtCover) this.firstArg;
                String str2 = (String) this.secondArg;
                String str3 = (String) this.thirdArg;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                WebtoonUpsellCommonsKt.WebtoonUpsellChapterCard(artCover, str2, str3, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
