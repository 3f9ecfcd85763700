/*
 * Packages a social network login as a request group for the executor. The group holds one
 * AuthoriseUserSocnetRequest built from the stored sid, network, token and verifier, with
 * SocnetSidCompleteHandler attached as its completion handler. Each getRequest call builds a fresh
 * group. The handler is given both the group and this wrapper, whose public fields include the
 * callback.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import app.core.network.handlers.sid.SocnetSidCompleteHandler;

import ru.calvovel.android.network.executor.RequestExecutor;
import ru.calvovel.android.network.util.SidWrapper;

public class CreateSocnetSidCurrencyWrapper implements SidWrapper {
    public final SidCallback callback;
    public final String sid;
    public final String socnet;
    public final String token;
    public final String tokenVerifier;


    public CreateSocnetSidCurrencyWrapper(String sid, String socnet,
                                          String token, String tokenVerifier,
                                          @NonNull SidCallback callback) {
        this.sid = sid;
        this.socnet = socnet;
        this.callback = callback;

        this.token = token;
        this.tokenVerifier = tokenVerifier;
    }

    @Override
    public RequestExecutor.RequestGroup getRequest() {
        final RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        // The group id is fixed at 2, the same value the sb pending wrapper uses.
        group.id = 2;
        group.requests.add(new AuthoriseUserSocnetRequest( sid, socnet, token, tokenVerifier));
        group.completeHandler = new SocnetSidCompleteHandler(this, group);
        return group;
    }
}
