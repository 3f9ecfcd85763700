/*
 * Shows a book's chapter list in a RecyclerView in one of two modes, chosen by whether the
 * TABLE_OF_CONTENTS argument is present: inside the reader, with page numbers, per-chapter
 * bookmark, quote and note counts and a highlighted current chapter, or as a plain table of
 * contents. onCreateView reads every input from the fragment arguments, finds the current chapter
 * by comparing book pointers, picks a dark or light list and its colors, and hands the data to
 * ReaderTocAdapter. The adapter lays out chapter rows first and, when clipped entries exist, a
 * divider, a title row and the clipped rows after them. When a draft book id is given, pointers
 * emitted by a scenario flow go into the adapter's shared selectedPointers set to flag changed
 * chapters. When any draft statistics argument is present, a draft info panel is also filled.
 */
package ru.calvovel.android.reader.ui.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.bookinfo.domain.scenario.GetHighlightedDraftChaptersScenario;
import ru.calvovel.android.commons.baseui.fragments.BaseFragment;
import ru.calvovel.android.commons.views.MySpanTextView;
import ru.calvovel.android.core.extentions.CoroutineExtentionsKt;
import ru.calvovel.android.core.models.reader.BookPosition;
import ru.calvovel.android.core.utils.UtilsKotlinKt;
import ru.calvovel.android.darkmode.LTDarkThemeManager;
import ru.calvovel.android.design.ExtensionsKt;
import ru.calvovel.android.draftrebranding.usecase.IsDraftRebrandingEnabledUseCase;
import ru.calvovel.android.logger.Logger;
import ru.calvovel.android.network.models.reader.OReaderBook;
import ru.calvovel.android.reader.base.Utils;
import ru.calvovel.android.reader.base.entities.OReaderBookStyle;
import ru.calvovel.android.reader.entities.ReaderSelectionNote;
import ru.calvovel.android.reader.entities.ReaderTocItem;
import ru.calvovel.android.reader.ui.ReaderViewActivity;
import ru.calvovel.android.reader.ui.adapters.SearchResultAdapter;
import ru.calvovel.android.utils.UiUtils;
import ru.calvovel.android.utils.legacy.LegacyGetInfoAboutDraft;

/**
 * Built through newInstance so that every input arrives in the arguments bundle; each onCreateView
 * reads that bundle again and writes one scroll flag back into it.
 */
public class ReaderTocListFragment extends BaseFragment  {
    /**
     * Argument keys. Presence of TABLE_OF_CONTENTS alone switches the fragment into
     * table-of-contents mode. The five draft keys below it show the draft panel if any one is
     * present, and each missing one then reads as 0 or null.
     */
    public static final String TABLE_OF_CONTENTS = "table_content";
    public static final String PAGE_COUNT = "page_counts";
    public static final String DRAFT_BOOK_ID = "draft_book_id";
    public static final String PAGE_COUNT_FULL_DRAFT = "page_counts_full_draft";
    public static final String EXP_UPDATE_FREQ = "exp_update_freq";
    public static final String START_DATE = "start_date";
    public static final String LAST_TIME_UPDATE = "last_time_update";


    /**
     * Index in the chapter list of the chapter that holds the reader's current pointer. It stays
     * -1 in table-of-contents mode, so the adapter marks no row as current there. In reader mode
     * it ends at -1 only when the list is empty.
     */
    public int currentChapterIndex = -1;

    /**
     * Raw quote and bookmark note lists, taken from the arguments in reader mode only. They stay
     * null otherwise, which makes the adapter skip all counting.
     */
    public ArrayList quotes;
    public ArrayList bookmarks;
    /**
     * Kept so refresh and updateTocPositions can rebind rows; null until onCreateView has run.
     */
    public ReaderTocAdapter tocAdapter;
    /**
     * Draft statistics, copied from the arguments only when the draft panel is shown; otherwise
     * they keep these defaults.
     */
    public long pageCounts = 0;
    public long pageCountsFullDraft = 0;
    public int expUpdateFreq = 0;
    public String startDate = "";
    public String lastTimeUpdate = "";
    public boolean isTableOfContentsMode;

    /**
     * Both listener fields are set in onAttach, and only when the host context implements the
     * required interfaces. Otherwise they stay null and the adapter falls back to each item's
     * stored page number.
     */
    @Nullable
    public OnTocItemClickListener onTocItemClickListener;
    /**
     * Built from the book style argument in reader mode and left null in table-of-contents mode.
     * The uses below either check for null or run only after checking the mode.
     */
    @Nullable
    public OReaderBookStyle bookStyle;
    @Nullable
    public SearchResultAdapter.NearestPageNumberProvider nearestPageNumberProvider;

    /**
     * Koin-injected dependencies, resolved on the first getValue call rather than at construction.
     */
    public final Lazy<LTDarkThemeManager> darkThemeManager = KoinJavaComponent.inject(LTDarkThemeManager.class);
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    public final Lazy<IsDraftRebrandingEnabledUseCase> isDraftRebrandingEnabledUseCase = KoinJavaComponent.inject(IsDraftRebrandingEnabledUseCase.class);

    public final Lazy<GetHighlightedDraftChaptersScenario> getHighlightedDraftChaptersScenario = KoinJavaComponent.inject(GetHighlightedDraftChaptersScenario.class);

    /**
     * The bundle becomes the fragment arguments, so the same inputs are read again whenever the
     * view is recreated.
     */
    public static ReaderTocListFragment newInstance(Bundle bundle) {
        final ReaderTocListFragment fragment = new ReaderTocListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The casts happen only when the context implements both interfaces; a host implementing
        // just one of them leaves both fields null.
        if (context instanceof ReaderBookmarkListFragment.NearestPageProvider && context instanceof OnTocItemClickListener) {
            nearestPageNumberProvider = (SearchResultAdapter.NearestPageNumberProvider) context;
            onTocItemClickListener = (OnTocItemClickListener) context;
        }
    }

    /**
     * Requires arguments set through newInstance. Builds the view in a fixed order: items and
     * mode, current chapter, the theme choice that selects the list, the adapter, the
     * draft-highlight observer, the first scroll, the colors and the draft panel. The adapter must
     * exist before the observer callback can run, because the callback writes into its
     * selectedPointers.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reader_list_toc, container,
                false);

        ArrayList<ReaderTocItem> items;
        ArrayList<ReaderTocItem> clippedItems;

        // In table-of-contents mode the clipped list is empty, so the adapter shows chapter rows
        // only.
        isTableOfContentsMode = getArguments().containsKey(TABLE_OF_CONTENTS);
        if(!isTableOfContentsMode){
            items = getArguments().getParcelableArrayList("ARG_READER_TOC_LIST_READER_TOC_OBJECTS");
            clippedItems = getArguments().getParcelableArrayList("ARG_READER_TOC_LIST_READER_CLIPPED_TOC_OBJECTS");
        }
        else {
            items = getArguments().getParcelableArrayList(TABLE_OF_CONTENTS);
            clippedItems = new ArrayList<>();
        }

        // A missing list becomes empty, so the size and index logic below never sees null.
        if (items == null) {
            items = new ArrayList<>();
        }

        // Fallback for a book with no chapters inside the reader activity. It adds a single entry
        // at the start pointer, titled with the start_book string, so the list shows at least that
        // row.
        if (items.isEmpty() &&
                getActivity() instanceof ReaderViewActivity &&
                getArguments().containsKey("ARG_READER_TOC_LIST_READER_START_POINTER")) {
            final String startPointer = getArguments().getString("ARG_READER_TOC_LIST_READER_START_POINTER");

            if (startPointer != null) {
                items.add(new ReaderTocItem(startPointer, this.getResources().getString(ru.calvovel.android.audio.R.string.start_book), 0, 1));
            }
        }
        if (!isTableOfContentsMode) {
            bookStyle = new OReaderBookStyle((OReaderBook) getArguments().getParcelable("ARG_READER_TOC_LIST_READER_STYLE"), getContext(), logger.getValue());
            String currentPointer = getArguments().getString("ARG_READER_TOC_LIST_READER_CURRENT_POINTER");

            // Finds the first chapter whose pointer lies after the current pointer and takes the
            // chapter before it. Example: with chapters at A < B < C and the current pointer
            // between B and C, the loop stops at i = 2 and gives index 1. A current pointer before
            // A stops at i = 0 and gives 0. indexOf returns the first equal item, so the result is
            // i - 1 unless an equal item appears earlier.
            for (int i = 0; i < items.size(); i++) {
                BookPosition currentPosition = new BookPosition(currentPointer);
                BookPosition iPosition = new BookPosition(items.get(i).getPointer());

                if (currentPosition.greater(iPosition) < 0) {
                    // only pointer < currentPointer
                    currentChapterIndex = items.indexOf(items.get(i == 0 ? 0 : i - 1));
                    break;
                }
            }
            // No chapter starts after the current pointer, so the reader is in the last chapter.
            // With an empty list this yields -1.
            if (currentChapterIndex == -1) {
                currentChapterIndex = items.size() - 1;
            }

            quotes = getArguments().getParcelableArrayList("ARG_READER_QUOTES_FRAGMENT_QUOTES");
            bookmarks = getArguments().getParcelableArrayList("ARG_BOOKMARK_LIST_FRAGMENT_READER");
        }
        // Night mode follows the system setting unless the dark theme manager overrides it: a
        // setting of 0 forces it on and a setting of 1 forces it off. Example: system night with
        // setting 1 gives false, and system day with setting 0 gives true. Only table-of-contents
        // mode uses this result.
        boolean isNightMode = (getActivity().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        if ((isNightMode && darkThemeManager.getValue().getCurrentSettings() != 1)
                || darkThemeManager.getValue().getCurrentSettings() == 0) {
            isNightMode = true;
        } else {
            isNightMode = false;
        }

        final RecyclerView itemListView;

        // The layout holds two lists, one for dark and one for light styling; one is shown and the
        // other hidden. Reader mode follows the book style, and table-of-contents mode follows the
        // computed night mode.
        if ((!isTableOfContentsMode && bookStyle.isDarkTheme()) || (isTableOfContentsMode && isNightMode)) {
            itemListView = view.findViewById(R.id.reader_listview_dark_theme);
            view.findViewById(R.id.reader_listview_light_theme).setVisibility(View.GONE);
        } else {
            itemListView = view.findViewById(R.id.reader_listview_light_theme);
            view.findViewById(R.id.reader_listview_dark_theme).setVisibility(View.GONE);
        }
        itemListView.setVisibility(View.VISIBLE);

        final LinearLayout infoAboutDraft = view.findViewById(R.id.info_about_draft);
        final View draftSeparator = view.findViewById(R.id.v_draft_separator_toc);

        // isReaderMode is the inverse of the table-of-contents flag, and the flag itself is passed
        // as isDefaultTheme.
        tocAdapter = new ReaderTocAdapter(items, !isTableOfContentsMode, clippedItems,
                new TocItemClickForwarder(this),
                isTableOfContentsMode, bookStyle, nearestPageNumberProvider, currentChapterIndex, quotes, bookmarks);

        itemListView.setAdapter(tocAdapter);
        itemListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A value of 0 means no draft. Otherwise, pointers of highlighted chapters are merged into
        // the adapter's set each time the flow emits while the fragment is at least STARTED, and
        // all rows are rebound. The set only grows here.
        final long draftBookId = getArguments().getLong(DRAFT_BOOK_ID, 0L);
        if (draftBookId != 0L) {
            CoroutineExtentionsKt.observe(getHighlightedDraftChaptersScenario.getValue().invoke(draftBookId),
                    this, Lifecycle.State.STARTED, pointers -> {
                        tocAdapter.selectedPointers.addAll(pointers);
                        tocAdapter.notifyDataSetChanged();
                        return null;
                    });
        }
        if (!isTableOfContentsMode) {
            // Moves the current chapter to the top of the list once. The flag written back into
            // the arguments survives view recreation, so later rebuilds keep the user's scroll
            // position instead of jumping back.
            if (currentChapterIndex >= 0 &&
                    !getArguments().getBoolean("ARG_TOC ITEMS_WAS_SCROLLED_TO_POSITION", false)) {
                ((LinearLayoutManager) itemListView.getLayoutManager()).scrollToPositionWithOffset(currentChapterIndex, 0);
                getArguments().putBoolean("ARG_TOC ITEMS_WAS_SCROLLED_TO_POSITION", true);
            }
        }
        // Keeps this fragment instance, and so its fields, across configuration changes of the
        // host activity.
        setRetainInstance(true);

        // Stays white unless a reader theme below picks another color; the draft panel compares
        // against this default.
        int backgroundColor = Color.WHITE;

        if (!isTableOfContentsMode) {
            // The book style is built again here. The theme is applied to the whole view with a
            // context that falls back to the app's current activity when the fragment has none.
            bookStyle = new OReaderBookStyle((OReaderBook) getArguments().getParcelable("ARG_READER_TOC_LIST_READER_STYLE"), getContext(), logger.getValue());

            Context context = this.getContext();
            if (context == null) {
                context = LitresApp.getInstance().getCurrentActivity();
            }

            if (bookStyle != null) {
                bookStyle.setContext(context);

                Utils.applyTheme(bookStyle, view, context);
            }
        }

        if (!isTableOfContentsMode && bookStyle != null) {
            // Custom themes get a fixed dark or light background and no fading edge; built-in
            // themes take their light background from Utils.
            if (bookStyle.getTheme().equals("custom")) {
                itemListView.setFadingEdgeLength(0);
                if (bookStyle.isDarkTheme()) {
                    backgroundColor = ContextCompat.getColor(getContext(), ru.calvovel.android.audio.R.color.theme_dark_additional_light);
                } else {
                    backgroundColor = ContextCompat.getColor(getContext(), ru.calvovel.android.audio.R.color.theme_white_light);
                }
            } else {
                backgroundColor = Utils.getLightBackgroundColor(bookStyle, getContext());
            }

            draftSeparator.setBackgroundColor(ContextCompat.getColor(getContext(), Utils.getDraftSeparatorTocItem(bookStyle)));

            RelativeLayout rootLayout = view.findViewById(R.id.fragmentReaderListTocRoot);
            rootLayout.setBackgroundColor(backgroundColor);
            infoAboutDraft.setBackgroundColor(backgroundColor);
        }
        // Fills and shows the draft panel when any draft key is present; otherwise hides both the
        // panel and its separator.
        if (getArguments() != null) {
            if (getArguments().containsKey(PAGE_COUNT) ||
                    getArguments().containsKey(PAGE_COUNT_FULL_DRAFT) ||
                    getArguments().containsKey(EXP_UPDATE_FREQ) ||
                    getArguments().containsKey(START_DATE) ||
                    getArguments().containsKey(LAST_TIME_UPDATE)) {
                infoAboutDraft.setVisibility(View.VISIBLE);
                // Color.WHITE is -1 as an int, so the panel is recolored here only when a reader
                // theme chose a non-white background.
                if(backgroundColor != -1){
                    infoAboutDraft.setBackgroundColor(backgroundColor);
                }
                pageCounts = getArguments().getLong(PAGE_COUNT);
                pageCountsFullDraft = getArguments().getLong(PAGE_COUNT_FULL_DRAFT);
                expUpdateFreq = getArguments().getInt(EXP_UPDATE_FREQ);
                startDate = getArguments().getString(START_DATE);
                lastTimeUpdate = getArguments().getString(LAST_TIME_UPDATE);
                final Context context = getContext();

                // The summary text is built from all draft values and the mode; bookStyle is null
                // when it is passed in table-of-contents mode.
                final MySpanTextView mySpanTextView = LegacyGetInfoAboutDraft.getInfoAboutDraft(context, pageCounts, pageCountsFullDraft, lastTimeUpdate,
                        expUpdateFreq, startDate, isTableOfContentsMode, bookStyle);
                final TextView textDraftInfo = infoAboutDraft.findViewById(ru.calvovel.android.audio.R.id.tv_draft_info);
                textDraftInfo.setText(mySpanTextView);
                // The font color comes from the book style only in reader mode, where the style
                // exists.
                if (!isTableOfContentsMode) {
                    textDraftInfo.setTextColor(bookStyle.getFontColor());
                }
                final TextView textDraftDescription = infoAboutDraft.findViewById(ru.calvovel.android.audio.R.id.tv_draft_bookcard_description);
                textDraftDescription.setText(ru.calvovel.android.audio.R.string.draft_bookcard_description);

                // The description text is white on dark book styles and black on light ones. In
                // table-of-contents mode the layout's own color is kept.
                if (bookStyle != null) {
                    if (bookStyle.isDarkTheme()) {
                        textDraftDescription.setTextColor(ContextCompat.getColor(context, ru.calvovel.android.audio.R.color.white));
                    } else {
                        textDraftDescription.setTextColor(ContextCompat.getColor(context, ru.calvovel.android.audio.R.color.black));
                    }
                }
                final int updateFreq = expUpdateFreq;

                final TextView moreAboutDraft = infoAboutDraft.findViewById(ru.calvovel.android.audio.R.id.tv_more_about_draft);
                moreAboutDraft.setTextColor(ContextCompat.getColor(getContext(), ru.calvovel.android.audio.R.color.true_blue));
                // The link label depends on whether draft rebranding is enabled. The click handler
                // receives the expected update frequency captured above.
                final int description = isDraftRebrandingEnabledUseCase.getValue().invoke()
                        ? ru.calvovel.android.audio.R.string.ongoing_book_more_about_ongoing
                        : ru.calvovel.android.audio.R.string.draft_bookcard_more_about_draft;
                moreAboutDraft.setText(description);
                moreAboutDraft.setOnClickListener(new DraftAboutClickListener(this, context, updateFreq));
            } else {
                infoAboutDraft.setVisibility(View.GONE);
                draftSeparator.setVisibility(View.GONE);
            }
        }

        // Table-of-contents mode ignores book styles and colors the list, the empty view, the
        // header, the subtitle and the root from the current theme's attributes. This also
        // replaces the panel background set earlier.
        if (isTableOfContentsMode) {
            int backgroundWhite = ExtensionsKt.resolveColorInt(view.getContext(), android.R.attr.colorBackground);

            itemListView.setBackgroundColor(backgroundWhite);
            infoAboutDraft.setBackgroundColor(
                    ExtensionsKt.resolveColorInt(view.getContext(), com.appsflyer.R.attr.colorSurface)
            );
            view.findViewById(R.id.reader_lists_empty_view).setBackgroundColor(backgroundWhite);
            ((TextView) view.findViewById(R.id.header)).setTextColor(
                    ExtensionsKt.resolveColorInt(view.getContext(), ru.calvovel.android.audio.R.attr.colorContentPrimary)
            );
            ((TextView) view.findViewById(R.id.subtitle)).setTextColor(
                    ExtensionsKt.resolveColorInt(view.getContext(), ru.calvovel.android.audio.R.attr.colorContentGray2)
            );
            view.setBackgroundColor(
                    ExtensionsKt.resolveColorInt(view.getContext(), com.appsflyer.R.attr.colorSurface)
            );
        }

        return view;
    }

    /**
     * Rebinds every row, so counts, page numbers and highlights are recomputed. Does nothing
     * before onCreateView has created the adapter.
     */
    public void refresh() {
        if(tocAdapter != null) {
            tocAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Performs the same full rebind as refresh. Rows ask the nearest page provider for their page
     * during binding, so a rebind shows updated page positions.
     */
    public void updateTocPositions() {
        if(tocAdapter != null) {
            tocAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Holds the chapter rows, the optional clipped rows and the note lists. Each row's counts,
     * page number and current-chapter highlight are worked out at bind time rather than stored.
     */
    public static final class ReaderTocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * isReaderMode turns on per-row book theming. isDefaultTheme, which is true in
         * table-of-contents mode, hides page numbers and uses theme attribute colors.
         */
        public final boolean isReaderMode;
        public final boolean isDefaultTheme;

        public final ArrayList<ReaderTocItem> items;
        public final List<ReaderTocItem> clippedItems;
        /**
         * Pointers of chapters to flag as changed. The fragment fills this set from outside, and
         * each chapter row checks it.
         */
        public final HashSet<String> selectedPointers = new HashSet<>();
        public final List<ReaderSelectionNote> quoteNotes;
        public final List<ReaderSelectionNote> bookmarkNotes;
        /**
         * Drawable resource for row separators, chosen once in the constructor from the style.
         */
        public final int dividerDrawable;
        @Nullable
        public final TocItemClickForwarder itemClickListener;
        @Nullable
        public final OReaderBookStyle readerStyle;
        @Nullable
        public final SearchResultAdapter.NearestPageNumberProvider nearestPageProvider;
        /**
         * Index of the row drawn as current; -1 matches no row.
         */
        public int currentItemIndex;

        public ReaderTocAdapter(ArrayList<ReaderTocItem> items, boolean isReaderMode,
                         ArrayList<ReaderTocItem> clippedItems,
                         @Nullable TocItemClickForwarder itemClickListener,
                         boolean isDefaultTheme,
                         @Nullable OReaderBookStyle readerStyle,
                         @Nullable SearchResultAdapter.NearestPageNumberProvider nearestPageProvider,
                         int currentItemIndex,
                         ArrayList<ReaderSelectionNote> quoteNotes,
                         ArrayList<ReaderSelectionNote> bookmarkNotes) {
            this.items = items;
            this.isReaderMode = isReaderMode;
            this.clippedItems = clippedItems;
            this.itemClickListener = itemClickListener;
            this.isDefaultTheme = isDefaultTheme;
            this.readerStyle = readerStyle;
            this.nearestPageProvider = nearestPageProvider;
            this.currentItemIndex = currentItemIndex;
            this.quoteNotes = quoteNotes;
            this.bookmarkNotes = bookmarkNotes;
            if(readerStyle != null) {
                dividerDrawable = Utils.getDividerDrawableByReaderStyle(readerStyle);
            } else {
                dividerDrawable = R.drawable.divider_vertical_toc;
            }
        }

        /**
         * With clipped items, two extra rows, a divider and a title, come before them. Example: 5
         * chapters and 3 clipped items give 5 + 3 + 2 = 10 rows, while 5 chapters alone give 5. A
         * null clipped list counts as empty.
         */
        @Override
        public int getItemCount() {
            int clippedItemsSize = 0;
            if(clippedItems != null && clippedItems.size() != 0) {
                clippedItemsSize = clippedItems.size() + items.size() + 2;
            } else {
                clippedItemsSize = items.size();
            }
            return clippedItemsSize;
        }

        /**
         * View types by position: 1 for chapter rows, 2 for the divider right after them, 3 for
         * the clipped title and 4 for clipped rows. Example with 5 chapters: positions 0 to 4 are
         * type 1, 5 is type 2, 6 is type 3, and 7 onward is type 4. Positions at or past the
         * chapter count exist only when clipped items exist.
         */
        @Override
        public int getItemViewType(int position) {
            if(position < items.size()) {
                return 1;
            } else if(position == items.size()){
                return 2;
            } else if (position == items.size() + 1) {
                return 3;
            } else {
                return 4;
            }
        }

        /**
         * Types 1 and 4 share the chapter row layout. Colors are decided once per holder from the
         * theme and stored on it for binding. In default-theme mode, or without a reader style,
         * rows get the theme background and primary content color, and pageNumberColor keeps its
         * default of 0.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if(viewType == 3) {
                View viewRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_clipped_toc_items_title, parent, false);
                return new ClippedTitleViewHolder(viewRoot);
            }
            if(viewType == 2) {
                // The divider row gets 4 dp of margin above and below.
                View viewRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.divider, parent, false);
                ((ViewGroup.MarginLayoutParams) viewRoot.getLayoutParams()).bottomMargin = UiUtils.dpToPx(4.0F);
                ((ViewGroup.MarginLayoutParams) viewRoot.getLayoutParams()).topMargin = UiUtils.dpToPx(4.0F);
                return new DividerViewHolder(viewRoot);
            }

            final View viewRoot = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reader_toc, parent, false);

            Context context = parent.getContext();

            final ReaderTocItemViewHolder holder = new ReaderTocItemViewHolder(viewRoot);

            holder.titleView = viewRoot.findViewById(R.id.toc_title);
            holder.pageNumberView = viewRoot.findViewById(R.id.toc_page_number);
            holder.noteCountView = viewRoot.findViewById(R.id.tv_item_note_count);
            holder.quoteCountView = viewRoot.findViewById(R.id.tv_item_quote_count);
            holder.bookmarkCountView = viewRoot.findViewById(R.id.tv_item_bookmark_count);
            holder.noteIcon = viewRoot.findViewById(R.id.iv_note_count_toc_item);
            holder.bookmarkIcon = viewRoot.findViewById(R.id.iv_bookmark_count_toc_item);
            holder.quoteIcon = viewRoot.findViewById(R.id.iv_quote_count_toc_item);
            holder.chapterChangedIcon = viewRoot.findViewById(R.id.iv_chapter_has_changes_toc_item);
            holder.chapterChangedText = viewRoot.findViewById(R.id.tv_chapter_has_changes_toc_item);
            holder.separatorView = viewRoot.findViewById(R.id.v_separtor_toc_item);
            // Current-chapter rows draw their text in the theme's secondary color.
            holder.selectedTextColor = ExtensionsKt.resolveColorInt(context, R.attr.colorSecondary);

            if(!isDefaultTheme) {
                if(readerStyle!=null){
                    if(readerStyle.isDarkTheme()){
                        holder.pageNumberColor = ContextCompat.getColor(context, ru.calvovel.android.audio.R.color.theme_white_light);
                        holder.textColor = ContextCompat.getColor(context, ru.calvovel.android.audio.R.color.snow);
                    } else {
                        holder.textColor = ContextCompat.getColor(context, ru.calvovel.android.audio.R.color.black);
                        holder.pageNumberColor = ContextCompat.getColor(context, ru.calvovel.android.audio.R.color.manatee);
                    }
                } else {
                    viewRoot.setBackgroundColor(ExtensionsKt.resolveColorInt(viewRoot.getContext(), com.appsflyer.R.attr.background));
                    holder.textColor = ExtensionsKt.resolveColorInt(context, ru.calvovel.android.audio.R.attr.colorContentPrimary);
                }
            } else {
                viewRoot.setBackgroundColor(ExtensionsKt.resolveColorInt(viewRoot.getContext(), com.appsflyer.R.attr.background));
                holder.textColor = ExtensionsKt.resolveColorInt(context, ru.calvovel.android.audio.R.attr.colorContentPrimary);
            }

            ContextCompat.getColor(context, ru.calvovel.android.audio.R.color.transparent);

            return holder;
        }

        /**
         * Binds by holder class rather than by view type. Dividers only get a background. In
         * reader mode, other rows get the book theme and a selectable background; the clipped
         * title then returns, while chapter and clipped rows go on to counts, flags and the
         * separator.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
            if(viewHolder instanceof DividerViewHolder) {
                viewHolder.itemView.setBackground(new ColorDrawable(ContextCompat.getColor(viewHolder.itemView.getContext(), ru.calvovel.android.audio.R.color.contenttype_dark)));
                return;
            }

            if(isReaderMode && readerStyle != null) {
                Utils.applyTheme(readerStyle, viewHolder.itemView,viewHolder.itemView.getContext());
                // Sepia is checked first, so a sepia style gets its own background even if it also
                // reports dark.
                if ("sepia".equals(readerStyle.getTheme())) {
                    viewHolder.itemView.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.bg_selectable_item_sepia));
                }
                else if(readerStyle.isDarkTheme()){
                    viewHolder.itemView.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.bg_selectable_item_dark));
                }
                else {
                    viewHolder.itemView.setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.bg_selectable_item_light));
                }
            }

            if (!(viewHolder instanceof ReaderTocItemViewHolder)) {
                return;
            }

            final List<ReaderSelectionNote> localBookmarkNotes = bookmarkNotes;
            final List<ReaderSelectionNote> localQuoteNotes = quoteNotes;

            final ReaderTocItemViewHolder holder = (ReaderTocItemViewHolder) viewHolder;

            final ImageView bookmarkIcon = holder.bookmarkIcon;
            final ImageView quoteIcon = holder.quoteIcon;
            final ImageView noteIcon = holder.noteIcon;
            final TextView bookmarkCountView = holder.bookmarkCountView;
            final TextView quoteCountView = holder.quoteCountView;
            final TextView noteCountView = holder.noteCountView;

            final ImageView chapterChangedIcon = holder.chapterChangedIcon;
            final TextView chapterChangedText = holder.chapterChangedText;

            final View separatorView = holder.separatorView;

            final TextView titleView = holder.titleView;
            final TextView pageNumberView = holder.pageNumberView;

            boolean isChanged = false;
            int bookmarkCount = 0;
            int quoteCount = 0;
            int noteCount = 0;
            // Chapter rows compute the counts and the changed flag. Clipped rows leave them at
            // zero and false, so their count views and change marker are hidden below.
            if(position < items.size()) {
                final ReaderTocItem item = items.get(position);
                isChanged = selectedPointers.contains(item.getPointer());
                BookPosition startPos = new BookPosition(item.getPointer());
                // The last chapter has no following entry, so its range is open-ended and takes
                // every note at or after its start.
                BookPosition endPos = items.size() > (position + 1) ? new BookPosition(items.get(position + 1).getPointer()) : null;

                // notes that lie between this chapter's start and the next chapter's start
                if(localBookmarkNotes != null && localBookmarkNotes.size() > 0){
                    // The start is inclusive and the end exclusive, so a note exactly on a chapter
                    // boundary counts only for the later chapter.
                    bookmarkCount = UtilsKotlinKt.count(localBookmarkNotes, note -> {
                        BookPosition notePos = new BookPosition(note.getStartPointer());
                        return notePos.greater(startPos) >= 0 && (endPos == null || notePos.greater(endPos) < 0);
                    });
                }

                if(localQuoteNotes != null && localQuoteNotes.size() > 0){
                    // Every quote in range adds to the quote count, and those with non-empty note
                    // text also add to the note count, so one quote with text raises both.
                    List<ReaderSelectionNote> filter = UtilsKotlinKt.select(localQuoteNotes, note -> {
                        BookPosition notePos = new BookPosition(note.getStartPointer());
                        return notePos.greater(startPos) >= 0 && (endPos == null || notePos.greater(endPos) < 0);
                    });
                    quoteCount = filter.size();
                    noteCount = UtilsKotlinKt.select(filter, note -> note.getmSelectionNote() != null && !note.getmSelectionNote().isEmpty()).size();
                }

                // Only chapter rows get a click listener; clipped rows come from a separate holder
                // pool and never reach this branch.
                holder.itemView.setOnClickListener(new TocEntryClickListener(this, item, holder));

                titleView.setText(item.getTitle());
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
                // The indent grows by two margins per depth level: depth 0 gives no indent, and
                // depth 2 gives four times start_chapter_margin. The changed icon is shifted by
                // the same amount so it lines up with the title.
                lp.leftMargin = (int) (viewHolder.itemView.getContext().getResources().getDimension(R.dimen.start_chapter_margin) * (item.getDepth() * 2));
                titleView.setLayoutParams(lp);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)chapterChangedIcon.getLayoutParams();
                layoutParams.leftMargin = lp.leftMargin;
                chapterChangedIcon.setLayoutParams(layoutParams);

                // In reader mode with a provider, the page is looked up live by pointer; otherwise
                // the item's stored number is used. The number is zero-based, since the text shows
                // it plus one.
                final int pageNumber = isDefaultTheme || nearestPageProvider == null ? item.getPageNumber() :
                        nearestPageProvider.getNearestPageNum(item.getPointer());

                // A page of -1 means no page is known and would display as 0; the check below
                // hides it. Table-of-contents mode always hides the page number.
                pageNumberView.setText(String.valueOf(pageNumber + 1));

                // Display the page number
                if(pageNumber != -1 && !isDefaultTheme) {
                    pageNumberView.setVisibility(View.VISIBLE);
                } else {
                    // Hide the page number view, but maintain its size
                    pageNumberView.setVisibility(View.INVISIBLE);
                }

                // A row is current when its index equals currentItemIndex. indexOf returns the
                // first equal item, so it matches the row position unless an equal item appears
                // earlier.
                final boolean isCurrent = items.indexOf(item) == currentItemIndex;
                final int textColor = isCurrent ? holder.selectedTextColor : holder.textColor;

                titleView.setTextColor(isCurrent ? holder.selectedTextColor : holder.textColor);
                // The page number shares the highlight color on the current row and otherwise uses
                // the holder's page color.
                pageNumberView.setTextColor(isCurrent ? textColor : holder.pageNumberColor);
                holder.itemView.setSelected(isCurrent);

                Rect bounds = new Rect();
                titleView.getPaint().getTextBounds(item.getTitle(),
                        0,
                        item.getTitle().length(), bounds);

                // Table-of-contents rows let the title fill the row width.
                if(isDefaultTheme) {
                    titleView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                }

            } else if(position > items.size() + 1) {
                // Clipped rows start two positions after the chapters, past the divider and the
                // title: with 5 chapters, position 7 maps to clipped index 0. They show only a
                // title, indented like chapters and drawn in a fixed tint color.
                final ReaderTocItem item = clippedItems.get(position - items.size() - 2);
                titleView.setText(item.getTitle());
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleView.getLayoutParams();
                lp.leftMargin = (int) (viewHolder.itemView.getContext().getResources().getDimension(R.dimen.start_chapter_margin) * (item.getDepth() * 2));
                titleView.setLayoutParams(lp);
                titleView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), ru.calvovel.android.audio.R.color.theme_dark_tint));
            }

            // A count of zero hides both the number and its icon. Visibility is set on every bind
            // because holders are recycled and may carry an earlier row's state.
            if (noteCount == 0) {
                noteCountView.setVisibility(View.GONE);
                noteIcon.setVisibility(View.GONE);
            } else {
                noteCountView.setVisibility(View.VISIBLE);
                noteIcon.setVisibility(View.VISIBLE);
                noteCountView.setText(String.valueOf(noteCount));
            }

            if (quoteCount == 0) {
                quoteCountView.setVisibility(View.GONE);
                quoteIcon.setVisibility(View.GONE);
            } else {
                quoteCountView.setVisibility(View.VISIBLE);
                quoteIcon.setVisibility(View.VISIBLE);

                quoteCountView.setText(String.valueOf(quoteCount));
            }

            if (bookmarkCount == 0) {
                bookmarkCountView.setVisibility(View.GONE);
                bookmarkIcon.setVisibility(View.GONE);
            } else {
                bookmarkCountView.setVisibility(View.VISIBLE);
                bookmarkIcon.setVisibility(View.VISIBLE);

                bookmarkCountView.setText(String.valueOf(bookmarkCount));
            }

            // The changed marker appears only for chapter rows whose pointer is in
            // selectedPointers.
            if(isChanged) {
                chapterChangedIcon.setVisibility(View.VISIBLE);
                chapterChangedText.setVisibility(View.VISIBLE);
                chapterChangedText.setText(ru.calvovel.android.audio.R.string.reader_toc_chapter_has_changes);
            } else {
                chapterChangedIcon.setVisibility(View.GONE);
                chapterChangedText.setVisibility(View.GONE);
            }

            // Every row gets the separator drawable chosen in the constructor, whether or not the
            // separator is shown.
            separatorView.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), dividerDrawable));

            // The separator is hidden on the last chapter row. The second test applies to position
            // items.size() + clippedItems.size() + 1, which is the last clipped row.
            if(position == items.size() - 1 || position == items.size() + clippedItems.size() + 1) {
                separatorView.setVisibility(View.GONE);
            } else {
                separatorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder for the clipped section title; its layout is shown as inflated, with no per-row data.
     */
    public static final class ClippedTitleViewHolder extends RecyclerView.ViewHolder {
        public ClippedTitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for the divider between chapter rows and clipped rows.
     */
    public static final class DividerViewHolder extends RecyclerView.ViewHolder {
        public DividerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Caches a chapter row's views and the colors chosen when it was created, so binding does no
     * lookups for them.
     */
    public static final class ReaderTocItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView pageNumberView;
        public TextView noteCountView;
        public TextView quoteCountView;
        public TextView bookmarkCountView;
        public ImageView noteIcon;
        public ImageView quoteIcon;
        public ImageView chapterChangedIcon;
        public ImageView bookmarkIcon;
        public TextView chapterChangedText;

        public int textColor;
        public int selectedTextColor;
        public View separatorView;
        public int pageNumberColor;
        public ReaderTocItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the host activity to react to a chosen chapter; the fragment takes it from
     * the attached context.
     */
    public interface OnTocItemClickListener {
        void onTocItemClick(ReaderTocItem item);
    }
}
