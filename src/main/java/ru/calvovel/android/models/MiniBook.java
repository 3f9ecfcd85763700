/*
 * Holds the summary data of a book shown in book lists and maps it three ways: ORMLite reads and
 * writes it to the Books table, Gson fills the fields marked with SerializedName, and the
 * Parcelable pair (the Parcel constructor and writeToParcel) passes it between Android components.
 * Each object made through the no-argument constructor is tracked weakly in a static list, so
 * forAllDo can visit live books without keeping them in memory. Most getters turn nullable integer
 * flags into booleans. A few derived values (categories, freeness, local sources, listen position)
 * are loaded or computed on first use and then cached in their fields.
 */
package ru.calvovel.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.db.dao.MiniBooksDao;
import ru.calvovel.android.downloader.old.repository.book.booksource.ServerBookSources;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.player.additional.booksource.LocalBookSources;
import ru.calvovel.android.utils.BookHelper;
import ru.calvovel.android.utils.Utils;

/**
 * Defines small book params, such info about books represents in lists of books
 */
@DatabaseTable(daoClass = MiniBooksDao.class, tableName = "Books")
public class MiniBook implements BookMainInfo {

    // Above this many tracked instances, cleared references are purged on construction
    private static final int MAX_REF_COUNT = 1000;
    /**
     * Registry of books built by the no-argument constructor; weak references let the garbage
     * collector reclaim books, and the locked sections synchronize on the list itself.
     */
    private static ArrayList<WeakReference<MiniBook>> instances = new ArrayList<>(MAX_REF_COUNT);

    /**
     * Rebuilds a book through the Parcel constructor, so the read order there must stay in step
     * with writeToParcel.
     */
    public static final Parcelable.Creator<MiniBook> CREATOR = new Parcelable.Creator<MiniBook>() {
        @Override
        public MiniBook createFromParcel(Parcel in) {
            return new MiniBook(in);
        }

        @Override
        public MiniBook[] newArray(int size) {
            return new MiniBook[size];
        }
    };

    /**
     * Runs fn on each tracked book still in memory while holding the list's lock, so constructors
     * on other threads wait until the pass ends; afterwards the cleared references are purged.
     */
    public static void forAllDo(Function1<MiniBook, Unit> fn) {
        synchronized (instances) {
            for (WeakReference<MiniBook> r : instances) {
                // get() is called once and held in a local, so the instance cannot be collected
                // between the check and the call.
                MiniBook book = r.get();
                if (book != null)
                    fn.invoke(book);
            }
        }
        removeOrphanedRefs();
    }

    private static void removeOrphanedRefs() {
        synchronized (instances) {
            // Walks from the end so removing index i does not shift entries that have not been
            // checked yet.
            for (int i = instances.size() - 1; i >= 0; i--) {
                if (instances.get(i).get() == null)
                    instances.remove(i);
            }
        }
    }

    /**
     * Serves as the primary key of the Books table; getBook, getCategories and the BookHelper
     * lookups all key on it.
     */
    @DatabaseField(columnName = "_id", id = true)
    private long mHubId;
    @DatabaseField(columnName = "title")
    private String mTitle;
    @DatabaseField(columnName = "authors")
    private String mAuthors;
    @DatabaseField(columnName = "in_app_name")
    private String mInAppName;
    @DatabaseField(columnName = "price")
    private float mPrice;
    @DatabaseField(columnName = "base_price")
    private float mBasePrice;
    @DatabaseField(columnName = "cover_url")
    private String mCoverUrl;
    @DatabaseField(columnName = "added")
    private String mAdded;
    @DatabaseField(columnName = "added_updated")
    private String mAddedUpdated;
    @DatabaseField(columnName = "finished")
    private int completeStatus;
    @DatabaseField(columnName = "voted1_count")
    private int mVoted1Count;
    @DatabaseField(columnName = "voted2_count")
    private int mVoted2Count;
    @DatabaseField(columnName = "voted3_count")
    private int mVoted3Count;
    @DatabaseField(columnName = "voted4_count")
    private int mVoted4Count;
    @DatabaseField(columnName = "voted5_count")
    private int mVoted5Count;
    @DatabaseField(columnName = "read_percent")
    private String mReadPercent;
    @DatabaseField(columnName = "drm_type")
    private int mDrmType;

    /**
     * Nullable cached result of the free check; with useGetSet, ORMLite goes through getIsFree and
     * setIsFree, so a null value is computed before it is stored and a loaded value also updates
     * isFreeParam.
     */
    @SerializedName("is_free")
    @DatabaseField(columnName = "is_free", useGetSet = true)
    private Boolean isFree;

    /**
     * Integer flag from the JSON free field, not a database column; only the value 1 makes
     * isFree() true on its own.
     */
    @SerializedName("free")
    private int isFreeParam;

    @SerializedName("in_gifts")
    @DatabaseField(columnName = "in_gifts")
    private Integer mInGifts;

    /**
     * Not a column: filled from the parcel or loaded on demand by getCategories(true).
     */
    private List<BookCategory> mCategories;
    @DatabaseField(columnName = "valid_till")
    private String mValidTill;
    @DatabaseField(columnName = "library_requested")
    private Integer mLibraryRequested;
    @DatabaseField(columnName = "library_fund")
    private Integer mLibraryFund;
    @DatabaseField(columnName = "library_busy")
    private Integer mLibraryBusy;
    @DatabaseField(columnName = "library_queue_size")
    private Integer mLibraryQueueSize;
    @DatabaseField(columnName = "library_availability")
    private String mAvailability;
    @DatabaseField(columnName = "can_preorder")
    private Integer mCanPreorder;
    @DatabaseField(columnName = "book_available")
    private Integer mAvailable;
    @DatabaseField(columnName = "available_date")
    private String mAvailableDate;
    /**
     * A nonzero value marks the book as a draft in getIsDraftStatus.
     */
    @DatabaseField(columnName = "exp_chars")
    private long mDraftExpChars;
    @DatabaseField(columnName = "is_mine")
    private Integer mIsMyBook;
    @DatabaseField(columnName = "preorder_subscription")
    private Integer mPreorderSubscr;
    @DatabaseField(columnName = "preorder_subscription")
    private Integer mDraftSubscr;
    @DatabaseField(columnName = "type")
    private Integer mBookType;

    @DatabaseField(columnName = "is_custom_book")
    private boolean isCustomBook = false;

    @DatabaseField(columnName = "cover_width")
    private Integer coverWidth;
    @DatabaseField(columnName = "cover_height")
    private Integer coverHeight;

    @DatabaseField(columnName = "alien")
    private int alien;
    @DatabaseField(columnName = "avail_by_subscr")
    private Integer mAvailBySubscr;
    /**
     * ORMLite reads and writes this through the getter and setter, so a null value is stored as an
     * empty LocalBookSources.
     */
    @DatabaseField(columnName = "local_book_sources", useGetSet = true, dataType = DataType.SERIALIZABLE)
    private LocalBookSources localBookSources;

    @DatabaseField(columnName = "server_book_sources", dataType = DataType.SERIALIZABLE)
    private ServerBookSources serverBookSources;

    /**
     * Foreign reference to the last listening position; foreignAutoCreate lets ORMLite insert the
     * Bookmark when it has no id yet, and foreignAutoRefresh loads it whenever the book is read.
     */
    @DatabaseField(columnName = "last_listen", canBeNull = false, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private Bookmark listenPosition;

    @DatabaseField(columnName = "text_size")
    private long duration;

    /**
     * Used by ORMLite and Gson as well as direct callers; registers the new object for forAllDo,
     * first purging cleared references once the list holds more than MAX_REF_COUNT entries.
     */
    public MiniBook() {
        if (instances.size() > MAX_REF_COUNT) {
            removeOrphanedRefs();
        }
        synchronized (instances) {
            instances.add(new WeakReference<>(this));
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; nullable numbers come
     * through readValue so a null is restored as null, and mCategories is a fresh list that is
     * never null after unparceling.
     */
    protected MiniBook(Parcel in) {
        mHubId = in.readLong();
        mTitle = in.readString();
        mAuthors = in.readString();
        mInAppName = in.readString();
        mPrice = in.readFloat();
        mBasePrice = in.readFloat();
        mCoverUrl = in.readString();
        mAdded = in.readString();
        mAddedUpdated = in.readString();
        completeStatus = in.readInt();
        mVoted1Count = in.readInt();
        mVoted2Count = in.readInt();
        mVoted3Count = in.readInt();
        mVoted4Count = in.readInt();
        mVoted5Count = in.readInt();
        mReadPercent = in.readString();
        mDrmType = in.readInt();
        isFree = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isFreeParam = in.readInt();
        mInGifts = (Integer) in.readValue(Integer.class.getClassLoader());
        mCategories = new ArrayList<>();
        in.readList(mCategories, BookCategory.class.getClassLoader());
        mValidTill = in.readString();
        mLibraryRequested = (Integer) in.readValue(Integer.class.getClassLoader());
        mLibraryFund = (Integer) in.readValue(Integer.class.getClassLoader());
        mLibraryBusy = (Integer) in.readValue(Integer.class.getClassLoader());
        mLibraryQueueSize = (Integer) in.readValue(Integer.class.getClassLoader());
        mAvailability = in.readString();
        mCanPreorder = (Integer) in.readValue(Integer.class.getClassLoader());
        mAvailable = (Integer) in.readValue(Integer.class.getClassLoader());
        mAvailableDate = in.readString();
        mDraftExpChars = in.readLong();
        mIsMyBook = (Integer) in.readValue(Integer.class.getClassLoader());
        mPreorderSubscr = (Integer) in.readValue(Integer.class.getClassLoader());
        mDraftSubscr = (Integer) in.readValue(Integer.class.getClassLoader());
        mBookType = (Integer) in.readValue(Integer.class.getClassLoader());
        isCustomBook = in.readByte() != 0;
        coverWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        coverHeight = (Integer) in.readValue(Integer.class.getClassLoader());
        alien = in.readInt();
        mAvailBySubscr = (Integer) in.readValue(Integer.class.getClassLoader());
        localBookSources = (LocalBookSources) in.readSerializable();
        serverBookSources = (ServerBookSources) in.readSerializable();
        listenPosition = (Bookmark) in.readSerializable();
        duration = in.readLong();
    }

    @Override
    public long getHubId() {
        return mHubId;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getAuthors() {
        return mAuthors;
    }

    @Override
    public String getInAppName() {
        return mInAppName;
    }

    @Override
    public float getPrice() {
        return mPrice;
    }

    @Override
    public float getBasePrice() {
        return mBasePrice;
    }

    @Override
    public String getCoverUrl() {
        return mCoverUrl;
    }

    @Override
    public boolean getIsAvailable() {
        // Only the exact value 1 counts; null and every other value give false.
        return mAvailable != null && (mAvailable == 1);
    }

    @Override
    public boolean getIsDraftStatus() {
        return mDraftExpChars != 0;
    }

    @Override
    public int getVotesCount() {
        return mVoted1Count + mVoted2Count + mVoted3Count + mVoted4Count + mVoted5Count;
    }

    @Override
    public float getRating() {
        // Weighted average of the vote histogram: with two 5-star votes and one 1-star vote,
        // ratingSum is 11 and the result 11 / 3 ≈ 3.67; with no votes the float division 0 / 0
        // yields NaN.
        int ratingSum = mVoted5Count * 5 + mVoted4Count * 4 + mVoted3Count * 3 + mVoted2Count * 2 + mVoted1Count;
        return (float) ratingSum / getVotesCount();
    }

    @Override
    public int getReadPercent() {
        // Parses the stored text as a float and truncates, so "42.7" gives 42; an empty value, or
        // one Utils.isNumeric rejects, gives 0.
        return TextUtils.isEmpty(mReadPercent) || !Utils.isNumeric(mReadPercent) ? 0 : (int) Float.parseFloat(mReadPercent);
    }

    @Override
    public boolean isDrm() {
        return mDrmType != 0;
    }


    @Override
    public boolean isFree() {
        // The parsed free flag decides first; otherwise it falls back to the price and category
        // check, which may load categories.
        return isFreeParam == 1 || checkIsFree();
    }

    /**
     * A price of exactly 0 is enough; otherwise the categories are loaded if needed and any
     * category with id 4 makes the book free.
     */
    public boolean checkIsFree() {
        if (getPrice() == 0) {
            return true;
        }

        List<BookCategory> categories = getCategories(true);
        for (BookCategory category : categories) {
            if (category.getCategoryId() == 4) {
                return true;
            }
        }

        return false;
    }

    /**
     * With require true, a null list is loaded from BookHelper by hub id and cached; with require
     * false, the current value is returned as is and may be null.
     */
    public List<BookCategory> getCategories(boolean require) {
        if (require && mCategories == null) {
            mCategories = BookHelper.getCategories(mHubId);
        }
        return mCategories;
    }

    /**
     * Computes and caches the free state the first time it is asked, then keeps returning the
     * cached value even if price or categories change later.
     */
    public Boolean getIsFree() {
        if (isFree == null) {
            isFree = checkIsFree();
        }
        return isFree;
    }

    /**
     * Keeps isFreeParam in step with isFree, so isFree() gives the same answer after a database
     * load or an explicit set.
     */
    public void setIsFree(@NonNull Boolean isFree) {
        this.isFree = isFree;
        isFreeParam = isFree ? 1 : 0;
    }

    @Override
    public boolean isMine() {
        // Owned when BookHelper reports it, when mIsMyBook is 1 (purchased) or when it is 2
        // (preordered).
        return BookHelper.isMine(mHubId) || isPurchased() || isPreordered();
    }

    @Override
    public boolean isDownloaded() {
        // Audio books are checked against the download manager; every other type goes through
        // BookHelper.
        if (isAudio()) {
            return LTBookDownloadManager.INSTANCE.isAudioBookDownloaded(mHubId);
        }
        return BookHelper.isDownloaded(mHubId);
    }

    public boolean isPurchased() {
        return mIsMyBook != null && mIsMyBook == 1;
    }

    @Override
    public String getAddedString() {
        return mAdded;
    }

    @Override
    public String getAddedUpdatedString() {
        return mAddedUpdated;
    }

    @Override
    public String getValidTill() {
        return mValidTill;
    }

    @Override
    public boolean isRequestedFromLibrary() {
        return mAvailability != null && mAvailability.equals("requested");
    }

    @Override
    public Integer getLibraryFund() {
        return mLibraryFund;
    }

    @Override
    public Integer getLibraryBusy() {
        return mLibraryBusy;
    }

    @Override
    public Integer getLibraryQueueSize() {
        return mLibraryQueueSize;
    }

    public void setLibraryQueueSize(int size) {
        mLibraryQueueSize = size;
    }

    @Override
    public String getLibraryAvailability() {
        return mAvailability;
    }

    @Override
    public boolean isIssuedFromLibrary() {
        // Any non-null valid-till value, even an empty string, counts as issued.
        return mValidTill != null;
    }

    @Override
    public boolean isAvailableInLibrary() {
        // True for null and for every value except "impossible".
        return !"impossible".equals(mAvailability);
    }

    @Override
    public Book getBook() {
        // Looks the full book up in the database on each call; nothing is cached here.
        return DatabaseHelper.getInstance().getBooksDao().bookById(mHubId);
    }

    @Override
    public boolean isInGifts() {
        return mInGifts != null && mInGifts > 0;
    }

    @Override
    public boolean isBannedInShop() {
        // Values 0 and -1 count as banned; null does not.
        return mAvailable != null && (mAvailable == 0 || mAvailable == -1);
    }

    public void setLibraryRequested(int requested) {
        mLibraryRequested = requested;
    }

    @Override
    public void setPreorderSubscr(Integer preorderSubscr) {
        mPreorderSubscr = preorderSubscr;
    }

    public void setDraftSubscr(Integer draftSubscr) {
        mDraftSubscr = draftSubscr;
    }

    @Override
    public boolean isCustomBook() {
        return isCustomBook;
    }

    @Override
    public void setMyBookState(Integer state) {
        mIsMyBook = state;
    }

    @Override
    public String getAvailiableDate() {
        return mAvailableDate;
    }

    @Override
    public boolean canPreorder() {
        // Requires the preorder flag 1, an availability of 2 or 6, and a book not yet owned; only
        // a null or 0 ownership state passes, so a purchased (1) or preordered (2) book is
        // excluded.
        return mCanPreorder != null
                && mAvailable != null
                && mCanPreorder == 1
                && ((mAvailable == 2) || (mAvailable == 6))
                && (mIsMyBook == null || mIsMyBook == 0);
    }

    @Override
    public boolean canSubscribeOnRelease() {
        // Offered for availability 2 or 6 while no release subscription is recorded (null or 0).
        return mAvailable != null
                && (((mAvailable == 2) || (mAvailable == 6))
                && (mPreorderSubscr == null || mPreorderSubscr == 0));
    }

    public boolean canSubscribeOnReleaseDraft() {
        // Unlike canSubscribeOnRelease, any non-null availability qualifies.
        return mAvailable != null
                && (mDraftSubscr == null || mDraftSubscr == 0);
    }

    @Override
    public boolean isPreordered() {
        return mIsMyBook != null && mIsMyBook == 2;
    }

    @Override
    public boolean isSubscribedOnRelease() {
        return mPreorderSubscr != null && mPreorderSubscr == 1;
    }

    public boolean isSubscribedOnReleaseDraft() {
        return mDraftSubscr != null && mDraftSubscr == 1;
    }

    @Override
    public boolean needReleaseDateView() {
        return mAvailable != null && (mAvailable == 6);
    }

    @Override
    public boolean isSoonInMarket() {
        return mAvailable != null && ((mAvailable == 6) || (mAvailable == 2));
    }

    @Override
    public int getBookType() {
        return mBookType;
    }

    @Override
    public int getCoverWidth() {
        // A missing dimension reads as 0.
        return coverWidth == null ? 0 : coverWidth;
    }

    @Override
    public int getCoverHeight() {
        return coverHeight == null ? 0 : coverHeight;
    }

    @Override
    public int getAlien() {
        return alien;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int getAvailBySubscr() {
        // Returns -1 when no value was received.
        if (mAvailBySubscr != null)
            return mAvailBySubscr;
        else
            return -1;
    }

    @Override
    @Nullable
    public ServerBookSources getServerBookSources() {
        return serverBookSources;
    }

    @Override
    public LocalBookSources getLocalBookSources() {
        // Creates an empty source list on first access so callers never get null; the object is
        // kept, so later changes made to it are seen through this book.
        if (localBookSources == null) {
            localBookSources = new LocalBookSources(new ArrayList<>());
        }
        return localBookSources;
    }

    public void setLocalBookSources(LocalBookSources localBookSources) {
        this.localBookSources = localBookSources;
    }

    @Override
    public @NonNull
    Bookmark getListenPosition() {
        // Creates an empty last-listen bookmark for this hub id on first access and keeps it, so
        // the non-null contract holds for books that had none stored.
        if (listenPosition == null) {
            listenPosition = Bookmark.newInstanceEmptyForLastListen(getHubId());
        }
        return listenPosition;
    }

    @Override
    public int getCompleteStatus() {
        return completeStatus;
    }

    @Override
    public boolean isAudio() {
        return mBookType == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field; nullable numbers and
        // isFree go through writeValue so null survives, and the boolean is sent as a single byte.
        dest.writeLong(mHubId);
        dest.writeString(mTitle);
        dest.writeString(mAuthors);
        dest.writeString(mInAppName);
        dest.writeFloat(mPrice);
        dest.writeFloat(mBasePrice);
        dest.writeString(mCoverUrl);
        dest.writeString(mAdded);
        dest.writeString(mAddedUpdated);
        dest.writeInt(completeStatus);
        dest.writeInt(mVoted1Count);
        dest.writeInt(mVoted2Count);
        dest.writeInt(mVoted3Count);
        dest.writeInt(mVoted4Count);
        dest.writeInt(mVoted5Count);
        dest.writeString(mReadPercent);
        dest.writeInt(mDrmType);
        dest.writeValue(isFree);
        dest.writeInt(isFreeParam);
        dest.writeValue(mInGifts);
        dest.writeList(mCategories);
        dest.writeString(mValidTill);
        dest.writeValue(mLibraryRequested);
        dest.writeValue(mLibraryFund);
        dest.writeValue(mLibraryBusy);
        dest.writeValue(mLibraryQueueSize);
        dest.writeString(mAvailability);
        dest.writeValue(mCanPreorder);
        dest.writeValue(mAvailable);
        dest.writeString(mAvailableDate);
        dest.writeLong(mDraftExpChars);
        dest.writeValue(mIsMyBook);
        dest.writeValue(mPreorderSubscr);
        dest.writeValue(mDraftSubscr);
        dest.writeValue(mBookType);
        dest.writeByte((byte) (isCustomBook ? 1 : 0));
        dest.writeValue(coverWidth);
        dest.writeValue(coverHeight);
        dest.writeInt(alien);
        dest.writeValue(mAvailBySubscr);
        dest.writeSerializable(localBookSources);
        dest.writeSerializable(serverBookSources);
        dest.writeSerializable(listenPosition);
        dest.writeLong(duration);
    }
}
