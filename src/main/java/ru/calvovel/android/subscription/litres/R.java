package ru.calvovel.android.subscription.litres;

public final class R {

    public static final class attr {

        public static final int colorAccentOrangeContent = 2130773600;
    }

    public static final class drawable {
        public static final int ic_check = 2131231298;
        public static final int ic_fair = 2131231393;
    }

    public static final class string {
        public static final int subscription_plan_advantage_audio_text_sync = 2131980663;
        public static final int subscription_plan_advantage_bestsellers = 2131980664;
        public static final int subscription_plan_advantage_chitai_gorod_discount = 2131980665;
        public static final int subscription_plan_advantage_ebooks_and_more = 2131980666;
        public static final int subscription_plan_advantage_litres_discount = 2131980667;
        public static final int subscription_plan_advantage_only_ebooks = 2131980668;
        public static final int subscription_plan_management_all_types_books = 2131980669;
        public static final int subscription_plan_management_only_ebooks = 2131980670;
        public static final int subscription_plan_type_base_for_those = 2131980671;
        public static final int subscription_plan_type_maximum_for_those = 2131980672;
        public static final int subscription_plan_type_optimal_for_those = 2131980673;
    }
}
