package ru.calvovel.android.feedback;

public final class R {

    public static final class string {
        public static final int ux_feedback_prod_app_id = 2131954962;
        public static final int ux_feedback_test_app_id = 2131954963;
    }
}
