package androidx.media3.session;

public final class R {

    public static final class color {
        public static final int notification_material_background_media_default_color = 2131100797;
        public static final int primary_text_default_material_dark = 2131100828;
        public static final int secondary_text_default_material_dark = 2131100893;
    }

    public static final class drawable {
        public static final int media3_icon_album = 2131232028;
        public static final int media3_icon_artist = 2131232029;
        public static final int media3_icon_block = 2131232030;
        public static final int media3_icon_bookmark_filled = 2131232031;
        public static final int media3_icon_bookmark_unfilled = 2131232032;
        public static final int media3_icon_check_circle_filled = 2131232033;
        public static final int media3_icon_check_circle_unfilled = 2131232034;
        public static final int media3_icon_circular_play = 2131232035;
        public static final int media3_icon_closed_captions = 2131232036;
        public static final int media3_icon_closed_captions_off = 2131232037;
        public static final int media3_icon_fast_forward = 2131232038;
        public static final int media3_icon_feed = 2131232039;
        public static final int media3_icon_flag_filled = 2131232040;
        public static final int media3_icon_flag_unfilled = 2131232041;
        public static final int media3_icon_heart_filled = 2131232042;
        public static final int media3_icon_heart_unfilled = 2131232043;
        public static final int media3_icon_minus = 2131232044;
        public static final int media3_icon_minus_circle_filled = 2131232045;
        public static final int media3_icon_minus_circle_unfilled = 2131232046;
        public static final int media3_icon_next = 2131232047;
        public static final int media3_icon_pause = 2131232048;
        public static final int media3_icon_play = 2131232049;
        public static final int media3_icon_playback_speed = 2131232050;
        public static final int media3_icon_playback_speed_0_5 = 2131232051;
        public static final int media3_icon_playback_speed_0_8 = 2131232052;
        public static final int media3_icon_playback_speed_1_0 = 2131232053;
        public static final int media3_icon_playback_speed_1_2 = 2131232054;
        public static final int media3_icon_playback_speed_1_5 = 2131232055;
        public static final int media3_icon_playback_speed_1_8 = 2131232056;
        public static final int media3_icon_playback_speed_2_0 = 2131232057;
        public static final int media3_icon_playlist_add = 2131232058;
        public static final int media3_icon_playlist_remove = 2131232059;
        public static final int media3_icon_plus = 2131232060;
        public static final int media3_icon_plus_circle_filled = 2131232061;
        public static final int media3_icon_plus_circle_unfilled = 2131232062;
        public static final int media3_icon_previous = 2131232063;
        public static final int media3_icon_quality = 2131232064;
        public static final int media3_icon_queue_add = 2131232065;
        public static final int media3_icon_queue_next = 2131232066;
        public static final int media3_icon_queue_remove = 2131232067;
        public static final int media3_icon_radio = 2131232068;
        public static final int media3_icon_repeat_all = 2131232069;
        public static final int media3_icon_repeat_off = 2131232070;
        public static final int media3_icon_repeat_one = 2131232071;
        public static final int media3_icon_rewind = 2131232072;
        public static final int media3_icon_settings = 2131232073;
        public static final int media3_icon_share = 2131232074;
        public static final int media3_icon_shuffle_off = 2131232075;
        public static final int media3_icon_shuffle_on = 2131232076;
        public static final int media3_icon_shuffle_star = 2131232077;
        public static final int media3_icon_signal = 2131232078;
        public static final int media3_icon_skip_back = 2131232079;
        public static final int media3_icon_skip_back_10 = 2131232080;
        public static final int media3_icon_skip_back_15 = 2131232081;
        public static final int media3_icon_skip_back_30 = 2131232082;
        public static final int media3_icon_skip_back_5 = 2131232083;
        public static final int media3_icon_skip_forward = 2131232084;
        public static final int media3_icon_skip_forward_10 = 2131232085;
        public static final int media3_icon_skip_forward_15 = 2131232086;
        public static final int media3_icon_skip_forward_30 = 2131232087;
        public static final int media3_icon_skip_forward_5 = 2131232088;
        public static final int media3_icon_star_filled = 2131232089;
        public static final int media3_icon_star_unfilled = 2131232090;
        public static final int media3_icon_stop = 2131232091;
        public static final int media3_icon_subtitles = 2131232092;
        public static final int media3_icon_subtitles_off = 2131232093;
        public static final int media3_icon_sync = 2131232094;
        public static final int media3_icon_thumb_down_filled = 2131232095;
        public static final int media3_icon_thumb_down_unfilled = 2131232096;
        public static final int media3_icon_thumb_up_filled = 2131232097;
        public static final int media3_icon_thumb_up_unfilled = 2131232098;
        public static final int media3_icon_volume_down = 2131232099;
        public static final int media3_icon_volume_off = 2131232100;
        public static final int media3_icon_volume_up = 2131232101;
        public static final int media3_notification_small_icon = 2131232102;
        public static final int media_session_service_notification_ic_music_note = 2131232103;
    }

    public static final class id {
        public static final int action0 = 2131361864;
        public static final int action_divider = 2131361882;
        public static final int chronometer = 2131362223;
        public static final int end_padder = 2131362451;
        public static final int icon = 2131362645;
        public static final int info = 2131362718;
        public static final int line1 = 2131362922;
        public static final int line3 = 2131362923;
        public static final int media_actions = 2131363065;
        public static final int media_controller_compat_view_tag = 2131363066;
        public static final int notification_main_column = 2131363208;
        public static final int notification_main_column_container = 2131363209;
        public static final int right_side = 2131363429;
        public static final int status_bar_latest_event_content = 2131363689;
        public static final int text = 2131363770;
        public static final int text2 = 2131363772;
        public static final int time = 2131363943;
        public static final int title = 2131363949;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427335;
    }

    public static final class layout {
        public static final int media3_notification_media_action = 2131558911;
        public static final int media3_notification_template_big_media = 2131558912;
        public static final int media3_notification_template_big_media_custom = 2131558913;
        public static final int media3_notification_template_big_media_narrow = 2131558914;
        public static final int media3_notification_template_big_media_narrow_custom = 2131558915;
        public static final int media3_notification_template_lines_media = 2131558916;
        public static final int media3_notification_template_media = 2131558917;
        public static final int media3_notification_template_media_custom = 2131558918;
    }

    public static final class string {
        public static final int default_notification_channel_name = 2131952629;
        public static final int error_message_authentication_expired = 2131952762;
        public static final int error_message_bad_value = 2131952763;
        public static final int error_message_concurrent_stream_limit = 2131952764;
        public static final int error_message_content_already_playing = 2131952765;
        public static final int error_message_disconnected = 2131952766;
        public static final int error_message_end_of_playlist = 2131952767;
        public static final int error_message_fallback = 2131952768;
        public static final int error_message_info_cancelled = 2131952769;
        public static final int error_message_invalid_state = 2131952770;
        public static final int error_message_io = 2131952771;
        public static final int error_message_not_available_in_region = 2131952772;
        public static final int error_message_not_supported = 2131952773;
        public static final int error_message_parental_control_restricted = 2131952774;
        public static final int error_message_permission_denied = 2131952775;
        public static final int error_message_premium_account_required = 2131952776;
        public static final int error_message_setup_required = 2131952777;
        public static final int error_message_skip_limit_reached = 2131952778;
        public static final int media3_controls_pause_description = 2131953337;
        public static final int media3_controls_play_description = 2131953338;
        public static final int media3_controls_seek_back_description = 2131953339;
        public static final int media3_controls_seek_forward_description = 2131953340;
        public static final int media3_controls_seek_to_next_description = 2131953341;
        public static final int media3_controls_seek_to_previous_description = 2131953342;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification_Info_Media = 2132017801;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2132017803;
        public static final int TextAppearance_Compat_Notification_Media = 2132017804;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2132017806;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2132017808;
    }
}
