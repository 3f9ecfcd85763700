package ru.calvovel.android.selvenix;

public final class R {
    public static final class color {
        public static final int light_green = 2131099919;
    }

    public static final class dimen {
        public static final int achieved_book_card_cover_corner_radius = 2131165272;
        public static final int call_to_action_book_card_cover_corner_radius = 2131165320;
        public static final int default_book_card_cover_height = 2131165345;
        public static final int default_book_card_cover_height_oversized = 2131165346;
        public static final int default_book_card_cover_height_tablet = 2131165347;
        public static final int default_book_card_cover_height_tablet_oversized = 2131165348;
        public static final int default_book_card_cover_width = 2131165349;
        public static final int default_book_card_cover_width_tablet = 2131165350;
    }

    public static final class drawable {
        public static final int bg_book_card_default_cover = 2131230914;
        public static final int bg_call_to_action_book_card_cover = 2131230932;
        public static final int bg_goal_achieved_completion = 2131230972;
        public static final int bg_goal_achieved_hint = 2131230973;
        public static final int bg_konfetti = 2131230982;
        public static final int bg_placeholder_oval = 2131231011;
        public static final int bg_read_goal_block = 2131231021;
        public static final int bg_rounded_dialog_fragment = 2131231038;
        public static final int blur = 2131231068;
        public static final int cursor = 2131231167;
        public static final int ic_back = 2131231242;
        public static final int ic_book_hint = 2131231269;
        public static final int ic_chevrone_left = 2131231313;
        public static final int ic_chevrone_right_change_goal = 2131231316;
        public static final int ic_chevrone_right_year_goal = 2131231317;
        public static final int ic_clock_hint = 2131231321;
        public static final int ic_close = 2131231322;
        public static final int ic_counter_goal_progress = 2131231342;
        public static final int ic_double_star = 2131231360;
        public static final int ic_empty_book_cover_url = 2131231374;
        public static final int ic_goal_indicator = 2131231680;
        public static final int ic_logo_litres = 2131231721;
        public static final int ic_settings = 2131231910;
        public static final int konfetti_curl = 2131232039;
        public static final int konfetti_rectangle = 2131232040;
        public static final int view_listening_girl = 2131232350;
        public static final int view_reading_girl = 2131232351;
    }

    public static final class layout {
        public static final int fragment_goal_achieved = 2131558554;
        public static final int fragment_read_goal = 2131558581;
        public static final int fragment_set_change_read_goal = 2131558595;
        public static final int item_achieve_book_card_last_row = 2131558617;
        public static final int item_achive_book_card = 2131558618;
        public static final int item_goal_achieved_read = 2131558641;
        public static final int item_goal_container_book_card = 2131558642;
        public static final int item_more = 2131558653;
        public static final int item_placeholdeer_daily_block = 2131558672;
        public static final int item_placeholder_yearly_block = 2131558678;
        public static final int item_read_goal_daily_block = 2131558685;
        public static final int item_read_goal_yearly_block = 2131558686;
        public static final int item_read_goal_yearly_block_book_cover = 2131558687;
        public static final int item_read_goal_yearly_block_book_stub_cover = 2131558688;
        public static final int screenshot_helper = 2131558978;
    }

    public static final class ViewIds {
        public static final int app_bar = 2131361926;
        public static final int barrier = 2131361993;
        public static final int btnSelveNixFindBooks = 2131362071;
        public static final int btnSelveNixKeepReading = 2131362072;
        public static final int btnSelveNixYearlyBlockShare = 2131362073;
        public static final int btnSetGoal = 2131362078;
        public static final int btnShareGoal = 2131362079;
        public static final int clCallToAction = 2131362209;
        public static final int clGoalAchievedHint = 2131362212;
        public static final int clSelveNixDestination = 2131362214;
        public static final int clSetSelveNixHint = 2131362216;
        public static final int collapsingToolbarLayout = 2131362239;
        public static final int divider = 2131362353;
        public static final int donutProgressBarSelveNix = 2131362378;
        public static final int etSetupCount = 2131362447;
        public static final int ivAchiveBookCardCover = 2131362703;
        public static final int ivAchiveBookCardCoverLastRowFirst = 2131362704;
        public static final int ivAchiveBookCardCoverLastRowSecond = 2131362705;
        public static final int ivBackgroundKonfetti = 2131362711;
        public static final int ivBlur = 2131362714;
        public static final int ivBookDone = 2131362715;
        public static final int ivCounterGoalProgress = 2131362723;
        public static final int ivDoubleStar = 2131362726;
        public static final int ivEmptyGoalAchieve = 2131362729;
        public static final int ivLogo = 2131362738;
        public static final int ivSelveNixCallToActionBookCover = 2131362745;
        public static final int ivSelveNixDailyBlockGoalIndicator = 2131362746;
        public static final int ivSelveNixYearlyBlockBookCardCover = 2131362747;
        public static final int ivSelveNixYearlyBlockDone = 2131362748;
        public static final int ivTriangeAboveHint = 2131362757;
        public static final int ivTriangle = 2131362758;
        public static final int konfetti = 2131362811;
        public static final int llGoalAchievedBookCount = 2131362882;
        public static final int llGoalDestinationDigits = 2131362883;
        public static final int llSetupGoalCount = 2131362901;
        public static final int selveNixDailyLayout = 2131363248;
        public static final int selveNixFragmentRoot = 2131363249;
        public static final int selveNixYearlyLayout = 2131363251;
        public static final int recyclerViewGoalDestination = 2131363291;
        public static final int rvAchievedBooks = 2131363339;
        public static final int rvSelveNixYearlyBlock = 2131363356;
        public static final int rwSelveNix = 2131363370;
        public static final int screenshotHelper = 2131363380;
        public static final int setChangeSelveNixFragmentRoot = 2131363450;
        public static final int spacer = 2131363548;
        public static final int toolbarGoalDestination = 2131363827;
        public static final int toolbarSelveNix = 2131363830;
        public static final int toolbarSetChangeSelveNix = 2131363832;
        public static final int tvDailyCompletedGoalCount = 2131363894;
        public static final int tvDailyGoalCount = 2131363895;
        public static final int tvGoalAchievedBookCount = 2131363924;
        public static final int tvGoalAchievedBookPlural = 2131363925;
        public static final int tvGoalBooks = 2131363926;
        public static final int tvGoalDestination = 2131363927;
        public static final int tvHint = 2131363934;
        public static final int tvKeepReadingHint = 2131363940;
        public static final int tvMainTitleScreenshot = 2131363947;
        public static final int tvSelveNixCallToActionArtAuthor = 2131363975;
        public static final int tvSelveNixCallToActionArtTitle = 2131363976;
        public static final int tvSelveNixDailyBlockChange = 2131363977;
        public static final int tvSelveNixDailyBlockSubTitle = 2131363978;
        public static final int tvSelveNixDestinationYear = 2131363979;
        public static final int tvSelveNixYearlyBlockChange = 2131363980;
        public static final int tvSelveNixYearlyBlockCompleted = 2131363981;
        public static final int tvSelveNixYearlyBlockSubTitle = 2131363982;
        public static final int tvSetChangeSelveNix = 2131363999;
        public static final int tvStubNumber = 2131364009;
        public static final int tvSubTitleScreenshot = 2131364010;
    }

    public static final class id {
        public static final int barrier = 2131361993;
        public static final int btnSelveNixYearlyBlockShare = 2131362073;
        public static final int clGoalAchievedHint = 2131362212;
        public static final int clSelveNixDestination = 2131362214;
        public static final int donutProgressBarSelveNix = 2131362378;
        public static final int ivCounterGoalProgress = 2131362723;
        public static final int ivDoubleStar = 2131362726;
        public static final int ivSelveNixDailyBlockGoalIndicator = 2131362746;
        public static final int ivTriangle = 2131362758;
        public static final int llGoalAchievedBookCount = 2131362882;
        public static final int llGoalDestinationDigits = 2131362883;
        public static final int rvSelveNixYearlyBlock = 2131363356;
        public static final int tvDailyCompletedGoalCount = 2131363894;
        public static final int tvDailyGoalCount = 2131363895;
        public static final int tvGoalAchievedBookCount = 2131363924;
        public static final int tvGoalAchievedBookPlural = 2131363925;
        public static final int tvGoalBooks = 2131363926;
        public static final int tvGoalDestination = 2131363927;
        public static final int tvKeepReadingHint = 2131363940;
        public static final int tvSelveNixDailyBlockChange = 2131363977;
        public static final int tvSelveNixDailyBlockSubTitle = 2131363978;
        public static final int tvSelveNixDestinationYear = 2131363979;
        public static final int tvSelveNixYearlyBlockChange = 2131363980;
        public static final int tvSelveNixYearlyBlockCompleted = 2131363981;
        public static final int tvSelveNixYearlyBlockSubTitle = 2131363982;
    }
}
