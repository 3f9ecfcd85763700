/*
 * Packs the arguments of one of three composable calls so Compose can run that call again when its
 * scope is recomposed. A caller stores up to five arguments in first to fifth, plus the changed
 * mask and a classId. invoke casts the fields back to the types that classId needs and makes the
 * call with the composer it is given. The second constructor fixes classId at 2, so its instances
 * always take the default branch.
 */
package ru.calvovel.android.reviews.ui.compose.reply;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import ru.calvovel.android.reader.readernew.additional.settings.ui.components.LineSpacingMarginCardKt;
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderContent;
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.SwitchableArtSliderViewHolder;

// Recomposition lambda shared by several composables; classId selects which one is restarted
public final class ReplyComposeLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 for the reply content, 1 for the art slider holder, and any
     * other value, such as the 2 set by the second constructor, for the slider with label.
     */
    public final int classId;
    /**
     * first to fifth hold the arguments untyped, and their real types depend on classId; a wrong
     * pairing fails with a ClassCastException when invoke casts them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Parameter-state mask captured from the original call and reused on every restart.
     */
    public final int changed;

    public ReplyComposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (classId) {
            case 0: {
                State state = (State) first;
                WriteReplyForCommentPageCallbacks callbacks = (WriteReplyForCommentPageCallbacks) second;
                SnackbarHostState snackbarHostState = (SnackbarHostState) third;
                FocusRequester focusRequester = (FocusRequester) fourth;
                SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Every branch sets the lowest bit of the stored mask, which Compose reads as a
                // forced call, and passes it through updateChangedFlags before the call.
                WriteReplyForCommentScreenKt.WriteReplyForCommentContent(state, callbacks, snackbarHostState, focusRequester, keyboardController, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                SwitchableArtSliderViewHolder holder = (SwitchableArtSliderViewHolder) first;
                String title = (String) second;
                String subtitle = (String) third;
                SwitchableArtSliderContent content = (SwitchableArtSliderContent) fourth;
                LazyListState listState = (LazyListState) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For classId 1, first is the receiver rather than an argument. The holder's
                // Content gets second to fifth in order: title, subtitle, content and list state.
                holder.Content(title, subtitle, content, listState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                String label = (String) second;
                ImageVector icon = (ImageVector) third;
                State state = (State) first;
                IntRange range = (IntRange) fourth;
                Function1 onValueChange = (Function1) fifth;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LineSpacingMarginCardKt.SliderWithLabel(label, icon, state, range, onValueChange, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the slider arguments in SliderWithLabel's order but stores the State in first and the
     * label in second, which is the field layout the default branch reads back.
     */
    public ReplyComposeLambda(String second, ImageVector third, State first, IntRange fourth, Function1 fifth, int changed) {
        this.classId = 2;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }
}
