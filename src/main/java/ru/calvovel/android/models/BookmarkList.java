/*
 * Gson-mapped server response holding a lock ID and a list of bookmarks.
 */
package ru.calvovel.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.core.models.Bookmark;

public class BookmarkList {

    	/**
	 * Ответ от сервера, содержащий список закладок
	 * 
	 */

    @SerializedName("lock_id")
    public String lockId;
    
    @SerializedName("bookmarks")
    public ArrayList<Bookmark> bookmarks;
    
    /**
     * Copies the given list, so later changes to the caller's list do not reach this one; a null
     * argument throws NullPointerException.
     */
    public BookmarkList(List<Bookmark> bookmarks){
	    this.bookmarks = new ArrayList<Bookmark>(bookmarks);
    }
    
    public BookmarkList(){
    	this.bookmarks = new ArrayList<Bookmark>();
    }
    
    /**
     * The field is public and can be null, so null means no result while an empty list still
     * counts as a result.
     */
    public boolean containsResult(){
    	return this.bookmarks != null; 
    }
    
    public int getBookmarkCount(){
    	return bookmarks == null ? 0 : bookmarks.size();
    }

    /**
     * Swaps a null field for an empty list before returning it, so callers get the stored,
     * modifiable list, and from then on containsResult reports true.
     */
    public List<Bookmark> getBookmarks() {
        if(bookmarks == null){
            bookmarks = new ArrayList<Bookmark>();
        }
        return bookmarks;
    }

    public String getLockId() {
        return lockId;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }
}
