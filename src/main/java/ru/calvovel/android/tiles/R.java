package ru.calvovel.android.tiles;

public final class R {

    public static final class drawable {
        public static final int ic_cover_error_placeholder_landscape = 2131231343;
        public static final int ic_cover_error_placeholder_portrait = 2131231344;
        public static final int ic_favourite_off = 2131231394;
        public static final int ic_favourite_on = 2131231396;

        public static final int audio_fragment_paused = 2131230897;
        public static final int audio_fragment_playing = 2131230898;
        public static final int bg_art_type_label = 2131230909;
        public static final int bg_button_tile_offer_corner_10dp = 2131230931;
        public static final int bg_placeholder_rect = 2131231012;
        public static final int bg_promo_art = 2131231017;
        public static final int bg_top_rounded_corners_12 = 2131231063;
        public static final int drawable_chip_background = 2131231183;
        public static final int ic_art_type_text = 2131231237;
        public static final int ic_audio_format = 2131231239;
        public static final int ic_audio_to_text_sync_format = 2131231241;
        public static final int ic_book_cover_secret = 2131231267;
        public static final int ic_dots_horizontal = 2131231358;
        public static final int ic_flag_green = 2131231496;
        public static final int ic_info_promo = 2131231695;
        public static final int ic_text_audio_synced_format = 2131231979;
        public static final int ic_text_format = 2131231981;
        public static final int tile_label_background = 2131232320;
        public static final int tile_label_background_for_ab = 2131232321;
        public static final int vector_author_cover = 2131232338;
        public static final int vector_downloaded_icon = 2131232339;
        public static final int vector_error_placeholder_square = 2131232340;
        public static final int vector_favorite_on = 2131232341;
        public static final int vector_genre_cover = 2131232342;
        public static final int vector_not_downloaded_icon = 2131232343;
        public static final int vector_read_flag = 2131232344;
        public static final int vector_series_background = 2131232346;
        public static final int vector_stop_loading = 2131232347;
        public static final int vector_tag_cover = 2131232348;
        public static final int vector_triple_dots = 2131232349;
    }
    public static final class id {

        public static final int audioFragmentLoadingProcess = 2131361938;
        public static final int barrier2 = 2131361994;
        public static final int barrierBottom = 2131361995;
        public static final int buttonBookOffer = 2131362116;
        public static final int buttonDownload = 2131362122;

        public static final int buttonOpen = 2131362133;
        public static final int clArtLayout = 2131362208;
        public static final int cvContentProgress = 2131362287;
        public static final int cvTypeAndRating = 2131362293;
        public static final int dialogGiftConfirmationRoot = 2131362330;
        public static final int groupLoading = 2131362574;
        public static final int groupProgress = 2131362575;
        public static final int groupRead = 2131362576;
        public static final int imageTripleDots = 2131362620;
        public static final int imageViewCover = 2131362636;
        public static final int imageViewDownloaded = 2131362639;
        public static final int imageViewFavorite = 2131362641;
        public static final int imageViewFirstCover = 2131362642;
        public static final int imageViewFirstDoubleCover = 2131362643;
        public static final int imageViewFlag = 2131362644;
        public static final int imageViewIcon = 2131362646;
        public static final int imageViewRatingStar = 2131362649;
        public static final int imageViewSecondCover = 2131362650;
        public static final int imageViewSecondDoubleCover = 2131362651;
        public static final int imageViewSingleCover = 2131362654;
        public static final int imageviewThirdCover = 2131362660;
        public static final int ivFlag = 2131362733;
        public static final int langContainer = 2131362814;
        public static final int layoutCovers = 2131362818;
        public static final int layoutDoubleCover = 2131362819;
        public static final int layoutLoadingProcess = 2131362821;
        public static final int layoutMiddlePart = 2131362822;
        public static final int layoutPriceOffer = 2131362823;
        public static final int layoutRightPart = 2131362824;
        public static final int layoutSingleCover = 2131362827;
        public static final int layoutTripleCover = 2131362828;
        public static final int llMainContainer = 2131362889;
        public static final int progressBar = 2131363203;
        public static final int progressIndicator = 2131363208;
        public static final int spacerMarketingLabel = 2131363549;
        public static final int textViewAgeLimit = 2131363675;
        public static final int textViewArtLanguage = 2131363676;
        public static final int textViewAuthor = 2131363677;
        public static final int textViewAuthorInfo = 2131363679;
        public static final int textViewAuthorName = 2131363680;
        public static final int textViewBiblioStatus = 2131363683;
        public static final int textViewBookName = 2131363699;
        public static final int textViewBooksCount = 2131363706;
        public static final int textViewCancel = 2131363707;
        public static final int textViewCollectionBookCount = 2131363710;
        public static final int textViewCollectionName = 2131363711;
        public static final int textViewCoverSeries = 2131363713;
        public static final int textViewDiscount = 2131363722;
        public static final int textViewLeft = 2131363735;
        public static final int textViewListenCase = 2131363736;
        public static final int textViewMarketingLabel = 2131363738;
        public static final int textViewOrWithSubscription = 2131363747;
        public static final int textViewPercentage = 2131363750;
        public static final int textViewPodcast = 2131363751;
        public static final int textViewPreorder = 2131363752;
        public static final int textViewPriceOffer = 2131363753;
        public static final int textViewPromo = 2131363755;
        public static final int textViewPromoCopyLink = 2131363756;
        public static final int textViewPromoInfo = 2131363757;
        public static final int textViewRatingCount = 2131363759;
        public static final int textViewRatingScore = 2131363760;
        public static final int textViewRead = 2131363762;
        public static final int textViewReader = 2131363766;
        public static final int textViewSeriesBookCount = 2131363774;
        public static final int textViewSeriesName = 2131363775;
        public static final int textViewSubtitle = 2131363779;
        public static final int textViewTakeGift = 2131363780;
        public static final int textViewTitle = 2131363781;
        public static final int tvWebtoonChaptersCount = 2131364033;
        public static final int ivArtPrimaryType = 2131402142;
        public static final int layoutContentProgress = 2131402143;
        public static final int layoutRaiting = 2131402144;
        public static final int layoutRaiting2 = 2131402145;
        public static final int sectionBookShimmer = 2131363411;
        public static final int tvArtSecondaryType = 2131402146;
    }

    public static final class attr {

        public static final int abonnementTextColor = 0x7f040002;
        public static final int priceColor = 0x7f04054d;
        public static final int strikeThroughPrice = 0x7f040644;
        public static final int subscribeAccentColor = 0x7f040651;
        public static final int subscribeAvailableColor = 0x7f040652;
        public static final int withMobileSubscriptionColor = 2130970517;

        public static final int biblioStatusColor = 2130968727;
        public static final int biblioStatusLinkColor = 2130773592;

        public static final int contentPrimary = 2130969079;
        public static final int discountTipSurface = 2130969145;

        public static final int marketingLabelExclusiveColor = 2130969668;
        public static final int marketingLabelNewColor = 2130969670;
        public static final int marketingLabelSalesHitColor = 2130969672;
        public static final int offerButtonBackgroundColor = 2130969844;
        public static final int offerButtonTitleColor = 2130969845;

        public static final int openAppTitleColor = 2130969855;
        public static final int placeHolderColor = 2130969905;
        public static final int promoArtColor = 2130969939;

        public static final int ratingCounterColor = 2130969958;
        public static final int readIndicatorColor = 2130969963;
        public static final int readLeftColor = 2130969964;
        public static final int readTrackColor = 2130969965;

        public static final int reviewAccentColor = 2130969973;
    }

    public static final class dimen {

        public static final int item_book_cover_width = 2131165459;
        public static final int shimmer_book_height = 2131166454;
        public static final int shimmer_book_width = 2131166455;

        public static final int shimmer_title_height = 2131166458;
    }

    public static final class integer {

        public static final int tiles_list_layout_max_span = 2131427412;
    }

    public static final class layout {

        public static final int fragment_promo_art_bottom_sheet = 2131558579;
        public static final int layout_content_progress = 2131558705;
        public static final int layout_covers = 2131558707;
        public static final int layout_gift_confirmation_dialog = 2131558708;
        public static final int layout_item_collection = 2131558710;
        public static final int layout_item_genre = 2131558711;
        public static final int layout_item_person = 2131558712;
        public static final int layout_item_series = 2131558713;

        public static final int layout_item_tag = 2131558714;
        public static final int layout_loading_process = 2131558715;
        public static final int layout_price_offer = 2131558716;
        public static final int layout_price_offer_for_ab = 2131558717;
        public static final int layout_rating = 2131558718;
        public static final int list_item_tile_book = 2131558824;
        public static final int layout_item_book = 2131597297;
        public static final int layout_item_placeholder = 2131597298;
        public static final int layout_raiting = 2131597299;
        public static final int layout_rating_for_ab = 2131597300;
    }

    public static final class style {

        public static final int BookTileAuthorStyle = 2132017464;
        public static final int BookTileBiblioStatusStyle = 2132017465;
        public static final int BookTileChipSecondaryTextStyle = 2132017466;
        public static final int BookTileDiscountBoxStyle = 2132017467;
        public static final int BookTileListenCaseStyle = 2132017468;
        public static final int BookTileNameStyle = 2132017469;
        public static final int BookTileOfferButtonStyle = 2132017470;
        public static final int BookTilePriceOfferStyle = 2132017472;
        public static final int BookTileProgressLeft = 2132017473;
        public static final int BookTileProgressPercentage = 2132017474;
        public static final int BookTileProgressRead = 2132017475;
        public static final int BookTileRatingCountStyle = 2132017476;
        public static final int BookTileSeriesTextStyle = 2132017477;
        public static final int BookTileSubTitleStyle = 2132017478;
        public static final int ContentProgressBar = 2132017487;
        public static final int PromoArtInfoTextStyle = 2132017619;
        public static final int Theme_Litres_Tiles = 2132018006;
        public static final int Theme_Litres_Eink_Tiles = 2132017963;
    }

    public static final class color {
        public static final int tiles_white_stroke = 2131100950;
    }

    public static final class string {
        public static final int action_postpone = 2131955301;
        public static final int adult_content_age_limit = 2131955706;
        public static final int book_card_audio = 2131980976;
        public static final int book_card_text = 2131980977;
        public static final int book_card_webtoon = 2131980978;
        public static final int book_minicard_autoreader_chip_title = 2131980979;
        public static final int book_minicard_draft_chip_title = 2131980980;
        public static final int book_minicard_pdf_chip_title = 2131980981;
        public static final int book_minicard_podcast_chip_title = 2131980982;
        public static final int book_minicard_preorder_chip_title = 2131980983;
        public static final int soon_in_market_tab = 2131981029;
        public static final int tiles_available_on = 2131981030;
        public static final int tiles_marketing_label_new = 2131980652;
        public static final int tiles_marketing_label_sales_exclisuve = 2131980653;
        public static final int tiles_marketing_label_sales_hit = 2131980654;
        public static final int tiles_not_available_in_store = 2131981031;
        public static final int tiles_price_active_subscription = 2131981032;
        public static final int tiles_price_exclusive_abonnement = 2131981033;
        public static final int tiles_price_mobile_subscription = 2131981034;
        public static final int tiles_price_offer_free = 2131981035;
        public static final int tiles_subscription = 2131981036;
    }
}
