/*
 * Describes a failed download, either built directly from a DownloadFailReason or filled by Gson
 * from a server error body with the status, error_code and error_msg fields. getReason resolves
 * the failure: an explicitly set reason wins, otherwise a positive errorCode is mapped to a
 * reason. The HTTP status and the Throwable cause are attached afterwards through setters.
 */
package ru.calvovel.android.downloader.data;

import com.google.gson.annotations.SerializedName;

/**
 * Error of file download operation.
 */
public class DownloaderError {
    /**
     * Codes that getReason matches against errorCode; 0 means no error, and getReason derives no
     * reason from it.
     */
    public static final int ERROR_CODE_NO_ERROR = 0;
    public static final int ERROR_CODE_BAD_REQUEST = 1;
    public static final int ERROR_CODE_NOT_AUTHORIZED = 2;
    public static final int ERROR_CODE_NO_RELEASE_FILE = 3;
    public static final int ERROR_CODE_USER_HAS_NOT_BOOK = 4;
    public static final int ERROR_CODE_BOOK_NOT_FOUND = 5;
    public static final int ERROR_CODE_EMPTY_FILE = 6;
    public static final int ERROR_CODE_DOWNLOAD_LIMIT = 7;
    public static final int ERROR_CODE_DRM_FILE = 8;


    /**
     * A second numbering whose values 1 to 5 overlap the ERROR_CODE_ values, so an int alone does
     * not show which set it comes from.
     */
    public static final int ERROR_NOT_AUTHORIZED = 1;
    public static final int ERROR_NOT_SENT_BOOK_ID = 2;
    public static final int ERROR_CAN_NOT_DOWNLOAD_BOOK = 3;
    public static final int ERROR_BOOK_ALREADY_YOURS = 4;
    public static final int ERROR_BOOK_IS_NOT_AVALIABLE_BY_SUBSCR = 5;

    @SerializedName("status")
    private String status;
    @SerializedName("error_code")
    private int errorCode;
    @SerializedName("error_msg")
    private String errorMessage;

    /**
     * When non-null, this takes precedence over errorCode in getReason.
     */
    public DownloadFailReason reason;

    // the HTTP status of the failed request, 0 without a response
    private int httpResponseCode;
    private Throwable cause;

    /**
     * errorCode stays 0 here, so getReason returns exactly this reason, and status and message
     * stay null.
     */
    public DownloaderError(DownloadFailReason reason) {
        this.reason = reason;
    }

    /**
     * reason stays null, so getReason derives the reason from errorCode.
     */
    public DownloaderError(int errorCode, String status, String errorMessage) {
        this.errorCode = errorCode;
        this.status = status;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMesaage() {
        return errorMessage;
    }

    public DownloadFailReason getReason() {
        // the reason derived from the error code is not stored in the field
        DownloadFailReason result = reason;
        // With no reason and a code of 0 or below, the method returns null.
        if (result == null && errorCode > 0) {
            switch (errorCode) {
                case ERROR_CODE_BAD_REQUEST :
                    result = DownloadFailReason.BAD_REQUEST;
                    break;
                case ERROR_CODE_NOT_AUTHORIZED :
                    result = DownloadFailReason.NOT_AUTHORIZED;
                    break;
                case ERROR_CODE_NO_RELEASE_FILE :
                    result = DownloadFailReason.NO_RELEASE_FILE;
                    break;
                case ERROR_CODE_USER_HAS_NOT_BOOK:
                    result = DownloadFailReason.USER_HAS_NOT_BOOK;
                    break;
                case ERROR_CODE_BOOK_NOT_FOUND:
                    result = DownloadFailReason.BOOK_NOT_FOUND;
                    break;
                case ERROR_CODE_EMPTY_FILE:
                    result = DownloadFailReason.EMPTY_FILE;
                    break;
                case ERROR_CODE_DOWNLOAD_LIMIT:
                    result = DownloadFailReason.DOWNLOAD_LIMIT;
                    break;
                case ERROR_CODE_DRM_FILE:
                    result = DownloadFailReason.DRM_FILE;
                    break;
                // Any positive code outside 1 to 8, for example 9, becomes UNKNOWN_ERROR.
                default:
                    result = DownloadFailReason.UNKNOWN_ERROR;
            }
        }
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setReason(DownloadFailReason reason) {
        this.reason = reason;
    }

    public int getHttpResponseCode() {
        return httpResponseCode;
    }

    public void setHttpResponseCode(int httpResponseCode) {
        this.httpResponseCode = httpResponseCode;
    }

    public Throwable getCause() {
        return cause;
    }

    public void setCause(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        // Prints the raw reason field, so a reason that is only derived from errorCode shows as
        // null.
        return "DownloaderError{" +
                "errorCode=" + errorCode +
                ", status='" + status + '\'' +
                ", errorMesaage='" + errorMessage + '\'' +
                ", reason=" + reason +
                '}';
    }
}
