/*
 * Keeps the one signed-in account for the app as a process-wide singleton, mirrored by a single
 * row in the local users table. It drives the account flows this code offers: automatic device
 * accounts, password, PIN and social-network logins, registration with merge, relogin, logout,
 * profile refresh and profile edits. A login flow first records its credentials in mLoginInfo so
 * repeated requests are dropped, then calls the remote client. On success the returned user goes
 * to _userDidLogin, which swaps or patches mUser, picks the request domain, fetches the public
 * profile, saves to the database and tells delegates. A failed attempt clears mLoginInfo and
 * reports through didFailToLogin; notifications prune cleared delegates and, apart from the
 * synchronous logout hook, run on the UI thread.
 */
package ru.calvovel.android.network.catalit;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.facebook.login.LoginManager;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.TableUtils;

import java.security.KeyStore;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.db.DatabaseHelper;
import ru.calvovel.android.downloader.book.LTBookDownloadManager;
import ru.calvovel.android.models.Book;
import ru.calvovel.android.models.BookLists.LTBookListManager;
import ru.calvovel.android.models.Library;
import ru.calvovel.android.models.Story;
import ru.calvovel.android.models.StoryElement;
import ru.calvovel.android.models.User;
import ru.calvovel.android.splash.SplashActivity;
import ru.calvovel.android.ui.dialogs.user.NoPasswordDialog;
import ru.calvovel.android.ui.dialogs.user.RegisterLoginDialog;
import ru.calvovel.android.utils.CryptoUtils;
import ru.calvovel.android.utils.DelegatesHolder;
import ru.calvovel.android.core.preferences.LTPreferences;
import ru.calvovel.android.utils.SocnetHelper;
import ru.calvovel.android.utils.SubscriptionHelper;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;
import ru.calvovel.android.utils.redirect.RedirectHelper;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;
import ru.calvovel.catalit.Socnet;

public class LTAccountManager {
	public static final String POLAND_COUNTRY_CODE            = "POL";
	/**
	 * Privacy names used as profile_privacy values; updateUserPublicity sends PRIVACY_TYPE_PUBLIC.
	 */
	public static final String PRIVACY_TYPE_BLOCKED           = "blocked";
	public static final String PRIVACY_TYPE_CLOSED  		  = "closed";
	public static final String PRIVACY_TYPE_PUBLIC  		  = "public";
	public static final String PRIVACY_TYPE_DEFAULT           = "default";
	/**
	 * Error texts compared by exact equality with server messages; _relogin checks two of them to
	 * decide whether to show the login dialog instead of a plain failure.
	 */
	public static final String ERROR_LOGIN_EXISTS = "login already exists";
	public static final String ERROR_TIME_LAG = "invalid time (lag over 10 min)";
	public static final String ERROR_MAIL_NOT_FOUND = "mail not found";
	public static final String ERROR_LIBRARY_MAN_ACCOUNT = "cannot unite librarians";
	public static final String ERROR_LISTENER_NOT_SET = "try again later";
	public static final String ERROR_LOGIN_PASSWD_WRONG = "incorrect login or passwd";
	public static final String ERROR_LOGIN_NOT_EXISTS = "Пользователей с адресом";
    /**
     * The account currently held, or null before any login and after logout. Loaded once from the
     * database in the constructor, then replaced by login, refresh and backup restore, and written
     * back through _updateDbUser.
     */
    @Nullable
    private User mUser;
	/**
	 * Marker of the pending login or attach attempt, package-private. Non-null from the start of
	 * an attempt until _userDidLogin or a failure or cancel handler clears it; the
	 * _loginInProgress overloads and the success handlers compare against it.
	 */
	LoginInfo mLoginInfo;
	/**
	 * Set by actualizeSid and cleared on the UI thread in _notifyActualizeSidComplete, whichever
	 * way the call ends.
	 */
	private boolean mActualizeSidInProgress;
	/**
	 * Registered listeners; each notify method calls removeNulled before iterating so cleared
	 * references are skipped.
	 */
	protected DelegatesHolder<Delegate> mDelegates = new DelegatesHolder<>();

	/**
	 * Holder idiom: the JVM initialises this nested class, and so builds the singleton and reads
	 * the stored user, only on the first getInstance call, and class initialisation is thread
	 * safe.
	 */
	private static class InstanceHolder {
		public static final LTAccountManager sInstance = new LTAccountManager();
	}

	/**
	 * Keeps profile refreshes from overlapping; set when a refresh starts and cleared on each of
	 * its exit paths.
	 */
	private boolean isUpdateUserInProgress = false;

	public static LTAccountManager getInstance() {
		return InstanceHolder.sInstance;
	}

	private LTAccountManager() {
        // A database error here is rethrown unchecked, so the first getInstance call would throw.
        mUser = _getUserFromDb();
	}

	/**
	 * Empties the users table; logout relies on this to forget the account on disk.
	 */
	private static void _deleteAllUsers() {
		DatabaseHelper.getInstance().clearTable(User.class);
	}

	/**
	 * Keeps only the row whose _id equals this user's id. Errors are logged and reported, not
	 * rethrown, so the caller carries on with the old rows still present.
	 */
	private static void _deleteAllUsersExcludeThis(User user) {
		try {
			DeleteBuilder<User, Long> builder = DatabaseHelper.getInstance().getUsersDao().deleteBuilder();
			builder.where().not().eq("_id", user.getUserId());
			builder.delete();
			Timber.d("Delete all users from DB, except user " + user);
		} catch (SQLException e) {
			Timber.d(e ,"Error deleting all users from db");
			FirebaseCrashlytics.getInstance().recordException(new RuntimeException(e));
		}
	}

	/**
	 * Clears the Library table; failures are logged, reported to crash reporting and swallowed.
	 */
	public static void deleteAllLibraries() {
		try {
			DatabaseHelper.getInstance().getLibraryDao().deleteBuilder().delete();
			Timber.d("Success deleting libraries from db");
		} catch (SQLException e) {
			Timber.d(e ,"Error deleting libraries from db");
			FirebaseCrashlytics.getInstance().recordException(new RuntimeException(e));
		}
	}

	/**
	 * Same pattern as deleteAllLibraries, for the subscription table.
	 */
	public static void deleteAllSubscriptionTele() {
		try {
			DatabaseHelper.getInstance().getSubscriptionTeleDao().deleteBuilder().delete();
			Timber.d("Success deleting subscriptionTele from db");
		} catch (SQLException e) {
			Timber.d(e ,"Error deleting subscriptionTele from db");
			FirebaseCrashlytics.getInstance().recordException(new RuntimeException(e));
		}
	}

	@Nullable
	private static User _getUserFromDb() {
		try {
			User user = (User) DatabaseHelper.getInstance().getUsersDao().queryBuilder().queryForFirst();
			CryptoUtils.initAndGetKeyStore();
			return user;
		} catch (SQLException e) {
			Timber.d(e, "Error getting user from DB.");
			throw new RuntimeException(e);
		}
	}

	/**
	 * Saves the user as the only row: inside one transaction it deletes every other row, then
	 * inserts or updates this one, so a failure rolls back to the previous contents. On
	 * SQLException it logs every saved row for diagnosis and rethrows unchecked, so callers on
	 * network success paths see a RuntimeException.
	 */
	private static void _updateDbUser(final User user) {
		Timber.d("Updating user in db. user: " + user);
		try {
			TransactionManager.callInTransaction(DatabaseHelper.getInstance().getConnectionSource(),
					new Callable<Void>() {
						@Override
						public Void call() throws Exception {
							_deleteAllUsersExcludeThis(user);
							DatabaseHelper.getInstance().getUsersDao().createOrUpdate(user);
							Timber.d("User updated in DB");
							KeyStore keyStore = CryptoUtils.initAndGetKeyStore();
							UpdateBuilder<User, Long> updateBuilder = DatabaseHelper.getInstance().getUsersDao().updateBuilder();
							updateBuilder.where().eq("_id", user.getUserId());
							if (keyStore != null) {
								keyStore.containsAlias("encode_decode_key");
							}

							return null;
						}
					});
		} catch (SQLException e) {
			Timber.d(e ,"Error updating user. Users in db:");
			try {
				for (User user1 : DatabaseHelper.getInstance().getUsersDao().queryForAll()) {
					Timber.d("Saved user:" + user1);
				}
			} catch (SQLException e1) {
			}
			throw new RuntimeException(e);
		}
	}

	/**
	 * Biblio types 1 and 2 both count as library accounts; null gives false. Only type 2 switches
	 * the request domain (see _userDidLogin and refreshUserInfo).
	 */
	public static boolean isLibraryUser(User user) {
		return user != null && (user.getBiblioType() == 2
				|| user.getBiblioType() == 1);
	}

	/**
	 * True only when login, first and last name, password and email all pass the check; && stops
	 * at the first field that fails.
	 */
	private static boolean userCouldBeEncoded(User user) {
		return CryptoUtils.couldBeEncodedByBase64(user.getLogin(), true) &&
				CryptoUtils.couldBeEncodedByBase64(user.getFirstName(), true) &&
				CryptoUtils.couldBeEncodedByBase64(user.getLastName(), true) &&
				CryptoUtils.couldBeEncodedByBase64(user.getPassword(), true) &&
				CryptoUtils.couldBeEncodedByBase64(user.getEmail(), true);
	}

	/**
	 * Registers the given credentials and merges the current account into them; see
	 * _registerAndMerge.
	 */
	public void registerAutoUserFromDialog(String login, String password, String email){
		_registerAndMerge(login, password, email);
	}

	/**
	 * Same as registerAutoUserFromDialog but through the in-app purchase endpoint; see
	 * _registerAndMergeForInappDialog.
	 */
	public void registerAndMergeBeforePurchase(String login, String password, String email){
		_registerAndMergeForInappDialog(login, password, email);
	}

	/**
	 * Reuses the stored account when there is one, otherwise registers or logs in the device
	 * account.
	 */
	public void reloginOrCreateAutoUser() {
		if (mUser != null) {
			relogin();
		} else {
			createAutoUser();
		}
	}

	/**
	 * True from the moment an attempt records its LoginInfo until it finishes; continueUserRefresh
	 * reads it so a refresh does not overwrite mUser while a login is running.
	 */
	public boolean loginIsInProgress(){
        return mLoginInfo != null;
    }

	/**
	 * Credentials are derived from the device login id: login is "android_" plus that id and
	 * password is the first six characters of CryptoUtils.getMd5(login). Repeated calls produce
	 * the same pair, so the in-progress check catches duplicates and the fallback login after an
	 * "already exists" reply uses the right password.
	 */
	public void createAutoUser() {
		String login = "android_" + Utils.getLoginUUID(LitresApp.getInstance());
		String password = CryptoUtils.getMd5(login).substring(0, 6);

		Timber.d("Creating autoUser started for " + login);

		if (_loginInProgress(login, password)) {
			Timber.d("Creating autouser already started, return.");
			return;
		}

		_registerAutoUser(login, password);
	}

	/**
	 * Expects mUser to be non-null; reloginOrCreateAutoUser checks this. A stored password always
	 * wins; otherwise loginType picks the social network, without merging, using the numbers
	 * _loginUsingSocnetAndMergeIfNeed stored. Example: empty password and loginType 4 goes to
	 * FACEBOOK; loginType 0 or 1 with no password falls through to NoPasswordDialog.
	 */
	public void relogin() {
		Timber.i("logs4support:: Relogin process started for " + mUser);
		if (mUser.getPassword() != null && !mUser.getPassword().isEmpty()) {
			_relogin(mUser.getLogin(), mUser.getPassword(), mUser.isAutoUser());
		} else  if (mUser.getLoginType() == 2) {
			loginUsingSocnet(Socnet.VKONTAKTE, false);
		} else  if (mUser.getLoginType() == 3) {
			loginUsingSocnet(Socnet.OK, false);
		} else  if (mUser.getLoginType() == 4) {
			loginUsingSocnet(Socnet.FACEBOOK, false);
		} else if (mUser.getLoginType() == 5) {
			loginUsingSocnet(Socnet.MAILRU, false);
		} else if (mUser.getLoginType() == 6) {
			loginUsingSocnet(Socnet.GOOGLE_PLUS, false);
		} else if (mUser.getLoginType() == 7) {
			loginUsingSocnet(Socnet.TWITTER, false);
		} else if (mUser.getLoginType() == 8) {
			loginUsingSocnet(Socnet.SBERBANK, false);
		} else {
			// The dialog is pre-filled with the login when one exists and is suppressed while
			// RedirectHelper holds a redirect, but the failed relogin is tracked either way.
			Bundle state = new Bundle();
			if (!mUser.getLogin().isEmpty()) {
				state.putString("user-login", mUser.getLogin());
			}
			Timber.i("logs4support:: User was not authorised with socnet, we cannot relogin automatically without password. Show NoPasswordDialog for " + mUser);
			AnalyticsHelper.getInstance(LitresApp.getInstance()).trackReloginFailed();
			if (!RedirectHelper.getInstance().hasRedirect()) {
				LTDialogManager.getInstance().showDialog(NoPasswordDialog.newBuilder().setState(state).build());
			}
		}
	}

	/**
	 * Password login that merges the current account, such as the device account, into the target
	 * one.
	 */
	public void login(String login, String password) {
		_loginAndMerge(login, password);
	}

	/**
	 * Plain login without merge; isAuto sets the temporary-account flag on the returned user.
	 */
	public void loginWithLostPassword(String login, String password, boolean isAuto) {
		_login(login, password, isAuto);
	}

	/**
	 * Starts a PIN login; a PIN already pending is ignored.
	 */
	public void loginUsingPin(String pin) {
		_pinLogin(pin);
	}

	/**
	 * The public entry always merges; relogin uses the private overload with needMerge false.
	 */
	public void loginUsingSocnet(Socnet socnet) {
		loginUsingSocnet(socnet, true);
	}

	/**
	 * Marks a login with this socnet as pending without starting SocnetHelper. The success handler
	 * in _loginUsingSocnetAndMergeIfNeed accepts a user only while mLoginInfo names the same
	 * socnet, so a flow that gets tokens another way needs this call first.
	 */
	public void newLoginInfoSocnet(Socnet socnet) {
		mLoginInfo = new LoginInfo(socnet, false);
	}

	/**
	 * Bridges the social SDK result to the server login. onSuccess leaves mLoginInfo set because
	 * the server login is still pending; onError and onCancel clear it so a new attempt can start.
	 * needMerge chooses between loginOverSocnet and loginOverSocnetAndMerge.
	 */
	public SocnetHelper.SocnetHelperListener getSocnetListener(final Socnet socnet, final boolean needMerge){
		return new SocnetHelper.SocnetHelperListener() {
			@Override
			public void onSuccess(String token, String clientId) {
				Timber.i("logs4support:: User successfully authorised with " + socnet + ". Trying to login in Litres");
				_loginUsingSocnetAndMergeIfNeed(socnet, token, clientId, needMerge);
			}

			@Override
			public void onError(int code, String message) {
				mLoginInfo = null;
				Timber.i("logs4support:: User authorisation with " + socnet + " failed. Error code:" + code + ", message:" + message);
				// The socnet name goes into the login slot and the password is empty.
				_notifyDidFailToLogin(socnet.toString(), "", code, message);
			}

			@Override
			public void onCancel() {
				mLoginInfo = null;
				Timber.i("logs4support:: User authorisation with " + socnet + " was canceled.");
				_notifySocnetCancel(socnet);
			}
		};
	}

	/**
	 * Ignored when the same socnet is already pending or when the splash screen is the current
	 * activity; the check compares simple class names.
	 */
	private void loginUsingSocnet(Socnet socnet, boolean needMerge) {
		if (_loginInProgress(socnet) || (LitresApp.getInstance().getCurrentActivity() != null && SplashActivity.class.getSimpleName().equals(LitresApp.getInstance().getCurrentActivity().getClass().getSimpleName()))) {
			return;
		}

		mLoginInfo = new LoginInfo(socnet, false);
		Timber.i("logs4support:: User authorisation with " + socnet + " started. Merging: " + needMerge);
		SocnetHelper.getInstance().loginSocnet(socnet, getSocnetListener(socnet, needMerge));
	}

	/**
	 * mLoginInfo is cleared once the attach succeeds, fails or is canceled.
	 */
	public void attachSocnet(final Socnet socnet) {
		// A pending login or attach with the same socnet blocks this, since both store the same
		// LoginInfo shape.
		if (_loginInProgress(socnet)) {
			return;
		}

		mLoginInfo = new LoginInfo(socnet, false);
		Timber.i("logs4support:: User authorisation in " + socnet + " started for " +mUser);
		SocnetHelper.getInstance().loginSocnet(socnet, new SocnetHelper.SocnetHelperListener() {

			@Override
			public void onSuccess(String token, String userId) {
				Timber.i("logs4support:: User authorisation for attach with " + socnet + " succeeded.");
				// The SDK token only proves the social account; the server must still bind it, and
				// only its success clears the marker, notifies and refreshes the profile.
				LTCatalitClient.getInstance().attachSocnet(socnet, token, userId,
						b -> {
							mLoginInfo = null;
							Timber.i("logs4support:: User attach with " + socnet + " succeeded.");
							_notifySocnetAttachSucces(socnet);
							refreshUserInfo();
						},
						(code, message) -> {
							mLoginInfo = null;
							Timber.i("logs4support:: User attach with " + socnet + " failed. Error code:" + code + ", message:" + message);
							_notifySocnetAttachFail(code, message, socnet);
						});
			}

			@Override
			public void onError(int code, String message) {
				mLoginInfo = null;
				Timber.i("logs4support:: User authorisation for attach with " + socnet + " failed. Error code:" + code + ", message:" + message);
				_notifySocnetAttachFail(code, message, socnet);
			}

			@Override
			public void onCancel() {
				mLoginInfo = null;
				Timber.i("logs4support:: User authorisation for attach with " + socnet + " was canceled.");
				_notifySocnetCancel(socnet);
			}
		});
	}

	public void detachSocnet(final Socnet socnet) {
		Timber.i("logs4support:: Detaching socnet " + socnet + " started for " +mUser);

		// A user without a password must keep at least one socnet attached
		int socnetCount = 0;
		// The check covers users with no password and device accounts; others detach without
		// counting.
		if (mUser != null && (TextUtils.isEmpty(mUser.getPassword()) || mUser.isAutoUser())) {
			if (!TextUtils.isEmpty(mUser.getTwUserId())) {
				socnetCount++;
			}
			if (!TextUtils.isEmpty(mUser.getVkUserId())) {
				socnetCount++;
			}
			if (!TextUtils.isEmpty(mUser.getFbUserId())) {
				socnetCount++;
			}
			if (!TextUtils.isEmpty(mUser.getOkUserId())) {
				socnetCount++;
			}
			if (!TextUtils.isEmpty(mUser.getGpUserId())) {
				socnetCount++;
			}
			if (!TextUtils.isEmpty(mUser.getMlUserId())) {
				socnetCount++;
			}
			// Example: only a VK id set gives a count of 1, so the failure is reported locally
			// with code 201007 and no server request is made; two ids proceed. A count of 0 also
			// proceeds to the server.
			if (socnetCount == 1) {
				Timber.i("logs4support:: Detaching socnet " + socnet + " failed: cannot detach last remaining socnet.");
				_notifySocnetDetachFail(201007, "", socnet);
				return;
			}
		}

		// After a successful detach the profile is refreshed so the stored social ids reflect the
		// change.
		LTCatalitClient.getInstance().detachSocnet(socnet, b -> {
			Timber.i("logs4support:: Detaching socnet " + socnet + " succeeded.");
			_notifySocnetDetachSucces(socnet);
			refreshUserInfo();
		}, (code, message) -> {
			Timber.i("logs4support:: Detaching socnet " + socnet + " failed. Error code:" + code + ", message:" + message);
			_notifySocnetDetachFail(code, message, socnet);
		});
	}

	/**
	 * Lists four networks by non-null id, in this order; an empty list when there is no user.
	 */
	public ArrayList<Socnet> getUserSocnets() {
		ArrayList<Socnet> socnets = new ArrayList<>();
		if (mUser == null) {
			return socnets;
		}

		if (mUser.getVkUserId() != null) {
			socnets.add(Socnet.VKONTAKTE);
		}
		if (mUser.getOkUserId() != null) {
			socnets.add(Socnet.OK);
		}
		if (mUser.getFbUserId() != null) {
			socnets.add(Socnet.FACEBOOK);
		}
		if (mUser.getGpUserId() != null) {
			socnets.add(Socnet.GOOGLE_PLUS);
		}

		return socnets;
	}

	public void actualizeSidIfNeed() {
		// Nothing to actualize without a user holding a non-empty sid.
		if (!isAuthorized() || mUser == null) {
			return;
		}
		String sid = mUser.getSid();
		// Only sids without any of these letters (last char ignored) are actualized
		if (!sid.substring(0,sid.length() - 1).matches(".*[GHIKLMNOPQRSTVXYZghiklmnopqrstvxyz].*")) {
			actualizeSid(sid);
		}
	}

	/**
	 * Success copies sid, currency and location into mUser, saves it and reports true; if mUser
	 * was cleared meanwhile it reports false. A server error also reports false. The in-progress
	 * flag is reset inside the notify call, not here.
	 */
	private void actualizeSid(String sid) {
		mActualizeSidInProgress = true;
		LTCatalitClient.getInstance().actualizeSid(sid,
				response -> {
                    if (mUser != null) {
                        mUser.setSid(response.getSid());
                        mUser.setCurrency(response.getCurrency());
						mUser.setCountry(response.getCountry());
						mUser.setCity(response.getCity());
						mUser.setRegion(response.getRegion());
						_updateDbUser(mUser);

						_notifyActualizeSidComplete(true);
                    } else {
						_notifyActualizeSidComplete(false);
                    }
				},
				(code, message) -> _notifyActualizeSidComplete(false));
	}

	public void logout(boolean deleteDrm) {
		// Returns at once for no user or a device account, so the device account cannot be logged
		// out here.
		if (mUser == null || mUser.isAutoUser()) return;
		Timber.i("logs4support:: User logout started for " + mUser.getLogin());
		AnalyticsHelper.getInstance(LitresApp.getInstance()).trackEvent("Account_and_my_books", "Logout", "logout via litres");

		// DRM and library data are removed while mUser still holds the account, since
		// isLibraryUser needs it.
		if (deleteDrm) {
			LTBookListManager.getInstance().deleteMyBooksDrm();
		}

		if (LTAccountManager.isLibraryUser(mUser)) {
			_deleteLibraryInfo();
		}

		_deleteAllUsers();
		// mUser is cleared before delegates are told, so listeners inside _notifyUserDidLogout
		// already see isAuthorized() false.
		mUser = null;
		try {
			// Story tables are cleared too; a failure is only logged and logout continues.
			TableUtils.clearTable(DatabaseHelper.getInstance().getStoryElementDao().getConnectionSource(), StoryElement.class);
			TableUtils.clearTable(DatabaseHelper.getInstance().getStoryDao().getConnectionSource(), Story.class);
		} catch (SQLException e) {
			Timber.e("Error on dropping ta");
		}

		// The request domain goes back to the default, since a library account may have forced a
		// library domain.
		ru.calvovel.android.network.helper.LTDomainHelper.getInstance().useDefaultDomain();
		Timber.i("logs4support:: User logout completed.");
		SubscriptionHelper.clearOnLogout();
		_notifyUserDidLogout();
		// Drops cached user-info and shelf filter preferences so the next account starts from
		// defaults.
		LTPreferences.getInstance().remove("get_user_info");
		LTPreferences.getInstance().remove("BookShelfFilterMask");
		LTUserPicManager.getInstance().clearCache();
		LoginManager.getInstance().logOut();
	}

	public void logout() {
		logout(false);
	}

	/**
	 * Clears the Library table synchronously, then deletes files of downloaded, library-issued
	 * books on the AsyncTask thread pool. If the query fails the error is reported and no files
	 * are deleted.
	 */
	private void _deleteLibraryInfo() {
		Timber.d("Delete library books and libraries info");
		DatabaseHelper.getInstance().clearTable(Library.class);
		List<Book> books = null;
		try {
			books = DatabaseHelper.getInstance().getBooksDao().getLibraryBooks();
		} catch (SQLException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
		}
        if (books != null && books.size() > 0) {
			Observable.just(books)
					.observeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
					.subscribe( books1 -> {
						for (Book book : books1) {
							if (book != null && book.isDownloaded() && book.isIssuedFromLibrary()) {
								LTBookDownloadManager.INSTANCE.deleteBookFiles(book.getHubId(), false);
							}
						}
					}, FirebaseCrashlytics.getInstance()::recordException);
		}
	}

	public void recoverPassword(String email) {
		_recoverPassword(email);
	}

    @Nullable
    public User getUser() {
		return mUser;
	}

	/**
	 * A user object alone is not enough: it needs a non-empty sid.
	 */
	public boolean isAuthorized() {
		return mUser != null && mUser.getSid() != null && !mUser.getSid().isEmpty();
	}

	/**
	 * False when there is no user.
	 */
	public boolean isAutoUser() {
		return mUser != null && mUser.isAutoUser();
	}

	/**
	 * Delegates stay until removed or until removeNulled drops cleared ones.
	 */
	public void addDelegate(Delegate delegate) {
		mDelegates.add(delegate);
	}

	public void removeDelegate(Delegate delegate) {
		mDelegates.remove(delegate);
	}

	/**
	 * A duplicate request with the same credentials is dropped. mLoginInfo is cleared here only on
	 * failure; on success _userDidLogin clears it.
	 */
	private void _registerAndMerge(final String login, final String password, final String email) {
		if (_loginInProgress(login, password)) {
			return;
		}

		mLoginInfo = new LoginInfo(login, password, false);
		Timber.i("logs4support:: User registration started for " + login + ". Current user is" + mUser);
		LTCatalitClient.getInstance().registerAccountAndMerge(login, password,
				user -> {
					// Ignore a reply for credentials that are no longer the pending ones, or when
					// mLoginInfo was already cleared.
					if (mLoginInfo != null && mLoginInfo.login.equalsIgnoreCase(login) && mLoginInfo.password.equalsIgnoreCase(password)) {
						// A registered account is marked permanent, unlike the device account.
						user.setIsTemporaryAccount(false);
						Timber.i("logs4support:: User registration completed for " + user);
						_userDidLogin(user);
						AnalyticsHelper.getInstance(LitresApp.getInstance()).autoUserRegisterDialog(email);
						Answers.getInstance().logSignUp(new SignUpEvent()
								.putCustomAttribute("Sign type", "Manual"));

					}

				},
				(code, message) -> {
					mLoginInfo = null;
					Timber.i("logs4support:: User registration failed for " + login + " with code " + code + " and message " + message);
					_notifyDidFailToLogin(login, password, code, message);
				});
	}

	/**
	 * Same flow as _registerAndMerge through a different endpoint, without the sign-up event; it
	 * logs before the duplicate check.
	 */
	private void _registerAndMergeForInappDialog(final String login, final String password, final String email) {
		Timber.i("logs4support:: User email adding started for " + login + ". Current user is" + mUser);
		if (_loginInProgress(login, password)) {
			return;
		}

		mLoginInfo = new LoginInfo(login, password, false);
		LTCatalitClient.getInstance().registerAndMergeForInappDialog(login, password,
				user -> {
					// The reply is used only while the pending credentials still match, compared
					// case-insensitively.
					if (mLoginInfo.login.equalsIgnoreCase(login) && mLoginInfo.password.equalsIgnoreCase(password)) {
						user.setIsTemporaryAccount(false);
						Timber.i("logs4support:: User email adding completed for " + user);
						_userDidLogin(user);
						AnalyticsHelper.getInstance(LitresApp.getInstance()).autoUserRegisterDialog(email);
					}

				},
				(code, message) -> {
					mLoginInfo = null;
					Timber.i("logs4support:: User email adding failed for " + login + " with code " + code + " and message " + message);
					_notifyDidFailToLogin(login, password, code, message);
				});
	}

	/**
	 * Has no duplicate check of its own; createAutoUser performs it. The marker is created with
	 * isAutoUser true.
	 */
	private void _registerAutoUser(final String login, final String password) {
		AnalyticsHelper.getInstance(LitresApp.getInstance()).trackEvent("Account_and_my_books", "Auto Register", "Auto user was registered");
		mLoginInfo = new LoginInfo(login, password, true);
		Timber.i("logs4support:: AutoUser registration started for " + login);
		LTCatalitClient.getInstance().registerAccount(login, password,
				user -> {
					AnalyticsHelper.getInstance(LitresApp.getInstance()).trackEvent("Account_and_my_books", "Auto Register", "register catalit account success");
					// mLoginInfo is null here when another attempt already finished first; this
					// reply is then dropped and recorded as a non-fatal error with the current
					// login as a custom key.
					if (mLoginInfo == null) {
						Timber.i("logs4support:: AutoUser registration for " + user.getLogin() + " completed, but user already logged in :" + mUser);
						Timber.d("But already logged in with " + mUser);
						Timber.d("Log exception");
						FirebaseCrashlytics.getInstance().setCustomKey("user_id", mUser != null ? mUser.getLogin() : null);
						FirebaseCrashlytics.getInstance().recordException(new NullPointerException("Login process already completed, but autoUser creation was called. User:" + login));

					} else if (mLoginInfo.login.equalsIgnoreCase(login) && mLoginInfo.password.equalsIgnoreCase(password)) {
						Timber.i("logs4support:: AutoUser registration completed for " + user);
						user.setIsTemporaryAccount(true);
						_userDidLogin(user);
					}
				},
				(code, message) -> {
					Map<String, String> metrics = new HashMap<>();
					metrics.put("error", "" + message);
					AnalyticsHelper.getInstance(LitresApp.getInstance()).trackEvent("Account_and_my_books", "Auto Register", "failure - " + message, metrics);
					mLoginInfo = null;
					// Code 101006 means the login already exists, per the log line. Since the
					// credentials are deterministic, it falls back to _login with isAuto true;
					// mLoginInfo was cleared just above, so _login's duplicate check does not
					// block it.
					if (code == 101006) {
						Timber.i("logs4support:: AutoUser registration failed for " + login + ": user already exists. Trying to login");
						_login(login, password, true);
					} else {
						Timber.i("logs4support:: AutoUser registration failed for " + login + " with code: " + code + " and message: " + message);
						_notifyDidFailToLogin(login, password, code, message);
					}
				});
	}

	/**
	 * Keeps no pending state; results go only to RecoverDelegate listeners.
	 */
	private void _recoverPassword(final String email) {
		Timber.i("logs4support:: Password recovery started for " + email);
		LTCatalitClient.getInstance().recoverPassword(email,
				() -> {
					Timber.i("logs4support:: Password recovery succeeded for " + email);
					_notifyRecoverOk();
				},

				(code, message) -> {
					Timber.i("logs4support:: Password recovery failed for " + email + " with code: " + code + " and message: " + message);
					_notifyRecoverFailed(code, message);
				});
	}

	/**
	 * Unlike the merge flows, the success handler does not compare the reply with mLoginInfo;
	 * _userDidLogin clears the marker.
	 */
	private void _relogin(final String login, final String password, final boolean isAutoUSer) {
		if (_loginInProgress(login, password)) {
			return;
		}
        AnalyticsHelper.getInstance(LitresApp.getInstance()).trackEvent("Account_and_my_books", "Relogin", "relogin attempt");
		mLoginInfo = new LoginInfo(login, password, isAutoUSer);
		Timber.i("logs4support:: User relogin with Litres account started for " + login);
		LTCatalitClient.getInstance().login(login, password,
				user -> {
                    AnalyticsHelper.getInstance(LitresApp.getInstance()).trackEvent("Account_and_my_books", "Relogin", "catalit relogin success");
					user.setIsTemporaryAccount(isAutoUSer);
					AnalyticsHelper.getInstance(LitresApp.getInstance()).trackReloginSuccess();
					Timber.i("logs4support:: User relogin with Litres account completed for " + user);
					_userDidLogin(user);
				},
				(code, message) -> {
					mLoginInfo = null;
					Map<String, String> metrics = new HashMap<>();
					metrics.put("error", message);
					AnalyticsHelper.getInstance(LitresApp.getInstance()).trackEvent("Account_and_my_books", "Relogin", "failure - " + message, metrics);
					Timber.i("logs4support:: User relogin with Litres account failed for " + login + ". Code: " + code + ", message:" + message);

					// On an exact match of either message with no redirect pending, the login
					// dialog and snackbar are shown and delegates are not told; with a redirect
					// pending it falls through to didFailToLogin.
					if (message != null &&
							(message.equals(ERROR_LOGIN_PASSWD_WRONG)
                                    || message.equals(ERROR_LOGIN_NOT_EXISTS))) {
				        AnalyticsHelper.getInstance(LitresApp.getInstance()).trackReloginFailed();
                        if(!RedirectHelper.getInstance().hasRedirect()) {
                            showAuthDialogWithError(R.string.signup_error_relogin_message_wrong_log_pw);
                            return;
                        }
					}
					_notifyDidFailToLogin(login, password, code, message);
				});
	}

	/**
	 * Used for "lost password" logins and as the device-account fallback after registration finds
	 * the login taken.
	 */
	private void _login(final String login, final String password, final boolean isAuto) {
		if (_loginInProgress(login, password)) {
			return;
		}
		Timber.i("logs4support:: Login process started for " + login);

		mLoginInfo = new LoginInfo(login, password, isAuto);
		LTCatalitClient.getInstance().login(login, password,
				user1 -> {
					user1.setIsTemporaryAccount(isAuto);
					Timber.i("logs4support:: Login process completed for " + user1);
					_userDidLogin(user1);
				},
				(code, message) -> {
					// These three codes are also reported to crash reporting with the login as a
					// custom key; every failure then clears the marker and notifies.
					if (code == 101116 || code == 101015 || code == 101013) {
                        FirebaseCrashlytics.getInstance().setCustomKey("info", login);
                        FirebaseCrashlytics.getInstance().recordException(new Error("Can't login autoreg user"));
                    }
					mLoginInfo = null;
					Timber.i("logs4support:: Login process failed for " + login + " with error " + code + " and message: " + message);
					_notifyDidFailToLogin(login, password, code, message);
				});
	}

	/**
	 * Builds the handlers shared by both endpoints. A success is accepted only while
	 * mLoginInfo.login equals the socnet name, case-insensitively; otherwise it is ignored, for
	 * example after the attempt was cancelled and another login started.
	 */
	private void _loginUsingSocnetAndMergeIfNeed(final Socnet socnet, final String clientToken, final String clientId, final boolean needMerge) {
		AnalyticsHelper.getInstance(LitresApp.getInstance()).trackLoginAttemp(socnet.toString());
		LTCatalitClient.SuccessHandlerData<User> successHandler = user -> {
			if (mLoginInfo != null && mLoginInfo.login.equalsIgnoreCase(socnet.toString())) {
				AnalyticsHelper.getInstance(LitresApp.getInstance()).trackLoginSuccess(socnet.toString());
				user.setIsTemporaryAccount(false);
				// Each socnet gets the loginType number that relogin maps back to the same
				// network, so a user without a password can be logged in again.
				switch (socnet) {
					case TWITTER:
						user.setLoginType(7);
						break;
					case FACEBOOK:
						user.setLoginType(4);
						break;
					case VKONTAKTE:
						user.setLoginType(2);
						break;
					case GOOGLE_PLUS:
						user.setLoginType(6);
						break;
					case OK:
						user.setLoginType(3);
						break;
					case MAILRU:
						user.setLoginType(5);
						break;
					case SBERBANK:
						user.setLoginType(8);
						break;
				}
				Timber.i("logs4support:: User authorisation in Litres with " + socnet + " completed for " + user);
				_userDidLogin(user, socnet);
			}
		};
		LTCatalitClient.ErrorHandler errorHandler = new LTCatalitClient.ErrorHandler() {
			@Override
			public void handleError(int code, String message) {
				mLoginInfo = null;
				Map<String, String> metrics = new HashMap<>();
				Timber.i("logs4support:: User authorisation in Litres with " + socnet + " failed. Code: " + code + ", message: " + message);
				metrics.put("error", message);
				metrics.put("socnet", socnet.toString());
				AnalyticsHelper.getInstance(LitresApp.getInstance()).trackLoginFail(metrics);
				// Login and password are empty here because the social flow has none.
				_notifyDidFailToLogin("", "", code, message);
			}
		};
		Timber.i("logs4support:: User authorisation in Litres with " + socnet + " started.");
		if (!needMerge) {
            LTCatalitClient.getInstance().loginOverSocnet(socnet, clientToken, clientId, successHandler, errorHandler);
        } else {
            LTCatalitClient.getInstance().loginOverSocnetAndMerge(socnet, clientToken, clientId, successHandler, errorHandler);
        }
	}

	/**
	 * Success sets loginType 1, which relogin does not map to a network, so such a user without a
	 * stored password gets NoPasswordDialog on relogin.
	 */
	private void _pinLogin(final String pin) {
		if (_loginInProgress(pin)) {
			return;
		}
		Timber.i("logs4support:: Pin login process started");

		mLoginInfo = new LoginInfo(pin, false);
		LTCatalitClient.getInstance().loginPin(pin,
				user1 -> {
					// Removes the stored value under this key before the new user is taken.
					LTPreferences.getInstance().remove("LTServerPushHelper.TOKEN_SENT_TO_SERVER");
					user1.setLoginType(1);
					user1.setIsTemporaryAccount(false);
					Timber.i("logs4support:: Pin login completed for " + user1);
					_userDidLogin(user1);
				},
				(code, message) -> {
					mLoginInfo = null;
					Timber.i("logs4support:: Pin login failed. Code: " + code + ", message: " + message);
					_notifyDidFailToLogin("", "", code, message);
				});
	}

	/**
	 * Tries login with merge first; the error handler below decides between a plain retry, a
	 * library-unite dialog or a normal failure.
	 */
	private void _loginAndMerge(final String login, final String password) {
		if (_loginInProgress(login, password)) {
			return;
		}
        AnalyticsHelper.getInstance(LitresApp.getInstance()).trackLoginAttemp();
		mLoginInfo = new LoginInfo(login, password, false);

		LTCatalitClient.ErrorHandler catalitErrorHandler = (code, message) -> {
			Map<String, String> metrics = new HashMap<>();
			metrics.put("error", message);
			AnalyticsHelper.getInstance(LitresApp.getInstance()).trackLoginFail(metrics);
			mLoginInfo = null;
			Timber.i("logs4support:: Login process failed for " + login + " with " + code + " and message: " + message);
			_notifyDidFailToLogin(login, password, code, message);
		};
		LTCatalitClient.SuccessHandlerData<User> catalitSuccessResponseHandler = user -> {
			// mLoginInfo is not cleared before the 101025 retry, so this check still passes for
			// the retried plain login.
			if (mLoginInfo.login.equalsIgnoreCase(login) && mLoginInfo.password.equalsIgnoreCase(password)) {
				AnalyticsHelper.getInstance(LitresApp.getInstance()).trackLoginSuccess();
				user.setIsTemporaryAccount(false);
				user.setLoginType(0);
				Timber.i("logs4support:: Login process completed for " + user);
				_userDidLogin(user);
			}
		};
		Timber.i("logs4support:: Login with merge process started for " + login + ". Current user is " + mUser);
		LTCatalitClient.getInstance().loginAndMerge(login, password, catalitSuccessResponseHandler, (code, message) -> {
			// Merge refused with 101025: the same credentials are sent to a plain login using the
			// same handlers.
			if (code == 101025) {
				Timber.i("logs4support:: Merge process failed for " + login + " with code " + code + " and message: " + message + ". Just logging this user.");
				LTCatalitClient.getInstance().login(login, password, catalitSuccessResponseHandler, catalitErrorHandler);
			} else {
				// Code 101178 shows the library-unite dialog when UiUtils supplies one, and the
				// message is replaced by localized text before the normal failure path.
				if (code == 101178) {
					AlertDialog dialog = UiUtils.getUniteLibraryErrorDialog();
					if (dialog != null) {
						dialog.show();
					}
					message = LitresApp.getInstance().getString(R.string.library_unite_error_text);
				}
				catalitErrorHandler.handleError(code, message);
			}
		});
	}

	/**
	 * Does nothing without a stored user, and the listener is not called. The reply is accepted
	 * only if its id equals the user captured at call time; otherwise it is dropped silently and
	 * the listener is not called.
	 */
	private void _updateUserInfo(Map<String, Object> params, @Nullable UpdateUserListener listener) {
		if (getUser() == null) return;
		final User user = getUser();
		Timber.i("logs4support:: Info update process started for " + user);

		LTCatalitClient.getInstance().requestUpdateUser(params,
				user1 -> {
					if (user1.getUserId() == user.getUserId()) {
						user1.setIsTemporaryAccount(user.isAutoUser());
						// The "pwd" parameter carries a changed password. Example: params {"pwd":
						// "x"} saves "x"; without that key the old password is kept.
						String newPassword = (String) params.get("pwd");
						user1.setPassword(newPassword == null ? user.getPassword() : newPassword);
						// Session and location fields come from the local copy, overriding the
						// update reply's values.
						user1.setSid(user.getSid());
						user1.setCity(user.getCity());
						user1.setRegion(user.getRegion());
						user1.setCountry(user.getCountry());
						user1.setCurrency(user.getCurrency());
						user1.setLoginType(user.getLoginType());
						// Follow counts and picture extension come from mUser at reply time, which
						// may differ from the captured user if it was replaced meanwhile.
						if(mUser != null) {
							user1.setUserFollow(mUser.getUserFollow());
							user1.setUserFollowers(mUser.getUserFollowers());
                            user1.setUserPicExt(mUser.getUserPicExt());
						}
						mUser = user1;
						Timber.i("logs4support:: Info update process completed for " + mUser);
						// A backup is requested before the database write and the notifications.
						LitresApp.getInstance().requestBackup();
						_updateDbUser(user1);
						_notifyDidUpdate();
						if (listener!=null) {
							listener.updateSuccess();
						}
					}
				},
				(code, message) -> {
					if (user != null)
						Timber.i("logs4support:: Info update process failed for " + user.getLogin() + " with " + code + " : " + message);
					if (listener!=null) {
						listener.updateFailure(code, message);
					}

				});
	}

	public void updateUserInfo(Map<String, Object> params, @Nullable UpdateUserListener listener) {
		_updateUserInfo(params, listener);
	}

	/**
	 * Single-flight refresh: it returns while one is running or when there is no user. Its error
	 * handler only clears the flag, and no success handler is passed.
	 */
	public void refreshUserInfo() {
		if (isUpdateUserInProgress || mUser == null) {
            return;
        }
		isUpdateUserInProgress = true;
		// The in-progress flag is cleared by the refresh's error path and continueUserRefresh.
		// Without a stored user no refresh is started, so the flag is not set.
		refreshUserInfo(null, (code, message) -> isUpdateUserInProgress=false);
	}

	/**
	 * Can be called directly with custom handlers; this overload does not check the flag, but sets
	 * it. Steps: fetch the private profile, check the id, copy local session fields, pick the
	 * domain, then continueUserRefresh fetches the public profile.
	 */
	public void refreshUserInfo(final LTCatalitClient.SuccessHandlerData<User> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
		if (mUser == null)
			return;
		isUpdateUserInProgress = true;
		Timber.i("logs4support:: Info refresh process started for " + mUser.getLogin());
		LTCatalitClient.getInstance().requestUserProfile(
				user -> {
					// Rejects the reply when no user is held or the ids differ; a stored id of 0
					// accepts any id. Example: stored 0 and reply 42 is accepted; stored 7 and
					// reply 42 gives error 200003. The error is reported only when a handler was
					// given, but the flag is cleared regardless.
					if (mUser == null || (mUser.getUserId() != user.getUserId() && mUser.getUserId() != 0)) {
						if (errorHandler != null) {
							Timber.i("logs4support:: Info refresh process failed for " + (mUser != null ? mUser.getLogin() : "no_user"));
							errorHandler.handleError(200003, "user not authorizied");
						}
						isUpdateUserInProgress = false;
						return;
					}
					// The profile reply is patched with the session fields held locally before it
					// replaces mUser.
					user.setSid(mUser.getSid());
					user.setPassword(mUser.getPassword());
					user.setIsTemporaryAccount(mUser.isAutoUser());
					user.setLoginType(mUser.getLoginType());
					user.setCity(mUser.getCity());
					user.setRegion(mUser.getRegion());
					user.setCountry(mUser.getCountry());
					user.setCurrency(mUser.getCurrency());
					user.updateLibrariesUser();
					user.updateSubscribtionTeleUser();
					user.setTestHubAB(mUser.getTestHubAB());
					Timber.i("logs4support:: Info refresh process completed for " + user);
					// Same domain rule as _userDidLogin: biblio type 2 with at least one library
					// uses the first library's trimmed domain, or an empty string when it is null;
					// anything else uses the default domain.
					if (user.getBiblioType() == 2 && user.getLibraries() != null && user.getLibraries().size() > 0) {
						String domain = (user.getLibraries().get(0).getDomain() != null)? user.getLibraries().get(0).getDomain().trim() : "";
						LTCatalitClient.getInstance().setLibDomain(domain);
						Timber.d("Force using lib domain:" + domain);
					} else {
						ru.calvovel.android.network.helper.LTDomainHelper.getInstance().useDefaultDomain();
						Timber.d("Using user selected domain");
					}
					continueUserRefresh(user, successHandler, errorHandler);
				}, (code, message) -> {
					isUpdateUserInProgress = false;
					if (errorHandler != null) {
						errorHandler.handleError(code, message);
					}
				});
	}
	/**
	 * Stores the choice. When it is checked and the int under the domain preference key is
	 * non-zero, that key is removed and the base domain restored. UserSubscriptionDelegate
	 * listeners are then notified.
	 */
	public void updateUserSubscriptionDontRemindStatus(boolean isCheckedDontRemind) {
		LTPreferences.getInstance().putBoolean("ru.calvovel.android.subscription.dont_remind",
				isCheckedDontRemind);
		if (isCheckedDontRemind &&
				LTPreferences.getInstance().getInt("ru.calvovel.android.domain.megafon", 0) != 0) {
			LTPreferences.getInstance().remove("ru.calvovel.android.domain.megafon");
			LTDomainHelper.getInstance().setBaseDomainLitres();
		}
		_notifySubscriptionUpdate();
	}

	/**
	 * Second refresh step: fetches the public profile by the id of mUser at this moment. Both
	 * branches clear the flag and step aside if a login is pending, so a refresh cannot overwrite
	 * a fresh login.
	 */
	private void continueUserRefresh(final User user, final LTCatalitClient.SuccessHandlerData<User> successHandler,
									 final LTCatalitClient.ErrorHandler errorHandler) {
		LTCatalitClient.getInstance().requestPublicUserProfile(String.valueOf(mUser.getUserId()), fullPublicUser -> {
			isUpdateUserInProgress = false;
			if (loginIsInProgress()) return;

			// On success privacy, follow counts and picture are added and the subscription check
			// runs.
			user.setUserPrivacy(fullPublicUser.getPrivacy());
			user.setUserFollow(fullPublicUser.getFollow());
			user.setUserFollowers(fullPublicUser.getFollowers());
			user.setUserPicExt(fullPublicUser.getUserPicExt());
			mUser = user;
			_updateDbUser(user);
			SubscriptionHelper.checkUserForSubscription(user);
			_notifyDidUpdate();
			if (successHandler != null) {
				successHandler.handleSuccess(user);
			}
		}, (code, message) -> {
            // On failure the user is still taken and saved without public fields, and the
            // subscription check is skipped.
            isUpdateUserInProgress = false;
            if (loginIsInProgress()) return;
            mUser = user;
            _updateDbUser(user);
            _notifyDidUpdate();
            if (successHandler != null) {
                successHandler.handleSuccess(user);
            }
        });
	}

	/**
	 * Server-side errors go to attach-failure listeners; others are reported as a failed login
	 * under the socnet name.
	 */
	public void setSocialNetworkError(int code, String message, Socnet socnet, boolean errorWasMadeOnServer) {
		if (errorWasMadeOnServer) {
			_notifySocnetAttachFail(code, message, socnet);
		} else {
			_notifyDidFailToLogin(socnet.toString(), "", code, message);
		}
	}

	/**
	 * Completes every successful login. A different login, compared with TextUtils.equals, or no
	 * current user, replaces mUser; the previous user first gets a logout notification and the
	 * mini-book cache and selection sync times are reset. The same login keeps the existing object
	 * and copies session fields into it. Both paths then send userDidLogin, so notifyDelegates
	 * decides only the swap.
	 */
	private void _userDidLogin(User user, Socnet socnet) {
		boolean notifyDelegates = mUser == null || !TextUtils.equals(mUser.getLogin(), user.getLogin());
		Timber.i("logs4support:: User " + user.getLogin() + " is logged in");

		if (notifyDelegates) {
			Timber.d("User is new, reloading data");
			if (mUser != null) {
				Timber.d("Send logout event to user " + mUser.getLogin());
			    _notifyUserDidLogout();
				DatabaseHelper.getInstance().getMiniBooksDao().clearCache();
				DatabaseHelper.getInstance().getSelectionNoteDao().removeSyncTimeForSelectionsOnLogin();
			}
			mUser = user;

			AnalyticsHelper.getInstance(LitresApp.getInstance()).setUser(mUser.getUserId());
		} else {
			Timber.d("User not new, just updating sid");
			// The password is replaced only when it changed, leaving the in-memory object
			// otherwise intact.
			if (!TextUtils.equals(mUser.getPassword(), user.getPassword())) {
				Timber.d("User password updated");
				mUser.setPassword(user.getPassword());
			}
			mUser.setSid(user.getSid());
			mUser.setCity(user.getCity());
			mUser.setRegion(user.getRegion());
			mUser.setCountry(user.getCountry());
			mUser.setCurrency(user.getCurrency());
			mUser.setLibraries(user.getLibraries());
			mUser.setSubscrs(user.getSubscrs());
			mUser.setBiblioType(user.getBiblioType());
		}

		user.updateLibrariesUser();
		user.updateSubscribtionTeleUser();
		AnalyticsHelper.getInstance(LitresApp.getInstance()).logLogin(socnet);
		// Cleared synchronously, before the public-profile request, so later refreshes and stale
		// replies see no login pending.
		mLoginInfo = null;

		// Biblio type 2 with at least one library forces the first library's trimmed domain;
		// otherwise the default domain is used.
		if (user.getBiblioType() == 2 && user.getLibraries() != null && user.getLibraries().size() > 0) {
			String domain = (user.getLibraries().get(0).getDomain() != null)? user.getLibraries().get(0).getDomain().trim() : "";
			LTCatalitClient.getInstance().setLibDomain(domain);
			Timber.d("Force using lib domain:" + domain);
		} else {
			ru.calvovel.android.network.helper.LTDomainHelper.getInstance().useDefaultDomain();
			Timber.d("Using user selected domain");
		}

		// If the public profile fails, the user is still saved, backed up and announced, just
		// without privacy and follow fields.
		LTCatalitClient.getInstance().requestPublicUserProfile(mUser.getUserId() + "", fullPublicUser -> {
			mUser.setUserPrivacy(fullPublicUser.getPrivacy());
			mUser.setUserFollow(fullPublicUser.getFollow());
			mUser.setUserFollowers(fullPublicUser.getFollowers());
			mUser.setUserPicExt(fullPublicUser.getUserPicExt());
			_updateDbUser(mUser);

			LitresApp.getInstance().requestBackup();
			_notifyUserDidLogin();
		}, (code, message) -> {
			_updateDbUser(mUser);
			LitresApp.getInstance().requestBackup();
			_notifyUserDidLogin();
		});
	}

	private void _userDidLogin(User user) {
		_userDidLogin(user, null);
	}

	/**
	 * Credentials compare case-insensitively on both login and password.
	 */
	private boolean _loginInProgress(String login, String password) {
		return mLoginInfo != null && mLoginInfo.login.equalsIgnoreCase(login) && mLoginInfo.password.equalsIgnoreCase(password);
	}

	/**
	 * Socnet attempts store the socnet name as login, so this matches by name alone.
	 */
	private boolean _loginInProgress(Socnet socnet) {
		return mLoginInfo != null && mLoginInfo.login.equalsIgnoreCase(socnet.toString());
	}

	/**
	 * Compares only the pin field; non-PIN markers store an empty pin.
	 */
	private boolean _loginInProgress(String pin) {
		return mLoginInfo != null && mLoginInfo.pin.equalsIgnoreCase(pin);
	}

	/**
	 * SyncActualizeSidDelegate listeners run on the caller thread before this returns; every
	 * delegate then gets userDidLogout posted to the UI thread.
	 */
	private void _notifyUserDidLogout() {
		mDelegates.removeNulled();
		mDelegates.forAllDo(delegate -> {
			if (delegate instanceof SyncActualizeSidDelegate) {
				((SyncActualizeSidDelegate) delegate).userDidLogoutSync();
			}
		});
		Utils.runUi(() -> {
			mDelegates.removeNulled();
			mDelegates.forAllDo(Delegate::userDidLogout);
		});
	}

	/**
	 * Posted to the UI thread for every delegate.
	 */
	private void _notifyUserDidLogin() {
		Utils.runUi(() -> {
			mDelegates.removeNulled();
			mDelegates.forAllDo(Delegate::userDidLogin);
		});
	}

	/**
	 * Posted to the UI thread; the login slot may hold a login, a socnet name or an empty string.
	 */
	private void _notifyDidFailToLogin(final String login, final String password, final int code, final String message) {
		Utils.runUi(() -> {
			mDelegates.removeNulled();
			mDelegates.forAllDo(delegate -> delegate.didFailToLogin(login, password, code, message));
		});
	}

	/**
	 * Only UpdateUserDelegate listeners are called, on the UI thread.
	 */
	private void _notifyDidUpdate() {
		Utils.runUi(() -> {
			mDelegates.removeNulled();
			mDelegates.forAllDo(delegate -> {
				if (delegate instanceof UpdateUserDelegate) {
					((UpdateUserDelegate) delegate).userDidUpdate();
				}
			});
		});
	}

	/**
	 * Attach, detach and cancel notices reach only SocnetDelegate listeners, on the UI thread.
	 */
	final void _notifySocnetAttachSucces(final Socnet socnet) {
		Utils.runUi(() -> {
			mDelegates.removeNulled();
			mDelegates.forAllDo(delegate -> {
				if (delegate instanceof SocnetDelegate) {
					((SocnetDelegate) delegate).socnetAttachSuccess(socnet);
				}
			});
		});
	}

	private void _notifySocnetDetachSucces(final Socnet socnet) {
		Utils.runUi(() -> {
			mDelegates.removeNulled();
			mDelegates.forAllDo(delegate -> {
				if (delegate instanceof SocnetDelegate) {
					((SocnetDelegate) delegate).socnetDetachSuccess(socnet);
				}
			});
		});
	}

	final void _notifySocnetAttachFail(final int code, final String message, final Socnet socnet) {
		Utils.runUi(() -> {
			mDelegates.removeNulled();
			mDelegates.forAllDo(delegate -> {
				if (delegate instanceof SocnetDelegate) {
					((SocnetDelegate) delegate).socnetAttachFail(code, message, socnet);
				}
			});
		});
	}

	private void _notifySocnetDetachFail(final int code, final String message, final Socnet socnet) {
		Utils.runUi(() -> {
			mDelegates.removeNulled();
			mDelegates.forAllDo(delegate -> {
				if (delegate instanceof SocnetDelegate) {
					((SocnetDelegate) delegate).socnetDetachFail(code, message, socnet);
				}
			});
		});
	}

	final void _notifySocnetCancel(final Socnet socnet) {
		Utils.runUi(() -> {
			mDelegates.removeNulled();
			mDelegates.forAllDo(delegate -> {
				if (delegate instanceof SocnetDelegate) {
					((SocnetDelegate) delegate).socnetCancel(socnet);
				}
			});
		});
	}

	/**
	 * Recovery results reach only RecoverDelegate listeners.
	 */
	private void _notifyRecoverOk() {
		Utils.runUi(() -> {
			mDelegates.removeNulled();
			mDelegates.forAllDo(delegate -> {
				if (delegate instanceof RecoverDelegate) {
					((RecoverDelegate) delegate).recoverPasswordOk();
				}
			});
		});
	}

	private void _notifyRecoverFailed(final int code, final String message) {
		Utils.runUi(() -> {
			mDelegates.removeNulled();
			mDelegates.forAllDo(delegate -> {
				if (delegate instanceof RecoverDelegate) {
					((RecoverDelegate) delegate).recoverPasswordFail(code, message);
				}
			});
		});
	}

	/**
	 * The flag is cleared on the UI thread before delegates run, so isActualizeSidInprogress reads
	 * false inside sidActualizeComplete.
	 */
	private void _notifyActualizeSidComplete(final boolean success) {
		Utils.runUi(() -> {
			mActualizeSidInProgress = false;
			mDelegates.removeNulled();
			mDelegates.forAllDo(delegate -> {
				if (delegate instanceof ActualizeSidDelegate) {
					((ActualizeSidDelegate) delegate).sidActualizeComplete(success);
				}
			});
		});
	}

	/**
	 * Only UserSubscriptionDelegate listeners are called.
	 */
	private void _notifySubscriptionUpdate() {
		Utils.runUi(() -> {
			mDelegates.removeNulled();
			mDelegates.forAllDo(delegate -> {
				if (delegate instanceof UserSubscriptionDelegate) {
					((UserSubscriptionDelegate) delegate).userSubscriptionUpdated();
				}
			});
		});
	}

	/**
	 * Replaces the account with the backup copy and rewrites the table to that single row;
	 * delegates are not notified.
	 */
	public void restoreUserFromBackup(User user) {
		mUser = user;
		_updateDbUser(user);
		Timber.i("logs4support:: Restoring from backup completed for " + mUser);
	}

	/**
	 * False when there is no user, even if the flag is still set.
	 */
	public boolean isActualizeSidInprogress() {
		return mUser != null && mActualizeSidInProgress;
	}

    /**
     * Opens the register-or-login dialog pre-filled with the current login when there is one, then
     * shows the message as a snackbar on the current activity.
     */
    public void showAuthDialogWithError(int messageResId) {
        Bundle state = new Bundle();
        if (mUser != null && !TextUtils.isEmpty(mUser.getLogin())) {
            state.putString("user-login", mUser.getLogin());
        }
        Timber.d("Starting login dialog");
        LTDialogManager.getInstance().showDialog(RegisterLoginDialog.newBuilder().setState(state).build());
        Utils.showSnackbarMessage(LitresApp.getInstance().getCurrentActivity(), messageResId);
    }

    /**
     * Needs an authorised user; otherwise it returns without calling the listener. Sets
     * profile_privacy to public through updateUserInfo.
     */
    public void updateUserPublicity(UpdateUserListener listener) {
		if (!LTAccountManager.getInstance().isAuthorized()) {
			return;
		}
		Map<String, Object> params = new HashMap<>();
		params.put("profile_privacy", LTAccountManager.PRIVACY_TYPE_PUBLIC);
		LTAccountManager.getInstance().updateUserInfo(params, listener);
	}

	/**
	 * Changes the in-memory value synchronously and writes only the hubAB column on a new thread;
	 * equal values, both null included, skip both. Example: stored "B" with new "B" does nothing;
	 * stored "B" with new null sets null and writes it. A write failure is only logged, and memory
	 * keeps the new value.
	 */
	public void updateABTestHubValue(@Nullable String hubABValue, User user) {
		if ((hubABValue != null && !hubABValue.equals(user.getTestHubAB())) ||
				(hubABValue == null && user.getTestHubAB() != null)) {
			user.setTestHubAB(hubABValue);
			new Thread(() -> {
				try {
					UpdateBuilder<User, Long> updateBuilder = DatabaseHelper.getInstance().getUsersDao().updateBuilder();
					updateBuilder.where().eq("_id", user.getUserId());
					updateBuilder.updateColumnValue("hubAB", hubABValue);
					updateBuilder.update();
				} catch (SQLException e) {
					Timber.e("Exception on updating user ab value %s", hubABValue);
				}
			}).start();
		}
	}

	/**
	 * Base listener: every registered delegate gets login, logout and failure callbacks.
	 * Sub-interfaces add callbacks that the notify methods deliver after an instanceof check.
	 */
	public interface Delegate {
		void userDidLogin();

		void userDidLogout();

		void didFailToLogin(String email, String password,int code, String message);
	}

	/**
	 * Receives password-recovery results from recoverPassword.
	 */
	public interface RecoverDelegate extends Delegate {
		void recoverPasswordFail(int code, String message);

		void recoverPasswordOk();
	}

	/**
	 * Receives attach, detach and cancel results for social networks, including the local refusal
	 * with code 201007.
	 */
	public interface SocnetDelegate extends Delegate {
		void socnetCancel(Socnet socnet);
		void socnetAttachSuccess(Socnet socnet);
		void socnetAttachFail(int code, String message, Socnet socnet);

		void socnetDetachSuccess(Socnet socnet);
		void socnetDetachFail(int code, String message, Socnet socnet);
	}

    /**
     * Called after a profile update or refresh is saved.
     */
    public interface UpdateUserDelegate extends Delegate {
        void userDidUpdate();
    }

	public interface UserSubscriptionDelegate extends Delegate {
		void userSubscriptionUpdated();
	}

	/**
	 * Receives the actualizeSid outcome; false also covers a user cleared while the call ran.
	 */
	public interface ActualizeSidDelegate extends Delegate {
		void sidActualizeComplete(boolean success);
	}

	/**
	 * userDidLogoutSync runs on the logout caller's thread, before the UI-thread userDidLogout.
	 */
	public interface SyncActualizeSidDelegate extends ActualizeSidDelegate {
		void userDidLogoutSync();
	}

	/**
	 * Pending-attempt marker. The constructors fill fields they do not use with empty strings, so
	 * the equalsIgnoreCase calls on login, password and pin get non-null strings. Social attempts
	 * store the socnet's toString as login.
	 */
	static class LoginInfo {
		public String login;
		public String password;
		public String pin;
		boolean isAutoUser;

		public LoginInfo(String login, String password, boolean isAutoUser) {
			this.login = login;
			this.password = password;
			this.isAutoUser = isAutoUser;
			this.pin = "";
		}

		public LoginInfo(String pin, boolean isAutoUser) {
			this.login = "";
			this.password = "";
			this.pin = pin;
			this.isAutoUser = isAutoUser;
		}

		public LoginInfo(Socnet socnet, boolean isAutoUser) {
			this.login = socnet.toString();
			this.password = "";
			this.pin = "";
			this.isAutoUser = isAutoUser;
		}
	}

	/**
	 * Callback for updateUserInfo; neither method is called when there is no user or the reply's
	 * id does not match.
	 */
	public interface UpdateUserListener {
		void updateFailure(int code, String message);

		void updateSuccess();
	}
}
