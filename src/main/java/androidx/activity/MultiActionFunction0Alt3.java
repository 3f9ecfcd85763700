/*
 * Dispatches one of eight zero-argument actions chosen by a, with b as the object acted on. Codes
 * 0 to 6 have their own branch, and any other value falls to the default, which tests a transition
 * state. Results mix Unit for side effects with Boolean or Koin parameter values for queries, so a
 * caller must know which code it built.
 */
package androidx.activity;

import android.os.BaseBundle;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.contextmenu.ContextMenuStateKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.core.parameter.ParametersHolderKt;

import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqType;
import ru.calvovel.android.performance.PerformanceRepositoryImpl;
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel;
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel$bookDownloadManagerDelegate$1;
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.RenameBookListFragment;

public final class MultiActionFunction0Alt3 implements Function0 {
    public final int a;
    public final Object b;

    public MultiActionFunction0Alt3(Object object, int i) {
        this.a = i;
        this.b = object;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Starts true and matters only to the default branch. That branch clears it unless the
        // transition is settled in the false state.
        boolean z = true;
        int i2 = this.a;
        Object obj = this.b;
        switch (i2) {
            case 0:
                return ComponentActivity.f((ComponentActivity) obj);
            case 1:
                ContextMenuStateKt.close((ContextMenuState) obj);
                return Unit.INSTANCE;
            case 2:
                CoreTextFieldSemanticsModifierNode coreTextFieldSemanticsModifierNode = (CoreTextFieldSemanticsModifierNode) obj;
                // Passes the negation of t as the third argument, and returns TRUE after the call.
                CoreTextFieldKt.tapToFocus(coreTextFieldSemanticsModifierNode.s, coreTextFieldSemanticsModifierNode.z, !coreTextFieldSemanticsModifierNode.t);
                return Boolean.TRUE;
            case 3:
                RenameBookListFragment.Companion companion = RenameBookListFragment.Companion;
                RenameBookListFragment renameBookListFragment = (RenameBookListFragment) obj;
                BaseBundle arguments = renameBookListFragment.getArguments();
                // A missing arguments bundle yields id -1, while a bundle without the key gives
                // getLong's default of 0.
                Long valueOf = Long.valueOf(arguments != null ? arguments.getLong("arg_key_book_list_id") : -1L);
                BaseBundle arguments2 = renameBookListFragment.getArguments();
                String title;
                // The title falls back to an empty string when there are no arguments or the key
                // is absent, so parametersOf never receives a null title.
                if (arguments2 == null || (title = arguments2.getString("arg_key_book_list_title")) == null) {
                    title = "";
                }
                return ParametersHolderKt.parametersOf(valueOf, title);
            case 4:
                // True only when the configured build type reports itself debuggable.
                return Boolean.valueOf(((PerformanceRepositoryImpl) obj).appConfigurationProvider.buildType().isDebuggable());
            case 5:
                ((Function1) obj).invoke(BonusFaqType.WHERE_TO_FIND_PROGRAM_DETAILS);
                return Unit.INSTANCE;
            case 6:
                return PlayerViewModel$bookDownloadManagerDelegate$1.provide((PlayerViewModel) obj);
            default:
                MutableTransitionState mutableTransitionState = (MutableTransitionState) obj;
                // Example: an idle transition whose current state is false leaves z true. A
                // transition still running, or one idle with current state true, sets z false.
                if (!mutableTransitionState.isIdle() || ((Boolean) mutableTransitionState.getCurrentState()).booleanValue()) {
                    z = false;
                }
                return Boolean.valueOf(z);
        }
    }
}
