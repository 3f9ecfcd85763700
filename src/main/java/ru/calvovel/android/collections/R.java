package ru.calvovel.android.collections;

public final class R {
    public static final class attr {
        public static final int cardSelectionStroke = 2130968793;
        public static final int piAnimDuration = 2130969890;
        public static final int piAnimInterpolator = 2130969891;
        public static final int piCentered = 2130969892;
        public static final int piDefaultColor = 2130969893;
        public static final int piDotBound = 2130969894;
        public static final int piDotSpacing = 2130969895;
        public static final int piInitialPadding = 2130969896;
        public static final int piSelectedColor = 2130969897;
        public static final int piSize1 = 2130969898;
        public static final int piSize2 = 2130969899;
        public static final int piSize3 = 2130969900;
        public static final int piSize4 = 2130969901;
        public static final int piSize5 = 2130969902;
        public static final int piSize6 = 2130969903;
        public static final int selectionBackgroundBlue = 2130773566;
        public static final int selectionBackgroundGray = 2130773567;
        public static final int selectionBackgroundGreen = 2130773568;
        public static final int selectionBackgroundOrange = 2130773569;
    }
    public static final class color {
        public static final int selections_blue_day = 2131100887;
        public static final int selections_blue_night = 2131100888;
        public static final int selections_gray_day = 2131100889;
        public static final int selections_gray_night = 2131100890;
        public static final int selections_green_day = 2131100891;
        public static final int selections_green_night = 2131100892;
        public static final int selections_orange_day = 2131100893;
        public static final int selections_orange_night = 2131100894;
    }
    public static final class dimen {
        public static final int selection_card_elevation = 2131166431;
        public static final int selection_card_margin = 2131166432;
        public static final int selection_card_min_height = 2131166433;
        public static final int selection_card_min_height_new_ui = 2131166434;
        public static final int selection_card_pic_default_size = 2131166435;
        public static final int selection_card_pic_default_size_new_ui = 2131166436;
        public static final int selection_solo_image_audio_width = 2131166442;
        public static final int selection_solo_image_height = 2131166443;
        public static final int selection_solo_image_text_width = 2131166444;
    }
    public static final class drawable {
        public static final int audio_book_only_placeholder_113_dp = 2131230894;
        public static final int audio_book_placeholder_90_dp = 2131230895;
        public static final int bg_corner_stroke_16dp = 2131230958;
        public static final int bg_transparent_corner_16dp = 2131231066;
        public static final int pattern = 2131232234;
        public static final int text_book_placeholder_136_dp = 2131232316;
    }
    public static final class id {
        public static final int allButton = 2131361909;
        public static final int background = 2131361986;
        public static final int backgroundCoverImageView = 2131361987;
        public static final int blurImageView = 2131362005;
        public static final int counter = 2131362271;
        public static final int counterTextView = 2131362272;
        public static final int firstBookImageView = 2131362473;
        public static final int guideline = 2131362580;
        public static final int header_text = 2131362588;
        public static final int header_text_view = 2131362589;
        public static final int image1 = 2131362617;
        public static final int image2 = 2131362618;
        public static final int listTitle = 2131362859;
        public static final int llHomepageMonthSelectionsErrorBlock = 2131362886;
        public static final int parentConstraintLayout = 2131363152;
        public static final int rvSelectionsList = 2131363359;
        public static final int secondBookImageView = 2131363405;
        public static final int selectionPlaceholderTitle = 2131363421;
        public static final int selection_list = 2131363422;
        public static final int shimmerList = 2131363518;
        public static final int shimmerTitle = 2131363519;
        public static final int thirdBookImageView = 2131363795;
        public static final int titleButton = 2131363812;
    }
    public static final class layout {
        public static final int fragment_all_selections = 2131558524;
        public static final int selection_item_placeholder = 2131558984;
        public static final int selection_placeholder = 2131558985;
        public static final int selection_slider_placeholder = 2131558986;
        public static final int selection_type_1_text_2_audio_item = 2131558987;
        public static final int selection_type_2_text_1_audio_item = 2131558988;
        public static final int selection_type_3_audio_books_item = 2131558989;
        public static final int selection_type_3_text_books_item = 2131558990;
        public static final int selection_type_all_item = 2131558991;
        public static final int selection_type_overlay_item = 2131558992;
        public static final int selection_type_rotate_item = 2131558993;
        public static final int selection_type_scale_item = 2131558994;
        public static final int store_view_custom_selections = 2131559023;
    }
    public static final class style {
        public static final int Theme_Litres_SelectionCard = 2132017974;
        public static final int roundedArtCover = 2132018666;
        public static final int roundedArtCoverNewUi = 2132018667;
    }
    public static final class styleable {
        public static final int[] PageIndicator = {
            attr.selectionBackgroundBlue, attr.selectionBackgroundGray, attr.selectionBackgroundGreen, attr.selectionBackgroundOrange,
            attr.cardSelectionStroke, attr.piAnimDuration, attr.piAnimInterpolator,
            attr.piCentered, attr.piDefaultColor, attr.piDotBound, attr.piDotSpacing,
            attr.piInitialPadding, attr.piSelectedColor, attr.piSize1, attr.piSize2,
            attr.piSize3, attr.piSize4, attr.piSize5, attr.piSize6
        };
        public static final int PageIndicator_cardSelectionStroke = 4;
        public static final int PageIndicator_piAnimDuration = 5;
        public static final int PageIndicator_piAnimInterpolator = 6;
        public static final int PageIndicator_piCentered = 7;
        public static final int PageIndicator_piDefaultColor = 8;
        public static final int PageIndicator_piDotBound = 9;
        public static final int PageIndicator_piDotSpacing = 10;
        public static final int PageIndicator_piInitialPadding = 11;
        public static final int PageIndicator_piSelectedColor = 12;
        public static final int PageIndicator_piSize1 = 13;
        public static final int PageIndicator_piSize2 = 14;
        public static final int PageIndicator_piSize3 = 15;
        public static final int PageIndicator_piSize4 = 16;
        public static final int PageIndicator_piSize5 = 17;
        public static final int PageIndicator_piSize6 = 18;
        public static final int PageIndicator_selectionBackgroundBlue = 0;
        public static final int PageIndicator_selectionBackgroundGray = 1;
        public static final int PageIndicator_selectionBackgroundGreen = 2;
        public static final int PageIndicator_selectionBackgroundOrange = 3;
    }
}
