/*
 * Models one reader selection record for a book, with start and end pointers, selected text, an
 * optional note, a group code and several sync flags. Gson maps the annotated fields to the JSON
 * keys named in their annotations. The Parcelable support writes every field in one fixed order in
 * writeToParcel and reads it back in the same order in the Parcel constructor. Equality and
 * hashing use only the book id and the two pointers, so a note can be found in hashed collections
 * by its location. The full constructors stamp a last-update time, and the shorter one also
 * creates a random UUID for the id.
 */
package ru.calvovel.android.reader.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.UUID;

import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.reader.base.Utils;

public class ReaderSelectionNote implements Serializable, Cloneable, Parcelable {

    /**
     * Group codes 0, 1 and 3; nothing in this class checks that mGroup holds one of them.
     */
    public static final int POSITION = 0;
    public static final int BOOKMARK = 1;
    public static final int QUOTE = 3;

    /**
     * Android requires this static CREATOR to rebuild notes from a Parcel; createFromParcel hands
     * the work to the Parcel constructor.
     */
    public static final Creator<ReaderSelectionNote> CREATOR = new Creator<ReaderSelectionNote>() {
        @Override
        public ReaderSelectionNote createFromParcel(Parcel in) {
            return new ReaderSelectionNote(in);
        }

        @Override
        public ReaderSelectionNote[] newArray(int size) {
            return new ReaderSelectionNote[size];
        }
    };
    @SerializedName("id")
    String mId;
    @SerializedName("revision")
    String mRevision;
    @SerializedName("hub_id")
    long mHubId;
    @SerializedName("art_id")
    String artId;
    @SerializedName("group")
    int mGroup;
    @SerializedName("percent")
    String percent;
    @SerializedName("last_update")
    String mLastUpdate;
    @SerializedName("xpath_start")
    String mXpathStart;
    @SerializedName("xpath_end")
    String mXpathEnd;
    @SerializedName("class")
    String mBookmarkClass;
    @SerializedName("title")
    String mTitle;
    @SerializedName("selection_text")
    String mSelectionText;
    @SerializedName("note")
    String mSelectionNote;
    @SerializedName("deleted")
    private boolean mDeleted; //for json saving
    @SerializedName("synchronized")
    boolean synchronizedWithServer = false; //does this bookmark sync with server
    /**
     * Unlike mDeleted, this flag has no SerializedName annotation, so its JSON key is its field
     * name.
     */
    boolean markToDelete = false;
    /**
     * Set to true only by the title-only constructor, or restored from a parcel.
     */
    private boolean isEmpty = false;
    /**
     * Starts true; setChanged can only set it to true again, and nothing in this class clears it
     * apart from a parcel that carries false.
     */
    private boolean changed = true;
    boolean mOnServer;
    boolean mIsPublic;

    /**
     * Leaves the id, the pointers and the text null and the hub id 0. Two notes built this way
     * with different titles are therefore equal, because both have hub id 0 and null pointers.
     */
    public ReaderSelectionNote(String title) {
        mTitle = title;
        isEmpty = true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReaderSelectionNote)) return false;

        ReaderSelectionNote that = (ReaderSelectionNote) o;

        // Equality uses the book id and the start/end pointers only. Id, revision, text and flags
        // are ignored, so two notes with different ids can still be equal. hashCode uses the
        // same fields to match.
        if(that.getHubId() != this.getHubId()){
            return false;
        }
        // A null start pointer matches only another null start pointer. Notes made by the
        // title-only constructor have no start pointer.
        if(that.getStartPointer() == null ? this.getStartPointer() != null
                : !that.getStartPointer().equals(this.getStartPointer())){
            return false;
        }
        // The start pointers already match here, so two null end pointers are enough for equality.
        if(that.getEndPointer() == null && this.getEndPointer() == null){
            return true;
        }
        if(that.getEndPointer() != null && this.getEndPointer() == null){
            return false;
        }
        if(that.getEndPointer() == null && this.getEndPointer() != null){
            return false;
        }
        // Both end pointers are non-null by this point, so calling equals on them cannot fail with
        // a null reference.
        if(!that.getEndPointer().equals(this.getEndPointer())){
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half. For example,
        // mHubId = 1L << 32 gives 0x100000001 after the XOR, which casts to 1.
        int result = (int) (mHubId ^ (mHubId >>> 32));
        // A null pointer adds 0, which matches how equals treats null pointers, so equal notes
        // always get equal hashes.
        result = 31 * result + (mXpathStart != null ? mXpathStart.hashCode() : 0);
        result = 31 * result + (mXpathEnd != null ? mXpathEnd.hashCode() : 0);
        return result;
    }

    public String getBookmarkClass() {
        return mBookmarkClass;
    }

    public String getEndPointer() {
        return mXpathEnd;
    }

    public int getGroup() {
        return mGroup;
    }

    public long getHubId() {
        return mHubId;
    }

    public String getId() {
        return mId;
    }

    public String getLastUpdate(){
        return mLastUpdate;
    }

    public String getPercent() {
        return percent;
    }

    public String getRevision() {
        return mRevision;
    }

    public String getSelectionText() {
        return mSelectionText;
    }

    public String getStartPointer() {
        return mXpathStart;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getmSelectionNote() {
        return mSelectionNote;
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isDeleted() {
        return mDeleted;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    public boolean isMarkToDelete() {
        return markToDelete;
    }

    public boolean isOnServer() {
        return mOnServer;
    }

    public boolean isPublic() {
        return mIsPublic;
    }

    public boolean isSynchronizedWithServer() {
        return synchronizedWithServer;
    }

    /**
     * This writes mHubId, which equals and hashCode use. Changing it, or either pointer, while the
     * note sits in a hashed set or map leaves it under the wrong hash.
     */
    public void setBookId(long bookId) {
        mHubId = bookId;
    }

    public void setBookmarkClass(String bookmarkClass) {
        mBookmarkClass = bookmarkClass;
    }

    /**
     * Takes no argument and only sets the flag to true.
     */
    public void setChanged() {
        changed = true;
    }

    public void setDeleted(boolean deleted) {
        mDeleted = deleted;
    }

    /**
     * This writes the same field as setXpathEnd.
     */
    public void setEndPointer(String endPointer) {
        mXpathEnd = endPointer;
    }

    public void setGroup(int group) {
        mGroup = group;
    }

    public void setId(String id){
        mId = id;
    }

    public void setIsPublic(boolean isPublic) {
        mIsPublic = isPublic;
    }

    public void setLastUpdate(String mLastUpdate){
        this.mLastUpdate = mLastUpdate;
    }

    public void setMarkToDelete(boolean markToDelete) {
        this.markToDelete = markToDelete;
    }

    public void setOnServer(boolean value) {
        mOnServer = value;
    }

    /**
     * Returns this so that calls can be chained after the flag is set.
     */
    public ReaderSelectionNote setOnServerAndGet(boolean value) {
        mOnServer = value;
        return this;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setRevision(String revision) {
        mRevision = revision;
    }

    public void setSelectionText(String selectionText) {
        mSelectionText = selectionText;
    }

    public void setSynchronizedWithServer(boolean synchronizedWithServer) {
        this.synchronizedWithServer = synchronizedWithServer;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setXpathEnd(String endXPath) {
        mXpathEnd = endXPath;
    }

    public void setXpathStart(String startXPath) {
        mXpathStart = startXPath;
    }

    public void setmSelectionNote(String mSelectionNote) {
        this.mSelectionNote = mSelectionNote;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the exact order that the Parcel constructor reads them. A new
        // field must go at the same position in both places, or every later field will be read
        // into the wrong slot.
        dest.writeString(mId);
        dest.writeString(mRevision);
        dest.writeLong(mHubId);
        dest.writeString(artId);
        dest.writeInt(mGroup);
        dest.writeString(percent);
        dest.writeString(mLastUpdate);
        dest.writeString(mXpathStart);
        dest.writeString(mXpathEnd);
        dest.writeString(mBookmarkClass);
        dest.writeString(mTitle);
        dest.writeString(mSelectionText);
        dest.writeString(mSelectionNote);
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (mDeleted ? 1 : 0));
        dest.writeByte((byte) (synchronizedWithServer ? 1: 0));
        dest.writeByte((byte) (isEmpty ? 1: 0));
        dest.writeByte((byte) (changed ? 1: 0));
        dest.writeByte((byte) (markToDelete ? 1: 0));
        dest.writeByte((byte) (mOnServer ? 1: 0));
        dest.writeByte((byte) (mIsPublic ? 1: 0));
    }

    /**
     * Reads in the order used by writeToParcel. Unlike the title-only constructor, this one
     * restores isEmpty and changed from the parcel.
     */
    public ReaderSelectionNote(Parcel in) {
        mId = in.readString();
        mRevision = in.readString();
        mHubId = in.readLong();
        artId = in.readString();
        mGroup = in.readInt();
        percent = in.readString();
        mLastUpdate = in.readString();
        mXpathStart = in.readString();
        mXpathEnd = in.readString();
        mBookmarkClass = in.readString();
        mTitle = in.readString();
        mSelectionText = in.readString();
        mSelectionNote = in.readString();
        mDeleted = in.readByte() != 0;
        synchronizedWithServer = in.readByte() != 0;
        isEmpty = in.readByte() != 0;
        changed = in.readByte() != 0;
        markToDelete = in.readByte() != 0;
        mOnServer = in.readByte() != 0;
        mIsPublic = in.readByte() != 0;
    }

    public ReaderSelectionNote(String startXpath, String endXpath, String title,
                        String selectionText, String note, long bookID, String artId,
                        int group, String bookmarkType, int percent, boolean isPublic) {

        // A fresh random UUID becomes the id. Equality ignores the id, so two notes built at the
        // same spot in the same book still compare equal.
        this(UUID.randomUUID().toString(), startXpath, endXpath, title, selectionText, note,
                bookID, artId, group, bookmarkType, percent, isPublic);
    }

    public ReaderSelectionNote(String id, String startXpath, String endXpath, String title,
                      String selectionText, String note, long bookID, String artId, int group,
                      String bookmarkType, int percent, boolean isPublic) {
        mId = id;
        mXpathStart = startXpath;
        mXpathEnd = endXpath;
        mTitle = title;
        mSelectionText = selectionText;
        mSelectionNote = note;
        mHubId = bookID;
        this.artId = artId;
        mGroup = group;
        mBookmarkClass = bookmarkType;
        // The int percent is stored as text, so 42 becomes "42".
        this.percent = percent + "";
        // Last-update time is stamped at construction. Fields mDeleted, synchronizedWithServer
        // and mOnServer keep their defaults. The isPublic argument is stored in mIsPublic.
        mLastUpdate = Utils.getDate(LTTimeUtils.getCurrentTime());
        mIsPublic = isPublic;
    }
}
