/*
 * Hosts one author's card: a header with photo, name and subscribe button above a tab pager with
 * books, series and about pages. onAttach reads the author id from the arguments and obtains the
 * view model, onCreate builds the pager adapter from that id, and onViewCreated binds the views.
 * onActivityCreated then subscribes AuthorInfoObserver and AuthorErrorObserver, which write into
 * the public view fields and the pager pages. This order matters because the observers use
 * subscribeButton, toolbar, nameView and pagerAdapter, which must already be set when the first
 * value arrives.
 */
package ru.calvovel.android.ui.fragments.author;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import listeners.BannersLoadedStateEmptyUpdater;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.abtesthub.AbTestService;
import ru.calvovel.android.account.di.AccountDependencyProvider;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.views.FixedViewPager;
import ru.calvovel.android.core.di.account.AccountProvider;
import ru.calvovel.android.follows.usecase.MarkPersonsUpdateAsViewedUseCase;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.selvenix.presentation.ui.fragment.SelveNixActionClickListener;
import ru.calvovel.android.shared.author.domain.GetAuthorUseCase;
import ru.calvovel.android.ui.fragments.AboutAuthorFragment;
import ru.calvovel.android.ui.fragments.authorbookslist.AuthorBooksListFragment;
import ru.calvovel.android.ui.fragments.authorseries.AuthorSeriesFragment;

public class AuthorFragment extends BaseFragment {

    @NonNull
    public final Lazy<AccountProvider> accountProvider = KoinJavaComponent.inject(AccountProvider.class);
    @NonNull
    public final Lazy<AbTestService> abTestService = KoinJavaComponent.inject(AbTestService.class);
    @NonNull
    public final Lazy<AccountDependencyProvider> accountDependencyProvider = KoinJavaComponent.inject(AccountDependencyProvider.class);
    /**
     * newInstance writes this key, and onAttach and onCreateView read it. AuthorSeriesFragment
     * uses an identical string for its own arguments.
     */
    private static final String EXTRA_AUTHOR_ID = "AuthorFragment.extras.authorId";

    /**
     * Set in onAttach, which runs before onCreate, so the child pages created in onCreate receive
     * it.
     */
    public String authorId;

    /**
     * Filled in onCreate. The page order books, series, about fixes the tab indices 0, 1 and 2
     * that AuthorInfoObserver relies on.
     */
    @Nullable
    public AuthorPagerAdapter pagerAdapter;

    public ImageView photoImage;
    public TextView nameView;

    public Toolbar toolbar;

    public AuthorFragmentViewModel viewModel;
    public Button subscribeButton;

    @Override
    public String getScreenName() {
        return "Author";
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModel.getAuthorInfo().observe(getViewLifecycleOwner(), new AuthorInfoObserver(this));
        viewModel.getError().observe(getViewLifecycleOwner(), new AuthorErrorObserver(this));
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        Bundle args = getArguments();
        // A missing argument throws, so the fragment never runs without an author id.
        if (null != args && args.containsKey(EXTRA_AUTHOR_ID)) {
            authorId = args.getString(EXTRA_AUTHOR_ID);
            // The null check keeps the same view model if this instance is attached again.
            // ViewModelProvider on this fragment's store also returns an existing
            // AuthorFragmentViewModel rather than using the factory again.
            if (viewModel == null) {
                viewModel = new ViewModelProvider(getViewModelStore(), AuthorFragmentViewModel.ViewModelsProvider.INSTANCE.provideAuthorViewModel(LitresApp.getInstance(), authorId, KoinJavaComponent.get(Logger.class), KoinJavaComponent.get(GetAuthorUseCase.class), KoinJavaComponent.get(MarkPersonsUpdateAsViewedUseCase.class))).get(AuthorFragmentViewModel.class);
            }
        } else {
            throw new IllegalArgumentException("missing authorCatalitId argument");
        }
    }

    /**
     * Supplies the author id through the arguments; a fragment built without them throws in
     * onAttach.
     */
    public static AuthorFragment newInstance(final String authorId) {
        AuthorFragment fragment = new AuthorFragment();
        final Bundle args = new Bundle();
        args.putString(EXTRA_AUTHOR_ID, authorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        {
            pagerAdapter = new AuthorPagerAdapter(getChildFragmentManager());

            // After recreation the child FragmentManager already holds the restored pages. Each
            // page is reused when present and only created when missing, which avoids two copies
            // of the same tab.
            final List<Fragment> fragments = getChildFragmentManager().getFragments();
            AuthorBooksListFragment booksListFragment = (AuthorBooksListFragment) findFragmentByClass(AuthorBooksListFragment.class, fragments);
            if (booksListFragment == null) {
                booksListFragment = AuthorBooksListFragment.Companion.newInstance(authorId);
            }
            pagerAdapter.append(booksListFragment, getString(R.string.author_card_tab_books));

            AuthorSeriesFragment authorSeriesFragment = (AuthorSeriesFragment) findFragmentByClass(AuthorSeriesFragment.class, fragments);
            if (authorSeriesFragment == null) {
                authorSeriesFragment = AuthorSeriesFragment.newInstance(authorId);
            }
            pagerAdapter.append(authorSeriesFragment, getString(R.string.author_card_tab_series));

            AboutAuthorFragment aboutAuthorFragment = (AboutAuthorFragment) findFragmentByClass(AboutAuthorFragment.class, fragments);
            if (aboutAuthorFragment == null) {
                // The About page takes no author id; AuthorInfoObserver and AuthorErrorObserver
                // fill its text later.
                aboutAuthorFragment = new AboutAuthorFragment();
            }
            pagerAdapter.append(aboutAuthorFragment, getString(R.string.author_card_tab_about));
        }
    }

    /**
     * Returns the first fragment in list order that is an instance of clazz, subclasses included.
     * Returns null for an empty list or when nothing matches.
     */
    @Nullable
    public static Fragment findFragmentByClass(final Class<?> clazz, @NonNull final List<Fragment> fragmentList) {
        for (final Fragment iterator : fragmentList) {
            if (clazz.isInstance(iterator)) {
                return iterator;
            }
        }
        return null;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        final Bundle args = getArguments();
        // Checks the arguments again, so a fragment without them fails here as well as in
        // onAttach.
        if (null != args && args.containsKey(EXTRA_AUTHOR_ID)) {
            return inflater.inflate(ru.calvovel.android.R.layout.fragment_author_card, container, false);
        } else {
            throw new IllegalArgumentException("missing authorCatalitId argument");
        }
    }


    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        subscribeButton = view.findViewById(ru.calvovel.android.R.id.subscribe_button);
        photoImage = getView().findViewById(ru.calvovel.android.R.id.photo_image);

        toolbar = view.findViewById(ru.calvovel.android.R.id.toolbar);
        // Clears the title until AuthorInfoObserver sets the author's full name.
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new BannersLoadedStateEmptyUpdater(this, 1));

        final FixedViewPager viewPager = view.findViewById(ru.calvovel.android.R.id.view_pager);
        // With three pages, a limit of three keeps every page alive, so no page is destroyed and
        // rebuilt while switching tabs.
        viewPager.setOffscreenPageLimit(AuthorPagerAdapter.FRAGMENT_COUNT);
        viewPager.setAdapter(pagerAdapter);

        final TabLayout tabLayout = view.findViewById(ru.calvovel.android.R.id.tabs);
        // Tab labels come from the adapter's getPageTitle, so the tabs follow the order in which
        // pages were appended.
        tabLayout.setupWithViewPager(viewPager);

        nameView = view.findViewById(ru.calvovel.android.R.id.name_view);

        subscribeButton.setOnClickListener(new SelveNixActionClickListener(this, 2));
    }

    /**
     * Holds the pages and their titles in two parallel lists. append is the only way to add to
     * them, which keeps index i of both lists describing the same tab.
     */
    public static final class AuthorPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Used only as the pager's offscreen limit; getCount reports the real list size.
         */
        private static final int FRAGMENT_COUNT = 3;

        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public AuthorPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        public void append(@NonNull final Fragment fragment, @NonNull final String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public final int getCount() {
            // Zero until onCreate appends the pages.
            return fragments.size();
        }

        @Override
        public final Fragment getItem(final int position) {
            return fragments.get(position);
        }

        @Override
        public final CharSequence getPageTitle(final int position) {
            return titles.get(position);
        }
    }
}
