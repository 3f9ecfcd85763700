/*
 * Loads and caches reviews, either the logged-in user's own (userId null) or a public user's
 * (userId set), and tells delegates about loading, errors and content changes. loadReviews uses
 * the loading flag to block overlapping requests and hands results to ReviewsLoadSuccessCallback
 * and ReviewsLoadErrorCallback, which receive this manager plus the offset and limit. Each
 * instance registers itself as a UserAuthCallback in its constructor. Own-review instances clear
 * and reload on login and clear on logout or failed login. getReviews returns a sorted copy of the
 * cache.
 */
package ru.calvovel.android.managers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import callbacks.app.android.managers.DateComparator;
import callbacks.app.android.managers.PopularityComparator;
import callbacks.app.android.managers.ReviewsLoadErrorCallback;
import callbacks.app.android.managers.ReviewsLoadErrorNotifier;
import callbacks.app.android.managers.ReviewsLoadSuccessCallback;

import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.observers.account.UserAuthCallback;
import ru.calvovel.android.core.utils.LTTimeUtils;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.models.Review;

import timber.log.Timber;

@SuppressWarnings("FieldCanBeLocal")
public class LTReviewsManager implements UserAuthCallback {
	private static final int DEFAULT_LIMIT = 20;
	private static final int DEFAULT_OFFSET = 0;

	public List<Review> reviews;

	public String userId;
	public boolean loading = false;
	/**
	 * One formatter shared by every instance and by the static parseDate.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
	public DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();
	public AccountProvider accountProvider;

	public enum Order {
		ORDER_BY_NEW,
		ORDER_BY_POPULAR
	}

	public interface Delegate {
		void onLoading();
		void onLoadError(int code, String message);
		void onContentClear();
		void onContentChange();
	}

	public LTReviewsManager() {
		this(null);
	}

	public LTReviewsManager(String userId) {
		this.userId = userId;
		reviews = new ArrayList<>();

		// Every constructor re-applies the same pattern to the shared formatter.
		dateFormat.applyPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ");

		// Registering here is what lets login and logout events reach the three UserAuthCallback
		// methods below.
		CoreDependencyStorage.INSTANCE.getCoreDependency().getUserAuthObserver().addUserAuthCallback(this);

		accountProvider = CoreDependencyStorage.INSTANCE.getCoreDependency().getAccountProvider();
	}

	/**
	 * Falls back to the current time when the string cannot be parsed or when a null input makes
	 * parse throw, so callers always get a timestamp.
	 */
	public static long parseDate(String dateString) {
		long result = LTTimeUtils.getCurrentTime();
		try {
			result = dateFormat.parse(dateString).getTime();
		} catch (ParseException | NullPointerException e) {
			Timber.w("Can't parse date " + dateString);
		}
		return result;
	}

	public final void clearReviews() {
		reviews.clear();
		delegates.removeNulled();
		delegates.forAllDo(Delegate::onContentClear);
	}

	public void addDelegate(Delegate delegate) {
		delegates.add(delegate);
	}

	public final void loadReviews(int offset, int limit) {
		// A call made while a request is in flight is dropped; its offset and limit are not
		// queued.
		if (loading) return;
		
		loading = true;
		delegates.removeNulled();
		delegates.forAllDo(Delegate::onLoading);


		ReviewsLoadSuccessCallback successCallback = new ReviewsLoadSuccessCallback(this, offset, limit);
		ReviewsLoadErrorCallback errorCallback = new ReviewsLoadErrorCallback(this);
		// A null userId means the user's own reviews, which require login. When not authorized,
		// loading is reset and delegates get error code 101046 instead of a request being made.
		if (userId == null) {
			if (!AccountManager.getInstance().isAuthorized()) {
				loading = false;
				delegates.removeNulled();
				delegates.forAllDo(new ReviewsLoadErrorNotifier(101046, "Error loading reviews: user not authorised."));
				return;
			}

			LTCatalitClient.getInstance().requestUserReviews(offset, limit, successCallback, errorCallback);
		} else {
			LTCatalitClient.getInstance().requestPublicUserReviews(userId, offset, limit, successCallback, errorCallback);
		}

	}

	public List<Review> getReviews(Order order) {
		// Sorting a copy leaves the order of the cached list untouched; an empty cache gives an
		// empty list.
		List<Review> list = new ArrayList<>(reviews);
		switch (order) {
			case ORDER_BY_NEW:
				Collections.sort(list, DateComparator.INSTANCE);
				break;
			case ORDER_BY_POPULAR:
				Collections.sort(list, PopularityComparator.INSTANCE);
				break;
		}
		return list;
	}

	public int getReviewsCount() {
		return reviews.size();
	}

	public boolean isLoading() {
		return loading;
	}

	@Override
	public void onUserLoggedIn() {
		// Instances bound to a public user ignore auth events, because their content does not
		// depend on who is logged in.
		if (userId == null) {
			clearReviews();
			refresh();
		}
	}

	@Override
	public void onUserLoggedOut(boolean isAutoUser) {
		if (userId == null) {
			clearReviews();
		}
	}

	@Override
	public void onUserLoginFailed(int code, @Nullable String message) {
		if (userId == null) {
			clearReviews();
		}
	}

	/**
	 * Reloads the first page: offset 0 with a limit of 20.
	 */
	public void refresh() {
		loadReviews(DEFAULT_OFFSET, DEFAULT_LIMIT);
	}

	public void removeDelegate(Delegate delegate) {
		delegates.remove(delegate);
	}
}
