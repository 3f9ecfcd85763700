package ru.calvovel.android.checkout;

public final class R {

    public static final class attr {

        public static final int colorButtonDisabledContent = 2130968931;
        public static final int colorButtonTertiaryContent = 2130968938;
        public static final int colorContentGray1 = 2130968945;
        public static final int colorContentGray2 = 2130968946;
        public static final int colorContentPrimary = 2130968952;
        public static final int colorError = com.google.android.material.R.attr.colorError;
        public static final int colorPrimary = 2130968996;
        public static final int colorSecondary = 2130969005;
        public static final int colorSurface = com.google.android.material.R.attr.colorSurface;
    }

    public static final class ViewId {

        public static final int actionButton = 2131361864;
        public static final int additionalSumFrameLayout = 2131361896;
        public static final int additionalSumTextView = 2131361897;
        public static final int alertMessageDesc = 2131361903;
        public static final int alertMessageLayout = 2131361904;
        public static final int appBarLayout = 2131361925;
        public static final int barrier = 2131361993;
        public static final int bookBasePriceLayout = 2131362011;
        public static final int bookCountLayout = 2131362020;
        public static final int booksList = 2131362031;
        public static final int booksPriceFrameLayout = 2131362032;
        public static final int booksPriceTextView = 2131362033;
        public static final int booksPriceTitle = 2131362034;
        public static final int btnAction = 2131362055;
        public static final int btnActionBottom = 2131362056;
        public static final int btnChangePaymentsVariants = 2131362059;
        public static final int btnTopUp = 2131362081;
        public static final int cardCvv = 2131362162;
        public static final int cardCvvError = 2131362163;
        public static final int cardCvvLayout = 2131362164;
        public static final int cardDate = 2131362165;
        public static final int cardDateError = 2131362166;
        public static final int cardDateLayout = 2131362167;
        public static final int cardInfoLabel = 2131362168;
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
        public static final int composeLitresSubscriptionPlanCheckout = 2131362249;
        public static final int editPhoneMegafon = 2131362399;
        public static final int errorTextView = 2131362440;
        public static final int etSum = 2131362448;
        public static final int fragmentSelectPaymentRoot = 2131362544;
        public static final int fragment_checkout_root = 2131362548;
        public static final int infoLayout = 2131362669;
        public static final int infoMegafon = 2131362670;
        public static final int inputCodeActionsLayout = 2131362672;
        public static final int ivBack = 2131362709;
        public static final int ivBookImage = 2131362716;
        public static final int ivClose = 2131362720;
        public static final int ivPaymentsVariantLogo = 2131362741;
        public static final int ivShadow = 2131362752;
        public static final int ivSubscriptionLogo = 2131362755;
        public static final int ivTop = 2131362756;
        public static final int keyResizeContainer = 2131362810;
        public static final int litresAccountLayout = 2131362868;
        public static final int llBottomActionButtonContainer = 2131362874;
        public static final int loyaltyProgramAmountBonusesForCurrentSetLayout = 2131362928;
        public static final int loyaltyProgramAmountBonusesForCurrentSetTextView = 2131362929;
        public static final int loyaltyProgramBonusApplyLayout = 2131362930;
        public static final int loyaltyProgramBonusAwardTextView = 2131362931;
        public static final int loyaltyProgramRetryTextView = 2131362932;
        public static final int loyaltyProgramShimmerLayout = 2131362933;
        public static final int loyaltyProgramSomethingWrongLayout = 2131362934;
        public static final int loyaltyProgramSpendBonusesSwitch = 2131362935;
        public static final int loyaltyProgramSpendBonusesTextView = 2131362936;
        public static final int megafonCodeError = 2131362977;
        public static final int megafonCodeLayout = 2131362978;
        public static final int megafonTitle = 2131362979;
        public static final int newCardLayout = 2131363073;
        public static final int outline = 2131363145;
        public static final int paymentProgress = 2131363163;
        public static final int paymentRootLayout = 2131363164;
        public static final int paymentsTopLayout = 2131363165;
        public static final int paymentsVariantCheck = 2131363166;
        public static final int phoneInfoLabel = 2131363175;
        public static final int productContainer = 2131363193;
        public static final int recyclerView = 2131363280;
        public static final int resendCodeMegafon = 2131363303;
        public static final int rvOrderList = 2131363352;
        public static final int rvPaymentTypesList = 2131363354;
        public static final int rvSumVariants = 2131363361;
        public static final int saleLayout = 2131363371;
        public static final int saveCheckBox = 2131363373;
        public static final int separatorView = 2131363437;
        public static final int stepInput = 2131363578;
        public static final int stepMegafon = 2131363579;
        public static final int summaryLayout = 2131363603;
        public static final int tbOrder = 2131363646;
        public static final int timerMegafon = 2131363809;
        public static final int toolbar = 2131363823;
        public static final int topUpButtonContainer = 2131363840;
        public static final int topView = 2131363841;
        public static final int tvAdditionalInfoPriceBottomContainer = 2131363860;
        public static final int tvAgreement = 2131363865;
        public static final int tvBookAuthor = 2131363873;
        public static final int tvBookBasePrice = 2131363874;
        public static final int tvBookClassifiers = 2131363875;
        public static final int tvBookCount = 2131363877;
        public static final int tvBookPrice = 2131363880;
        public static final int tvBookTitle = 2131363882;
        public static final int tvDescription = 2131363898;
        public static final int tvFinalBookPrice = 2131363920;
        public static final int tvFinalPrice = 2131363921;
        public static final int tvGooglePlayInfo = 2131363928;
        public static final int tvLitresAccount = 2131363945;
        public static final int tvLitresSubscriptionFirstMonthFree = 2131363946;
        public static final int tvPaymentProgress = 2131363957;
        public static final int tvPaymentsVariantDesc = 2131363958;
        public static final int tvPaymentsVariantTitle = 2131363959;
        public static final int tvPaymentsVariants = 2131363960;
        public static final int tvPrice = 2131363965;
        public static final int tvSale = 2131363992;
        public static final int tvSubscription = 2131364011;
        public static final int tvSubscriptionDesc = 2131364012;
        public static final int tvSubscriptionPrice = 2131364015;
        public static final int tvSubtitle = 2131364018;
        public static final int tvSumDescription = 2131364019;
        public static final int tvSumTitle = 2131364020;
        public static final int tvSumValue = 2131364021;
        public static final int tvSymbol = 2131364023;
        public static final int tvTitle = 2131364029;
        public static final int tv_sale_title_order_summary = 2131364138;
        public static final int tv_sum_variant = 2131364152;
        public static final int userCardInfo = 2131364175;
        public static final int userEmail = 2131364176;
        public static final int userEmailError = 2131364177;
        public static final int userPhone = 2131364178;
        public static final int userPhoneError = 2131364179;

    }

    public static final class layout {
        public static final int dialog_pay_by_click = 2131588873;
        public static final int dialog_pay_by_click_error = 2131588874;
        public static final int fragment_3ds = 2131588875;
        public static final int fragment_payment_wall_web_view = 2131588876;
        public static final int fragment_sber_payment = 2131588877;
        public static final int fragment_url_payment_web_view = 2131588878;
        public static final int item_blik_payment_card_info = 2131588879;
        public static final int layout_paper_informer = 2131588880;

        public static final int action_button_item = 2131558430;
        public static final int dialog_select_payments_new = 2131558502;
        public static final int fragment_checkout = 2131558533;
        public static final int fragment_payment_input_info = 2131558566;
        public static final int fragment_select_payment = 2131558592;
        public static final int item_card_payment_card_info = 2131558629;
        public static final int item_input_topup_sum = 2131558646;
        public static final int item_order_book = 2131558659;
        public static final int item_order_books_title = 2131558660;
        public static final int item_order_payment_type = 2131558661;
        public static final int item_order_subscription = 2131558662;
        public static final int item_order_summary_checkout = 2131558663;
        public static final int item_payment = 2131558666;
        public static final int item_payment_belverex = 2131558667;
        public static final int item_payment_announcement = 2131558668;
        public static final int item_payment_book = 2131558669;
        public static final int item_payment_list_checkout_items = 2131558670;
        public static final int item_payment_subscription = 2131558671;
        public static final int item_sum_variant = 2131558701;
        public static final int item_top_up_summary = 2131558703;
        public static final int keyboard_popup = 2131558704;
        public static final int mobile_input_phone_item = 2131558882;
        public static final int mobile_megafon_layout = 2131558883;

    }

    public static final class raw {

        public static final int oneclick_loader_waiting = 2131886095;

    }

    public static final class drawable {
        public static final int ic_ab_close = 2131231214;
        public static final int ic_congratulations = 2131231339;
        public static final int ic_earned_bonuses = 2131259393;
        public static final int ic_error = 2131231386;
        public static final int ic_four_book_offer = 2131231674;
        public static final int ic_report_problem = 2131259394;

        public static final int bg_landscape_item = 2131230983;
        public static final int bg_loyalty_block_checkout = 2131230992;
        public static final int bg_new_card_rounded = 2131231001;
        public static final int bg_payment_announcement = 2131231009;
        public static final int bg_sum_variant_checked = 2131231057;
        public static final int bg_sum_variant_unchecked = 2131231058;
        public static final int error_rounded_stroke = 2131231195;
        public static final int ic_belverex = 2131231216;
        public static final int ic_android_achtung_40 = 2131231226;
        public static final int ic_art_type_audio_16 = 2131231236;
        public static final int ic_art_type_text_16 = 2131231238;
        public static final int ic_bank_alfabank_20 = 2131231246;
        public static final int ic_bank_gazprom = 2131231247;
        public static final int ic_bank_mkb_20 = 2131231248;
        public static final int ic_bank_otkritie_20 = 2131231249;
        public static final int ic_bank_ozon = 2131231250;
        public static final int ic_bank_pochtabank_20 = 2131231251;
        public static final int ic_bank_psb_20 = 2131231252;
        public static final int ic_bank_raiffeisen_20 = 2131231253;
        public static final int ic_bank_rnkb_20 = 2131231254;
        public static final int ic_bank_rshzb = 2131231255;
        public static final int ic_bank_sberbank_20 = 2131231256;
        public static final int ic_bank_sovcombank_20 = 2131231257;
        public static final int ic_bank_tbank_20 = 2131231258;
        public static final int ic_bank_unknown_24 = 2131231259;
        public static final int ic_bank_vtb_20 = 2131231260;
        public static final int ic_bonus_16 = 2131231263;
        public static final int ic_card_number_next = 2131231293;
        public static final int ic_checkout_completion_landing_reader = 2131231306;
        public static final int ic_checkout_completion_landing_tv = 2131231307;
        public static final int ic_checkout_more = 2131231308;
        public static final int ic_chevron_down_16 = 2131231310;
        public static final int ic_chevron_up_16 = 2131231311;
        public static final int ic_clock = 2131231319;
        public static final int ic_info_16 = 2131231693;
        public static final int ic_master_card = 2131231734;
        public static final int ic_mir = 2131231741;
        public static final int ic_paybrand_mc = 2131231779;
        public static final int ic_paybrand_mir = 2131231780;
        public static final int ic_paybrand_sbp = 2131231781;
        public static final int ic_paybrand_visa = 2131231782;
        public static final int ic_payment_card_ru = 2131231783;
        public static final int ic_payment_check = 2131231784;
        public static final int ic_payment_checkbox = 2131231785;
        public static final int ic_payment_checkbox_off = 2131231786;
        public static final int ic_payment_checkbox_on = 2131231787;
        public static final int ic_payment_google_play = 2131231788;
        public static final int ic_payment_new_card = 2131231789;
        public static final int ic_payment_paypal = 2131231790;
        public static final int ic_payment_phone = 2131231791;
        public static final int ic_payment_sber_thx = 2131231792;
        public static final int ic_payment_sbp = 2131231793;
        public static final int ic_payment_yu_money = 2131231794;
        public static final int ic_paysys_google_play = 2131231795;
        public static final int ic_paysys_megafon = 2131231796;
        public static final int ic_paysys_paypal = 2131231797;
        public static final int ic_paysys_ru_card = 2131231798;
        public static final int ic_paysys_sberspasibo = 2131231799;
        public static final int ic_paysys_sbp = 2131231800;
        public static final int ic_paysys_spasibo_16 = 2131231801;
        public static final int ic_paysys_yu_money = 2131231802;
        public static final int ic_phone_megafon_payment = 2131231805;
        public static final int ic_sale_percent = 2131231895;
        public static final int ic_subscription = 2131231976;
        public static final int ic_visa = 2131231995;
        public static final int ic_wallet_16 = 2131231999;
        public static final int items_divider = 2131232037;
        public static final int white_rounded_stroke = 2131232361;

    }

    public static final class dimen {

        public static final int payment_screen_content_width = 2131166378;

    }

    public static final class style {

        public static final int PaymentButton = 2132017572;

    }


    public static final class color {
        public static final int india_green = 2131099896;
        public static final int true_blue = 2131100965;
    }

    public static final class plurals {
        public static final int book_sequence = 2131824128;
        public static final int checkout_completion_loyalty_earned_bonuses_title = 2131849226;
        public static final int checkout_subscription_desc = 2131849227;
        public static final int checkout_subscription_price = 2131849228;
        public static final int loyalty_program_spend_bonuses = 2131849229;
    }

    public static final class string {
        public static final int dialog_blik_code_top_up = 2131955335;
        public static final int subscription_appy_dialog_button = 2131955464;
        public static final int action_cancel = 2131955342;
        public static final int add_label = 2131980324;
        public static final int agreement_paypal = 2131980325;
        public static final int belverex_management_status_title = 2131980326;
        public static final int blik_create_transaction_error = 2131980327;
        public static final int blik_payment_error_text = 2131980328;
        public static final int book_card_chapter_with_string = 2131955425;
        public static final int book_list_error_cant_load_data = 2131980329;
        public static final int book_list_error_unknown = 2131955209;
        public static final int card_payment_empty_email = 2131980330;
        public static final int card_payment_empty_number = 2131980331;
        public static final int card_payment_incorrect_email = 2131980332;
        public static final int card_payment_invalid_number = 2131980333;
        public static final int card_payment_invalid_username = 2131980334;
        public static final int card_payment_order_to_email = 2131955465;
        public static final int change_label = 2131980335;
        public static final int checkout_apply_button = 2131980336;
        public static final int checkout_completion_four_book_offer_subtitle_choose_gift = 2131980337;
        public static final int checkout_completion_four_book_offer_subtitle_one_book = 2131980338;
        public static final int checkout_completion_four_book_offer_subtitle_three_books = 2131980339;
        public static final int checkout_completion_four_book_offer_subtitle_two_books = 2131980340;
        public static final int checkout_completion_four_book_offer_terms = 2131980341;
        public static final int checkout_completion_four_book_offer_title = 2131980342;
        public static final int checkout_completion_go_to_my_books = 2131980343;
        public static final int checkout_completion_loyalty_cashback = 2131980344;
        public static final int checkout_completion_loyalty_see_details = 2131980345;
        public static final int checkout_completion_subtitle = 2131980346;
        public static final int checkout_completion_title = 2131980347;
        public static final int checkout_error_create_order_error = 2131980348;
        public static final int checkout_error_invalid_server_response = 2131980349;
        public static final int checkout_subscription_desc_autocancel = 2131980350;
        public static final int checkout_subscription_price_first_month = 2131980351;
        public static final int choose_present = 2131955417;
        public static final int data_not_found = 2131980352;
        public static final int dialog_purchase_failed_title = 2131955332;
        public static final int email = 2131980353;
        public static final int error = 2131955768;
        public static final int error_timeout = 2131980354;
        public static final int foreign_agreement_order = 2131980355;
        public static final int full_name = 2131980356;
        public static final int google_play_payment_info = 2131955463;
        public static final int google_play_payment_info_same = 2131955462;
        public static final int internet_not_available = 2131955683;
        public static final int loyalty_bonus_award = 2131980357;
        public static final int loyalty_program_spend_bonuses = 2131980358;
        public static final int mcommerce_check_operator_error = 2131980359;
        public static final int mcommerce_check_order_id_for_code_error = 2131980360;
        public static final int mcommerce_request_order_id_error = 2131980361;
        public static final int megafon_pay_by_click_terms_clickable_text = 2131980362;
        public static final int megafon_pay_by_click_terms_link = 2131980363;
        public static final int new_payment_failed_error_1000_2001_2011_2xxx_5302_5xxx_6002_6004_6003 = 2131980364;
        public static final int new_payment_failed_error_2100_2101_4008_4009_4013_4016_4xxx_5204_5308 = 2131980365;
        public static final int new_payment_failed_error_3xxx = 2131980366;
        public static final int new_payment_failed_error_4004 = 2131980367;
        public static final int new_payment_failed_error_5301_4014 = 2131980368;
        public static final int new_payment_failed_error_5310 = 2131980369;
        public static final int new_payment_failed_error_5411 = 2131980370;
        public static final int no_internet_connection = 2131980371;
        public static final int ok_button = 2131955486;
        public static final int order_done_downloading_book_book = 2131980372;
        public static final int order_fragment_title = 2131980373;
        public static final int paperbook_agreement = 2131980374;
        public static final int paperbook_already_reported = 2131980375;
        public static final int paperbook_choose_store = 2131980376;
        public static final int paperbook_enter_email_format = 2131980377;
        public static final int paperbook_enter_full_name = 2131980378;
        public static final int paperbook_order_instructions = 2131980379;
        public static final int paperbook_pickup = 2131980380;
        public static final int paperbook_recipient = 2131980381;
        public static final int paperbook_recipient_info = 2131980382;
        public static final int paperbook_report_error = 2131980383;
        public static final int pay = 2131955242;
        public static final int pay_by_sber_online = 2131955461;
        public static final int payment_dialog_confirm = 2131980384;
        public static final int payment_dialog_title = 2131980385;
        public static final int payment_failed_cancelled = 2131955346;
        public static final int payment_failed_error_1000 = 2131980386;
        public static final int payment_failed_error_2100_2101 = 2131980387;
        public static final int payment_failed_error_5205 = 2131980388;
        public static final int payment_failed_error_connection = 2131955458;
        public static final int payment_failed_error_no_success = 2131980389;
        public static final int payment_failed_not_enough_params = 2131980390;
        public static final int payment_failed_parse_error = 2131980391;
        public static final int payment_failed_title = 2131980392;
        public static final int payment_fragment_title = 2131980393;
        public static final int payment_is_not_available = 2131980304;
        public static final int payment_is_not_available_cant_buy = 2131980394;
        public static final int payment_please_wait = 2131955244;
        public static final int payment_processing_default_screen_subtitle = 2131980395;
        public static final int payment_processing_default_screen_title = 2131980396;
        public static final int payment_processing_description_ppd = 2131980397;
        public static final int payment_processing_description_topup = 2131980398;
        public static final int payment_processing_exit_dialog_leave = 2131980399;
        public static final int payment_processing_exit_dialog_purchase_text = 2131980400;
        public static final int payment_processing_exit_dialog_stay = 2131980401;
        public static final int payment_processing_exit_dialog_title = 2131980402;
        public static final int payment_processing_exit_dialog_top_up_text = 2131980403;
        public static final int payment_processing_go_to_my_books = 2131980404;
        public static final int payment_processing_go_to_mybooks = 2131980405;
        public static final int payment_processing_megafon_description_ppd = 2131980406;
        public static final int payment_processing_megafon_description_topup = 2131980407;
        public static final int payment_processing_megafon_screen_subtitle = 2131980408;
        public static final int payment_processing_megafon_screen_title = 2131980409;
        public static final int payment_processing_screen_subtitle = 2131980410;
        public static final int payment_processing_screen_title = 2131980411;
        public static final int payment_screen_title = 2131980412;
        public static final int pgc_loyalty_program_join_button = 2131980413;
        public static final int phone = 2131980414;
        public static final int phone_payment_cancelled_title = 2131980415;
        public static final int phone_placeholder = 2131980416;
        public static final int purchase_already_have = 2131980417;
        public static final int purchase_art_error = 2131980418;
        public static final int purchase_book_unknown_error2 = 2131980419;
        public static final int purchase_data_time_expired = 2131980420;
        public static final int purchase_declined_error = 2131980421;
        public static final int purchase_money_time_expired = 2131955473;
        public static final int purchase_not_enought_money = 2131955331;
        public static final int purchase_partner_error = 2131980422;
        public static final int purchase_process_calculation_updated_message = 2131980423;
        public static final int purchase_process_error_order_expired_message = 2131980424;
        public static final int purchase_process_error_payment_processed_message = 2131980425;
        public static final int purchase_process_error_positions_already_issued_message_one = 2131980426;
        public static final int purchase_process_error_positions_already_issued_message_two = 2131980427;
        public static final int purchase_process_error_positions_no_longer_available_message_one = 2131980428;
        public static final int purchase_process_error_positions_no_longer_available_message_two = 2131980429;
        public static final int purchase_process_error_timeout_title = 2131980430;
        public static final int purchase_process_error_unexpected_issue_message = 2131980431;
        public static final int purchase_processing_error = 2131980432;
        public static final int purchase_top_up_balance = 2131980433;
        public static final int purchase_unable_buy = 2131980434;
        public static final int purchase_unable_error = 2131980435;
        public static final int purchase_user_update_unknown_error = 2131980436;
        public static final int reader_label_close = 2131955482;
        public static final int reload = 2131980437;
        public static final int sale_percent = 2131955290;
        public static final int save = 2131980438;
        public static final int sbp_payment_failure_unsupported_app_configuration = 2131980439;
        public static final int search_text_item_book = 2131955459;
        public static final int something_wrong = 2131955689;
        public static final int subscription_purchase = 2131980440;
        public static final int to_payment = 2131955243;
        public static final int top_up_balance_fail = 2131980441;
        public static final int top_up_balance_success = 2131980442;
    }

    public static final class id {
        public static final int actionButton = 2131361864;
        public static final int bookBasePriceLayout = 2131362011;
        public static final int btnMegafonPayByClick = 2131392021;
        public static final int btnOtherVariants = 2131392022;
        public static final int ivBookImage = 2131362716;
        public static final int ivClose = 2131362720;
        public static final int tvBookAuthor = 2131363873;
        public static final int tvBookBasePrice = 2131363874;
        public static final int tvBookClassifiers = 2131363875;
        public static final int tvBookPrice = 2131363880;
        public static final int tvBookTitle = 2131363882;
        public static final int tvMegafonPayByClickTerms = 2131392023;
        public static final int acceptButton = 2131392024;
        public static final int descriptionTextView = 2131392025;
        public static final int otherPaymentsButton = 2131392026;
        public static final int titleTextView = 2131363816;
        public static final int ivBack = 2131362709;
        public static final int ivShadow = 2131362752;
        public static final int ivTop = 2131362756;
        public static final int rvPaymentTypesList = 2131363354;
        public static final int load_view = 2131392027;
        public static final int progress_bar = 2131363210;
        public static final int webView = 2131364243;
        public static final int appBarLayout = 2131361925;
        public static final int paymentProgress = 2131363163;
        public static final int recyclerView = 2131363280;
        public static final int toolbar = 2131363823;
        public static final int tvPaymentProgress = 2131363957;
        public static final int loadView = 2131362914;
        public static final int web_view_container = 2131392028;
        public static final int imageViewSberPaymentClose = 2131392029;
        public static final int progressBarSberPayment = 2131392030;
        public static final int textViewSberPaymentWaiting = 2131392031;
        public static final int codeInputLayout = 2131392032;
        public static final int errorTextView = 2131362440;
        public static final int rebillCheckBox = 2131392033;
        public static final int rebillLinearLayout = 2131392034;
        public static final int editPhoneMegafon = 2131362399;
        public static final int infoMegafon = 2131362670;
        public static final int inputCodeActionsLayout = 2131362672;
        public static final int megafonCodeError = 2131362977;
        public static final int megafonCodeLayout = 2131362978;
        public static final int megafonTitle = 2131362979;
        public static final int resendCodeMegafon = 2131363303;
        public static final int timerMegafon = 2131363809;
        public static final int bookCountLayout = 2131362020;
        public static final int btnAction = 2131362055;
        public static final int btnActionBottom = 2131362056;
        public static final int keyResizeContainer = 2131362810;
        public static final int litresAccountLayout = 2131362868;
        public static final int saleLayout = 2131363371;
        public static final int separatorView = 2131363437;
        public static final int summaryLayout = 2131363603;
        public static final int tvAgreement = 2131363865;
        public static final int tvBookCount = 2131363877;
        public static final int tvFinalPrice = 2131363921;
        public static final int tvGooglePlayInfo = 2131363928;
        public static final int tvLitresAccount = 2131363945;
        public static final int tvLitresSubscriptionFirstMonthFree = 2131363946;
        public static final int tvPrice = 2131363965;
        public static final int tvSale = 2131363992;
        public static final int tv_sale_title_order_summary = 2131364138;
    }
}
