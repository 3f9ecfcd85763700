package ru.calvovel.android.dravazo;

public final class R {

    public static final class attr {

        public static final int colorContentPrimary = 2130773582;
    }

    public static final class drawable {
        public static final int bg_art_offer_list_item_selected_background = 2131259395;
        public static final int bg_art_offer_list_item_unselected_background = 2131259396;

        public static final int ic_loyalty_heart_two_circles = 2131231726;
        public static final int ic_promocode = 2131231822;
        public static final int bg_new_discount_label = 2131231002;

        public static final int bg_loyalty_bonus_award = 2131230993;


    }


    public static final class dimen {
        public static final int art_offer_list_above_first_item_margin = 2131193856;
        public static final int art_offer_list_below_last_item_margin = 2131193857;
        public static final int art_offer_list_between_item_margin = 2131193858;
        public static final int art_offer_list_end_item_margin = 2131193859;
        public static final int art_offer_list_start_item_margin = 2131193860;
    }

    public static final class string {
        public static final int action_read = 2131951741;
        public static final int art_offer_free_price = 2131980443;
        public static final int art_offer_list_action_text = 2131980444;
        public static final int art_offer_next_month_price = 2131980445;
        public static final int art_offer_take_by_belverex_dialog_text = 2131984141;
        public static final int buy_subscription_plans_button_choose_plan = 2131980446;
        public static final int fakedoor_saleblock_price_by_day = 2131980447;
        public static final int fakedoor_saleblock_price_by_month = 2131980448;
        public static final int loyalty_bonus_award = 2131980357;
        public static final int loyalty_price_with_loyalty_bonuses = 2131980449;
        public static final int subscription_plan_button_take = 2131955746;
        public static final int subscription_plan_type_maximum = 2131980450;
        public static final int subscription_plans_first_30_days_for_free = 2131980451;
        public static final int subscription_purchase = 2131980440;
    }

    public static final class id {
        public static final int buttonMakePayment = 2131392035;
        public static final int recyclerOfferList = 2131392036;
        public static final int toolbar = 2131363823;
        public static final int viewLineBetweenToolbarAndContent = 2131392037;
        public static final int imageViewCheckmarkFour = 2131392038;
        public static final int imageViewCheckmarkOne = 2131392039;
        public static final int imageViewCheckmarkThree = 2131392040;
        public static final int imageViewCheckmarkTwo = 2131392041;
        public static final int imageViewIconSpecial = 2131392042;
        public static final int imageViewIsSelected = 2131392043;
        public static final int textViewAdvantageFour = 2131392044;
        public static final int textViewAdvantageOne = 2131392045;
        public static final int textViewAdvantageSpecial = 2131392046;
        public static final int textViewAdvantageThree = 2131392047;
        public static final int textViewAdvantageTwo = 2131392048;
        public static final int textViewNextMonths = 2131392049;
        public static final int textViewPlanChip = 2131392050;
        public static final int textViewPrice = 2131392051;
        public static final int textViewTitle = 2131363781;
        public static final int frameLayoutDiscountBanner = 2131392052;
        public static final int textViewAlso = 2131392053;
        public static final int textViewDescription = 2131363716;
        public static final int textViewDiscountPercent = 2131392054;
        public static final int textViewFirstMonth = 2131392055;
        public static final int textViewLoyaltyBonusAward = 2131392056;
        public static final int textViewMoreDetails = 2131392057;
        public static final int textViewNextMonthPrice = 2131392058;
        public static final int textViewPriceBeforeDiscount = 2131392059;
        public static final int textViewPriceWithLoyaltyBonuses = 2131392060;
        public static final int applyGive = 2131361930;
        public static final int cancelGive = 2131362158;
        public static final int closeGiveDialog = 2131362229;
        public static final int giveTitle = 2131362564;
    }

    public static final class layout {
        public static final int fragment_art_offer_list = 2131588881;
        public static final int fragment_art_offer_list_demo = 2131588882;
        public static final int list_item_buy_subscription_art_offer = 2131588883;
        public static final int list_item_buy_subscription_new_art_offer = 2131588884;
        public static final int list_item_buy_subscription_plan_art_offer = 2131588885;
        public static final int list_item_art_offer = 2131588886;
    }
}
