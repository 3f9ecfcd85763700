/*
 * Model of one review, filled either from XML by Simple XML (root "recense") or from JSON by Gson,
 * with each field carrying the name used in each source. Getters expose the stored values and
 * derive a few of their own: a reformatted date, an author name that falls back to the user id, a
 * good-vote ratio, and plain text stripped from the HTML body. addMyVote records the local user's
 * vote once: it bumps the matching counter and remembers the vote. Afterwards alreadyVoted,
 * votedPositive and getRating all reflect that vote.
 */
package ru.calvovel.catalit.models;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;

import ru.calvovel.catalit.models.converters.XmlNodeToTextConverter;

@Root(name = "recense", strict = false)
public class CatalitReview {

    @Attribute(name = "type")
    private int mType;

    @SerializedName("id")
    @Attribute(name = "id")
    private long mId;

    @SerializedName("nickname")
    @Attribute(name = "login")
    private String mAuthor;

    /**
     * The user id has no XML attribute of its own.
     */
    @SerializedName("user_id")
    private String mUserId;

    @SerializedName("added")
    @Attribute(name = "added")
    private String mDate;

    /**
     * In XML the body is the "hidden" element inside "text_recense", turned into a string by the
     * converter; in JSON it is review_html, which getSrcText treats as HTML markup.
     */
    @Element(name = "hidden", required = false)
    @Path("text_recense")
    @Convert(XmlNodeToTextConverter.class)
    @SerializedName("review_html")
    private String mText;

    @SerializedName("art")
    private long mArt;

    @SerializedName("review_src")
    private String mSrcText;

    @Attribute(name = "votes_bad")
    @SerializedName("contra")
    private int mBadVotes;

    @Attribute(name = "votes_good")
    @SerializedName("pro")
    private int mGoodVotes;

    /**
     * Null means no vote by this user; 1 or any positive value means positive, and 0 means
     * negative.
     */
    @Attribute(name = "is_good", required = false)
    @SerializedName("is_good")
    private Integer mVotedPositive;

    @SerializedName("unmoderated")
    private int mUnmoderated;

    /**
     * Parses mDate with the shared pattern and re-renders it in the caller's format; if parsing
     * fails, the raw server string is returned unchanged.
     */
    public String getFormattedDate(SimpleDateFormat dateFormat) {
        try {
            Date date = sDateFormat.parse(mDate);
            return dateFormat.format(date);
        } catch (ParseException e) {
            return mDate;
        }
    }

    public long getId() {
        return mId;
    }

    public int getType() {
        return mType;
    }

    public String getDate() {
        return mDate;
    }

    public String getAuthorName() {
        // A null or empty nickname falls back to the user id, which may itself be null.
        return TextUtils.isEmpty(mAuthor) ? mUserId : mAuthor;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public int getGoodVotesCount() {
        return mGoodVotes;
    }

    public int getBadVotesCount() {
        return mBadVotes;
    }

    public boolean isUnModateted() {
        return mUnmoderated == 1;
    }

    public float getRating() {
        // Ratio of good votes to all votes: 3 good and 1 bad give 3 / 4 = 0.75. With no good votes
        // the result is 0 and no division is done, so 0 good and 0 bad never produce 0/0.
        return mGoodVotes > 0 ? (float) mGoodVotes / (mGoodVotes + mBadVotes) : 0f;
    }

    public String getSrcText() {
        // Prefers the source text when present; otherwise it strips the HTML in mText to plain
        // text.
        if (mSrcText != null && !mSrcText.isEmpty()) {
            return mSrcText;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and later require the mode flag; older releases fall through to the
            // single-argument call below.
            Spanned spannedReview = Html.fromHtml(mText, Html.FROM_HTML_MODE_LEGACY);
            return spannedReview.toString();
        }
        //noinspection deprecation
        Spanned spannedReview = Html.fromHtml(mText);
        return spannedReview.toString();
    }

    public long getArt() {
        return mArt;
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
     * Only the first vote counts. The vote is remembered in mVotedPositive as 1 for positive and
     * 0 for negative.
     */
    public void addMyVote(boolean voteValue) {
        if (mVotedPositive != null) {
            return;
        }
        if (voteValue) {
            // Only the local counter changes, so getGoodVotesCount and getRating include the vote
            // at once.
            mGoodVotes++;
            mVotedPositive = 1;
        } else {
            mBadVotes++;
            mVotedPositive = 0;
        }
    }

    /**
     * Date, a literal 'T', the time and a zone offset; Locale.US keeps parsing independent of the
     * device locale.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    private static final SimpleDateFormat sDateFormat =
            new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
}
