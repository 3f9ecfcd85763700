/*
 * Shows an author's book series as a vertical stack of blocks, each holding a horizontal list of
 * that series' books. After the first layout pass, loadSequences fetches the series and counts how
 * many books of each series are already in the user's own book list. It then builds one block per
 * series through addSequenceBlock. Each block's book list reports changes to a mutation delegate,
 * which swaps the progress view for the list and calls showSequenceDiscount; that method reads the
 * shared sequenceBookCounts map to decide whether to show the purchase offer. Navigation goes
 * through the hosting activity cast to BaseNavigation.
 */
package ru.calvovel.android.ui.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.analytics.di.Analytics;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.core.models.Book;
import ru.calvovel.android.core.models.Sequence;
import ru.calvovel.android.manager.LTBookListManager;
import ru.calvovel.android.models.BookLists.LTBaseBookList;
import ru.calvovel.android.models.BookLists.LTBookList;
import ru.calvovel.android.models.BookLists.LTMyBookList;
import ru.calvovel.android.network.catalit.LTCatalitClient;
import ru.calvovel.android.ui.adapters.booklistadapters.LTSequenceResizableBookListAdapter;
import ru.calvovel.android.ui.bookcard.book.BookFragment;
import ru.calvovel.android.core.navigator.BaseNavigation;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.Utils;

public class AuthorSeriesFragment extends BaseFragment {
    /**
     * Puts the author id into the fragment's arguments; onCreateView throws
     * IllegalArgumentException when that argument is absent.
     */
    public static AuthorSeriesFragment newInstance(String authorId) {
        AuthorSeriesFragment fragment = new AuthorSeriesFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_AUTHOR_ID, authorId);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String EXTRA_AUTHOR_ID = "AuthorFragment.extras.authorId";
    /**
     * Start padding for the discount label, converted from 8dp to pixels once when the fragment is
     * constructed.
     */
    public final int sequencePadding = UiUtils.dpToPx(8);

    public View rootView;
    public View progressView;
    public View emptyView;
    public View errorView;
    /**
     * Maps a series id to the number of books in the user's own book list that belong to that
     * series. It is filled in loadSequences before any block is built and read by
     * showSequenceDiscount.
     */
    public Map<Long, Integer> sequenceBookCounts;
    public SequencesCallback sequencesCallback;
    /**
     * Holds every delegate that addSequenceBlock registers on a series book list.
     */
    public ArrayList<LTBookList.MutationDelegate> mutationDelegates = new ArrayList<>();

    /**
     * Receives the number of series the request returned.
     */
    public interface SequencesCallback {
        public void sequencesLoaded(int sequencesCount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_author_series, container, false);
        progressView = rootView.findViewById(R.id.progress_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        errorView = rootView.findViewById(R.id.error_view);

        // The view starts in the loading state; loadSequences later hides the progress view and
        // reveals the series blocks, the empty view or the error view.
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);

        final Bundle arguments = getArguments();
        if (arguments == null || !arguments.containsKey(EXTRA_AUTHOR_ID)) {
            throw new IllegalArgumentException("missing authorId argument");
        }
        final String authorId = arguments.getString(EXTRA_AUTHOR_ID);

        // Loading waits for the first global layout, and the listener removes itself after its
        // first call, so the request goes out once per view creation rather than on every layout
        // pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        loadSequences(rootView, authorId);
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                   }
                });

        return rootView;
    }

    public void setSequencesCallback(SequencesCallback sequencesCallback) {
        this.sequencesCallback = sequencesCallback;
    }

    public final void loadSequences(final View view, String authorId) {
        LTCatalitClient.getInstance().requestAuthorSequences(authorId, 10,
                sequences -> {
                    // The callback fires before the isAdded check, so the host learns the count
                    // even when this fragment is no longer attached; views are only touched while
                    // it is attached.
                    if (sequencesCallback != null) {
                        sequencesCallback.sequencesLoaded(sequences.size());
                    }
                    if (!isAdded()) return;

                    progressView.setVisibility(View.GONE);
                    if (!sequences.isEmpty()) {
                        final LinearLayout placeHolder = view.findViewById(R.id.placeholder);
                        sequenceBookCounts = new HashMap<>();

                        // Counts owned books per series. For example, if two owned books both
                        // belong to series 7, the map holds 7 → 2; a book that belongs to several
                        // series adds one to each of them.
                        LTMyBookList myBookList = LTBookListManager.getInstance().getMyBookList();
                        for (int i = 0; i < myBookList.size(); i++) {
                            List<Sequence> foundSequences =
                                    myBookList.bookAtIndex(i).getBook().getSequences();
                            for (Sequence sequence : foundSequences) {
                                Long sequenceId = sequence.getId();
                                int count = 0;
                                if (sequenceBookCounts.containsKey(sequenceId)) {
                                    count = sequenceBookCounts.get(sequenceId);
                                }
                                sequenceBookCounts.put(sequenceId, count + 1);
                            }
                        }

                        // The first block gets a top margin and the last a bottom margin. With
                        // three series, index 0 is first, index 1 is middle, and the loop stops at
                        // i = 2; because that equals size − 1, index 2 is added as the last block.
                        // With one series the loop leaves i = 1, the check fails, and the single
                        // block gets only the top margin.
                        addSequenceBlock(placeHolder, sequences.get(0), true,false);
                        int i =1;
                        for (; i < sequences.size() - 1; i++) {
                            addSequenceBlock(placeHolder, sequences.get(i), false, false);
                        }
                        if (i == sequences.size() - 1) {
                            addSequenceBlock(placeHolder, sequences.get(i), false, true);
                        }

                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                },
                (code, message) -> {
                    // A failed request replaces the loading state with the error view.
                    progressView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    errorView.setVisibility(View.VISIBLE);
                });
    }


    public final void addSequenceBlock(LinearLayout placeHolder, final Sequence sequence,
            boolean firstBlock, boolean lastBlock) {
        // Series with no books, no top books, or only top books that are banned in the shop get no
        // block at all.
        if (sequence.getArtsCount() == 0 || sequence.getTopArts() == null) return;

        boolean containsNotBannedBook = false;
        if (sequence.getTopArts() == null) return;
        for (Book book : sequence.getTopArts()) {
            if (!book.isBannedInShop()) {
                containsNotBannedBook = true;
                break;
            }
        }
        if (!containsNotBannedBook) return;

        // The block is inflated without a parent; tapping anywhere on it opens the series list
        // screen.
        final ConstraintLayout sequenceView = (ConstraintLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.view_sequence, null);
        sequenceView.setOnClickListener(v -> {
            SequenceHeaderFragment fragment = SequenceHeaderFragment.newInstance(
                    BookSequenceListFragment.class,
                    BookSequenceListFragment.getArguments(sequence.getId()),
                    R.drawable.ic_ab_back,
                    sequence.getTitle(), sequence.getId(), false);
            ((BaseNavigation) getActivity()).pushFragment(fragment);
        });

        placeHolder.addView(sequenceView);
        // The block that was just added is the placeholder's last child.
        final View block = placeHolder.getChildAt(placeHolder.getChildCount() - 1);
        //add top or bottom padding
        final View bodyView = block.findViewById(R.id.sequence_view);
        // The first block gets a 16dp top margin and the last gets a 16dp bottom margin. The
        // existing layout params object is changed in place, and its other margins are kept.
        if (firstBlock || lastBlock) {

            final ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) bodyView.getLayoutParams();
            if(firstBlock) {
                params.setMargins(params.leftMargin, UiUtils.dpToPx(16),
                        params.rightMargin, params.bottomMargin);
            } else {
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin,
                        UiUtils.dpToPx(16));
            }
        }
        final View layout_progress = block.findViewById(R.id.sequence_progress);
        final RecyclerView recyclerView = block.findViewById(R.id.recycler_view);
        // The horizontal list sits inside the vertical page, so its nested scrolling is switched
        // off and touches go through the blocking listener from UiUtils.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnItemTouchListener(UiUtils.getBlockingChangeScreenListener(true));
        recyclerView.addItemDecoration(new UiUtils.BottomOffsetSequenceDecoration());

        TextView sequenceTitleView = block.findViewById(R.id.sequence_title_view);

        final View layout_sale_info = block.findViewById(R.id.sale_info_layout);

        //sequence title
        String sequenceInfoString = String.format(
                getResources().getQuantityString(R.plurals.book_sequence,
                        sequence.getArtsCount()).toLowerCase(), sequence.getArtsCount());
        Spannable spannableSequenceInfo = new SpannableString(sequenceInfoString);
        // The colour comes from the current activity when there is one, otherwise from the
        // application context.
        spannableSequenceInfo.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                LitresApp.getInstance().getCurrentActivity() != null
                        ? LitresApp.getInstance().getCurrentActivity() : LitresApp.getInstance(),
                R.color.highEmphasis)), 0, spannableSequenceInfo.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableSequenceInfo.setSpan(new RelativeSizeSpan(1.0f), 0,
                spannableSequenceInfo.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sequenceTitleView.setText(
                TextUtils.concat(sequence.getTitle(), " ", spannableSequenceInfo));


        // The book list for this series comes from the shared list manager; its size decides the
        // initial state further down.
        final LTBaseBookList bookList =
                LTBookListManager.getInstance().getBookSequence(sequence);

        final LTSequenceResizableBookListAdapter adapter =
                new LTSequenceResizableBookListAdapter(bookList, "",
                (view, book, position) -> {
                    if(!book.isBannedInShop()){
                        BookFragment f = BookFragment.newInstance(book.getHubId(), false,
                                book.getCoverUrl(), book.getTitle(), book.isAudio(),
                                "author_sequences");
                        final BaseNavigation activity =
                                (BaseNavigation)getParentFragment().getActivity();
                        activity.pushFragment(f);
                    }else {
                        Utils.showSnackbarMessage(getContext(), R
                                .string.redirect_error_book_id);
                    }
                }, view -> {
                    // The second handler logs the analytics event and opens the series screen only
                    // while the app reports a current activity.
                    if (LitresApp.getInstance().getCurrentActivity() != null) {
                        Analytics.INSTANCE.getAppAnalytics().trackNavigateToSequence(sequence.getId());

                        SequenceHeaderFragment fragment = SequenceHeaderFragment.newInstance(
                                BookSequenceListFragment.class,
                                BookSequenceListFragment.getArguments(sequence.getId()),
                                R.drawable.ic_ab_back,
                                sequence.getTitle(), sequence.getId(), false);

                        final BaseNavigation activity =
                                (BaseNavigation)getParentFragment().getActivity();
                        activity.pushFragment(fragment);

                    }
                });
        // Keeps the block in step with its book list. A content change reveals the list and the
        // discount offer once the list has books, a clear shows progress again and refreshes, and
        // per-book changes are ignored. The UI work is run through the fragment helper's
        // executeOnVisible.
        LTBookList.MutationDelegate delegate = new LTBookList.MutationDelegate() {
            @Override
            public void willChangeContent() {

            }

            @Override
            public void didChangeContent() {
                getFragmentHelper().executeOnVisible(() -> {
                    adapter.notifyDataSetChanged();
                    if (bookList.size() > 0) {
                        layout_progress.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        showSequenceDiscount(sequence, recyclerView, block);
                    } else {
                        layout_progress.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void didClearContent() {
                getFragmentHelper().executeOnVisible(() -> {
                    adapter.notifyDataSetChanged();
                    bookList.refresh(true);
                    layout_progress.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                });
            }

            @Override
            public void didChangeBook(int index, long id,
                    LTBookList.ChangeType changeType) {
                // just ignore
            }
        };
        mutationDelegates.add(delegate);
        bookList.addDelegate(delegate);

        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getParentFragment().getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // An empty list shows progress and starts a refresh; when books arrive, the delegate's
        // didChangeContent swaps the views. A list that already has books shows the offer right
        // away.
        if (bookList.size() == 0) {
            layout_progress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            bookList.refresh(true);
        } else {
            showSequenceDiscount(sequence, recyclerView, block);
            layout_progress.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reveals the purchase-offer views of a block and fills in their text when the unowned part of
     * the series passes Utils.isSequenceValidToBuy; otherwise the views are left untouched.
     */
    public final void showSequenceDiscount(Sequence sequence, RecyclerView recyclerView, View block) {
        final Context context = getContext();
        if (context == null || sequence.getArtsCount() == 0) return;

        // Brings the horizontal list back to its first book every time it is called, including
        // each content change.
        recyclerView.scrollToPosition(0);

        // Relies on sequenceBookCounts built in loadSequences. A series with no owned books has no
        // entry and is counted as 0.
        Integer own_book_count = sequenceBookCounts.get(sequence.getId());
        if (own_book_count == null) own_book_count = 0;
        // For example, a series of 6 books with 2 owned passes 4; if the check fails, the offer
        // views stay as they were inflated.
        if (!Utils.isSequenceValidToBuy(sequence.getArtsCount() - own_book_count)) return;

        final View line = block.findViewById(R.id.line);
        final TextView discount_label = block.findViewById(R.id.discount_label);
        final TextView discount_info = block.findViewById(R.id.seq_discount_info);
        final View layout_sale_info = block.findViewById(R.id.sale_info_layout);
        final View layout_discount_label = block.findViewById(R.id.discount_label_layout);
        final View loadMore = block.findViewById(R.id.load_more);

        layout_sale_info.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        discount_info.setVisibility(View.VISIBLE);
        loadMore.setVisibility(View.VISIBLE);
        layout_discount_label.setVisibility(View.VISIBLE);
        discount_label.setText("%");
        // setPaddingRelative is only available from API 17, so older devices keep the label's
        // default padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            layout_discount_label.setPaddingRelative(sequencePadding, 0, 0, 0);
        }
        String description = "";
        // With no owned books the generic offer text is used. Otherwise the plural phrase for the
        // owned count, formatted with that count (for example 2), is inserted into the
        // not-my-books string.
        if (own_book_count == 0) {
            description = String.format(getResources().getString(
                    R.string.get_sale_for_sequence_parchase_without_percent));
        } else {
            SpannableString ss = new SpannableString(
                    LitresApp.getInstance().getApplicationContext().getResources().getQuantityString(
                            R.plurals.book_sequence, own_book_count, own_book_count));
            description = String.format(LitresApp.getInstance().getString(
                    R.string.buy_not_my_books_sequence_without_sale), ss);
        }
        discount_info.setText(description);
    }

    @Override
    public String getScreenName() {
        // Fixed name this screen reports to the base fragment.
        return "AUTHOR SERIES";
    }
}
