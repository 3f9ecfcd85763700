package androidx.compose.material;

import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.dravazo.presentation.compose.DravaZoItemPricesKt;
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice;
import ru.calvovel.android.bonusannounce.presentation.BonusAnnounceCallback;
import ru.calvovel.android.bonusannounce.presentation.BonusAnnounceLayoutKt;
import ru.calvovel.android.bonusannounce.presentation.BonusAnnounceUiState;
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.ExtendedBookItemWithBlurLandscapeKt;

/**
 * Shared restart lambda for four composables selected by case index, with c and d as the two call
 * arguments.
 */
public final class SharedTwoArgRestartLambda implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final int b;

    public SharedTwoArgRestartLambda(int changedFlags, Object firstArg, int caseIndex, Object secondArg) {
        this.a = caseIndex;
        this.c = firstArg;
        this.d = secondArg;
        this.b = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.a) {
            case 0: {
                // The captured decorator is the outlined text field's own TextFieldDecorator, so
                // replaying calls its Decoration with the saved inner field.
                TextFieldDecorator decorator = (OutlinedTextFieldKt$a) this.c;
                Function2 innerTextField = (Function2) this.d;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                decorator.Decoration(innerTextField, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                DravaZoItemPrice.RenewablePrice.FakeDoorDailyPrice fakeDoorDailyPrice = (DravaZoItemPrice.RenewablePrice.FakeDoorDailyPrice) this.c;
                Modifier modifier = (Modifier) this.d;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                DravaZoItemPricesKt.FakeDoorDailyPriceContent(fakeDoorDailyPrice, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                BonusAnnounceCallback bonusAnnounceCallback = (BonusAnnounceCallback) this.c;
                BonusAnnounceUiState bonusAnnounceUiState = (BonusAnnounceUiState) this.d;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                BonusAnnounceLayoutKt.BonusAnnounceContent(bonusAnnounceCallback, bonusAnnounceUiState, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            // Indexes 3 and above fall here, so the book-item actions case also catches any
            // unknown index.
            default: {
                Function0 function0 = (Function0) this.c;
                Function0 function02 = (Function0) this.d;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ExtendedBookItemWithBlurLandscapeKt.ExtendedBookItemActions(function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
