package ru.calvovel.android.dravazo;

public final class R {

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
        public static final int applyGive = 2131361930;
        public static final int cancelGive = 2131362158;
        public static final int closeGiveDialog = 2131362229;
        public static final int giveTitle = 2131362564;
    }
}
