package ru.calvovel.android.belverex;

public final class R {
    public static final class color {
        public static final int technical_purple = 2131100920;
    }

    public static final class dimen {
        public static final int max_discount_text_size = 2131166137;
        public static final int belverex_exclusives_margin_large = 2131165266;
        public static final int belverex_banner_spacing = 2131165265;
    }

    public static final class drawable {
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
    }

    public static final class layout {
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
}
