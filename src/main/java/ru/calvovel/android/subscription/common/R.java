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

    }

}
