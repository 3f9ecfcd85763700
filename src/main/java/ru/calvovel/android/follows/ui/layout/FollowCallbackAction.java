/*
 * Bundles three unrelated no-argument actions into one Function0, picked by the kind code given at
 * construction. Target and payload are typed only by the branch that reads them, so each kind must
 * be paired with matching objects or the casts in invoke throw ClassCastException. Every branch
 * returns Unit.INSTANCE.
 */
package ru.calvovel.android.follows.ui.layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.bookcard.presentation.ui.recycler.clickabletext.ClickableTextRowAdapterItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.clickabletext.ClickableTextRowViewHolder;
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction;

public final class FollowCallbackAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    public FollowCallbackAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched; any other kind, including a negative one, falls into the
        // default branch.
        switch (kind) {
            case 0: {
                ru.calvovel.android.follows.ui.screens.FollowPersonsCallbacks callbacks =
                        (ru.calvovel.android.follows.ui.screens.FollowPersonsCallbacks) target;
                Function0 action = (Function0) payload;
                // The subscription callback fires first and the captured action second; swapping
                // the two lines changes the order in which their side effects happen.
                callbacks.getOnSubscribeToNotification().invoke();
                action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                ClickableTextRowViewHolder holder = (ClickableTextRowViewHolder) target;
                ClickableTextRowAdapterItem item = (ClickableTextRowAdapterItem) payload;
                holder.genericBookItemClickListener.onClick(item.getActionType());
                return Unit.INSTANCE;
            }
            default: {
                Function1 onToggle = (Function1) target;
                androidx.compose.runtime.State state = (androidx.compose.runtime.State) payload;
                // Sends the opposite of the current Boolean: a state holding true yields
                // ToggleVerticalScroll(false).
                onToggle.invoke(new SettingsAction.ToggleVerticalScroll(!((Boolean) state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
        }
    }
}
