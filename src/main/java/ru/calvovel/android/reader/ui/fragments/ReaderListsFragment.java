/*
 * Hosts the reader's tabbed lists screen: a ViewPager with a TabLayout inside a themed panel. The
 * panel fills the screen on phones and sits as a side card on tablets. newInstance packs the book,
 * the style and the list data into arguments. onAttach reads the book and takes the host as a
 * ReaderView; onCreateView then builds the style, asks the card-info scenario for the book's
 * details and hands an empty TabsPagerAdapter to the load callback, so onAttach must run first.
 * Afterwards, refresh pushes new quotes and bookmarks into whichever child pages exist.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;

import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.R;
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetDetailedCardBookInfoFoundationScenario;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.models.reader.ReaderBook;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.models.reader.OReaderBook;
import ru.calvovel.android.reader.base.Utils;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.entities.ReaderTocItem;
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper;
import ru.calvovel.android.reader.ui.ReaderView;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView;
import ru.calvovel.android.requestdata.domain.RequestDataStrategy;

public class ReaderListsFragment extends BaseFragment {

    /**
     * Bound together with tabLayout in onCreateView; the tab strip is hidden in onStop and shown
     * again in onStart.
     */
    public ViewPager viewPager;
    public TabLayout tabLayout;

    public ReaderView readerView;

    /**
     * Set in onAttach from the arguments, before onCreateView uses it to start loading the pages.
     */
    public ReaderBook book;
    /**
     * Rebuilt in onCreateView from the parcelled OReaderBook rather than taken from the object
     * passed to newInstance.
     */
    public OReaderBookStyle style;

    /**
     * Resolved through Koin on the first getValue call, which setupViewPager triggers.
     */
    public final Lazy<GetDetailedCardBookInfoFoundationScenario> cardBookInfoScenario =
            KoinJavaComponent.inject(GetDetailedCardBookInfoFoundationScenario.class);

    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    private static final String ARG_READER_LISTS_BOOKMARKS_QUOTES_TOC_BOOK =
            "ARG_READER_LISTS_BOOKMARKS_QUOTES_TOC_BOOK";
    private static final String ARG_READER_LISTS_BOOKMARKS_QUOTES_TOC_STYLES =
            "ARG_READER_LISTS_BOOKMARKS_QUOTES_TOC_STYLES";

    /**
     * Every list is copied into a new ArrayList because a Bundle stores parcelable lists only as
     * ArrayList, so a null list throws in the ArrayList constructor; selectedQuote may be null.
     * Only the OReaderBook behind style is stored, and onCreateView wraps it in a fresh
     * OReaderBookStyle.
     */
    public static ReaderListsFragment newInstance(final ReaderBook book,
                                                  final OReaderBookStyle style,
                                                  final List<ReaderTocItem> tocObjects,
                                                  final String currentPointer,
                                                  final String startPointer,
                                                  final List<ReaderSelectionNote> bookmarks,
                                                  final List<ReaderSelectionNote> quotes,
                                                  final List<ReaderTocItem> clippedToc,
                                                  @Nullable final String selectedQuote) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_READER_LISTS_BOOKMARKS_QUOTES_TOC_BOOK, book);
        args.putParcelable(ARG_READER_LISTS_BOOKMARKS_QUOTES_TOC_STYLES, style.getOReaderBook());
        args.putParcelableArrayList("ARG_READER_TOC_LIST_READER_TOC_OBJECTS", new ArrayList<>(tocObjects));
        args.putParcelableArrayList("ARG_READER_TOC_LIST_READER_CLIPPED_TOC_OBJECTS", new ArrayList<>(clippedToc));
        args.putString("ARG_READER_TOC_LIST_READER_CURRENT_POINTER", currentPointer);
        args.putString("ARG_READER_TOC_LIST_READER_START_POINTER", startPointer);
        args.putParcelableArrayList("ARG_READER_QUOTES_FRAGMENT_QUOTES", new ArrayList<>(quotes));
        args.putParcelableArrayList("ARG_BOOKMARK_LIST_FRAGMENT_BOOKMARKS", new ArrayList<>(bookmarks));
        args.putString("ARG_READER_TOC_LIST_SELECTED_QUOTE", selectedQuote);

        ReaderListsFragment result = new ReaderListsFragment();
        result.setArguments(args);
        return result;
    }

    @Override
    public void navigationBack() {
        // Delegates back navigation to the host activity, which must still be attached.
        getActivity().onBackPressed();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // getArguments() is assumed non-null, which holds when the fragment was built by
        // newInstance.
        book = getArguments().getParcelable(ARG_READER_LISTS_BOOKMARKS_QUOTES_TOC_BOOK);

        // The host activity must implement ReaderView or this cast throws ClassCastException;
        // onCreateView and adjustTabletLayout read the ads height and the available list height
        // through it.
        readerView = (ReaderView) context;

        // Looked up from the activity's scope with the book as its parameter; the result is
        // never stored, so only the side effect of resolving it counts here.
        ReaderSyncHelper readerSyncHelper = (ReaderSyncHelper) ((ReaderViewActivity) requireActivity()).getScope()
                .get(JvmClassMappingKt.getKotlinClass(ReaderSyncHelper.class), null,
                        () -> ParametersHolderKt.parametersOf(book));
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //re-apply the tablet layout once the view has been laid out again
        getView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int oldl, int oldt, int oldr, int oldb) {
                getView().removeOnLayoutChangeListener(this);
                adjustTabletLayout(getView());
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reader_viewpager, container, false);

        //style for fragment
        style = new OReaderBookStyle((OReaderBook) getArguments().getParcelable(ARG_READER_LISTS_BOOKMARKS_QUOTES_TOC_STYLES),
                getContext(), logger.getValue());

        viewPager = view.findViewById(R.id.reader_lists_viewpager);
        // viewPager has no adapter at this point; setupViewPager creates one and passes it only to
        // the load callback.
        setupViewPager(book);

        ImageView imageViewClose = view.findViewById(R.id.iv_close_reader_lists);
        imageViewClose.setOnClickListener(v -> getActivity().onBackPressed());
        // Icon resources come from the audio module's R class; the dark variant is used when the
        // style is a dark theme.
        int closeListsIcon = style.isDarkTheme() ? ru.calvovel.android.audio.R.drawable.ic_close_button_dark_theme :
                ru.calvovel.android.audio.R.drawable.ic_close_button_light_theme;
        imageViewClose.setImageDrawable(ContextCompat.getDrawable(getContext(), closeListsIcon));

        tabLayout = view.findViewById(R.id.reader_lists_tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Tablets fit all tabs across the strip; phones let the strip scroll horizontally.
        if (Utils.isTablet(getActivity())) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        // On tablets only the card is themed and the surrounding root is left as inflated; on
        // phones the whole root is themed.
        final View readerListsView = Utils.isTablet(getContext()) ? view.findViewById(R.id.cv_reader_lists) : view;
        Utils.applyTheme(style, readerListsView, getContext());

        //disable all caps for tab titles
        final ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0, tabsCount = tabStrip.getChildCount(); i < tabsCount; i++) {
            final ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
            for (int j = 0, counts = tabView.getChildCount(); j < counts; j++) {
                final View tabViewChild = tabView.getChildAt(j);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setAllCaps(false);
                }
            }
        }

        final View toolbarContainer = view.findViewById(R.id.fl_app_bar_container_reader_lists);
        final int toolbarBackgroundColor = Utils.getToolbarBackgroundColor(style, requireContext());
        toolbarContainer.setBackgroundColor(toolbarBackgroundColor);

        // Bottom padding keeps content above the ad view when one is showing; with zero height the
        // layout's own padding stays.
        if (readerView.getAdsViewHeight() > 0) {
            view.setPaddingRelative(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), readerView.getAdsViewHeight());
        }

        // Applied once here; onConfigurationChanged applies it again after each configuration
        // change.
        adjustTabletLayout(view);

        return view;
    }

    /**
     * Does nothing on phones. On tablets the card width is half of 0.7 times the screen width in
     * landscape, or of 1.2 times it in portrait: a 2000x1200 landscape screen gives 1400 / 2 = 700
     * px, a 1200x2000 portrait screen gives 1440 / 2 = 720 px. Height comes from readerView,
     * margins are 8 dp on each side, and the card is placed at the end edge.
     */
    public final void adjustTabletLayout(View view) {
        if (Utils.isTablet(getActivity())) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            int screenWidth = metrics.widthPixels;
            int width = metrics.widthPixels > metrics.heightPixels
                    ? (int) (screenWidth * 0.7) //in landscape orientation
                    : (int) (screenWidth * 1.2);
            View longomasDialog = view.findViewById(R.id.cv_reader_lists);

            // The card's parent must be a FrameLayout, since these same params are cast to
            // FrameLayout.LayoutParams below.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) longomasDialog.getLayoutParams();
            int margin = (int) Utils.numberToDp(getActivity(), 8);
            params.setMargins(margin, 0, margin, 0);
            params.width = width / 2;
            params.height = readerView.getAvailableHeightForLists();
            longomasDialog.setLayoutParams(params);

            // getLayoutParams returns the object just set, so setting gravity here edits the
            // card's current params even though it follows setLayoutParams.
            FrameLayout.LayoutParams viewParams = (FrameLayout.LayoutParams)
                    longomasDialog.getLayoutParams();
            viewParams.gravity = Gravity.END;

            // Registering any click listener makes the root clickable, so taps beside the card
            // stop at this view instead of passing to views behind it.
            view.setOnClickListener(new NoOpClickListener());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so the tab strip is visible only while the fragment is started.
        tabLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * Routes each list to the matching child page by type; other child fragments are skipped, and
     * pages the pager has not yet created receive nothing.
     */
    public void refresh(@NotNull List<ReaderSelectionNote> quotes, @NotNull List<ReaderSelectionNote> bookmarks) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        for (Fragment fragment : fragments) {
            if (fragment instanceof ReaderQuotesListFragment) {
                ((ReaderQuotesListFragment) fragment).refresh(quotes);
            } else if (fragment instanceof ReaderBookmarkListFragment) {
                ((ReaderBookmarkListFragment) fragment).refresh(bookmarks);
            }
        }
    }

    public interface BookmarkDataProvider {
        void requestBookmarks();
    }

    public interface QuotesDataProvider {
        void requestQuotes();

        String getQuotesForExport();

        String getExportQuotesFileName();
    }

    /**
     * Creates an empty adapter and passes it, with this fragment and bookInfo, to
     * DomainLoadedCallback; the details are requested by the book's hub id with the
     * CACHE_OR_NETWORK strategy, and a null bookInfo throws at getHubId.
     */
    public void setupViewPager(ReaderBook bookInfo) {
        final TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(getChildFragmentManager());
        cardBookInfoScenario.getValue().invokeJava(bookInfo.getHubId(), RequestDataStrategy.CACHE_OR_NETWORK,
                new DomainLoadedCallback(this, bookInfo, tabsPagerAdapter));
    }


    public interface OnReaderSelectionNoteClickListener {
        void onReaderSelectionClick(ReaderSelectionNote readerSelectionNote);

        void onReaderSelectionRemove(@NonNull ReaderSelectionNote selectionNote);

        void onReaderEditNote(ReaderSelectionNote readerSelectionNote);

        void onReaderChangeQuoteColor(SelectionMenuChangeColorView.SelectionColor newColor,
                                      ReaderSelectionNote selectionNote);

        void onReaderShareQuote(ReaderSelectionNote selection);
    }

    /**
     * fragments and titles are parallel lists: the page count comes from fragments alone, so every
     * index needs a title or getPageTitle throws IndexOutOfBoundsException.
     */
    public static final class TabsPagerAdapter extends FragmentPagerAdapter {

        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<CharSequence> titles = new ArrayList<>();

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }
}
