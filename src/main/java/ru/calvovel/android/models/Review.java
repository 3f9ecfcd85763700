/*
 * Holds one review as Gson maps it from catalit JSON keys and derives display values from those
 * raw fields. The date is parsed with a fixed server pattern and reformatted with the caller's
 * format. The author falls back to the user id, the rating picks one of two server fields, and
 * plain text falls back to the HTML with markup dropped. Vote counts and the user's own vote are
 * mutable boxed fields that addMyVote updates in this object and getRating reads.
 */
package ru.calvovel.android.models;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.annotation.Nullable;

/**
 * Represents review entity returned from catalit
 */
public class Review {
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    /**
     * One shared instance in Locale.US, so parsing the server date does not depend on the device
     * locale.
     */
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);

    @SerializedName("id")
    private long mId;
    @SerializedName("nickname")
    private String mAuthor;
    @SerializedName("user_id")
    private String mUserId;
    @SerializedName("added")
    private String mDate;
    @SerializedName("user_rating")
    private Integer mUserRating;
    @SerializedName("user_mark")
    private Integer mUserMark;
    @SerializedName("pro")
    private Integer mGoodVotes;
    @SerializedName("contra")
    private Integer mBadVotes;
    @SerializedName("is_good")
    private Integer mVotedPositive;
    @SerializedName("review_html")
    private String mText;
    @SerializedName("review_src")
    private String mSrcText;
    @SerializedName("art")
    private long mArt;
    @SerializedName("unmoderated")
    private int mUnmoderated;

    public long getId() {
        return mId;
    }

    public String getDate() {
        return mDate;
    }

    /**
     * Parses mDate with the fixed server pattern and re-renders it with the caller's format; if
     * mDate does not match the pattern, the raw string is returned unchanged.
     */
    public String getFormattedDate(SimpleDateFormat format) {
        try {
            String result = format.format(sDateFormat.parse(mDate));
            return result;
        } catch (ParseException e) {
            return mDate;
        }
    }

    public String getAuthorName() {
        // A null or empty nickname falls back to the user id, which may itself be null.
        if (TextUtils.isEmpty(mAuthor)) {
            return mUserId;
        } else {
            return mAuthor;
        }
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String user_id) {
        mUserId = user_id;
    }

    /**
     * There is 2 fields reflecting user rating: user_mark and user_rating.
     * We choose not null on of them, otherwise - null
     *
     * @return review rating as <b>Integer<b/>
     */
    @Nullable
    public Integer getUserRating() {
        if (mUserRating == null && mUserMark == null) {
            return null;
        }
        // user_rating wins when both are set: rating 4 and mark 5 gives 4, while rating null and
        // mark 5 gives 5.
        return mUserRating == null ? mUserMark : mUserRating;
    }

    public Integer getGoodVotesCount() {
        return mGoodVotes;
    }

    public Integer getBadVotesCount() {
        return mBadVotes;
    }

    /**
     * Only the value 1 counts as unmoderated.
     */
    public boolean isUnModateted() { return mUnmoderated == 1;}

    public float getRating() {
        // Share of good votes among all votes: 3 good and 1 bad gives 3 / 4 = 0.75. With no good
        // votes the result is 0, which also avoids dividing by zero when both counts are 0.
        if (mGoodVotes > 0) {
            return (float) mGoodVotes / (float) (mGoodVotes + mBadVotes);
        }
        return 0;
    }

    public String getSrcText() {
        // Without a source text, the HTML review is shown as plain text with its markup dropped.
        if (mSrcText == null || mSrcText.isEmpty()) {
            // The overload taking FROM_HTML_MODE_LEGACY exists from API 24 (N); older devices use
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(mText, Html.FROM_HTML_MODE_LEGACY).toString();
            } else {
                return Html.fromHtml(mText).toString();
            }
        } else {
            return mSrcText;
        }
    }

    public long getArt() {
        return mArt;
    }

    public boolean alreadyVoted() {
        // Any stored vote, 0 or 1, counts as voted; null means no vote.
        return mVotedPositive != null;
    }

    public String getText() {
        return mText;
    }

    public boolean votedPositive() {
        return mVotedPositive != null && mVotedPositive > 0;
    }

    public void addMyVote(boolean isGood) {
        // Only the first vote applies: after addMyVote(true), a later addMyVote(false) changes
        // nothing, so repeated calls cannot inflate the counters.
        if (mVotedPositive != null) {
            return;
        }
        if (isGood) {
            // The counter and the own-vote flag change together, so getRating and votedPositive
            // reflect the vote at once.
            mGoodVotes++;
            this.mVotedPositive = 1;
        } else {
            mBadVotes++;
            this.mVotedPositive = 0;
        }
    }
}
