/*
 * Casts a vote on a review through w_vote_review, sending the numeric review id as id. The vote is
 * pro when isVoteYes is true and contra otherwise. The reply is not parsed.
 */
package ru.calvovel.android.network.request;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

import java.util.HashMap;

public class VoteReview extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_vote_review";

    public VoteReview(String accessToken, Long reviewId, boolean isVoteYes) {
        super(accessToken, FUNCTION_NAME);

        params = new HashMap<>();

        params.put("id", reviewId);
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
