/*
 * Holds two untyped arguments and a change mask, and replays one of three two-argument composables
 * chosen by the variant. Variant 0 calls CodeSell with a modifier and a three-argument content
 * function. Variant 1 calls SaleSequenceButton with a button state and a click callback. Any other
 * value calls ReaderContentSettingsLayout with a settings state and a settings callback.
 */
package ru.calvovel.android.authorization.presentation.code.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import readercontent.ReaderContentSettingsCallback;

import ru.calvovel.android.customdebug.presentation.reader.ReaderContentSettingsUiState;
import ru.calvovel.android.customdebug.ui.reader.ReaderContentSettingsScreenKt;
import ru.calvovel.android.sequence.ui.sequence.SequenceBooksScreenKt;
import ru.calvovel.android.sequence.ui.stateholders.SaleButtonUiState;

public final class MultiScreenContent implements Function2 {
    // Selects which composable this lambda calls
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final int changed;

    /**
     * Constructor order is mask, first argument, selector, second argument. For example, new
     * MultiScreenContent(0, state, 1, onClick) stores variant 1 and a mask of 0.
     */
    public MultiScreenContent(int i, Object obj, int i2, Object obj2) {
        this.variant = i2;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The two Object slots are cast only inside the chosen branch. A slot whose type does not
        // match the variant throws ClassCastException here, not at construction.
        switch (this.variant) {
            case 0:
                // Every branch passes the same mask after setting its low bit and running it
                // through updateChangedFlags.
                AuthCodeKt.CodeSell((Modifier) this.firstArg, (Function3) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                SequenceBooksScreenKt.SaleSequenceButton((SaleButtonUiState) this.firstArg, (Function0) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ReaderContentSettingsScreenKt.ReaderContentSettingsLayout((ReaderContentSettingsUiState) this.firstArg, (ReaderContentSettingsCallback) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
