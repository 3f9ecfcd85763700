/*
 * Shows a book's saved quotes as a list grouped under page-text header rows, with a leading row
 * that exports them all. The quotes, style, book and an optional quote id come from arguments
 * built by newInstance. Page lookup, note callbacks and reloads come from the host activity in
 * onAttach, so the host must implement all three interfaces. onCreateView picks the list for the
 * current theme, builds the QuotesAdapter and scrolls to the passed quote; refresh later swaps in
 * new data. onStart zeroes the fast scroller's hide delays by reflection and onStop restores them,
 * while a WorkManager observer drives the refresh spinner.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

import app.ui.dradero.FragmentNavClickListener;
import bookcard.listeners.ViewActionClickDispatcher;
import ru.calvovel.android.R;
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.write.DispatchingClickListener;
import ru.calvovel.android.core.models.reader.ReaderBook;
import ru.calvovel.android.core.utils.UtilsKotlinKt;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.models.reader.OReaderBook;
import ru.calvovel.android.reader.base.Utils;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.oldreader.ReaderUtils;

public class ReaderQuotesListFragment extends BaseFragmentPdtr {

    public static final String CONTENT_TYPE_QUOTES = "text/plain";

    public ReaderBook book;

    public ReaderBookmarkListFragment.NearestPageProvider nearestPageProvider;

    public ReaderListsFragment.QuotesDataProvider quotesDataProvider;

    /**
     * After onCreateView and refresh this is the same list the adapter's notes field refers to,
     * and buildItems sorts it in place.
     */
    public List<ReaderSelectionNote> quotes;

    public ReaderListsFragment.OnReaderSelectionNoteClickListener noteClickListener;

    public QuotesAdapter adapter;

    /**
     * The row popup currently shown, shared with the listener classes that create, dismiss and
     * clear it.
     */
    public PopupWindow popupWindow;

    public OReaderBookStyle bookStyle;

    /**
     * Read in onViewCreated to choose between the loading states and the content states; refresh
     * sets it to false.
     */
    public boolean loading = false;
    /**
     * Original values of the fast-scroller timing constants, keyed by field name. onStart fills
     * it, and onStop writes the values back and then clears it.
     */
    public final HashMap<String, Integer> savedFastScrollValues = new HashMap<>();
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);

    /**
     * Packs the quotes, the style's book data, the book and an optional quote id into the
     * arguments. The quotes are copied into an ArrayList because a Bundle only stores ArrayList. A
     * null id is stored as is, and onCreateView treats it the same as no selection.
     */
    public static ReaderQuotesListFragment newInstance(OReaderBookStyle style, List<ReaderSelectionNote> quotes,
                                                       ReaderBook book, @Nullable String lastHighlightedItemHash) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("ARG_READER_QUOTES_FRAGMENT_QUOTES", new ArrayList<>(quotes));
        args.putParcelable("ARG_READER_LISTS_BOOKMARKS_QUOTES_TOC_STYLES", style.getOReaderBook());
        args.putParcelable("ARG_READER_LISTS_BOOKMARKS_QUOTES_TOC_BOOK", book);
        args.putString("ARG_READER_TOC_LIST_SELECTED_QUOTE", lastHighlightedItemHash);
        ReaderQuotesListFragment fragment = new ReaderQuotesListFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Writes a static field even when it is final, by clearing FINAL in the Field object's
     * accessFlags. Before writing, it saves the field's current int value under the field's name
     * so that onStop can restore it. A second call for the same name replaces the saved value. Any
     * reflection failure is thrown to the caller, which logs it.
     */
    public final void setStaticField(Field field, Object value) throws Exception {
        //make the field accessible
        field.setAccessible(true);
        // remove final modifier from field
        Field modifiersField = Field.class.getDeclaredField("accessFlags");
        modifiersField.setAccessible(true);
        // remember the current value so it can be restored later
        String fieldName = field.getName();
        // The receiver is ignored for a static field, so this reads the class's current value. The
        // list must already have at least one item decoration.
        Integer fieldValue = field.getInt(mListView.getItemDecorationAt(0));
        savedFastScrollValues.put(fieldName, fieldValue);
        int currentModifiers = field.getModifiers();
        int newModifiers = currentModifiers & ~Modifier.FINAL;
        modifiersField.setInt(field, newModifiers);
        // The receiver is null because the targeted fields are static.
        field.set(null, value);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each cast throws ClassCastException when the host activity does not implement that
        // interface.
        nearestPageProvider = (ReaderBookmarkListFragment.NearestPageProvider) context;
        noteClickListener = (ReaderListsFragment.OnReaderSelectionNoteClickListener) context;
        quotesDataProvider = (ReaderListsFragment.QuotesDataProvider) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reader_list_selections, container, false);

        Bundle quotesFragmentArguments = getArguments();

        OReaderBook oReaderBook = quotesFragmentArguments.getParcelable("ARG_READER_LISTS_BOOKMARKS_QUOTES_TOC_STYLES");
        bookStyle = new OReaderBookStyle(oReaderBook, getContext(), this.logger.getValue());

        // The layout holds one list per theme. The unused list is removed from the refresh layout,
        // so only the chosen one is shown and bound to the adapter.
        if (bookStyle.isDarkTheme()) {
            mListView = rootView.findViewById(R.id.reader_listview_dark_theme);
            ((SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout)).removeView(rootView
                    .findViewById(R.id.reader_listview_light_theme));

        } else {
            mListView = rootView.findViewById(R.id.reader_listview_light_theme);
            ((SwipeRefreshLayout) rootView.findViewById(R.id.swipeLayout)).removeView(rootView
                    .findViewById(R.id.reader_listview_dark_theme));
        }

        mListView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListView.setVisibility(View.VISIBLE);

        mEmptyView = rootView.findViewById(R.id.reader_lists_empty_view);
        ((TextView) mEmptyView).setText(ru.calvovel.android.audio.R.string.quotes_item_empty_state);

        // Registered while the fragment is still being created, as the activity-result API
        // requires. The launcher then reaches the adapter through the listener below.
        QuotesExportResultCallback resultCallback = new QuotesExportResultCallback(this);
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultCallback);

        quotes = quotesFragmentArguments.getParcelableArrayList("ARG_READER_QUOTES_FRAGMENT_QUOTES");
        adapter = new QuotesAdapter(getActivity(), quotes, new QuotesAdapterListener() {
            @Override
            public ReaderQuotesListFragment getOuter() {
                return ReaderQuotesListFragment.this;
            }

            @Override
            public ActivityResultLauncher<Intent> getLauncher() {
                return launcher;
            }
        });
        // Vertical padding of 4 dp is applied top and bottom, and the existing horizontal padding
        // is kept.
        mListView.setAdapter(adapter);
        mListView.setPadding(mListView.getPaddingLeft(), (int) Utils.numberToDp(getActivity(), 4), mListView.getPaddingRight(), (int) Utils.numberToDp(getActivity(), 4));

        // The instance survives configuration changes, so fields such as loading, quotes and
        // savedFastScrollValues carry over to the recreated view.
        setRetainInstance(true);

        book = quotesFragmentArguments.getParcelable("ARG_READER_LISTS_BOOKMARKS_QUOTES_TOC_BOOK");
        Utils.applyTheme(bookStyle, rootView, getContext());

        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeLayout);
        mSwipeRefreshLayout.setRefreshing(false);
        // Pulling to refresh asks the host to reload the quotes.
        mSwipeRefreshLayout.setOnRefreshListener(() -> quotesDataProvider.requestQuotes());
        mLoadView = rootView.findViewById(R.id.loadView);
        mErrorView = rootView.findViewById(R.id.errorView);
        mErrorView.findViewById(R.id.errorRetryBtn).setOnClickListener(new FragmentNavClickListener(this, 4));
        final String markerQuoteTOCItemHash = quotesFragmentArguments.getString("ARG_READER_TOC_LIST_SELECTED_QUOTE");
        if (!TextUtils.isEmpty(markerQuoteTOCItemHash)) {
            // The match compares the hash with each note's id; chapter header rows have none. A
            // result of -1 means nothing matched.
            int scrollquoteTO = UtilsKotlinKt.index(adapter.items,
                    quoteItem -> {
                        if (quoteItem instanceof ReaderSelectionNote)
                            return markerQuoteTOCItemHash.equals(((ReaderSelectionNote) quoteItem).getId());
                        return false;
                    });
            // The index refers to items, which lacks the leading export row, so 1 is added to get
            // the adapter position. For example, a match at items index 3 becomes position 4.
            if (scrollquoteTO + 1 >= 0) {
                ((LinearLayoutManager) mListView.getLayoutManager()).scrollToPositionWithOffset(scrollquoteTO + 1, 0);
                adapter.highlightPosition = scrollquoteTO + 1;
                // Removing the id means a recreated view does not scroll to and flash the same
                // quote again.
                Bundle handledQuotesArguments = getArguments();
                if (handledQuotesArguments != null)
                    handledQuotesArguments.remove("ARG_READER_TOC_LIST_SELECTED_QUOTE");
            }
        }
        return rootView;
    }

    /**
     * Finds the three hide-timing constants on the class of the list's first item decoration and
     * sets each to 0, saving the originals. If the list has no decoration, or a field cannot be
     * changed, the exception is logged and the remaining fields are skipped.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            Field[] fields = mListView.getItemDecorationAt(0).getClass().getDeclaredFields();
            for (Field field : fields) {
                if (field.getName().equals("HIDE_DELAY_AFTER_VISIBLE_MS")
                        || field.getName().equals("HIDE_DELAY_AFTER_DRAGGING_MS")
                        || field.getName().equals("HIDE_DURATION_MS")) {

                    setStaticField(field, 0);
                }
            }
        } catch (Exception e) {
            this.logger.getValue().e(e, "error on changing fast scrolling values");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            Field[] fields = mListView.getItemDecorationAt(0).getClass().getDeclaredFields();
            // Each saved value is written back to the field with the same name. setStaticField
            // puts into this map during the loop, but only under an existing key, which does not
            // change the map's structure, so the iteration continues.
            for (Map.Entry<String, Integer> entry : savedFastScrollValues.entrySet()) {
                for (Field field : fields) {
                    if (field.getName().equals(entry.getKey())) {
                        setStaticField(field, entry.getValue());
                    }
                }
            }
            // Cleared so that the next onStart records fresh originals.
            savedFastScrollValues.clear();

        } catch (Exception e) {
            this.logger.getValue().e(e, "error on changing fast scrolling values");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // While loading, existing quotes stay visible behind the refresh spinner; with no quotes,
        // the full loading view is shown instead.
        if (loading) {
            if (quotes.size() > 0) {
                mSwipeRefreshLayout.setRefreshing(true);
            } else {
                showLoading();
            }
        } else {
            if (quotes.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
        }

        // Bound to the view's lifecycle, so observation stops with the view. Each change in the
        // work list overrides the spinner state set above, turning it on while any quote sync work
        // is running or enqueued.
        WorkManager.getInstance(getContext())
                .getWorkInfosByTagLiveData("TEXT_QUOTES_WORK_SYNC")
                .observe(getViewLifecycleOwner(), workInfos ->
                        mSwipeRefreshLayout.setRefreshing(workInfos.stream().anyMatch(workInfo -> workInfo.getState() == WorkInfo.State.RUNNING || workInfo.getState() == WorkInfo.State.ENQUEUED)));
    }

    /**
     * Does nothing before onCreateView has built the adapter. It also rewrites the arguments so a
     * recreated view starts from the new list. If the fragment has no activity, only the loading
     * flag changes.
     */
    public void refresh(@NotNull List<ReaderSelectionNote> quotes) {
        if (adapter == null) {
            return;
        }

        loading = false;
        final Activity activity = getActivity();

        if (activity != null) {
            getArguments().putParcelableArrayList("ARG_READER_QUOTES_FRAGMENT_QUOTES", new ArrayList<>(quotes));

            // The fragment and the adapter share this list, and buildItems sorts it in place.
            this.quotes = quotes;
            adapter.notes = quotes;
            adapter.buildItems();
            adapter.notifyDataSetChanged();
            mSwipeRefreshLayout.setRefreshing(false);

            if (this.quotes.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
        }
    }

    /**
     * Position 0 is the export-all row, and position n shows items[n - 1]. items is derived from
     * notes, so any change to notes needs buildItems followed by a notify call.
     */
    public final class QuotesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final Context context;
        public final QuotesAdapterListener listener;
        // Owning fragment, for listeners declared outside this class
        public final ReaderQuotesListFragment fragment = ReaderQuotesListFragment.this;
        public ArrayList<ReaderSelectionNote> items;
        public List<ReaderSelectionNote> notes;
        /**
         * The adapter position to flash once when it is bound. Its default 0 is the export row,
         * which returns before the highlight check, and it is reset to -1 after use.
         */
        public int highlightPosition;

        public QuotesAdapter(FragmentActivity context, List<ReaderSelectionNote> notes, QuotesAdapterListener listener) {
            this.context = context;
            this.notes = notes;
            this.listener = listener;
            buildItems();
        }

        /**
         * Sorts notes in place with NoteOrderComparator, then walks them. A header row, a note
         * built from page text, is inserted before the first note and wherever the nearest page
         * text differs from the previous note's. For example, notes whose page texts are A, A, B
         * give the rows: header A, n1, n2, header B, n3. The page text for the current note must
         * not be null, because equals is called on it.
         */
        public final void buildItems() {
            Collections.sort(notes, new NoteOrderComparator(0));
            ArrayList<ReaderSelectionNote> list = new ArrayList<>();
            for (int i = 0; i < notes.size(); i++) {
                String currentPageText = nearestPageProvider.getNearesPageText(notes.get(i).getStartPointer());
                String prevPageText = i != 0 ? nearestPageProvider.getNearesPageText(notes.get(i - 1).getStartPointer()) : null;

                if (i == 0 || !currentPageText.equals(prevPageText)) {
                    ReaderSelectionNote chapter = new ReaderSelectionNote(currentPageText);
                    list.add(chapter);
                }

                list.add(notes.get(i));
            }
            items = list;
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so an id follows the row's place in the list, not a
            // particular quote.
            return position;
        }

        @Override
        public int getItemCount() {
            // One more than items to account for the export row.
            return items.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return Item.TYPE_DOWNLOAD_ALL;
            } else {
                // Headers are told apart from quotes by isEmpty(). For example, position 1 reads
                // items[0], which is always a header when there are notes.
                return items.get(position - 1).isEmpty() ? Item.TYPE_HEADER : Item.TYPE_QUOTE;
            }
        }

        @Override
        public
        @NonNull
        RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;

            // Each branch inflates the row layout and stores its child views on the holder, so
            // binding never has to look them up again.
            if (viewType == Item.TYPE_DOWNLOAD_ALL) {
                View downloadAllView = LayoutInflater.from(context).inflate(R.layout.item_reader_download_all_quotes, parent, false);
                holder = new DownloadAllViewHolder(downloadAllView);
                ((DownloadAllViewHolder) holder).view = downloadAllView;
            } else if (viewType == Item.TYPE_HEADER) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_reader_quote_chapter, parent, false);
                holder = new ChapterViewHolder(view);
                ((ChapterViewHolder) holder).titleView = view.findViewById(R.id.item_quote_title);
            } else {
                View view = LayoutInflater.from(context).inflate(R.layout.item_reader_quote, parent, false);
                holder = new QuoteViewHolder(view);
                ((QuoteViewHolder) holder).titleText = view.findViewById(R.id.item_quote_title);
                FrameLayout quoteLayout = view.findViewById(R.id.reader_quote_layout);
                ((QuoteViewHolder) holder).noteLayout = view.findViewById(R.id.reader_quote_note_layout);
                ImageButton button = view.findViewById(R.id.item_quote_button);
                LinearLayout buttonBackground = view.findViewById(R.id.item_note_button_layout);
                ((QuoteViewHolder) holder).pageNumberView = view.findViewById(R.id.item_quote_page_number);
                ((QuoteViewHolder) holder).noteText = view.findViewById(R.id.reader_quote_note);
                ((QuoteViewHolder) holder).separator = view.findViewById(R.id.v_separator_quote_item);
                ((QuoteViewHolder) holder).container = view.findViewById(R.id.ll_top_quote_container);
            }

            return holder;
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Looks up the type again so each row kind gets its own binding, and the export and
            // header rows return early.
            int viewType = getItemViewType(position);
            if (viewType == Item.TYPE_DOWNLOAD_ALL) {
                holder.itemView.setOnClickListener(new ViewActionClickDispatcher(this, 6));
                return;
            }
            if (viewType == Item.TYPE_HEADER) {
                ReaderSelectionNote quote = (ReaderSelectionNote) items.get(position - 1);

                Utils.applyTheme(bookStyle, holder.itemView, getContext());
                ChapterViewHolder itemView = (ChapterViewHolder) holder;
                itemView.titleView.setText(quote.getTitle());
                return;
            }

            ReaderSelectionNote quote = (ReaderSelectionNote) items.get(position - 1);

            Utils.applyTheme(bookStyle, holder.itemView, getContext());
            QuoteViewHolder itemView = (QuoteViewHolder) holder;
            TextView pageNumberView = itemView.pageNumberView;
            LinearLayout noteLayout = itemView.noteLayout;
            View separator = itemView.separator;

            // The separator color follows the reader style, so the divider stays visible on both
            // themes.
            separator.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), Utils.getDividerColorOnLightDrawableByReaderStyle(bookStyle))));
            View colorLayout = holder.itemView.findViewById(R.id.v_quote_item_background);
            colorLayout.setBackgroundColor(ReaderUtils.getValueFromClassName(quote.getBookmarkClass(), holder.itemView.getContext()));
            if (bookStyle.isDarkTheme()) {
                // The color swatch is drawn at 50 % opacity on the dark theme and 40 % on the
                // light theme.
                colorLayout.setAlpha(0.5f);
            } else {
                colorLayout.setAlpha(0.4f);
            }

            // After 300 ms the highlighted row flashes in the highlight color, then goes back to
            // transparent 1000 ms later. This runs once, and only if the holder still shows that position.
            if (position == highlightPosition) {
                // Cleared before posting, so rebinding the same position does not queue a second
                // flash.
                highlightPosition = -1;
                holder.itemView.postDelayed(() -> {
                    if (holder.getAdapterPosition() != position) return;
                    holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.highlight));
                    holder.itemView.postDelayed(() -> holder.itemView.setBackgroundColor(Color.TRANSPARENT), 1000);
                }, 300);
            }

            LinearLayout linearLayout = holder.itemView.findViewById(R.id.item_note_button_layout);
            // The popup listener receives the color view, so a color change made from the popup
            // can repaint this row.
            linearLayout.setOnClickListener(new QuotePopupClickListener(this, quote, colorLayout));

            itemView.titleText.setText(quote.getSelectionText());
            // The note block and its separator are shown only when the note text is non-null and
            // non-empty; otherwise both collapse.
            if (quote.getmSelectionNote() != null && !quote.getmSelectionNote().isEmpty()) {
                String annotation = quote.getmSelectionNote();

                itemView.noteText.setText(annotation);
                noteLayout.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);

            } else {
                separator.setVisibility(View.GONE);
                noteLayout.setVisibility(View.GONE);
            }

            int pageNum = nearestPageProvider.getNearestPageNum(quote.getStartPointer());
            // Shows pageNum + 1 with a minimum of 1. For example, 0 shows "1", and -1 also gives
            // 1, but that view is hidden just below.
            pageNumberView.setText(getResources().getString(ru.calvovel.android.audio.R.string.pageabbr) + " " + (pageNum + 1 >= 1 ? pageNum + 1 : 1));

            if (pageNum == -1) {
                // INVISIBLE rather than GONE, so the row keeps its layout when no page is found.
                pageNumberView.setVisibility(View.INVISIBLE);
            } else {
                pageNumberView.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new DispatchingClickListener(
                    1,
                    this,
                    quote));
        }

        /**
         * Its fields are set in onCreateViewHolder and read in onBindViewHolder.
         */
        public final class QuoteViewHolder extends RecyclerView.ViewHolder {
            public View separator;
            public TextView noteText;
            public TextView pageNumberView;
            public View container;
            public TextView titleText;
            public LinearLayout noteLayout;

            public QuoteViewHolder(View view) {
                super(view);
            }
        }

        public final class DownloadAllViewHolder extends RecyclerView.ViewHolder {
            public View view;

            public DownloadAllViewHolder(View view) {
                super(view);
            }
        }

        public final class ChapterViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public ChapterViewHolder(View view) {
                super(view);

            }
        }
    }

    /**
     * The view-type codes returned by getItemViewType.
     */
    public interface Item {
        int TYPE_HEADER = 0;
        int TYPE_QUOTE = 1;
        int TYPE_DOWNLOAD_ALL = 2;

        int getViewType();
    }

    /** The fragment and its export launcher, for the download-all row's click (it picks the export file). */
    public interface QuotesAdapterListener {
        ReaderQuotesListFragment getOuter();

        ActivityResultLauncher<Intent> getLauncher();
    }
}
