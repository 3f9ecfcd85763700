/*
 * Runs when a book's detailed data has loaded and fills the reader's tab pager. It builds one
 * argument bundle and adds draft details when the book is a draft. It then copies the table of
 * contents, bookmark and quote data from the host fragment's own arguments. Last, it appends the
 * ToC, bookmarks and quotes tabs to the adapter's lists and attaches the adapter. A null book or a
 * fragment that is no longer added leaves the pager untouched.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain;
import ru.calvovel.android.core.models.reader.ReaderBook;
import ru.calvovel.android.ui.fragments.ContentFragment;
import ru.calvovel.android.utils.legacy.LegacyGetNumberOfPages;
import ru.calvovel.android.utils.legacy.LegacyGetUpdateFreg;

public final class DomainLoadedCallback implements Function1<DetailedBookDomain, Unit> {
    public final ReaderListsFragment fragment;
    public final ReaderBook book;
    public final ReaderListsFragment.TabsPagerAdapter tabHolder;

    public DomainLoadedCallback(ReaderListsFragment fragment, ReaderBook book, ReaderListsFragment.TabsPagerAdapter tabHolder) {
        this.fragment = fragment;
        this.book = book;
        this.tabHolder = tabHolder;
    }

    @Override
    public Unit invoke(DetailedBookDomain domainBook) {
        ArrayList<CharSequence> mItemsTitles = tabHolder.titles;
        ArrayList<Fragment> mItemsFragments = tabHolder.fragments;
        // requireContext throws when the fragment is not attached, so the added check must come
        // before any context or activity lookup; a null book means there is nothing to show, and
        // the callback just returns Unit.
        if (domainBook != null && fragment.isAdded()) {
            // The bundle starts from what ContentFragment.getArguments returns for the intro
            // header string, and every later put adds to this same bundle, which only the ToC tab
            // receives.
            Bundle args = ContentFragment.getArguments(fragment.requireContext().getString(ru.calvovel.android.audio.R.string.intro_header));
            if (domainBook.isDraft()) {
                long pagesCount = LegacyGetNumberOfPages.getNumberOfPages(domainBook, false);
                long expectedPages = domainBook.getExpectedPagesOrSeconds();
                int expUpdateFreq = LegacyGetUpdateFreg.getExpUpdateFreq(domainBook.getDraftExpUpdateFreq());
                String startDate = domainBook.getFirstTimeSale() != null ? domainBook.getFirstTimeSale() : "";
                String lastTimeUpdate = domainBook.getAddedString() != null ? domainBook.getAddedString() : "";
                if (domainBook.isDraft()) {
                    args.putLong("page_counts", pagesCount);
                    // Expected pages and update frequency are stored only when their raw values
                    // are non-zero, so for zero the keys are simply absent; start date and last
                    // update are always stored, with empty strings in place of null.
                    if (domainBook.getExpectedPagesOrSeconds() != 0) {
                        args.putLong("page_counts_full_draft", expectedPages);
                    }
                    if (domainBook.getDraftExpUpdateFreq() != 0) {
                        args.putInt("exp_update_freq", expUpdateFreq);
                    }
                    args.putString("start_date", startDate);
                    args.putString("last_time_update", lastTimeUpdate);
                }
            }

            // The style, ToC lists, start and current pointers, bookmarks and quotes are copied
            // straight from the host fragment's arguments, so those arguments must be set before
            // this callback runs.
            args.putParcelable("ARG_READER_TOC_LIST_READER_STYLE", fragment.style.getOReaderBook());
            args.putParcelableArrayList("ARG_READER_TOC_LIST_READER_TOC_OBJECTS", fragment.getArguments().getParcelableArrayList("ARG_READER_TOC_LIST_READER_TOC_OBJECTS"));
            args.putParcelableArrayList("ARG_READER_TOC_LIST_READER_CLIPPED_TOC_OBJECTS", fragment.getArguments().getParcelableArrayList("ARG_READER_TOC_LIST_READER_CLIPPED_TOC_OBJECTS"));
            args.putString("ARG_READER_TOC_LIST_READER_START_POINTER", fragment.getArguments().getString("ARG_READER_TOC_LIST_READER_START_POINTER"));
            args.putString("ARG_READER_TOC_LIST_READER_CURRENT_POINTER", fragment.getArguments().getString("ARG_READER_TOC_LIST_READER_CURRENT_POINTER"));
            args.putParcelableArrayList("ARG_BOOKMARK_LIST_FRAGMENT_READER", fragment.getArguments().getParcelableArrayList("ARG_BOOKMARK_LIST_FRAGMENT_BOOKMARKS"));
            args.putParcelableArrayList("ARG_READER_QUOTES_FRAGMENT_QUOTES", fragment.getArguments().getParcelableArrayList("ARG_READER_QUOTES_FRAGMENT_QUOTES"));
            // Only drafts get draft_book_id, and it comes from the reader book's hub id rather
            // than from the loaded domain book.
            if (domainBook.isDraft()) {
                args.putLong("draft_book_id", book.getHubId());
            }

            // Each title is appended right after its fragment, so the two lists stay
            // index-aligned, and the order ToC, bookmarks, quotes puts the quotes tab at index 2.
            Fragment readerTocFragment = new WeakReference<Fragment>(ReaderTocListFragment.newInstance(args)).get();
            String tabReaderTocItemTitle = fragment.getActivity().getString(ru.calvovel.android.audio.R.string.reader_tab_toc);
            mItemsFragments.add(readerTocFragment);
            mItemsTitles.add(tabReaderTocItemTitle);

            Fragment bookmarksFragment = new WeakReference<Fragment>(ReaderBookmarkListFragment.newInstance(fragment.style, fragment.getArguments().getParcelableArrayList("ARG_BOOKMARK_LIST_FRAGMENT_BOOKMARKS"))).get();
            String tabReaderBookmarksItemTitle = fragment.getActivity().getString(ru.calvovel.android.audio.R.string.reader_tab_bookmarks);
            mItemsFragments.add(bookmarksFragment);
            mItemsTitles.add(tabReaderBookmarksItemTitle);

            Fragment quotesFragment = new WeakReference<Fragment>(ReaderQuotesListFragment.newInstance(fragment.style, fragment.getArguments().getParcelableArrayList("ARG_READER_QUOTES_FRAGMENT_QUOTES"), book, fragment.getArguments().getString("ARG_READER_TOC_LIST_SELECTED_QUOTE"))).get();
            String tabQuotesTitle = fragment.getActivity().getString(ru.calvovel.android.audio.R.string.reader_tab_quotes);
            mItemsFragments.add(quotesFragment);
            mItemsTitles.add(tabQuotesTitle);

            fragment.viewPager.setAdapter(tabHolder);
            // A pending selected quote switches the pager to index 2, the quotes tab. The quote is
            // removed from the arguments so it is acted on only once; the quotes fragment already
            // received it when it was created.
            if (!TextUtils.isEmpty(fragment.getArguments().getString("ARG_READER_TOC_LIST_SELECTED_QUOTE"))) {
                fragment.getArguments().remove("ARG_READER_TOC_LIST_SELECTED_QUOTE");
                fragment.viewPager.setCurrentItem(2);
            }
        }
        return Unit.INSTANCE;
    }
}
