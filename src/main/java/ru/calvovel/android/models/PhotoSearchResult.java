/*
 * Gson model of a photo search response: the top level carries the list of matches, the request
 * identifiers, a timestamp and three error fields, and each Result nests a UserData and a Metadata
 * object. Every field is marked @Expose, so it is still mapped when Gson is built to skip
 * unannotated fields. Callers check hasError before reading the results.
 */
package ru.calvovel.android.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PhotoSearchResult {

    /**
     * Starts as an empty list, so getResult is non-null when the "result" key is absent; an
     * explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("result")
    private List<Result> result = new ArrayList<>();

    @Expose
    @SerializedName("user_id")
    private String userId;

    @Expose
    @SerializedName("search_id")
    private String searchId;

    @Expose
    @SerializedName("datetime")
    private String datetime;

    /**
     * A primitive, so a missing "code" leaves it at 0, which hasError treats as no error.
     */
    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("reason")
    private String reason;

    public List<Result> getResult() {
        return result;
    }

    /**
     * Any one signal is enough: for example code 0 with a non-null message gives true, while code
     * -1 alone with no message or reason gives false, because only positive codes count.
     */
    public boolean hasError() {
        return message != null || code > 0 || reason != null;
    }

    public String getUserId() {
        return userId;
    }

    public String getSearchId() {
        return searchId;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Scores attached to one match; numeric fields default to 0 when their keys are absent.
     */
    public static class Metadata {
        @Expose
        @SerializedName("confidence")
        private double confidence;

        @Expose
        @SerializedName("is_active")
        private int isActive;

        @Expose
        @SerializedName("score")
        private int score;

        @Expose
        @SerializedName("id")
        private int id;

        public int getScore() {
            return score;
        }

        public int getIsActive() {
            return isActive;
        }

        public int getId() {
            return id;
        }

        public double getConfidence() {
            return confidence;
        }
    }

    /**
     * One ranked match, linking the caller's stored data to its scoring metadata.
     */
    public static class Result {
        @Expose
        @SerializedName("user_data")
        private UserData userData;

        @Expose
        @SerializedName("feedback_id")
        private String feedbackId;

        @Expose
        @SerializedName("metadata")
        private Metadata metadata;

        /**
         * Boxed so a missing "rank" stays null rather than 0.
         */
        @Expose
        @SerializedName("rank")
        private Integer rank;

        public String getFeedbackId() {
            return feedbackId;
        }

        public UserData getUserData() {
            return userData;
        }

        /**
         * Unboxing means this throws NullPointerException when the response had no "rank", so call
         * it only on results known to carry one.
         */
        public int getRank() {
            return rank;
        }

        public Metadata getMetadata() {
            return metadata;
        }

    }

    /**
     * Descriptive data for a matched item; every field is a string and stays null when its key is
     * missing.
     */
    public static class UserData {

        @Expose
        @SerializedName("ext_id")
        private String extId;

        @Expose
        @SerializedName("internal_id")
        private String internalId;

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("author")
        private String author;

        @Expose
        @SerializedName("filename")
        private String filename;

        @Expose
        @SerializedName("link")
        private String link;

        @Expose
        @SerializedName("thumbnail")
        private String thumbnail;

        public String getExtId() {
            return extId;
        }

        public String getInternalId() {
            return internalId;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getFilename() {
            return filename;
        }

        public String getLink() {
            return link;
        }

        public String getThumbnail() {
            return thumbnail;
        }

    }

}
