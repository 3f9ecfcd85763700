/*
 * Gson-mapped server response carrying a lock ID and selection notes under the bookmarks key, with
 * an accessor that filters notes by group.
 */
package ru.calvovel.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ru.calvovel.android.core.models.SelectionNote;

public class CatalitBookmarkList {

    @SerializedName("lock_id")
    public String lockId;

    @SerializedName("bookmarks")
    public ArrayList<SelectionNote> selections;

    public CatalitBookmarkList(List<SelectionNote> selections){
        this.selections = new ArrayList<>(selections);
    }

    public CatalitBookmarkList(){
        this.selections = new ArrayList<>();
    }

    public int getBookmarkCount(){
        return selections == null ? 0 : selections.size();
    }

    public String getLockId() {
        return lockId;
    }

    /**
     * Swaps a null field for an empty list and returns the stored list, so notes a caller adds are
     * kept.
     */
    public List<SelectionNote> getSelections() {
        if(selections == null){
            selections = new ArrayList<>();
        }
        return selections;
    }

    /**
     * Builds a new list of notes whose getGroup equals group, in stored order; with a null field
     * it returns a fresh empty list and, unlike the no-argument overload, leaves the field null.
     * Changes to the result never touch the stored notes.
     */
    public List<SelectionNote> getSelections(int group) {
        if(selections == null){
            return new ArrayList<>();
        }

        List<SelectionNote> result = new ArrayList<>();
        for(SelectionNote selection : selections) {
            if(selection.getGroup() == group) {
                result.add(selection);
            }
        }
        return result;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }
}
