package ru.calvovel.android.belverex;

public final class R {
    public static final class color {
        public static final int india_green = 2131099896;
        public static final int isabelline = 2131099898;
        public static final int taupe = 2131100919;
        public static final int transparent = 2131100954;
        public static final int white = 2131100986;
        public static final int technical_purple = 2131100920;
    }

    public static final class dimen {
        public static final int max_discount_text_size = 2131166137;
        public static final int belverex_exclusives_margin_large = 2131165266;
        public static final int belverex_banner_spacing = 2131165265;
    }

    public static final class drawable {
        public static final int bg_choosen_period = 2131259392;
        public static final int circle_yellow = 2131231131;
        public static final int ballons = 2131230906;
        public static final int book_disabled = 2131231076;
        public static final int condition_divider = 2131231156;
        public static final int error_rounded_stroke = 2131231195;
        public static final int one_book = 2131232227;
        public static final int two_books = 2131232331;
        public static final int yellow_gradient = 2131232362;
        public static final int ic_copy_grey = 2131231341;
        public static final int lifebuoy = 2131232042;
        public static final int ic_download_all_quotes_orange = 2131231362;
        public static final int policy_checkbox = 2131232250;
        public static final int subscription_background = 2131232310;
        public static final int eye_close = 2131231196;
        public static final int eye_open = 2131231197;
    }

    public static final class layout {
        public static final int header_subscription_collection = 2131561984;
        public static final int list_item_subscription_activated = 2131588864;
        public static final int list_item_subscription_cancel_prolong = 2131588865;
        public static final int list_item_subscription_choose_book = 2131588866;
        public static final int list_item_subscription_congratulations = 2131588867;
        public static final int list_item_subscription_detail_conditions = 2131588868;
        public static final int list_item_subscription_disable_google_pay = 2131588869;
        public static final int list_item_subscription_period = 2131588870;
        public static final int list_item_subscription_periods = 2131588871;
        public static final int list_item_subscription_rebill_info = 2131588872;
        public static final int list_item_subscription_header_new = 2131558814;
        public static final int list_item_subscription_policy = 2131558817;
        public static final int list_tem_subscription_price_next_period = 2131558828;
        public static final int list_item_subscription_personal_recommendationd = 2131558816;
        public static final int list_item_subscription_priority_support = 2131558819;
        public static final int list_item_subscription_condition = 2131558813;
        public static final int fragment_belverex_mini_landing = 2131558518;
        public static final int list_item_subscription_price = 2131558818;
        public static final int list_item_subscription_hint = 2131558815;
        public static final int list_tem_subscription_action = 2131558827;
        public static final int list_item_subscription_catalog_sale = 2131558812;
        public static final int dialog_subscription_skip = 2131558504;
        public static final int list_item_subscription_skip = 2131558821;
        public static final int dialog_change_inapp_subscription = 2131558468;
    }

    public static final class id {
        public static final int actionButton = 2131361864;
        public static final int aux_space_collection_header_belverex = 2131392000;
        public static final int cv_subscription_collection_left_book = 2131392001;
        public static final int ll_header_collection_label_left_book = 2131392002;
        public static final int ll_header_collection_label_top = 2131392003;
        public static final int tv_subscription_collection_description = 2131392004;
        public static final int tv_subscription_collection_discount = 2131392005;
        public static final int tv_subscription_collection_left_book = 2131392006;
        public static final int tv_subscription_collection_new_book_date = 2131392007;
        public static final int availableBooks = 2131392008;
        public static final int chooseButton = 2131392009;
        public static final int tv_subscription_recommandation_title = 2131392010;
        public static final int iv_belverex_disable_google_pay_close = 2131392011;
        public static final int tv_belverex_disable_google_pay_desc = 2131392012;
        public static final int tv_belverex_disable_google_pay_hide = 2131392013;
        public static final int tv_belverex_disable_google_pay_title = 2131392014;
        public static final int basePriceLayout = 2131392015;
        public static final int fullPriceLayout = 2131392016;
        public static final int tvBasePrice = 2131392017;
        public static final int tvLabel = 2131392018;
        public static final int tvMonthPrice = 2131392019;
        public static final int tvPrice = 2131363965;
        public static final int tvRecommend = 2131392020;
        public static final int subscriptionTwentyPercentText = 2131363600;
        public static final int tvBelverexTitle = 2131363858;
        public static final int subscriptionTenPercentText = 2131363596;
        public static final int subscriptionTenPercent = 2131363595;
        public static final int subscriptionPolicyText = 2131363594;
        public static final int applySkip = 2131361931;
        public static final int subscriptionTwentyPercent = 2131363599;
        public static final int twoBooksCondition = 2131364165;
        public static final int iv_one_book_belverex_condition = 2131362789;
        public static final int tvSubscriptionSkip = 2131364017;
        public static final int toolbar = 2131363823;
        public static final int subscriptionThirdyPercentText = 2131363598;
        public static final int closeSkipDialog = 2131362231;
        public static final int tvPriceNextPeriod = 2131363966;
        public static final int iv_two_books_belverex_condition_background = 2131362805;
        public static final int tv_catalog_sale_belverex_title = 2131364055;
        public static final int iv_two_books_belverex_condition = 2131362804;
        public static final int btnBelverexActionButton = 2131362053;
        public static final int tv_one_book_till_condition_belverex = 2131364121;
        public static final int iv_one_book_belverex_condition_background = 2131362790;
        public static final int fragment_belverex_mini_landing_root = 2131362547;
        public static final int litres_logo = 2131362870;
        public static final int subscriptionThirdyPercent = 2131363597;
        public static final int tv_benefits_belverex_title = 2131364042;
        public static final int subscriptionPolicyCheckBox = 2131363593;
        public static final int manageInappClose = 2131362946;
        public static final int recyclerView = 2131363280;
        public static final int cancelSkip = 2131362159;
        public static final int tvSubscriptionPrioritySupportTitle = 2131364016;
        public static final int tvConditionsTitleBelverex = 2131363891;
        public static final int manageInappOk = 2131362947;
        public static final int tvSubscriptionPersonalRecTitle = 2131364014;
    }

    public static final class plurals {
        public static final int belverex_discount_dialog_desc_discount = 2131849216;
        public static final int belverex_discount_dialog_desc_free = 2131849217;
        public static final int belverex_discount_dialog_desc_free_card = 2131849218;
        public static final int belverex_discount_dialog_desc_promo = 2131849219;
        public static final int litres_discount_100_add_card_desc = 2131849220;
        public static final int litres_subscription_discount_dialog_desc_discount = 2131849221;
        public static final int litres_subscription_discount_dialog_desc_discount_free = 2131849222;
        public static final int litres_subscription_discount_dialog_desc_discount_free_card = 2131849223;
        public static final int litres_subscription_discount_dialog_desc_promo = 2131849224;
        public static final int monthes = 2131849225;
    }

    public static final class string {
        public static final int promo_belverex_already_purchased = 2131983360;
        public static final int promo_belverex_grace_period = 2131983361;
        public static final int action_get_free = 2131955288;
        public static final int add_card_title = 2131980288;
        public static final int autoreg_signup_save_subscription_btn = 2131980289;
        public static final int autoreg_signup_subscription_dont_lose = 2131980290;
        public static final int autoreg_signup_subscription_thanks = 2131980291;
        public static final int belverex_disable_google_pay_desc_link = 2131980292;
        public static final int belverex_disable_google_pay_desc_part_one = 2131980293;
        public static final int belverex_disable_google_pay_desc_part_two = 2131980294;
        public static final int belverex_discount_dialog_go_to_belverex = 2131980295;
        public static final int belverex_from_promo = 2131980296;
        public static final int belverex_genitive_case = 2131980297;
        public static final int belverex_grace_period = 2131980298;
        public static final int belverex_prolong_for = 2131980299;
        public static final int litres_subscription_discount_dialog_go_to_subscription = 2131980300;
        public static final int litres_subscriptioncoupon_activated = 2131980301;
        public static final int payment_card_another = 2131980302;
        public static final int payment_card_from = 2131980303;
        public static final int payment_is_not_available = 2131980304;
        public static final int ruble_per_month = 2131980305;
        public static final int ruble_symbol = 2131980306;
        public static final int stories_open_additional_info_button_title = 2131980307;
        public static final int subcription_payment_new = 2131980308;
        public static final int subscription_activated_plolong = 2131955231;
        public static final int subscription_activated_profit = 2131980309;
        public static final int subscription_available_books = 2131955233;
        public static final int subscription_books_polish = 2131980310;
        public static final int subscription_books_price = 2131980311;
        public static final int subscription_books_recommedations = 2131980312;
        public static final int subscription_choose_book = 2131980313;
        public static final int subscription_congrats = 2131980314;
        public static final int subscription_genitive_case = 2131980315;
        public static final int subscription_next_available_three_books = 2131980316;
        public static final int subscription_next_available_three_books_new_discount = 2131980317;
        public static final int subscription_next_available_three_books_not_rebill = 2131980318;
        public static final int subscription_payment_type_credit_card = 2131980319;
        public static final int subscription_payment_type_google_play = 2131980320;
        public static final int subscription_real_valid_till = 2131980321;
        public static final int book_card_loading_text = 2131955245;
    }
}
