/*
 * Drives a RecyclerView panel made of a fixed list of rows: filter blocks of tag buttons plus one
 * sort block. Each FilterViewHolder copies its tag names, book counts, chosen ids and expanded
 * flag from the FilterManager singleton, and registers itself as a delegate so resets and tag-info
 * updates re-render its header and buttons. Binding an expanded row inflates one button per tag
 * and hands them to a global-layout listener, while layoutTags flows buttons into width-limited
 * rows and can replace the overflow with a "more" button. A collapsed row shows a comma-joined
 * summary of the chosen tags instead. SortViewHolder shows a radio group of sort orders and a
 * label for the checked one.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.common.di.helpers.AppConfigurationHelper;

import app.ui.adapters.filter.listeners.ExpandClickListener;
import app.ui.adapters.filter.listeners.FilterTagClickListener;
import app.ui.adapters.filter.listeners.MoreButtonClickListener;
import app.ui.adapters.filter.listeners.OverflowTagClickListener;
import app.ui.adapters.filter.listeners.ResetClickListener;
import app.ui.adapters.filter.listeners.SortCheckedChangeListener;
import app.ui.adapters.filter.listeners.SortExpandClickListener;
import app.ui.adapters.filter.listeners.TagClickHandler;
import app.ui.adapters.filter.listeners.TagCountComparator;
import app.ui.adapters.filter.listeners.TagLayoutListener;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.CustomBackgroundSpan;
import ru.calvovel.android.commons.views.MySpanTextView;
import ru.calvovel.android.models.FilterManager;
import ru.calvovel.android.utils.UiUtils;

public class MyBooksFilterAdapter extends RecyclerView.Adapter {
    /**
     * Row order of the panel: position N is bound with the view type at index N, and the item
     * count is the list size, so adding or reordering entries here changes the rows directly.
     */
    public ArrayList<Integer> viewTypes;

    public MyBooksFilterAdapter() {
        viewTypes = new ArrayList<>();
        viewTypes.add(FilterViewHolder.defaultType);
        viewTypes.add(FilterViewHolder.defaultType5);
        viewTypes.add(FilterViewHolder.shelfType);
        viewTypes.add(FilterViewHolder.tagType);
        viewTypes.add(FilterViewHolder.langType);
        viewTypes.add(FilterViewHolder.sortType);
    }

    /**
     * Formats the title with two trailing spaces in header style and appends cntBooks as a badge
     * only when multiple selection is allowed and the count parses above zero. For example
     * "Genres" with "3" gives "Genres  " plus a "3" badge, and with "0" gives just the title. A
     * non-null cntBooks must be a decimal integer string, because Integer.valueOf throws
     * NumberFormatException otherwise.
     */
    public static MySpanTextView buildTitleView(boolean canSelectMultiple,
                                                String baseTitle,
                                                String cntBooks,
                                                int textSizePx) {
        String title = String.format("%s  ", baseTitle);
        MySpanTextView titleSpan = new MySpanTextView(title, new TextAppearanceSpan(LitresApp.getInstance(), R.style.TextStyleHeader));
        if (canSelectMultiple && cntBooks != null && Integer.valueOf(cntBooks) > 0) {
            CustomBackgroundSpan span = new CustomBackgroundSpan(LitresApp.getInstance(), R.color.colorSecondary,
                    R.dimen.radius_fliter_dimension, R.dimen.spacing_label_filter, textSizePx);
            titleSpan.append(cntBooks,
                    new TextAppearanceSpan(LitresApp.getInstance(), R.style.SubTitleStyleBookCardFragment), span);
        }
        return titleSpan;
    }

    @Override
    public int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position);
    }

    /**
     * Re-renders a row from its holder's state on every bind. An expanded filter row shows its tag
     * buttons. A collapsed one clears them and shows a summary of the chosen tags. The sort row
     * toggles its radio group.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilterViewHolder) {
            FilterViewHolder _holder = (FilterViewHolder) holder;
            if (_holder.expanded) {
                ((RelativeLayout.LayoutParams) _holder.divider.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.ll_filter_tags);
                final int dividerMarginTop = UiUtils.dpToPx(4);
                ViewGroup.MarginLayoutParams dividerParams = (ViewGroup.MarginLayoutParams) _holder.divider.getLayoutParams();
                dividerParams.setMargins(dividerParams.leftMargin, dividerMarginTop, dividerParams.rightMargin, dividerParams.bottomMargin);
                _holder.expandIcon.setImageResource(R.drawable.arrow_expand_filter);
                _holder.refreshHeader();
                // Buttons are built only while the container is hidden, so rebinding a row that is
                // already expanded does not inflate duplicates. The collapsed branch hides and
                // empties the container, so the next expand rebuilds from fresh data.
                if (_holder.tagsContainer.getVisibility() != View.VISIBLE) {
                    LayoutInflater inflater = LayoutInflater.from(LitresApp.getInstance());
                    List<Pair<String, TextView>> nameViewPairs = new ArrayList<>();
                    for (String tagId : _holder.tagIds) {
                        TextView button = (TextView) inflater.inflate(R.layout.button_filter_tag, null);
                        nameViewPairs.add(new Pair<>(tagId, button));
                        String tagName = _holder.idToName.get(tagId);
                        if (_holder.chosenIds.contains(tagId)) {
                            FilterViewHolder.bindChosenTagButton(button, tagName);
                        } else {
                            // A tag with no count entry is shown with 0, which bindTagButton
                            // renders disabled.
                            int cntBooks = _holder.tagCounts.containsKey(tagId) ? _holder.tagCounts.get(tagId) : 0;
                            FilterViewHolder.bindTagButton(button, tagName, Integer.toString(cntBooks));
                        }
                        button.setOnClickListener(new TagClickHandler(_holder, tagName, tagId, button));
                    }
                    // Starts an empty id-to-button map, which layoutTags fills as it places each
                    // button.
                    _holder.tagViews = new HashMap<>();
                    _holder.tagsContainer.setVisibility(View.VISIBLE);
                    // Placement is left to a global layout listener because layoutTags reads
                    // tagsContainer.getWidth(), which is only meaningful once the container has
                    // been laid out.
                    ViewTreeObserver obs = _holder.tagsContainer.getViewTreeObserver();
                    obs.addOnGlobalLayoutListener(new TagLayoutListener(_holder, nameViewPairs));
                }
                _holder.expandIcon.setContentDescription(_holder.itemView.getContext().getString(R.string.read_less));
            } else {
                StringBuilder buildChosen = new StringBuilder();
                // Collapsed state: the summary lists every chosen tag name with its first letter
                // upper-cased. A one-character name becomes just that capital, and an empty name
                // contributes an empty entry.
                int cntChosenTagBlock = FilterManager.getInstance().getSizeChosenTagBlock(_holder.filterType);
                if (cntChosenTagBlock > 0) {
                    for (String tagName : FilterManager.getInstance().getChosenTagsName(_holder.filterType)) {
                        String capitalizeAndPrefixedTagName = tagName;
                        if (!TextUtils.isEmpty(tagName)) {
                            String capitalized = tagName.substring(0, 1).toUpperCase();
                            capitalizeAndPrefixedTagName = tagName.length() > 1
                                    ? AppConfigurationHelper.concatPrefix(tagName, 1, AppConfigurationHelper.toPrefix(capitalized))
                                    : capitalized;
                        } else {
                            capitalizeAndPrefixedTagName = "";
                        }
                        buildChosen.append(capitalizeAndPrefixedTagName).append(", ");
                    }
                    // Drops the final ", " separator. For example "Fantasy, Poetry, " becomes
                    // "Fantasy, Poetry".
                    buildChosen.delete(buildChosen.length() - 2, buildChosen.length());
                }
                // The divider anchors below the summary text when something is chosen, otherwise
                // below the expand icon, with a 10dp gap.
                int expandedViewId = cntChosenTagBlock > 0 ? R.id.tv_item_rv_filter_preshow_chosen : R.id.iv_item_rv_filter_expand_icon;
                ((RelativeLayout.LayoutParams) _holder.divider.getLayoutParams()).addRule(RelativeLayout.BELOW, expandedViewId);
                final int dividerMarginTop = UiUtils.dpToPx(10);
                ViewGroup.MarginLayoutParams dividerParams = (ViewGroup.MarginLayoutParams) _holder.divider.getLayoutParams();
                dividerParams.setMargins(dividerParams.leftMargin, dividerMarginTop, dividerParams.rightMargin, dividerParams.bottomMargin);
                _holder.resetText.setVisibility(cntChosenTagBlock > 0 ? View.VISIBLE : View.GONE);
                _holder.resetIcon.setVisibility(cntChosenTagBlock > 0 ? View.VISIBLE : View.GONE);
                _holder.chosenText.setVisibility(cntChosenTagBlock > 0 ? View.VISIBLE : View.GONE);
                if (cntChosenTagBlock > 0)
                    _holder.chosenText.setText(buildChosen);
                // The title badge shows how many tags are chosen in this block.
                _holder.titleView.setText(buildTitleView(true,
                        _holder.title,
                        Integer.toString(FilterManager.getInstance().getSizeChosenTagBlock(_holder.filterType)),
                        _holder.textSizePx));
                // Hiding and emptying the container here is what lets the visibility check in the
                // expanded branch rebuild the buttons next time.
                _holder.tagsContainer.setVisibility(View.GONE);
                _holder.tagsContainer.removeAllViews();
                _holder.expandIcon.setImageResource(R.drawable.arrow_collaps_filter);
                _holder.expandIcon.setContentDescription(_holder.itemView.getContext().getString(R.string.search_filter_show_more_content_description));
            }
            // The view type is read from the position, not from the holder. Types defaultType,
            // defaultType5 and defaultType6 get no expand listener.
            int filterType = getItemViewType(position);
            if (filterType != FilterViewHolder.defaultType
                    && filterType != FilterViewHolder.defaultType5
                    && filterType != FilterViewHolder.defaultType6) {
                ExpandClickListener expandClickListener = new ExpandClickListener(this, _holder, holder, position);
                _holder.expandIcon.setOnClickListener(expandClickListener);
                _holder.titleView.setOnClickListener(expandClickListener);
            }
            // Rows of these types hide their title, expand icon and summary. Other types keep the
            // summary visibility chosen above.
            boolean unitType = filterType == FilterViewHolder.defaultType
                    || filterType == FilterViewHolder.defaultType5
                    || filterType == FilterViewHolder.defaultType6;
            _holder.titleView.setVisibility(!unitType ? View.VISIBLE : View.GONE);
            _holder.expandIcon.setVisibility(!unitType ? View.VISIBLE : View.GONE);
            _holder.chosenText.setVisibility(!unitType ? _holder.chosenText.getVisibility() : View.GONE);
        }
        if (holder instanceof SortViewHolder) {
            SortViewHolder _holder = (SortViewHolder) holder;
            // Listeners are recreated on each bind so they carry the current position.
            SortExpandClickListener sortExpandClickListener = new SortExpandClickListener(this, _holder, position);
            _holder.titleView.setOnClickListener(sortExpandClickListener);
            _holder.expandIcon.setOnClickListener(sortExpandClickListener);
            if (_holder.expanded) {
                _holder.chosenText.setVisibility(View.GONE);
                _holder.sortGroup.setVisibility(View.VISIBLE);
                _holder.expandIcon.setBackgroundResource(R.drawable.arrow_expand_filter);
            } else {
                _holder.sortGroup.setVisibility(View.GONE);
                _holder.chosenText.setText(_holder.sortLabel);
                _holder.chosenText.setVisibility(View.VISIBLE);
                _holder.expandIcon.setBackgroundResource(R.drawable.arrow_collaps_filter);
            }
        }
    }

    /**
     * Filter types share one layout and sort uses another. Any other view type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == FilterViewHolder.defaultType ||
                viewType == FilterViewHolder.shelfType ||
                viewType == FilterViewHolder.langType ||
                viewType == FilterViewHolder.tagType ||
                viewType == FilterViewHolder.defaultType5 ||
                viewType == FilterViewHolder.defaultType6) {
            View view = AppConfigurationHelper.inflate(viewGroup, R.layout.list_item_rv_mybook_filter, viewGroup, false);
            FilterManager filterManager = FilterManager.getInstance();
            FilterViewHolder viewHolder = new FilterViewHolder(view, viewType, new FilterTagClickListener(filterManager));
            // The tag container starts hidden so the first expanded bind passes its visibility
            // check and builds the buttons.
            viewHolder.tagsContainer.setVisibility(View.GONE);
            vh = viewHolder;
        } else if (viewType == FilterViewHolder.sortType) {
            final View view = AppConfigurationHelper.inflate(viewGroup, R.layout.list_item_rv_mybook_sort, viewGroup, false);
            // Gives the sort row 64dp of extra bottom padding.
            view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), UiUtils.dpToPx(64));
            vh = new SortViewHolder(view);
        }
        return vh;
    }

    /**
     * Callback for a tag press, carrying the tag name, the block's filter type and whether the tag
     * is chosen.
     */
    public interface TagClickListener {
        void onTagClicked(String tagName, int filterTagType, boolean chosen);
    }

    /**
     * One filter block. Its tag data lives in the fields below and is reloaded through the
     * FilterManager delegate callbacks.
     */
    public static class FilterViewHolder extends RecyclerView.ViewHolder implements FilterManager.DelegateResetFilter, FilterManager.DelegateUpdateTagsInfo {
        /**
         * View-type and filter-type codes in one. Types 0, 5 and 6 are treated as header-less
         * blocks throughout this class, and 4 is the sort row.
         */
        public static final int defaultType = 0;
        final static int defaultType5 = 5;
        final static int defaultType6 = 6;
        final static int shelfType = 1;
        final static int tagType = 2;
        final static int langType = 3;
        final static int sortType = 4;
        public TextView titleView;
        public TextView resetText;
        public ImageView resetIcon;
        public ImageView expandIcon;
        public TextView chosenText;
        public LinearLayout tagsContainer;
        public View divider;
        public int textSizePx;
        public String title;
        /**
         * Read from FilterManager in the constructor, and onBindViewHolder picks its branch from
         * it.
         */
        public boolean expanded;
        public int filterType;
        public TagClickListener tagClickListener;
        /**
         * Display order of tag ids, built by loadTags.
         */
        public List<String> tagIds;
        public Map<String, String> idToName;
        public Set<String> chosenIds;
        /**
         * Tag id to placed button. It is null until the first expanded bind and lets
         * updateFilterInfo rebind buttons in place.
         */
        public Map<String, TextView> tagViews;
        public Map<String, Integer> tagCounts;

        /**
         * Looks up the views, picks a title by filter type (empty for any other type), wires the
         * reset controls, registers for both FilterManager callbacks, and finally loads tag data
         * so the holder has it before its first bind.
         */
        public FilterViewHolder(View itemView, int filterType, TagClickListener tagClickListener) {
            super(itemView);
            expanded = FilterManager.getInstance().getIsExpandedBlock(filterType);
            this.filterType = filterType;
            this.tagClickListener = tagClickListener;
            titleView = itemView.findViewById(R.id.tv_item_rv_filter_title);
            resetIcon = itemView.findViewById(R.id.iv_item_rv_reset_filter);
            resetText = itemView.findViewById(R.id.tv_item_rv_reset_filter);
            expandIcon = itemView.findViewById(R.id.iv_item_rv_filter_expand_icon);
            chosenText = itemView.findViewById(R.id.tv_item_rv_filter_preshow_chosen);
            tagsContainer = itemView.findViewById(R.id.ll_filter_tags);
            divider = itemView.findViewById(R.id.divider_my_book_filter);
            textSizePx = itemView.getResources().getDimensionPixelSize(R.dimen.text_size_18sp);
            switch (filterType) {
                case shelfType:
                    title = itemView.getResources().getString(R.string.book_shelves_authors);
                    break;
                case tagType:
                    title = itemView.getResources().getString(R.string.genres_and_tags_title);
                    break;
                case langType:
                    title = itemView.getResources().getString(R.string.filter_title_lang);
                    break;
                default:
                    title = "";
            }
            ResetClickListener resetClickListener = new ResetClickListener(filterType);
            resetIcon.setOnClickListener(resetClickListener);
            resetText.setOnClickListener(resetClickListener);
            // The casts pick the addDelegate overload for each interface, since this class
            // implements both.
            FilterManager.getInstance().addDelegate((FilterManager.DelegateResetFilter) this);
            FilterManager.getInstance().addDelegate((FilterManager.DelegateUpdateTagsInfo) this);
            loadTags();
        }

        /**
         * Renders an unchosen tag as "Name count", for example "poetry" with "12" becomes "Poetry
         * 12". A count above zero enables the button with black text and a manatee count, and zero
         * disables it in silver. Any null argument makes it return without changes. cntBook must
         * parse as an integer.
         */
        public static void bindTagButton(TextView tagButton, String tagName, String cntBook) {
            if (tagButton == null || tagName == null || cntBook == null) {
                return;
            }
            int textColorResource;
            int subTextColorResource;
            int buttonBackgroundResource;
            if (Integer.valueOf(cntBook) > 0) {
                tagButton.setEnabled(true);
                textColorResource = R.color.black;
                subTextColorResource = R.color.manatee;
            } else {
                tagButton.setEnabled(false);
                textColorResource = R.color.silver;
                subTextColorResource = R.color.silver;
            }
            buttonBackgroundResource = R.drawable.button_genre;
            String title = (tagName.length() > 0)
                    ? tagName.substring(0, 1).toUpperCase() + tagName.substring(1)
                    : tagName;
            tagButton.setTextColor(ContextCompat.getColor(LitresApp.getInstance(), textColorResource));
            SpannableString cntBooks = new SpannableString(cntBook);
            cntBooks.setSpan(new ForegroundColorSpan(ContextCompat.getColor(LitresApp.getInstance(), subTextColorResource)), 0, cntBooks.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A relative size of 1 leaves the count at the button's own text size.
            cntBooks.setSpan(new RelativeSizeSpan(1), 0, cntBooks.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tagButton.setText(TextUtils.concat(title, " ", cntBooks));
            tagButton.setBackgroundResource(buttonBackgroundResource);
            // Clears any close icon left from an earlier chosen state before setting the 8dp end
            // padding.
            tagButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tagButton.setPaddingRelative(tagButton.getPaddingStart(), tagButton.getPaddingTop(), UiUtils.dpToPx(8), tagButton.getPaddingBottom());
        }

        /**
         * Renders a chosen tag as white text on a blue background with a close icon at the end and
         * no count. A null button or name leaves it unchanged.
         */
        public static void bindChosenTagButton(TextView tagButton, String tagName) {
            if (tagButton == null || tagName == null) {
                return;
            }
            tagName = (tagName.length() > 0)
                    ? tagName.substring(0, 1).toUpperCase() + tagName.substring(1)
                    : tagName;
            int textColorResource;
            int buttonBackgroundResource;
            tagButton.setEnabled(true);
            tagButton.setText(TextUtils.concat(tagName, " "));
            textColorResource = R.color.white;
            buttonBackgroundResource = R.color.blue_new_lk;
            tagButton.setTextColor(ContextCompat.getColor(LitresApp.getInstance(), textColorResource));
            tagButton.setBackgroundResource(buttonBackgroundResource);
            tagButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_mini, 0);
            tagButton.setPaddingRelative(tagButton.getPaddingStart(), tagButton.getPaddingTop(), UiUtils.dpToPx(6), tagButton.getPaddingBottom());
        }

        /**
         * Always hides the summary text. For blocks with a header, the reset controls and the
         * title badge follow the current chosen count, and header-less blocks keep the reset
         * controls hidden.
         */
        public final void refreshHeader() {
            chosenText.setVisibility(View.GONE);
            boolean unitType = filterType == FilterViewHolder.defaultType
                    || filterType == FilterViewHolder.defaultType5
                    || filterType == FilterViewHolder.defaultType6;
            if (!unitType) {
                final int cntChosenTagBlock = FilterManager.getInstance().getSizeChosenTagBlock(filterType);
                resetText.setVisibility(cntChosenTagBlock > 0 ? View.VISIBLE : View.GONE);
                resetIcon.setVisibility(cntChosenTagBlock > 0 ? View.VISIBLE : View.GONE);
                MySpanTextView titleSpan = MyBooksFilterAdapter.buildTitleView(true, title,
                        Integer.toString(cntChosenTagBlock), textSizePx);
                titleView.setText(titleSpan);
            } else {
                resetText.setVisibility(View.GONE);
                resetIcon.setVisibility(View.GONE);
            }
        }

        /**
         * Flows tag buttons into rows no wider than the container. Each button goes into its own
         * small row layout, and these are appended to a full-width line until the running width
         * reaches the container width, which starts a new line. With expand set, the container's
         * last line is hidden first.
         */
        public final void layoutTags(List<Pair<String, TextView>> nameViewPairs, boolean expand) {
            if (expand) {
                int childCount = tagsContainer.getChildCount();
                if (childCount > 0)
                    tagsContainer.getChildAt(childCount - 1).setVisibility(View.GONE);
            }
            LitresApp app = LitresApp.getInstance();
            LayoutInflater inflater = LayoutInflater.from(app);
            final int TAG_HEIGHT_DP = 32;
            final int heightPxTag = UiUtils.dpToPx(app, TAG_HEIGHT_DP);
            // Container width in pixels. Both the wrap test and the cap on button width use it.
            int maxX = tagsContainer.getWidth();
            LinearLayout childContainer = new LinearLayout(app);
            childContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            childContainer.setGravity(Gravity.CENTER);
            childContainer.setOrientation(LinearLayout.HORIZONTAL);
            int bMarg = UiUtils.dpToPx(app, 12);
            // The "more" button is built on every call but is placed only if the tag limit below
            // is reached.
            TextView moreButton = (TextView) inflater.inflate(R.layout.button_filter_tag, null);
            moreButton.setText(R.string.button_more);
            moreButton.setTextColor(LitresApp.getInstance().getApplicationContext().getResources().getColor(R.color.true_blue));
            moreButton.setAllCaps(false);
            moreButton.setPadding(0, 0, 0, 0);
            moreButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            moreButton.setTextAppearance(LitresApp.getInstance().getApplicationContext(), R.style.TextStyleTag);
            moreButton.setMinimumWidth(0);
            moreButton.setMinWidth(0);
            moreButton.setBackgroundColor(LitresApp.getInstance().getApplicationContext().getResources().getColor(R.color.white));
            moreButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            moreButton.setOnClickListener(new MoreButtonClickListener(this, nameViewPairs));
            // tags already placed in the container are skipped
            int totalAdded = 0;
            // Each line holds one single-button row per tag, so summing the lines' child counts
            // gives the number of tags already shown. The cast assumes the container holds only
            // lines built here.
            for (int r = 0; r < tagsContainer.getChildCount(); r++) {
                totalAdded += ((LinearLayout) tagsContainer.getChildAt(r)).getChildCount();
            }
            // Counts tags placed and lines wrapped. When it is 60 or more and a tag overflows,
            // that tag is swapped for the "more" button.
            int cntRow = 0;
            boolean needAddMoreButton = true;
            boolean firstPass = true;
            boolean addingMoreButton = false;
            int lastX = 0;
            boolean needReuseView = false;
            // Stops when every tag has been placed or the "more" button has been placed.
            while (totalAdded < nameViewPairs.size() && needAddMoreButton) {
                LinearLayout rowContainer = null;
                if (firstPass) {
                    if (cntRow == 61) {
                        rowContainer = (LinearLayout) tagsContainer.getChildAt(tagsContainer.getChildCount());
                        rowContainer.removeAllViews();
                        needReuseView = true;
                    }
                    firstPass = false;
                }
                if (rowContainer == null) {
                    rowContainer = new LinearLayout(app);
                    rowContainer.setOrientation(LinearLayout.HORIZONTAL);
                    rowContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    needReuseView = false;
                }
                TextView button;
                if (addingMoreButton) {
                    button = moreButton;
                } else {
                    // Re-binds the tag from the current chosen set and counts, since those may
                    // have changed since the buttons were inflated.
                    button = nameViewPairs.get(totalAdded).second;
                    String tagId = nameViewPairs.get(totalAdded).first;
                    tagViews.put(tagId, button);
                    if (chosenIds.contains(tagId) && idToName.containsKey(tagId)) {
                        bindChosenTagButton(button, idToName.get(tagId));
                    } else {
                        int cntBooks = 0;
                        if (tagCounts.containsKey(tagId))
                            cntBooks = tagCounts.get(tagId);
                        bindTagButton(button, idToName.get(tagId), Integer.toString(cntBooks));
                    }
                    totalAdded++;
                }
                // Measures the button at its natural size, then caps its width at the container
                // width. Height is fixed at 32dp.
                button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                LinearLayout.LayoutParams tagButParams = new LinearLayout.LayoutParams(
                        Math.min(button.getMeasuredWidth(), maxX),
                        heightPxTag);
                // Gives 12dp at the end and bottom. The start and end margins set after setMargins
                // take effect for right-to-left layouts too.
                tagButParams.setMargins(0, 0, bMarg, bMarg);
                tagButParams.setMarginStart(0);
                tagButParams.setMarginEnd(bMarg);
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise. Buttons may still be attached from an earlier pass.
                ViewParent oldParent = button.getParent();
                if (oldParent != null)
                    ((ViewGroup) oldParent).removeView(button);
                rowContainer.addView(button, tagButParams);
                rowContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // Running line width. For example, with a container 1000px wide, a button 300px
                // wide and a 36px margin, three buttons reach 1008px, so the third already wraps.
                lastX = button.getMeasuredWidth() + bMarg + lastX;
                if (lastX >= maxX) {
                    if (cntRow >= 60 && !addingMoreButton) {
                        // tag limit reached: the last tag gives way to the "more" button
                        lastX -= button.getMeasuredWidth() + bMarg;
                        rowContainer.removeView(button);
                        cntRow--;
                        totalAdded--;
                        tagViews.remove(nameViewPairs.get(totalAdded).first);
                        addingMoreButton = true;
                    } else {
                        // Commits the full line and starts a new one holding the overflowing
                        // button, with the running width restarting at that row's width.
                        tagsContainer.addView(childContainer);
                        childContainer = new LinearLayout(app);
                        childContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        childContainer.setOrientation(LinearLayout.HORIZONTAL);
                        childContainer.setGravity(Gravity.START);
                        childContainer.addView(rowContainer, new LinearLayout.LayoutParams(rowContainer.getMeasuredWidth(), rowContainer.getMeasuredHeight()));
                        lastX = rowContainer.getMeasuredWidth();
                        // If the "more" button itself wrapped onto a new line, it gets the
                        // overflow listener instead and the loop ends.
                        if (addingMoreButton) {
                            button.setOnClickListener(new OverflowTagClickListener(this, nameViewPairs));
                            needAddMoreButton = false;
                        } else {
                            cntRow++;
                        }
                    }
                } else {
                    cntRow++;
                    childContainer.setGravity(Gravity.START);
                    if (!needReuseView) {
                        childContainer.addView(rowContainer);
                    }
                    if (addingMoreButton)
                        needAddMoreButton = false;
                }
            }
            // Appends the last, partly filled line.
            tagsContainer.addView(childContainer);
        }

        /**
         * Copies this block's names and chosen ids and takes its counts from FilterManager, then
         * orders the ids. Header-less blocks keep the map's iteration order. Other blocks list
         * chosen ids first, then all remaining ids sorted by TagCountComparator on (count, id)
         * pairs, with uncounted tags given 0.
         */
        public final void loadTags() {
            FilterManager filterManager = FilterManager.getInstance();
            idToName = new HashMap<>(filterManager.getIdToNameTagMap(filterType));
            tagCounts = filterManager.getCntBooksForBlock(filterType);
            chosenIds = new HashSet<>(filterManager.getChosenTagsIds(filterType));
            tagIds = new ArrayList<>();
            if (idToName == null)
                return;
            boolean unitType = filterType == FilterViewHolder.defaultType
                    || filterType == FilterViewHolder.defaultType5
                    || filterType == FilterViewHolder.defaultType6;
            if (unitType) {
                for (Map.Entry<String, String> entry : idToName.entrySet()) {
                    String key = entry.getKey();
                    if (key == null)
                        continue;
                    tagIds.add(key);
                }
            } else {
                tagIds.addAll(chosenIds);
                ArrayList<Pair<Integer, String>> countTags = new ArrayList<>();
                for (Map.Entry<String, Integer> entry : tagCounts.entrySet()) {
                    countTags.add(new Pair<>(entry.getValue(), entry.getKey()));
                }
                for (Map.Entry<String, String> entry : idToName.entrySet()) {
                    String key = entry.getKey();
                    // Counted tags are already in the list and chosen ones are already in tagIds,
                    // so only the rest are added with 0. For example, chosen {a}, counts {a:5,
                    // b:2} and names {a, b, c} give pairs (5,a), (2,b), (0,c), and a is skipped
                    // when appending.
                    if (key == null || tagCounts.containsKey(key) || chosenIds.contains(key))
                        continue;
                    countTags.add(new Pair<>(0, key));
                }
                Collections.sort(countTags, TagCountComparator.INSTANCE);
                for (Pair<Integer, String> sortedTag : countTags) {
                    if (!tagIds.contains(sortedTag.second))
                        tagIds.add(sortedTag.second);
                }
            }
        }

        @Override
        public void resetFilter(int filterType) {
            if (filterType != this.filterType)
                return;
            refreshHeader();
            chosenIds.clear();
        }

        @Override
        public void updateFilterInfo(int filterType) {
            if (filterType == this.filterType) {
                if (expanded) {
                    refreshHeader();
                }
            } else {
                loadTags();
                if (tagViews != null && tagViews.size() != 0) {
                    for (Map.Entry<String, TextView> entry : tagViews.entrySet()) {
                        String tagId = entry.getKey();
                        String tagName = idToName.get(tagId);
                        if (chosenIds.contains(tagId)) {
                            bindChosenTagButton(entry.getValue(), tagName);
                        } else {
                            int cntBooks = 0;
                            if (tagCounts.containsKey(tagId))
                                cntBooks = tagCounts.get(tagId);
                            bindTagButton(entry.getValue(), tagName, Integer.toString(cntBooks));
                        }
                    }
                }
            }
        }
    }

    /**
     * The sort block. Its radio selection starts from FilterManager's sort order, and sortLabel
     * gives the collapsed summary.
     */
    public static class SortViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView chosenText;
        public ImageView expandIcon;
        public RadioGroup sortGroup;
        public boolean expanded;
        public String sortLabel = "";

        public SortViewHolder(View itemView) {
            super(itemView);
            sortGroup = itemView.findViewById(R.id.rg_item_rv_sort);
            // ADDED_DATE checks the "added" option, and any other order checks "last update".
            FilterManager.SortOrder sortOrder = FilterManager.getInstance().getSortOrder();
            sortGroup.check(sortOrder == FilterManager.SortOrder.ADDED_DATE ?
                    R.id.rb_item_rv_sort_added : R.id.rb_item_rv_sort_last_update);
            // The label is set before the listener is attached, so this initial check does not
            // trigger the listener.
            updateSortLabel(sortGroup.getCheckedRadioButtonId(), itemView.getContext());
            sortGroup.setOnCheckedChangeListener(new SortCheckedChangeListener(this, itemView));
            int textSizePx = itemView.getResources().getDimensionPixelSize(R.dimen.text_size_16sp);
            expandIcon = itemView.findViewById(R.id.iv_item_rv_sort_expand_icon);
            chosenText = itemView.findViewById(R.id.tv_item_rv_sort_preshow_chosen);
            titleView = itemView.findViewById(R.id.tv_item_rv_sort_title);
            // A badge count of "0" means the title is shown without a badge.
            MySpanTextView titleSpan = MyBooksFilterAdapter.buildTitleView(true,
                    itemView.getResources().getString(R.string.filter_sort_title),
                    Integer.toString(0), textSizePx);
            titleView.setText(titleSpan);
            expanded = FilterManager.getInstance().getIsExpandedBlock(FilterViewHolder.sortType);
        }

        /**
         * Maps a radio button id to its label. Any other id, including -1 for no selection, gives
         * an empty label.
         */
        public final void updateSortLabel(int id, Context context) {
            switch (id) {
                case R.id.rb_item_rv_sort_added:
                    sortLabel = context.getString(R.string.filter_sort_date);
                    break;
                case R.id.rb_item_rv_sort_last_update:
                    sortLabel = context.getString(R.string.filter_sort_last_action);
                    break;
                default:
                    sortLabel = "";
                    break;
            }
        }
    }
}
