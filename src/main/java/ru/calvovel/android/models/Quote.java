/*
 * Gson-mapped quote with its author's nickname and user id, good and bad vote counts, HTML text
 * and the current user's vote. addMyVote changes the counts locally only once.
 */
package ru.calvovel.android.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Quote {
    @SerializedName("id")
    private String mId;

    @SerializedName("nickname")
    private String mAuthor;

    @SerializedName("user_id")
    private String mUserId;

    @SerializedName("pro")
    private Integer mGoodVotes;

    @SerializedName("contra")
    private Integer mBadVotes;

    @SerializedName("quote_html")
    private String mText;

    /**
     * Null means the current user has not voted. addMyVote sets 1 for a good vote and 0 for a bad
     * one. votedPositive treats any value above 0 as positive.
     */
    @SerializedName("is_good")
    private Integer mVotedPositive;

    public String getId() {
        return mId;
    }

    /**
     * Falls back to the user id when the nickname is null or empty.
     */
    public String getAuthorName() {
        if (TextUtils.isEmpty(mAuthor)) {
            return mUserId;
        }
        return mAuthor;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public Integer getGoodVotesCount() {
        return mGoodVotes;
    }

    public Integer getBadVotesCount() {
        return mBadVotes;
    }

    /**
     * Both counts must be non-null, because they are unboxed. With 3 good and 1 bad vote the
     * rating is 3 / 4 = 0.75. With no good votes it returns 0, which also avoids dividing by zero
     * when both counts are 0.
     */
    public float getRating() {
        if (mGoodVotes > 0) {
            return mGoodVotes / (float) (mGoodVotes + mBadVotes);
        } else {
            return 0;
        }
    }

    public boolean alreadyVoted() {
        return mVotedPositive != null;
    }

    public String getText() {
        return mText;
    }

    public boolean votedPositive() {
        return mVotedPositive != null && mVotedPositive > 0;
    }

    /**
     * Does nothing once a vote is recorded, so repeated calls cannot count twice. Only this
     * object's fields change.
     */
    public void addMyVote(boolean goodVote) {
        if (mVotedPositive != null) {
            return;
        }

        if (goodVote) {
            mGoodVotes++;
            mVotedPositive = 1;
        } else {
            mBadVotes++;
            mVotedPositive = 0;
        }
    }
}
