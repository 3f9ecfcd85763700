/*
 * Shows the books of one genre as tabs in a view pager, under a toolbar titled with the
 * capitalised genre name. The factories store the genre parcelable, the initial tab index and an
 * atype integer in the arguments; onCreate reads the genre and tab, and onCreateView requires the
 * atype to build the GenrePagerAdapter. On each resume, setupGenres reloads a genre that has
 * children by id through GenresManager. Before that request, it tells attached child fragments
 * implementing SubGenresUpdatesListener that loading has started. The updateGenresInProgress flag
 * stops overlapping requests, and the result and error callbacks each receive this fragment.
 */
package ru.calvovel.android.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.common.di.helpers.AppConfigurationHelper;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import app.shared.ui.fragments.callbacks.GenreBooksBackClickListener;
import app.shared.ui.fragments.callbacks.GenreBooksMenuItemClickListener;
import app.shared.ui.fragments.callbacks.SubGenresErrorCallback;
import app.shared.ui.fragments.callbacks.SubGenresLoadedCallback;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.analytics.AppAnalytics;
import ru.calvovel.android.core.models.BaseGenre;
import ru.calvovel.android.managers.GenresManager;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.adapters.GenrePagerAdapter;
import ru.calvovel.android.commons.views.FixedViewPager;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

public class GenreBooksFragment extends BaseFragment {
    /**
     * Keys are built by AppConfigurationHelper from this class and a suffix, so they differ from
     * the same-named keys of other fragments.
     */
    public static final String EXTRA_KEY_GENRE = AppConfigurationHelper.classNameWithSuffix(GenreBooksFragment.class, new StringBuilder(), ".extras.genre");
    public static final String KEY_TAB_POSITION = AppConfigurationHelper.classNameWithSuffix(GenreBooksFragment.class, new StringBuilder(), ".key.tab.position");
    public static final String ARG_GENRE_BOOKS_FRAGMENT_ATYPE = "ARG_GENRE_BOOKS_FRAGMENT_ATYPE";

    /**
     * Tab indices; DEFAULT_TAB_POSITION (1) is what the two-argument factory passes.
     */
    public static final int POPULAR_TAB_POSITION_SUB = 0;
    public static final int DEFAULT_TAB_POSITION = 1;
    public static final int POPULAR_TAB_POSITION_ROOT = 2;

    public GenrePagerAdapter pagerAdapter;
    public BaseGenre genre;
    public int tabPosition;

    /**
     * Set to true when a sub-genre request starts; while it is true, setupGenres sends no new
     * request.
     */
    public boolean updateGenresInProgress = false;

    /**
     * Resolved through Koin only on the first get() call.
     */
    public Lazy<AppAnalytics> analytics = KoinJavaComponent.inject(AppAnalytics.class);

    public static GenreBooksFragment newInstance(BaseGenre genre, int atype) {
        return newInstance(genre, atype, DEFAULT_TAB_POSITION);
    }

    public static GenreBooksFragment newInstance(BaseGenre genre, int atype, int tabPosition) {
        GenreBooksFragment f = new GenreBooksFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_KEY_GENRE, genre);
        bundle.putInt(KEY_TAB_POSITION, tabPosition);
        bundle.putInt(ARG_GENRE_BOOKS_FRAGMENT_ATYPE, atype);

        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // The genre is required; the tab index comes from getInt, which yields 0 if the key were
        // absent.
        if (args != null && args.containsKey(EXTRA_KEY_GENRE)) {
            genre = args.getParcelable(EXTRA_KEY_GENRE);
            tabPosition = args.getInt(KEY_TAB_POSITION);
        } else {
            throw new IllegalArgumentException(String.format("missing argument \"%s\"", EXTRA_KEY_GENRE));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_genres_book, container, false);
        Toolbar toolbar = (Toolbar) root.findViewById(R.id.action_bar);
        toolbar.setTitle(Utils.capitalizeFirst(genre.getTitle()));

        toolbar.setNavigationIcon(UiUtils.getRotateDrawable(getContext(), R.drawable.ic_ab_back, getResources().getInteger(R.integer.locale_mirror_flip)));
        toolbar.setNavigationOnClickListener(new GenreBooksBackClickListener(this));

        ((AppBarLayout.LayoutParams) toolbar.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS | AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);

        // The genres menu and its click listener are only added when the host activity is a
        // MainActivity.
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            toolbar.inflateMenu(R.menu.menu_genres);

            toolbar.setOnMenuItemClickListener(new GenreBooksMenuItemClickListener(this));
        }

        // The atype argument is mandatory here, and its absence throws while the view is being
        // built.
        if (getArguments() != null && getArguments().containsKey(ARG_GENRE_BOOKS_FRAGMENT_ATYPE)) {
            FixedViewPager viewPager = (FixedViewPager) root.findViewById(R.id.viewPager);
            TabLayout tabLayout = (TabLayout) root.findViewById(R.id.tabs);
            pagerAdapter = new GenrePagerAdapter(getChildFragmentManager(), genre, genre.hasChildren(), getActivity(),
                    getArguments().getInt(ARG_GENRE_BOOKS_FRAGMENT_ATYPE));

            viewPager.setAdapter(pagerAdapter);
            // The starting page is selected before the tabs are linked, so the tab strip opens on
            // tabPosition.
            viewPager.setCurrentItem(tabPosition);
            tabLayout.setupWithViewPager(viewPager);
        } else {
            throw new IllegalArgumentException("No atype for GenreBooksFragment");
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so sub-genres are requested again each time the fragment returns,
        // unless a request is already in flight.
        setupGenres();
    }

    public boolean isUpdateGenresInProgress() {
        return updateGenresInProgress;
    }

    public void setupGenres() {
        if (genre.hasChildren() && !updateGenresInProgress) {
            updateGenresInProgress = true;
            // Only child fragments currently held by the child manager are notified; pages created
            // later miss this start signal.
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof SubGenresUpdatesListener) {
                    ((SubGenresUpdatesListener) fragment).onStartSubGenresLoading();
                }
            }
            // Arguments are known to be present here, because onCreate throws without them.
            int atype = getArguments().getInt(ARG_GENRE_BOOKS_FRAGMENT_ATYPE);
            GenresManager.getInstance().requestGenreById(genre.getId(), new SubGenresLoadedCallback(this), new SubGenresErrorCallback(this), atype);
        }
    }

    /**
     * Implemented by child pages that want to follow sub-genre loading: its start, the loaded
     * genre, or an error code and message.
     */
    public interface SubGenresUpdatesListener {
        void onStartSubGenresLoading();

        void onSubgenresLoaded(BaseGenre subgenres);

        void onSubgenresError(int code, String message);
    }
}
