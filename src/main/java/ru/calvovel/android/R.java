package ru.calvovel.android;

public final class R {
    public static final class anim {
        public static final int slide_in_up = 2130837549;

        public static final int slide_out_down = 2130837550;
        public static final int from_bottom = 2130837533;
        public static final int stay = 2130837551;
    }

    public static final class array {
        public static final int my_library_filter_types = 2130905395;
        public static final int settings_palette_popup_colors_values = 2130905389;
        public static final int reviews_first_letter_colors = 2130905390;
        public static final int family_names = 2130904877;
        public static final int com_google_android_gms_fonts_certs = 2130904876;
        public static final int author_books_order = 2130903041;

        public static final int settings_palette_popup_colors_names = 2130903057;
        public static final int months_list = 2130905391;
        public static final int number_books = 2130905392;
        public static final int profile_adult_content_options = 2130905393;
        public static final int years_list = 2130905394;
    }

    public static final class attr {
        public static final int colorAccentBlueContent = 2130773584;
        public static final int colorContentPrimary = 2130773582;
        public static final int baseColor = 2130968711;

        public static final int bottomSheetDialogTheme = 2130772044;

        public static final int bottomSheetStyle = 2130772046;

        public static final int boxBackgroundColor = 2130772824;

        public static final int boxBackgroundMode = 2130772816;

        public static final int boxCollapsedPaddingTop = 2130772817;

        public static final int boxCornerRadiusBottomEnd = 2130772821;

        public static final int boxCornerRadiusBottomStart = 2130772820;

        public static final int boxCornerRadiusTopEnd = 2130772819;

        public static final int boxCornerRadiusTopStart = 2130772818;

        public static final int boxStrokeColor = 2130772822;

        public static final int boxStrokeWidth = 2130772825;

        public static final int chipGroupStyle = 2130772049;

        public static final int chipStandaloneStyle = 2130772050;

        public static final int chipStyle = 2130772051;

        public static final int colorAccent = 2130773451;

        public static final int colorBackgroundFloating = 2130773458;

        public static final int colorClickableText = 2130968939;

        public static final int colorPrimary = 2130773449;

        public static final int colorPrimaryDark = 2130773450;

        public static final int colorPrimaryVariant = 2130772092;

        public static final int colorSecondary = 2130772093;

        public static final int counterEnabled = 2130772786;

        public static final int counterMaxLength = 2130772787;

        public static final int counterOverflowTextAppearance = 2130772790;

        public static final int counterTextAppearance = 2130772788;

        public static final int deepColor = 2130969125;

        public static final int duration = 2130772982;

        public static final int editTextStyle = 2130773472;

        public static final int enforceMaterialTheme = 2130772833;

        public static final int enforceTextAppearance = 2130772834;

        public static final int errorEnabled = 2130772776;

        public static final int errorTextAppearance = 2130772777;

        public static final int floatingActionButtonStyle = 2130772158;

        public static final int helperText = 2130772772;

        public static final int helperTextEnabled = 2130772773;

        public static final int helperTextTextAppearance = 2130772774;

        public static final int hintAnimationEnabled = 2130772768;

        public static final int hintEnabled = 2130772767;

        public static final int hintTextAppearance = 2130772769;

        public static final int interval = 2130969466;

        public static final int isMaterialTheme = 2130772170;

        public static final int materialButtonStyle = 2130772182;

        public static final int materialCardViewStyle = 2130772203;

        public static final int materialThemeOverlay = 2130772225;

        public static final int maxLines = 2130772500;

        public static final int navigationViewStyle = 2130772267;

        public static final int old_reader_glow = 2130969847;

        public static final int passwordToggleContentDescription = 2130772829;

        public static final int passwordToggleDrawable = 2130772828;

        public static final int passwordToggleEnabled = 2130772827;

        public static final int passwordToggleTint = 2130772830;

        public static final int passwordToggleTintMode = 2130772831;

        public static final int progressLength = 2130969938;

        public static final int radius = 2130969953;

        public static final int scrimBackground = 2130772270;

        public static final int showDescription = 2130970070;

        public static final int showTrimExpandedText = 2130970081;

        public static final int snackbarButtonStyle = 2130772732;

        public static final int styleType = 2130970183;

        public static final int tabStyle = 2130772301;

        public static final int textAppearanceBody1 = 2130772302;

        public static final int textAppearanceBody2 = 2130772303;

        public static final int textAppearanceButton = 2130772310;

        public static final int textAppearanceCaption = 2130772311;

        public static final int textAppearanceHeadline1 = 2130772318;

        public static final int textAppearanceHeadline2 = 2130772319;

        public static final int textAppearanceHeadline3 = 2130772320;

        public static final int textAppearanceHeadline4 = 2130772321;

        public static final int textAppearanceHeadline5 = 2130772322;

        public static final int textAppearanceHeadline6 = 2130772323;

        public static final int textAppearanceOverline = 2130772337;

        public static final int textAppearanceSubtitle1 = 2130772338;

        public static final int textAppearanceSubtitle2 = 2130772339;

        public static final int textColor = 2130970313;

        public static final int textInputStyle = 2130772352;

        public static final int textSize = 2130970331;

        public static final int timerType = 2130970366;

        public static final int trimCollapsedText = 2130970434;

        public static final int trimExpandedText = 2130970435;

        public static final int trimLength = 2130970436;

        public static final int trimLines = 2130970437;

        public static final int trimMode = 2130970438;
        public static final int button_name = 2130773573;
        public static final int button_icon = 2130773574;
        public static final int button_background_color = 2130773575;
        public static final int colorSurface = 2130772098;
        public static final int backgroundColor = 2130772378;
        public static final int centered = 2130772699;
        public static final int columnsCount = 2130773595;
        public static final int switch_color = 2130773596;
        public static final int switch_checked = 2130773597;
        public static final int switch_title = 2130773598;
        public static final int switch_subtitle = 2130773599;
    }

    public static final class color {
        public static final int splash_background = 2131129891;
        public static final int label_orange = 2131128835;
        public static final int rostelecom_default = 2131128836;
        public static final int yota_default = 2131128837;
        public static final int aone_default = 2131128838;
        public static final int kcell_default = 2131128839;
        public static final int azercell_default = 2131128840;
        public static final int accent = 2131128841;
        public static final int player_control_color = 2131128842;
        public static final int tinkoff_dark = 2131128843;
        public static final int beeline_default = 2131128844;
        public static final int inlab_default = 2131128845;
        public static final int dialog_autoreg_term = 2131128846;
        public static final int disabled = 2131128847;
        public static final int vh_btn_gray = 2131128848;
        public static final int btn_green_stroke = 2131128849;
        public static final int btn_purple_stroke = 2131128850;
        public static final int btn_megafon_stroke = 2131128851;
        public static final int btn_orange_stroke = 2131099738;
        public static final int btn_green_background = 2131128853;
        public static final int btn_green_txt = 2131128854;
        public static final int btn_gray_stroke = 2131128855;
        public static final int btn_gray_background = 2131128856;
        public static final int btn_gray_txt = 2131128857;
        public static final int btn_purple_background = 2131128858;
        public static final int btn_purple_txt = 2131128859;
        public static final int btn_megafon_background = 2131128860;
        public static final int btn_megafon_txt = 2131128861;
        public static final int btn_orange_background = 2131128862;
        public static final int btn_orange_txt = 2131128863;
        public static final int mark_green = 2131128864;
        public static final int mark_light_green = 2131128865;
        public static final int mark_orange = 2131128866;
        public static final int text_color_gray_book_card = 2131128867;
        public static final int white_smoke = 2131100989;
        public static final int transparent = 2131100954;
        public static final int theme_white_tint = 2131103276;
        public static final int theme_white_light = 2131103275;
        public static final int theme_sepia_tint = 2131103274;
        public static final int theme_sepia_light = 2131103273;
        public static final int theme_sepia = 2131103272;
        public static final int theme_dark_tint = 2131103271;
        public static final int theme_dark_light = 2131100926;
        public static final int theme_dark_additional_light = 2131103269;
        public static final int theme_dark = 2131103268;
        public static final int silver = 2131100903;
        public static final int sepia_theme_picker_color = 2131103266;
        public static final int sepia_theme_light = 2131100900;
        public static final int sepia_theme_dark_reader_selection = 2131100899;
        public static final int red_reader_selection = 2131100835;
        public static final int purple_reader_selection = 2131100820;
        public static final int peach_reader_selection = 2131100805;
        public static final int parent_sepia_bg = 2131103260;
        public static final int parent_dark_bg = 2131103259;
        public static final int manatee = 2131100537;
        public static final int light_theme_picker_color = 2131103257;
        public static final int isabelline2 = 2131099899;
        public static final int highlight = 2131103255;
        public static final int header_sepia = 2131103254;
        public static final int header_light = 2131103253;
        public static final int header_dark = 2131103252;
        public static final int grey = 2131099888;
        public static final int gray_reader_selection = 2131099874;
        public static final int dark_theme_picker_color = 2131103249;
        public static final int dark_orchid = 2131099802;
        public static final int contenttype_sepia = 2131103247;
        public static final int contenttype_light = 2131103246;
        public static final int contenttype_dark = 2131103245;
        public static final int colorSecondaryTransparent = 2131103244;
        public static final int blue_reader_selection = 2131099717;
        public static final int mediumEmphasis = 2131103240;
        public static final int background = 2131103239;
        public static final int taupe = 2131100919;
        public static final int isabelline = 2131099898;
        public static final int blue_new_lk = 2131099716;
        public static final int true_blue = 2131100965;
        public static final int theme_white = 2131103238;
        public static final int megafon_green = 2131100704;
        public static final int megafon_pay_by_click_bookcard_color_button = 2131103237;
        public static final int white_transparent_50 = 2131103236;
        public static final int light_green_for_minicard = 2131099920;
        public static final int bg_book_place_holder_yellow = 2131099697;
        public static final int colorError = 2131103235;
        public static final int india_green = 2131099896;
        public static final int book_card_view_placeholder = 2131099721;
        public static final int united_national_blue = 2131100966;
        public static final int black = 2131099701;
        public static final int highEmphasis = 2131103234;
        public static final int colorSecondary = 2131103233;
        public static final int colorOnBackground = 2131103232;
        public static final int white = 2131100986;
        public static final int appodeal_main = 2131099680;

        public static final int ash_grey2 = 2131099681;

        public static final int bottom_menu_item_color = 2131099723;

        public static final int chapter_text_color = 2131099758;

        public static final int collapsingBackground = 2131099772;

        public static final int disabled_state_vote_button = 2131099850;

        public static final int discount_sequence_text_color = 2131099851;

        public static final int init_state_vote_button = 2131099897;

        public static final int light_gray = 2131099918;

        public static final int loading_view_base_color = 2131099927;

        public static final int loading_view_deep_color = 2131099928;

        public static final int lust = 2131099929;

        public static final int mark_red = 2131100538;

        public static final int mark_yellow = 2131100539;

        public static final int my_books_header_text = 2131100771;

        public static final int purchase_on_litres_view_bg_color = 2131100819;

        public static final int reader_alice_blue = 2131100821;

        public static final int reader_slate_blue = 2131100822;

        public static final int review_options_dot_color = 2131100841;

        public static final int selection_blue = 2131100884;

        public static final int selection_color_6 = 2131100885;

        public static final int selection_color_9 = 2131100886;

        public static final int separator_color = 2131100895;

        public static final int sepia_dark_background = 2131100896;

        public static final int standard_title = 2131100905;

        public static final int text_color_dark_gray = 2131100921;

        public static final int text_spoiler_color = 2131100923;
        public static final int android_green = 2131129892;
        public static final int book_card_text_source_background = 2131129893;
        public static final int book_card_view_price_btn_text_color_transparent = 2131099722;
        public static final int btn_blue_background = 2131129894;
        public static final int btn_blue_stroke = 2131129895;
        public static final int btn_blue_txt = 2131129896;
        public static final int btn_main_action_gray = 2131129897;
        public static final int dark_turquoise = 2131129898;
        public static final int dark_white_with_aplha = 2131129899;
        public static final int deep_lilac = 2131129900;
        public static final int ground_grey_light = 2131129901;
        public static final int label_red = 2131099903;
        public static final int light_slate_grey = 2131129902;
        public static final int player_control_color_disabled = 2131103280;
        public static final int saffron = 2131129903;
        public static final int search_result_color = 2131129904;
        public static final int txt_main_action_green = 2131129905;
        public static final int txt_main_action_megafon = 2131129906;
        public static final int txt_main_action_orange = 2131129907;
        public static final int txt_main_action_purple = 2131129908;
    }

    public static final class dimen {
        public static final int subscription_empty_state_small_logo_top_margin = 2131194380;
        public static final int subscription_empty_state_small_logo_height = 2131194381;
        public static final int subscription_empty_state_medium_logo_top_margin = 2131194382;
        public static final int subscription_empty_state_medium_logo_height = 2131194383;
        public static final int resizable_card_collection_header_title_text_height = 2131194384;
        public static final int radius_fliter_dimension = 2131194385;
        public static final int spacing_label_filter = 2131194386;
        public static final int text_size_18sp = 2131194387;
        public static final int text_size_16sp = 2131194388;
        public static final int book_card_full_related_books_horizontal = 2131194389;
        public static final int short_click_popup_width = 2131166460;
        public static final int selection_reader_color_save_button_height = 2131166439;
        public static final int selection_reader_check_mark_width = 2131166438;
        public static final int picker_width_mini = 2131166380;
        public static final int picker_reader_tap_distance = 2131168771;
        public static final int book_minicard_height = 2131168770;
        public static final int margin_xmedium = 2131166095;
        public static final int padding_small = 2131166372;
        public static final int bottom_button_container_shadow_height = 2131165312;
        public static final int resizable_card_main_tab_cut_height = 2131166421;
        public static final int resizable_card_main_tab_height = 2131166422;
        public static final int resizable_card_author_title_margin_top = 2131166413;
        public static final int resizable_card_author_title_height = 2131166412;
        public static final int resizable_card_book_title_margin_top = 2131166415;
        public static final int resizable_card_book_title_height = 2131166414;
        public static final int resizable_card_rating_bar_height = 2131166424;
        public static final int list_view_book_card_margin = 2131168768;
        public static final int book_list_column_width_horizontal = 2131165303;
        public static final int about_icon_label_size = 2131165267;

        public static final int about_lr_margin = 2131165268;

        public static final int above_button = 2131165269;

        public static final int author_books_spinner_width = 2131165278;

        public static final int bonuses_lr_margin = 2131165286;

        public static final int book_card_full_horizontal_padding = 2131165288;

        public static final int book_list_column_width = 2131165302;

        public static final int bottom_navigation_text_size = 2131165313;

        public static final int card_item_height = 2131165327;

        public static final int design_bottom_navigation_active_text_size = 2131165357;

        public static final int design_bottom_navigation_text_size = 2131165366;

        public static final int design_textinput_caption_translate_y = 2131165401;

        public static final int dialog_fragment_four_book_books_margin_top = 2131165404;

        public static final int dialog_fragment_four_book_offer_book_offer = 2131165405;

        public static final int dialog_fragment_four_book_offer_desc_books_margin_bottom = 2131165406;

        public static final int dialog_fragment_four_book_offer_layout_padding = 2131165407;

        public static final int dialog_fragment_offer_vertical_top_marging = 2131165408;

        public static final int dialog_offer_title_margin_top = 2131165409;

        public static final int diaolog_fragment_four_book_offer_desc_maintext_margin_top = 2131165411;

        public static final int dimen_56dp = 2131165412;

        public static final int edit_profile_block_width = 2131165418;

        public static final int font_size_subtitle = 2131165428;

        public static final int fragment_profile_fav_genres_view_margin_top = 2131165429;

        public static final int fragment_profile_settings_logout_button_margin_top = 2131165438;

        public static final int header_height = 2131165444;

        public static final int loading_view_progress_length_default = 2131165470;

        public static final int loading_view_radius_default = 2131165471;

        public static final int long_press_selection_distance_one_side = 2131165472;

        public static final int marginTopReader = 2131166089;

        public static final int min_height_for_discount_text = 2131166138;

        public static final int mtrl_textinput_box_bottom_offset = 2131166325;

        public static final int mtrl_textinput_box_corner_radius_medium = 2131166326;

        public static final int mtrl_textinput_box_label_cutout_padding = 2131166328;

        public static final int mtrl_textinput_box_stroke_width_default = 2131166329;

        public static final int mtrl_textinput_box_stroke_width_focused = 2131166330;

        public static final int news_card_width = 2131166343;

        public static final int notification_dialog_margin_16 = 2131166349;

        public static final int notification_dialog_margin_18 = 2131166350;

        public static final int notification_dialog_margin_20 = 2131166351;

        public static final int notification_dialog_margin_24 = 2131166352;

        public static final int notification_dialog_margin_46 = 2131166353;

        public static final int notification_dialog_margin_8 = 2131166354;

        public static final int onboarding_marker_width = 2131166366;

        public static final int onboarding_popup_margin = 2131166367;

        public static final int padding_5 = 2131166369;

        public static final int picker_width = 2131166379;

        public static final int picture_epsilon = 2131166381;

        public static final int reader_ab_text_size = 2131166396;

        public static final int reader_column_margins = 2131166397;

        public static final int reader_header_height = 2131166398;

        public static final int reader_padding_progress_hardcoded = 2131166399;

        public static final int reader_pager_padding = 2131166400;

        public static final int reader_progress_padding_bottom = 2131166401;

        public static final int reader_progress_padding_top = 2131166402;

        public static final int reader_progress_side_padding = 2131166403;

        public static final int reader_text_progress_bar = 2131166404;

        public static final int reference_popup_offset = 2131166410;

        public static final int resizable_card_collection_header_subtitle_margin_bottom = 2131166416;

        public static final int resizable_card_collection_header_subtitle_margin_top = 2131166417;

        public static final int resizable_card_collection_header_subtitle_text_height = 2131166418;

        public static final int resizable_card_collection_header_title_margin_top = 2131166419;

        public static final int resizable_card_sequence_height = 2131166425;

        public static final int review_author_layout_width = 2131166426;

        public static final int review_margin_lr = 2131166427;

        public static final int review_padding_tb = 2131166428;

        public static final int review_text_margin_t = 2131166429;

        public static final int selection_change_x_delta = 2131166437;

        public static final int selection_reader_header_height = 2131166440;

        public static final int selection_reader_menu_item_height = 2131166441;

        public static final int selection_was_saved_item_height = 2131166445;

        public static final int selection_was_saved_item_width = 2131166446;

        public static final int sequence_book_card_space_between_lines = 2131166447;

        public static final int settings_reader_side_padding = 2131166448;

        public static final int socnet_icon_width = 2131166471;

        public static final int start_chapter_margin = 2131166479;

        public static final int subtitle_additional_margin_top = 2131166491;

        public static final int subtitle_marginleft = 2131166492;

        public static final int title_marginleft = 2131166513;

        public static final int toc_item_padding = 2131166514;

        public static final int zoom_image_width = 2131166523;
        public static final int book_card_discount_margin_right = 2131194390;
        public static final int book_list_item_margin_left_right = 2131165306;
        public static final int et_review_width_only_tablet = 2131194391;
        public static final int rcbs_radius = 2131194392;
        public static final int resizable_card_button_horizontal_padding = 2131194393;
        public static final int resizable_card_button_padding_vertical = 2131194394;
        public static final int resizable_card_button_text_height = 2131194395;
        public static final int resizable_card_button_width_border = 2131194396;
        public static final int resizable_card_footer_height = 2131194397;
        public static final int resizable_card_horizontal_margin = 2131194398;
        public static final int resizable_card_main_tab_all_books_width = 2131194399;
        public static final int resizable_card_options_height = 2131194400;
        public static final int resizable_card_postpone_width = 2131194401;
        public static final int resizable_card_star_width = 2131194402;
        public static final int resizable_card_vertical_margin = 2131194403;
        public static final int spacing_label = 2131194404;
        public static final int subscription_item_height = 2131166489;
    }

    public static final class drawable {
        public static final int tabbar_profile_selector = 2131261953;
        public static final int bg_profile_item_tab_discount = 2131261954;
        public static final int megafon_dots = 2131261955;
        public static final int ic_rostelecom_tab_header = 2131261956;
        public static final int ic_yota_tab_header = 2131261957;
        public static final int ic_azercell_tab_header = 2131261958;
        public static final int ic_subscription_litres_my_books_tab_logo = 2131261959;
        public static final int ic_yota_button_logo = 2131261960;
        public static final int ic_rostelecom_button_logo = 2131261961;
        public static final int ic_tinkoff_button_logo = 2131261962;
        public static final int ic_subscription_litres_btn_logo = 2131261963;
        public static final int bg_get_by_subscription_kcell = 2131261964;
        public static final int ic_tinkoff_empty_state_logo = 2131261965;
        public static final int ic_aone_empty_state_logo = 2131261966;
        public static final int ic_azercell_empty_state_logo = 2131261967;
        public static final int ic_kcell_empty_logo = 2131261968;
        public static final int btn_transparent = 2131261969;
        public static final int bg_yota_search_label = 2131261970;
        public static final int megafon_logo_green = 2131261971;
        public static final int bg_rostelecom_search_label = 2131261972;
        public static final int bg_tinkoff_search_label = 2131261973;
        public static final int bg_azercell_search_label = 2131261974;
        public static final int bg_aone_search_label = 2131261975;
        public static final int bg_kcell_search_label = 2131261976;
        public static final int bg_choose_domain_track_selector_yota = 2131261977;
        public static final int bg_choose_domain_thumb_yota_selector = 2131261978;
        public static final int bg_choose_domain_track_selector_megafon = 2131261979;
        public static final int bg_choose_domain_thumb_megafon_selector = 2131261980;
        public static final int bg_choose_domain_track_selector_rostelecom = 2131261981;
        public static final int bg_choose_domain_thumb_rostelecom_selector = 2131261982;
        public static final int bg_choose_domain_track_selector_tinkoff = 2131261983;
        public static final int bg_choose_domain_thumb_tinkoff_selector = 2131261984;
        public static final int bg_choose_domain_track_selector_aone = 2131261985;
        public static final int bg_choose_domain_thumb_aone_selector = 2131261986;
        public static final int bg_choose_domain_track_selector_azercell = 2131261987;
        public static final int bg_choose_domain_thumb_azercell_selector = 2131261988;
        public static final int bg_choose_domain_track_selector_beeline = 2131261989;
        public static final int bg_choose_domain_thumb_beeline_selector = 2131261990;
        public static final int bg_choose_domain_track_selector_kcell = 2131261991;
        public static final int bg_choose_domain_thumb_kcell_selector = 2131261992;
        public static final int bg_choose_domain_track_selector_inlab = 2131261993;
        public static final int bg_choose_domain_thumb_inlab_selector = 2131261994;
        public static final int bg_choose_domain_track_selector_litres = 2131261995;
        public static final int bg_choose_domain_thumb_litres_selector = 2131261996;
        public static final int emptystate_badconnection = 2131261997;
        public static final int warning = 2131261998;
        public static final int ru = 2131261999;
        public static final int pl = 2131262000;
        public static final int lv = 2131262001;
        public static final int lt = 2131262002;
        public static final int et = 2131262003;
        public static final int app_logo = 2131262004;
        public static final int empty_user_icon = 2131262005;
        public static final int empty_books_icon = 2131262006;
        public static final int arrow_expand_filter = 2131262007;
        public static final int arrow_collaps_filter = 2131262008;
        public static final int button_genre = 2131262009;
        public static final int close_mini = 2131262010;
        public static final int btn_actions_gray_back = 2131262011;
        public static final int btn_actions_green = 2131262012;
        public static final int btn_actions_white_back_green_dots = 2131262013;
        public static final int btn_actions_orange_back = 2131262014;
        public static final int bg_source_type_podcast_label = 2131262015;
        public static final int ic_heart_selected_resizable_grid = 2131262016;
        public static final int ic_heart_unselected_resizable_grid = 2131262017;
        public static final int cover_placeholder = 2131262018;
        public static final int upload_progress = 2131262019;
        public static final int upload_error = 2131262020;
        public static final int heart_52 = 2131262021;
        public static final int btn_main_action_green = 2131262022;
        public static final int progress_bar_minicard_orange = 2131262023;
        public static final int progress_bar_minicard_gray = 2131262024;
        public static final int rounded_rect_normal = 2131262025;
        public static final int ic_book_orange = 2131262026;
        public static final int triangle_2_copy = 2131262027;
        public static final int rounded_line_rect_blue = 2131262028;
        public static final int validation_on = 2131262029;
        public static final int true_blue_plus = 2131262030;
        public static final int genre_list_divider = 2131262031;
        public static final int down_red_dislike_icon_right = 2131262032;
        public static final int notif_rewind_ic = 2131234402;
        public static final int notif_play_ic = 2131234401;
        public static final int notif_pause_ic = 2131234400;
        public static final int notif_next_ic = 2131234399;
        public static final int notif_fast_forward_ic = 2131234398;
        public static final int notif_back_ic = 2131234397;
        public static final int n_center_player = 2131234396;
        public static final int image_place_holder = 2131232023;
        public static final int ic_speed = 2131234394;
        public static final int ic_settings_row_width_increase_sepia = 2131231940;
        public static final int ic_settings_row_width_increase_light = 2131231939;
        public static final int ic_settings_row_width_increase_dark = 2131231938;
        public static final int ic_settings_row_width_decrease_sepia = 2131231937;
        public static final int ic_settings_row_width_decrease_light = 2131231936;
        public static final int ic_settings_row_width_decrease_dark = 2131231935;
        public static final int ic_settings_line_height_increase_sepia = 2131231934;
        public static final int ic_settings_line_height_increase_light = 2131231933;
        public static final int ic_settings_line_height_increase_dark = 2131231932;
        public static final int ic_settings_line_height_decrease_sepia = 2131231931;
        public static final int ic_settings_line_height_decrease_light = 2131231930;
        public static final int ic_settings_line_height_decrease_dark = 2131231929;
        public static final int ic_settings_justify_enabled_sepia = 2131231926;
        public static final int ic_settings_justify_enabled_light = 2131231923;
        public static final int ic_settings_justify_enabled_dark = 2131231920;
        public static final int ic_settings_justify_disabled_sepia = 2131231917;
        public static final int ic_settings_justify_disabled_light = 2131231914;
        public static final int ic_settings_justify_disabled_dark = 2131231911;
        public static final int ic_settings_font_size_increase_sepia = 2131234375;
        public static final int ic_settings_font_size_increase_light = 2131234374;
        public static final int ic_settings_font_size_increase_dark = 2131234373;
        public static final int ic_settings_font_size_decrease_sepia = 2131234372;
        public static final int ic_settings_font_size_decrease_light = 2131234371;
        public static final int ic_settings_font_size_decrease_dark = 2131234370;
        public static final int ic_reader_settings_theme_checkmark = 2131231871;
        public static final int ic_read_icon_mraid = 2131234368;
        public static final int ic_mybook_icon_mraid = 2131234367;
        public static final int ic_livelib_icon_mraid = 2131234366;
        public static final int ic_listen_icon_mraid = 2131231709;
        public static final int ic_delete_selection = 2131231350;
        public static final int ic_copy_grey = 2131231341;
        public static final int ic_close_button_dark_theme = 2131231324;
        public static final int btn_ic_reader_showmore_selector_dark = 2131234361;
        public static final int btn_ic_reader_showmore_selector = 2131234360;
        public static final int btn_bg_theme_sepia_selector_dark = 2131231095;
        public static final int btn_bg_theme_sepia_selector = 2131231094;
        public static final int btn_bg_theme_light_selector_dark = 2131231093;
        public static final int btn_bg_theme_light_selector = 2131231092;
        public static final int btn_bg_theme_dark_selector_dark = 2131231091;
        public static final int btn_bg_theme_dark_selector = 2131231090;
        public static final int bg_sepia_theme_divider = 2131234353;
        public static final int bg_reader_selection_color_overlay = 2131231024;
        public static final int bg_offline_ads_litres_read = 2131234351;
        public static final int bg_offline_ads_litres_livelib = 2131231003;
        public static final int bg_offline_ads_litres_listen = 2131234349;
        public static final int bg_light_theme_divider = 2131234348;
        public static final int bg_dark_theme_divider = 2131234347;
        public static final int ic_copy = 2131231340;
        public static final int ic_ok_app_icon = 2131231767;
        public static final int ic_vk_app_icon = 2131231996;
        public static final int ic_fb_app_icon = 2131234342;
        public static final int ic_share_other = 2131231944;
        public static final int banner_3_home = 2131234341;
        public static final int ic_mir = 2131231741;
        public static final int ic_master_card = 2131231734;
        public static final int ic_visa = 2131231995;
        public static final int ic_payment_aeroflot = 2131234340;
        public static final int ic_payment_troika = 2131234339;
        public static final int ic_payment_kukuruza = 2131234338;
        public static final int ic_payment_mnogo_ru = 2131234337;
        public static final int ic_payment_qiwi = 2131234336;
        public static final int ic_payment_web_money = 2131234335;
        public static final int ic_payment_vk_pay = 2131234334;
        public static final int ic_payment_sber_thx = 2131231792;
        public static final int ic_payment_sber_online = 2131234333;
        public static final int ic_payment_paypal = 2131231790;
        public static final int ic_payment_yu_money = 2131231794;
        public static final int ic_payment_google_play = 2131231788;
        public static final int ic_payment_phone = 2131231791;
        public static final int smallbook_orange = 2131232300;
        public static final int ic_buy_third_book = 2131234332;
        public static final int ic_buy_second_book = 2131234331;
        public static final int bg_background_alert_12_radius = 2131234330;
        public static final int small_search = 2131232299;
        public static final int filter = 2131234329;
        public static final int filter_with_dot = 2131234328;
        public static final int sber_logo = 2131234327;
        public static final int selectable_item = 2131232281;
        public static final int label_megafon_pay_by_click = 2131234326;
        public static final int icon_megafon_pbc_bookcard = 2131234325;
        public static final int icon_biblio_off = 2131234324;
        public static final int icons_arrow_gray_mini = 2131234323;
        public static final int ic_pdf_label = 2131234322;
        public static final int ic_draft_text_label = 2131234321;
        public static final int ic_draft_audio_label = 2131234320;
        public static final int ic_auto_audio_label = 2131234319;
        public static final int oval_113_copy_9 = 2131234318;
        public static final int ic_heart_red = 2131231690;
        public static final int group = 2131234317;
        public static final int play_midle = 2131234316;
        public static final int btn_bookcard_gray = 2131234315;
        public static final int btn_green_megafon = 2131234314;
        public static final int ic_rating_star_orange = 2131231835;
        public static final int ic_rating_start_gray = 2131234313;
        public static final int bg_source_type_text_label = 2131231055;
        public static final int bg_source_type_audio_label = 2131231051;
        public static final int bg_source_type_draft_label = 2131231052;
        public static final int bg_source_type_pdf_label = 2131231053;
        public static final int ic_notification_sm = 2131231765;
        public static final int ic_payment_new_card = 2131231789;
        public static final int ic_ab_close = 2131231214;
        public static final int icon_cover_biblio = 2131234310;
        public static final int ic_text_label = 2131234309;
        public static final int podcast_label = 2131234308;
        public static final int ic_audio_label = 2131234307;
        public static final int icon_gift = 2131234306;
        public static final int icons_gift = 2131234305;
        public static final int error_rounded_stroke = 2131231195;
        public static final int white_rounded_stroke = 2131232361;
        public static final int book_cover_placeholder = 2131231074;
        public static final int book_cover_placeholder_audio = 2131231075;
        public static final int ic_ab_back = 2131231212;
        public static final int btn_action_book_fragment_gray = 2131234304;
        public static final int btn_orange = 2131231111;
        public static final int btn_green = 2131231104;
        public static final int arrow_series = 2131230893;

        public static final int back_reader = 2131230904;

        public static final int bg_border_orange = 2131230923;

        public static final int bg_bottom_bar_notification = 2131230924;

        public static final int bg_close_rounded_gray = 2131230945;

        public static final int bg_dark_theme_selected_thumb = 2131230961;

        public static final int bg_dark_theme_thumb = 2131230962;

        public static final int bg_dialog_put_to_archive_new = 2131230964;

        public static final int bg_edit_gray_border = 2131230968;

        public static final int bg_light_theme_selected_thumb = 2131230988;

        public static final int bg_light_theme_thumb = 2131230989;

        public static final int bg_menu_free_pages_left = 2131230996;

        public static final int bg_menu_non_free_pages_left = 2131230997;

        public static final int bg_popup_read_onboarding = 2131231013;

        public static final int bg_popup_shape = 2131231014;

        public static final int bg_profile_item_tab = 2131231015;

        public static final int bg_reader_draft_comments_badge = 2131231022;

        public static final int bg_reader_draft_comments_button = 2131231023;

        public static final int bg_reader_selection_dark_color_overlay = 2131231025;

        public static final int bg_reader_selection_sepia_color_overlay = 2131231026;

        public static final int bg_scrollbar_line = 2131231039;

        public static final int bg_scrollbar_thumb_dark_theme = 2131231040;

        public static final int bg_scrollbar_thumb_light_theme = 2131231041;

        public static final int bg_selectable_item_dark = 2131231043;

        public static final int bg_selectable_item_light = 2131231044;

        public static final int bg_selectable_item_sepia = 2131231045;

        public static final int bonus_icon_kukuruza = 2131231070;

        public static final int bonus_icon_malina = 2131231071;

        public static final int bonus_icon_mnogo = 2131231072;

        public static final int bonus_icon_svyaznoy = 2131231073;

        public static final int btn_action_purple = 2131231083;

        public static final int btn_more_books_seq = 2131231107;

        public static final int btn_purple_default = 2131231115;

        public static final int btn_purple_pressed = 2131231116;

        public static final int btn_white_color = 2131231121;

        public static final int btn_white_smoke = 2131231124;

        public static final int btn_white_smoke_default = 2131231125;

        public static final int camera_icon = 2131231128;

        public static final int circle_selection_blue = 2131231130;

        public static final int close_white = 2131231134;

        public static final int coupon_icon = 2131231166;

        public static final int discount_label_shape = 2131231175;

        public static final int divider = 2131231176;

        public static final int divider_vertical_toc = 2131231177;

        public static final int dots_small_counter_orange = 2131231180;

        public static final int dots_small_counter_purple = 2131231181;

        public static final int down_gray_dislike_icon_right = 2131231182;

        public static final int eight_small_counter_orange = 2131231187;

        public static final int eight_small_counter_purple = 2131231188;

        public static final int en = 2131231194;

        public static final int five_small_counter_orange = 2131231202;

        public static final int five_small_counter_purple = 2131231203;

        public static final int four_small_counter_orange = 2131231204;

        public static final int four_small_counter_purple = 2131231205;

        public static final int group1 = 2131231210;

        public static final int ic_add_comment_reader_selection = 2131231221;

        public static final int ic_bookmark_small_gray = 2131231274;

        public static final int ic_catalog = 2131231294;

        public static final int ic_catalog_active = 2131231295;

        public static final int ic_check_mark_black = 2131231302;

        public static final int ic_check_mark_white = 2131231304;

        public static final int ic_close_button_gray = 2131231325;

        public static final int ic_close_gray_belverex = 2131231329;

        public static final int ic_edit_note_reader_selection = 2131231370;

        public static final int ic_flag_bel = 2131231420;

        public static final int ic_flag_deu = 2131231455;

        public static final int ic_flag_eng = 2131231467;

        public static final int ic_flag_est = 2131231471;

        public static final int ic_flag_fin = 2131231476;

        public static final int ic_flag_fra = 2131231482;

        public static final int ic_flag_ita = 2131231519;

        public static final int ic_flag_kaz = 2131231526;

        public static final int ic_flag_lav = 2131231542;

        public static final int ic_flag_lit = 2131231545;

        public static final int ic_flag_pol = 2131231596;

        public static final int ic_flag_rus = 2131231607;

        public static final int ic_flag_spa = 2131231622;

        public static final int ic_flag_ukr = 2131231653;

        public static final int ic_four_circle_bg = 2131231675;

        public static final int ic_livelib_print_machine = 2131231714;

        public static final int ic_nav_bar_profile_notification_label = 2131231753;

        public static final int ic_notif_headphones = 2131231763;

        public static final int ic_one_circle_bg = 2131231770;

        public static final int ic_player_circle_light = 2131231810;

        public static final int ic_profile = 2131231817;

        public static final int ic_profile_active = 2131231818;

        public static final int ic_profile_subscription_menu_item = 2131231821;

        public static final int ic_quote_black = 2131231827;

        public static final int ic_quote_gray = 2131231828;

        public static final int ic_quote_note_icon_gray = 2131231829;

        public static final int ic_read_banner_logo = 2131231836;

        public static final int ic_reader = 2131231838;

        public static final int ic_reader_active = 2131231839;

        public static final int ic_reader_toc_bookmark = 2131231873;

        public static final int ic_reader_toc_chapter_changed = 2131231874;

        public static final int ic_reader_toc_quote = 2131231875;

        public static final int ic_reader_zoom_in = 2131231878;

        public static final int ic_review_user_approved = 2131231889;

        public static final int ic_search = 2131231900;

        public static final int ic_search_active = 2131231902;

        public static final int ic_share_grey = 2131231943;

        public static final int ic_shortcut_cover = 2131231946;

        public static final int ic_shortcut_my_books = 2131231947;

        public static final int ic_shortcut_search = 2131231948;

        public static final int ic_show_reader_selection = 2131231949;

        public static final int ic_three_circle_bg = 2131231983;

        public static final int ic_two_circle_bg = 2131231989;

        public static final int ic_vertical_dots_gray = 2131231994;

        public static final int icn24_player = 2131232004;

        public static final int icn24_search = 2131232005;

        public static final int icon_library_24 = 2131232007;

        public static final int icon_settings_about = 2131232010;

        public static final int icons_bookmark_reader_bookmark_orange = 2131232015;

        public static final int icons_list_orange = 2131232016;

        public static final int icons_more_grey = 2131232017;

        public static final int icons_settings_orange = 2131232018;

        public static final int listen_icon_about = 2131232045;

        public static final int livelib_icon_ru = 2131232049;

        public static final int miniplayer_shadow = 2131232155;

        public static final int nav_mybooks_icon = 2131232193;

        public static final int nav_profile_icon = 2131232194;

        public static final int nav_reader_icon = 2131232195;

        public static final int nav_search_icon = 2131232196;

        public static final int nav_shop_icon = 2131232197;

        public static final int new_profile_about = 2131232199;

        public static final int new_profile_biblio = 2131232200;

        public static final int new_profile_bonus = 2131232201;

        public static final int new_profile_cards = 2131232202;

        public static final int new_profile_friends_buy = 2131232203;

        public static final int new_profile_letters = 2131232204;

        public static final int new_profile_login_info = 2131232205;

        public static final int new_profile_notifications = 2131232206;

        public static final int nine_small_counter_orange = 2131232208;

        public static final int nine_small_counter_purple = 2131232209;

        public static final int number_1 = 2131232223;

        public static final int number_2 = 2131232224;

        public static final int number_3 = 2131232225;

        public static final int onbording_marker = 2131232226;

        public static final int one_small_counter_orange = 2131232228;

        public static final int one_small_counter_purple = 2131232229;

        public static final int pattern = 2131232234;

        public static final int picker_start_blue_shape = 2131232239;

        public static final int picker_start_gray_shape = 2131232240;

        public static final int picker_start_green_shape = 2131232241;

        public static final int picker_start_peach_shape = 2131232242;

        public static final int picker_start_purple_shape = 2131232243;

        public static final int picker_start_red_shape = 2131232244;

        public static final int picker_start_shape = 2131232245;

        public static final int placeholder_background = 2131232248;

        public static final int preorder_label_big = 2131232252;

        public static final int reader_bookmark_deleted = 2131232261;

        public static final int rewiev = 2131232270;

        public static final int round_rect_dialog_fail_open_book_subscr = 2131232273;

        public static final int sberbank_purchase_failed = 2131232279;

        public static final int sberbank_purchase_success = 2131232280;

        public static final int selections_header_shadow = 2131232282;

        public static final int seven_small_counter_orange = 2131232289;

        public static final int seven_small_counter_purple = 2131232290;

        public static final int shadow_progressbar = 2131232291;

        public static final int share = 2131232294;

        public static final int share_copy = 2131232295;

        public static final int six_small_counter_orange = 2131232296;

        public static final int six_small_counter_purple = 2131232297;

        public static final int star_about = 2131232306;

        public static final int three_small_counter_orange = 2131232318;

        public static final int three_small_counter_purple = 2131232319;

        public static final int top_rounded_dialog_dark_theme = 2131232327;

        public static final int top_rounded_dialog_light_theme = 2131232328;

        public static final int top_rounded_dialog_sepia_theme = 2131232329;

        public static final int two_small_counter_orange = 2131232332;

        public static final int two_small_counter_purple = 2131232333;

        public static final int up__light_grey_like_icon_left = 2131232334;

        public static final int up_green_like_icon_left = 2131232335;

        public static final int userpic_author_screen = 2131232336;

        public static final int view_search_reader_background = 2131232352;

        public static final int white_circle_shape = 2131232360;

        public static final int zero_small_counter_orange = 2131232363;

        public static final int zero_small_counter_purple = 2131232364;
        public static final int pause_big = 2131262033;
        public static final int play_big = 2131262034;
        public static final int play_pause_btn = 2131262035;
        public static final int play_pause_btn_buffering = 2131262036;
        public static final int btn_gray = 2131231101;
        public static final int check_white_mini = 2131262942;
        public static final int condition_divider = 2131231156;
        public static final int divider_with_padding = 2131262943;
        public static final int ic_ab_back_onblack = 2131231213;
        public static final int ic_ab_bookmark_selected = 2131262944;
        public static final int ic_close_gray = 2131231328;
        public static final int ic_delete_icon_gray = 2131231349;
        public static final int ic_download_blue = 2131231363;
        public static final int ic_genres_search_item_green = 2131262945;
        public static final int ic_google_logo = 2131231681;
        public static final int ic_hashtag_blue = 2131262946;
        public static final int ic_player_toolbar_back = 2131262947;
        public static final int icon_back = 2131262948;
        public static final int min_age_0 = 2131262949;
        public static final int min_age_12 = 2131262950;
        public static final int min_age_16 = 2131262951;
        public static final int min_age_18 = 2131262952;
        public static final int min_age_21 = 2131262953;
        public static final int min_age_6 = 2131262954;
        public static final int more_minicards = 2131262955;
        public static final int progress_bar_minicard_green = 2131262956;
        public static final int rounded_line_view = 2131262957;
        public static final int rounded_line_view_black = 2131262958;
        public static final int sequence_number_square_taupe = 2131262959;
        public static final int userpic_author_search = 2131232337;
    }

    public static final class ViewIds {
        public static final int about_edit = 2131361824;

        public static final int accept_btn = 2131361829;

        public static final int action_btn = 2131361875;

        public static final int action_button_reg = 2131361876;

        public static final int action_description = 2131361879;

        public static final int action_descripton = 2131361880;

        public static final int add_card_label = 2131361894;

        public static final int alertOfflineMode = 2131361905;

        public static final int all_content = 2131361911;

        public static final int animation_container = 2131361921;

        public static final int appbar = 2131361929;

        public static final int approval_text = 2131361933;

        public static final int authorBooksHeaderRoot = 2131361940;

        public static final int authorSeriesFragmentRoot = 2131361944;

        public static final int auxBarrierUserBookReview = 2131361955;

        public static final int aux_barrier_get_book_by_belverex = 2131361958;

        public static final int aux_barrier_main_activity = 2131361959;

        public static final int aux_fl_get_book_by_belverex = 2131361964;

        public static final int aux_iv_quote_change_note = 2131361966;

        public static final int aux_rl_reader_content_container = 2131361969;

        public static final int aux_space_quote_note = 2131361970;

        public static final int aux_space_toc_item = 2131361971;

        public static final int aux_tv_belverex_logo_promo_already_purchased = 2131361980;

        public static final int aux_tv_desc_open_book_fail_subscr = 2131361981;

        public static final int aux_tv_title_open_book_fail_subscr = 2131361982;

        public static final int back_arrow = 2131361985;

        public static final int barrier = 2131361993;

        public static final int blockMiniReaderPlayer = 2131362003;

        public static final int bookCoverCenter = 2131362021;

        public static final int bookCoverLeft = 2131362022;

        public static final int bookCoverRight = 2131362023;

        public static final int book_name = 2131362026;

        public static final int book_name_percent = 2131362027;

        public static final int book_name_title = 2131362028;

        public static final int book_tap_onboarding = 2131362029;

        public static final int book_view_main_frame = 2131362030;

        public static final int booksList = 2131362031;

        public static final int books_count = 2131362035;

        public static final int bottomGesturesInsetView = 2131362038;

        public static final int bottom_bar_shadow = 2131362040;

        public static final int bottom_bar_shadow_sticky = 2131362041;

        public static final int bottom_navigation = 2131362042;

        public static final int btnPurchaseBelverex = 2131362070;

        public static final int btnSeriesBuyActionButton = 2131362077;

        public static final int btn_belverex_promo_share_already_purchased = 2131362085;

        public static final int btn_action_button_dialog_reader_parsing = 2131362086;

        public static final int btn_catalog_button = 2131362090;

        public static final int btn_get_book_by_belverex_dialog = 2131362092;

        public static final int btn_library_check_out_cancel = 2131362094;

        public static final int btn_library_check_out_ok = 2131362095;

        public static final int btn_ok = 2131362096;

        public static final int btn_pin_mobile_ok = 2131362097;

        public static final int btn_podcast_info_ok = 2131362098;

        public static final int btn_reject_reason_ok = 2131362100;

        public static final int btn_write_support_dialog = 2131362106;

        public static final int buttonOpenUpsale = 2131362142;

        public static final int buy_book_text = 2131362152;

        public static final int cancelButton = 2131362157;

        public static final int cardViewGoToPlayerContainer = 2131362180;

        public static final int card_enabled = 2131362181;

        public static final int card_icon = 2131362182;

        public static final int card_name = 2131362183;

        public static final int card_number = 2131362184;

        public static final int card_view = 2131362186;

        public static final int cards_list = 2131362187;

        public static final int chapter_name = 2131362199;

        public static final int clFastFiltersHolder = 2131362211;

        public static final int cl_add_quote_note_dialog_container = 2131362217;

        public static final int close_image = 2131362232;

        public static final int close_timer_button = 2131362233;

        public static final int collapsing_toolbar = 2131362240;

        public static final int collectionsList = 2131362242;

        public static final int composeView = 2131362250;

        public static final int content = 2131362261;

        public static final int content_container = 2131362263;

        public static final int covers_layout = 2131362277;

        public static final int curl_view_vertical = 2131362281;

        public static final int cv_brightness_level_container = 2131362294;

        public static final int cv_close_reference_controls = 2131362295;

        public static final int cv_image_resizable_list_item_sequence = 2131362297;

        public static final int cv_note_saved = 2131362298;

        public static final int cv_reader_lists = 2131362299;

        public static final int cv_selection_popup = 2131362302;

        public static final int decline_btn = 2131362308;

        public static final int desc1 = 2131362315;

        public static final int desc2 = 2131362316;

        public static final int descriptionPutArсhive = 2131362317;

        public static final int dialogFragmentFourBookHasPresentRoot = 2131362329;

        public static final int dialogNotificationEnableRoot = 2131362331;

        public static final int dialogPodcastInfoRoot = 2131362332;

        public static final int dialogPutBookToArchiveRoot = 2131362333;

        public static final int dialogPutBookToArchiveRootNew = 2131362334;

        public static final int dialogQuoteAddNoteRoot = 2131362335;

        public static final int dialogTitle = 2131362336;

        public static final int dialog_close_btn = 2131362338;

        public static final int dialog_img = 2131362339;

        public static final int discount_label = 2131362349;

        public static final int discount_label_layout = 2131362350;

        public static final int dismiss_button = 2131362352;

        public static final int dots = 2131362379;

        public static final int download_progress_bar = 2131362380;

        public static final int emailblock = 2131362411;

        public static final int emptyCollectionLayout = 2131362414;

        public static final int emptyLibrariesView = 2131362417;

        public static final int emptyView = 2131362418;

        public static final int empty_list_view = 2131362419;

        public static final int empty_state_search = 2131362420;

        public static final int empty_view = 2131362421;

        public static final int enablePush = 2131362423;

        public static final int endGesturesInsetView = 2131362430;

        public static final int errorDescriptionTextView = 2131362436;

        public static final int errorRetryBtn = 2131362439;

        public static final int errorView = 2131362441;

        public static final int error_text_message = 2131362443;

        public static final int error_view = 2131362445;

        public static final int et_about_profile_change_user_field_fragment = 2131362451;

        public static final int filled = 2131362464;

        public static final int filtersButton = 2131362468;

        public static final int first_book_image = 2131362476;

        public static final int first_book_text = 2131362477;

        public static final int flBottomActionButton = 2131362487;

        public static final int fl_app_bar_container_reader_lists = 2131362491;

        public static final int fl_bottom_banner = 2131362493;

        public static final int fl_profile_icon_foreground = 2131362495;

        public static final int fl_review_header = 2131362496;

        public static final int fl_selection_saved_background = 2131362499;

        public static final int fl_top_banner = 2131362506;

        public static final int fl_top_header = 2131362507;

        public static final int forgot_pass_btn = 2131362515;

        public static final int four_book_layout = 2131362519;

        public static final int fragmentAuthorCardRoot = 2131362523;

        public static final int fragmentMyBooksListRoot = 2131362536;

        public static final int fragmentReaderListSelectionsRoot = 2131362540;

        public static final int fragmentReaderListTocRoot = 2131362541;

        public static final int fragment_container = 2131362549;

        public static final int fragment_sequence_placeholder_root = 2131362551;

        public static final int frameLayout = 2131362552;

        public static final int go_to_listen = 2131362567;

        public static final int go_to_my_books = 2131362568;

        public static final int go_to_read = 2131362569;

        public static final int h1 = 2131362581;

        public static final int h2 = 2131362582;

        public static final int header = 2131362585;

        public static final int header_view = 2131362591;

        public static final int header_view_title = 2131362592;

        public static final int helperMiniArtBlockRoot = 2131362594;

        public static final int horizontal_book_card = 2131362604;

        public static final int hours_and_minutes = 2131362606;

        public static final int image = 2131362616;

        public static final int image_container = 2131362656;

        public static final int info_about_draft = 2131362671;

        public static final int itemAlertOfflineMode = 2131362680;

        public static final int item_bookmark_button = 2131362687;

        public static final int item_bookmark_button_layout = 2131362688;

        public static final int item_bookmark_page_number = 2131362689;

        public static final int item_bookmark_sub_title = 2131362690;

        public static final int item_bookmark_text_layout = 2131362691;

        public static final int item_bookmark_title = 2131362692;

        public static final int item_note_button_layout = 2131362693;

        public static final int item_note_text_layout = 2131362694;

        public static final int item_progress_bar_bottom = 2131362695;

        public static final int item_quote_button = 2131362696;

        public static final int item_quote_card = 2131362697;

        public static final int item_quote_page_number = 2131362698;

        public static final int item_quote_title = 2131362700;

        public static final int ivBookImage = 2131362716;

        public static final int ivIconBack = 2131362735;

        public static final int ivProfileNavBarLabel = 2131362743;

        public static final int ivStickyButtonShadow = 2131362754;

        public static final int ivTop = 2131362756;

        public static final int iv_book_card_cover_list_item_resizable_sequence = 2131362762;

        public static final int iv_bookmark_count_toc_item = 2131362763;

        public static final int iv_bottom_bar_badge_notification = 2131362764;

        public static final int iv_chapter_has_changes_toc_item = 2131362765;

        public static final int iv_clear_reference_controls = 2131362767;

        public static final int iv_close_belverex_promo_already_purchased = 2131362768;

        public static final int iv_close_get_book_by_belverex = 2131362771;

        public static final int iv_close_quote_note = 2131362773;

        public static final int iv_close_reader_lists = 2131362774;

        public static final int iv_close_reader_reference = 2131362775;

        public static final int iv_close_selection_dialog = 2131362776;

        public static final int iv_cover_get_book_by_belverex = 2131362778;

        public static final int iv_first_step_notification_enable_dialog = 2131362779;

        public static final int iv_go_to_listen = 2131362781;

        public static final int iv_go_to_read = 2131362782;

        public static final int iv_item_quote_button = 2131362783;

        public static final int iv_library_icon = 2131362785;

        public static final int iv_note_count_toc_item = 2131362788;

        public static final int iv_pin_mobile_close = 2131362791;

        public static final int iv_podcast_info_close = 2131362792;

        public static final int iv_profile_menu_item = 2131362794;

        public static final int iv_quote_count_toc_item = 2131362795;

        public static final int iv_reject_reason_close = 2131362797;

        public static final int iv_review_options = 2131362798;

        public static final int iv_second_step_notification_enable_dialog = 2131362799;

        public static final int iv_selection_saved_note_toc = 2131362800;

        public static final int iv_support_dialog_close = 2131362802;

        public static final int iv_third_step_notification_enable_dialog = 2131362803;

        public static final int iv_user_avatar = 2131362806;

        public static final int label_layout = 2131362812;

        public static final int later_button = 2131362815;

        public static final int libraryRejectReasonRoot = 2131362840;

        public static final int library_item_contact_info_divider = 2131362841;

        public static final int library_list = 2131362842;

        public static final int library_merge_tv_info = 2131362843;

        public static final int line = 2131362846;

        public static final int list_item = 2131362863;

        public static final int lists_before_new_chapter = 2131362867;

        public static final int ll_belverex_sticky = 2131362902;

        public static final int ll_add_note_button_container = 2131362903;

        public static final int ll_library_actions = 2131362906;

        public static final int ll_profile_menu_item = 2131362909;

        public static final int ll_share_reader_selection = 2131362910;

        public static final int ll_top_quote_container = 2131362911;

        public static final int loadView = 2131362914;

        public static final int load_more = 2131362915;

        public static final int login_password_hide = 2131362922;

        public static final int m1 = 2131362938;

        public static final int m2 = 2131362939;

        public static final int mail_address = 2131362941;

        public static final int mainActionButton = 2131362942;

        public static final int main_backdrop = 2131362944;

        public static final int menu_item_bookmark_add = 2131362980;

        public static final int menu_item_cancel_request = 2131362981;

        public static final int menu_item_delete_file = 2131362982;

        public static final int menu_item_delete_file_fragment = 2131362983;

        public static final int menu_item_download = 2131362984;

        public static final int menu_item_from_archive = 2131362985;

        public static final int menu_item_get_collection_book_gift = 2131362986;

        public static final int menu_item_get_four_books_gift = 2131362987;

        public static final int menu_item_listen = 2131362988;

        public static final int menu_item_lists = 2131362989;

        public static final int menu_item_obtain_from_library = 2131362990;

        public static final int menu_item_open_in = 2131362991;

        public static final int menu_item_read = 2131362992;

        public static final int menu_item_remove_from_all_lists = 2131362993;

        public static final int menu_item_remove_from_my_books = 2131362994;

        public static final int menu_item_request = 2131362995;

        public static final int menu_item_search = 2131362996;

        public static final int menu_item_set_listen = 2131362997;

        public static final int menu_item_set_postponed = 2131362998;

        public static final int menu_item_set_read = 2131362999;

        public static final int menu_item_set_unlisten = 2131363000;

        public static final int menu_item_set_unpostponed = 2131363001;

        public static final int menu_item_set_unread = 2131363002;

        public static final int menu_item_settings = 2131363003;

        public static final int menu_item_share = 2131363004;

        public static final int menu_item_sort_by_date = 2131363005;

        public static final int menu_item_sort_by_popularity = 2131363006;

        public static final int menu_item_to_archive = 2131363007;

        public static final int menu_item_to_shelf = 2131363008;

        public static final int menu_item_voice_text = 2131363009;

        public static final int message = 2131363011;

        public static final int messageView = 2131363012;

        public static final int miniArtBlock = 2131363015;

        public static final int miniPlayer = 2131363016;

        public static final int minutes_and_seconds = 2131363019;

        public static final int more_books_image = 2131363027;

        public static final int multiply = 2131363051;

        public static final int name_view = 2131363052;

        public static final int nav_my_audiobooks = 2131363053;

        public static final int nav_player = 2131363054;

        public static final int nav_profile = 2131363055;

        public static final int nav_search = 2131363056;

        public static final int nav_store = 2131363057;

        public static final int none = 2131363098;

        public static final int notificationCancelTextView = 2131363103;

        public static final int notificationFirstStepTextView = 2131363104;

        public static final int notificationFourthStepTextView = 2131363105;

        public static final int notificationGoToSettingsTextView = 2131363106;

        public static final int notificationSecondStepTextView = 2131363107;

        public static final int notificationStepsLinearLayout = 2131363108;

        public static final int notificationThirdStepTextView = 2131363109;

        public static final int notificationTitleTextView = 2131363110;

        public static final int notification_dialog_close_btn = 2131363112;

        public static final int notification_open_settings_btn = 2131363115;

        public static final int ok_button = 2131363119;

        public static final int orange = 2131363141;

        public static final int orchid = 2131363142;

        public static final int outline = 2131363145;

        public static final int page_num = 2131363149;

        public static final int parent_layout = 2131363155;

        public static final int password = 2131363157;

        public static final int password_error = 2131363158;

        public static final int password_underline = 2131363160;

        public static final int pb_authot_list_progress = 2131363168;

        public static final int pb_loading_dialog_reader_parsing = 2131363170;

        public static final int pb_profile_libraries = 2131363171;

        public static final int photo_image = 2131363176;

        public static final int picker_one = 2131363177;

        public static final int picker_one_end = 2131363178;

        public static final int picker_one_start = 2131363179;

        public static final int picker_two = 2131363180;

        public static final int picker_two_end = 2131363181;

        public static final int picker_two_start = 2131363182;

        public static final int pointer = 2131363184;

        public static final int progress = 2131363201;

        public static final int progress_container = 2131363212;

        public static final int progress_first = 2131363213;

        public static final int progress_read_bar = 2131363215;

        public static final int progress_second = 2131363216;

        public static final int progress_seekbar = 2131363217;

        public static final int progress_text_info = 2131363218;

        public static final int progress_text_progress = 2131363219;

        public static final int progress_view = 2131363221;

        public static final int purchase_button = 2131363222;

        public static final int purchase_info = 2131363223;

        public static final int purchase_info_view = 2131363224;

        public static final int purchase_progress = 2131363225;

        public static final int purchase_progress_layout = 2131363226;

        public static final int push_enabled = 2131363228;

        public static final int put_to_archive_btn = 2131363233;

        public static final int quote_color_view = 2131363234;

        public static final int rb_review = 2131363245;

        public static final int readerDialogViewRoot = 2131363252;

        public static final int readerSelectionPopupRoot = 2131363253;

        public static final int reader_appbar_layout = 2131363254;

        public static final int reader_book_name_layout = 2131363255;

        public static final int reader_compose_root = 2131363256;

        public static final int reader_dialog_textview = 2131363257;

        public static final int reader_draft_comments_button = 2131363258;

        public static final int reader_draft_comments_count = 2131363259;

        public static final int reader_image = 2131363260;

        public static final int reader_lists_empty_view = 2131363261;

        public static final int reader_lists_tabs = 2131363262;

        public static final int reader_lists_toolbar = 2131363263;

        public static final int reader_lists_viewpager = 2131363264;

        public static final int reader_listview_dark_theme = 2131363265;

        public static final int reader_listview_light_theme = 2131363266;

        public static final int reader_progress_shadow = 2131363267;

        public static final int reader_quote_label_button_add = 2131363268;

        public static final int reader_quote_label_button_cancel = 2131363269;

        public static final int reader_quote_label_edit = 2131363270;

        public static final int reader_quote_label_text = 2131363271;

        public static final int reader_quote_layout = 2131363272;

        public static final int reader_quote_note = 2131363273;

        public static final int reader_quote_note_layout = 2131363274;

        public static final int reader_toolbar = 2131363276;

        public static final int recyclerView = 2131363280;

        public static final int recycler_view = 2131363298;

        public static final int relogin_no_password_info = 2131363299;

        public static final int review_divider = 2131363314;

        public static final int review_layout = 2131363315;

        public static final int reviewsList = 2131363316;

        public static final int rl_hide_ads_container_main_activity = 2131363324;

        public static final int rl_library_item_contact_info = 2131363325;

        public static final int rootReaderContainer = 2131363330;

        public static final int root_fragments = 2131363331;

        public static final int root_layout = 2131363332;

        public static final int rvFastFilters = 2131363346;

        public static final int rv_faq_items = 2131363363;

        public static final int rv_newsletters_list_of_subscription = 2131363364;

        public static final int rv_profile_subscriptions = 2131363365;

        public static final int rv_reader_references = 2131363366;

        public static final int rv_reader_selection = 2131363367;

        public static final int sale_info_layout = 2131363372;

        public static final int screen = 2131363378;

        public static final int screen_onboarding = 2131363379;

        public static final int scroll_view = 2131363386;

        public static final int search = 2131363389;

        public static final int search_app_bar = 2131363391;

        public static final int search_collapsing_layout = 2131363396;

        public static final int search_list = 2131363399;

        public static final int search_text = 2131363403;

        public static final int second_book_image = 2131363408;

        public static final int second_book_text = 2131363409;

        public static final int seq_discount_info = 2131363440;

        public static final int sequenceName = 2131363442;

        public static final int sequence_progress = 2131363443;

        public static final int sequence_title_view = 2131363444;

        public static final int sequence_view = 2131363445;

        public static final int setting_switch_state = 2131363475;

        public static final int setting_switch_text = 2131363476;

        public static final int share = 2131363491;

        public static final int sign_in_btn = 2131363526;

        public static final int snackbar_action = 2131363536;

        public static final int snackbar_text = 2131363537;

        public static final int spinner = 2131363551;

        public static final int src_atop = 2131363563;

        public static final int src_in = 2131363564;

        public static final int src_over = 2131363565;

        public static final int startGesturesInsetView = 2131363570;

        public static final int stickyButtonContainer = 2131363580;

        public static final int submit_button = 2131363590;

        public static final int subscribe_button = 2131363591;

        public static final int subscriptionList = 2131363592;

        public static final int subtitle = 2131363601;

        public static final int sv_edit_note_container = 2131363605;

        public static final int swipeLayout = 2131363609;

        public static final int swipeRefreshLayout = 2131363611;

        public static final int swipe_refresh = 2131363614;

        public static final int switch_block = 2131363619;

        public static final int tabs = 2131363629;

        public static final int text1 = 2131363652;

        public static final int textInputSearchView = 2131363665;

        public static final int textView3 = 2131363671;

        public static final int textView5 = 2131363672;

        public static final int textViewNothingFoundDescription = 2131363745;

        public static final int textViewNothingFoundTitle = 2131363746;

        public static final int textViewSequenceSliderItemAgeLimit = 2131363773;

        public static final int text_info = 2131363784;

        public static final int text_view = 2131363788;

        public static final int textinput_counter = 2131363789;

        public static final int textinput_error = 2131363790;

        public static final int textinput_helper_text = 2131363791;

        public static final int third_book_image = 2131363798;

        public static final int third_book_text = 2131363799;

        public static final int tilSearch = 2131363803;

        public static final int timerCounterView = 2131363808;

        public static final int title = 2131363810;

        public static final int toc_page_number = 2131363820;

        public static final int toc_title = 2131363821;

        public static final int toolbar = 2131363823;

        public static final int toolbar_header_view = 2131363833;

        public static final int toolbar_layout = 2131363834;

        public static final int topGesturesInsetView = 2131363836;

        public static final int trimModeLength = 2131363856;

        public static final int trimModeLine = 2131363857;

        public static final int tvBookText = 2131363881;

        public static final int tvCancel = 2131363883;

        public static final int tvExclusivesSubtitle = 2131363910;

        public static final int tvExclusivesTitle = 2131363911;

        public static final int tvFiltersCounter = 2131363917;

        public static final int tvInstall = 2131363938;

        public static final int tvSequenceLabel = 2131363996;

        public static final int tvSorting = 2131364005;

        public static final int tvStickyBottomSequenceName = 2131364008;

        public static final int tvTitleArchiveDialog = 2131364030;

        public static final int tv_accept_remind_subscription_has_problems = 2131364035;

        public static final int tv_ads_email = 2131364038;

        public static final int tv_ads_email_title = 2131364039;

        public static final int tv_author_name = 2131364040;

        public static final int tv_body_buy_draft_dialog = 2131364043;

        public static final int tv_body_draft_dialog = 2131364044;

        public static final int tv_body_drm_dialog_first_part = 2131364045;

        public static final int tv_book_author_get_book_by_belverex = 2131364046;

        public static final int tv_book_selection_description = 2131364049;

        public static final int tv_book_title_get_book_by_belverex = 2131364050;

        public static final int tv_brightness_level_reader_activity = 2131364053;

        public static final int tv_cancel_draft_dialog = 2131364054;

        public static final int tv_chapter_has_changes_toc_item = 2131364056;

        public static final int tv_count_rates_get_book_by_belverex = 2131364060;

        public static final int tv_current_page_quote_change_note = 2131364062;

        public static final int tv_description = 2131364063;

        public static final int tv_description_get_book_by_belverex = 2131364066;

        public static final int tv_description_write_support = 2131364067;

        public static final int tv_dislike_votes = 2131364069;

        public static final int tv_dont_remind_subscription_has_problems = 2131364070;

        public static final int tv_draft_source_type_get_book_by_belverex = 2131364073;

        public static final int tv_faq_header = 2131364075;

        public static final int tv_faq_item = 2131364076;

        public static final int tv_faq_item_details = 2131364077;

        public static final int tv_first_letter = 2131364078;

        public static final int tv_first_step_notification_enable_dialog = 2131364079;

        public static final int tv_fragment_about_email_part = 2131364081;

        public static final int tv_fragment_about_top = 2131364082;

        public static final int tv_item_bookmark_count = 2131364084;

        public static final int tv_item_note_count = 2131364085;

        public static final int tv_item_quote_count = 2131364086;

        public static final int tv_lib_logout_notification_text = 2131364092;

        public static final int tv_library_check_out_text = 2131364093;

        public static final int tv_library_check_out_title = 2131364094;

        public static final int tv_library_item_lib_rules = 2131364095;

        public static final int tv_library_item_lib_rules_title = 2131364096;

        public static final int tv_library_item_mail = 2131364097;

        public static final int tv_library_item_number_phone = 2131364098;

        public static final int tv_library_item_why_blocked = 2131364099;

        public static final int tv_library_name = 2131364100;

        public static final int tv_library_unite_part_one = 2131364101;

        public static final int tv_library_unite_part_two = 2131364102;

        public static final int tv_like_votes = 2131364103;

        public static final int tv_menu_item_reader_selection = 2131364108;

        public static final int tv_newsletters_description = 2131364113;

        public static final int tv_newsletters_item_author_subscription = 2131364114;

        public static final int tv_newsletters_list_of_subscription = 2131364115;

        public static final int tv_next_reference = 2131364116;

        public static final int tv_notification_enable_title = 2131364118;

        public static final int tv_ok_draft_dialog = 2131364119;

        public static final int tv_onboarding = 2131364120;

        public static final int tv_pin_mobile_code = 2131364122;

        public static final int tv_pin_mobile_description = 2131364123;

        public static final int tv_pin_mobile_title = 2131364124;

        public static final int tv_podcast_info_description = 2131364125;

        public static final int tv_podcast_info_title = 2131364126;

        public static final int tv_previous_reference = 2131364127;

        public static final int tv_promo_belverex_already_purchased_description = 2131364129;

        public static final int tv_rate_get_book_by_belverex = 2131364130;

        public static final int tv_reject_reason_description = 2131364133;

        public static final int tv_reject_reason_title = 2131364134;

        public static final int tv_review = 2131364135;

        public static final int tv_review_action = 2131364136;

        public static final int tv_review_date = 2131364137;

        public static final int tv_second_step_notification_enable_dialog = 2131364142;

        public static final int tv_selection_popup_title = 2131364143;

        public static final int tv_source_type_get_book_by_belverex = 2131364146;

        public static final int tv_subscription_current_state = 2131364148;

        public static final int tv_subscription_how_to_use = 2131364149;

        public static final int tv_subscription_name = 2131364150;

        public static final int tv_subscription_till_date = 2131364151;

        public static final int tv_third_step_notification_enable_dialog = 2131364154;

        public static final int tv_title = 2131364155;

        public static final int tv_title_dialog_reader_loading_parsing = 2131364156;

        public static final int tv_title_draft_dialog = 2131364157;

        public static final int tv_title_drm_dialog = 2131364158;

        public static final int tv_title_write_support = 2131364161;

        public static final int v_draft_separator_toc = 2131364197;

        public static final int v_quote_item_background = 2131364205;

        public static final int v_separator_quote_item = 2131364209;

        public static final int v_separtor_toc_item = 2131364210;

        public static final int view_background = 2131364223;

        public static final int view_bottom_line = 2131364224;

        public static final int view_pager = 2131364227;

        public static final int vote_us = 2131364240;

        public static final int vp_sequence_details = 2131364242;
    }

    public static final class integer {
        public static final int locale_mirror_flip = 2131427343;
        public static final int about_edittext_max_lines = 2131427330;

        public static final int block_canary_max_stored_count = 2131427332;

        public static final int design_snackbar_text_max_lines = 2131427338;

        public static final int max_server_limit_user_about_field = 2131427384;
        public static final int book_card_toolbar_animation = 2131427713;
    }

    public static final class layout {
        public static final int onboarding_litres_app = 2131597236;
        public static final int activity_captcha_test = 2131596032;
        public static final int activity_gdpr = 2131596033;
        public static final int activity_gdpr_result = 2131596034;
        public static final int activity_pdf_file_selector = 2131596035;
        public static final int activity_splash = 2131561752;
        public static final int activity_webview = 2131596036;
        public static final int bonus_list_item_second_book_gift = 2131596037;
        public static final int book_card_quotes_footer = 2131596038;
        public static final int book_card_users_rates = 2131596039;
        public static final int button_filter_tag = 2131596040;
        public static final int custom_notification_layout_large = 2131596041;
        public static final int custom_notification_layout_small = 2131596042;
        public static final int custom_notification_noughat = 2131596043;
        public static final int custom_notification_preonoughat = 2131596044;
        public static final int custom_tab_item = 2131596045;
        public static final int date_picker_layout = 2131596046;
        public static final int dialog_about = 2131596047;
        public static final int dialog_add_shelf = 2131596048;
        public static final int dialog_ads_reward_free_pages_megafon = 2131558465;
        public static final int dialog_auto_reg_popup = 2131596049;
        public static final int dialog_auto_reg_reader = 2131596050;
        public static final int dialog_auto_user_reg_on_start = 2131596051;
        public static final int dialog_auto_user_soc_login_on_start = 2131596052;
        public static final int dialog_belverex_discount = 2131596053;
        public static final int dialog_belverex_promo_one_rub = 2131596054;
        public static final int dialog_belverex_promo_purchase = 2131596055;
        public static final int dialog_choose_content_language = 2131558469;
        public static final int dialog_choose_theme_for_support = 2131596056;
        public static final int dialog_coupon_discount = 2131596057;
        public static final int dialog_coupon_many_books_gift = 2131596058;
        public static final int dialog_coupon_one_book_gift = 2131596059;
        public static final int dialog_credit_card = 2131596060;
        public static final int dialog_credit_card_rebill = 2131596061;
        public static final int dialog_email_inapp = 2131596062;
        public static final int dialog_info_about_drm = 2131596063;
        public static final int dialog_library_login = 2131596064;
        public static final int dialog_login_pin = 2131596065;
        public static final int dialog_login_register = 2131596066;
        public static final int dialog_mcommerce = 2131596067;
        public static final int dialog_my_books_filter = 2131596068;
        public static final int dialog_pay_by_click = 2131588873;
        public static final int dialog_payment_wall_top_up_sum = 2131596069;
        public static final int dialog_phone_number = 2131596070;
        public static final int dialog_rate_app = 2131596071;
        public static final int dialog_rate_book = 2131596072;
        public static final int dialog_rate_book_inner_layout = 2131596073;
        public static final int dialog_rate_in_google_play = 2131596074;
        public static final int dialog_recover = 2131596075;
        public static final int dialog_recover_email_sent = 2131596076;
        public static final int dialog_register = 2131596077;
        public static final int dialog_review_complain = 2131558501;
        public static final int dialog_sberbank_online = 2131596078;
        public static final int dialog_second_book_gift_info = 2131596079;
        public static final int dialog_second_book_gift_present = 2131596080;
        public static final int dialog_select_partner_payment = 2131596081;
        public static final int dialog_select_payment = 2131596082;
        public static final int dialog_select_top_up_method = 2131596083;
        public static final int dialog_speed_control = 2131596084;
        public static final int dialog_subscription_activate = 2131596085;
        public static final int dialog_subscription_add_card = 2131596086;
        public static final int dialog_subscription_rebill = 2131596087;
        public static final int dialog_typed_discount = 2131596088;
        public static final int dialog_unite_library_error = 2131596089;
        public static final int dialog_update_app = 2131558506;
        public static final int dialog_user_pic_load = 2131596091;
        public static final int favorite_genres_view = 2131596092;
        public static final int followers_fragment = 2131596093;
        public static final int fragmen_redirect = 2131596094;
        public static final int fragment_activate_coupon = 2131596095;
        public static final int fragment_additional_materials_list = 2131596096;
        public static final int fragment_author_books = 2131596097;
        public static final int fragment_authors_book_card_list = 2131596098;
        public static final int fragment_book_card_full = 2131596099;
        public static final int fragment_book_list_postponed = 2131596100;
        public static final int fragment_book_review = 2131596101;
        public static final int fragment_bookmark_list = 2131596102;
        public static final int fragment_books_resizable_list = 2131596103;
        public static final int fragment_chapter_list = 2131596104;
        public static final int fragment_cover_preview = 2131596105;
        public static final int fragment_fullscreen_placeholder = 2131558551;
        public static final int fragment_genres = 2131558552;
        public static final int fragment_genres_book = 2131558553;
        public static final int fragment_my_book_filter = 2131596106;
        public static final int fragment_my_books = 2131596107;
        public static final int fragment_my_reviews = 2131596108;
        public static final int fragment_news = 2131558562;
        public static final int fragment_payment_wall_web_view = 2131588876;
        public static final int fragment_player = 2131596109;
        public static final int fragment_podcast_book_list = 2131596110;
        public static final int fragment_profile = 2131596111;
        public static final int fragment_profile_login_info = 2131596112;
        public static final int fragment_profile_settings = 2131596113;
        public static final int fragment_profile_settings_list = 2131596114;
        public static final int fragment_profile_statistics = 2131596115;
        public static final int fragment_quotes_book_card_list = 2131596116;
        public static final int fragment_reader_list = 2131596117;
        public static final int fragment_reader_settings = 2131596118;
        public static final int fragment_review_book_card_list = 2131596119;
        public static final int fragment_second_book_gift = 2131596120;
        public static final int fragment_selections = 2131596121;
        public static final int fragment_settings = 2131596122;
        public static final int fragment_shelves = 2131596123;
        public static final int fragment_store = 2131596124;
        public static final int fragment_stories = 2131596125;
        public static final int fragment_story_item = 2131596126;
        public static final int item_book_foreign_lang = 2131596127;
        public static final int item_genre_statistic_load_more = 2131596128;
        public static final int item_genre_statistic_top_book = 2131596129;
        public static final int item_pdf_file = 2131596130;
        public static final int item_reader_setting_spinner = 2131558693;
        public static final int item_reader_setting_spinner_dark = 2131558694;
        public static final int item_reader_setting_spinner_dropdown = 2131558695;
        public static final int item_reader_setting_spinner_dropdown_dark = 2131558696;
        public static final int item_rebill_another_card = 2131596135;
        public static final int item_rebill_card = 2131596136;
        public static final int keyboard_popup = 2131558704;
        public static final int layout_loading_progress = 2131596137;
        public static final int layout_mark_block = 2131596138;
        public static final int list_iem_fav_genre = 2131596139;
        public static final int list_item_book_card_countable_header = 2131596140;
        public static final int list_item_book_card_description = 2131596141;
        public static final int list_item_book_card_draft_info = 2131558738;
        public static final int list_item_book_card_drm_info = 2131596142;
        public static final int list_item_book_card_full_related_books = 2131596143;
        public static final int list_item_book_card_library_info = 2131596144;
        public static final int list_item_book_card_podcast_info = 2131596145;
        public static final int list_item_book_card_publish_info = 2131596146;
        public static final int list_item_book_card_rates = 2131596147;
        public static final int list_item_book_card_tags_and_genres = 2131596148;
        public static final int list_item_book_card_why_read = 2131596149;
        public static final int list_item_book_card_why_read_item = 2131596150;
        public static final int list_item_bookmark = 2131562065;
        public static final int list_item_content = 2131596151;
        public static final int list_item_profile_banner = 2131596152;
        public static final int list_item_resizable_book_card = 2131596153;
        public static final int list_item_resizable_book_main_tab_none_info = 2131596154;
        public static final int list_item_rv_additional_material = 2131596155;
        public static final int list_item_rv_mybook_filter = 2131596156;
        public static final int list_item_rv_mybook_sort = 2131596157;
        public static final int list_item_sequence = 2131596158;
        public static final int list_item_shelf_sequence = 2131596159;
        public static final int list_item_shelves_cover = 2131596160;
        public static final int list_item_sticky_bottom_container = 2131558808;
        public static final int list_item_tablet_sticky_bottom_container = 2131596161;
        public static final int listen_bottom_banner = 2131558829;
        public static final int listen_bottom_banner_cropped = 2131558830;
        public static final int listitem_book_card = 2131596162;
        public static final int listitem_book_card_custom = 2131597305;
        public static final int listitem_book_shelf = 2131596163;
        public static final int listitem_book_user_quote_for_bookcard = 2131596164;
        public static final int listitem_content_language = 2131558834;
        public static final int listitem_coupon_book = 2131596165;
        public static final int listitem_follower = 2131596166;
        public static final int listitem_genre = 2131596167;
        public static final int listitem_news_card = 2131558837;
        public static final int listitem_select_book_shelf = 2131596168;
        public static final int listitem_shelf_item = 2131596169;
        public static final int listitem_support_letter_title = 2131596170;
        public static final int livelib_bottom_banner_cropped = 2131596171;
        public static final int merge_loading_view = 2131596172;
        public static final int my_book_library_booklist_empty_state = 2131596173;
        public static final int news_title = 2131558916;
        public static final int no_connection_view = 2131558917;
        public static final int no_connection_view_reader = 2131558918;
        public static final int overlay = 2131596174;
        public static final int podcast_episodes_pager = 2131596175;
        public static final int profile_socnet_item = 2131596176;
        public static final int public_fragment_profile = 2131596177;
        public static final int put_to_shelf_fragment = 2131596178;
        public static final int quote_item_loading_view = 2131596179;
        public static final int quotes_item_loading_view_container = 2131596180;
        public static final int read_bottom_banner = 2131558960;
        public static final int read_bottom_banner_cropped = 2131558961;
        public static final int reader_setting_circle = 2131558966;
        public static final int reader_setting_circle_popup = 2131596182;
        public static final int reader_setting_color_palette = 2131558967;
        public static final int reader_setting_seekbar = 2131558969;
        public static final int reader_setting_showmore = 2131558970;
        public static final int reader_view_setting_popup = 2131596186;
        public static final int referal_discount_dialog = 2131596187;
        public static final int review_item_loading_view = 2131596188;
        public static final int reviews_item_loading_view_container = 2131596189;
        public static final int row_hint_textview = 2131596190;
        public static final int school_splash_screen = 2131596191;
        public static final int search_header_listitem = 2131596192;
        public static final int selections_item = 2131596193;
        public static final int toolbar_item_free_pages_left = 2131596194;
        public static final int tv_book_card_author = 2131596195;
        public static final int user_book_list_item = 2131596196;
        public static final int user_book_list_item_button = 2131596197;
        public static final int view_bookmark_list_empty = 2131562066;
        public static final int view_custom_title = 2131596198;
        public static final int view_follower_list_empty = 2131596199;
        public static final int view_litres_subscr_books_list_empty = 2131596200;
        public static final int view_my_statistic_empty_view = 2131596201;
        public static final int view_news_list_empty = 2131559043;
        public static final int view_play_pause_btn = 2131562067;
        public static final int view_postponed_books_list_empty = 2131596202;
        public static final int view_purchase_dialog_header = 2131596203;
        public static final int view_quotes_list_empty = 2131596204;
        public static final int view_reviews_list_empty = 2131596205;
        public static final int view_setting_button = 2131596206;
        public static final int view_setting_spinner = 2131596207;
        public static final int view_story_duration_progress_bar = 2131596208;
        public static final int view_subscr_books_list_empty = 2131596209;
        public static final int view_text_view_more = 2131596210;
        public static final int view_top_up_dialog_header = 2131596211;
        public static final int view_top_up_mcommerce_dialog_header = 2131596212;
        public static final int view_selection_change_color = 2131559049;
        public static final int reader_view_setting_switch = 2131558974;
        public static final int reader_setting_typeface = 2131558972;
        public static final int reader_setting_themes = 2131558971;
        public static final int list_item_mraid = 2131562071;
        public static final int fragment_ads_fullscreen_offline = 2131558521;
        public static final int dialog_ads_mraid_litres = 2131562069;
        public static final int share_intent_row = 2131558996;
        public static final int view_close_timeout_button = 2131559032;
        public static final int fragment_payment_phone = 2131562062;
        public static final int fragment_payment_new_card = 2131562061;
        public static final int dialog_select_payments_new = 2131558502;
        public static final int item_payment = 2131558666;
        public static final int item_order_summary = 2131562060;
        public static final int item_order_book = 2131558659;
        public static final int item_order_books_title = 2131558660;
        public static final int item_order_payment_type = 2131558661;
        public static final int fragment_order = 2131562059;
        public static final int fragment_order_done = 2131562058;
        public static final int item_order_done_belverex = 2131562057;
        public static final int item_order_done_subscription = 2131562056;
        public static final int item_order_done_payment_method = 2131562055;
        public static final int item_order_done_books = 2131562054;
        public static final int item_order_done_book = 2131562053;
        public static final int item_order_done_title = 2131562052;
        public static final int button_genre_tag = 2131562051;
        public static final int button_genre_more = 2131562050;
        public static final int list_item_resizable_book_main_tab = 2131562049;
        public static final int fragment_store_main_tab = 2131562048;
        public static final int item_read_banner = 2131562047;
        public static final int view_topic_selections = 2131562046;
        public static final int view_selections = 2131562045;
        public static final int genre_spoiler = 2131562044;
        public static final int store_main_tab_genre_list = 2131559019;
        public static final int store_main_tab_book_list = 2131559015;
        public static final int four_book_offer_layout = 2131558515;
        public static final int list_item_main_store_tab_stories = 2131562043;
        public static final int list_item_banner_subscription_main_tab = 2131562042;
        public static final int banners_view = 2131562041;
        public static final int view_books_search_empty = 2131559031;
        public static final int filtration_no_books_view = 2131562040;
        public static final int view_my_books_list_empty_unreg = 2131562039;
        public static final int view_book_list_archive_empty = 2131562038;
        public static final int store_banner_view_belverex = 2131562037;
        public static final int load_more_error_footer = 2131558840;
        public static final int load_more_progress_footer = 2131558841;
        public static final int fragment_profile_custom_settings = 2131558570;
        public static final int fragment_local_device_booklist = 2131562036;
        public static final int main_tab_fragment = 2131562035;
        public static final int dialog_megafon_phone_code = 2131562034;
        public static final int dialog_blik_another_variant_btn = 2131562033;
        public static final int dialog_blik_choose_btn = 2131562032;
        public static final int dialog_blik_rebill = 2131562031;
        public static final int dialog_blik_code = 2131562030;
        public static final int dialog_coupon_collection_gift = 2131562029;
        public static final int dialog_info_audio_present = 2131562028;
        public static final int listitem_speedcontrol = 2131562027;
        public static final int dialog_choose_domain_provider = 2131558470;
        public static final int dialog_pay_by_click_not_enough_credits = 2131562026;
        public static final int dialog_read_ads_free_megafon_login = 2131558497;
        public static final int dialog_read_ads_free_megafon_confirm = 2131558496;
        public static final int dialog_read_ads_free_megafon = 2131558495;
        public static final int dialog_library_limit_books = 2131558481;
        public static final int item_book_person = 2131562025;
        public static final int item_book_friend_gift_sale = 2131562024;
        public static final int item_book_checking = 2131562023;
        public static final int item_book_detail_offer = 2131562022;
        public static final int item_book_download = 2131562021;
        public static final int item_book_other_pay_methods = 2131562020;
        public static final int item_book_megafon_pay_by_click = 2131562019;
        public static final int item_book_megafon_pay_by_click_terms = 2131562018;
        public static final int item_book_additional_materials = 2131562017;
        public static final int item_book_read = 2131562016;
        public static final int item_book_listen = 2131562015;
        public static final int item_book_request = 2131562014;
        public static final int item_book_get_collection_gift = 2131562013;
        public static final int item_book_get_four_books_gift = 2131562012;
        public static final int item_book_unavailable = 2131562011;
        public static final int item_book_read_fragment_postpone = 2131562010;
        public static final int item_book_read_by_domain_subscription = 2131562009;
        public static final int item_book_release_date = 2131562008;
        public static final int item_book_subscribed_on_draft_release = 2131562007;
        public static final int item_book_subscribe_on_draft_release = 2131562006;
        public static final int item_book_subscribed_on_release = 2131562005;
        public static final int item_book_subscribe_on_podcast = 2131562004;
        public static final int item_book_subscribe_on_release = 2131562003;
        public static final int item_book_preordered = 2131562002;
        public static final int item_book_preorder = 2131562001;
        public static final int item_book_buy = 2131562000;
        public static final int item_book_header = 2131561999;
        public static final int item_book_this_and_more_books = 2131561998;
        public static final int item_book_get_by_belverex = 2131561997;
        public static final int item_book_get_tts_book = 2131561996;
        public static final int item_book_tts_message = 2131561995;
        public static final int item_book_loading = 2131561994;
        public static final int item_book_header_placeholder = 2131561993;
        public static final int dialog_give_book = 2131561992;
        public static final int fragment_book = 2131561991;
        public static final int dialog_adult_content_filter_show_hidden = 2131561990;
        public static final int dialog_adult_content_filter = 2131561989;
        public static final int dialog_adult_content_filter_confirmed = 2131561988;
        public static final int dialog_adult_content_filter_confirm = 2131561987;
        public static final int listitem_book_card_horizontal_async = 2131561986;
        public static final int view_book_list_empty = 2131559030;
        public static final int list_item_subscription_banner = 2131561985;
        public static final int header_subscription_collection = 2131561984;
        public static final int activity_compose_reader = 2131558431;

        public static final int activity_main = 2131558432;

        public static final int activity_new_reader = 2131558433;

        public static final int activity_reader_image_old = 2131558434;

        public static final int all_collection_footer_main = 2131558435;

        public static final int dialog_enable_notifications = 2131558472;

        public static final int dialog_fail_open_book_subscr = 2131558473;

        public static final int dialog_fail_open_book_subscr_version_two = 2131558474;

        public static final int dialog_fragment_four_book_buy_book = 2131558475;

        public static final int dialog_fragment_four_book_has_present = 2131558476;

        public static final int dialog_fragment_four_book_offer_description = 2131558477;

        public static final int dialog_get_book_by_belverex = 2131558478;

        public static final int dialog_info_about_draft = 2131558479;

        public static final int dialog_library_check_out = 2131558480;

        public static final int dialog_library_reject_reason = 2131558482;

        public static final int dialog_no_avaliable_books_in_collection = 2131558483;

        public static final int dialog_notification_enable = 2131558484;

        public static final int dialog_pin_mobile = 2131558485;

        public static final int dialog_podcast_info = 2131558486;

        public static final int dialog_promo_belverex_already_purchased = 2131558487;

        public static final int dialog_put_book_to_archive = 2131558489;

        public static final int dialog_put_book_to_archive_new = 2131558490;

        public static final int dialog_quote_add_note = 2131558491;

        public static final int dialog_quote_add_note_land = 2131558492;

        public static final int dialog_reader_loading_parcing = 2131558498;

        public static final int dialog_reader_reference = 2131558499;

        public static final int dialog_relogin = 2131558500;

        public static final int dialog_simple_message = 2131558503;

        public static final int dialog_tts_open_text_book = 2131558505;

        public static final int dialog_write_support = 2131558508;

        public static final int divider = 2131558509;

        public static final int fragment_about_author = 2131558519;

        public static final int fragment_author_card = 2131558525;

        public static final int fragment_author_series = 2131558526;

        public static final int fragment_books_list = 2131558531;

        public static final int fragment_collections_list = 2131558535;

        public static final int fragment_downloaded_books_for_compose = 2131558543;

        public static final int fragment_filterable_book_list = 2131558547;

        public static final int fragment_four_book_offer_desc = 2131558550;

        public static final int fragment_headerscreen_placeholder = 2131558555;

        public static final int fragment_list_of_author_subscription = 2131558557;

        public static final int fragment_my_books_list = 2131558560;

        public static final int fragment_newsletters = 2131558563;

        public static final int fragment_profile_about = 2131558568;

        public static final int fragment_profile_bonuses = 2131558569;

        public static final int fragment_profile_edit_field = 2131558571;

        public static final int fragment_profile_faq_details = 2131558572;

        public static final int fragment_profile_faq_main = 2131558573;

        public static final int fragment_profile_libraries = 2131558574;

        public static final int fragment_profile_subscriptions = 2131558577;

        public static final int fragment_reader_list_selections = 2131558582;

        public static final int fragment_reader_list_toc = 2131558583;

        public static final int fragment_reader_search = 2131558584;

        public static final int fragment_reader_viewpager = 2131558586;

        public static final int fragment_reviews_list = 2131558590;

        public static final int fragment_sequence_placeholder = 2131558593;

        public static final int fragment_subscription = 2131558598;

        public static final int header_exlusives_list = 2131558607;

        public static final int header_selection_item = 2131558608;

        public static final int helper_mini_art_block = 2131558610;

        public static final int item_alert_offline_mode = 2131558619;

        public static final int item_my_list = 2131558655;

        public static final int item_newsletter_subscr_author = 2131558656;

        public static final int item_operator_subscription_faq = 2131558658;

        public static final int item_payment_book = 2131558669;

        public static final int item_reader_bookmark = 2131558689;

        public static final int item_reader_download_all_quotes = 2131558690;

        public static final int item_reader_quote = 2131558691;

        public static final int item_reader_quote_chapter = 2131558692;

        public static final int item_reader_toc = 2131558697;

        public static final int lib_usr_logout = 2131558721;

        public static final int library_merge_with_user_dialog = 2131558722;

        public static final int list_item_clipped_toc_items_title = 2131558754;

        public static final int list_item_collection = 2131558755;

        public static final int list_item_reader_selection_popup_menu = 2131558780;

        public static final int list_item_resizable_book_sequence = 2131558792;

        public static final int list_item_selection_header = 2131558798;

        public static final int list_item_subscription = 2131558811;

        public static final int list_reference_item = 2131558826;

        public static final int listitem_book_user_review = 2131558832;

        public static final int listitem_book_user_review_for_bookcard = 2131558833;

        public static final int listitem_my_books_register = 2131558836;

        public static final int livelib_bottom_banner = 2131558839;

        public static final int login_not_allowed_dialog = 2131558844;

        public static final int main_action_button_view = 2131558852;

        public static final int menu_item_profile = 2131558877;

        public static final int merge_load_error = 2131558878;

        public static final int merge_loading_view_reader = 2131558879;

        public static final int payment_information_dialog = 2131558935;

        public static final int popup_onboarding = 2131558936;

        public static final int profile_card_item = 2131558954;

        public static final int profile_library_item = 2131558955;

        public static final int profile_library_item_union = 2131558956;

        public static final int reader_dialog = 2131558964;

        public static final int reader_selection_popup = 2131558965;

        public static final int reader_view_reader_title = 2131558973;

        public static final int review_list_empty = 2131558975;

        public static final int row_faq_header = 2131558976;

        public static final int row_faq_item = 2131558977;

        public static final int search_result_item = 2131558979;

        public static final int sort_filter_header_layout = 2131559000;

        public static final int sticky_button_sequence_container = 2131559002;

        public static final int sticky_tablet_button_sequence_container = 2131559003;

        public static final int view_author_books_header = 2131559027;

        public static final int view_book_card_header = 2131559028;

        public static final int view_collection_header = 2131559033;

        public static final int view_collections_list_empty = 2131559034;

        public static final int view_libraries_list_empty = 2131559038;

        public static final int view_list_empty_reader = 2131559039;

        public static final int view_my_books_list_empty_reg = 2131559042;

        public static final int view_reader_draft_comments_button = 2131559048;

        public static final int view_sequence = 2131559050;

        public static final int view_setting_switch = 2131559053;

        public static final int view_tab_bar_notification = 2131559055;

        public static final int view_timer_layout = 2131559056;
        public static final int reader_setting_percent = 2131597237;
        public static final int fragment_web_view = 2131597238;
        public static final int activity_twitter_login = 2131597239;
        public static final int dialog_registration_success = 2131597240;
        public static final int activity_cover_preview = 2131597241;
        public static final int age_rating_view = 2131597242;
        public static final int button_book_card_author = 2131597243;
        public static final int collection_header = 2131597244;
        public static final int dialog_first_purchase = 2131597245;
        public static final int dialog_first_purchase_second_book = 2131597246;
        public static final int dialog_second_book_discount = 2131597247;
        public static final int dialog_upsale = 2131562078;
        public static final int fragment_book_card = 2131597248;
        public static final int fragment_first_purchase_discount = 2131597249;
        public static final int fragment_profile_old = 2131597250;
        public static final int fragment_reader_pdf_settings = 2131597251;
        public static final int fragment_search_result_item = 2131559902;
        public static final int list_item_podcast_episode_minicard = 2131597252;
        public static final int list_item_story = 2131597253;
        public static final int listitem_banner = 2131597254;
        public static final int listitem_book_card_horizontal = 2131597255;
        public static final int listitem_search_author_card = 2131559904;
        public static final int listitem_search_genre_tag_card = 2131559905;
        public static final int listitem_search_sequence_card = 2131559906;
        public static final int load_more_progress_footer_main = 2131597256;
        public static final int school_dialog_use_read = 2131597257;
        public static final int school_dialog_use_school = 2131597258;
        public static final int school_login_fragment = 2131597259;
        public static final int selection_top_arts_item = 2131597260;
        public static final int store_four_book_offer_layout = 2131597261;
        public static final int store_list_item_resizable_book = 2131559010;
        public static final int store_list_item_resizable_book_none_info = 2131559011;
        public static final int store_tab_book_list = 2131597262;
        public static final int store_tab_genre_list = 2131597263;
        public static final int view_pager_book_item = 2131597264;
    }

    public static final class menu {
        public static final int bottom_main_menu = 2131689473;

        public static final int menu_book_card = 2131689474;

        public static final int menu_main = 2131689476;

        public static final int menu_reader = 2131689478;

        public static final int menu_sorting_type = 2131689479;
        public static final int menu_genres = 2131689475;
        public static final int menu_player = 2131689484;
        public static final int menu_player_sleep_control = 2131689485;
        public static final int menu_user_profile = 2131689486;
    }

    public static final class mipmap {
        public static final int pattern_selections = 2131755010;
    }

    public static final class raw {
        public static final int frame_statistics = 2131886086;
        public static final int genres_mapping = 2131886087;
        public static final int ic_litres_cloud = 2131886088;
    }

    public static final class string {
        public static final int minicard_duration_hours_ellipsize = 2131983153;
        public static final int minicard_duration_minutes_ellipsize = 2131983154;
        public static final int onboarding_litres_app_finish = 2131952152;
        public static final int book_card_delete_attention_title = 2132016678;
        public static final int signup_error_relogin_message_wrong_log_pw = 2132016679;
        public static final int library_unite_error_text = 2132016680;
        public static final int user_books_invalid_book_name = 2132016681;
        public static final int user_books_upload_success_message = 2132016682;
        public static final int user_books_invalid_hash_of_book = 2132016683;
        public static final int user_book_cant_get_book_hash = 2132016684;
        public static final int reader_bookmark_title = 2132016685;
        public static final int shelves_item_not_in_list = 2132016686;
        public static final int shelves_item_archive = 2132016687;
        public static final int push_text_read = 2132016688;
        public static final int push_text_for_preorder = 2132016689;
        public static final int signup_error_login_exists = 2132016690;
        public static final int signup_error_wrong_time_or_date = 2132016691;
        public static final int catalit_failed_connection = 2132016692;
        public static final int signup_error_unknown_reg = 2132016693;
        public static final int promo_belverex_login_after_purchase_title = 2132016694;
        public static final int signup_error_login_empty = 2132016695;
        public static final int signup_error_password_no = 2132016696;
        public static final int unknown_error = 2132016697;
        public static final int signup_error_login_not_email = 2132016698;
        public static final int signup_error_password_short = 2132016699;
        public static final int soc_net_error = 2132016700;
        public static final int soc_net_cancel = 2132016701;
        public static final int user_pic_upload_fail = 2132016702;
        public static final int subscription_domain_title_rostelecom_template = 2132016703;
        public static final int subscription_domain_title_base = 2132016704;
        public static final int subscription_domain_title_audio = 2132016705;
        public static final int subscription_domain_title_megafon_template = 2132016706;
        public static final int subscription_domain_title_premium = 2132016707;
        public static final int subscription_domain_title_hybrid = 2132016708;
        public static final int subscription_domain_title_yota_template = 2132016709;
        public static final int search_tab_title_books = 2132016710;
        public static final int subscription_domain_title_aone_template = 2132016711;
        public static final int subscription_domain_title_kcell_template = 2132016712;
        public static final int subscription_domain_title_tinkoff_template = 2132016713;
        public static final int subscription_domain_title_beeline_template = 2132016714;
        public static final int subscription_domain_title_standart = 2132016715;
        public static final int subscription_domain_title_all = 2132016716;
        public static final int subscription_domain_title_inlab_template = 2132016717;
        public static final int subscription_domain_title_lifebel_template = 2132016718;
        public static final int subscription_domain_title_azercell_template = 2132016719;
        public static final int subscription_domain_title_litres_template = 2132016720;
        public static final int search_header_books = 2131954432;
        public static final int subscription_megafon_name = 2132016722;
        public static final int subscription_yota_name = 2132016723;
        public static final int subscription_rostelecom_name = 2132016724;
        public static final int subscription_tinkoff_name = 2132016725;
        public static final int subscription_beeline_name = 2132016726;
        public static final int subscription_aone_name = 2132016727;
        public static final int subscription_azercell_name = 2132016728;
        public static final int subscription_kcell_name = 2132016729;
        public static final int subscription_litres_name = 2132016730;
        public static final int reader_color_palette_popup_0 = 2132016731;
        public static final int read_less = 2132016732;
        public static final int book_list_error_network_full = 2132016733;
        public static final int error_service_temporary_unavaliable = 2132016734;
        public static final int book_shelves_read = 2132016735;
        public static final int book_shelves_not_read = 2132016736;
        public static final int filter_downloaded_books = 2132016737;
        public static final int my_books_filter_only_not_downloaded = 2132016738;
        public static final int favourite_genre_other_title = 2132016739;
        public static final int second_book_dialog_to_my_books = 2132016740;
        public static final int second_book_dialog_desc = 2132016741;
        public static final int second_book_dialog_buy_second_book_title = 2132016742;
        public static final int second_book_dialog_action_buy_for = 2132016743;
        public static final int second_book_dialog_load_book_error = 2132016744;
        public static final int auto_user_reg_dialog_terms = 2132016745;
        public static final int autoreg_signup_terms2 = 2132016746;
        public static final int signup_library_error_login_empty = 2132016747;
        public static final int signup_error_wrong_login_or_password = 2132016748;
        public static final int signup_error_unknown_login = 2132016749;
        public static final int catalit_failed_unknown_code = 2132016750;
        public static final int password_recover_error_empty = 2132016751;
        public static final int password_recover_error_not_valid = 2132016752;
        public static final int password_recover_phone_error_invalid_phone = 2132016753;
        public static final int password_recover_phone_error_unknown_error = 2132016754;
        public static final int password_recover_phone_error_wrong_number = 2132016755;
        public static final int password_recover_phone_error_too_many_requests = 2132016756;
        public static final int signup_error_unknown_recover = 2132016757;
        public static final int password_recover_phone_email_hint = 2132016758;
        public static final int password_phone_recover_description = 2132016759;
        public static final int profile_settings_changes_saved = 2132016760;
        public static final int first_purchase_second_book_left_hours = 2132016761;
        public static final int coupon_ok = 2132016762;
        public static final int timer_hour = 2132016763;
        public static final int timer_minutes = 2132016764;
        public static final int timer_seconds = 2132016765;
        public static final int signup_recovery_email_sent_part1 = 2132016766;
        public static final int signup_recovery_email_sent_part2 = 2132016767;
        public static final int signup_recovery_phone_sent_part1 = 2132016768;
        public static final int signup_recovery_phone_sent_part2 = 2132016769;
        public static final int filter_sort_fragment_title = 2132016770;
        public static final int coupon_collection_view_header_choose = 2132016771;
        public static final int filter_show_books = 2132016772;
        public static final int autoreg_signup_terms1 = 2132016773;
        public static final int incorrect_password = 2132016774;
        public static final int incorrect_phone = 2132016775;
        public static final int incorrect_mail = 2132016776;
        public static final int incorrect_mail_already_added = 2132016777;
        public static final int incorrect_phone_already_added = 2132016778;
        public static final int error = 2131955768;
        public static final int autoreg_signup_success = 2132016780;
        public static final int payment_failed_title = 2132016781;
        public static final int payment_failed_error_already_in_progress = 2132016782;
        public static final int search_filter_show_more_content_description = 2132016783;
        public static final int genres_and_tags_title = 2132016784;
        public static final int filter_title_lang = 2132016785;
        public static final int button_more = 2132016786;
        public static final int filter_sort_title = 2132016787;
        public static final int filter_sort_date = 2132016788;
        public static final int filter_sort_last_action = 2132016789;
        public static final int book_card_format_pdf = 2132016790;
        public static final int book_card_format_epub = 2132016791;
        public static final int action_delete_file = 2132016792;
        public static final int add_to_list_action = 2132016793;
        public static final int action_put_to_archive = 2132016794;
        public static final int action_set_listened = 2132016795;
        public static final int action_set_not_listened = 2132016796;
        public static final int action_set_read = 2132016797;
        public static final int action_set_unread = 2132016798;
        public static final int book_card_info_listened = 2132016799;
        public static final int book_card_info_read = 2132016800;
        public static final int book_card_info_not_listened = 2132016801;
        public static final int book_card_info_not_read = 2132016802;
        public static final int preorder_available_from = 2132016803;
        public static final int preorder_subscribe_on_release = 2132016804;
        public static final int action_delete_fragment_file = 2132016805;
        public static final int book_card_moved_to_archive = 2132016806;
        public static final int book_card_moved_to_shelf = 2132016807;
        public static final int robovoice_for_label = 2132016808;
        public static final int podcast_text_label = 2132016809;
        public static final int book_card_mark_unpostpone_content_description = 2132016810;
        public static final int book_card_mark_postpone_content_description = 2132016811;
        public static final int dialog_min_age_alert = 2132016812;
        public static final int azimyt_book_error = 2132016813;
        public static final int error_check_availability_of_book = 2132016814;
        public static final int gardners_book_ready_for_download = 2132016815;
        public static final int action_read_externally = 2132016816;
        public static final int book_card_library_valid_till = 2132016817;
        public static final int downloading_in_progress = 2132016818;
        public static final int downloading_ok = 2132016819;
        public static final int downloading_damaged = 2132016820;
        public static final int downloading_error = 2132016821;
        public static final int preorder_minicard_available_from = 2132016822;
        public static final int action_download_new = 2132016823;
        public static final int choose_lists = 2132016824;
        public static final int action_get_from_archive = 2132016825;
        public static final int delete_from_all_lists_action = 2132016826;
        public static final int book_list_item_progress_text = 2132016827;
        public static final int book_card_info_not_listen = 2132016828;
        public static final int listen_progress_fragment = 2132016829;
        public static final int dialog_purchase_failed_description = 2132016830;
        public static final int support_problem_with_buy_book = 2132016831;
        public static final int textcopied = 2132016832;
        public static final int gift_discount = 2132016833;
        public static final int success = 2132016834;
        public static final int drm_dialog_title_audio = 2132016835;
        public static final int drm_dialog_body_drm_part_audio = 2132016836;
        public static final int drm_dialog_title = 2132016837;
        public static final int drm_dialog_body_drm_part = 2132016838;
        public static final int can_not_open_gp = 2132016839;
        public static final int bookcard_publisher = 2132016840;
        public static final int bookcard_first_time_sale = 2132016841;
        public static final int search_item_audio_type_format = 2132016842;
        public static final int episode_from_podcast = 2132016843;
        public static final int podcast_info_not_completed = 2132016844;
        public static final int book_card_info_year = 2132016845;
        public static final int book_card_publish_info_year = 2132016846;
        public static final int podcast_info_available_episodes_text = 2132016847;
        public static final int podcast_last_update = 2132016848;
        public static final int podcast_episode_publish_date = 2132016849;
        public static final int book_card_info_duration = 2132016850;
        public static final int book_details_to_text_version = 2132016851;
        public static final int book_card_info_audio_book = 2132016852;
        public static final int e_book = 2132016853;
        public static final int one_book = 2132016854;
        public static final int book_card_publish_year = 2132016855;
        public static final int book_card_info_pages_count = 2132016856;
        public static final int draft_audio_bookcard_description = 2132016857;
        public static final int draft_bookcard_description = 2132016858;
        public static final int book_card_library_count = 2132016859;
        public static final int book_card_library_count_in_hand = 2132016860;
        public static final int book_card_library_readers_in_queue = 2132016861;
        public static final int book_card_mark_your = 2132016862;
        public static final int book_tag_content_description = 2132016863;
        public static final int book_genre_content_description = 2132016864;
        public static final int podcast_episodes_sorted_by_new = 2132016865;
        public static final int podcast_episodes_sorted_by_default = 2132016866;
        public static final int podcast_episodes_sorted_by_popular = 2132016867;
        public static final int book_card_review_error = 2132016868;
        public static final int book_card_review_error_too_short = 2132016869;
        public static final int action_create_list = 2132016870;
        public static final int list_message_added = 2132016871;
        public static final int storage_permission_error = 2132016872;
        public static final int media_service_connection_error = 2132016873;
        public static final int store_tab_sub_genres = 2132016874;
        public static final int nav_drawer_title_what_to_listen = 2132016875;
        public static final int nav_drawer_title_what_to_read = 2132016876;
        public static final int store_tab_popular_books = 2132016877;
        public static final int store_tab_new_books = 2132016878;
        public static final int book_review_alert_dialog_title = 2132016879;
        public static final int book_review_alert_dialog_desc = 2132016880;
        public static final int book_review_alert_dialog_positive = 2132016881;
        public static final int error_during_post_review = 2132016882;
        public static final int your_book_rating = 2132016883;
        public static final int all_genre_books = 2132016884;
        public static final int unactive_like_layout_content_description = 2132016885;
        public static final int dislike_layout_content_description = 2132016886;
        public static final int like_layout_content_description = 2132016887;
        public static final int belverex_error_purchase = 2131983616;
        public static final int belverex_exclusives_get_belverex_promo = 2131983617;
        public static final int belverex_exclusives_grace_period_subtitle = 2131983618;
        public static final int belverex_exclusives_more_information = 2131983619;
        public static final int belverex_exclusives_only_for_belverex = 2131983620;
        public static final int belverex_exclusives_prolong_belverex = 2131983621;
        public static final int belverex_exlcusives_buy_belverex = 2131983622;
        public static final int belverex_prolong_for = 2131980299;
        public static final int belverex_success_purchase = 2131983623;
        public static final int buy_belverex = 2131980480;
        public static final int empty = 2131983624;
        public static final int litres_subscription_policy = 2131983625;
        public static final int promo_belverex_three_books_for_free = 2131980538;
        public static final int subscription_policy = 2131980625;
        public static final int subscription_policy_offer = 2131980626;
        public static final int success_download_by_belverex = 2131983626;
        public static final int turn_on_permission_phone_settings = 2131955615;
        public static final int sync_dialog_yes = 2131955614;
        public static final int sync_dialog_no = 2131955613;
        public static final int swipe_brightness = 2131955612;
        public static final int selection_show_option = 2131955611;
        public static final int selection_edit_option = 2131955610;
        public static final int selection_delete_option = 2131955609;
        public static final int selection_add_note_option = 2131955608;
        public static final int reader_too_long_wait_of_parsing_book_title = 2131955607;
        public static final int reader_too_long_wait_of_parsing_book_delete_book_title = 2131955606;
        public static final int reader_settings_orientation = 2131955605;
        public static final int reader_settings_last_update = 2131955604;
        public static final int reader_settings_animation = 2131955603;
        public static final int reader_setting_typeface_letters = 2131955602;
        public static final int reader_setting_typeface_content_description = 2131955601;
        public static final int reader_setting_need_dialog_position_confirm = 2131955600;
        public static final int reader_setting_increase_typeface_content_description = 2131955599;
        public static final int reader_setting_increase_margins_content_description = 2131955598;
        public static final int reader_setting_increase_linespacing_content_description = 2131955597;
        public static final int reader_setting_decrease_typeface_description = 2131955596;
        public static final int reader_setting_decrease_margins_description = 2131955595;
        public static final int reader_setting_decrease_linespacing_description = 2131955594;
        public static final int reader_orientation_vertical = 2131955593;
        public static final int reader_orientation_horizontal = 2131955592;
        public static final int reader_orientation_auto = 2131955591;
        public static final int reader_old_settings_key_theme = 2131955590;
        public static final int reader_old_settings_key_orientation = 2131955589;
        public static final int reader_old_settings_key_font_color_control = 2131955588;
        public static final int reader_old_settings_key_custom_color_control = 2131955587;
        public static final int reader_old_settings_key_background_color_control = 2131955586;
        public static final int reader_old_setting_volume_buttons_for_navigation = 2131955585;
        public static final int reader_old_setting_typeface = 2131955584;
        public static final int reader_old_setting_two_columns_enabled = 2131955583;
        public static final int reader_old_setting_tap_zone_type = 2131955582;
        public static final int reader_old_setting_tap_zone_reverse = 2131955581;
        public static final int reader_old_setting_sync = 2131955580;
        public static final int reader_old_setting_show_title = 2131955579;
        public static final int reader_old_setting_show_status_bar = 2131955578;
        public static final int reader_old_setting_line_spacing = 2131955577;
        public static final int reader_old_setting_justification = 2131955576;
        public static final int reader_old_setting_hyphenation = 2131955575;
        public static final int reader_old_setting_font_size = 2131955574;
        public static final int reader_not_found_error_native_library = 2131955573;
        public static final int reader_finish_reading = 2131955572;
        public static final int reader_empty_file_after_parsing = 2131955571;
        public static final int reader_color_palette_bg_9 = 2131955570;
        public static final int reader_color_palette_bg_8 = 2131955569;
        public static final int reader_color_palette_bg_7 = 2131955568;
        public static final int reader_color_palette_bg_4 = 2131955567;
        public static final int reader_color_palette_bg_3 = 2131955566;
        public static final int reader_animation_vertical = 2131955565;
        public static final int reader_animation_type = 2131955564;
        public static final int reader_animation_horizontal = 2131955563;
        public static final int player_unknown_error_message = 2131955562;
        public static final int playback_speed_title = 2131955561;
        public static final int perm_dialog_yes = 2131955560;
        public static final int perm_dialog_no = 2131955559;
        public static final int open_library_expired_book = 2131955558;
        public static final int label_previous = 2131955557;
        public static final int label_plus30s = 2131955556;
        public static final int label_next = 2131955555;
        public static final int label_minus30s = 2131955554;
        public static final int label_copy = 2131955553;
        public static final int interesting_label = 2131955552;
        public static final int important_label = 2131955551;
        public static final int hot_label = 2131955550;
        public static final int funny_label = 2131955549;
        public static final int error_open = 2131955548;
        public static final int empty_note_description_reader = 2131955547;
        public static final int default_label = 2131955546;
        public static final int cool_label = 2131955545;
        public static final int click_right = 2131955544;
        public static final int click_left = 2131955543;
        public static final int click_center_show_menu = 2131955542;
        public static final int click_center_hide_menu = 2131955541;
        public static final int bookmark_delete_option = 2131955540;
        public static final int book_synctime_popup_message = 2131955539;
        public static final int basic_label = 2131955538;
        public static final int audiofragment_push_description = 2131955537;
        public static final int app_name = 2131955536;
        public static final int ads_install_for_pages = 2131955535;
        public static final int action_pause = 2131955534;
        public static final int share_story_success = 2131955502;
        public static final int copy_link = 2131955501;
        public static final int share_whatsapp = 2131955500;
        public static final int share_telegram = 2131955499;
        public static final int vk = 2131955498;
        public static final int non_translatable_facebook = 2131955497;
        public static final int share_story = 2131955496;
        public static final int share = 2131955495;
        public static final int other_variants = 2131955494;
        public static final int home_screen_show_exception_dialog_button_cancel = 2131955493;
        public static final int dialog_booktracker_problem = 2131955492;
        public static final int dialog_ok = 2131955491;
        public static final int dialog_reader_not_found = 2131955490;
        public static final int reader_error_title = 2131955489;
        public static final int reader_error_book_loading = 2131955488;
        public static final int more_not_info_button_text = 2131955487;
        public static final int ok_button = 2131955486;
        public static final int fail_open_book_by_subscr_body = 2131952818;
        public static final int fail_open_book_by_subscr_sber_prime_kz_desc = 2131955485;
        public static final int subscription_dialog_fail_open_book_tele2_rus_title = 2131955484;
        public static final int fail_open_book_by_subscr_title = 2131955483;
        public static final int reader_label_close = 2131955482;
        public static final int subscription_dialog_expired_description = 2131955481;
        public static final int subscription_dialog_expired_title = 2131955480;
        public static final int pay_format = 2131955479;
        public static final int sms_resend_megafon = 2131955478;
        public static final int time_expired_megafon = 2131955477;
        public static final int incorrect_code_megafon = 2131955476;
        public static final int sms_timer_megafon = 2131955475;
        public static final int sms_timer = 2131955474;
        public static final int purchase_money_time_expired = 2131955473;
        public static final int payment_megafon_commission_hint = 2131955472;
        public static final int input_code_megafon = 2131955471;
        public static final int sms_sent_megafon = 2131955470;
        public static final int payment_mcommerce_commission_hint = 2131955469;
        public static final int phone_payments_mcommerce_error_desc = 2131955468;
        public static final int sms_sent_expired = 2131955467;
        public static final int sms_sent = 2131955466;
        public static final int card_payment_order_to_email = 2131955465;
        public static final int subscription_appy_dialog_button = 2131955464;
        public static final int google_play_payment_info = 2131955463;
        public static final int google_play_payment_info_same = 2131955462;
        public static final int pay_by_sber_online = 2131955461;
        public static final int twenty_percent_sale = 2131955460;
        public static final int search_text_item_book = 2131955459;
        public static final int payment_failed_error_connection = 2131955458;
        public static final int sber_online_payment_progress = 2131955457;
        public static final int webview_payment_progress = 2131955456;
        public static final int order_done_screen_title = 2131955455;
        public static final int payment_by_new_card = 2131955454;
        public static final int payment_by_aeroflot = 2131955453;
        public static final int payment_by_troika = 2131955452;
        public static final int payment_by_kukuruza = 2131955451;
        public static final int payment_by_mnogo_ru = 2131955450;
        public static final int payment_by_qiwi = 2131955449;
        public static final int payment_by_web_money = 2131955448;
        public static final int payment_by_vk_pay = 2131955447;
        public static final int payment_by_sber_thx = 2131955446;
        public static final int payment_by_sber_online = 2131955445;
        public static final int payment_by_paypal = 2131955444;
        public static final int payment_by_yu_money = 2131955443;
        public static final int payment_by_google_play_subtitle = 2131955442;
        public static final int payment_by_google_play = 2131955441;
        public static final int payment_by_phone_subtitle = 2131955440;
        public static final int payment_by_phone = 2131955439;
        public static final int dialog_select_top_up_card_btn_desc = 2131955438;
        public static final int order_done_go_to_chapters = 2131955437;
        public static final int order_done_go_to_books = 2131955436;
        public static final int go_to_book = 2131955435;
        public static final int order_done_four_book_take_book_btn = 2131955434;
        public static final int order_done_four_book_take_book_title = 2131955433;
        public static final int order_done_four_book_buy_one_books = 2131955432;
        public static final int order_done_four_book_choose_book_btn = 2131955431;
        public static final int order_done_four_book_buy_two_books = 2131955430;
        public static final int order_done_four_book_condition_1 = 2131955429;
        public static final int order_done_four_book_condition_2 = 2131955428;
        public static final int loyalty_program_bonuses_earned = 2131955427;
        public static final int purchased = 2131955426;
        public static final int book_card_chapter_with_string = 2131955425;
        public static final int order_done_belverex_title = 2131955424;
        public static final int order_done_subscription_title = 2131955423;
        public static final int order_done_text_book_sequence_title = 2131955422;
        public static final int order_done_audio_book_sequence_title = 2131955421;
        public static final int order_done_multiple_audio_books_desc = 2131955420;
        public static final int order_done_multiple_books_title = 2131955419;
        public static final int order_done_one_audio_book_title = 2131955418;
        public static final int choose_present = 2131955417;
        public static final int old_bonus_alert_details = 2131955416;
        public static final int old_bonus_alert_description = 2131955415;
        public static final int old_bonus_alert_title = 2131955414;
        public static final int thematic_selections_tab = 2131955413;
        public static final int best_of_month_tab = 2131955412;
        public static final int four_book_offer_tab = 2131955411;
        public static final int preorder_tab = 2131955410;
        public static final int megafon_banner = 2131955409;
        public static final int header_banner = 2131955408;
        public static final int search_header_ebooks = 2131955407;
        public static final int search_header_audiobooks = 2131955406;
        public static final int book_shelves_sequences = 2131955405;
        public static final int book_shelves_authors = 2131955404;
        public static final int book_shelves_listened = 2131955403;
        public static final int book_shelves_not_listened = 2131955402;
        public static final int search_clear_query_content_description = 2131955401;
        public static final int search_start_content_description = 2131955400;
        public static final int search_my_books = 2131955399;
        public static final int my_book_search_empty_state_message = 2131955398;
        public static final int buy_not_my_books_sequence_without_sale = 2131955397;
        public static final int get_sale_for_sequence_parchase_without_percent = 2131955396;
        public static final int signup_error_relogin_message_auth_error = 2131955395;
        public static final int book_list_nothing_found = 2131955394;
        public static final int problem_solving_reader_not_found_details = 2131955393;
        public static final int problem_solving_reader_not_found_title = 2131955392;
        public static final int problem_solving_theme_i_sent_a_letter_to_the_support_service_but_the_answer_was_not_received_details = 2131955391;
        public static final int problem_solving_theme_i_sent_a_letter_to_the_support_service_but_the_answer_was_not_received_title = 2131955390;
        public static final int problem_solving_theme_after_payment_the_book_did_not_appear_in_the_section_my_book_details = 2131955389;
        public static final int problem_solving_theme_after_payment_the_book_did_not_appear_in_the_section_my_book_title = 2131955388;
        public static final int problem_solving_theme_where_are_my_previously_purchased_books_details = 2131955387;
        public static final int problem_solving_theme_where_are_my_previously_purchased_books_title = 2131955386;
        public static final int problem_solving_theme_book_opens_with_blank_pages_details = 2131955385;
        public static final int problem_solving_theme_book_opens_with_blank_pages_title = 2131955384;
        public static final int problem_solving_theme = 2131955383;
        public static final int promotions_theme_the_fourth_book_as_a_gift_details = 2131953951;
        public static final int promotions_theme_the_fourth_book_as_a_gift_title = 2131955382;
        public static final int promotions_theme_where_can_i_select_books_after_activating_the_promotional_code_details = 2131953953;
        public static final int promotions_theme_where_can_i_select_books_after_activating_the_promotional_code_title = 2131955381;
        public static final int promotions_theme = 2131955380;
        public static final int my_books_theme_how_to_get_access_to_books_purchased_on_the_site_details = 2131955379;
        public static final int my_books_theme_how_to_get_access_to_books_purchased_on_the_site_title = 2131955378;
        public static final int my_books_theme_how_to_adjust_the_text_display_in_the_reader_details = 2131955377;
        public static final int my_books_theme_how_to_adjust_the_text_display_in_the_reader_title = 2131955376;
        public static final int my_books_theme_the_book_contains_additional_files_how_to_download_them_details = 2131955375;
        public static final int my_books_theme_the_book_contains_additional_files_how_to_download_them_title = 2131955374;
        public static final int my_books_theme_how_to_delete_a_book_details = 2131953514;
        public static final int my_books_theme_how_to_delete_a_book_title = 2131955373;
        public static final int my_books_theme_how_many_times_can_i_download_a_book_details = 2131953510;
        public static final int my_books_theme_how_many_times_can_i_download_a_book_title = 2131955372;
        public static final int my_books_theme_how_to_download_a_book_details = 2131953516;
        public static final int my_books_theme_how_to_download_a_book_title = 2131955371;
        public static final int my_books_theme = 2131955370;
        public static final int payment_of_purchases_theme_i_can_not_pay_for_the_purchase_in_the_application_details = 2131955369;
        public static final int payment_of_purchases_theme_i_can_not_pay_for_the_purchase_in_the_application_title = 2131955368;
        public static final int payment_of_purchases_theme_what_payment_methods_are_available_in_the_application_details = 2131953738;
        public static final int payment_of_purchases_theme_what_payment_methods_are_available_in_the_application_title = 2131955367;
        public static final int payment_of_purchases_theme = 2131955366;
        public static final int account_litres_theme_how_to_disable_notifications_from_the_application_details = 2131955365;
        public static final int account_litres_theme_how_to_disable_notifications_from_the_application_title = 2131955364;
        public static final int account_litres_theme_how_to_merge_multiple_accounts_details = 2131955363;
        public static final int account_litres_theme_how_to_merge_multiple_accounts_title = 2131955362;
        public static final int account_litres_theme_how_to_login_with_a_different_account_details = 2131955361;
        public static final int account_litres_theme_how_to_login_with_a_different_account_title = 2131955360;
        public static final int account_litres_theme_snapping_social_networks_details = 2131955359;
        public static final int account_litres_theme_snapping_social_networks_title = 2131955358;
        public static final int account_litres_theme_where_to_enter_a_pin_code_details = 2131955357;
        public static final int account_litres_theme_where_to_enter_a_pin_code_title = 2131955356;
        public static final int account_litres_theme_what_is_a_liters_account_details = 2131955355;
        public static final int account_litres_theme_what_is_a_liters_account_title = 2131955354;
        public static final int account_litres_theme = 2131955353;
        public static final int ab_test_add_firebase_value_attention = 2131951617;
        public static final int device_local_books_try_agaun = 2131955352;
        public static final int device_local_books_not_found_message = 2131955351;
        public static final int local_device_books_empty_state_action_btn = 2131955350;
        public static final int local_device_books_empty_state_desc = 2131955349;
        public static final int empty_reason = 2131955348;
        public static final int complain_sending_result = 2131955347;
        public static final int payment_failed_cancelled = 2131955346;
        public static final int megafon_code_dialog_send_to_phone_wait = 2131955345;
        public static final int megafon_code_dialog_retry_timer = 2131955344;
        public static final int megafon_code_dialog_send_to_phone = 2131955343;
        public static final int action_cancel = 2131955342;
        public static final int megafon_code_dialog_enter_code_description = 2131955341;
        public static final int megafon_code_dialog_send_code = 2131955340;
        public static final int megafon_code_dialog_retry_send_code = 2131955339;
        public static final int megafon_code_dialog_error_code_message = 2131955338;
        public static final int dialog_blik_another_variant = 2131955337;
        public static final int blik_hint_insert_text = 2131955336;
        public static final int dialog_blik_code_top_up = 2131955335;
        public static final int coupon_error_load_collection = 2131955334;
        public static final int reader_label_button_cancel = 2131955333;
        public static final int dialog_purchase_failed_title = 2131955332;
        public static final int purchase_not_enought_money = 2131955331;
        public static final int text_desc_audiobook_as_present_text = 2131955330;
        public static final int text_desc_audiobook_as_present_audiobook = 2131955329;
        public static final int other_payment_variants_btn = 2131955328;
        public static final int megafon_pay_by_click = 2131955327;
        public static final int action_request_from_librarian = 2131955326;
        public static final int action_obtain_from_library = 2131955325;
        public static final int action_obtain_from_library_listen = 2131955324;
        public static final int person_script = 2131955323;
        public static final int person_sound = 2131955322;
        public static final int person_composer = 2131955321;
        public static final int person_producer = 2131955320;
        public static final int person_actor = 2131955319;
        public static final int person_editor = 2131955318;
        public static final int person_manufacturer = 2131955317;
        public static final int person_artist = 2131955316;
        public static final int person_reader = 2131955315;
        public static final int person_narrator = 2131955314;
        public static final int person_compiler = 2131955313;
        public static final int person_painter = 2131955312;
        public static final int person_agent = 2131955311;
        public static final int person_translator = 2131955310;
        public static final int more_authors = 2131955309;
        public static final int referral_gift_text = 2131955308;
        public static final int full_book_card_coming_soon = 2131955307;
        public static final int preorder_date_info = 2131955306;
        public static final int preorder_date_info_time = 2131955305;
        public static final int preordered_book_purchased_release_date = 2131955304;
        public static final int megafon_subscription = 2131955303;
        public static final int megafon_subscription_listen = 2131955302;
        public static final int action_postpone = 2131955301;
        public static final int action_unpostpone = 2131955300;
        public static final int action_read_fragment = 2131955299;
        public static final int please_wait_text = 2131955298;
        public static final int promo_belverex_bookcard_btn = 2131955297;
        public static final int action_subscribe = 2131955296;
        public static final int action_unsubscribe = 2131955295;
        public static final int action_get_free_bookcard = 2131955294;
        public static final int action_get_free_bookcard_audio = 2131955293;
        public static final int total_pay = 2131955292;
        public static final int pay_from_user_litres_balance = 2131955291;
        public static final int sale_percent = 2131955290;
        public static final int sale_price = 2131955289;
        public static final int action_get_free = 2131955288;
        public static final int action_request = 2131955287;
        public static final int action_obtain_from_reader = 2131955286;
        public static final int book_card_review_title = 2131955285;
        public static final int book_card_quotes_title = 2131955284;
        public static final int book_card_error_load_failed = 2131955283;
        public static final int book_download_file_deleted = 2131952321;
        public static final int user_reviews_title = 2131955282;
        public static final int user_quotes_title = 2131955281;
        public static final int book_fragment_about_book_title = 2131955280;
        public static final int podcast_buy = 2131955279;
        public static final int buy_in_addition = 2131955278;
        public static final int book_card_discount_template = 2131955277;
        public static final int book_card_rating_average_content_description = 2131955276;
        public static final int text_for_label = 2131955275;
        public static final int book_details_audio_version = 2131955274;
        public static final int draft_for_label = 2131955273;
        public static final int pdf_for_label = 2131955272;
        public static final int book_card_authors_etc = 2131955271;
        public static final int profile_block_user = 2131955270;
        public static final int review_complain = 2131955269;
        public static final int user_books_after_load_on_server_message = 2131955268;
        public static final int user_books_upload_failure = 2131955267;
        public static final int android_auto_storage_permission_granted = 2131955266;
        public static final int book_download_error = 2131952309;
        public static final int profile_privacy_change_cancel = 2131955261;
        public static final int book_card_other_books = 2131955248;
        public static final int book_card_authors = 2131955247;
        public static final int ok_app_public = 2131955246;
        public static final int ok_app_id = 2131953625;
        public static final int book_card_loading_text = 2131955245;
        public static final int payment_please_wait = 2131955244;
        public static final int to_payment = 2131955243;
        public static final int pay = 2131955242;
        public static final int go_to_profile = 2131955241;
        public static final int payment_by_card = 2131955240;
        public static final int to_learn_more = 2131955239;
        public static final int belverex_collection_grace_period_description = 2131955238;
        public static final int belverex_collection_not_active_description = 2131955237;
        public static final int belverex_collection_buy_button_text = 2131955236;
        public static final int promo_belverex_block_header_button_title = 2131955235;
        public static final int belverex_collection_active_description = 2131955234;
        public static final int subscription_available_books = 2131955233;
        public static final int belverex_collection_left_book_prolong_description = 2131955232;
        public static final int subscription_activated_plolong = 2131955231;
        public static final int belverex_collection_left_new_book_prolong_description = 2131955230;
        public static final int belverex_collection_left_book_description = 2131955229;
        public static final int belverex_collection_left_new_book_description = 2131955228;
        public static final int more_genres = 2131955227;
        public static final int novelty_tab = 2131955226;
        public static final int editors_choice_tab = 2131955225;
        public static final int popular_tab = 2131955224;
        public static final int recommend_tab_main = 2131955223;
        public static final int ok = 2131955222;
        public static final int megafon_code_dialog_error_code_cant_get_sms = 2131955221;
        public static final int megafon_code_dialog_error_code_cant_parse_sms = 2131955220;
        public static final int min_sum_message = 2131955219;
        public static final int action_take_as_free = 2131955218;
        public static final int get_by_subscription = 2131955217;
        public static final int belverex_get_for_price = 2131955216;
        public static final int litres_subscription_info_details = 2131955215;
        public static final int litres_subscription_info = 2131955214;
        public static final int action_buy = 2131955213;
        public static final int action_get_as_present = 2131955212;
        public static final int action_cancel_request = 2131955211;
        public static final int book_list_error_check_connection_toast = 2131955210;
        public static final int book_list_error_unknown = 2131955209;
        public static final int action_buy_and_read = 2131955208;
        public static final int tts_buy_btn_title = 2131955207;
        public static final int action_buy_and_listen = 2131955206;
        public static final int tts_buy_btn_title_audio = 2131955205;
        public static final int draft_bookcard_action_buy_and_read = 2131955204;
        public static final int make_preorder = 2131955203;
        public static final int action_obtain = 2131955202;
        public static final int action_download = 2131955201;
        public static final int action_read = 2131951741;
        public static final int action_listen = 2131955200;
        public static final int block_canary_display_activity_label = 2131951983;

        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131952550;

        public static final int com_google_firebase_crashlytics_version_control_info = 2131952551;

        public static final int default_web_client_id = 2131952633;

        public static final int firebase_database_url = 2131952892;

        public static final int gcm_defaultSenderId = 2131953012;

        public static final int google_api_key = 2131953041;

        public static final int google_app_id = 2131953042;

        public static final int google_crash_reporting_api_key = 2131953043;

        public static final int project_id = 2131953938;
        public static final int reader_setting_spinner_save = 2131952062;
        public static final int settings_dark_theme_turn_on = 2131952267;
        public static final int settings_dark_theme_turn_off = 2131952266;
        public static final int settings_dark_theme_default = 2131952265;
        public static final int email_reg_with_out_pass_1 = 2131952063;
        public static final int email_reg_with_out_pass_2 = 2131952064;
        public static final int FAQ_title = 2132016888;
        public static final int about_dialog_app_name = 2131951696;
        public static final int about_text_support = 2132016889;
        public static final int action_buy_min_price = 2132016890;
        public static final int action_cancel_in_reader = 2131955639;
        public static final int action_no = 2132016891;
        public static final int action_remove_from_my_books = 2132016892;
        public static final int action_rename = 2132016893;
        public static final int action_yes = 2132016894;
        public static final int additional_materials_btn_text = 2132016895;
        public static final int appsFlyer_key = 2131951804;
        public static final int author_card_no_description = 2132016896;
        public static final int author_card_tab_about = 2132016897;
        public static final int author_card_tab_books = 2132016898;
        public static final int author_card_tab_series = 2132016899;
        public static final int author_error_no_such_author = 2132016900;
        public static final int author_tab_about_title = 2132016901;
        public static final int autoreg_reader_signup_btn = 2132016902;
        public static final int autoreg_reader_signup_terms = 2132016903;
        public static final int autoreg_signup_after_subscribe_action = 2132016904;
        public static final int autoreg_signup_after_subscribe_dont_lose = 2132016905;
        public static final int autoreg_signup_after_subscribe_terms1 = 2132016906;
        public static final int autoreg_signup_email_error = 2132016907;
        public static final int banner_content_description = 2132016908;
        public static final int banner_open_error = 2132016909;
        public static final int banner_web_view_default_title = 2132016910;
        public static final int belverex_title_from = 2131980471;
        public static final int bonuses_collection = 2131980452;
        public static final int bonuses_label = 2132016911;
        public static final int book_card_rating_count_voted_content_description = 2132016912;
        public static final int book_card_review_error_not_sent = 2131955761;
        public static final int book_card_review_error_vote_not_sent = 2132016913;
        public static final int book_card_review_sent_text = 2132016914;
        public static final int book_card_review_sent_title = 2132016915;
        public static final int book_details = 2131956736;
        public static final int book_download_canceled = 2131952307;
        public static final int book_download_complete = 2131952308;
        public static final int book_from_sequence = 2132016916;
        public static final int book_list_error_cant_load_data = 2131980329;
        public static final int book_list_tab_lists = 2132016917;
        public static final int book_list_tab_popular = 2131980476;
        public static final int book_list_tab_postponed = 2132016918;
        public static final int book_list_tab_subcrs = 2132016919;
        public static final int book_mark_as_read_failed = 2132016920;
        public static final int book_mark_as_read_successfull = 2132016921;
        public static final int book_progress_content_description = 2131955618;
        public static final int book_sequence_all_books = 2132016922;
        public static final int book_time_left_content_descriprion = 2131955620;
        public static final int bookcard_share_book_text = 2132016923;
        public static final int bookmark_item_content_description = 2131955506;
        public static final int bookmarks_chapter_text = 2131955507;
        public static final int bookmarks_item_empty_state = 2131980454;
        public static final int bookmarks_label_lower = 2132016924;
        public static final int can_not_get_email_address = 2132016925;
        public static final int captcha_test = 2132016926;
        public static final int chapter_item_in_list_content_description = 2132016927;
        public static final int chapter_left_content_description = 2131955621;
        public static final int chapter_progress_content_description = 2131955622;
        public static final int check_order_information_dialog_desc = 2132016928;
        public static final int check_order_information_dialog_desc_payment_error = 2132016929;
        public static final int check_order_information_dialog_desc_payment_success = 2132016930;
        public static final int check_order_information_dialog_title = 2132016931;
        public static final int checking_payment = 2132016932;
        public static final int common_yes = 2132016933;
        public static final int coupon_dialog_go_to_collection = 2132016934;
        public static final int coupon_dialog_title = 2132016935;
        public static final int coupon_error_dialog_show = 2132016936;
        public static final int coupon_more = 2132016937;
        public static final int delete_from_list_action = 2132016938;
        public static final int dialog_select_top_up_title = 2132016939;
        public static final int draft_book_released_subscribed = 2132016940;
        public static final int draft_bookcard_subscribe_on_release = 2132016941;
        public static final int email_already_exsist = 2132016942;
        public static final int error_add_email = 2132016943;
        public static final int error_can_not_get_files_for_book = 2132016944;
        public static final int error_connect = 2132016945;
        public static final int error_create_shelf = 2132016946;
        public static final int error_unite_lib_users = 2131955680;
        public static final int error_unknown = 2132016947;
        public static final int first_purchase_discount_coupon_error = 2132016948;
        public static final int first_purchase_discount_unavailable = 2132016949;
        public static final int first_purchase_discount_unavailable_already_used = 2132016950;
        public static final int first_purchase_discount_unavailable_for_user_with_books = 2132016951;
        public static final int four_book_present = 2131981004;
        public static final int get_sale_for_sequence_purchase = 2132016952;
        public static final int go_to_store_title = 2132016953;
        public static final int inapp_update_downloaded = 2132016954;
        public static final int inapp_update_failed = 2132016955;
        public static final int inapp_update_install_app = 2132016956;
        public static final int internet_not_available = 2131955683;
        public static final int intro_header = 2132016957;
        public static final int library_blocked_without_time = 2132016958;
        public static final int litres_subscription = 2131980491;
        public static final int login_info_label = 2132016959;
        public static final int m_commerce_retry = 2132016960;
        public static final int max_books_to_buy_error = 2132016961;
        public static final int megafon_title_search = 2132016962;
        public static final int my_book_list_login = 2132016963;
        public static final int my_books_tab = 2132016964;
        public static final int my_books_tab_library_booklist = 2132016965;
        public static final int my_books_tab_library_canceled_request = 2132016966;
        public static final int my_books_tab_library_rejected_request = 2132016967;
        public static final int my_books_tab_library_rejected_request_action = 2132016968;
        public static final int my_books_tab_library_requested_book = 2132016969;
        public static final int my_books_tab_library_returned_book = 2132016970;
        public static final int my_lib_label = 2132016971;
        public static final int my_reviews = 2132016972;
        public static final int my_reviews_order_by_new = 2132016973;
        public static final int my_reviews_order_by_popular = 2132016974;
        public static final int nav_drawer_anonymous_user_title = 2131953524;
        public static final int nav_drawer_anonymous_user_title_listen = 2132016975;
        public static final int nav_drawer_enter_or_register = 2132016976;
        public static final int nav_drawer_registered_user_title = 2131953527;
        public static final int nav_drawer_title_bonus = 2132016977;
        public static final int nav_drawer_title_collection = 2132016978;
        public static final int nav_drawer_title_genre = 2131980994;
        public static final int nav_drawer_title_newest = 2132016979;
        public static final int nav_drawer_title_news = 2132016980;
        public static final int nav_drawer_title_sequence = 2132016981;
        public static final int nav_drawer_title_settings = 2132016982;
        public static final int nav_drawer_title_university = 2132016983;
        public static final int nav_my_books_title = 2132016984;
        public static final int news_month_title_month = 2132016985;
        public static final int news_title_today = 2132016986;
        public static final int news_title_week = 2132016987;
        public static final int news_title_yesterday = 2132016988;
        public static final int newsletters_label = 2132016989;
        public static final int non_transaltable_stories_banner = 2132016990;
        public static final int non_translatable_google = 2132016991;
        public static final int onboarding_litres_app_listen_audio_part_one = 2132016992;
        public static final int onboarding_litres_app_listen_audio_part_two = 2132016993;
        public static final int onboarding_litres_app_read_books_part_one = 2132016994;
        public static final int onboarding_litres_app_read_books_part_three = 2132016995;
        public static final int onboarding_litres_app_read_books_part_two = 2132016996;
        public static final int onboarding_litres_app_read_books_title = 2132016997;
        public static final int onboarding_litres_next_part_two = 2132016998;
        public static final int page = 2131980455;
        public static final int payment_buy_book = 2132016999;
        public static final int payment_dialog_title = 2131980385;
        public static final int payment_failed_error_no_success = 2131980389;
        public static final int payment_mcommerce_button_change = 2132017000;
        public static final int payment_mcommerce_commission_info = 2132017001;
        public static final int payment_top_up_balance = 2132017002;
        public static final int payment_type_inapp = 2132017003;
        public static final int player_label_free = 2131955744;
        public static final int player_view_speed_button_text = 2131955632;
        public static final int preorder_book_purchased = 2132017004;
        public static final int preorder_book_subscribed = 2132017005;
        public static final int privacy_label_part_one = 2132017006;
        public static final int privacy_label_part_two = 2132017007;
        public static final int profile_about = 2132017008;
        public static final int profile_complain_dialog_title = 2132017009;
        public static final int profile_coupon_activation_text = 2132017010;
        public static final int profile_custom_settings_title = 2132017011;
        public static final int profile_message_empty_you_need_to_download_books = 2132017012;
        public static final int profile_privacy_change_error = 2132017013;
        public static final int profile_settings_cancel = 2132017014;
        public static final int profile_settings_error_socnet_add = 2132017015;
        public static final int profile_settings_error_socnet_detach_last = 2132017016;
        public static final int profile_settings_error_socnet_login = 2132017017;
        public static final int profile_settings_error_socnet_remove = 2132017018;
        public static final int profile_subscribers_title = 2132017019;
        public static final int profile_subscriptions_menu_item = 2132017020;
        public static final int profile_subscriptions_title = 2132017021;
        public static final int profile_title_empty_you_need_to_download_books = 2132017022;
        public static final int profile_title_user_settings = 2132017023;
        public static final int promocode_activated_text_info = 2132017024;
        public static final int public_profile_dialog_agree = 2132017025;
        public static final int public_profile_dialog_decline = 2132017026;
        public static final int public_profile_dialog_title = 2132017027;
        public static final int purchase_internal_error = 2132017028;
        public static final int rate_diaolog_text = 2132017029;
        public static final int rate_google_play_not_found = 2132017030;
        public static final int rate_thanks_for_rate = 2132017031;
        public static final int reader_message_loading = 2132017032;
        public static final int reader_pdf_selector_title = 2132017033;
        public static final int ready_action = 2132017034;
        public static final int recommend_tab = 2132017035;
        public static final int save_mail = 2132017036;
        public static final int sberbank_online_payment = 2132017037;
        public static final int sberbank_online_payment_fail = 2132017038;
        public static final int sberbank_online_payment_in_process = 2132017039;
        public static final int sberbank_online_repeat = 2132017040;
        public static final int sberbank_online_success = 2132017041;
        public static final int sberbank_online_topup = 2132017042;
        public static final int sbol_check_purchase_info = 2132017043;
        public static final int sbol_check_top_up_info = 2132017044;
        public static final int search_bar_books_series = 2132017045;
        public static final int search_bar_books_series_authors = 2132017046;
        public static final int search_bar_books_series_authors_genres = 2132017047;
        public static final int search_bar_books_series_authors_genres_tags = 2132017048;
        public static final int search_item_author_book_count_title = 2131981037;
        public static final int search_item_author_top_books = 2131981038;
        public static final int search_item_author_top_genres = 2131981039;
        public static final int search_item_serie_book_count_title = 2131981040;
        public static final int search_store_title = 2132017049;
        public static final int settings_account = 2132017050;
        public static final int shelves_message_error_title_cannot_be_empty = 2132017051;
        public static final int shelves_message_error_title_exists = 2132017052;
        public static final int show_first = 2131955759;
        public static final int signup_btn_login = 2132017053;
        public static final int signup_error_login_pin_empty = 2132017054;
        public static final int signup_pin_info = 2132017055;
        public static final int signup_pin_info_site = 2132017056;
        public static final int signup_pin_info_sms = 2132017057;
        public static final int signup_pin_login_error_unknown = 2132017058;
        public static final int signup_pin_login_error_wrong_pin = 2132017059;
        public static final int signup_school_error_login_empty = 2132017060;
        public static final int signup_social_enter_using_gp_lower = 2132017061;
        public static final int signup_social_enter_using_ok_lower = 2132017062;
        public static final int signup_social_enter_using_vk_lower = 2132017063;
        public static final int snackbar_subscription_fail = 2132017064;
        public static final int snackbar_subscription_unavailable = 2132017065;
        public static final int socnet_already_attached = 2132017066;
        public static final int socnet_login_error = 2132017067;
        public static final int store_item_draft_genre = 2132017068;
        public static final int store_item_free_genre = 2131954580;
        public static final int store_podcasts_and_lectures = 2131955808;
        public static final int stories_open_additional_info_button_title = 2131980307;
        public static final int subscr_book_text = 2132017069;
        public static final int subscribe_on_release = 2132017070;
        public static final int subscribe_on_user = 2132017071;
        public static final int subscribed_on_user = 2132017072;
        public static final int subscription_empty_state_with_logo_title = 2132017073;
        public static final int subscription_litres_landing_title = 2132017074;
        public static final int subscription_litres_title = 2132017075;
        public static final int top_up_enter_sum = 2132017076;
        public static final int top_up_wrong_sum = 2132017077;
        public static final int user_profile = 2132017078;
        public static final int user_profile_no_review = 2132017079;
        public static final int user_reviews_count_template = 2132017080;
        public static final int user_settings_datepicker_text = 2132017081;
        public static final int user_statistics_title = 2132017082;
        public static final int version_label = 2132017083;
        public static final int you_re_trying_to_enter_with_another_login = 2132017084;
        public static final int redirect_error_book_id = 2131980989;
    }

    public static final class style {
        public static final int BottomSheetDialogThemeNoFloating = 2132017481;
        public static final int Theme_Litres = 2132017944;
        public static final int LtPopupStyle = 2132017523;
        public static final int TitleStyleBookCardFragment = 2132020736;
        public static final int DialogStyle = 2132017489;
        public static final int BottomSheetDialogStyle = 2132017480;
        public static final int AppTheme = 2132017165;

        public static final int AppTheme_NoActionBar = 2132017166;

        public static final int BlackButton = 2132017454;

        public static final int BookViewTheme_Toolbar = 2132017479;

        public static final int CarTheme = 2132017483;

        public static final int EdgeColorEffectForSeries = 2132017493;

        public static final int GrayButton = 2132017504;

        public static final int GrayDialogButtonsWithRipple = 2132017505;

        public static final int LightGray = 2132017512;

        public static final int Litres_Widget_BottomNavigationView = 2132017521;

        public static final int MediumTextAppearance = 2132017546;

        public static final int MenuItem = 2132017549;

        public static final int NormalGrayBookCard = 2132017556;

        public static final int NormalGrayBookCardDark = 2132017557;

        public static final int NormalWhiteBookCard = 2132017558;

        public static final int OkAlertDialogCustom = 2132017564;

        public static final int OrangeButton = 2132017565;

        public static final int OutlineWhiteButton = 2132017566;

        public static final int ReaderTheme = 2132017622;

        public static final int ReaderTheme_TabButton = 2132017625;

        public static final int ReaderTheme_TabLayout = 2132017626;

        public static final int SelectableItemBackground = 2132017647;

        public static final int SelectableItemTheme = 2132017650;

        public static final int TabLayoutMediumTextAppearance = 2132017744;

        public static final int TextButton = 2132017904;

        public static final int TextGrayStyle = 2132017905;

        public static final int Theme_Litres_Styled = 2132017976;

        public static final int Theme_Litres_Styled_PopupMenu = 2132017977;

        public static final int Theme_Litres_TextStyle_TextInputLayoutSearchView = 2132018005;

        public static final int TitleBlackBoldBookCard = 2132018210;

        public static final int TitleBlackBoldBookCardDark = 2132018211;

        public static final int Toolbar_NormalTitleText = 2132018212;

        public static final int Toolbar_TitleText = 2132018214;

        public static final int Toolbar_TitleWhiteText = 2132018215;

        public static final int TransparentBordetButton = 2132018217;

        public static final int TransparentButton = 2132018218;

        public static final int VK_Transparent = 2132018226;

        public static final int WidgetMaterialComponentsButtonLitres = 2132018659;

        public static final int WidgetMaterialComponentsButtonOutlinedButtonLitres = 2132018660;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132018630;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132018631;
        public static final int SubTitleStyleBookCardFragment = 2132020737;
        public static final int TextStyleHeader = 2132020738;
        public static final int TextStyleTag = 2132020739;
    }

    public static final class styleable {
        public static final int[] MaterialComponentsTheme = new int[] {
                2130968741, 2130968743, 2130968834, 2130968849, 2130968853,
                2130968906, 2130968921, 2130968996, 2130968998, 2130969005,
                2130969226, 2130969334, 2130969683, 2130969704, 2130969836,
                2130969982, 2130970106, 2130970245, 2130970255, 2130970256,
                2130970263, 2130970264, 2130970271, 2130970272, 2130970273,
                2130970274, 2130970275, 2130970276, 2130970294, 2130970299,
                2130970300, 2130970325
        };

        public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 0;

        public static final int MaterialComponentsTheme_bottomSheetStyle = 1;

        public static final int MaterialComponentsTheme_chipGroupStyle = 2;

        public static final int MaterialComponentsTheme_chipStandaloneStyle = 3;

        public static final int MaterialComponentsTheme_chipStyle = 4;

        public static final int MaterialComponentsTheme_colorAccent = 5;

        public static final int MaterialComponentsTheme_colorBackgroundFloating = 6;

        public static final int MaterialComponentsTheme_colorPrimary = 7;

        public static final int MaterialComponentsTheme_colorPrimaryDark = 8;

        public static final int MaterialComponentsTheme_colorSecondary = 9;

        public static final int MaterialComponentsTheme_editTextStyle = 10;

        public static final int MaterialComponentsTheme_floatingActionButtonStyle = 11;

        public static final int MaterialComponentsTheme_materialButtonStyle = 12;

        public static final int MaterialComponentsTheme_materialCardViewStyle = 13;

        public static final int MaterialComponentsTheme_navigationViewStyle = 14;

        public static final int MaterialComponentsTheme_scrimBackground = 15;

        public static final int MaterialComponentsTheme_snackbarButtonStyle = 16;

        public static final int MaterialComponentsTheme_tabStyle = 17;

        public static final int MaterialComponentsTheme_textAppearanceBody1 = 18;

        public static final int MaterialComponentsTheme_textAppearanceBody2 = 19;

        public static final int MaterialComponentsTheme_textAppearanceButton = 20;

        public static final int MaterialComponentsTheme_textAppearanceCaption = 21;

        public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 22;

        public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 23;

        public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 24;

        public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 25;

        public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 26;

        public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 27;

        public static final int MaterialComponentsTheme_textAppearanceOverline = 28;

        public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 29;

        public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 30;

        public static final int MaterialComponentsTheme_textInputStyle = 31;

        public static final int[] MoreTextView = new int[] {
                2130968939, 2130970081, 2130970434, 2130970435, 2130970436,
                2130970437, 2130970438
        };

        public static final int MoreTextView_colorClickableText = 0;

        public static final int MoreTextView_showTrimExpandedText = 1;

        public static final int MoreTextView_trimCollapsedText = 2;

        public static final int MoreTextView_trimExpandedText = 3;

        public static final int MoreTextView_trimLength = 4;

        public static final int MoreTextView_trimLines = 5;

        public static final int MoreTextView_trimMode = 6;

        public static final int[] PlaceholderItemView = new int[] {
                2130968711, 2130969125, 2130969221, 2130969466, 2130969938,
                2130969953
        };

        public static final int PlaceholderItemView_baseColor = 0;

        public static final int PlaceholderItemView_deepColor = 1;

        public static final int PlaceholderItemView_duration = 2;

        public static final int PlaceholderItemView_interval = 3;

        public static final int PlaceholderItemView_progressLength = 4;

        public static final int PlaceholderItemView_radius = 5;

        public static final int[] TextInputLayout = new int[] {
                16842766, 16842906, 16843039, 16843071, 16843088,
                16843095, 16843098, 2130968744, 2130968745, 2130968746,
                2130968747, 2130968748, 2130968749, 2130968750, 2130968751,
                2130968752, 2130968753, 2130968754, 2130969099, 2130969100,
                2130969101, 2130969102, 2130969103, 2130969104, 2130969107,
                2130969108, 2130969239, 2130969240, 2130969241, 2130969242,
                2130969243, 2130969244, 2130969245, 2130969246, 2130969254,
                2130969255, 2130969256, 2130969257, 2130969258, 2130969259,
                2130969261, 2130969262, 2130969272, 2130969406, 2130969407,
                2130969408, 2130969409, 2130969415, 2130969416, 2130969417,
                2130969418, 2130969419, 2130969875, 2130969876, 2130969877,
                2130969878, 2130969879, 2130969907, 2130969908, 2130969909,
                2130969928, 2130969929, 2130969930, 2130970021, 2130970032,
                2130970157, 2130970158, 2130970159, 2130970160, 2130970161,
                2130970162, 2130970163, 2130970204, 2130970205, 2130970206
        };

        public static final int TextInputLayout_android_enabled = 0;

        public static final int TextInputLayout_android_hint = 4;

        public static final int TextInputLayout_android_maxEms = 5;

        public static final int TextInputLayout_android_maxWidth = 2;

        public static final int TextInputLayout_android_minEms = 6;

        public static final int TextInputLayout_android_minWidth = 3;

        public static final int TextInputLayout_android_textColorHint = 1;

        public static final int TextInputLayout_boxBackgroundColor = 7;

        public static final int TextInputLayout_boxBackgroundMode = 8;

        public static final int TextInputLayout_boxCollapsedPaddingTop = 9;

        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 10;

        public static final int TextInputLayout_boxCornerRadiusBottomStart = 11;

        public static final int TextInputLayout_boxCornerRadiusTopEnd = 12;

        public static final int TextInputLayout_boxCornerRadiusTopStart = 13;

        public static final int TextInputLayout_boxStrokeColor = 14;

        public static final int TextInputLayout_boxStrokeErrorColor = 15;

        public static final int TextInputLayout_boxStrokeWidth = 16;

        public static final int TextInputLayout_boxStrokeWidthFocused = 17;

        public static final int TextInputLayout_counterEnabled = 18;

        public static final int TextInputLayout_counterMaxLength = 19;

        public static final int TextInputLayout_counterOverflowTextAppearance = 20;

        public static final int TextInputLayout_counterOverflowTextColor = 21;

        public static final int TextInputLayout_counterTextAppearance = 22;

        public static final int TextInputLayout_counterTextColor = 23;

        public static final int TextInputLayout_cursorColor = 24;

        public static final int TextInputLayout_cursorErrorColor = 25;

        public static final int TextInputLayout_endIconCheckable = 26;

        public static final int TextInputLayout_endIconContentDescription = 27;

        public static final int TextInputLayout_endIconDrawable = 28;

        public static final int TextInputLayout_endIconMinSize = 29;

        public static final int TextInputLayout_endIconMode = 30;

        public static final int TextInputLayout_endIconScaleType = 31;

        public static final int TextInputLayout_endIconTint = 32;

        public static final int TextInputLayout_endIconTintMode = 33;

        public static final int TextInputLayout_errorAccessibilityLiveRegion = 34;

        public static final int TextInputLayout_errorContentDescription = 35;

        public static final int TextInputLayout_errorEnabled = 36;

        public static final int TextInputLayout_errorIconDrawable = 37;

        public static final int TextInputLayout_errorIconTint = 38;

        public static final int TextInputLayout_errorIconTintMode = 39;

        public static final int TextInputLayout_errorTextAppearance = 40;

        public static final int TextInputLayout_errorTextColor = 41;

        public static final int TextInputLayout_expandedHintEnabled = 42;

        public static final int TextInputLayout_helperText = 43;

        public static final int TextInputLayout_helperTextEnabled = 44;

        public static final int TextInputLayout_helperTextTextAppearance = 45;

        public static final int TextInputLayout_helperTextTextColor = 46;

        public static final int TextInputLayout_hintAnimationEnabled = 47;

        public static final int TextInputLayout_hintEnabled = 48;

        public static final int TextInputLayout_hintMaxLines = 49;

        public static final int TextInputLayout_hintTextAppearance = 50;

        public static final int TextInputLayout_hintTextColor = 51;

        public static final int TextInputLayout_passwordToggleContentDescription = 52;

        public static final int TextInputLayout_passwordToggleDrawable = 53;

        public static final int TextInputLayout_passwordToggleEnabled = 54;

        public static final int TextInputLayout_passwordToggleTint = 55;

        public static final int TextInputLayout_passwordToggleTintMode = 56;

        public static final int TextInputLayout_placeholderText = 57;

        public static final int TextInputLayout_placeholderTextAppearance = 58;

        public static final int TextInputLayout_placeholderTextColor = 59;

        public static final int TextInputLayout_prefixText = 60;

        public static final int TextInputLayout_prefixTextAppearance = 61;

        public static final int TextInputLayout_prefixTextColor = 62;

        public static final int TextInputLayout_shapeAppearance = 63;

        public static final int TextInputLayout_shapeAppearanceOverlay = 64;

        public static final int TextInputLayout_startIconCheckable = 65;

        public static final int TextInputLayout_startIconContentDescription = 66;

        public static final int TextInputLayout_startIconDrawable = 67;

        public static final int TextInputLayout_startIconMinSize = 68;

        public static final int TextInputLayout_startIconScaleType = 69;

        public static final int TextInputLayout_startIconTint = 70;

        public static final int TextInputLayout_startIconTintMode = 71;

        public static final int TextInputLayout_suffixText = 72;

        public static final int TextInputLayout_suffixTextAppearance = 73;

        public static final int TextInputLayout_suffixTextColor = 74;

        public static final int[] TextViewMore = new int[] {
                2130969737, 2130970313, 2130970331
        };

        public static final int TextViewMore_maxLines = 0;

        public static final int TextViewMore_textColor = 1;

        public static final int TextViewMore_textSize = 2;

        public static final int[] ThemeEnforcement = new int[] {
                16842804, 2130969248, 2130969249
        };

        public static final int ThemeEnforcement_android_textAppearance = 0;

        public static final int ThemeEnforcement_enforceMaterialTheme = 1;

        public static final int ThemeEnforcement_enforceTextAppearance = 2;

        public static final int[] TimerCounterView = new int[] {
                2130970070, 2130970183, 2130970366
        };

        public static final int TimerCounterView_showDescription = 0;

        public static final int TimerCounterView_styleType = 1;

        public static final int TimerCounterView_timerType = 2;
        public static final int[] SettingsView_Button = new int[] {
                2130970439, 2130970442, 2130970443
        };

        public static final int SettingsView_Button_button_background_color = 2;

        public static final int SettingsView_Button_button_icon = 1;

        public static final int SettingsView_Button_button_name = 0;

        public static final int[] SettingsView_Spinner = new int[] {
        };
        public static final int[] AutofitRecyclerView = new int[] {
                2130968675, 2130968810, 2130969034
        };

        public static final int AutofitRecyclerView_backgroundColor = 0;

        public static final int AutofitRecyclerView_centered = 1;

        public static final int AutofitRecyclerView_columnsCount = 2;
        public static final int[] SettingsView_Switch = new int[] {
                2130970519, 2130970520, 2130970521, 2130970522
        };

        public static final int SettingsView_Switch_switch_color = 0;

        public static final int SettingsView_Switch_switch_checked = 1;

        public static final int SettingsView_Switch_switch_title = 2;

        public static final int SettingsView_Switch_switch_subtitle = 3;

    }

    public static final class xml {
        public static final int ga_ad_services_config = 2132148230;

        public static final int network_security_config = 2132148237;

        public static final int provider_path = 2132148238;

        public static final int share_provider_path = 2132148239;
    }
    public static final class plurals {
        public static final int book_sequence_purchase = 2131850052;
        public static final int person_directors = 2131850062;
        public static final int coupon_dialog_you_get_gift_books_count = 2131850063;
        public static final int four_book_buy_more_books = 2131850053;
        public static final int first_purchase_second_book_left_days = 2131850054;
        public static final int four_book_plurals = 2131850055;
        public static final int four_book_hours_plural = 2131850056;
        public static final int four_book_minutes_plural = 2131850057;
        public static final int podcast_info_available_episodes = 2131850058;
        public static final int book_card_quote = 2131850059;
        public static final int book_card_review = 2131850060;
        public static final int book_card_podcast_episodes_more = 2131850061;
        public static final int belverex_buy_btn_few_month = 2131849230;
        public static final int book_sequence = 2131824128;
        public static final int coupon_next_days = 2131850064;
        public static final int favourite_genre_book_count_plural = 2131820580;
        public static final int left_days_for_ads_subscription_profile = 2131850065;
        public static final int payment_partner_select_title = 2131850066;
        public static final int person_director = 2131850067;
        public static final int title_item_list_genre_all = 2131850068;
    }

    public static final class id {
        public static final int iv_my_books_empty_state = 2131402387;
        public static final int tv_item_episode_minicard_rating = 2131393329;
        public static final int tv_item_episode_minicard_voted = 2131393330;
        public static final int tv_item_episode_minicard_annotation = 2131393331;
        public static final int tv_item_episode_minicard_date = 2131393332;
        public static final int tv_item_episode_minicard_duration = 2131393333;
        public static final int tv_item_episode_minicard_dot = 2131393334;
        public static final int iv_item_episode_minicard_cover = 2131393335;
        public static final int tv_item_episode_minicard_title = 2131393336;
        public static final int rb_item_episode_minicard = 2131393337;
        public static final int pb_episode_minicard_purchase_progress = 2131393338;
        public static final int fl_episode_minicard_loading = 2131393339;
        public static final int pb_episode_minicard_download = 2131393340;
        public static final int iv_episode_minicard_cancel_download = 2131393341;
        public static final int btn_episode_minicard_main_action = 2131393342;
        public static final int tv_item_episode_minicard_actions_btn = 2131393343;
        public static final int cv_episode_minicard = 2131393344;
        public static final int bottomActionButtonContainer = 2131362037;
        public static final int giveTitle = 2131362564;
        public static final int cancelGive = 2131362158;
        public static final int closeGiveDialog = 2131362229;
        public static final int applyGive = 2131361930;
        public static final int btn_onboarding_litres_app_skip = 2131401749;
        public static final int btn_onboarding_litres_app_next = 2131401750;
        public static final int btn_onboarding_litres_app_books = 2131401751;
        public static final int tv_onboarding_litres_app_num = 2131401752;
        public static final int iv_onboarding_litres_app_arrow = 2131401753;
        public static final int tv_onboarding_litres_app_title = 2131401754;
        public static final int tv_onboarding_litres_description = 2131401755;
        public static final int dialog_second_book_buy_btn = 2131400681;
        public static final int dialog_second_book_choose_other_btn = 2131400682;
        public static final int dialog_second_book_progress_main = 2131400683;
        public static final int indicator = 2131400684;
        public static final int dialog_second_book_text_desc = 2131400685;
        public static final int dialog_second_book_discount_title = 2131400686;
        public static final int dialog_second_book_counter = 2131400687;
        public static final int dialog_second_book_image = 2131400688;
        public static final int dialog_second_book_rating_bar = 2131400689;
        public static final int dialog_second_book_title = 2131400690;
        public static final int dialog_second_book_authors_view = 2131400691;
        public static final int dialog_second_book_book_voted_count = 2131400692;
        public static final int dialog_second_book_progress_image = 2131400693;
        public static final int loadMoreErrorRetryBtn = 2131400694;
        public static final int filter = 2131400695;
        public static final int collectionView = 2131400696;
        public static final int cardView = 2131400697;
        public static final int main_layout = 2131400698;
        public static final int section_timer_title = 2131400699;
        public static final int section_timer_time = 2131400700;
        public static final int section_timer_time_text = 2131400701;
        public static final int section_offer_title = 2131400702;
        public static final int section_offer_books = 2131400703;
        public static final int collection_button = 2131400704;
        public static final int progress_third = 2131400705;
        public static final int hours_text_view = 2131400706;
        public static final int minutes_text_view = 2131400707;
        public static final int selection_layout = 2131400708;
        public static final int readStatus = 2131400709;
        public static final int valid_till_library = 2131400710;
        public static final int bookImage = 2131400711;
        public static final int fl_loading_book_horizontal = 2131400712;
        public static final int cart_icon = 2131400713;
        public static final int present_icon = 2131400714;
        public static final int library_icon = 2131400715;
        public static final int tv_book_not_available = 2131400716;
        public static final int release_date_view = 2131400717;
        public static final int tv_format_label_horizontal_book = 2131400718;
        public static final int tv_format_second_label_horizontal_book = 2131400719;
        public static final int book_status_layout = 2131400720;
        public static final int rv_card_book_description = 2131400721;
        public static final int tv_more_about_podcast = 2131400722;
        public static final int rv_reviews = 2131400723;
        public static final int rv_quotes = 2131400724;
        public static final int review_text = 2131400725;
        public static final int abPaymentNewCard = 2131399469;
        public static final int abPaymentPhone = 2131399470;
        public static final int about_block = 2131399471;
        public static final int about_support_view = 2131399472;
        public static final int about_user = 2131399473;
        public static final int actionButton = 2131361864;
        public static final int actionButtonBottomLayout = 2131399474;
        public static final int actionButtonInput = 2131399475;
        public static final int actionButtonMegafon = 2131399476;
        public static final int action_bar = 2131361868;
        public static final int action_button = 2131399477;
        public static final int action_button_unreg = 2131399478;
        public static final int actionsButton = 2131399479;
        public static final int addShelfbutton = 2131399480;
        public static final int add_about = 2131399481;
        public static final int add_bookmark_action = 2131365449;
        public static final int add_money_button = 2131399482;
        public static final int another_payment_button = 2131399483;
        public static final int app_bar = 2131361926;
        public static final int app_bar_fullscreen_placeholder = 2131361927;
        public static final int app_version = 2131399484;
        public static final int app_version_label = 2131399485;
        public static final int arrow = 2131399486;
        public static final int arv_related_books = 2131399487;
        public static final int attach_socnet = 2131399488;
        public static final int authorName = 2131399489;
        public static final int author_name = 2131399490;
        public static final int authors = 2131399491;
        public static final int authorsEmptyView = 2131399492;
        public static final int authorsLoadingView = 2131399493;
        public static final int auto_user_dialog_btn_reg = 2131399494;
        public static final int auto_user_dialog_dismiss = 2131399495;
        public static final int auto_user_open_login = 2131399496;
        public static final int aux_barrier_error_view = 2131399497;
        public static final int aux_barrier_purchase_dialog = 2131399498;
        public static final int aux_dialog_ads_title = 2131361960;
        public static final int aux_guideline = 2131399499;
        public static final int aux_iv_four_star_label = 2131399500;
        public static final int aux_iv_one_star_label = 2131399501;
        public static final int aux_iv_quotes = 2131399502;
        public static final int aux_iv_shadow_sticky_bottom = 2131399503;
        public static final int aux_iv_three_star_label = 2131399504;
        public static final int aux_iv_two_star_label = 2131399505;
        public static final int aux_second_book_gift_litres_title = 2131399506;
        public static final int aux_subscription_header_barrier = 2131399507;
        public static final int aux_tv_five_desc = 2131399508;
        public static final int aux_tv_four_desc = 2131399509;
        public static final int aux_tv_one_desc = 2131399510;
        public static final int aux_tv_second_book_offer_banner = 2131399511;
        public static final int aux_tv_three_desc = 2131399512;
        public static final int aux_tv_title_not_enough_credits_pay_by_click = 2131399513;
        public static final int aux_tv_two_desc = 2131399514;
        public static final int background_placeholder = 2131399515;
        public static final int bad_rate_text = 2131399516;
        public static final int bar = 2131361991;
        public static final int belverexPaymentLabel = 2131399517;
        public static final int belverex_block = 2131399518;
        public static final int blockedContainerLayout = 2131399519;
        public static final int bonus_balance = 2131399520;
        public static final int bonus_balance_layout = 2131399521;
        public static final int bookAppbar = 2131399522;
        public static final int bookBasePriceLayout = 2131362011;
        public static final int bookBelverexInfo = 2131399523;
        public static final int bookBuy = 2131399524;
        public static final int bookCardCollapsingLayout = 2131399525;
        public static final int bookCardCollapsingToolbar = 2131399526;
        public static final int bookContent = 2131399527;
        public static final int bookContentLayout = 2131399528;
        public static final int bookCoverImage = 2131399529;
        public static final int bookCoverImageBackground = 2131399530;
        public static final int bookCoverImagePlaceholder = 2131399531;
        public static final int bookCoverShimmer = 2131399532;
        public static final int bookDiscountLabel = 2131399533;
        public static final int bookFinalPriceText = 2131399534;
        public static final int bookFinalPriceValue = 2131399535;
        public static final int bookForeignLang = 2131399536;
        public static final int bookForeignLangFlag = 2131399537;
        public static final int bookFragmet = 2131399538;
        public static final int bookItemsList = 2131399539;
        public static final int bookLitresRating = 2131399540;
        public static final int bookLiveLibRating = 2131399541;
        public static final int bookMinAge = 2131399542;
        public static final int bookName = 2131399543;
        public static final int bookOriginPrice = 2131399544;
        public static final int bookPager = 2131399545;
        public static final int bookPersonName = 2131399546;
        public static final int bookPersonRole = 2131399547;
        public static final int bookPersonsList = 2131399548;
        public static final int bookPlaceholderReader = 2131399549;
        public static final int bookPostpone = 2131399550;
        public static final int bookPreorderLabel = 2131399551;
        public static final int bookRating = 2131399552;
        public static final int bookSalePercentContainer = 2131399553;
        public static final int bookSalePercentText = 2131399554;
        public static final int bookSalePercentValue = 2131399555;
        public static final int bookTabs = 2131399556;
        public static final int bookToolbar = 2131399557;
        public static final int bookToolbarButton = 2131399558;
        public static final int bookUserAccountContainer = 2131399559;
        public static final int bookUserAccountValue = 2131399560;
        public static final int bookUserBonusContainer = 2131399561;
        public static final int bookUserBonusValue = 2131399562;
        public static final int bookVotedCount = 2131399563;
        public static final int book_cover_image = 2131399564;
        public static final int book_cover_layout = 2131399565;
        public static final int book_covers_block = 2131399566;
        public static final int book_covers_progress = 2131399567;
        public static final int book_image = 2131365451;
        public static final int book_image_blurred = 2131365452;
        public static final int book_list_header = 2131399568;
        public static final int book_list_name = 2131399569;
        public static final int book_number = 2131399570;
        public static final int book_rate_view = 2131399571;
        public static final int book_rating = 2131399572;
        public static final int book_rating_bar = 2131399573;
        public static final int book_rating_title = 2131399574;
        public static final int book_title = 2131399575;
        public static final int book_total_progress = 2131365453;
        public static final int books_grid = 2131399576;
        public static final int books_left_view = 2131399577;
        public static final int bottom_overlay = 2131399578;
        public static final int btnAction = 2131362055;
        public static final int btnActionBottom = 2131362056;
        public static final int btnBelverexBottomActionButton = 2131362054;
        public static final int btnBelverexDiscountGoToBelverex = 2131399579;
        public static final int btnChangePaymentsVariants = 2131362059;
        public static final int btnConfirmDialogCancel = 2131399580;
        public static final int btnConfirmDisableAdultContent = 2131399581;
        public static final int btnConfirmedDialogOk = 2131399582;
        public static final int btnDisableAdultContent = 2131399583;
        public static final int btnEnableAdultContent = 2131399584;
        public static final int btnMegafonPayByClick = 2131392021;
        public static final int btnOtherVariants = 2131392022;
        public static final int btnPromoBelverexPaymentCard = 2131399585;
        public static final int btnPromoBelverexPaymentGooglePlay = 2131399586;
        public static final int btn_accept_not_enough_credits_pay_by_click = 2131399587;
        public static final int btn_action = 2131399426;
        public static final int btn_ads_earn_free_pages = 2131362087;
        public static final int btn_apply_speed = 2131399588;
        public static final int btn_audio_version = 2131399589;
        public static final int btn_blik_action = 2131399590;
        public static final int btn_buy_half_year_ads_free = 2131399591;
        public static final int btn_buy_month_ads_free = 2131399592;
        public static final int btn_buy_week_ads_free = 2131399593;
        public static final int btn_cancel_ads_free_megafon_confirm_dialog = 2131362089;
        public static final int btn_close = 2131399594;
        public static final int btn_lib_limit_forward = 2131362093;
        public static final int btn_library_booklist_empty_state = 2131399595;
        public static final int btn_library_unite_error_ok = 2131399596;
        public static final int btn_more = 2131399597;
        public static final int btn_mybook_filter_show = 2131399598;
        public static final int btn_other_payments_not_enough_credits_pay_by_click = 2131399599;
        public static final int btn_pay_by_click_megafon_select_payment_dialog = 2131399600;
        public static final int btn_read_ads_free_megafon = 2131362099;
        public static final int btn_review_complain = 2131362101;
        public static final int btn_sign_in_megafon_ads_free = 2131362103;
        public static final int btn_statistic_error_retry = 2131399601;
        public static final int btn_story_item_fragment = 2131399602;
        public static final int btn_submit_ads_free_megafon_confirm_dialog = 2131362104;
        public static final int btn_timeout_close = 2131362105;
        public static final int btn_top_up = 2131399603;
        public static final int btn_write_review = 2131399604;
        public static final int button = 2131399605;
        public static final int button_save = 2131399606;
        public static final int button_soc_net_login = 2131399607;
        public static final int buttons_layout = 2131399608;
        public static final int buy_button = 2131365455;
        public static final int cancelDownloadButton = 2131399609;
        public static final int cancel_button = 2131399610;
        public static final int cardCVV = 2131399611;
        public static final int cardCardHolder = 2131399612;
        public static final int cardCvv = 2131362162;
        public static final int cardCvvError = 2131362163;
        public static final int cardCvvLayout = 2131362164;
        public static final int cardDate = 2131362165;
        public static final int cardDateError = 2131362166;
        public static final int cardDateLayout = 2131362167;
        public static final int cardError = 2131399613;
        public static final int cardInfoLabel = 2131362168;
        public static final int cardMonthSpinner = 2131399614;
        public static final int cardNumber = 2131362169;
        public static final int cardNumberError = 2131362170;
        public static final int cardNumberIcon = 2131362171;
        public static final int cardNumberIconLayout = 2131362172;
        public static final int cardNumberLayout = 2131362173;
        public static final int cardNumberNext = 2131362174;
        public static final int cardNumberShort = 2131362175;
        public static final int cardNumberShortLayout = 2131362176;
        public static final int cardPaymentSystem = 2131362177;
        public static final int cardUsername = 2131362178;
        public static final int cardUsernameError = 2131362179;
        public static final int cardYearSpinner = 2131399615;
        public static final int card_book_container = 2131399616;
        public static final int card_button = 2131399617;
        public static final int card_group = 2131399618;
        public static final int card_holder_edit = 2131399619;
        public static final int card_number_edit = 2131399620;
        public static final int cb_blik_save_payment_info = 2131399621;
        public static final int change_email = 2131399622;
        public static final int change_number_button = 2131399623;
        public static final int change_pass_block = 2131399624;
        public static final int change_phone = 2131399625;
        public static final int change_profile_avatar = 2131399626;
        public static final int chapter_list_action = 2131365456;
        public static final int chapter_title = 2131365457;
        public static final int choose_book_action_btn = 2131399627;
        public static final int choosebutton = 2131362203;
        public static final int circle_image = 2131362206;
        public static final int cl_fragment_book = 2131399628;
        public static final int cl_rating_block = 2131399629;
        public static final int collapsing_content = 2131399630;
        public static final int color_palette_layout = 2131362243;
        public static final int commission_list = 2131399631;
        public static final int content_frame = 2131399632;
        public static final int content_frame_profile = 2131399633;
        public static final int continue_button = 2131399634;
        public static final int counter_books = 2131399635;
        public static final int coupon_input = 2131399636;
        public static final int cover_image = 2131399637;
        public static final int cover_image2 = 2131399638;
        public static final int cover_image3 = 2131399639;
        public static final int cover_image_background = 2131399640;
        public static final int current_balance = 2131399641;
        public static final int current_time_text = 2131365458;
        public static final int current_total_time_text = 2131365459;
        public static final int cv_ads_reward_by_day = 2131399642;
        public static final int cv_ads_reward_by_half_year = 2131399643;
        public static final int cv_ads_reward_by_month = 2131399644;
        public static final int cv_image_resizable_list_item_main_tab = 2131362296;
        public static final int cvv_edit = 2131399645;
        public static final int dateblock = 2131399646;
        public static final int delete_button = 2131399647;
        public static final int description_text = 2131362320;
        public static final int detach_socnet = 2131399649;
        public static final int disable_subscription_seen = 2131399650;
        public static final int discountImage = 2131399651;
        public static final int discountText = 2131399652;
        public static final int discount_image = 2131399653;
        public static final int dismiss_btn = 2131399654;
        public static final int divider_eighth = 2131399655;
        public static final int divider_eleventh = 2131399656;
        public static final int divider_fifth = 2131399657;
        public static final int divider_four = 2131399658;
        public static final int divider_fourteenth = 2131399659;
        public static final int divider_my_book_filter = 2131399660;
        public static final int divider_nineth = 2131399661;
        public static final int divider_one = 2131399662;
        public static final int divider_seventh = 2131399663;
        public static final int divider_sixth = 2131399664;
        public static final int divider_tenth = 2131399665;
        public static final int divider_thirteenth = 2131399666;
        public static final int divider_three = 2131399667;
        public static final int divider_twelfth = 2131399668;
        public static final int divider_two = 2131399669;
        public static final int do_not_ask_again_button = 2131399670;
        public static final int downloadProgressBar = 2131399671;
        public static final int dp_countdown_button = 2131362381;
        public static final int duration = 2131362392;
        public static final int duration_time_text = 2131365460;
        public static final int duration_total_time_text = 2131365461;
        public static final int editPhone = 2131399672;
        public static final int editPhoneMegafon = 2131362399;
        public static final int edit_profile_logout = 2131399673;
        public static final int email = 2131399674;
        public static final int email_edit = 2131399675;
        public static final int email_setter = 2131399676;
        public static final int empty_state_login = 2131399677;
        public static final int enable_belverex_promo = 2131399678;
        public static final int enable_custom_epub = 2131399679;
        public static final int enable_force_epub = 2131399680;
        public static final int enable_infinite_animation_reader = 2131399681;
        public static final int enable_long_timeout = 2131399682;
        public static final int enable_poland_payments = 2131399683;
        public static final int et_blik_code = 2131399684;
        public static final int et_code = 2131399685;
        public static final int et_login_megafon_ads_free = 2131362452;
        public static final int et_password_megafon_ads_free = 2131362453;
        public static final int et_review = 2131399686;
        public static final int et_review_complain_reason = 2131362454;
        public static final int fab = 2131399687;
        public static final int fail_message_view = 2131399688;
        public static final int fake_1 = 2131399689;
        public static final int fake_2 = 2131399690;
        public static final int fake_3 = 2131399691;
        public static final int fav_genre_progress = 2131399692;
        public static final int fb_button = 2131399693;
        public static final int filter_switch1 = 2131399694;
        public static final int filter_switch2 = 2131399695;
        public static final int filter_switch3 = 2131399696;
        public static final int filter_switch4 = 2131399697;
        public static final int filter_switch5 = 2131399698;
        public static final int flProfileNotifications = 2131399699;
        public static final int fl_background_promo_belverex = 2131399700;
        public static final int fl_bottom_action_button = 2131362492;
        public static final int fl_load_view = 2131399701;
        public static final int fl_progress_statuses_story_item_fragment = 2131399702;
        public static final int fl_promo_progress = 2131399703;
        public static final int followers_list = 2131399704;
        public static final int forgot_password = 2131399705;
        public static final int formatTextView = 2131399706;
        public static final int from_user_balance = 2131399707;
        public static final int from_user_bonus_balance = 2131399708;
        public static final int genreBookCount = 2131399709;
        public static final int genreName = 2131399710;
        public static final int genresList = 2131362561;
        public static final int getByBelverex = 2131399711;
        public static final int get_for_free_button = 2131399712;
        public static final int get_offer_action_btn = 2131399713;
        public static final int gl_button = 2131399714;
        public static final int google_button = 2131399715;
        public static final int google_login_button = 2131399716;
        public static final int google_play_group = 2131399717;
        public static final int google_play_progress = 2131399718;
        public static final int gp_button = 2131399719;
        public static final int header_container = 2131399720;
        public static final int header_container_background = 2131399721;
        public static final int header_content = 2131399722;
        public static final int header_text = 2131362588;
        public static final int ib_close_story_item_fragment = 2131399723;
        public static final int iconView = 2131399724;
        public static final int icon_container = 2131399725;
        public static final int imageViewClose = 2131362633;
        public static final int imageViewType = 2131399726;
        public static final int image_view = 2131362657;
        public static final int image_view_label = 2131362658;
        public static final int info = 2131402388;
        public static final int infoLayout = 2131362669;
        public static final int infoMegafon = 2131362670;
        public static final int inputCodeActionsLayout = 2131362672;
        public static final int is_publish_user_enabled = 2131399728;
        public static final int ivBack = 2131362709;
        public static final int ivBelverexDiscountCloseDialog = 2131399729;
        public static final int ivClose = 2131362720;
        public static final int ivConfirmDialogBookFirst = 2131399730;
        public static final int ivConfirmDialogBookSecond = 2131399731;
        public static final int ivConfirmDialogClose = 2131399732;
        public static final int ivPaymentsVariantLogo = 2131362741;
        public static final int ivPromoBelverexCheckbox = 2131399733;
        public static final int ivPromoBelverexClose = 2131399734;
        public static final int ivShadow = 2131362752;
        public static final int iv_arrow_go_to_profile = 2131399735;
        public static final int iv_audio_present_info_dialog_1 = 2131399736;
        public static final int iv_audio_present_info_dialog_2 = 2131399737;
        public static final int iv_book_card_cover_list_item = 2131399738;
        public static final int iv_book_card_cover_list_item_resizable_main_tab = 2131362761;
        public static final int iv_check_mark_reader_selection_popup = 2131362766;
        public static final int iv_close = 2131399739;
        public static final int iv_close_ads_free_megafon = 2131362769;
        public static final int iv_close_ads_reward_dialog = 2131362770;
        public static final int iv_close_login_ads_free_megafon = 2131362772;
        public static final int iv_content_item_action = 2131362777;
        public static final int iv_content_story_item_fragment = 2131399740;
        public static final int iv_cover_preview_fragment = 2131399741;
        public static final int iv_discount_image_resizable_book = 2131399742;
        public static final int iv_item_genre_first = 2131399743;
        public static final int iv_item_genre_second = 2131399744;
        public static final int iv_item_genre_third = 2131399745;
        public static final int iv_item_rv_filter_expand_icon = 2131399746;
        public static final int iv_item_rv_reset_filter = 2131399747;
        public static final int iv_item_rv_sort_expand_icon = 2131399748;
        public static final int iv_lib_limit_close = 2131362784;
        public static final int iv_login_password_hide_megafon = 2131362787;
        public static final int iv_my_books_subscription_tab_header = 2131399749;
        public static final int iv_mybook_filter_reset = 2131399750;
        public static final int iv_postpone_resizable_book_card = 2131399751;
        public static final int iv_preorder_label_resizable_book = 2131399752;
        public static final int iv_preorder_label_resizable_book_main_tab = 2131362793;
        public static final int iv_recover_app_logo = 2131399753;
        public static final int iv_refresh_story_item_fragment = 2131399754;
        public static final int iv_share = 2131399755;
        public static final int iv_subscription_partner_logo = 2131399756;
        public static final int layout_btn_container_review_complain = 2131362829;
        public static final int left_overlay = 2131399757;
        public static final int left_side_view = 2131399758;
        public static final int library_btn = 2131399759;
        public static final int library_button = 2131399760;
        public static final int library_close_btn = 2131399761;
        public static final int library_logo_splash = 2131365152;
        public static final int library_name_splash = 2131365153;
        public static final int library_sign_in_btn = 2131399762;
        public static final int library_sign_layout = 2131399763;
        public static final int listView = 2131362862;
        public static final int litresAccountLayout = 2131362868;
        public static final int litresBonusLayout = 2131399764;
        public static final int litres_balance = 2131399765;
        public static final int lk_view_divider = 2131399766;
        public static final int llBottomActionButtonContainer = 2131362874;
        public static final int ll_autoreg_top_info = 2131399767;
        public static final int ll_autoreg_top_info_title = 2131399768;
        public static final int ll_belverex_header = 2131399769;
        public static final int ll_belverex_label = 2131399770;
        public static final int ll_blik_rebill_container = 2131399771;
        public static final int ll_button_close = 2131399772;
        public static final int ll_custom_ab_tests = 2131399773;
        public static final int ll_custom_settings_profile = 2131399774;
        public static final int ll_faq = 2131399775;
        public static final int ll_filter_tags = 2131399776;
        public static final int ll_item_parent_podcast = 2131399777;
        public static final int ll_library_info_available = 2131399778;
        public static final int ll_lk_pin = 2131399779;
        public static final int ll_megafon_login_container = 2131362907;
        public static final int ll_open_info = 2131399780;
        public static final int ll_rating_square = 2131399781;
        public static final int ll_review_loading_item = 2131399782;
        public static final int ll_socnet_login_buttons = 2131399783;
        public static final int ll_statistic_empty_view = 2131399784;
        public static final int ll_statistic_error = 2131399785;
        public static final int ll_subscription_header = 2131399786;
        public static final int ll_subscription_label = 2131399787;
        public static final int load_book_progress = 2131365465;
        public static final int load_view = 2131392027;
        public static final int login = 2131362919;
        public static final int login_button = 2131399789;
        public static final int login_error = 2131362921;
        public static final int login_error_view = 2131399790;
        public static final int login_underline = 2131362924;
        public static final int ma_button = 2131399791;
        public static final int mainTabConnectionError = 2131399792;
        public static final int mainTabList = 2131399793;
        public static final int mainTabProgress = 2131399794;
        public static final int main_info_layout = 2131399795;
        public static final int marker_opened = 2131362949;
        public static final int mcommerce_button = 2131399796;
        public static final int mcommerce_group = 2131399797;
        public static final int megafonCodeError = 2131362977;
        public static final int megafonCodeLayout = 2131362978;
        public static final int megafonTitle = 2131362979;
        public static final int megafon_pay_by_click_group = 2131399798;
        public static final int menuImage = 2131365383;
        public static final int menuLayout = 2131365384;
        public static final int message_view = 2131399799;
        public static final int ml_button = 2131399800;
        public static final int month_spinner = 2131399801;
        public static final int more_button = 2131399802;
        public static final int mtv_quote = 2131399803;
        public static final int my_book_label = 2131399804;
        public static final int need_help = 2131399805;
        public static final int newCardLayout = 2131363073;
        public static final int newCardPaymentProgress = 2131399806;
        public static final int new_profile_about = 2131399807;
        public static final int new_profile_action13 = 2131399808;
        public static final int new_profile_action6 = 2131399809;
        public static final int new_profile_belverex = 2131399810;
        public static final int new_profile_bonus_cards = 2131399811;
        public static final int new_profile_bonuses = 2131399812;
        public static final int new_profile_coupon = 2131399813;
        public static final int new_profile_libraries = 2131399814;
        public static final int new_profile_login_info = 2131399815;
        public static final int new_profile_logout = 2131399816;
        public static final int new_profile_newsletter = 2131399817;
        public static final int new_profile_notifications = 2131399818;
        public static final int new_profile_subscriptions = 2131399819;
        public static final int newsImage = 2131363088;
        public static final int newsList = 2131363090;
        public static final int newsName = 2131363091;
        public static final int next_30sec_player_control = 2131365470;
        public static final int next_player_control = 2131365471;
        public static final int not_rated_buttons = 2131399820;
        public static final int not_write_button = 2131399821;
        public static final int orderProgress = 2131399822;
        public static final int paymentRoot = 2131399823;
        public static final int paymentScrollView = 2131399824;
        public static final int payment_another_variant = 2131399825;
        public static final int payment_blik_btn = 2131399826;
        public static final int payment_card_btn = 2131399827;
        public static final int payment_dotpay_btn = 2131399828;
        public static final int payment_label = 2131399829;
        public static final int payment_pay_pal_btn = 2131399830;
        public static final int payment_phone_btn = 2131399831;
        public static final int payment_przelewy_btn = 2131399832;
        public static final int payment_sber_bonus_btn = 2131399833;
        public static final int payment_sum_edit_text = 2131399834;
        public static final int payment_variants_container = 2131399835;
        public static final int payment_yandex_money_btn = 2131399836;
        public static final int paymentsTopLayout = 2131363165;
        public static final int paymentsVariantCheck = 2131363166;
        public static final int pb_chapter_download = 2131363169;
        public static final int pb_cover_preview_fragment = 2131399837;
        public static final int pb_mark1 = 2131399838;
        public static final int pb_mark2 = 2131399839;
        public static final int pb_mark3 = 2131399840;
        public static final int pb_mark4 = 2131399841;
        public static final int pb_mark5 = 2131399842;
        public static final int pb_more = 2131399843;
        public static final int pb_progress_view_item_rv_filter = 2131399844;
        public static final int pb_progress_view_my_book_filter = 2131399845;
        public static final int pb_review_complain = 2131363172;
        public static final int pb_story_item_fragment = 2131399846;
        public static final int pdf_item_title = 2131399847;
        public static final int pdf_selector_file_list = 2131399848;
        public static final int phoneInfoLabel = 2131363175;
        public static final int phonePaymentProgress = 2131399849;
        public static final int phone_edit = 2131399850;
        public static final int phone_number = 2131399851;
        public static final int phone_number_block = 2131399852;
        public static final int play_pause_player_control = 2131365472;
        public static final int player_controls = 2131365473;
        public static final int post_review_button = 2131399853;
        public static final int preorder_date_view = 2131399854;
        public static final int preorder_label = 2131399855;
        public static final int preorder_purchased_book = 2131399856;
        public static final int prev_30sec_player_control = 2131365474;
        public static final int prev_player_control = 2131365475;
        public static final int price_label = 2131399857;
        public static final int profile_birthday_picker = 2131399858;
        public static final int profile_scroll_view = 2131399859;
        public static final int profile_settings_birthday_textview = 2131399860;
        public static final int profile_settings_lastname_edit_text = 2131399861;
        public static final int profile_settings_name_edit_text = 2131399862;
        public static final int profile_settings_tablet_header = 2131399863;
        public static final int profile_submit_button = 2131399864;
        public static final int progress_bar = 2131363210;
        public static final int publisher_annotation_view = 2131399865;
        public static final int purchase_web_view = 2131399866;
        public static final int push_background = 2131399867;
        public static final int push_desc = 2131399868;
        public static final int push_more = 2131399869;
        public static final int push_postpone = 2131399870;
        public static final int push_title = 2131399871;
        public static final int pust_title = 2131399872;
        public static final int putToShelfbutton = 2131399873;
        public static final int quote_divider = 2131399874;
        public static final int rate_btn = 2131399875;
        public static final int rate_tv = 2131399876;
        public static final int rated_buttons = 2131399877;
        public static final int ratingLayout = 2131399878;
        public static final int rating_bar = 2131399879;
        public static final int rating_layout = 2131399880;
        public static final int rb_drug_propaganda = 2131363243;
        public static final int rb_item_rv_sort_added = 2131399881;
        public static final int rb_item_rv_sort_last_update = 2131399882;
        public static final int rb_reason_other = 2131363244;
        public static final int rb_suicide_propaganda = 2131363246;
        public static final int rb_users_rates = 2131399883;
        public static final int rb_violence_propaganda = 2131363247;
        public static final int readProgress = 2131399884;
        public static final int readProgressBar = 2131399885;
        public static final int read_more = 2131399886;
        public static final int reader_bookmarks_toolbar = 2131399887;
        public static final int reader_listview = 2131399888;
        public static final int reader_settings_showmore_arrow = 2131363275;
        public static final int reader_toolbar_shadow = 2131399889;
        public static final int recover_btn = 2131399890;
        public static final int ref_link = 2131399891;
        public static final int remind_later = 2131363300;
        public static final int remind_later_button = 2131399893;
        public static final int resendCodeMegafon = 2131363303;
        public static final int reset_filter_button = 2131399894;
        public static final int review_edit = 2131399895;
        public static final int review_text_edit = 2131399896;
        public static final int rg_item_rv_sort = 2131399897;
        public static final int rg_review_complain = 2131363317;
        public static final int right_btn = 2131399898;
        public static final int right_overlay = 2131399899;
        public static final int rl_main_filter_buttons = 2131399900;
        public static final int rl_settings_auto_load = 2131399901;
        public static final int rl_settings_enable_age_restrictions = 2131399902;
        public static final int rl_settings_wifi_only = 2131399903;
        public static final int rl_top_up_register = 2131399904;
        public static final int rvOrderList = 2131363352;
        public static final int rvPaymentTypesList = 2131363354;
        public static final int rvRebills = 2131399905;
        public static final int rvWhyRead = 2131399906;
        public static final int rv_content = 2131399907;
        public static final int rv_domain_providers = 2131363362;
        public static final int rv_fav_genres = 2131399908;
        public static final int rv_item_fav_genres = 2131399909;
        public static final int rv_materials = 2131399910;
        public static final int rv_my_book_filter = 2131399911;
        public static final int rv_profile_statistics = 2131399912;
        public static final int rv_promo_belverex_dialog = 2131399913;
        public static final int rv_speed_control = 2131399914;
        public static final int saleLayout = 2131363371;
        public static final int saveCheckBox = 2131363373;
        public static final int save_card_info_box = 2131399915;
        public static final int save_phone_box = 2131399916;
        public static final int sber_online_button = 2131399917;
        public static final int sberbank_main_action = 2131399918;
        public static final int sberbank_main_logo = 2131399919;
        public static final int sberbank_online = 2131399920;
        public static final int sberbank_progress_bar = 2131399921;
        public static final int sberbank_purchase_failed_image = 2131399922;
        public static final int sberbank_purchase_success_image = 2131399923;
        public static final int scroll_view_review_complain = 2131363387;
        public static final int search_image = 2131399924;
        public static final int second_book_gift_message = 2131399925;
        public static final int seek_bar = 2131365476;
        public static final int selection_list = 2131363422;
        public static final int send_mail_to_support = 2131399926;
        public static final int sequenceNumber = 2131399927;
        public static final int sequence_cover_layout = 2131399928;
        public static final int sequence_image = 2131399929;
        public static final int sequence_number = 2131399930;
        public static final int setting_about = 2131399931;
        public static final int setting_adult_content_filter = 2131399932;
        public static final int setting_age_restrictions = 2131399933;
        public static final int setting_app = 2131399934;
        public static final int setting_auto_load = 2131399935;
        public static final int setting_button_icon = 2131399936;
        public static final int setting_button_name = 2131399937;
        public static final int setting_content = 2131399938;
        public static final int setting_currency = 2131399939;
        public static final int setting_dark_theme = 2131399940;
        public static final int setting_interface = 2131399941;
        public static final int setting_palette_name = 2131363466;
        public static final int setting_push = 2131399942;
        public static final int setting_sd_card = 2131399943;
        public static final int setting_sd_card_layput = 2131399944;
        public static final int setting_seekbar_controller = 2131363470;
        public static final int setting_seekbar_image = 2131363471;
        public static final int setting_user = 2131399945;
        public static final int setting_wifi_only = 2131399946;
        public static final int settings_shadow = 2131363487;
        public static final int settings_short = 2131399948;
        public static final int share_intent_image = 2131363492;
        public static final int share_intent_text = 2131363493;
        public static final int shelfBookCount = 2131399951;
        public static final int shelfImage = 2131363496;
        public static final int shelfTitle = 2131399952;
        public static final int shelfTitleEdit = 2131399953;
        public static final int shelf_item_btn = 2131399954;
        public static final int shelf_item_count = 2131399955;
        public static final int shelf_item_title = 2131399956;
        public static final int shelvesList = 2131399957;
        public static final int shimmer_view_container = 2131399958;
        public static final int showBlockedReviewsButton = 2131399959;
        public static final int show_blocking_custom_settings_fragment = 2131399960;
        public static final int sign_up_btn = 2131399961;
        public static final int skip_action_btn = 2131399962;
        public static final int sleep_player_control = 2131365477;
        public static final int socnet_icon = 2131399963;
        public static final int socnet_label = 2131399964;
        public static final int socnet_label_invite = 2131399965;
        public static final int socnet_list = 2131399966;
        public static final int socnet_or_user_name = 2131399967;
        public static final int speed_player_control = 2131365478;
        public static final int spinner_name = 2131399968;
        public static final int spinner_value = 2131399969;
        public static final int srb_user_rating = 2131399970;
        public static final int srl_shelves_fragment = 2131399971;
        public static final int stepInput = 2131363578;
        public static final int stepMCommerceError = 2131399972;
        public static final int stepMCommerceExpired = 2131399973;
        public static final int stepMegafon = 2131363579;
        public static final int stepTimer = 2131399974;
        public static final int sub_title = 2131399975;
        public static final int submit_coupon = 2131399976;
        public static final int subscptionBasePriceLayout = 2131399977;
        public static final int subscptionPricePayment = 2131399978;
        public static final int subscriptionPaymentCard = 2131399979;
        public static final int subscriptionPaymentGooglePlay = 2131399980;
        public static final int subscriptionPaymentLabel = 2131399981;
        public static final int subscriptionPaymentLitresAccount = 2131399982;
        public static final int subscriptionPolicyCheckBox = 2131363593;
        public static final int subscriptionPolicyText = 2131363594;
        public static final int subscriptionPurchase = 2131399983;
        public static final int subscription_progress_layout = 2131399984;
        public static final int summaryLayout = 2131363603;
        public static final int sv_text = 2131399985;
        public static final int sw_return_default_captcha_for_book_downloading = 2131399986;
        public static final int sw_test_appodeal = 2131363606;
        public static final int tablet_right_block = 2131399987;
        public static final int tablet_title_content = 2131399988;
        public static final int tbOrder = 2131363646;
        public static final int tbPaymentNewCard = 2131399989;
        public static final int tbPaymentPhone = 2131399990;
        public static final int tb_gift_for_second_book_gift_custom_settings_fragment = 2131399991;
        public static final int tb_main_ab_custom_settings_fragment = 2131363647;
        public static final int tb_megafon_always_has_pay_by_click = 2131363648;
        public static final int tb_onboarding_dialog_reader_custom_settings_fragment = 2131399992;
        public static final int tb_podcast_episodes = 2131399993;
        public static final int terms = 2131399994;
        public static final int terms_of_service = 2131399995;
        public static final int textViewDescription = 2131363716;
        public static final int textViewDialogSubTitle = 2131399996;
        public static final int textViewDialogTitle = 2131399997;
        public static final int textViewProfileNotificationLabel = 2131399998;
        public static final int textViewTitle = 2131363781;
        public static final int text_email_sent = 2131399999;
        public static final int til_review = 2131400000;
        public static final int time_left_progress = 2131400001;
        public static final int timer = 2131400002;
        public static final int timerMegafon = 2131363809;
        public static final int timerProgress = 2131400003;
        public static final int timestamp = 2131400004;
        public static final int title_label = 2131400005;
        public static final int title_text = 2131363818;
        public static final int topView = 2131363841;
        public static final int top_overlay = 2131400007;
        public static final int tvAdultContentFilterDesc = 2131400008;
        public static final int tvAdultContentFilterTitle = 2131400009;
        public static final int tvBelverexDiscountText = 2131400010;
        public static final int tvBookAuthor = 2131363873;
        public static final int tvBookBasePrice = 2131363874;
        public static final int tvBookClassifiers = 2131363875;
        public static final int tvBookCount = 2131363877;
        public static final int tvBookPrice = 2131363880;
        public static final int tvBookTitle = 2131363882;
        public static final int tvCommission = 2131400011;
        public static final int tvConfirmDialogDescr = 2131400012;
        public static final int tvConfirmDialogTitle = 2131400013;
        public static final int tvEnableNotifications = 2131400014;
        public static final int tvErrorEditPaymentTypeMCommerce = 2131400015;
        public static final int tvErrorMCommerceDesc = 2131400016;
        public static final int tvExpiredEditPaymentTypeMCommerce = 2131400017;
        public static final int tvExpiredMCommerceDesc = 2131400018;
        public static final int tvFinalBookCount = 2131400019;
        public static final int tvFinalBookPrice = 2131363920;
        public static final int tvFinalPrice = 2131363921;
        public static final int tvGooglePlayInfo = 2131363928;
        public static final int tvLitresAccount = 2131363945;
        public static final int tvLitresBonus = 2131400020;
        public static final int tvLitresBonusInfo = 2131400021;
        public static final int tvMegafonPayByClickTerms = 2131392023;
        public static final int tvMore = 2131400022;
        public static final int tvNewCardPaymentProgress = 2131400023;
        public static final int tvOrderProgress = 2131400024;
        public static final int tvPaymentsVariantDesc = 2131363958;
        public static final int tvPaymentsVariantTitle = 2131363959;
        public static final int tvPaymentsVariants = 2131363960;
        public static final int tvPhonePaymentProgress = 2131400025;
        public static final int tvPrice = 2131363965;
        public static final int tvPriceNextPeriod = 2131363966;
        public static final int tvPromoBelverexLabel = 2131400026;
        public static final int tvPromoBelverexNextPeriodPrice = 2131400027;
        public static final int tvPromoBelverexPolicyText = 2131400028;
        public static final int tvPromoBelverexTitle = 2131400029;
        public static final int tvSale = 2131363992;
        public static final int tvSubscptionBasePrice = 2131400030;
        public static final int tvSubscptionPrice = 2131400031;
        public static final int tvTermsOfUsing = 2131364025;
        public static final int tvWhyToRead = 2131400032;
        public static final int tv_access_all_fragments_description_auto_reg_dialog = 2131400033;
        public static final int tv_additional_material_format = 2131400034;
        public static final int tv_additional_material_number = 2131400035;
        public static final int tv_additional_material_size = 2131400036;
        public static final int tv_additional_material_title = 2131400037;
        public static final int tv_ads_available_free_pages = 2131364036;
        public static final int tv_ads_earn_title = 2131364037;
        public static final int tv_annotation_additional_info = 2131400038;
        public static final int tv_author_name_resizable_book = 2131400039;
        public static final int tv_author_name_resizable_book_main_tab = 2131364041;
        public static final int tv_auto_user_reg_title = 2131400040;
        public static final int tv_autoreg_login_info = 2131400041;
        public static final int tv_autoreg_title = 2131400042;
        public static final int tv_blik_clipboard_hint = 2131400043;
        public static final int tv_blik_title = 2131400044;
        public static final int tv_body_audio_present_info_dialog = 2131400045;
        public static final int tv_body_drm_dialog_second_part = 2131400046;
        public static final int tv_book_author_audio_present_book_dialog = 2131400047;
        public static final int tv_book_author_bottom_container = 2131400048;
        public static final int tv_book_card_image_author_list_item_resizable_main_tab = 2131364047;
        public static final int tv_book_card_image_title_list_item_resizable_main_tab = 2131364048;
        public static final int tv_book_name_bottom_container = 2131400049;
        public static final int tv_book_price_audio_present_book_dialog = 2131400050;
        public static final int tv_book_title_audio_present_book_dialog = 2131400051;
        public static final int tv_book_title_resizable_view = 2131400052;
        public static final int tv_book_title_resizable_view_main_tab = 2131364051;
        public static final int tv_cancel_audio_present_info_dialog = 2131400053;
        public static final int tv_cancel_drm_dialog = 2131400054;
        public static final int tv_close = 2131400055;
        public static final int tv_config = 2131400056;
        public static final int tv_countdown_left_time = 2131364061;
        public static final int tv_currency = 2131400057;
        public static final int tv_current_speed = 2131400058;
        public static final int tv_desc_not_enough_credits_pay_by_click = 2131400059;
        public static final int tv_description_ads_free_megafon = 2131364064;
        public static final int tv_description_ads_free_megafon_confirm_dialog = 2131364065;
        public static final int tv_description_story_item_fragment = 2131400060;
        public static final int tv_dialog_reward_title = 2131400061;
        public static final int tv_discount_description_auto_reg_dialog = 2131400062;
        public static final int tv_discount_resizable_card = 2131400063;
        public static final int tv_discount_resizable_card_main_tab = 2131364068;
        public static final int tv_draft_bookcard_description = 2131364071;
        public static final int tv_draft_info = 2131364072;
        public static final int tv_empty_state_subscr_description = 2131400064;
        public static final int tv_empty_state_subscr_title = 2131400065;
        public static final int tv_error_text_message_megafon_ads_free = 2131364074;
        public static final int tv_fail_message = 2131400066;
        public static final int tv_fav_genres_title = 2131400067;
        public static final int tv_format_label_resizable_book = 2131400068;
        public static final int tv_format_label_resizable_book_main_tab = 2131364080;
        public static final int tv_free_books_description_auto_reg_dialog = 2131400069;
        public static final int tv_free_pages_left = 2131400070;
        public static final int tv_get_rid_off_ads = 2131400071;
        public static final int tv_gotten_books_count = 2131400072;
        public static final int tv_item_fav_genre_book_cnt = 2131400073;
        public static final int tv_item_fav_genre_buy_more = 2131400074;
        public static final int tv_item_fav_genre_title = 2131400075;
        public static final int tv_item_rv_filter_count = 2131400076;
        public static final int tv_item_rv_filter_preshow_chosen = 2131400077;
        public static final int tv_item_rv_filter_title = 2131400078;
        public static final int tv_item_rv_reset_filter = 2131400079;
        public static final int tv_item_rv_sort_preshow_chosen = 2131400080;
        public static final int tv_item_rv_sort_title = 2131400081;
        public static final int tv_left_pages_ads_free = 2131400082;
        public static final int tv_left_symbols_review_complain = 2131364088;
        public static final int tv_left_time_for_subscribe = 2131364089;
        public static final int tv_left_time_second_book_offer = 2131400083;
        public static final int tv_lib_limit_description = 2131364090;
        public static final int tv_lib_limit_title = 2131364091;
        public static final int tv_library_unite_error_text = 2131400084;
        public static final int tv_library_unite_error_title = 2131400085;
        public static final int tv_litres_pay_by_click_condition = 2131400086;
        public static final int tv_main_action_resizable_item = 2131400087;
        public static final int tv_mark1 = 2131400088;
        public static final int tv_mark2 = 2131400089;
        public static final int tv_mark3 = 2131400090;
        public static final int tv_mark4 = 2131400091;
        public static final int tv_mark5 = 2131400092;
        public static final int tv_mark_saved = 2131400093;
        public static final int tv_message = 2131400094;
        public static final int tv_min_sum_message = 2131400095;
        public static final int tv_more_about_draft = 2131364110;
        public static final int tv_more_about_drm = 2131400096;
        public static final int tv_my_books_subscription_tab_header = 2131400097;
        public static final int tv_mybook_filter_reset = 2131400098;
        public static final int tv_new_profile_subscription = 2131400099;
        public static final int tv_new_profile_subscription_landing = 2131400100;
        public static final int tv_no = 2131400101;
        public static final int tv_ok_audio_present_info_dialog = 2131400102;
        public static final int tv_ok_drm_dialog = 2131400103;
        public static final int tv_payment_card_desc = 2131400104;
        public static final int tv_payment_phone_desc = 2131400105;
        public static final int tv_payment_sum = 2131400106;
        public static final int tv_phone_code_description = 2131400107;
        public static final int tv_phone_code_title = 2131400108;
        public static final int tv_profile_privacy_policy = 2131400109;
        public static final int tv_profile_statistics_title = 2131400110;
        public static final int tv_publish_info = 2131400111;
        public static final int tv_queue_books = 2131400112;
        public static final int tv_rate_book_title = 2131400113;
        public static final int tv_rate_mini_book_card_details = 2131400114;
        public static final int tv_rate_mini_book_card_details_main_tab = 2131364131;
        public static final int tv_rate_status = 2131400115;
        public static final int tv_rate_voted = 2131400116;
        public static final int tv_rating_float = 2131400117;
        public static final int tv_rating_title = 2131400118;
        public static final int tv_recover_description = 2131400119;
        public static final int tv_review_sent_status = 2131400120;
        public static final int tv_save_selection_reader = 2131364139;
        public static final int tv_skip_ads_free_megafon = 2131364145;
        public static final int tv_speed_control_title = 2131400121;
        public static final int tv_statistic_empty_state_choose_books = 2131400122;
        public static final int tv_text = 2131400123;
        public static final int tv_title_audio_present_info_dialog = 2131400124;
        public static final int tv_title_story_item_fragment = 2131400125;
        public static final int tv_total_book_count = 2131400126;
        public static final int tv_unvailable_title = 2131400127;
        public static final int tv_yes = 2131400128;
        public static final int tw_button = 2131400129;
        public static final int undo_button = 2131400130;
        public static final int update = 2131364172;
        public static final int use_another_email = 2131400132;
        public static final int userCardInfo = 2131364175;
        public static final int userEmail = 2131364176;
        public static final int userEmailError = 2131364177;
        public static final int userPhone = 2131364178;
        public static final int userPhoneError = 2131364179;
        public static final int user_balance = 2131400133;
        public static final int user_bonus_balance = 2131400134;
        public static final int user_follow_count_text_view = 2131400135;
        public static final int user_follow_layout = 2131400136;
        public static final int user_followers_count_text_view = 2131400137;
        public static final int user_followers_layout = 2131400138;
        public static final int user_icon_layout = 2131400139;
        public static final int user_icon_text_view = 2131400140;
        public static final int user_login = 2131400141;
        public static final int user_name = 2131400142;
        public static final int user_name_text_view = 2131400143;
        public static final int user_nickname_text_view = 2131400144;
        public static final int user_no_pic_image = 2131400145;
        public static final int user_pic = 2131400146;
        public static final int user_pic_icon = 2131400147;
        public static final int user_pic_image_view = 2131400148;
        public static final int user_settings_layout = 2131400149;
        public static final int v_blue_selection_color = 2131364196;
        public static final int v_gray_selection_color = 2131364198;
        public static final int v_green_selection_color = 2131364199;
        public static final int v_open_info_shadow = 2131400150;
        public static final int v_overlay_reader_selection_color_end = 2131364201;
        public static final int v_overlay_reader_selection_color_start = 2131364202;
        public static final int v_peach_selection_color = 2131364203;
        public static final int v_purple_selection_color = 2131364204;
        public static final int v_red_selection_color = 2131364207;
        public static final int v_save_selection_reader = 2131364208;
        public static final int v_stub_bottom_fragment_story_item = 2131400151;
        public static final int v_underlay_reader_selection_color = 2131364211;
        public static final int viewPager = 2131364220;
        public static final int view_social_network_shadow = 2131400152;
        public static final int vk_button = 2131400153;
        public static final int webView = 2131364243;
        public static final int web_view_container = 2131392028;
        public static final int write_to_support_button = 2131400154;
        public static final int yandex_button = 2131400155;
        public static final int year_spinner = 2131400156;
        public static final int about_edit = 2131361824;
        public static final int accept_btn = 2131361829;
        public static final int action_btn = 2131361875;
        public static final int action_button_reg = 2131361876;
        public static final int action_description = 2131361879;
        public static final int action_descripton = 2131361880;
        public static final int add_card_label = 2131361894;
        public static final int alertOfflineMode = 2131361905;
        public static final int all_content = 2131361911;
        public static final int animation_container = 2131361921;
        public static final int appbar = 2131361929;
        public static final int approval_text = 2131361933;
        public static final int authorBooksHeaderRoot = 2131361940;
        public static final int authorSeriesFragmentRoot = 2131361944;
        public static final int auxBarrierUserBookReview = 2131361955;
        public static final int aux_barrier_get_book_by_belverex = 2131361958;
        public static final int aux_barrier_main_activity = 2131361959;
        public static final int aux_fl_get_book_by_belverex = 2131361964;
        public static final int aux_iv_quote_change_note = 2131361966;
        public static final int aux_rl_reader_content_container = 2131361969;
        public static final int aux_space_quote_note = 2131361970;
        public static final int aux_space_toc_item = 2131361971;
        public static final int aux_tv_belverex_logo_promo_already_purchased = 2131361980;
        public static final int aux_tv_desc_open_book_fail_subscr = 2131361981;
        public static final int aux_tv_title_open_book_fail_subscr = 2131361982;
        public static final int back_arrow = 2131361985;
        public static final int barrier = 2131361993;
        public static final int blockMiniReaderPlayer = 2131362003;
        public static final int bookCoverCenter = 2131362021;
        public static final int bookCoverLeft = 2131362022;
        public static final int bookCoverRight = 2131362023;
        public static final int booksList = 2131362031;
        public static final int books_count = 2131362035;
        public static final int bottom_bar_shadow = 2131362040;
        public static final int bottom_bar_shadow_sticky = 2131362041;
        public static final int bottom_navigation = 2131362042;
        public static final int btnPurchaseBelverex = 2131362070;
        public static final int btnSeriesBuyActionButton = 2131362077;
        public static final int btn_belverex_promo_share_already_purchased = 2131362085;
        public static final int btn_action_button_dialog_reader_parsing = 2131362086;
        public static final int btn_catalog_button = 2131362090;
        public static final int btn_get_book_by_belverex_dialog = 2131362092;
        public static final int btn_library_check_out_cancel = 2131362094;
        public static final int btn_library_check_out_ok = 2131362095;
        public static final int btn_ok = 2131362096;
        public static final int btn_pin_mobile_ok = 2131362097;
        public static final int btn_podcast_info_ok = 2131362098;
        public static final int btn_reject_reason_ok = 2131362100;
        public static final int btn_write_support_dialog = 2131362106;
        public static final int buy_book_text = 2131362152;
        public static final int cancelButton = 2131362157;
        public static final int cardViewGoToPlayerContainer = 2131362180;
        public static final int card_enabled = 2131362181;
        public static final int card_icon = 2131362182;
        public static final int card_name = 2131362183;
        public static final int card_number = 2131362184;
        public static final int card_view = 2131362186;
        public static final int cards_list = 2131362187;
        public static final int clFastFiltersHolder = 2131362211;
        public static final int cl_add_quote_note_dialog_container = 2131362217;
        public static final int close_image = 2131362232;
        public static final int close_timer_button = 2131362233;
        public static final int collapsing_toolbar = 2131362240;
        public static final int collectionsList = 2131362242;
        public static final int composeView = 2131362250;
        public static final int content = 2131362261;
        public static final int content_container = 2131362263;
        public static final int covers_layout = 2131362277;
        public static final int curl_view_vertical = 2131362281;
        public static final int cv_image_resizable_list_item_sequence = 2131362297;
        public static final int cv_selection_popup = 2131362302;
        public static final int decline_btn = 2131362308;
        public static final int desc1 = 2131362315;
        public static final int desc2 = 2131362316;
        public static final int descriptionPutArсhive = 2131362317;
        public static final int dialogFragmentFourBookHasPresentRoot = 2131362329;
        public static final int dialogNotificationEnableRoot = 2131362331;
        public static final int dialogPodcastInfoRoot = 2131362332;
        public static final int dialogPutBookToArchiveRoot = 2131362333;
        public static final int dialogPutBookToArchiveRootNew = 2131362334;
        public static final int dialogTitle = 2131362336;
        public static final int dialog_close_btn = 2131362338;
        public static final int dialog_img = 2131362339;
        public static final int discount_label = 2131362349;
        public static final int discount_label_layout = 2131362350;
        public static final int dismiss_button = 2131362352;
        public static final int dots = 2131362379;
        public static final int download_progress_bar = 2131362380;
        public static final int emailblock = 2131362411;
        public static final int emptyCollectionLayout = 2131362414;
        public static final int emptyLibrariesView = 2131362417;
        public static final int emptyView = 2131362418;
        public static final int empty_list_view = 2131362419;
        public static final int empty_state_search = 2131362420;
        public static final int empty_view = 2131362421;
        public static final int enablePush = 2131362423;
        public static final int errorDescriptionTextView = 2131362436;
        public static final int error_text_message = 2131362443;
        public static final int error_view = 2131362445;
        public static final int et_about_profile_change_user_field_fragment = 2131362451;
        public static final int filled = 2131362464;
        public static final int filtersButton = 2131362468;
        public static final int first_book_image = 2131362476;
        public static final int first_book_text = 2131362477;
        public static final int flBottomActionButton = 2131362487;
        public static final int fl_bottom_banner = 2131362493;
        public static final int fl_profile_icon_foreground = 2131362495;
        public static final int fl_review_header = 2131362496;
        public static final int fl_top_banner = 2131362506;
        public static final int fl_top_header = 2131362507;
        public static final int forgot_pass_btn = 2131362515;
        public static final int four_book_layout = 2131362519;
        public static final int fragmentAuthorCardRoot = 2131362523;
        public static final int fragmentMyBooksListRoot = 2131362536;
        public static final int fragmentReaderListSelectionsRoot = 2131362540;
        public static final int fragment_sequence_placeholder_root = 2131362551;
        public static final int frameLayout = 2131362552;
        public static final int go_to_listen = 2131362567;
        public static final int go_to_my_books = 2131362568;
        public static final int go_to_read = 2131362569;
        public static final int h1 = 2131362581;
        public static final int h2 = 2131362582;
        public static final int header_view = 2131362591;
        public static final int header_view_title = 2131362592;
        public static final int helperMiniArtBlockRoot = 2131362594;
        public static final int horizontal_book_card = 2131362604;
        public static final int hours_and_minutes = 2131362606;
        public static final int image = 2131362616;
        public static final int image_container = 2131362656;
        public static final int itemAlertOfflineMode = 2131362680;
        public static final int item_bookmark_text_layout = 2131362691;
        public static final int item_note_text_layout = 2131362694;
        public static final int item_progress_bar_bottom = 2131362695;
        public static final int item_quote_card = 2131362697;
        public static final int ivBookImage = 2131362716;
        public static final int ivIconBack = 2131362735;
        public static final int ivProfileNavBarLabel = 2131362743;
        public static final int ivStickyButtonShadow = 2131362754;
        public static final int ivTop = 2131362756;
        public static final int iv_book_card_cover_list_item_resizable_sequence = 2131362762;
        public static final int iv_bottom_bar_badge_notification = 2131362764;
        public static final int iv_close_belverex_promo_already_purchased = 2131362768;
        public static final int iv_close_get_book_by_belverex = 2131362771;
        public static final int iv_close_reader_reference = 2131362775;
        public static final int iv_close_selection_dialog = 2131362776;
        public static final int iv_cover_get_book_by_belverex = 2131362778;
        public static final int iv_first_step_notification_enable_dialog = 2131362779;
        public static final int iv_go_to_listen = 2131362781;
        public static final int iv_go_to_read = 2131362782;
        public static final int iv_item_quote_button = 2131362783;
        public static final int iv_library_icon = 2131362785;
        public static final int iv_pin_mobile_close = 2131362791;
        public static final int iv_podcast_info_close = 2131362792;
        public static final int iv_profile_menu_item = 2131362794;
        public static final int iv_reject_reason_close = 2131362797;
        public static final int iv_review_options = 2131362798;
        public static final int iv_second_step_notification_enable_dialog = 2131362799;
        public static final int iv_support_dialog_close = 2131362802;
        public static final int iv_third_step_notification_enable_dialog = 2131362803;
        public static final int iv_user_avatar = 2131362806;
        public static final int label_layout = 2131362812;
        public static final int later_button = 2131362815;
        public static final int libraryRejectReasonRoot = 2131362840;
        public static final int library_item_contact_info_divider = 2131362841;
        public static final int library_list = 2131362842;
        public static final int library_merge_tv_info = 2131362843;
        public static final int line = 2131362846;
        public static final int list_item = 2131362863;
        public static final int ll_belverex_sticky = 2131362902;
        public static final int ll_add_note_button_container = 2131362903;
        public static final int ll_library_actions = 2131362906;
        public static final int ll_profile_menu_item = 2131362909;
        public static final int ll_share_reader_selection = 2131362910;
        public static final int load_more = 2131362915;
        public static final int login_password_hide = 2131362922;
        public static final int m1 = 2131362938;
        public static final int m2 = 2131362939;
        public static final int mail_address = 2131362941;
        public static final int mainActionButton = 2131362942;
        public static final int main_backdrop = 2131362944;
        public static final int menu_item_cancel_request = 2131362981;
        public static final int menu_item_delete_file = 2131362982;
        public static final int menu_item_delete_file_fragment = 2131362983;
        public static final int menu_item_download = 2131362984;
        public static final int menu_item_from_archive = 2131362985;
        public static final int menu_item_get_collection_book_gift = 2131362986;
        public static final int menu_item_get_four_books_gift = 2131362987;
        public static final int menu_item_listen = 2131362988;
        public static final int menu_item_obtain_from_library = 2131362990;
        public static final int menu_item_open_in = 2131362991;
        public static final int menu_item_read = 2131362992;
        public static final int menu_item_remove_from_all_lists = 2131362993;
        public static final int menu_item_remove_from_my_books = 2131362994;
        public static final int menu_item_request = 2131362995;
        public static final int menu_item_set_listen = 2131362997;
        public static final int menu_item_set_postponed = 2131362998;
        public static final int menu_item_set_read = 2131362999;
        public static final int menu_item_set_unlisten = 2131363000;
        public static final int menu_item_set_unpostponed = 2131363001;
        public static final int menu_item_set_unread = 2131363002;
        public static final int menu_item_share = 2131363004;
        public static final int menu_item_sort_by_date = 2131363005;
        public static final int menu_item_sort_by_popularity = 2131363006;
        public static final int menu_item_to_archive = 2131363007;
        public static final int menu_item_to_shelf = 2131363008;
        public static final int message = 2131363011;
        public static final int messageView = 2131363012;
        public static final int miniArtBlock = 2131363015;
        public static final int miniPlayer = 2131363016;
        public static final int minutes_and_seconds = 2131363019;
        public static final int more_books_image = 2131363027;
        public static final int multiply = 2131363051;
        public static final int name_view = 2131363052;
        public static final int nav_my_audiobooks = 2131363053;
        public static final int nav_player = 2131363054;
        public static final int nav_profile = 2131363055;
        public static final int nav_search = 2131363056;
        public static final int nav_store = 2131363057;
        public static final int none = 2131363098;
        public static final int notificationCancelTextView = 2131363103;
        public static final int notificationFirstStepTextView = 2131363104;
        public static final int notificationFourthStepTextView = 2131363105;
        public static final int notificationGoToSettingsTextView = 2131363106;
        public static final int notificationSecondStepTextView = 2131363107;
        public static final int notificationStepsLinearLayout = 2131363108;
        public static final int notificationThirdStepTextView = 2131363109;
        public static final int notificationTitleTextView = 2131363110;
        public static final int notification_dialog_close_btn = 2131363112;
        public static final int notification_open_settings_btn = 2131363115;
        public static final int ok_button = 2131363119;
        public static final int orange = 2131363141;
        public static final int orchid = 2131363142;
        public static final int outline = 2131363145;
        public static final int password = 2131363157;
        public static final int password_error = 2131363158;
        public static final int password_underline = 2131363160;
        public static final int pb_authot_list_progress = 2131363168;
        public static final int pb_loading_dialog_reader_parsing = 2131363170;
        public static final int pb_profile_libraries = 2131363171;
        public static final int photo_image = 2131363176;
        public static final int picker_one_end = 2131363178;
        public static final int picker_one_start = 2131363179;
        public static final int picker_two_end = 2131363181;
        public static final int picker_two_start = 2131363182;
        public static final int progress = 2131363201;
        public static final int progress_first = 2131363213;
        public static final int progress_second = 2131363216;
        public static final int progress_view = 2131363221;
        public static final int purchase_button = 2131363222;
        public static final int purchase_info = 2131363223;
        public static final int purchase_info_view = 2131363224;
        public static final int purchase_progress = 2131363225;
        public static final int purchase_progress_layout = 2131363226;
        public static final int push_enabled = 2131363228;
        public static final int put_to_archive_btn = 2131363233;
        public static final int rb_review = 2131363245;
        public static final int readerDialogViewRoot = 2131363252;
        public static final int readerSelectionPopupRoot = 2131363253;
        public static final int reader_appbar_layout = 2131363254;
        public static final int reader_lists_toolbar = 2131363263;
        public static final int recyclerView = 2131363280;
        public static final int relogin_no_password_info = 2131363299;
        public static final int review_divider = 2131363314;
        public static final int review_layout = 2131363315;
        public static final int reviewsList = 2131363316;
        public static final int rl_hide_ads_container_main_activity = 2131363324;
        public static final int rl_library_item_contact_info = 2131363325;
        public static final int root_fragments = 2131363331;
        public static final int root_layout = 2131363332;
        public static final int rvFastFilters = 2131363346;
        public static final int rv_faq_items = 2131363363;
        public static final int rv_newsletters_list_of_subscription = 2131363364;
        public static final int rv_profile_subscriptions = 2131363365;
        public static final int rv_reader_references = 2131363366;
        public static final int rv_reader_selection = 2131363367;
        public static final int sale_info_layout = 2131363372;
        public static final int screen = 2131363378;
        public static final int scroll_view = 2131363386;
        public static final int search = 2131363389;
        public static final int search_app_bar = 2131363391;
        public static final int search_collapsing_layout = 2131363396;
        public static final int search_list = 2131363399;
        public static final int second_book_image = 2131363408;
        public static final int second_book_text = 2131363409;
        public static final int seq_discount_info = 2131363440;
        public static final int sequenceName = 2131363442;
        public static final int sequence_progress = 2131363443;
        public static final int sequence_title_view = 2131363444;
        public static final int sequence_view = 2131363445;
        public static final int share = 2131363491;
        public static final int sign_in_btn = 2131363526;
        public static final int snackbar_action = 2131363536;
        public static final int snackbar_text = 2131363537;
        public static final int spinner = 2131363551;
        public static final int src_atop = 2131363563;
        public static final int src_in = 2131363564;
        public static final int src_over = 2131363565;
        public static final int stickyButtonContainer = 2131363580;
        public static final int submit_button = 2131363590;
        public static final int subscribe_button = 2131363591;
        public static final int subscriptionList = 2131363592;
        public static final int sv_edit_note_container = 2131363605;
        public static final int swipeRefreshLayout = 2131363611;
        public static final int swipe_refresh = 2131363614;
        public static final int switch_block = 2131363619;
        public static final int tabs = 2131363629;
        public static final int text1 = 2131363652;
        public static final int textInputSearchView = 2131363665;
        public static final int textView3 = 2131363671;
        public static final int textView5 = 2131363672;
        public static final int textViewNothingFoundDescription = 2131363745;
        public static final int textViewNothingFoundTitle = 2131363746;
        public static final int textViewSequenceSliderItemAgeLimit = 2131363773;
        public static final int text_info = 2131363784;
        public static final int text_view = 2131363788;
        public static final int textinput_counter = 2131363789;
        public static final int textinput_error = 2131363790;
        public static final int textinput_helper_text = 2131363791;
        public static final int third_book_image = 2131363798;
        public static final int third_book_text = 2131363799;
        public static final int tilSearch = 2131363803;
        public static final int timerCounterView = 2131363808;
        public static final int title = 2131363810;
        public static final int toolbar = 2131363823;
        public static final int toolbar_header_view = 2131363833;
        public static final int trimModeLength = 2131363856;
        public static final int trimModeLine = 2131363857;
        public static final int tvBookText = 2131363881;
        public static final int tvCancel = 2131363883;
        public static final int tvExclusivesSubtitle = 2131363910;
        public static final int tvExclusivesTitle = 2131363911;
        public static final int tvFiltersCounter = 2131363917;
        public static final int tvInstall = 2131363938;
        public static final int tvSequenceLabel = 2131363996;
        public static final int tvSorting = 2131364005;
        public static final int tvStickyBottomSequenceName = 2131364008;
        public static final int tvTitleArchiveDialog = 2131364030;
        public static final int tv_accept_remind_subscription_has_problems = 2131364035;
        public static final int tv_ads_email = 2131364038;
        public static final int tv_ads_email_title = 2131364039;
        public static final int tv_author_name = 2131364040;
        public static final int tv_body_buy_draft_dialog = 2131364043;
        public static final int tv_body_draft_dialog = 2131364044;
        public static final int tv_body_drm_dialog_first_part = 2131364045;
        public static final int tv_book_author_get_book_by_belverex = 2131364046;
        public static final int tv_book_selection_description = 2131364049;
        public static final int tv_book_title_get_book_by_belverex = 2131364050;
        public static final int tv_cancel_draft_dialog = 2131364054;
        public static final int tv_count_rates_get_book_by_belverex = 2131364060;
        public static final int tv_description = 2131364063;
        public static final int tv_description_get_book_by_belverex = 2131364066;
        public static final int tv_description_write_support = 2131364067;
        public static final int tv_dislike_votes = 2131364069;
        public static final int tv_dont_remind_subscription_has_problems = 2131364070;
        public static final int tv_draft_source_type_get_book_by_belverex = 2131364073;
        public static final int tv_faq_header = 2131364075;
        public static final int tv_faq_item = 2131364076;
        public static final int tv_faq_item_details = 2131364077;
        public static final int tv_first_letter = 2131364078;
        public static final int tv_first_step_notification_enable_dialog = 2131364079;
        public static final int tv_fragment_about_email_part = 2131364081;
        public static final int tv_fragment_about_top = 2131364082;
        public static final int tv_lib_logout_notification_text = 2131364092;
        public static final int tv_library_check_out_text = 2131364093;
        public static final int tv_library_check_out_title = 2131364094;
        public static final int tv_library_item_lib_rules = 2131364095;
        public static final int tv_library_item_lib_rules_title = 2131364096;
        public static final int tv_library_item_mail = 2131364097;
        public static final int tv_library_item_number_phone = 2131364098;
        public static final int tv_library_item_why_blocked = 2131364099;
        public static final int tv_library_name = 2131364100;
        public static final int tv_library_unite_part_one = 2131364101;
        public static final int tv_library_unite_part_two = 2131364102;
        public static final int tv_like_votes = 2131364103;
        public static final int tv_menu_item_reader_selection = 2131364108;
        public static final int tv_newsletters_description = 2131364113;
        public static final int tv_newsletters_item_author_subscription = 2131364114;
        public static final int tv_newsletters_list_of_subscription = 2131364115;
        public static final int tv_notification_enable_title = 2131364118;
        public static final int tv_ok_draft_dialog = 2131364119;
        public static final int tv_pin_mobile_code = 2131364122;
        public static final int tv_pin_mobile_description = 2131364123;
        public static final int tv_pin_mobile_title = 2131364124;
        public static final int tv_podcast_info_description = 2131364125;
        public static final int tv_podcast_info_title = 2131364126;
        public static final int tv_promo_belverex_already_purchased_description = 2131364129;
        public static final int tv_rate_get_book_by_belverex = 2131364130;
        public static final int tv_reject_reason_description = 2131364133;
        public static final int tv_reject_reason_title = 2131364134;
        public static final int tv_review = 2131364135;
        public static final int tv_review_action = 2131364136;
        public static final int tv_review_date = 2131364137;
        public static final int tv_second_step_notification_enable_dialog = 2131364142;
        public static final int tv_selection_popup_title = 2131364143;
        public static final int tv_source_type_get_book_by_belverex = 2131364146;
        public static final int tv_subscription_current_state = 2131364148;
        public static final int tv_subscription_how_to_use = 2131364149;
        public static final int tv_subscription_name = 2131364150;
        public static final int tv_subscription_till_date = 2131364151;
        public static final int tv_third_step_notification_enable_dialog = 2131364154;
        public static final int tv_title = 2131364155;
        public static final int tv_title_dialog_reader_loading_parsing = 2131364156;
        public static final int tv_title_draft_dialog = 2131364157;
        public static final int tv_title_drm_dialog = 2131364158;
        public static final int tv_title_write_support = 2131364161;
        public static final int view_background = 2131364223;
        public static final int view_pager = 2131364227;
        public static final int vote_us = 2131364240;
        public static final int vp_sequence_details = 2131364242;
        public static final int view_bottom_line = 2131364224;
        public static final int v_start_background_reader = 2131365446;
        public static final int v_separtor_toc_item = 2131364210;
        public static final int v_separator_quote_item = 2131364209;
        public static final int v_quote_item_background = 2131364205;
        public static final int v_end_background_reader = 2131365445;
        public static final int v_draft_separator_toc = 2131364197;
        public static final int upsale_what_to_read = 2131365444;
        public static final int typeface_font = 2131364166;
        public static final int tv_title_mraid_add = 2131365143;
        public static final int tv_previous_reference = 2131364127;
        public static final int tv_onboarding = 2131364120;
        public static final int tv_next_reference = 2131364116;
        public static final int tv_item_quote_count = 2131364086;
        public static final int tv_item_note_count = 2131364085;
        public static final int tv_item_bookmark_count = 2131364084;
        public static final int tv_current_page_quote_change_note = 2131364062;
        public static final int tv_chapter_has_changes_toc_item = 2131364056;
        public static final int tv_brightness_level_reader_activity = 2131364053;
        public static final int topGesturesInsetView = 2131363836;
        public static final int toolbar_layout = 2131363834;
        public static final int toc_title = 2131363821;
        public static final int toc_page_number = 2131363820;
        public static final int swipeLayout = 2131363609;
        public static final int subtitle = 2131363601;
        public static final int startGesturesInsetView = 2131363570;
        public static final int settings_spinner = 2131363488;
        public static final int settings_show_more = 2131365440;
        public static final int settings_layout_custom_colors = 2131363486;
        public static final int settings_layout_all = 2131365438;
        public static final int setting_value = 2131365437;
        public static final int setting_themes = 2131363484;
        public static final int setting_theme_sepia = 2131363483;
        public static final int setting_theme_light = 2131363482;
        public static final int setting_theme_dark = 2131363481;
        public static final int setting_theme_custom = 2131363480;
        public static final int setting_text_typeface = 2131365431;
        public static final int setting_text_row_width = 2131365430;
        public static final int setting_text_line_spacing = 2131363479;
        public static final int setting_text_font_size = 2131365428;
        public static final int setting_text_color_palette = 2131363478;
        public static final int setting_system_theme = 2131365426;
        public static final int setting_system_brightness = 2131365425;
        public static final int setting_switch_text_subtitle = 2131363477;
        public static final int setting_switch_text = 2131363476;
        public static final int setting_switch_state = 2131363475;
        public static final int setting_reverse_tap_zones = 2131365423;
        public static final int setting_orientation = 2131365422;
        public static final int setting_light_by_gesture = 2131365421;
        public static final int setting_label = 2131363464;
        public static final int setting_justify = 2131363463;
        public static final int setting_hyphenation = 2131365418;
        public static final int setting_enable_two_columns = 2131365417;
        public static final int setting_enable_sync_confirm = 2131365416;
        public static final int setting_enable_sync = 2131365415;
        public static final int setting_enable_status_bar = 2131365414;
        public static final int setting_custom_colors = 2131365413;
        public static final int setting_by_volume_buttons = 2131365412;
        public static final int setting_brightness_level = 2131363455;
        public static final int setting_book_title = 2131365410;
        public static final int setting_background_color_palette = 2131363454;
        public static final int search_text = 2131363403;
        public static final int screen_onboarding = 2131363379;
        public static final int rv_ads_litres_mraid = 2131365140;
        public static final int rootReaderContainer = 2131363330;
        public static final int recycler_view = 2131363298;
        public static final int recycler = 2131365407;
        public static final int reader_toolbar = 2131363276;
        public static final int reader_settings_scrollview = 2131365406;
        public static final int reader_quote_note_layout = 2131363274;
        public static final int reader_quote_note = 2131363273;
        public static final int reader_quote_layout = 2131363272;
        public static final int reader_quote_label_text = 2131363271;
        public static final int reader_quote_label_edit = 2131363270;
        public static final int reader_quote_label_button_cancel = 2131363269;
        public static final int reader_quote_label_button_add = 2131363268;
        public static final int reader_progress_shadow = 2131363267;
        public static final int reader_listview_light_theme = 2131363266;
        public static final int reader_listview_dark_theme = 2131363265;
        public static final int reader_lists_viewpager = 2131363264;
        public static final int reader_lists_tabs = 2131363262;
        public static final int reader_lists_empty_view = 2131363261;
        public static final int reader_image = 2131363260;
        public static final int reader_fragment_container = 2131365405;
        public static final int reader_draft_comments_count = 2131363259;
        public static final int reader_draft_comments_button = 2131363258;
        public static final int reader_dialog_textview = 2131363257;
        public static final int reader_compose_root = 2131363256;
        public static final int reader_book_name_layout = 2131363255;
        public static final int quote_color_view = 2131363234;
        public static final int progress_text_progress = 2131363219;
        public static final int progress_text_info = 2131363218;
        public static final int progress_seekbar = 2131363217;
        public static final int progress_read_bar = 2131363215;
        public static final int progress_container = 2131363212;
        public static final int pointer = 2131363184;
        public static final int picker_two = 2131363180;
        public static final int picker_one = 2131363177;
        public static final int parent_layout = 2131363155;
        public static final int page_num = 2131363149;
        public static final int menu_item_voice_text = 2131363009;
        public static final int menu_item_settings = 2131363003;
        public static final int menu_item_search = 2131362996;
        public static final int menu_item_lists = 2131362989;
        public static final int menu_item_bookmark_add = 2131362980;
        public static final int loadView = 2131362914;
        public static final int ll_top_quote_container = 2131362911;
        public static final int lists_before_new_chapter = 2131362867;
        public static final int iv_selection_saved_note_toc = 2131362800;
        public static final int iv_quote_count_toc_item = 2131362795;
        public static final int iv_note_count_toc_item = 2131362788;
        public static final int iv_mraid_logo = 2131365142;
        public static final int iv_fullscreen_ads = 2131362780;
        public static final int iv_close_reader_lists = 2131362774;
        public static final int iv_close_quote_note = 2131362773;
        public static final int iv_clear_reference_controls = 2131362767;
        public static final int iv_chapter_has_changes_toc_item = 2131362765;
        public static final int iv_bookmark_count_toc_item = 2131362763;
        public static final int item_settings_card = 2131365402;
        public static final int item_quote_title = 2131362700;
        public static final int item_quote_page_number = 2131362698;
        public static final int item_quote_button = 2131362696;
        public static final int item_note_button_layout = 2131362693;
        public static final int item_bookmark_title = 2131362692;
        public static final int item_bookmark_sub_title = 2131362690;
        public static final int item_bookmark_page_number = 2131362689;
        public static final int item_bookmark_button_layout = 2131362688;
        public static final int item_bookmark_button = 2131362687;
        public static final int info_about_draft = 2131362671;
        public static final int header = 2131362585;
        public static final int fragment_container = 2131362549;
        public static final int fragmentReaderListTocRoot = 2131362541;
        public static final int fl_setting_theme_sepia = 2131362503;
        public static final int fl_setting_theme_light = 2131362502;
        public static final int fl_setting_theme_dark = 2131362501;
        public static final int fl_setting_theme_custom = 2131362500;
        public static final int fl_selection_saved_background = 2131362499;
        public static final int fl_app_bar_container_reader_lists = 2131362491;
        public static final int errorView = 2131362441;
        public static final int errorRetryBtn = 2131362439;
        public static final int endGesturesInsetView = 2131362430;
        public static final int dialogQuoteAddNoteRoot = 2131362335;
        public static final int cv_reader_setting_custom_background = 2131362300;
        public static final int cv_reader_lists = 2131362299;
        public static final int cv_note_saved = 2131362298;
        public static final int cv_close_reference_controls = 2131362295;
        public static final int cv_brightness_level_container = 2131362294;
        public static final int cl_reader_settings_theme = 2131362220;
        public static final int chapter_name = 2131362199;
        public static final int buttonOpenUpsale = 2131362142;
        public static final int btn_close_fullscreen_ads = 2131362091;
        public static final int btn_close_dialog_mraid = 2131365139;
        public static final int btn_ads_mraid_action = 2131365141;
        public static final int bottom_background_view = 2131365392;
        public static final int bottomGesturesInsetView = 2131362038;
        public static final int book_view_main_frame = 2131362030;
        public static final int book_tap_onboarding = 2131362029;
        public static final int book_name_title = 2131362028;
        public static final int book_name_percent = 2131362027;
        public static final int book_name = 2131362026;
        public static final int animation_type_view = 2131365391;
        public static final int all_settings = 2131365390;
        public static final int background_layout = 2131401756;
        public static final int percent_controller = 2131401757;
        public static final int setting_decrease = 2131363460;
        public static final int setting_increase = 2131363461;
        public static final int setting_name = 2131363465;
        public static final int setting_percent_layout = 2131401761;
        public static final int web_view = 2131401762;
        public static final int book_shelf_view = 2131401763;
        public static final int action_about_book = 2131365447;
        public static final int action_share = 2131365448;
        public static final int additional_action_button = 2131402012;
        public static final int ageRatingView = 2131402013;
        public static final int annotation_view = 2131402014;
        public static final int authors_view = 2131402015;
        public static final int availability_progress = 2131402016;
        public static final int banners = 2131402017;
        public static final int book_buttons = 2131402018;
        public static final int book_cover_1 = 2131402019;
        public static final int book_cover_2 = 2131402020;
        public static final int book_cover_3 = 2131402021;
        public static final int book_cover_image_background = 2131402022;
        public static final int book_fragment_upsale = 2131402023;
        public static final int book_intro = 2131402024;
        public static final int book_load_progress_layout = 2131402025;
        public static final int book_release_date = 2131402026;
        public static final int book_release_date_top = 2131402027;
        public static final int book_subscription_info = 2131402028;
        public static final int books_list = 2131402029;
        public static final int btn_additional_materials = 2131402030;
        public static final int btn_app = 2131402031;
        public static final int btn_buy = 2131365486;
        public static final int btn_empty_statistic_choose_books = 2131402032;
        public static final int btn_person = 2131402033;
        public static final int btn_subscription_on_draft = 2131402034;
        public static final int close_btn = 2131402035;
        public static final int cover_image_card = 2131402036;
        public static final int cv_listen_redirect_search_item = 2131402037;
        public static final int dialog_coupon_collection_ok = 2131400159;
        public static final int dialog_coupon_many_books_ok = 2131400160;
        public static final int dialog_coupon_many_books_titles_recycler = 2131400161;
        public static final int dialog_coupon_one_book_image_view = 2131400162;
        public static final int dialog_coupon_one_book_ok = 2131400163;
        public static final int dialog_coupon_one_book_progress = 2131400164;
        public static final int dialog_coupon_one_book_title = 2131400165;
        public static final int dialog_coupon_size_view = 2131400166;
        public static final int edit_profile_button = 2131402038;
        public static final int emptyFollowersView = 2131402039;
        public static final int favorite_genres = 2131402040;
        public static final int get_discount_action_btn = 2131402041;
        public static final int gift_friend_ten_percents = 2131402042;
        public static final int go_to_site = 2131402043;
        public static final int imageView = 2131402044;
        public static final int img_book = 2131365489;
        public static final int iv_flag_foreign_lang = 2131402045;
        public static final int iv_list_story_item = 2131362786;
        public static final int iv_postpone_horizontal_book = 2131402046;
        public static final int iv_preorder_label_book_card_details = 2131402047;
        public static final int iv_search_item = 2131364904;
        public static final int iv_sequence_first_book_search_item = 2131364905;
        public static final int iv_sequence_second_book_search_item = 2131364906;
        public static final int iv_sequence_third_book_search_item = 2131364907;
        public static final int iv_tag_search_item = 2131364908;
        public static final int lbv_btn_main_action = 2131362832;
        public static final int lbv_main_action = 2131402048;
        public static final int lbv_toolbar = 2131402049;
        public static final int leftActionButton = 2131402050;
        public static final int ll_foreign_book = 2131402051;
        public static final int ll_genres_and_tags = 2131402052;
        public static final int ll_library_booklist_empty_view = 2131402053;
        public static final int loader = 2131365490;
        public static final int login_progress = 2131402054;
        public static final int megafon_action_button = 2131402055;
        public static final int menu_item_block_user = 2131402056;
        public static final int menu_item_complain_against = 2131402057;
        public static final int menu_item_get_present = 2131402058;
        public static final int menu_item_obtain = 2131402059;
        public static final int menu_item_to_list = 2131365469;
        public static final int middle_actions_layout = 2131402060;
        public static final int min_age = 2131402061;
        public static final int not_now = 2131399440;
        public static final int pageIndicator = 2131402062;
        public static final int pin_login = 2131399444;
        public static final int pin_login_button = 2131399445;
        public static final int pin_login_error = 2131399446;
        public static final int pin_login_info = 2131399447;
        public static final int pin_login_underline = 2131399448;
        public static final int placeholder = 2131402063;
        public static final int postpone_image = 2131365493;
        public static final int purchase_dialog_header = 2131402064;
        public static final int rating_count_text = 2131402065;
        public static final int rating_star_ll = 2131402066;
        public static final int rating_text = 2131402067;
        public static final int rightActionButton = 2131402068;
        public static final int section_offer = 2131402069;
        public static final int section_timer = 2131402070;
        public static final int spoiler_button = 2131402071;
        public static final int stub_cb_buy_book = 2131402072;
        public static final int stub_search_layout = 2131402073;
        public static final int tab_layout = 2131402074;
        public static final int text_layout = 2131402075;
        public static final int titleView = 2131402076;
        public static final int toolbar_close = 2131365498;
        public static final int top_up_dialog_header = 2131402077;
        public static final int tv_additional_info_search_item = 2131364912;
        public static final int tv_book_count_search_item = 2131364913;
        public static final int tv_book_title = 2131365499;
        public static final int tv_foreign_lang = 2131402078;
        public static final int tv_forget_password = 2131402079;
        public static final int tv_item_fav_genre_percent = 2131402080;
        public static final int tv_listen_next_book = 2131365500;
        public static final int tv_main_title = 2131400168;
        public static final int tv_move_to_another_app_search_item = 2131402081;
        public static final int tv_name_search_item = 2131364915;
        public static final int tv_other_books = 2131400169;
        public static final int tv_person_role = 2131402082;
        public static final int tv_sequence_book_count_search_item = 2131364916;
        public static final int tv_sequence_name_search_item = 2131364917;
        public static final int tv_tag_book_count_search_item = 2131364918;
        public static final int tv_tag_name_search_item = 2131364919;
        public static final int tv_title_story_item = 2131364160;
        public static final int tv_upsale_title = 2131365501;
        public static final int user_about = 2131402083;
        public static final int user_login_text_view = 2131402084;
        public static final int storiesList = 2131402385;
        public static final int loadingProgress = 2131402386;
    }

    public static final class ViewId {
        public static final int action_bar = 2131361868;
        public static final int back_arrow = 2131361985;
        public static final int barrier = 2131361993;
        public static final int btnOrderDoneActionBottom = 2131399424;
        public static final int btnOrderDoneFourBookGift = 2131399425;
        public static final int btn_action = 2131399426;
        public static final int btn_empty = 2131399427;
        public static final int cvOrderDoneFourBookGiftBottomDialog = 2131399428;
        public static final int empty_view = 2131362421;
        public static final int error_text_message = 2131362443;
        public static final int flOrderDoneFourBookGiftBottomDialogContent = 2131399429;
        public static final int flOrderDoneFourBookGiftBottomDialogProgress = 2131399430;
        public static final int fragment_container = 2131362549;
        public static final int ivFirstBoughtBook = 2131399431;
        public static final int ivOrderDoneBookImage = 2131399432;
        public static final int ivOrderDoneCardIcon = 2131399433;
        public static final int ivSecondBoughtBook = 2131399434;
        public static final int ivSubscriptionLogo = 2131362755;
        public static final int ivThirdBoughtBook = 2131399435;
        public static final int iv_book_image = 2131399436;
        public static final int iv_empty = 2131399437;
        public static final int llOrderDoneBookConditionFull = 2131399438;
        public static final int llOrderDoneBottomActionButtonContainer = 2131399439;
        public static final int not_now = 2131399440;
        public static final int pbFirstBoughtBook = 2131399441;
        public static final int pbSecondBoughtBook = 2131399442;
        public static final int pbThirdBoughtBook = 2131399443;
        public static final int pin_login = 2131399444;
        public static final int pin_login_button = 2131399445;
        public static final int pin_login_error = 2131399446;
        public static final int pin_login_info = 2131399447;
        public static final int pin_login_underline = 2131399448;
        public static final int progress = 2131363201;
        public static final int rvOrderDoneBookList = 2131399449;
        public static final int rvOrderDoneList = 2131399450;
        public static final int rv_booklist = 2131399451;
        public static final int swipe_refresh_layout = 2131399452;
        public static final int tvOrderDoneBookAuthor = 2131399453;
        public static final int tvOrderDoneBookClassifiers = 2131399454;
        public static final int tvOrderDoneBookConditionShort = 2131399455;
        public static final int tvOrderDoneBookTitle = 2131399456;
        public static final int tvOrderDoneDesc = 2131399457;
        public static final int tvOrderDoneFourBookDialogTitle = 2131399458;
        public static final int tvOrderDonePaymentCard = 2131399459;
        public static final int tvOrderDonePaymentSum = 2131399460;
        public static final int tvOrderDoneTitle = 2131399461;
        public static final int tv_book_loading = 2131399462;
        public static final int tv_book_no_image = 2131399463;
        public static final int tv_book_subtitle = 2131399464;
        public static final int tv_book_title = 2131365499;
        public static final int tv_book_type = 2131399465;
        public static final int tv_empty_desc = 2131399466;
        public static final int tv_empty_title = 2131399467;
        public static final int tv_more = 2131399468;
    }

    public static final class id_2 {
        public static final int back_arrow = 2131361985;
        public static final int dialog_coupon_collection_count_books = 2131400157;
        public static final int dialog_coupon_collection_images_layout = 2131400158;
        public static final int dialog_coupon_collection_ok = 2131400159;
        public static final int dialog_coupon_many_books_ok = 2131400160;
        public static final int dialog_coupon_many_books_titles_recycler = 2131400161;
        public static final int dialog_coupon_one_book_image_view = 2131400162;
        public static final int dialog_coupon_one_book_ok = 2131400163;
        public static final int dialog_coupon_one_book_progress = 2131400164;
        public static final int dialog_coupon_one_book_title = 2131400165;
        public static final int dialog_coupon_size_view = 2131400166;
        public static final int error_text_message = 2131362443;
        public static final int iv_coupon_app_logo = 2131400167;
        public static final int progress = 2131363201;
        public static final int tv_main_title = 2131400168;
        public static final int tv_other_books = 2131400169;
    }
}
