/*
 * Defers one of three actions until invoke is called, each built from a receiver and an argument
 * captured at construction. Kind decides how both are cast, and any kind other than 0 or 1 takes
 * the library branch and returns its result. The other branches return Unit.
 */
package ru.calvovel.android.dravazo.presentation.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem;
import ru.calvovel.android.core.models.PublicUser;
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain;
import ru.calvovel.android.managers.LTPublicUserSubscriber;
import ru.calvovel.android.shared.library.LibraryManager;

public final class UnfollowErrorCallback implements Function0 {
    public final int kind;
    /**
     * Its role depends on kind: a Function1 for 0, a subscriber for 1, a library manager
     * otherwise.
     */
    public final Object receiver;
    public final Object argument;

    public UnfollowErrorCallback(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RegularOfferItem dravaZoItem = (RegularOfferItem) this.argument;
                ((Function1) this.receiver).invoke(dravaZoItem);
                return Unit.INSTANCE;
            case 1:
                PublicUser publicUser = (PublicUser) this.argument;
                LTPublicUserSubscriber lTPublicUserSubscriber = (LTPublicUserSubscriber) this.receiver;
                String publicId = publicUser.getUserId();
                int errorMessageRes = ru.calvovel.android.managers.R.string.subscribe_on_user_error_unknown;
                // Null entries are pruned from the listener collection before every remaining
                // listener gets the notification.
                lTPublicUserSubscriber.listeners.removeNulled();
                // Each listener is visited with an action built from the user's id, the
                // unknown-error string resource and the constant 1.
                lTPublicUserSubscriber.listeners.forAllDo(new androidx.work.impl.model.j_2(publicId, errorMessageRes, 1));
                return Unit.INSTANCE;
            default:
                DetailedBookDomain detailedBookDomain = (DetailedBookDomain) this.argument;
                // Unlike the other branches, this returns the manager's result, not Unit.
                return LibraryManager.onNotInstantRequestBook((LibraryManager) this.receiver, detailedBookDomain);
        }
    }
}
