/*
 * Holds the signed-in user in memory and turns authorization events (login, logout, update, failed
 * login, cancelled social sign-in, subscription change) into callbacks to registered delegates and
 * to the shared UserAuthObserver. Events arrive through the two notify-provider interfaces it
 * implements. Delegate fan-out is always posted to the UI thread, while login preparation goes to
 * a single background thread. A new login runs through LoginPrepareRunnable in the background,
 * then DomainSelectionRunnable on the UI thread, whose full user update finally posts
 * UserLoginRunnable. The user field is state shared by these runnables and callers; it is loaded
 * from storage when the getInstance singleton is built.
 */
package ru.calvovel.android.account.managers;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.account.AccountLoginBackgroundTaskRunner;
import ru.calvovel.android.account.di.AccountDependencyProvider;
import ru.calvovel.android.account.di.AccountDependencyStorage;
import ru.calvovel.android.account.di.LoginDependencyProvider;
import ru.calvovel.android.account.domain.AfterLoginScenario;
import ru.calvovel.android.account.domain.usecase.InsertAllUserOperatorSubscriptionUseCase;
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase;
import ru.calvovel.android.account.domain.user.java.FullUpdateUserJavaUseCase;
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario;
import ru.calvovel.android.account.socnet.SocNet;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.helpers.DelegatesHolder;
import ru.calvovel.android.core.analytics.AppAnalytics;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.observers.account.UserAuthObserver;
import ru.calvovel.android.core.observers.subscription.SubscriptionObserver;
import ru.calvovel.android.core.utils.extensions.BackgroundKt;
import ru.calvovel.android.logger.Logger;

public class AccountManager implements AuthorizationNotifyProvider, UserNotifyProvider {
    public static final String ERROR_LIBRARY_MAN_ACCOUNT = "cannot unite librarians";
    public static final String ERROR_LIBRARY_USER_BLOCKED = "biblio user is blocked";
    /**
     * Assigned in the static initializer rather than inline, so unlike the other string constants
     * it is not a compile-time constant, and every read of it goes through this class at run time.
     */
    public static final String ERROR_LOGIN_EXISTS;
    public static final String ERROR_LOGIN_NOT_EXISTS = "Пользователей с адресом";
    public static final String ERROR_LOGIN_PASSWD_WRONG = "incorrect login or passwd";
    public static final String ERROR_MAIL_EXISTS = "email already exists";
    public static final String ERROR_MAIL_NOT_FOUND = "mail not found";
    public static final String ERROR_TIME_LAG = "invalid time (lag over 10 min)";
    public static final String NEW_PASSWORD_FIELD_NAME = "pwd";
    public static final String POLAND_COUNTRY_CODE = "POL";
    public static final String PRIVACY_TYPE_BLOCKED = "blocked";
    public static final String PRIVACY_TYPE_CLOSED = "closed";
    public static final String PRIVACY_TYPE_DEFAULT = "default";
    public static final String PRIVACY_TYPE_PUBLIC = "public";
    public static final String RUSSIA_COUNTRY_CODE = "RU";
    /**
     * Process-wide subscription observer; notifySubscriptionUpdate tells it of a change before it
     * tells the subscription delegates.
     */
    public static final SubscriptionObserver subscriptionObserver;
    /**
     * A single worker thread, so the preparation steps of two quick logins run one after another,
     * in the order notifyUserDidLogin was called.
     */
    public final ExecutorService backgroundExecutor;
    /**
     * Each Lazy here is resolved by Koin on its first getValue, not when the manager is
     * constructed.
     */
    public final Lazy<AccountLoginBackgroundTaskRunner> backgroundTaskRunner;
    public final Lazy<AfterLoginScenario> afterLoginScenario;
    public final AppAnalytics appAnalytics;
    public final Lazy<AuthProvider> authProvider;
    /**
     * Registered listeners; the runnables call removeNulled before every forAllDo, so entries
     * reported as nulled are dropped before the next dispatch.
     */
    protected DelegatesHolder<UserAuthDelegate> mDelegates;
    public final Logger logger = (Logger) KoinJavaComponent.get(Logger.class);
    /**
     * Null when nobody is signed in. A login with a different login name replaces it, a login with
     * the same name patches it in place, and logout sets it back to null.
     */
    @Nullable
    public User user;
    public final Lazy<InsertAllUserOperatorSubscriptionUseCase> insertOperatorSubscriptionUseCase;
    public final Lazy<RequiredGetUserUseCase> getUserUseCase;
    public final Lazy<FullUpdateUserJavaUseCase> fullUpdateUserUseCase;
    public final Lazy<LoginDependencyProvider> loginDependencyProvider;
    public final UserAuthObserver userAuthObserver;

    /**
     * Handler.post always queues the runnable, even when the caller is already on the UI thread,
     * so delegates run only after the current notify method has returned.
     */
    public static void postToUiThread(Runnable runnable) {
        BackgroundKt.getUiHandler().post(runnable);
    }

    /**
     * The older delegate form: logout without the user, failure with login and password. Its
     * defaults connect it to UserAuthDelegate, so either form may be implemented.
     */
    public interface Delegate extends UserAuthDelegate {
        /**
         * Empty defaults let an implementer override only the callbacks it cares about.
         */
        default void userDidLogout() {
        }

        default void didFailToLogin(String login, String password, int code, String message) {
        }

        /**
         * Bridges the UserAuthDelegate call to the argument-less form, dropping the user.
         */
        @Override
        default void userDidLogout(@Nullable User loginUser) {
            userDidLogout();
        }

        /**
         * Bridges to the four-argument form; no password is known at this point, so it is passed
         * as null.
         */
        @Override
        default void didFailToLogin(@NonNull String login, int errorCode, @NonNull String reason) {
            didFailToLogin(login, null, errorCode, reason);
        }
    }

    public interface ActualizeSidDelegate extends Delegate {
        void sidActualizeComplete(boolean z);
    }

    public interface UpdateUserDelegate extends Delegate {
        void userDidUpdate();
    }

    /**
     * Reached only through an instanceof check in notifySubscriptionUpdate, so delegates of other
     * types skip this callback.
     */
    public interface UserSubscriptionDelegate extends Delegate {
        void userSubscriptionUpdated();
    }

    /**
     * Socket for social-network events; each dispatch checks instanceof, so plain delegates never
     * receive these.
     */
    public interface SocnetDelegate extends Delegate {
        void socnetCancel(SocNet socnet);

        void socnetAttachSuccess(SocNet socnet);

        void socnetAttachFail(int code, String message, SocNet socnet);

        void socnetDetachSuccess(SocNet socnet);

        void socnetDetachFail(int code, String message, SocNet socnet);
    }

    public interface UpdateUserListener {
        void updateFailure(int i, String str);

        void updateSuccess();
    }

    static {
        ERROR_LOGIN_EXISTS = "login already exists";
        subscriptionObserver = SubscriptionObserver.INSTANCE;
    }

    /**
     * The instance is built the first time this holder class is touched, which is the first
     * getInstance call. JVM class initialization runs this only once, even when several threads
     * make that first call together.
     */
    public static final class AccountManagerHolder {
        public static final AccountManager instance = new AccountManager();
    }

    /**
     * Koin must already be started, because the constructor resolves its dependencies and reads
     * the stored user.
     */
    public AccountManager() {
        mDelegates = new DelegatesHolder<>();
        backgroundExecutor = Executors.newSingleThreadExecutor();
        this.userAuthObserver = CoreDependencyStorage.INSTANCE.getCoreDependency().getUserAuthObserver();
        appAnalytics = Analytics.INSTANCE.getAppAnalytics();
        afterLoginScenario = KoinJavaComponent.inject(AfterLoginScenario.class);
        authProvider = KoinJavaComponent.inject(AuthProvider.class);
        backgroundTaskRunner = KoinJavaComponent.inject(AccountLoginBackgroundTaskRunner.class);
        insertOperatorSubscriptionUseCase = KoinJavaComponent.inject(InsertAllUserOperatorSubscriptionUseCase.class);
        getUserUseCase = KoinJavaComponent.inject(RequiredGetUserUseCase.class);
        fullUpdateUserUseCase = KoinJavaComponent.inject(FullUpdateUserJavaUseCase.class);
        loginDependencyProvider = KoinJavaComponent.inject(LoginDependencyProvider.class);
        // Forces the use case to resolve now; the field must be injected before this read.
        user = getUserUseCase.getValue().invoke();
    }

    public static AccountManager getInstance() {
        return AccountManagerHolder.instance;
    }

    @Deprecated
    public void addDelegate(UserAuthDelegate userAuthDelegate) {
        mDelegates.add(userAuthDelegate);
    }

    @Deprecated
    @Nullable
    public User getUser() {
        return user;
    }

    /**
     * Adds one entry for each non-null id, checked in a fixed order: VK, then OK, then Google. For
     * example, VK and Google ids with no OK id give [VKONTAKTE, GOOGLE_PLUS]. With no user the
     * list is empty, never null.
     */
    public ArrayList<SocNet> getUserSocnets() {
        ArrayList<SocNet> arrayList = new ArrayList<>();
        if (user != null) {
            String vkUserId = user.getVkUserId();
            if (vkUserId != null) {
                arrayList.add(SocNet.VKONTAKTE);
            }
            String okUserId = user.getOkUserId();
            if (okUserId != null) {
                arrayList.add(SocNet.OK);
            }
            String gpUserId = user.getGpUserId();
            if (gpUserId != null) {
                arrayList.add(SocNet.GOOGLE_PLUS);
            }
        }
        return arrayList;
    }

    /**
     * Asks the AuthProvider instead of checking the cached user, so the result can differ from
     * user != null.
     */
    public boolean isAuthorized() {
        return authProvider.getValue().isAuthorized();
    }

    public boolean isAutoUser() {
        return user != null && user.isAutoUser();
    }

    public boolean loginIsInProgress() {
        return authProvider.getValue().isLoginOrLogoutInProgress();
    }

    /**
     * Looks up the scenario in Koin on every call instead of caching it.
     */
    public void refreshUserInfo() {
        ((RefreshUserScenario) KoinJavaComponent.get(RefreshUserScenario.class)).invokeJava();
    }

    /**
     * A null user counts as not a library user.
     */
    public static boolean isLibraryUser(User user) {
        return user != null && user.isLibraryUser();
    }

    @Override
    public void notifyDidFailToLogin(@NonNull String login, int errorCode, @NonNull String errorMessage) {
        AccountDependencyStorage.INSTANCE.getAccountDependency().getAccountDependencyProvider().removeAuthSid();
        postToUiThread(new LoginFailedRunnable(this, login, errorCode, errorMessage));
    }

    @Override
    public void notifySocnetCancel(@NonNull SocNet socNet) {
        // The user closed the social network sign-in: socnet delegates hear of it on the UI thread.
        postToUiThread(() -> mDelegates.forAllDo(delegate -> {
            if (delegate instanceof SocnetDelegate) {
                ((SocnetDelegate) delegate).socnetCancel(socNet);
            }
        }));
    }

    @Override
    public void notifySubscriptionUpdate() {
        postToUiThread(() -> {
            subscriptionObserver.notifySubscriptionChanged();
            mDelegates.forAllDo(delegate -> {
                if (delegate instanceof UserSubscriptionDelegate) {
                    ((UserSubscriptionDelegate) delegate).userSubscriptionUpdated();
                }
            });
        });
    }

    @Override
    public void notifyUserDidLogin(@NonNull final User user, @Nullable SocNet socNet) {

        // A new user is one where there is no current user or the login names differ.
        // TextUtils.equals treats two null logins as equal. For example, stored "a" and incoming
        // "a" give false, so the existing object is patched.
        boolean isNewUser = this.user == null || !TextUtils.equals(this.user.getLogin(), user.getLogin());
        logger.i("logs4support::", "User " + user.getLogin() + " is logged in");
        final AccountDependencyProvider accountProvider = AccountDependencyStorage.INSTANCE.getAccountDependency().getAccountDependencyProvider();
        if (isNewUser) {
            logger.d("User is new, reloading data");
            // The previous user gets a full logout first: a synchronous observer call, cleared
            // search history, a queued logout callback that receives the incoming user as the
            // current user, and a cleared book-info cache.
            if (this.user != null) {
                logger.d("Send logout event to user " + this.user.getLogin());
                final User previousUser = this.user;
                userAuthObserver.notifyUserLoggedOutSync();
                AccountDependencyStorage.INSTANCE.getAccountDependency().getAccountDependencyProvider().clearSearchHistory();
                postToUiThread(new UserLogoutRunnable(this, user, previousUser));
                accountProvider.clearCacheInBookInfoRepository();
            }
            // Stored before the background step is queued, so isAuthorized-independent readers see
            // the new user immediately.
            this.user = user;
            appAnalytics.setUser(this.user.getUserId());
        } else {
            logger.d("User not new, just updating sid");
            // Only these five fields are copied from the incoming object. This.user cannot be null
            // here, because a null current user always counts as new.
            this.user.setCountry(user.getCountry());
            this.user.setCurrency(user.getCurrency());
            this.user.setLibraries(user.getLibraries());
            this.user.setOperatorSubscriptions(user.getOperatorSubscriptions());
            this.user.setBiblioType(user.getBiblioType());
        }

        // Hands the incoming user object, not this.user, to the background step. For a same-login
        // refresh, the later steps therefore change the incoming object rather than the stored
        // one.
        backgroundExecutor.execute(new LoginPrepareRunnable(this, user, accountProvider));
    }


    @Override
    public void notifyUserDidLogout(@NonNull final User user) {
        // The user is cleared before any notification, so delegates see a null user while being
        // told of the logout.
        this.user = null;
        userAuthObserver.notifyUserLoggedOutSync();
        AccountDependencyStorage.INSTANCE.getAccountDependency().getAccountDependencyProvider().clearSearchHistory();
        postToUiThread(new UserLogoutRunnable(this, null, user));
    }

    @Override
    public void notifyUserUpdate(@NonNull final User user) {
        // Replaces the whole object instead of patching fields, unlike a same-login
        // notifyUserDidLogin.
        this.user = user;
        postToUiThread(new UserUpdateRunnable(this));
    }

    public void removeDelegate(UserAuthDelegate userAuthDelegate) {
        mDelegates.remove(userAuthDelegate);
    }
}
