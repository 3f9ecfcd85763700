/*
 * Gson-mapped book review whose getters derive display values from the raw server fields. Vote
 * counts and the caller's own vote are boxed integers, so an absent value can be represented.
 * addMyVote changes them locally, and alreadyVoted and votedPositive both read the same myVote
 * field. The added timestamp is parsed with the shared dateFormat and reformatted with a format
 * the caller supplies. Plain text comes from the source field or, failing that, from the HTML
 * rendered to text, and spoiler positions opened while showing the review live in a transient list
 * that Gson skips.
 */
package ru.calvovel.android.network.models;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import ru.calvovel.android.core.models.BookMainInfo;

/**
 * Class representing reviews
 */
public class Review {

    /**
     * Pattern for the added string: a date, a literal T, the time, then a numeric zone offset.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);

    @SerializedName("id")
    private long id;

    @SerializedName("added")
    private String added;

    @SerializedName("art")
    private long art;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("pro")
    private Integer goodVotes;

    @SerializedName("contra")
    private Integer badVotes;

    @SerializedName("is_good")
    private Integer myVote;

    @SerializedName("unmoderated")
    private int unmoderated;

    @SerializedName("review_html")
    private String reviewHtml;

    @SerializedName("review_src")
    private String reviewSrc;

    @SerializedName("user_rating")
    private Integer userRating;

    @SerializedName("user_mark")
    private Integer userMark;

    public BookMainInfo book;

    /**
     * Applies the caller's vote at most once. If myVote is already set it returns; otherwise it
     * raises the matching counter and records 1 for a good vote or 0 for a bad one.
     */
    public void addMyVote(boolean rating) {
        if (myVote != null) {
            return;
        }
        if (rating) {
            goodVotes = goodVotes + 1;
            myVote = 1;
        } else {
            badVotes = badVotes + 1;
            myVote = 0;
        }
    }

    public transient List<Integer> openedSpoilerPositions = new ArrayList<>();

    public void addOpenedPosition(int spoilerPosition) {
        openedSpoilerPositions.add(spoilerPosition);
    }

    public boolean alreadyVoted() {
        return myVote != null;
    }

    public long getArt() {
        return art;
    }

    /**
     * Falls back to the user id when the nickname is null or empty.
     */
    public String getAuthorName() {
        return TextUtils.isEmpty(nickname) ? userId : nickname;
    }

    public Integer getBadVotesCount() {
        return badVotes;
    }

    @Nullable
    public String getDate() {
        return added;
    }

    /**
     * Returns null when added is absent, and the raw added string when it does not match
     * dateFormat, so a present date always yields printable text.
     */
    public String getFormattedDate(SimpleDateFormat simpleDateFormat) {
        if (added == null) {
            return null;
        }
        try {
            Date date = dateFormat.parse(added);
            return simpleDateFormat.format(date);
        } catch (ParseException e) {
            return this.added;
        }

    }

    public Integer getGoodVotesCount() {
        return goodVotes;
    }

    public long getId() {
        return id;
    }

    public List<Integer> getOpenedSpoilerPositions() {
        return openedSpoilerPositions;
    }

    /**
     * Share of good votes among all votes: 3 good and 1 bad gives 3 / 4 = 0.75. With no good votes
     * it returns 0, which also avoids dividing zero by zero.
     */
    public float getRating() {
        if (goodVotes > 0) {
            return goodVotes / (float)(goodVotes + badVotes);
        } else {
            return 0;
        }
    }

    /**
     * Prefers the source text. Otherwise it strips markup from reviewHtml, using the fromHtml
     * overload that takes a mode on API 24 and later and the single-argument one before that.
     */
    public String getSrcText() {
        if (reviewSrc != null && !reviewSrc.isEmpty()) {
            return reviewSrc;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(reviewHtml, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(reviewHtml).toString();
        }
    }

    public String getText() {
        return reviewHtml;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Nullable
    public Integer getUserRating() {
        // userRating wins when present, otherwise userMark is used; the result is null only when
        // both are null.
        return userRating == null && userMark == null ? null : (userRating == null ? userMark : userRating);
    }

    public boolean isUnModateted() {
        // The review counts as unmoderated only when the flag equals exactly 1.
        return unmoderated == 1;
    }

    public boolean votedPositive() {
        return myVote != null && myVote > 0;
    }
}
