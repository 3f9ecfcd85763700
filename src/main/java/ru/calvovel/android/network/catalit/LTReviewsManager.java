/*
 * Keeps an in-memory list of reviews, either the signed-in user's own (no user id) or a given
 * public user's, and loads it page by page through LTCatalitClient. refresh starts at offset 0,
 * and each full page triggers the next request. Only a short page ends the chain and notifies
 * delegates on the UI thread. The manager registers itself with LTAccountManager when constructed,
 * so the own-review list is cleared on logout or failed login and reloaded on login. getReviews
 * returns sorted copies and leaves the stored order as loaded.
 */
package ru.calvovel.android.network.catalit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.calvovel.android.models.Review;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.utils.Utils;

import timber.log.Timber;

public class LTReviewsManager implements LTAccountManager.Delegate {
    public enum Order {
        ORDER_BY_NEW,
        ORDER_BY_POPULAR
    }

    /**
     * Used through one static formatter with Locale.US, so parsing does not follow the device's
     * locale.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    private static final SimpleDateFormat sDateFormat = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
    private DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<>();

    /**
     * Null means the signed-in user's own reviews; otherwise, the public user whose reviews are
     * loaded.
     */
    private String mUserId;
    private List<Review> mReviews;
    /**
     * Set when a load starts and cleared after each page or error; while it is set,
     * loadUserReviews returns without sending a request.
     */
    private boolean mIsLoading = false;

    /**
     * Page size for each request; a page with fewer reviews than this ends loading.
     */
    private static final int PORTION_OF_REVIEWS = 20;

    public interface Delegate {
        void onContentClear();
        void onContentChange();
        void onLoadError(int errorCode, String errorMessage);
        void onLoading();
    }

    public LTReviewsManager() {
        this(null);
    }

    public LTReviewsManager(String userId) {
        mUserId = userId;
        mReviews = new ArrayList<>();
        sDateFormat.applyPattern(DATE_TIME_FORMAT);
        
        LTAccountManager.getInstance().addDelegate(this);
    }

    /**
     * A date that cannot be parsed falls back to the current time, so such reviews sort as the
     * newest under ORDER_BY_NEW.
     */
    private static long parseDate(String serverDate) {
        long currentTime = LTTimeUtils.getCurrentTime();

        try {
            Date date = sDateFormat.parse(serverDate);
            currentTime = date.getTime();
        } catch (ParseException e) {
            Timber.w("Can't parse date " + serverDate);
        }

        return currentTime;
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public void addDelegate(Delegate delegate) {
        mDelegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        mDelegates.remove(delegate);
    }

    public List<Review> getReviews(Order order) {
        List<Review> list = new ArrayList<>(mReviews);

        switch (order) {
            case ORDER_BY_NEW: {
                // rhs is compared against lhs, which gives descending order: the newest dates come
                // first.
                Collections.sort(list, (lhs, rhs) -> {
                    long date1 = parseDate(rhs.getDate());
                    long date2 = parseDate(lhs.getDate());
                    return Long.valueOf(date1).compareTo(date2);
                });
                break;
            }
            case ORDER_BY_POPULAR: {
                // Descending by total votes, good plus bad: a review with 10 votes comes before
                // one with 3 + 2 = 5.
                Collections.sort(list, (lhs, rhs) -> {
                    int v1 = rhs.getBadVotesCount() + rhs.getGoodVotesCount();
                    int v2 = lhs.getBadVotesCount() + lhs.getGoodVotesCount();
                    return Integer.valueOf(v1).compareTo(v2);
                });
                break;
            }
            default:
                break;
        }

        return list;
    }

    public int getReviewsCount() {
        return mReviews.size();
    }

    private void clearReviews() {
        mReviews.clear();
        notifyOnClearContent();
    }

    private void loadUserReviews(final int offset, final int limit) {
        if (mIsLoading) {
            return;
        }
        
        notifyLoadingStarted();

        LTCatalitClient.SuccessHandlerData<List<Review>> successHandler = reviewList -> {

            List<Review> list = reviewList;
            
            if (list != null) {
                // For own reviews, each review is stamped with the signed-in user's id; when not
                // authorized, the reviews are kept as received.
                if (mUserId == null) {
                    for (Review review : list) {
                        if (LTAccountManager.getInstance().isAuthorized()) {
                            review.setUserId(String.valueOf(LTAccountManager.getInstance().getUser().getUserId()));
                        } else {
                            continue;
                        }
                    }
                }
            }

            // A page at offset 0 replaces the list; later pages append to it.
            if (offset == 0) {
                mReviews.clear();
            }

            if (list != null && !list.isEmpty()) {
                mReviews.addAll(list);
            }

            // Cleared before the recursive call so that the guard at the top does not stop the
            // next page.
            mIsLoading = false;

            // Example: a full page of 20 leads to a request at offset 20. A following page of 7
            // stops the chain with 27 reviews stored, and delegates get onContentChange. A null or
            // empty page also ends the chain.
            if (list != null && list.size() >= limit) {
                loadUserReviews(mReviews.size(), PORTION_OF_REVIEWS);
            } else {
                Utils.runUi(() -> notifyOnContentChange());
            }
        };
        LTCatalitClient.ErrorHandler errorHandler = this::notifyOnLoadError;

        if (mUserId == null) {
            // Own reviews need an authorized account; otherwise delegates get a load error with
            // this fixed code and no request is made.
            if (!LTAccountManager.getInstance().isAuthorized()) {
                notifyOnLoadError(101046, "Error loading reviews: user not authorised.");
                return;
            }

            LTCatalitClient.getInstance().requestUserReviews(offset, limit, successHandler, errorHandler);
        } else {
            LTCatalitClient.getInstance().requestPublicUserReviews(mUserId, offset, limit, successHandler, errorHandler);
        }
    }

    public void refresh() {
        loadUserReviews(0, PORTION_OF_REVIEWS);
    }

    private void notifyOnContentChange() {
        mDelegates.removeNulled();
        mDelegates.forAllDo(Delegate::onContentChange);
    }

    private void notifyOnLoadError(int errorCode, String errorMessage) {
        mIsLoading = false;

        mDelegates.removeNulled();
        mDelegates.forAllDo(reviewsManagerDelegate -> reviewsManagerDelegate.onLoadError(errorCode, errorMessage));
    }

    private void notifyOnClearContent() {
        mDelegates.removeNulled();
        mDelegates.forAllDo(Delegate::onContentClear);
    }

    private void notifyLoadingStarted() {
        mIsLoading = true;

        mDelegates.removeNulled();
        mDelegates.forAllDo(Delegate::onLoading);
    }

    // region Implementation of LTAccountManager.Delegate

    @Override
    public void userDidLogin() {
        // Public-user lists do not depend on who is logged in, so only the own-review list is
        // cleared and reloaded.
        if (mUserId == null) {
            clearReviews();
            refresh();
        }
    }

    @Override
    public void userDidLogout() {
        if (mUserId == null) {
            clearReviews();
        }
    }

    @Override
    public void didFailToLogin(String login, String password, int errorCode, String errorMessage) {
        // Clears only the own-review list; public user lists stay as they are.
        if (mUserId == null) {
            clearReviews();
        }
    }

    // endregion
}
