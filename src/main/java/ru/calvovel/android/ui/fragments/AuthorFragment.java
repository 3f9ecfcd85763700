/*
 * Shows an author's card with name, photo, a subscribe button and three tabs for books, series and
 * description. onCreate reads the required author id and builds the pager adapter. onCreateView
 * starts a database lookup and, unless the fragment helper already holds a "person" author, a
 * server request; each successful path ends in showAuthor, which stores and saves the author,
 * refreshes the button and toolbar, and fills the photo and about tab. The author, isLoading and
 * isActionStarted fields are shared between these async callbacks and the lifecycle methods.
 * Subscription changes come back through the manager delegate, tab counts come from child
 * fragments, and a fresh request runs when the network returns and no description is loaded yet.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import app.ui.image.author.targets.AuthorPhotoTarget;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver;
import ru.calvovel.android.core.db.DatabaseHelper;
import ru.calvovel.android.core.models.Author;
import ru.calvovel.android.core.models.AuthorSubscription;
import ru.calvovel.android.downloader.utils.AsyncUtils;
import ru.calvovel.android.exts.AuthorSubscriptionExtKt;
import ru.calvovel.android.managers.ABTestHubManager;
import ru.calvovel.android.managers.LTAuthorsSubscriptionManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.notifications.server.GooglePlayServicesUtilsKt;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.user.AutoUserSignUpAfterSubscribe;
import ru.calvovel.android.commons.views.FixedViewPager;
import ru.calvovel.android.utils.GlideApp;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Displays Author's info.
 * Tabs: books, sequences and About
 */
public class AuthorFragment extends BaseFragment implements
        LTAuthorsSubscriptionManager.Delegate, AuthorSeriesFragment.SequencesCallback,
        NetworkAvailabilityReceiver.NetworkStateReceiverListener {
    public static final String BASE_URL_API_INDEXING =
            "litresread://content/a/%s" + "?from=firebase_api_indexing";

    /**
     * True between a startAction and its matching endAction; it stops onStart and showAuthor from
     * starting a second action and stops onStop from ending one that never started.
     */
    public boolean isActionStarted = false;
    /**
     * Read from the arguments in onCreate; used for the child tabs and the retry request in
     * onNetworkAvailable.
     */
    public String authorId;
    /**
     * Null until showAuthor runs; while null, subscribe clicks, indexing and action start are
     * skipped.
     */
    @Nullable
    public Author author;
    /**
     * Set while a server request is in flight so onNetworkAvailable does not start a second one;
     * both the success and error callbacks clear it first.
     */
    public boolean isLoading = false;
    /**
     * Mirrors the subscription row as read by updateSubscribeButton and decides whether a click
     * subscribes or unsubscribes.
     */
    public boolean isSubscribed;
    /**
     * Created in onCreateView and unsubscribed in onDestroyView, so the cached-author read and the
     * saves queued by showAuthor stop delivering once the view is gone.
     */
    public CompositeSubscription subscriptions;
    public Toolbar toolbar;
    public TextView nameView;
    public AuthorPagerAdapter pagerAdapter;
    /**
     * Resolved through Koin on the first getValue call, which happens in onStart.
     */
    public Lazy<NetworkAvailabilityReceiver> networkReceiver = KoinJavaComponent.inject(NetworkAvailabilityReceiver.class);
    /**
     * Kept so callbacks that arrive later (network results, tab counts, subscription changes) can
     * find views.
     */
    public View rootView;

    /**
     * Create AuthorFragment
     *
     * @param authorId - to show him and his books
     * @return fragment
     */
    public static AuthorFragment newInstance(String authorId) {
        AuthorFragment fragment = new AuthorFragment();

        // The id travels under the same key that onCreate and onCreateView require; without it
        // both throw IllegalArgumentException.
        Bundle args = new Bundle();
        args.putString("AuthorFragment.extras.authorId", authorId);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    public final AboutAuthorFragment getAboutFragment() {
        // Linear scan over the adapter's own list. getItem returns the stored instance rather than
        // a new one, so text set on the result reaches the visible tab. setupTabs places this
        // fragment at index 2.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            Fragment fragment = pagerAdapter.getItem(i);
            if (fragment instanceof AboutAuthorFragment) {
                return (AboutAuthorFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Builds a fresh adapter with pages in a fixed order (books 0, series 1, about 2) and a
     * parallel list of titles; updateBooksTitle and sequencesLoaded depend on these indexes. Book
     * counts arrive through updateBooksTitle and series counts through the SequencesCallback.
     */
    public final void setupTabs() {
        pagerAdapter = new AuthorPagerAdapter(getChildFragmentManager());
        AuthorBooksFragment booksFragment = AuthorBooksFragment.newInstance(authorId);
        booksFragment.setBooksCountListener(this::updateBooksTitle);

        pagerAdapter.fragments.add(booksFragment);
        pagerAdapter.fragmentsTitles.add(getString(R.string.author_card_tab_books));
        AuthorSeriesFragment seriesFragment = AuthorSeriesFragment.newInstance(authorId);
        seriesFragment.setSequencesCallback(this);
        pagerAdapter.fragments.add(seriesFragment);
        pagerAdapter.fragmentsTitles.add(getString(R.string.author_card_tab_series));
        pagerAdapter.fragments.add(new AboutAuthorFragment());
        pagerAdapter.fragmentsTitles.add(getString(R.string.author_card_tab_about));
    }

    @Override
    public String getScreenName() {
        return "Author";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ABTestHubManager.getInstance().requestABTestFromHub(Collections.singletonList("551"));
        Bundle args = getArguments();
        // A missing argument fails here, before any tab is built.
        if (args != null && args.containsKey("AuthorFragment.extras.authorId")) {
            authorId = args.getString("AuthorFragment.extras.authorId");
        } else {
            throw new IllegalArgumentException("missing authorCatalitId argument");
        }
        setupTabs();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The id is read again into a local that shadows the field; the lambdas below capture this
        // local.
        Bundle args = getArguments();
        String authorId;

        if (args != null && args.containsKey("AuthorFragment.extras.authorId")) {
            authorId = args.getString("AuthorFragment.extras.authorId");
        } else {
            throw new IllegalArgumentException("missing authorCatalitId argument");
        }

        subscriptions = new CompositeSubscription();
        // Looks up a cached author by its catalit_id column on the io scheduler. SQL errors are
        // logged, then rethrown so the error consumer logs them again. Results are posted to the
        // main thread, which is still running this method, so the callback runs only after
        // rootView is assigned below.
        subscriptions.add(
                Observable.just(authorId)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    try {
                        return DatabaseHelper
                                .getInstance()
                                .getAuthorDao()
                                .queryBuilder()
                                .where()
                                .eq("catalit_id", authorId)
                                .queryForFirst();
                    } catch (SQLException e) {
                        Timber.e(e, "Error on getting author from database");
                        throw new RuntimeException(e);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(authorDb -> {
                    // A null row means the author is not cached; nothing changes and the server
                    // result fills the view instead.
                    if (authorDb != null && isAdded()) {
                        showAuthor(authorDb, rootView);
                    }
                }, throwable -> Timber.e(throwable, "Error on getting author from database")));

        rootView = inflater.inflate(R.layout.fragment_author_card, container, false);

        toolbar = rootView.findViewById(R.id.toolbar);
        // Stays blank until showAuthor or onActivityCreated sets the author's full name.
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(v -> navigationBack());

        FixedViewPager viewPager = rootView.findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = rootView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        nameView = rootView.findViewById(R.id.name_view);
        // An author already stored under "person" (showAuthor puts it there) is shown at once and
        // no server request is made.
        Object objectPerson = getFragmentHelper().getProperty("person");

        if (objectPerson != null) {
            showAuthor((Author) objectPerson, rootView);
        } else {
            // On success, isLoading is cleared at once and the rest waits for executeOnVisible. A
            // null author is reported to Crashlytics with the id as a custom key and sets the
            // about header to the no-such-author message. On error, an author already shown is
            // kept; otherwise a network error goes into the about header.
            isLoading = true;
            LTCatalitClient
                    .getInstance()
                    .requestAuthorInfo(authorId,
                            loadedAuthor -> {
                                isLoading = false;
                                getFragmentHelper().executeOnVisible(() -> {
                                    if (loadedAuthor == null) {
                                        FirebaseCrashlytics.getInstance().setCustomKey("author_id", authorId);
                                        FirebaseCrashlytics.getInstance().recordException(new NullPointerException("Wrong author id. No such author on server"));
                                        String message = LitresApp.getInstance().getString(R.string.author_error_no_such_author);
                                        getFragmentHelper().executeOnVisible(() -> {
                                            AboutAuthorFragment fragment = getAboutFragment();
                                            if (fragment != null) {
                                                fragment.setHeaderText(message);
                                            }
                                        });
                                    } else {
                                        showAuthor(loadedAuthor, rootView);
                                    }
                                });
                            },
                            (status, message) -> {
                                isLoading = false;
                                // Read once into a local so the null check and the later use see
                                // the same value.
                                final Author authorLocal = this.author;
                                if (authorLocal == null) {
                                    final String message2show =
                                            LitresApp.getInstance().getString(R.string.book_list_error_network_full);
                                    getFragmentHelper().executeOnVisible(() -> {
                                        AboutAuthorFragment fragment = getAboutFragment();
                                        if (fragment != null) {
                                            fragment.setHeaderText(message2show);
                                        }
                                    });
                                } else {
                                    showAuthor(authorLocal, rootView);
                                }
                            });
        }

        // Usually null on first creation; this covers a view recreated while the fragment instance
        // kept its author field.
        if (author != null) {
            updateSubscribeButton(rootView);
        }

        Button subscribeButton = rootView.findViewById(R.id.subscribe_button);
        // Clicks before an author is known do nothing. The button is disabled until the manager
        // reports back through onSubscriptionChanged, whose call to updateSubscribeButton enables
        // it again. Auto users also get a sign-up dialog after subscribing.
        subscribeButton.setOnClickListener(view -> {
            if (author == null) return;

            view.setEnabled(false);
            if (!isSubscribed) {
                LTAuthorsSubscriptionManager.getInstance().subscribe(author.getCatalitId());
                AccountManager accountManagerInstance = AccountManager.getInstance();
                if (accountManagerInstance.isAutoUser()) {
                    LTDialogManager.getInstance().showDialog(AutoUserSignUpAfterSubscribe.newBuilder().build());
                }
            } else {
                LTAuthorsSubscriptionManager.getInstance().unsubscribe(author.getCatalitId());
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Stops the database read and any pending saves so their callbacks no longer touch views
        // that are gone.
        subscriptions.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers as the manager delegate so onSubscriptionChanged is called.
        LTAuthorsSubscriptionManager.getInstance().addDelegate(this);
        // Applies the name when the author field was already set, for example kept from an earlier
        // view.
        if (author != null) {
            String authorFullName = author.getFullName();
            toolbar.setTitle(authorFullName);
            nameView.setText(authorFullName);
        }
    }

    @Override
    public void onNetworkAvailable() {
        // The retry is skipped when the fragment is detached, when a request is already running,
        // or when the author has a non-empty description. An author shown without a description,
        // for example from the cache, is therefore refreshed when connectivity returns.
        if (!isAdded() || isLoading || (author != null && !TextUtils.isEmpty(author.getmDescription()))) {
            return;
        }

        String authorId = this.authorId;

        // Uses the same two callbacks as onCreateView; the error branch falls back to the current
        // author.
        isLoading = true;
        LTCatalitClient
                .getInstance()
                .requestAuthorInfo(authorId,
                        loadedAuthor -> {
                            isLoading = false;
                            getFragmentHelper().executeOnVisible(() -> {
                                if (loadedAuthor == null) {
                                    FirebaseCrashlytics.getInstance().setCustomKey("author_id", authorId);
                                    FirebaseCrashlytics.getInstance().recordException(new NullPointerException("Wrong author id. No such author on server"));
                                    String message = LitresApp.getInstance().getString(R.string.author_error_no_such_author);
                                    getFragmentHelper().executeOnVisible(() -> {
                                        AboutAuthorFragment fragment = getAboutFragment();
                                        if (fragment != null) {
                                            fragment.setHeaderText(message);
                                        }
                                    });
                                } else {
                                    showAuthor(loadedAuthor, rootView);
                                }
                            });
                        },
                        (status, message) -> {
                            isLoading = false;
                            final Author author = this.author;
                            if (author == null) {
                                final String message2show =
                                        LitresApp.getInstance().getString(R.string.book_list_error_network_full);
                                getFragmentHelper().executeOnVisible(() -> {
                                    AboutAuthorFragment fragment = getAboutFragment();
                                    if (fragment != null) {
                                        fragment.setHeaderText(message2show);
                                    }
                                });
                            } else {
                                showAuthor(author, rootView);
                            }
                        });

        // A new adapter with new child fragments replaces the old one so every tab reloads. The
        // pager is cleared first and then given the new adapter.
        setupTabs();
        ViewPager viewPager = getView().findViewById(R.id.view_pager);
        viewPager.setAdapter(null);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Losing connectivity leaves the shown data as it is; only its return triggers work.
     */
    @Override
    public void onNetworkUnavailable() {

    }

    @Override
    public void onStart() {
        super.onStart();

        // Starts indexing and the action only when an author is known and no action is running.
        if (author != null && !isActionStarted
                && getActivity() != null && getActivity() instanceof BaseActivity) {

            if (getContext() != null) {
                indexAuthor(getContext(), author);
            }
            ((BaseActivity) getActivity()).startAction(author.getFullName(),
                    String.format(BASE_URL_API_INDEXING, author.getCatalitId()),
                    author.getCatalitId());

            isActionStarted = true;
        }

        // When the host is MainActivity the receiver is not registered here and the fragment only
        // adds itself as a listener. onStop uses the same condition, so registration and
        // unregistration stay paired.
        if (getActivity() != null && !(getActivity() instanceof MainActivity)) {
            getActivity().registerReceiver(networkReceiver.getValue(),
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        networkReceiver.getValue().addListener(this);
    }

    @Override
    public void onStop() {
        // Ends the action with the same name, URL and id passed to startAction, then clears the
        // flag so the next onStart or showAuthor can start it again.
        if (author != null && isActionStarted
                && getActivity() != null && getActivity() instanceof BaseActivity) {

            ((BaseActivity) getActivity()).endAction(author.getFullName(),
                    String.format(BASE_URL_API_INDEXING, author.getCatalitId()),
                    author.getCatalitId());
            isActionStarted = false;
        }

        if (getActivity() != null && !(getActivity() instanceof MainActivity)) {
            getActivity().unregisterReceiver(networkReceiver.getValue());
        }
        networkReceiver.getValue().removeListener(this);
        super.onStop();
    }

    @Override
    public void onSubscriptionChanged(String catalitId, boolean subscribeSuccess) {
        // Changes for other authors are ignored, and ids are compared case-insensitively.
        // subscribeSuccess is not consulted; the button state is read again from the database
        // instead.
        if (author != null && author.getCatalitId().equalsIgnoreCase(catalitId)) {
            updateSubscribeButton(rootView);
        }
    }

    @Override
    public void sequencesLoaded(int sequencesSize) {
        TabLayout tabs = rootView.findViewById(R.id.tabs);
        // Tab 1 is the series tab set up in setupTabs; the label becomes the series title followed
        // by the count in parentheses, so 7 series gives "<title>(7)".
        tabs.getTabAt(1).setText(LitresApp.getInstance().getString(R.string.author_card_tab_series) + "(" + sequencesSize + ")");
    }

    public final void updateBooksTitle(int booksCount) {
        TabLayout tabs = rootView.findViewById(R.id.tabs);
        // Tab 0 is the books tab; the label is built the same way as the series one.
        tabs.getTabAt(0).setText(LitresApp.getInstance().getString(R.string.author_card_tab_books) + "(" + booksCount + ")");
    }

    /**
     * Requires a non-null author; every caller either checks it or has just set it. Only a row
     * keyed by the catalit id whose type resolves to ALWAYS counts as subscribed. A missing row, a
     * null type, another type or an SQL error leaves isSubscribed false with the subscribe text.
     * The button is always re-enabled, which undoes the disable done on click.
     */
    public final void updateSubscribeButton(final View view) {
        Dao<AuthorSubscription, String> dao = DatabaseHelper.getInstance().getSubscriptionDao();

        String buttonText = getString(R.string.action_subscribe);
        try {
            isSubscribed = false;
            AuthorSubscription subscription = dao.queryForId(author.getCatalitId());
            if (subscription != null && subscription.getSubscriptionType() != null
                    && AuthorSubscriptionExtKt.getSubscriptionType(subscription) == LTCatalitClient.SubscriptionType.ALWAYS) {
                buttonText = getString(R.string.action_unsubscribe);
                isSubscribed = true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        Button subscribeButton = view.findViewById(R.id.subscribe_button);
        subscribeButton.setEnabled(true);
        subscribeButton.setText(buttonText);
    }

    public final void showAuthor(Author author, View view) {
        // Authors are compared by reference, so any new instance, even for the same author,
        // replaces the field. It is saved through updateOrCreateAuthor and refreshes the button
        // and toolbar. The "person" property, photo and about tab below are refreshed on every
        // call.
        if (this.author == null || this.author != author) {
            this.author = author;
            subscriptions.add(
                    AsyncUtils.runIo(() -> {
                        // this.author is read when the task runs, not when it was queued, so a
                        // later showAuthor call makes the save use the newer author.
                        if (this.author == null) return null;
                        try {
                            return Author.updateOrCreateAuthor(
                                    DatabaseHelper.getInstance().getAuthorDao(),
                                    this.author);
                        } catch (SQLException e) {
                            Timber.w(e, "Error saving author to DB. Author id %s", this.author.getCatalitId());
                            return null;
                        }
                    })
                    .subscribe(o -> {
                        // Once the save finishes, indexing and the action start if none is
                        // running, because onStart may have run before any author was known.
                        if (!isActionStarted
                                && getActivity() != null && getActivity() instanceof BaseActivity && getContext() != null) {

                            indexAuthor(getContext(), this.author);
                            ((BaseActivity) getActivity()).startAction(this.author.getFullName(),
                                    String.format(BASE_URL_API_INDEXING, this.author.getCatalitId()),
                                    this.author.getCatalitId());

                            isActionStarted = true;
                        }
                    })
            );

            updateSubscribeButton(view);

            String authorFullName = this.author.getFullName();
            toolbar.setTitle(authorFullName);
            nameView.setText(authorFullName);
        }

        // Stores the author so a later onCreateView shows it without a server request.
        getFragmentHelper().putProperty("person", author);

        if (isAdded()) {
            // The photo is loaded only when a URL exists; Glide is bound to this fragment, so
            // loads follow its lifecycle.
            if (author.getUrl() != null) {
                ImageView imageView = rootView.findViewById(R.id.photo_image);
                if (isAdded()) {
                    GlideApp.with(this)
                            .asBitmap()
                            .load(author.getUrl())
                            .centerCrop()
                            .into(new AuthorPhotoTarget(this, imageView, imageView));
                }
            }

            AboutAuthorFragment aboutFragment = getAboutFragment();
            if (aboutFragment != null) {
                // A null description shows the no-description header; otherwise the text is filled
                // and the about title is shown.
                if (author.getmDescription() != null) {
                    aboutFragment.setText(author.getmDescription());
                    aboutFragment.setHeaderText(getString(R.string.author_tab_about_title));
                } else {
                    aboutFragment.setHeaderText(getString(R.string.author_card_no_description));
                }
            }
        }
    }

    public final void indexAuthor(Context context, Author author) {
        // Does nothing when Play services are unavailable, when the author is null or when the
        // full name is empty. A missing image or description becomes an empty string in the
        // Indexable.
        if (!GooglePlayServicesUtilsKt.isGooglePlayServicesAvailable(context)
                || author == null || TextUtils.isEmpty(author.getFullName())) {
            return;
        }

        Indexable authorIndex = new Indexable.Builder()
                .setName(author.getFullName())
                .setUrl(String.format(BASE_URL_API_INDEXING, author.getCatalitId()))
                .setImage(TextUtils.isEmpty(author.getUrl()) ? "" : author.getUrl())
                .setDescription(!TextUtils.isEmpty(author.getmDescription()) ? author.getmDescription() : "")
                .build();

        FirebaseAppIndex.getInstance().update(authorIndex);
    }

    /**
     * Keeps the child fragments itself in two parallel lists filled by setupTabs; titles must stay
     * at the same index as their fragment. getItem returns stored instances, which is what lets
     * getAboutFragment reach the live page.
     */
    public static class AuthorPagerAdapter extends FragmentStatePagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> fragmentsTitles = new ArrayList<>();

        public AuthorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentsTitles.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * A single-method callback that takes a count; updateBooksTitle has a matching signature.
     */
    public interface BooksCountListener {
        void onCountChanged(int booksCount);
    }
}
