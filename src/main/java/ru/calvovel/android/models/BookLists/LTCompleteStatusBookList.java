/*
 * Queues read (1) and unread (0) status changes by hub id in two sets persisted to preferences,
 * and sends each queued id to the server through LTCatalitClient. inFlightIds stops a second
 * request for an id whose request has not answered yet. Every save writes both sets, then starts
 * requests for ids not in flight; on success, or on an error outside the listed codes, the id
 * leaves its set. Logging out drops both queues.
 */
package ru.calvovel.android.models.BookLists;

import java.util.HashSet;
import java.util.Set;

import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.network.catalit.LTCatalitClient;

public class LTCompleteStatusBookList implements AccountManager.Delegate {

    public Set<Long> inFlightIds;
    public Set<Long> unreadIds;
    public Set<Long> readIds;

    /**
     * Registers for account events and loads both queues. It saves twice, directly and through
     * refresh; ids sent by the first save are in flight, so the second does not resend them.
     */
    public LTCompleteStatusBookList(){
        AccountManager.getInstance().addDelegate(this);
        if( inFlightIds == null){
            inFlightIds = new HashSet<>();
        }
        unreadIds = LTPreferences.getInstance().getLongSet("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_UNREAD_SYNC");
        readIds = LTPreferences.getInstance().getLongSet("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_READ_SYNC");
        saveToPreferences();

        refresh(false);
    }

    /**
     * The argument is not read; it persists both sets and starts any pending requests.
     */
    public void refresh(boolean reset) {
        saveToPreferences();
    }


    @Override
    public void userDidLogin() {
        refresh(false);
    }

    @Override
    public void didFailToLogin(String errorString, String email, int errorCode, String secondFactorType) {

    }

    @Override
    public void userDidLogout() {
        // Drops both pending queues, in preferences and in memory.
        LTPreferences.getInstance().remove("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_READ_SYNC");
        LTPreferences.getInstance().remove("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_UNREAD_SYNC");
        readIds.clear();
        unreadIds.clear();
    }


    /**
     * Returns 1 when queued as read, 0 when queued as unread, and -1 otherwise; read wins if an id
     * is in both sets.
     */
    public final int statusOf(long hubId){
        if(readIds.contains(hubId)){
            return 1;
        }
        if(unreadIds.contains(hubId)){
            return 0;
        }
        return -1;
    }

    /**
     * A new id is queued and sent. An id already queued with the other status is passed to
     * removeBook, so two opposite marks before a sync cancel out; the same status again does
     * nothing.
     */
    public void markCompleteStatusBook(long hubId, int status) {
        boolean alreadyMarked = readIds.contains(hubId) || unreadIds.contains(hubId);
        if(!alreadyMarked){
            storeStatus(hubId, status);
            saveToPreferences();
        }else if(statusOf(hubId) != status){
            removeBook(hubId, status);
        }
    }
    
    /**
     * Without a request in flight, the queued entry is removed and the sets are saved. With one in
     * flight, prevStatus, which markCompleteStatusBook fills with the new status, is added to its
     * set instead, without saving.
     */
    public void removeBook(long hubId, int prevStatus) {
        if (!inFlightIds.contains(hubId)) {
            switch (statusOf(hubId)){
                case 1:
                    if(readIds != null){
                        readIds.remove(hubId);
                    }
                    break;
                case 0:
                    if(unreadIds != null){
                        unreadIds.remove(hubId);
                    }
                    break;
                default:
                    break;
            }
            saveToPreferences();
        }else{
            storeStatus(hubId, prevStatus);
        }
    }


    /**
     * Only 1 and 0 are stored; any other status is ignored.
     */
    public final void storeStatus(long hubId, int status){
        switch (status){
            case 1:
                if(readIds != null){
                    readIds.add(hubId);
                }
                break;
            case 0:
                if(unreadIds != null){
                    unreadIds.add(hubId);
                }
                break;
        }
    }

    public final void saveToPreferences(){
        LTPreferences.getInstance().putLongSet("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_READ_SYNC", readIds);
        LTPreferences.getInstance().putLongSet("ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_UNREAD_SYNC", unreadIds);
        syncSet(readIds,"ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_READ_SYNC",1);
        syncSet(unreadIds,"ru.calvovel.android.models.BookList.LTCompleteStatusBookList.BOOKS_TO_UNREAD_SYNC",0);
    }

    /**
     * Each id not already in flight gets one request, and both callbacks take it out of
     * inFlightIds again. On success the id is removed from the set, and the set is saved again
     * under storeKey.
     */
    public final void syncSet(Set<Long> ids, String storeKey, int completeStatus) {
        if(!ids.isEmpty()){
            for (long id : ids) {
                if(!inFlightIds.contains(id)) {
                    inFlightIds.add(id);
                    LTCatalitClient.getInstance().requestChangeCompleteBookStatus(id, completeStatus, () -> {
                        if(ids.contains(id)){
                            ids.remove(id);
                            LTPreferences.getInstance().putLongSet(storeKey, ids);
                       }
                        inFlightIds.remove(id);
                    }, (errorCode, errorMessage) -> {
                        // on these error codes the id is kept so it is sent again on the next sync
                        if (errorCode != 200004 && errorCode != 101005 && errorCode != 101018) {
                            ids.remove(id);
                            LTPreferences.getInstance().putLongSet(storeKey, ids);
                        }
                        inFlightIds.remove(id);
                    });
                }
            }
        }
    }
}
