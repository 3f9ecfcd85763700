/*
 * Loads book selections through an Observable built from SelectionsLoader2 on the io scheduler and
 * delivers them to delegates on the main thread. SelectionsLoadedAction and
 * SelectionsLoadErrorAction receive this manager. The loading flag prevents concurrent loads and
 * is cleared by notifySelectionsLoaded before it broadcasts. clearCache drops both the in-memory
 * list and the BookSelection database table.
 */
package ru.calvovel.android.managers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import callbacks.app.android.managers.SelectionsLoadErrorAction;
import callbacks.app.android.managers.SelectionsLoadedAction;
import callbacks.app.android.managers.SelectionsLoadedNotifier;
import callbacks.app.android.managers.SelectionsLoader2;

import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.core.models.BookSelection;
import ru.calvovel.android.network.helper.LTDomainHelper;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LTSelectionsManager {

	//region Static fields and constants
	public static final LTSelectionsManager instance = new LTSelectionsManager();
	/**
	 * Four hours, which is 14,400,000 ms.
	 */
	public static final long cacheDuration = TimeUnit.HOURS.toMillis(4);
	//endregion

	//region Primitives
	public boolean loading = false;
	//endregion

	//region Fields
	public List<BookSelection> selections;
	public DelegatesHolder<Delegate> delegates = new DelegatesHolder<>();
	//endregion

	//region Constructors
	public LTSelectionsManager() {
	}
	//endregion

	//region Interfaces
	public interface Delegate {
		void onLoaded(List<BookSelection> selections);
		void onEmpty();
	}
	//endregion

	//region Static methods
	public static LTSelectionsManager getInstance() {
		return instance;
	}

	/**
	 * Builds the cover URL from the base domain, the selection id and its picture extension; for
	 * example, id 42 with ext "jpg" gives base + "/static/category_img/100/42_1366.jpg".
	 */
	public static String getSelectionCoverUrl(BookSelection selection) {
		return LTDomainHelper.getInstance().getBaseDomainUrl() + "/static/category_img/100/" + selection.getId() +
				"_1366." + selection.getPicExt();
	}
	//endregion

	//region Notification methods
	public final void notifySelectionsLoaded(List<BookSelection> selections) {
		// The flag is reset before broadcasting, so a delegate can call loadSelections again from
		// onLoaded.
		loading = false;

		delegates.removeNulled();
		delegates.forAllDo(new SelectionsLoadedNotifier(selections));
	}
	//endregion

	//region Public methods
	public void addDelegate(Delegate delegate) {
		delegates.add(delegate);
	}

	public void clearCache() {
		// Clears both the memory list and the stored table, so the next load cannot reuse either.
		selections = null;

		DatabaseHelper.getInstance().clearTable(BookSelection.class);
	}

	public void loadSelections() {
		// A second call while a load is running returns without starting another.
		if (loading) {
			return;
		}
		loading = true;

		Observable
				.create(new SelectionsLoader2(this))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SelectionsLoadedAction(this), new SelectionsLoadErrorAction(this));
	}

	public void removeDelegate(Delegate delegate) {
		delegates.remove(delegate);
	}
	//endregion
}
