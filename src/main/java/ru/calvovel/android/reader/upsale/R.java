package ru.calvovel.android.reader.upsale;

public final class R {

    public static final class color {
        public static final int white = 2131100986;
    }

    public static final class drawable {
        public static final int ic_calendar = 2131231284;
        public static final int btn_orange = 2131231111;
        public static final int btn_gray = 2131231101;
        public static final int btn_dark_orchid = 2131231100;
        public static final int btn_action_purple = 2131231083;
    }

    public static final class id {
        public static final int upsale_top = 2131365507;
        public static final int upsale_scroll = 2131365506;
        public static final int upsale_open_close = 2131365505;
        public static final int upsale_header_text = 2131365504;
        public static final int upsale_buy_layout = 2131365503;
        public static final int upsale_buy_button_reader = 2131365502;
        public static final int tv_upsale_title = 2131365501;
        public static final int tv_listen_next_book = 2131365500;
        public static final int tv_book_title = 2131365499;
        public static final int toolbar_close = 2131365498;
        public static final int toolbar = 2131363823;
        public static final int rv_audio_version_fragment_upsale = 2131365496;
        public static final int recycler = 2131365407;
        public static final int purchase_progress = 2131363225;
        public static final int postpone_image = 2131365493;
        public static final int next_book_layout = 2131365492;
        public static final int messageView = 2131363012;
        public static final int loader = 2131365490;
        public static final int img_book = 2131365489;
        public static final int get_by_litres_subscription_action_button = 2131365488;
        public static final int error_view = 2131362445;
        public static final int btn_buy = 2131365486;
        public static final int book_cover = 2131365485;
        public static final int audio_book_layout = 2131365484;
        public static final int appbar = 2131361929;
    }

    public static final class string {
        public static final int upsell_no_user_suggestions_reason = 2131955653;
        public static final int upsell_draft_to_be_continued = 2131955652;
        public static final int info_request_in_upsale = 2131955651;
        public static final int info_obtain_from_upsale = 2131955650;
        public static final int info_cancel_in_reader = 2131955649;
        public static final int get_by_subscription = 2131955217;
        public static final int fragment_upsale_button_text_2 = 2131955647;
        public static final int draft_bookcard_action_buy_and_read = 2131955204;
        public static final int book_card_subscribe_on_draft_info = 2131955645;
        public static final int belverex_get_for_price = 2131955216;
        public static final int action_take_as_free = 2131955218;
        public static final int action_request_in_reader = 2131955642;
        public static final int action_obtain_from_reader = 2131955286;
        public static final int action_download = 2131955201;
        public static final int action_cancel_in_reader = 2131955639;
    }

    public static final class layout {
        public static final int view_compose_container = 2131562081;
        public static final int upsale_what_to_read_element = 2131562080;
        public static final int upsale_fragment_element = 2131562079;
        public static final int dialog_upsale = 2131562078;
        public static final int book_reader_fragment_upsale = 2131597277;
    }

    public static final class attr {
        public static final int colorAccentPurpleSurface = 2130773593;
    }
}
