package ru.calvovel.catalit.models;

import com.google.b.a.a_2;
import com.google.b.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class CatalitPhotoSearchResult {
    @a_2
    @c_2(a = "code")
    private int code;

    @a_2
    @c_2(a = "datetime")
    private String datetime;

    @a_2
    @c_2(a = "message")
    private String message;

    @a_2
    @c_2(a = "reason")
    private String reason;

    @a_2
    @c_2(a = "search_id")
    private String searchId;

    @a_2
    @c_2(a = "user_id")
    private String userId;

    /**
     * Defaults to an empty list, so getResult does not return null when the key is missing, unless
     * the parser sets it to null.
     */
    @a_2
    @c_2(a = "result")
    private List<Result> result = new ArrayList<>();

    public boolean hasError() {
        // A positive code, or any message or reason, counts as an error, even when results are
        // present.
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

    public static class UserData {
        @a_2
        @c_2(a = "ext_id")
        private String extId;

        @a_2
        @c_2(a = "internal_id")
        private String internalId;

        @a_2
        @c_2(a = "title")
        private String title;

        @a_2
        @c_2(a = "author")
        private String author;

        @a_2
        @c_2(a = "filename")
        private String filename;

        @a_2
        @c_2(a = "link")
        private String link;

        @a_2
        @c_2(a = "thumbnail")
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


    public static class Metadata {
        @a_2
        @c_2(a = "confidence")
        private double confidence;

        @a_2
        @c_2(a = "id")
        private int id;

        @a_2
        @c_2(a = "is_active")
        private int isActive;

        @a_2
        @c_2(a = "score")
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
        @a_2
        @c_2(a = "feedback_id")
        private String feedbackId;

        @a_2
        @c_2(a = "rank")
        private Integer rank;

        @a_2
        @c_2(a = "user_data")
        private UserData userData;

        @a_2
        @c_2(a = "metadata")
        private Metadata metadata;

        public String getFeedbackId() {
            return feedbackId;
        }

        public UserData getUserData() {
            return userData;
        }

        /**
         * Auto-unboxing throws NullPointerException when rank was absent from the response.
         */
        public int getRank() {
            return rank;
        }

        public Metadata getMetadata() {
            return metadata;
        }
    }
}
