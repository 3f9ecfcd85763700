/*
 * A text selection note in a PDF, stored by ORMLite through PdfBookmarkDao and mapped by Gson,
 * that adds a file name and page number to a BaseSelectionNote. The shared fields uid, hub id, doc
 * id, percent and start position go to the superclass constructor. Notes sort by page number.
 * Equality uses only hub id and percent.
 */
package ru.calvovel.android.models;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.UUID;

import ru.calvovel.android.db.dao.PdfBookmarkDao;

@DatabaseTable(tableName = "PdfSelectionNote", daoClass = PdfBookmarkDao.class)
public class PdfSelectionNote extends BaseSelectionNote implements Comparable<PdfSelectionNote>{

    public static final String TABLE_NAME = "PdfSelectionNote";

    public static final String SELECTION_FILENAME = "filename";
    public static final String SELECTION_PAGE_NUMBER = "page_number";

    @DatabaseField(columnName = SELECTION_FILENAME)
    @SerializedName("filename")
    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @DatabaseField(columnName = SELECTION_PAGE_NUMBER)
    @SerializedName("page")
    private int pageNumber;

    public PdfSelectionNote() {
    }

    /**
     * Creates a new note under a random UUID string as its uid.
     */
    public PdfSelectionNote(long hubId, String fileName, String docId, int percent, int pageNumber, int startPos) {
        this(UUID.randomUUID().toString(), hubId, fileName, docId, percent, pageNumber, startPos);
    }

    public PdfSelectionNote(String uid, long hubId, String fileName, String docId, int percent, int pageNumber, int startPos) {
        super(uid, hubId, docId, percent, startPos);
        this.fileName = fileName;
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Orders notes by ascending page number. Notes on the same page compare as 0, so a stable sort
     * such as Collections.sort keeps them in their input order.
     */
    @Override
    public int compareTo(@NonNull PdfSelectionNote o) {
        if (getPageNumber() > o.getPageNumber()) {
            return 1;
        } else if (getPageNumber() < o.getPageNumber()) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Two notes with the same hub id and percent are equal even when their file name, page or uid
     * differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PdfSelectionNote)) return false;
        PdfSelectionNote bookmark = ((PdfSelectionNote) o);
        if (bookmark.getHubId() != getHubId()) return false;
        return bookmark.getPercent() == getPercent();
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
