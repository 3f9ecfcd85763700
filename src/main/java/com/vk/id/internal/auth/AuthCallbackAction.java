/*
 * Defers one of two calls behind a Kotlin Function0. Kind 0 passes the stored Bundle and
 * AuthActivity to AuthActivity.handleBundle and returns its result. Any other kind passes the id
 * of a SequenceAuthorDomain to a one-argument callback and returns Unit.
 */
package com.vk.id.internal.auth;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.SequenceAuthorDomain;

public final class AuthCallbackAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public AuthCallbackAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AuthActivity.handleBundle((Bundle) this.first, (AuthActivity) this.second);
            default:
                ((Function1) this.first).invoke(((SequenceAuthorDomain) this.second).getId());
                return Unit.INSTANCE;
        }
    }
}
