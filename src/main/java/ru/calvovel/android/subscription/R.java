package ru.calvovel.android.subscription;

public final class R {

    public static final class dimen {
        public static final int subscription_sticky_button_height = 2131166490;
    }

    public static final class drawable {
        public static final int bg_subscription_management = 2131231056;
        public static final int ic_check_mark_green_rounded = 2131231303;
        public static final int ic_error_triangle = 2131231387;
        public static final int ic_litres_books_logo = 2131231711;
        public static final int ic_paper_offer_close = 2131231774;
        public static final int ic_plan_star_blue = 2131231806;
        public static final int ic_promocode_star = 2131231823;
        public static final int ic_right_arrow_frequent_question = 2131231893;
        public static final int img_subscription_benefit_bonus = 2131232032;
        public static final int img_subscription_benefit_catalog = 2131232033;
        public static final int img_subscription_benefit_offline = 2131232034;
        public static final int subscription_advantage_item = 2131232309;
        public static final int subscription_has_problem_logo = 2131232311;
        public static final int subscription_landing_background = 2131232312;
        public static final int subscription_landing_toolbar_delimiter = 2131232313;
        public static final int img_litres_subscription_landing_top_bg = 2131232026;
        public static final int img_litres_subscription_victoria = 2131232027;
        public static final int img_subscription_landing_formats_banner = 2131232036;
        public static final int knigolov_logo = 2131232038;
        public static final int paper_offer_bg = 2131232233;
    }

    public static final class menu {
        public static final int menu_subscription_management = 2131689480;
    }

    public static final class color {
        public static final int background_primary = 2131099689;
        public static final int background_surface = 2131099690;
        public static final int period_box_profile_link_color = 2131100806;
        public static final int subscription_frequent_question = 2131100906;
        public static final int content_primary = 2131099797;
    }

    public static final class id {
        public static final int closeImageButton = 2131362230;
        public static final int eight_block_text = 2131362406;
        public static final int eight_block_title = 2131362407;
        public static final int eleven_block_text = 2131362409;
        public static final int eleven_block_title = 2131362410;
        public static final int first_block_text = 2131362474;
        public static final int first_block_title = 2131362475;
        public static final int five_block_text = 2131362484;
        public static final int five_block_title = 2131362485;
        public static final int four_block_text = 2131362517;
        public static final int four_block_title = 2131362518;
        public static final int hairlineView = 2131362583;
        public static final int imageViewClose = 2131362633;
        public static final int loadView = 2131362914;
        public static final int logoImageView = 2131362925;
        public static final int nine_block_text = 2131363093;
        public static final int nine_block_title = 2131363094;
        public static final int openPaymentButton = 2131363123;
        public static final int second_block_text = 2131363406;
        public static final int second_block_title = 2131363407;
        public static final int seven_block_text = 2131363489;
        public static final int seven_block_title = 2131363490;
        public static final int six_block_text = 2131363528;
        public static final int six_block_title = 2131363529;
        public static final int subtitleTextView = 2131363602;
        public static final int ten_block_text = 2131363649;
        public static final int ten_block_title = 2131363650;
        public static final int textViewConditions = 2131363712;
        public static final int textViewDescription = 2131363716;
        public static final int textViewFooter = 2131363730;
        public static final int textViewTitle = 2131363781;
        public static final int third_block_text = 2131363796;
        public static final int third_block_title = 2131363797;
        public static final int thirteen_block_text = 2131363801;
        public static final int thirteen_block_title = 2131363802;
        public static final int titleTextView = 2131363816;
        public static final int twelve_block_text = 2131364163;
        public static final int twelve_block_title = 2131364164;
        public static final int webView = 2131364243;
        public static final int backgroundFrameLayout = 2131361988;
        public static final int managementMenuAction = 2131362948;
    }

    public static final class layout {
        public static final int fragment_belverex_has_problem = 2131558517;
        public static final int fragment_churn_survey = 2131558534;
        public static final int fragment_litres_offer_info = 2131558558;
        public static final int fragment_paper_offer = 2131558565;
        public static final int fragment_subscription_frequent_questions = 2131558599;
        public static final int fragment_subscription_has_problem = 2131558600;
    }

    public static final class string {
        public static final int subscription_frequent_questions = 2131954623;
    }
}
