package ru.calvovel.android.subscription.common;

public final class R
{

    public static final class color
    {

        public static final int subscription_landing_background_color = 2131100907;
        public static final int subscription_mini_landing_title_text_color = 2131100908;

    }


    public static final class drawable
    {

        public static final int ic_discount_label_long = 2131231352;
        public static final int ic_discount_label_short = 2131231353;
        public static final int ic_master_card = 2131231734;
        public static final int ic_mir = 2131231741;
        public static final int ic_payment_new_card = 2131231789;
        public static final int ic_visa = 2131231995;
        public static final int ic_check = 2131231298;
        public static final int wink_logo = 2131259436;

    }


    public static final class string {
        public static final int subscription_management_payment_method_card = 2131980595;
        public static final int subscription_management_payment_method_title = 2131980599;
        public static final int subscription_paper_offer_link = 2131980659;
        public static final int wink_activate = 2131980660;
        public static final int wink_activated_status = 2131980657;
        public static final int wink_advantages_description = 2131980661;
        public static final int wink_paused = 2131980662;
        public static final int wink_prolong_subscription_to_watch_wink = 2131980658;
    }
}
