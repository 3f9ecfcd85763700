/*
 * A Gson model of a photo search response. It holds top-level status fields plus a list of Result
 * entries, each with a rank, the matched item's user data and match metadata. Callers check
 * hasError before reading the result list. Every field is marked @Expose, so the model parses the
 * same whether or not Gson is set to skip unexposed fields.
 */
package ru.calvovel.catalit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CatalitPhotoSearchResult {
    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("datetime")
    private String datetime;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("reason")
    private String reason;

    @Expose
    @SerializedName("search_id")
    private String searchId;

    @Expose
    @SerializedName("user_id")
    private String userId;

    /**
     * Starts empty, so a response without a result key yields an empty list rather than null.
     */
    @Expose
    @SerializedName("result")
    private List<Result> result = new ArrayList<>();

    /**
     * Reports an error when any of three signals is present: a message, a reason or a positive
     * code. For example, code 0 with no message and no reason is success, while code 3 alone is an
     * error.
     */
    public boolean hasError() {
        return message != null || (code > 0) || reason != null;
    }

    public List<Result> getResult() {
        return result;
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
     * Describes the matched item: its external and internal ids, title, author, file name, link
     * and thumbnail.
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


    /**
     * Match details for one result: confidence as a double, and id, activity flag and score as raw
     * integers.
     */
    public static class Metadata {
        @Expose
        @SerializedName("confidence")
        private double confidence;

        @Expose
        @SerializedName("id")
        private int id;

        @Expose
        @SerializedName("is_active")
        private int isActive;

        @Expose
        @SerializedName("score")
        private int score;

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

    public static class Result {
        @Expose
        @SerializedName("feedback_id")
        private String feedbackId;

        /**
         * Boxed, so it stays null when the key is missing.
         */
        @Expose
        @SerializedName("rank")
        private Integer rank;

        @Expose
        @SerializedName("user_data")
        private UserData userData;

        @Expose
        @SerializedName("metadata")
        private Metadata metadata;

        public String getFeedbackId() {
            return feedbackId;
        }

        public UserData getUserData() {
            return userData;
        }

        /**
         * Unboxes rank, so a missing rank throws NullPointerException here.
         */
        public int getRank() {
            return rank;
        }

        public Metadata getMetadata() {
            return metadata;
        }
    }
}
