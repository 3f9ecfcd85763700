/*
 * Two-argument Kotlin callback that captures every argument of NewAdsReaderScreen so the
 * composable can be run again later with exactly the same inputs. The (Composer, Integer)
 * invocation does not use the Integer's value and supplies the Composer plus three flag words
 * rebuilt from the captured ints. No captured value is read or changed here; the class only stores
 * and forwards, so its behaviour is defined entirely by NewAdsReaderScreen.
 */
package ru.calvovel.android.reader.readernew.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import ru.calvovel.android.reader.readernew.contract.ReaderBridge;
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController;

public final class NewAdsReaderScreenComposable implements Function2 {
    public final ReaderBridge bridge;
    public final NewSelectionController selectionController;
    /**
     * The numbered onActionN and onValueChangeN fields are positional: their numbers follow their
     * order in NewAdsReaderScreen's parameter list, not any meaning, and many share a type.
     */
    public final Function0 onAction1;
    /**
     * The slot functions differ only in arity (four, three and, for trailingContent, two
     * arguments); each is passed through untouched.
     */
    public final Function4 contentSlot;
    public final Function3 overlaySlot;
    public final Function1 onValueChange1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function1 onValueChange2;
    public final Function0 onAction5;
    public final Function1 onValueChange3;
    public final Function0 onAction6;
    public final Function1 onValueChange4;
    public final Function0 onAction7;
    public final Function0 onAction8;
    public final Function0 onAction9;
    public final Function1 onValueChange5;
    public final Function0 onAction10;
    public final Function0 onAction11;
    public final Function1 onValueChange6;
    /**
     * uiState and secondState are read-only State handles; no value is read from them here, so the
     * callee sees their contents at the time it runs.
     */
    public final State uiState;
    public final Function0 onAction12;
    /**
     * Kept as a primitive long, so it is passed on without boxing.
     */
    public final long extraLong;
    public final State secondState;
    public final Function0 onAction13;
    public final Function2 trailingContent;
    /**
     * The callee takes three flag words; only the first gets bit 0 forced on with | 1, while the
     * other two go through updateChangedFlags as stored.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public NewAdsReaderScreenComposable(ReaderBridge bridge, NewSelectionController selectionController,
                                        Function0 onAction1, Function4 contentSlot, Function3 overlaySlot,
                                        Function1 onValueChange1, Function0 onAction2, Function0 onAction3,
                                        Function0 onAction4, Function1 onValueChange2, Function0 onAction5,
                                        Function1 onValueChange3, Function0 onAction6, Function1 onValueChange4,
                                        Function0 onAction7, Function0 onAction8, Function0 onAction9,
                                        Function1 onValueChange5, Function0 onAction10, Function0 onAction11,
                                        Function1 onValueChange6, State uiState, Function0 onAction12,
                                        long extraLong, State secondState, Function0 onAction13,
                                        Function2 trailingContent, int changedFlags, int changedFlags2, int changedFlags3) {
        // Each parameter is stored as given; nothing is validated, so a null reaches
        // NewAdsReaderScreen unchanged.
        this.bridge = bridge;
        this.selectionController = selectionController;
        this.onAction1 = onAction1;
        this.contentSlot = contentSlot;
        this.overlaySlot = overlaySlot;
        this.onValueChange1 = onValueChange1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onValueChange2 = onValueChange2;
        this.onAction5 = onAction5;
        this.onValueChange3 = onValueChange3;
        this.onAction6 = onAction6;
        this.onValueChange4 = onValueChange4;
        this.onAction7 = onAction7;
        this.onAction8 = onAction8;
        this.onAction9 = onAction9;
        this.onValueChange5 = onValueChange5;
        this.onAction10 = onAction10;
        this.onAction11 = onAction11;
        this.onValueChange6 = onValueChange6;
        this.uiState = uiState;
        this.onAction12 = onAction12;
        this.extraLong = extraLong;
        this.secondState = secondState;
        this.onAction13 = onAction13;
        this.trailingContent = trailingContent;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Argument order must match NewAdsReaderScreen exactly: with thirteen Function0 and six
        // Function1 values, swapping two of them still compiles but wires the wrong callback.
        NewAdsReaderScreenKt.NewAdsReaderScreen(
                this.bridge, this.selectionController, this.onAction1, this.contentSlot,
                this.overlaySlot, this.onValueChange1, this.onAction2, this.onAction3,
                this.onAction4, this.onValueChange2, this.onAction5, this.onValueChange3,
                this.onAction6, this.onValueChange4, this.onAction7, this.onAction8,
                this.onAction9, this.onValueChange5, this.onAction10, this.onAction11,
                this.onValueChange6, this.uiState, this.onAction12, this.extraLong,
                this.secondState, this.onAction13, this.trailingContent, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3));
        return Unit.INSTANCE;
    }
}
