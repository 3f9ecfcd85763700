/*
 * One composable lambda type serving three call sites, selected by a variant fixed in each
 * constructor: 0 re-runs the bookmark options dropdown, 1 draws a row of reader list tabs, 2
 * re-runs the subscription info block. Variants 0 and 2 only forward three stored arguments with
 * the saved flags. Variant 1 is a full composable body that walks the tab list and remembers one
 * selection callback per tab. The three Object fields hold different types per variant, so each
 * constructor decides how invoke must cast them.
 */
package ru.calvovel.android.feature.pdfreader.ui.bookmarks;

import androidx.compose.material.jb_2;
import androidx.compose.material3.TabKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsTab;
import ru.calvovel.android.reader.readernew.additional.lists.ui.TabSelectCallback;
import ru.calvovel.android.reader.uikit.color.LitresReaderColors;
import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationType;
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationLayoutKt;

public final class ComposeLambdaDispatch implements Function2 {
    public final int variant;
    public final int changedBits;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Variant 0 constructor: thirdArg holds the State and secondArg the second callback, matching
     * the dropdown's order of callback, state, callback.
     */
    public ComposeLambdaDispatch(Function0 firstArg, State thirdArg, Function0 secondArg, int changedBits) {
        this.variant = 0;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                BookmarkOptionDropDownKt.BookmarkOptionsDropdown((Function0) this.firstArg, (State) this.thirdArg, (Function0) this.secondArg, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            case 1:
                List list = (List) this.firstArg;
                Function1 onTabSelected = (Function1) this.secondArg;
                LitresReaderColors litresReaderColors = (LitresReaderColors) this.thirdArg;
                Composer composer = (Composer) composerArg;
                // In this variant the runtime's change flags are used directly, not the stored
                // ones.
                int changed = (Integer) changedArg;
                // The body runs unless the low two bits equal 2 and the composer is skipping. For
                // example, changed = 2 yields (false, 0), and when skipping, the else branch keeps
                // the previous output via skipToGroupEnd.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1537252323, changed, -1, "ru.calvovel.android.reader.readernew.additional.lists.ui.ListsTabRow.<anonymous> (ReaderListsScreen.kt:177)");
                    }
                    int i = 0;
                    for (Object item : list) {
                        int nextIndex = i + 1;
                        // Throws through the Kotlin collections helper if the counter wraps past
                        // Integer.MAX_VALUE.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        ReaderListsTab readerListsTab = (ReaderListsTab) item;
                        // Here changedBits holds the selected tab index: with three tabs and
                        // changedBits 1, only the second tab is marked selected.
                        boolean selected = i == this.changedBits;
                        boolean changedInputs = composer.changed(onTabSelected) | composer.changed(i);
                        Object rememberedValue = composer.rememberedValue();
                        // The per-tab callback is rebuilt only when the handler or index changed
                        // or nothing is remembered yet, so Tab receives the same instance across
                        // recompositions.
                        if (changedInputs || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new TabSelectCallback(i, onTabSelected);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // Selected and unselected content colors come from the palette's accent
                        // and secondary values. The tab label is a remembered composable lambda
                        // built from the tab item.
                        TabKt.Tab_bogVsAg(selected, (Function0) rememberedValue, null, false, litresReaderColors.getAccent_0d7_KjU(), litresReaderColors.getSecondary_0d7_KjU(), null, (Function3) ComposableLambdaKt.rememberComposableLambda(-943396612, true, new jb_2(readerListsTab, 1), composer, 54), composer, 12582912, 76);
                        i = nextIndex;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                PurchaseCongratulationLayoutKt.SubscriptionInfoBlock((PurchaseCongratulationType) this.firstArg, (String) this.secondArg, (Float) this.thirdArg, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Variant 1 constructor; changedBits here is compared with tab positions rather than used as
     * change flags.
     */
    public ComposeLambdaDispatch(List list, int changedBits, Function1 onTabSelected, LitresReaderColors litresReaderColors) {
        this.variant = 1;
        this.firstArg = list;
        this.changedBits = changedBits;
        this.secondArg = onTabSelected;
        this.thirdArg = litresReaderColors;
    }

    /**
     * Variant 2 constructor; any variant other than 0 or 1 reaches the default branch, which casts
     * the fields as type, text and Float.
     */
    public ComposeLambdaDispatch(PurchaseCongratulationType purchaseCongratulationType, String secondArg, Float thirdArg, int changedBits) {
        this.variant = 2;
        this.firstArg = purchaseCongratulationType;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedBits = changedBits;
    }
}
