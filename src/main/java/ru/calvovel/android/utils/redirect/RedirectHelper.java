/*
 * Holds one pending RedirectObject in a state flow and turns it into in-app navigation. Callers
 * store the object from a Bundle or directly, register the MainActivity, then call
 * processRedirectObject, which waits one second and runs GenreBooksActionHandler on the main
 * thread before calling redirect. redirect converts the object's type to a
 * DeeplinkActionTypeDomain and branches to book, author, collection, sequence, screen, coupon,
 * phone-login or external-link handling. Failed branches go through runFallback, which shows the
 * empty-data message, passes the original link to the error callback and clears the pending
 * object. Many steps are deferred through ActivityShownObserver until an activity is shown, so
 * they may run after the flow has already been cleared.
 */
package ru.calvovel.android.utils.redirect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;


import ru.calvovel.android.LitresApp;
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase;
import ru.calvovel.android.analytics.di.EditorialOpenedSource;
import ru.calvovel.android.analytics.di.HomepageEditorshipAnalytics;
import ru.calvovel.android.analytics.di.TabOpenedSource;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.commons.baseui.extended.SnackbarDelegate;
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment;
import ru.calvovel.android.commons.di.BookCardFragmentLauncher;
import ru.calvovel.android.commons.extensions.StringExtensionsKt;
import ru.calvovel.android.core.di.CoreDependencyStorage;
import ru.calvovel.android.core.di.account.AuthProvider;
import ru.calvovel.android.core.di.account.UserAuthDelegate;
import ru.calvovel.android.core.di.app.AppConfigurationProvider;
import ru.calvovel.android.core.lifecycle.ActivityShownObserver;
import ru.calvovel.android.core.models.User;
import ru.calvovel.android.core.models.analytic.SourceInternal;
import ru.calvovel.android.core.models.analytic.SourceInternalHistory;
import ru.calvovel.android.core.models.arts.FacetsArtsUrl;
import ru.calvovel.android.core.models.auth.AuthDefaultState;
import ru.calvovel.android.core.models.auth.StartAuthArgs;
import ru.calvovel.android.core.models.collection.CollectionUrl;
import ru.calvovel.android.core.models.deeplink.DeeplinkActionTypeDomain;
import ru.calvovel.android.core.models.deeplink.DeeplinkScreenDomain;
import ru.calvovel.android.core.navigator.AppNavigator;
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase;
import ru.calvovel.android.genres.domain.tags.GetTagInfoUseCase;
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksActionHandler;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.helper.redirect.RedirectObject;
import ru.calvovel.android.partner.PartnerHelper;
import ru.calvovel.android.redirect.domain.RedirectStatusHolder;
import ru.calvovel.android.redirect.domain.usecase.DecodeUrlUseCase;
import ru.calvovel.android.redirect.presentation.RedirectFragment;
import ru.calvovel.android.shared.author.domain.GetAuthorUseCase;
import ru.calvovel.android.shared.homepage.intercation.api.EditorialNavigator;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.fragments.author.navigation.AuthorCardFragmentCreator;
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment;
import ru.calvovel.android.ui.fragments.booklists.homepage.BooksListFragment;
import ru.calvovel.android.ui.fragments.sequencefragment.navigation.SequenceCardFragmentCreator;
import ru.calvovel.android.utils.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements UserAuthDelegate so that one-time-SID redirects can react to login success or
 * failure.
 */
public class RedirectHelper implements UserAuthDelegate {
    /**
     * FROM_PUSH and FROM_APPSFLYER are built by appending a suffix to FROM, so changing FROM
     * changes both keys.
     */
    public static final String FROM = "ru.calvovel.android.FROM";
    public static final String REDIRECT = "redirect_message";
    public static final String FROM_PUSH = FROM + "_PUSH";
    public static final String FROM_APPSFLYER = FROM + "_AF";
    public static final String OPEN_PUSH = "open_push";
    public static final String SCREEN_COLLECTIONS_REGULAR = "regular";
    public static final String SCREEN_COLLECTIONS_THEMATIC = "thematic";
    public static final String DEEPLINK_READ_GOAL = "//content/r/rg";
    public static final String DEEPLINK_AUDIOBOOKS = "//content/r/am";
    public static final String DEEPLINK_BELVEREX = "//content/r/abon";
    public static final String DEEPLINK_MY_BOOKS = "//content/r/mb";
    public static final String DEEPLINK_PROFILE = "//content/r/pr";
    public static final String DEEPLINK_POPULAR_BOOKS = "//content/r/pb";
    public static final String DEEPLINK_NEW_BOOKS = "//content/r/rb";
    public static final String DEEPLINK_POSTPONED = "//content/r/p";
    public static final String SEGMENT_BOOK = "b";
    public static final String APPSFLYER_READ_DEEP_LINK = "https://app.onelink.example/READ_APP_ID?af_dp=";
    public static final String APPSFLYER_LISTEN_DEEP_LINK = "https://app.onelink.example/LISTEN_APP_ID?af_dp=";
    public static final String APPSFLYER_READ_FREE_TO_LITRES = "https://click.shop.example/READ_APP_ID/READ_LINK_ID";
    public static final String APPSFLYER_READ_FREE_TO_LISTEN = "https://click.shop.example/LISTEN_APP_ID/LISTEN_LINK_ID";
    /**
     * Created by the first getInstance() call; nothing in this class resets it.
     */
    public static RedirectHelper instance = null;
    @NotNull
    public final MutableStateFlow<RedirectObject> redirectObjectFlow = StateFlowKt.MutableStateFlow(null);
    /**
     * Used for direct navigation and fragment removal. It stays null until setContextActivity is
     * called, and every step that uses it skips its work while it is null.
     */
    public MainActivity contextActivity = null;
    /**
     * Each Lazy resolves its Koin dependency on the first getValue(), so building the helper does
     * not build them. Only logger is fetched eagerly.
     */
    public final Lazy<ActivityShownObserver> activityShownObserver = KoinJavaComponent.inject(ActivityShownObserver.class);
    public final Lazy<EditorialNavigator> editorialNavigator = KoinJavaComponent.inject(EditorialNavigator.class);
    public final Lazy<HomepageEditorshipAnalytics> homepageEditorshipAnalytics = KoinJavaComponent.inject(HomepageEditorshipAnalytics.class);
    public final Lazy<GetGenreUseCaseBlockingUseCase> getGenreUseCaseBlockingUseCase = KoinJavaComponent.inject(GetGenreUseCaseBlockingUseCase.class);
    public final Lazy<GetTagInfoUseCase> getTagInfoUseCase = KoinJavaComponent.inject(GetTagInfoUseCase.class);
    public final Lazy<AppConfigurationProvider> appConfigurationProvider = KoinJavaComponent.inject(AppConfigurationProvider.class);
    public final Lazy<AuthProvider> authProvider = KoinJavaComponent.inject(AuthProvider.class);
    public final Lazy<BookCardFragmentLauncher> bookCardFragmentLauncher = KoinJavaComponent.inject(BookCardFragmentLauncher.class);
    public final Logger logger = KoinJavaComponent.get(Logger.class);
    public final Lazy<GetAuthorUseCase> getAuthorUseCase = KoinJavaComponent.inject(GetAuthorUseCase.class);
    public final Lazy<AppNavigator> appNavigator = KoinJavaComponent.inject(AppNavigator.class);
    public final Lazy<DeeplinkScreenMapper> deeplinkScreenMapper = KoinJavaComponent.inject(DeeplinkScreenMapper.class);
    public final Lazy<AuthorCardFragmentCreator> authorCardFragmentCreator = KoinJavaComponent.inject(AuthorCardFragmentCreator.class);
    public final Lazy<SequenceCardFragmentCreator> sequenceCardFragmentCreator = KoinJavaComponent.inject(SequenceCardFragmentCreator.class);
    public final Lazy<DeeplinkBundleCreator> deeplinkBundleCreator = KoinJavaComponent.inject(DeeplinkBundleCreator.class);
    public final Lazy<DecodeUrlUseCase> decodeUrlUseCase = KoinJavaComponent.inject(DecodeUrlUseCase.class);
    public final Lazy<RequiredGetUserUseCase> requiredGetUserUseCase = KoinJavaComponent.inject(RequiredGetUserUseCase.class);
    public final Lazy<SnackbarDelegate> snackbarDelegate = KoinJavaComponent.inject(SnackbarDelegate.class);
    public final Lazy<ShowDialogUseCase> showDialogUseCase = KoinJavaComponent.inject(ShowDialogUseCase.class);
    public final Lazy<RedirectStatusHolder> redirectStatusHolder = KoinJavaComponent.inject(RedirectStatusHolder.class);

    /**
     * Creates the instance on first use and returns the same one afterwards.
     */
    public static RedirectHelper getInstance() {
        if (instance == null) {
            instance = new RedirectHelper();
        }
        return instance;
    }

    /**
     * Looks only at the manager's own fragment list, not at child managers. Returns false when the
     * list is empty.
     */
    public static boolean isFragmentAlreadyAdded(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof RedirectFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared failure path: shows the empty-data message, gives the callback the fallback link,
     * then clears the pending redirect and removes the redirect fragment.
     */
    public final void runFallback(String fallbackLink, @Nullable Function1<String, Unit> callback) {
        showEmptyDataError();
        if (callback != null) {
            callback.invoke(fallbackLink);
        }
        stopOnError();
    }

    /**
     * Without an activity this returns at once and does not even clear the redirect. Any exception
     * from opening the link is logged and shown as a malformed-URL message, and stopOnError runs
     * on both success and failure.
     */
    public final void openExternalUrl(String link) {
        if (contextActivity == null) {
            return;
        }
        try {
            Utils.openUrlInOtherApp(contextActivity, link);
        } catch (Exception e) {
            String message = "Url malformed: " + link;
            logger.e(message);
            snackbarDelegate.getValue().showMessageOnActivity(R.string.redirect_error_malformed_url);
        }
        stopOnError();
    }

    /**
     * Removes the redirect UI first, then maps the link to a MainActivity screen. An unmapped link
     * runs the error fallback, shows the empty-data message and still opens STORE_MENU, so the
     * user always lands on a screen when an activity is set.
     */
    public final void navigateToDeeplink(@Nullable String link, @Nullable ErrorFallback errorFallback) {
        dismissRedirectFragment();
        DeeplinkScreenDomain screenDomain = DeeplinkScreenDomain.Companion.create(link);
        // The boolean tells the mapper whether the still-pending redirect's object id equals
        // "regular". It is false when no redirect is pending.
        MainActivity.Screen mappedScreen = deeplinkScreenMapper.getValue().mapScreen(
                screenDomain,
                Objects.equals(
                        getRedirectObjectFlow().getValue() != null
                                ? getRedirectObjectFlow().getValue().getObjectId()
                                : null,
                        RedirectHelper.SCREEN_COLLECTIONS_REGULAR
                )
        );
        // Tab analytics is sent only for the editorial list. A null mapping never matches, so the
        // fallback path sends nothing.
        if (mappedScreen == MainActivity.Screen.EDITORIAL_LIST) {
            homepageEditorshipAnalytics.getValue().trackTabOpened(TabOpenedSource.DEEPLINK);
        }
        if (mappedScreen == null) {
            mappedScreen = MainActivity.Screen.STORE_MENU;
            if (errorFallback != null) {
                errorFallback.invoke();
            }
            showEmptyDataError();
        }
        if (contextActivity != null) {
            // The source is read again from the flow at this point, so it is null if the redirect
            // was already cleared.
            contextActivity.navigateToScreen(mappedScreen, getRedirectObjectFlow().getValue() != null
                    ? getRedirectObjectFlow().getValue().getSource()
                    : null);
        }
    }

    @Nullable
    public Bundle getDeepLinkBundle(@NonNull String objectId) {
        // Delegates to DeeplinkBundleCreator and may return null.
        return deeplinkBundleCreator.getValue().getDeepLinkBundle(objectId);
    }

    /**
     * Loads the author asynchronously. On success OpenAuthorAction receives the helper, the
     * queries and the redirect object.
     */
    public void checkAuthorAndStartFragment(@NonNull RedirectObject redirectObject) {
        String authorId = redirectObject.getObjectId();
        // Copies the queries into a new list, or uses an empty list when there are none, so
        // OpenAuthorAction never receives null and later changes to the object's list do not reach
        // it.
        ArrayList queries = (redirectObject.getQueries() != null)
                ? new ArrayList<>(redirectObject.getQueries())
                : new ArrayList<>();
        getAuthorUseCase.getValue().invokeFromJava(
                authorId,
                new OpenAuthorAction(
                        this,
                        queries,
                        redirectObject
                ),
                error -> {
                    // An author that cannot be loaded ends the redirect with the empty-data error.
                    logger.e("Redirect author " + authorId + " not loaded: " + error);
                    showEmptyDataError();
                    stopOnError();
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Does nothing when no redirect is pending.
     */
    public void removeAuthData() {
        if (getRedirectObjectFlow().getValue() != null) {
            getRedirectObjectFlow().getValue().removeAuthData();
        }
    }

    /**
     * Only one-time-SID redirects react. They show the success message and unregister this
     * delegate, so later logins do not repeat the message.
     */
    @Override
    public void userDidLogin() {
        if (getRedirectObjectFlow().getValue() != null) {
            if (getRedirectObjectFlow().getValue().isOneTimeSidLogin()) {
                snackbarDelegate.getValue().showMessageOnActivity(R.string.redirect_success_login);
                authProvider.getValue().removeDelegate(this);
            }
        }
    }

    /**
     * For a one-time-SID redirect a failed login unregisters the delegate, clears the redirect and
     * shows the empty-data message. Other redirects ignore the failure.
     */
    @Override
    public void didFailToLogin(@NonNull String email, int errorCode, @NonNull String errorMessage) {
        if (getRedirectObjectFlow().getValue() != null) {
            if (getRedirectObjectFlow().getValue().isOneTimeSidLogin()) {
                authProvider.getValue().removeDelegate(this);
                stopOnError();
                showEmptyDataError();
            }
        }
    }

    /**
     * Logout leaves any pending redirect as it is.
     */
    @Override
    public void userDidLogout(@Nullable User user) {

    }

    /**
     * Uses no scope and no error callback, so fallbacks only show the message and clear the state.
     */
    public void processRedirectObject() {
        processRedirectObject(null, null);
    }

    /**
     * Sends the screen's string value through the same mapping as a deep link, with no error
     * fallback.
     */
    public final void redirectToScreen(@NonNull DeeplinkScreenDomain screen) {
        navigateToDeeplink(screen.getValue(), null);
    }

    /**
     * Skipped when there is no activity or it is destroyed, so no fragment work runs on a dead
     * activity.
     */
    public final void dismissRedirectFragment() {
        if (contextActivity != null && !contextActivity.isDestroyed()) {
            contextActivity.removeRedirectFragment();
        }
    }

    public final void showEmptyDataError() {
        snackbarDelegate.getValue().showMessageOnActivity(R.string.redirect_error_empty_data);
    }

    /**
     * True while an object is pending. It turns false once redirect, stopOnError or a clearing
     * setter runs.
     */
    public boolean hasRedirect() {
        return getRedirectObjectFlow().getValue() != null;
    }

    /**
     * Resets the in-progress flag first, then dispatches on the pending object's type. Every path
     * except the early return for a null type ends in the shared clear at the bottom. Asynchronous
     * branches such as author, genre and deferred actions therefore work from the redirectObject
     * captured here, not from the flow.
     */
    public void redirect(@Nullable Function1<String, Unit> errorAction) {
        redirectStatusHolder.getValue().setRedirectInProgress(false);
        // Holds the object's original link when there is one; otherwise it stays an empty string.
        String fallbackUrl = "";
        RedirectObject redirectObject = getRedirectObjectFlow().getValue();
        if (redirectObject != null && redirectObject.getOriginalLink() != null) {
            fallbackUrl = redirectObject.getOriginalLink();
        }

        if (redirectObject != null) {
            // The partner referral is updated before any navigation, whatever the type.
            if (redirectObject.isRefIdChanged()) {
                PartnerHelper.getInstance().changeUserRef(redirectObject.getRefId(), redirectObject.getRefPin());
            }
            String type = redirectObject.getType();

            Lazy<RequiredGetUserUseCase> injected = requiredGetUserUseCase;
            // Without a type, only RELOGIN_REGISTRATION for a missing or auto user opens that
            // screen, and everything else opens the store. The early return skips the shared
            // clear, so the flow is cleared here.
            if (type == null) {
                User user = injected.getValue().invoke();
                if (DeeplinkScreenDomain.RELOGIN_REGISTRATION.getValue().equals(redirectObject.getObjectId())
                        && (user == null || user.isAutoUser())) {
                    navigateToDeeplink(DeeplinkScreenDomain.RELOGIN_REGISTRATION.getValue(), null);
                } else {
                    redirectToScreen(DeeplinkScreenDomain.MENU_STORE);
                }
                redirectObjectFlow.setValue(null);
                return;
            }

            String objectId = redirectObject.getObjectId();

            // Any result not matched by the branches below reaches the final else, which logs it
            // and falls back.
            DeeplinkActionTypeDomain actionType = DeeplinkActionTypeDomain.Companion.create(type);
            if (actionType == DeeplinkActionTypeDomain.AUTHOR) {
                checkAuthorAndStartFragment(redirectObject);
            } else if (actionType == DeeplinkActionTypeDomain.BOOK) {
                // A non-null id must parse as a long, because Long.parseLong throws
                // NumberFormatException otherwise. The same holds for the collection, sequence,
                // four-book and editorial branches.
                if (objectId == null) {
                    runFallback(fallbackUrl, errorAction);
                } else {
                    // The source history puts Deeplink in front of the redirect's own source.
                    showFragment(
                            bookCardFragmentLauncher.getValue().getBookFragment(
                            Long.parseLong(objectId),
                            redirectObject.isShouldOpen(),
                            null,
                            null,
                    "deeplink",
                        new SourceInternalHistory(
                                SourceInternal.Deeplink.INSTANCE,
                                new SourceInternalHistory(
                                        redirectObject.getSource(),
                                        null
                                )
                        )
                    ));
                }
            } else if (actionType == DeeplinkActionTypeDomain.COLLECTION) {
                if (objectId == null) {
                    runFallback(fallbackUrl, errorAction);
                } else {
                    String name = redirectObject.getTitle();
                    long bookId = Long.parseLong(objectId);
                    // The action is deferred until an activity is shown, so it may run after the
                    // flow is cleared. For that reason it receives the redirect object directly.
                    activityShownObserver.getValue().performAction(new CollectionRedirectAction(this, name, bookId, redirectObject));
                }
            } else if (actionType == DeeplinkActionTypeDomain.COUPON) {
                // The object id goes to the coupon screen unchanged, even when it is null.
                dismissRedirectFragment();
                appNavigator.getValue().openRedeemCouponScreen(objectId);
            } else if (actionType == DeeplinkActionTypeDomain.GENRES) {
                String genreId = redirectObject.getObjectId();
                // RedirectLongIdSubscribe runs on the io scheduler and GenreDeeplinkAction handles
                // its result on the main thread. redirect does not wait for this, so the flow is
                // cleared meanwhile.
                Observable.unsafeCreate(new RedirectLongIdSubscribe(this, genreId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new GenreDeeplinkAction(this, redirectObject, genreId));
            } else if (actionType == DeeplinkActionTypeDomain.AD) {
                // The object id itself is opened as the external URL.
                openExternalUrl(objectId);
            } else if ((actionType == DeeplinkActionTypeDomain.SEQUENCE
                    || actionType == DeeplinkActionTypeDomain.FOUR_BOOK_COLLECTION) && objectId == null) {
                runFallback(fallbackUrl, errorAction);
            } else if (actionType == DeeplinkActionTypeDomain.SEQUENCE) {
                String name = redirectObject.getTitle();
                long bookId = Long.parseLong(objectId);
                activityShownObserver.getValue().performAction(new SequenceRedirectAction(this, name, bookId));
            } else if (actionType == DeeplinkActionTypeDomain.FOUR_BOOK_COLLECTION) {
                // Builds a popular-sorted book list for the id with no extra queries and no list
                // name, titled with the choose-present string.
                long id = Long.parseLong(objectId);
                CollectionUrl collectionUrl = new CollectionUrl(id);
                Bundle bundle = new Bundle();
                bundle.putParcelable("ARG_URL_LIST_BOOK_ITEM",
                        StringExtensionsKt.toCommonArtsUrl(collectionUrl.getArtListSortedByPopularUrl(), Collections.emptyList()));
                bundle.putString("ARG_NAME_LIST_BOOK_ITEM", null);
                Fragment fragment = FullScreenPlaceholderFragment.newInstance(
                        BooksListFragment.class,
                        bundle,
                        R.drawable.ic_ab_back,
                        LitresApp.getInstance().getString(R.string.choose_present)
                );
                showFragment(fragment);
            } else if (actionType == DeeplinkActionTypeDomain.SCREEN) {
                boolean readFree = CoreDependencyStorage.INSTANCE.getCoreDependency()
                        .getAppConfigurationProvider().getAppConfiguration().isReadFree();

                // Editors' choice opens directly only when read-free mode is off. Otherwise, and
                // for every other screen id, the id goes through deep-link mapping with an
                // ErrorFallback carrying the original link and the error callback.
                boolean shouldShowFreeSubscription = Objects.equals(objectId, DeeplinkScreenDomain.EDITORS_CHOICE.getValue())
                        && !readFree;
                if (shouldShowFreeSubscription) {
                    activityShownObserver
                            .getValue()
                            .performAction(activity -> {
                                // Deferred until an activity shows; only the main activity opens
                                // the editors' choice screen.
                                dismissRedirectFragment();
                                if (activity instanceof MainActivity) {
                                    ((MainActivity) activity).navigateToScreen(MainActivity.Screen.EDITOR_CHOICE,
                                            redirectObject.getSource());
                                }
                                return Unit.INSTANCE;
                            });
                } else {
                    navigateToDeeplink(objectId, new ErrorFallback(fallbackUrl, errorAction));
                }
            } else if (actionType == DeeplinkActionTypeDomain.MAIN) {
                // MAIN, BELVEREX, MY_BOOKS and OPEN each open a fixed screen and ignore the object
                // id.
                redirectToScreen(DeeplinkScreenDomain.MENU_STORE);
            } else if (actionType == DeeplinkActionTypeDomain.BELVEREX) {
                redirectToScreen(DeeplinkScreenDomain.BELVEREX);
            } else if (actionType == DeeplinkActionTypeDomain.EDITORIAL_DETAILS) {
                // The editorial-list id opens the list screen. Any other non-null id is parsed as
                // an editorial id, tracked, then opened.
                if (Objects.equals(objectId, DeeplinkScreenDomain.LITRES_EDITORIAL_LIST.getValue())) {
                    navigateToDeeplink(objectId, null);
                } else if (objectId == null) {
                    runFallback(fallbackUrl, errorAction);
                } else {
                    long editorId = Long.parseLong(objectId);
                    homepageEditorshipAnalytics.getValue().trackEditorialOpened(editorId, EditorialOpenedSource.DEEPLINK);
                    dismissRedirectFragment();
                    editorialNavigator.getValue().navigateToEditorialDetail(editorId);
                }
            } else if (actionType == DeeplinkActionTypeDomain.MY_BOOKS) {
                redirectToScreen(DeeplinkScreenDomain.MY_BOOKS);
            } else if (actionType == DeeplinkActionTypeDomain.HOMEPAGE) {
                if (objectId == null || contextActivity == null) {
                    runFallback(fallbackUrl, errorAction);
                } else {
                    dismissRedirectFragment();
                    // contextActivity was checked for null above, before it is dereferenced
                    // here.
                    contextActivity.openHomepageTab(objectId);
                }
            } else if (actionType == DeeplinkActionTypeDomain.COLLECTIONS) {
                // Any object id other than "regular" or "thematic" runs the fallback instead.
                boolean isToShowCollections = Objects.equals(objectId, RedirectHelper.SCREEN_COLLECTIONS_REGULAR)
                                || Objects.equals(objectId, RedirectHelper.SCREEN_COLLECTIONS_THEMATIC);
                // Both ids open SELECTIONS. Whether the id was regular or thematic reaches the
                // mapper only through the boolean that navigateToDeeplink derives from the
                // still-pending object id.
                if (isToShowCollections) {
                    redirectToScreen(DeeplinkScreenDomain.SELECTIONS);
                } else {
                    runFallback(fallbackUrl, errorAction);
                }
            } else if (actionType == DeeplinkActionTypeDomain.SCREEN_WITH_EXTRA_QUERIES) {
                // The list URL combines the base art list with the redirect's own queries, and the
                // redirect's source goes into the bundle under "source_internal".
                Bundle bundle = new Bundle();
                FacetsArtsUrl url = new FacetsArtsUrl();
                bundle.putParcelable("ARG_URL_LIST_BOOK_ITEM",
                        StringExtensionsKt.toCommonArtsUrl(url.getBaseArtListUrl(), redirectObject.getQueries()));
                bundle.putParcelable("source_internal", redirectObject.getSource());
                Fragment fragment = FullScreenPlaceholderFragment.newInstance(
                        FilterableBooksListFragment.class,
                        bundle,
                        R.drawable.ic_ab_back,
                        redirectObject.getScreenTitle()
                );
                showFragment(fragment);
            } else if (actionType == DeeplinkActionTypeDomain.PHONE) {
                // Only a missing or auto user is sent to phone login; a signed-in user just sees
                // the redirect dismissed. A missing number becomes -1 and a missing country code
                // becomes an empty string before StartAuthArgs is built.
                dismissRedirectFragment();
                RedirectObject phoneRedirect = getRedirectObjectFlow().getValue();
                User user = injected.getValue().invoke();
                if (phoneRedirect != null && (user == null || user.isAutoUser())) {
                    Long number = phoneRedirect.getPhoneNumber();
                    if (number == null) {
                        number = -1L;
                    }
                    String code = phoneRedirect.getCountryCode();
                    if (code == null) {
                        code = "";
                    }
                    appNavigator.getValue().startAuth(
                            new StartAuthArgs(
                                    SourceInternal.Deeplink.INSTANCE,
                                    null,
                                    null,
                                    new AuthDefaultState.LoginByPhone(
                                            number,
                                            code
                                    ),
                                    false
                            )
                    );
                }
            } else if (actionType == DeeplinkActionTypeDomain.BOOK_AS_A_GIFT) {
                // The id is passed to the gift popup unchanged, even when it is null.
                String bookAsAGiftId = redirectObject.getObjectId();
                dismissRedirectFragment();
                appNavigator.getValue().openBookAsAGiftPopup(bookAsAGiftId);
            } else if (actionType == DeeplinkActionTypeDomain.OPEN) {
                redirectToScreen(DeeplinkScreenDomain.MENU_STORE);
            } else {
                // An unmatched type is logged with the raw type string and then falls back.
                logger.e(new UnsupportedOperationException("Not supported RedirectObject type"), "Unknown type: " + redirectObject.getType());
                runFallback(fallbackUrl, errorAction);
            }
        } else {
            // With no pending object, the fallback gets an empty link.
            logger.e(new UnsupportedOperationException("Redirect object null"), "Error parsing object above");
            runFallback(fallbackUrl, errorAction);
        }
        // Shared clear for every branch that did not return early.
        redirectObjectFlow.setValue(null);
    }

    /**
     * Waits until an activity is shown, then switches to the store tab before pushing, so the
     * fragment is stacked on that tab.
     */
    public final void showFragment(Fragment fragment) {
        activityShownObserver.getValue().performAction(activity -> {
            // Without a main activity the redirect is only dismissed and nothing is pushed.
            dismissRedirectFragment();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).navigateToScreen(MainActivity.Screen.STORE_MENU, null);
                ((MainActivity) activity).pushFragment(fragment);
            }
            return Unit.INSTANCE;
        });
    }

    public StateFlow<RedirectObject> getRedirectObjectFlow() {
        // Returned as a read-only StateFlow, so callers change the value through the setters.
        return redirectObjectFlow;
    }

    /**
     * With no pending object this shows the empty-data message and stops. Otherwise, after one
     * second on the main thread, GenreBooksActionHandler maps the object id to a further
     * observable, and each item it emits calls redirect. An error is logged and stops the redirect
     * without calling errorAction.
     */
    public void processRedirectObject(@Nullable CoroutineScope coroutineScope, @Nullable Function1<String, Unit> errorAction) {
        RedirectObject redirectObject = getRedirectObjectFlow().getValue();
        if (redirectObject == null) {
            showEmptyDataError();
            stopOnError();
        } else {
            // The id is read before the delay, so the handler works with this value even if the
            // flow changes during the second. redirect reads the flow again.
            String objectId = redirectObject.getObjectId();
            // Short delay before handling the redirect on the main thread
            Observable
                    .just(null)
                    .delay(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new GenreBooksActionHandler(this, objectId))
                    .subscribe(
                            ignored -> redirect(errorAction),
                            throwable -> {
                                logger.e((Throwable) throwable, "Redirect processing failed");
                                stopOnError();
                            }
                    );
        }
    }

    /**
     * Replaces any pending redirect. Unlike the Bundle overload, it leaves the in-progress flag
     * unchanged.
     */
    public void setRedirectObject(RedirectObject redirectObject) {
        redirectObjectFlow.setValue(redirectObject);
    }

    public void clearRedirect() {
        // Unlike stopOnError, this leaves the redirect fragment on screen.
        redirectObjectFlow.setValue(null);
    }

    /**
     * Drops the last redirect once it has been reported and clears the in-progress flag, so a later
     * link starts from a clean state.
     */
    public void resetLastRedirect() {
        redirectObjectFlow.setValue(null);
        redirectStatusHolder.getValue().setRedirectInProgress(false);
    }


    /**
     * A null bundle clears the pending redirect; in both cases the in-progress flag is reset
     * afterwards.
     */
    public void setRedirectObject(@Nullable Bundle bundle, @NonNull SourceInternal source) {
        if (bundle != null) {
            redirectObjectFlow.setValue(new RedirectObject(bundle, source));
        } else {
            redirectObjectFlow.setValue(null);
        }
        redirectStatusHolder.getValue().setRedirectInProgress(false);
    }

    /**
     * Clears the pending redirect first, then removes the redirect fragment when an activity is
     * set. dismissRedirectFragment also skips a destroyed activity.
     */
    public void stopOnError() {
        redirectObjectFlow.setValue(null);
        if (contextActivity != null) {
            dismissRedirectFragment();
        }
    }

    /**
     * Stored as given. A null value makes every activity-dependent step skip its work.
     */
    public void setContextActivity(MainActivity contextActivity) {
        this.contextActivity = contextActivity;
    }
}
