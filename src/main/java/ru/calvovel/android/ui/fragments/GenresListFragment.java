/*
 * Lists the genre catalogue in a RecyclerView, with loading and error views. Genres are requested
 * from GenresManager in two cases: when the fragment is selected while the adapter is empty or
 * holds only stubs, and when retry is tapped. This fragment is both the error handler and the
 * success handler for these requests. Successful lists pass through GenresListOnSubscribe on an IO
 * thread and reach GenresSuccessAction on the main thread. A change of domain, content language or
 * interface language clears the adapter's genres. Language observers are held from onCreate to
 * onDestroy, and account and domain delegates from onCreateView to onDestroyView.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import org.koin.java.KoinJavaComponent;

import app.shared.ui.fragments.callbacks.ErrorVisibleAction;
import app.shared.ui.fragments.callbacks.GenresListOnSubscribe;
import app.shared.ui.fragments.callbacks.GenresSuccessAction;
import app.shared.ui.fragments.callbacks.LoginVisibleAction;
import app.shared.ui.fragments.callbacks.ParentsErrorAction;
import app.shared.ui.fragments.callbacks.ParentsLoadedAction;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.account.managers.AccountManager;
import ru.calvovel.android.core.models.BaseGenre;
import ru.calvovel.android.managers.GenresManager;
import ru.calvovel.android.managers.adult_content.AdultContentManager;
import ru.calvovel.android.managers.helpers.InterfaceLanguageCallback;
import ru.calvovel.android.managers.helpers.InterfaceLanguageObserver;
import ru.calvovel.android.models.DraftGenre;
import ru.calvovel.android.models.FreeGenre;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.network.helper.LTDomainHelper;
import ru.calvovel.android.network.observer.language.ContentLanguageCallback;
import ru.calvovel.android.network.observer.language.ContentLanguageObserver;
import ru.calvovel.android.network.util.ContentLanguageUtilsKt;
import ru.calvovel.android.partner.Partner;
import ru.calvovel.android.partner.PartnerCollection;
import ru.calvovel.android.partner.PartnerHelper;
import ru.calvovel.android.commons.baseui.activity.BaseActivity;
import ru.calvovel.android.ui.adapters.GenresRecyclerAdapter;
import ru.calvovel.android.ui.views.DividerItemDecoration;
import ru.calvovel.android.utils.SubscriptionHelper;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GenresListFragment extends BaseDynamicToolbarFragment implements View.OnClickListener,
        FragmentSelectedCallback,
        GenresRecyclerAdapter.RecyclerViewItemClickListener,
        AccountManager.Delegate, LTCatalitClient.ErrorHandler, LTCatalitClient.SuccessHandlerData<List<? extends BaseGenre>>, LTDomainHelper.DomainDelegate,
        ContentLanguageCallback, InterfaceLanguageCallback {

    public static final int DEFAULT_POSITION = 0;
    public GenresRecyclerAdapter adapter;

    /**
     * The adapter is built once per fragment instance with the app's atype, so its items outlive
     * the views that are rebuilt.
     */
    public GenresListFragment() {
        adapter = new GenresRecyclerAdapter(this, LitresApp.getATypeForApp());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentLanguageObserver.INSTANCE.addContentLanguageCallback(this);
        InterfaceLanguageObserver.INSTANCE.addContentLanguageCallback(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_genres, container, false);
        // These view fields are not declared here, so they come from the
        // BaseDynamicToolbarFragment superclass.
        mRecyclerView = root.findViewById(R.id.genresList);
        mEmptyView = root.findViewById(R.id.empty_view);

        initToolbar();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.genre_list_divider));
        mRecyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setAdapter(adapter);

        mLoadView = root.findViewById(R.id.loadView);
        mErrorView = root.findViewById(R.id.errorView);

        root.findViewById(R.id.errorRetryBtn).setOnClickListener(this);

        // These delegates are registered for each new view and removed in onDestroyView.
        AccountManager.getInstance().addDelegate(this);
        LTDomainHelper.getInstance().addDelegate(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        AccountManager.getInstance().removeDelegate(this);
        LTDomainHelper.getInstance().removeDelegate(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment as the success and error handler it passed to requestGenres for
        // the app's atype.
        GenresManager.getInstance().removeListeners(LitresApp.getATypeForApp(), this, this);
        ContentLanguageObserver.INSTANCE.removeContentLanguageCallback(this);
        InterfaceLanguageObserver.INSTANCE.removeContentLanguageCallback(this);
    }

    /**
     * The draft genre is added only when the content language is Russian and the domain is not a
     * subscription domain; otherwise any draft entry already present is removed. The free genre is
     * always appended, and the partner's collection is appended when the partner has one.
     */
    public final void addSpecialGenres() {
        if (!ContentLanguageUtilsKt.isContentLangRussian() || SubscriptionHelper.isSubscriptionDomain()) {
            int indexOfDraft = findItemIndex(DraftGenre.class);
            if (indexOfDraft >= 0) {
                adapter.removeItem(indexOfDraft);
            }
        } else {
            adapter.addItem(new DraftGenre(getString(R.string.store_item_draft_genre)));
        }

        adapter.addItem(new FreeGenre(getString(R.string.store_item_free_genre)));
        Partner partner = PartnerHelper.getInstance().getPartner();
        if (partner.hasCollection()) {
            adapter.addItem(partner.getCollection());
        }
    }

    /**
     * Linear scan that removes only the first PartnerCollection found; the list is left unchanged
     * when there is none.
     */
    public final void removePartnerCollection() {
        int indexOfPartner = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            BaseGenre item = adapter.getItem(i);
            if (item instanceof PartnerCollection) {
                indexOfPartner = i;
                break;
            }
        }

        if (indexOfPartner >= 0) {
            adapter.removeItem(indexOfPartner);
        }
    }

    /**
     * Returns the index of the first item that is an instance of the class, subclasses included,
     * or -1 when no item matches.
     */
    public final int findItemIndex(Class genreClass) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (genreClass.isInstance(adapter.getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void userDidLogout() {

    }

    @Override
    public void didFailToLogin(String login, String password, int code, String message) {

    }

    @Override
    public void userDidLogin() {
        // Handling of a login is put off until the fragment is visible.
        getFragmentHelper().executeOnVisible(new LoginVisibleAction(this));
    }

    @Override
    public void onFragmentSelected() {
        // A load starts only if the adapter is empty or holds only stub genres; otherwise the
        // content already held is shown.
        if (adapter.hasOnlyStubGenres() || adapter.getItemCount() == 0) {
            showLoading();
            GenresManager.getInstance().requestGenres(this, this);
        } else {
            showContent();
        }
    }

    @Override
    public void handleError(int code, String message) {
        // The error is shown only once the fragment is visible, through the fragment helper.
        getFragmentHelper().executeOnVisible(new ErrorVisibleAction(this, code, message));
    }

    @Override
    public void handleSuccess(final List<? extends BaseGenre> items) {
        // The list is processed on an IO thread, and the result is handled on the main thread.
        Single.create(new GenresListOnSubscribe(items))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GenresSuccessAction(this));
    }

    @Override
    public void itemClicked(View view, BaseGenre genre, int position, int atype) {
        // The adult-content manager is taken from Koin on each click and given to the action that
        // runs once the parents load.
        AdultContentManager adultContentManager = KoinJavaComponent.get(AdultContentManager.class);
        // The genre's parents are loaded off the main thread; success and failure both go to
        // actions that receive the genre and atype.
        genre.getParents().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ParentsLoadedAction(this, adultContentManager, genre, atype),
                        new ParentsErrorAction(this, genre, atype));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.errorRetryBtn) {
            showLoading();
            GenresManager.getInstance().requestGenres(this, this);
        }
    }

    public final void openGenre(BaseGenre genre, int position) {
        // The position argument becomes the starting tab index of the GenreBooksFragment, and the
        // host activity must be a BaseActivity for the push.
        GenreBooksFragment genresFragment = GenreBooksFragment.newInstance(genre, LitresApp.getATypeForApp(), position);
        ((BaseActivity) getActivity()).pushFragment(genresFragment);
    }

    @Override
    public void onDomainChanged() {
        // Domain, content-language and interface-language changes all clear the adapter's genres
        // in the same way.
        adapter.cleanGenres();
    }

    @Override
    public void onContentLanguageUpdated() {
        adapter.cleanGenres();
    }

    @Override
    public void onInterfaceLanguageUpdated() {
        adapter.cleanGenres();
    }
}
