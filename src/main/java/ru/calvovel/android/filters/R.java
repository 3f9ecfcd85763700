package ru.calvovel.android.filters;

public final class R {

    public static final class layout {
        public static final int fragment_filters = 2131558549;
        public static final int list_item_fast_filter_chip = 2131558763;
        public static final int list_item_filter_chip = 2131558764;
        public static final int list_item_filter_divider = 2131558765;
        public static final int list_item_filters_switcher = 2131558766;
        public static final int list_item_filters_title = 2131558767;
        public static final int list_item_preselected_chip = 2131558777;
        public static final int list_item_sorting_icon = 2131558805;
    }

    public static final class drawable {
        public static final int above_shadows = 2131230890;
        public static final int bg_corner_20dp = 2131230950;
        public static final int bg_flag_border = 2131230970;
        public static final int ic_filter = 2131231398;
    }

    public static final class color {
        public static final int switch_thumb_selector = 2131100915;
        public static final int switch_track_selector = 2131100916;
    }

    public static final class id {
        public static final int buttonShowresults;
        public static final int filterChipListItem = 2131362465;
        public static final int flButtonContainer;
        public static final int fragmentFiltersRoot = 2131362530;
        public static final int ivClose;
        public static final int ivFilterChipIcon;
        public static final int ivPreselectedChipIcon;
        public static final int loadingView;
        public static final int preselectedChipListItem = 2131363191;
        public static final int rvFilters;
        public static final int sortingImageView = 2131363542;
        public static final int switchFilter;
        public static final int toolbarDivider;
        public static final int tvFilterChip = 2131363914;
        public static final int tvFilterChipTitle;
        public static final int tvFilterScreenTitle;
        public static final int tvFiltersShowMore;
        public static final int tvFiltersTitle;
        public static final int tvPreselectedChipTitle;
        public static final int tvSwitchSubtitle;

        static {
            buttonShowresults = 2131362151;
            flButtonContainer = 2131362488;
            ivClose = 2131362720;
            ivFilterChipIcon = 2131362732;
            ivPreselectedChipIcon = 2131362742;
            loadingView = 2131362917;
            rvFilters = 2131363347;
            switchFilter = 2131363616;
            toolbarDivider = 2131363826;
            tvFilterChipTitle = 2131363915;
            tvFilterScreenTitle = 2131363916;
            tvFiltersShowMore = 2131363918;
            tvFiltersTitle = 2131363919;
            tvPreselectedChipTitle = 2131363964;
            tvSwitchSubtitle = 2131364022;
        }
    }

    public static final class plurals {
        public static final int filters_show_books_count = 2131849540;
    }
}
