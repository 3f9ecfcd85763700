package ru.calvovel.android.managers;

public final class R {

    public static final class string {
        public static final int shelves_item_archive = 2132016687;
        public static final int shelves_item_not_in_list = 2132016686;
        public static final int snackbar_subscription_fail = 2132017064;
        public static final int subscribe_on_user_error_unknown = 2131954587;
    }
}
