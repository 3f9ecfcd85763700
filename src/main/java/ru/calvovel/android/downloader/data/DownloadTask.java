/*
 * Describes one file download: its id and kind, the target directory and file name, the source and
 * fallback addresses, whether the saved file must be encrypted, and its MIME type. It is a mutable
 * holder: the constructor sets only id and type, and the remaining fields are filled in through
 * setters.
 */
package ru.calvovel.android.downloader.data;

import com.downloader.UrlResolver;

import java.io.File;

public class DownloadTask {
    /**
     * Kind of download. The type is part of hashCode, so two tasks with the same id but different
     * types hash differently.
     */
    public enum DownloadTaskType {
        PLAY,
        FULL,
        SINGLE
    }

    public int id;
    public String fileName;
    public String filePath;
    public String uri;
    public String alternativeUrl;
    public DownloadTaskType type;
    public boolean needEncrypt;
    public String mimeType;
    // gives the address when the download starts, for a link that is only valid for a short time
    public UrlResolver urlResolver;

    public DownloadTask(int id, DownloadTaskType type) {
        this.id = id;
        this.type = type;
    }

    public String getAlternativeUrl() {
        return alternativeUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * Joins directory and name with the platform separator: "/data/books" and "ch1.mp3" give
     * "/data/books/ch1.mp3". A null part appears as the text "null".
     */
    public String getFullPath() {
        return filePath + File.separator + fileName;
    }

    public int getId() {
        return id;
    }

    public UrlResolver getUrlResolver() {
        return urlResolver;
    }

    public void setUrlResolver(UrlResolver urlResolver) {
        this.urlResolver = urlResolver;
    }

    public String getMimeType() {
        return mimeType;
    }

    public DownloadTaskType getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    @Override
    public int hashCode() {
        // Computed as id * 31 plus the type's hash, using 0 for a null type; for example, id 2
        // with a null type gives 62.
        return getId() * 31 + (getType() != null ? getType().hashCode() : 0);
    }

    public boolean isNeedEncrypt() {
        return needEncrypt;
    }

    public void setAlternativeUrl(String alternativeUrl) {
        this.alternativeUrl = alternativeUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setNeedEncrypt(boolean needEncrypt) {
        this.needEncrypt = needEncrypt;
    }

    public void setType(DownloadTaskType type) {
        this.type = type;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DownloadTask {");
        sb.append("id=").append(id);
        sb.append(", type=").append(type);
        sb.append(", fileName='").append(fileName).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
