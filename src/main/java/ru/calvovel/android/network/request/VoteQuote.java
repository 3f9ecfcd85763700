/*
 * Casts a vote on a quote through w_vote_quote. The string quote id goes as id, and the boolean
 * becomes vote pro for true or contra for false. No result is read from the reply.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import app.common.di.helpers.AppConfigurationHelper;

public class VoteQuote extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_vote_quote";

    public VoteQuote(String accessToken, String quoteId, boolean isVoteYes) {
        super(accessToken, FUNCTION_NAME);

        params = AppConfigurationHelper.singleEntryMap("id", quoteId);
        params.put("vote", isVoteYes ? "pro" : "contra");
    }

    @Override
    public void parseResponse(@NonNull JsonObject response) throws Exception {
    }

    @Override
    public boolean mustContainResult() {
        return false;
    }
}
