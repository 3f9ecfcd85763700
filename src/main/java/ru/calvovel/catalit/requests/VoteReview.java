/*
 * Casts a pro or contra vote on one review through w_vote_review. On reply it stores the success
 * flag and keeps the raw response map as the result, whatever the flag says.
 */
package ru.calvovel.catalit.requests;

import java.util.HashMap;
import java.util.Map;

import retrofit.client.Response;

import ru.calvovel.catalit.LTCatalitClient;

public class VoteReview extends CatalitRequest {
    public static final String FUNCTION_NAME = "w_vote_review";

    @SuppressWarnings("unchecked")
    public VoteReview(String sid, Long reviewId, boolean proVote, LTCatalitClient.SuccessHandler<Object> successHandler, LTCatalitClient.ErrorHandler errorHandler) {
        super(sid, FUNCTION_NAME, successHandler, errorHandler);

        Map<String, Object> params = new HashMap<>();
        params.put("id", reviewId);
        // A true proVote is sent as pro and false as contra, so no neutral value can be expressed.
        params.put("vote", proVote ? "pro" : "contra");
        this.params = params;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object result, Response response) {
        Map<String, Object> jsonMap = (Map) result;
        this.success = (Boolean) jsonMap.get("success");
        this.result = result;
    }
}
