package ru.calvovel.android.customdebug.pushgeneration;

public final class R {
    public static final class string {
        public static final int push_generation_copy = 2131955255;
        public static final int push_generation_button_deep_link_label = 2131955254;
        public static final int push_generation_deep_link_label = 2131955253;
        public static final int send = 2131955252;
        public static final int title_push_generation_screen = 2131954898;
        public static final int push_generation_header_label = 2131954076;
        public static final int push_generation_value_not_received = 2131954083;
        public static final int push_generation_key_missing_error = 2131954079;
        public static final int push_generation_device_id_label = 2131954074;
        public static final int push_generation_fcm_token_label = 2131954075;
        public static final int push_generation_image_url_label = 2131954078;
        public static final int push_generation_huawei_unavailable = 2131954077;
        public static final int push_generation_text_label = 2131954082;
        public static final int push_generation_deeplink_label = 2131954073;
        public static final int push_generation_button_text_label = 2131954070;
        public static final int push_generation_button_deeplink_label = 2131954069;
        public static final int push_generation_send_button = 2131954081;
        public static final int push_generation_copy_button = 2131954072;
        public static final int push_generation_copied = 2131954071;
    }
}
