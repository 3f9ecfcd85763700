/*
 * Wraps one of four deferred calls as a no-argument Kotlin function. The constructor stores a kind
 * selector and two untyped operands, and invoke casts the operands according to the kind and runs
 * the matching call. Kind 0 returns whatever withPreferencesStorage yields, while the other kinds
 * forward a value to a callback and return Unit.
 */
package com.vk.id;

import com.vk.id.storage.InternalVKIDPreferencesStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.bookcard.presentation.model.BookCardTrialUiState;
import ru.calvovel.android.follows.ui.model.FollowPersonsRoles;
import ru.calvovel.android.reviews.ui.compose.item.ReviewItemCallbacks;
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallbackAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind other than 0, 1 or 2 takes the default branch, and operands of the wrong type
        // fail at the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                return VKID$Companion$init$2.withPreferencesStorage((InternalVKIDPreferencesStorage) this.first, (VKID$Companion$init$2) this.second);
            case 1:
                ReviewItemCallbacks reviewItemCallbacks = (ReviewItemCallbacks) this.first;
                ReviewUiState reviewUiState = (ReviewUiState) this.second;
                reviewItemCallbacks.getOnMoreRepliesClick().invoke(reviewUiState.getId());
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.first).invoke((BookCardTrialUiState) this.second);
                return Unit.INSTANCE;
            default:
                ((Function1) this.first).invoke((FollowPersonsRoles) this.second);
                return Unit.INSTANCE;
        }
    }
}
