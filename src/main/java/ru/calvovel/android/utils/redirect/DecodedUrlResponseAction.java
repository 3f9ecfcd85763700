/*
 * Success callback for decoding a site URL: it turns the decoded response into a RedirectObject,
 * installs it as the helper's current redirect and runs the normal redirect handling again with
 * the original result callback.
 */
package ru.calvovel.android.utils.redirect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;

import ru.calvovel.android.core.models.DecodedUrlDomain;
import ru.calvovel.android.network.helper.redirect.RedirectObject;

public final class DecodedUrlResponseAction implements Function1 {
    public final RedirectHelper helper;
    public final CoroutineScope scope;
    public final Function0 onFailure;
    public final Function1 onResult;

    public DecodedUrlResponseAction(RedirectHelper redirectHelper, CoroutineScope coroutineScope, Koin koin, Function0 onFailure, Function1 onResult) {
        this.helper = redirectHelper;
        this.scope = coroutineScope;
        this.onFailure = onFailure;
        this.onResult = onResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        RedirectObject fromResponse = RedirectObject.fromResponse((DecodedUrlDomain) argument);
        RedirectHelper redirectHelper = this.helper;
        // handleRedirectObject receives only the callback, so the decoded redirect reaches it
        // through this field, and the assignment must come first. A null result from fromResponse
        // is stored as is.
        redirectHelper.redirectObject = fromResponse;
        redirectHelper.handleRedirectObject(this.onResult);
        return Unit.INSTANCE;
    }
}
