/*
 * Wraps two zero-argument callbacks in one Function0 selected by kind. Kind 0 applies a
 * configuration Bundle to AuthActivity, and any other kind passes a SocNet to a one-argument
 * callback.
 */
package com.vk.id.internal.auth;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.account.socnet.SocNet;

public final class AuthSocNetAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public AuthSocNetAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AuthActivity activity = (AuthActivity) this.first;
                Bundle configuration = (Bundle) this.second;
                // The fields are reversed here, so the Bundle from second is passed before the
                // activity from first.
                return AuthActivity.applyConfiguration(configuration, activity);
            // Every nonzero kind lands here, with first as the callback and second as the SocNet
            // it receives.
            default:
                ((Function1) this.first).invoke((SocNet) this.second);
                return Unit.INSTANCE;
        }
    }
}
