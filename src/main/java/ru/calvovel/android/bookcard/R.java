package ru.calvovel.android.bookcard;

public final class R {

    public static final class array {

        public static final int reviews_order = 2130903051;
    }

    public static final class attr {

        public static final int blockBgDrawable = 2130968730;

        public static final int colorButtonPrimaryContent = 2130968935;

        public static final int blockBgTint = 2130968731;

        public static final int blockNeedDefaultTint = 2130968732;

        public static final int colorBookCardAdditionalMaterial = 2130968924;

        public static final int colorBookCardHeaderBackground = 2130968925;

        public static final int colorBookCardIconBackground = 2130968926;

        public static final int colorBookCardOrangeHighlight = 2130968927;

        public static final int colorBookCardOrangeStroke = 2130968928;

        public static final int colorBookCardPlayButtonBackground = 2130968929;

        public static final int colorContentBlue100 = 2130968943;

        public static final int colorContentBlue60 = 2130968944;

        public static final int colorStatusBarBackground = 2130969014;

        public static final int libraryInfoHighlighted = 2130969609;

        public static final int notificationSubscriptionColor = 2130969841;

        public static final int progressColor = 2130969937;

        public static final int reviewAccentColor = 2130969973;
    }

    public static final class color {

        public static final int book_card_highlighted_grey_dark = 2131099718;

        public static final int book_card_highlighted_grey_light = 2131099719;

        public static final int book_card_review_orange = 2131099720;

        public static final int edit_text_grey_border_selector = 2131099861;

        public static final int tab_layout_book_type_text_color = 2131100917;

        public static final int tab_layout_book_type_text_color_unchanging = 2131100918;
    }

    public static final class dimen {

        public static final int all_meta_info_bottom_sheet_max_width = 2131165274;

        public static final int bonus_item_bottom_spacing = 2131165283;

        public static final int bonus_item_top_spacing = 2131165284;

        public static final int bonus_recycler_view_padding = 2131165285;

        public static final int book_card_buttons_max_width = 2131165287;

        public static final int book_card_layout_horizontal_margin = 2131165289;

        public static final int book_card_layout_vertical_margin = 2131165290;

        public static final int list_book_cover_height = 2131165467;

        public static final int main_action_subtitle_chip_top_margin = 2131166087;

        public static final int main_action_subtitle_default_top_margin = 2131166088;

        public static final int mini_sale_block_subtitle_top_margin = 2131166141;

        public static final int rebill_mask_chip_corner_radius = 2131166405;

        public static final int rebill_mask_chip_height = 2131166406;

        public static final int rebill_mask_chip_horizontal_padding = 2131166407;

        public static final int rebill_mask_chip_leading_gap = 2131166408;

        public static final int rebill_mask_chip_text_size = 2131166409;
    }

    public static final class drawable {

        public static final int ic_book_cover_place_holder = 2131231266;

        public static final int ic_chevrone_forward = 2131231312;

        public static final int ic_cover_error_placeholder_landscape = 2131231343;

        public static final int ic_cover_error_placeholder_portrait = 2131231344;

        public static final int bg_accent_rounded_16dp = 2131230907;

        public static final int bg_bookcard_cover_photo_count = 2131230922;

        public static final int bg_chip_corner_6dp = 2131230941;

        public static final int bg_circle_transparent = 2131230944;

        public static final int bg_corner_3dp = 2131230952;

        public static final int bg_corner_6dp = 2131230954;

        public static final int bg_corner_radius_12_with_ripple = 2131230957;

        public static final int bg_corner_top_16dp = 2131230959;

        public static final int bg_loyalty_chip_8dp = 2131230994;

        public static final int bg_marketing_label = 2131230995;

        public static final int bg_outline_button_12dp = 2131231007;

        public static final int bg_rebill_mask_chip = 2131231033;

        public static final int bg_source_tab_indicator = 2131231047;

        public static final int bg_source_tab_layout = 2131231048;

        public static final int bg_source_tab_layout_with_stroke = 2131231049;

        public static final int bg_top_corner_32dp = 2131231061;

        public static final int drawable_chip_background = 2131231183;

        public static final int drug_warning = 2131231185;

        public static final int ic_arrow_back_with_bg = 2131231232;

        public static final int ic_bell = 2131231261;

        public static final int ic_bg_counter = 2131231262;

        public static final int ic_book = 2131231265;

        public static final int ic_chapters = 2131231296;

        public static final int ic_chat_icon = 2131231297;

        public static final int ic_comments = 2131231336;

        public static final int ic_dot = 2131231357;

        public static final int ic_dots_horizontal = 2131231358;

        public static final int ic_download = 2131231361;

        public static final int ic_earth = 2131231368;

        public static final int ic_flag_read_filled = 2131231603;

        public static final int ic_heart = 2131231685;

        public static final int ic_heart_filled = 2131231687;

        public static final int ic_more_with_bg = 2131231745;

        public static final int ic_pause = 2131231777;

        public static final int ic_pen = 2131231803;

        public static final int ic_play = 2131231807;

        public static final int ic_rating_star = 2131231833;

        public static final int ic_refresh_dual = 2131231883;

        public static final int ic_review_star = 2131231887;

        public static final int ic_sad_face = 2131231894;

        public static final int ic_shimmer_tabs = 2131231945;

        public static final int ic_thumbs_up = 2131231984;

        public static final int ic_warning = 2131232000;

        public static final int rounded_review_background_with_highlight = 2131232276;
    }

    public static final class id {

        public static final int aux_space_write_review = 2131361972;

        public static final int barrier2 = 2131361994;

        public static final int barrierPrices = 2131361996;

        public static final int barrierStatusIcons = 2131361997;

        public static final int bookCardFragmentRoot = 2131362012;

        public static final int bookCardMenuAddToList = 2131362014;

        public static final int bookCardMenuDelete = 2131362015;

        public static final int bookCardMenuExport = 2131362016;

        public static final int bookCardMenuMarkAsRead = 2131362017;

        public static final int bookCardMenuRemoveFromLists = 2131362018;

        public static final int bookCardMenuShare = 2131362019;

        public static final int btnAuthorSubscription = 2131362057;

        public static final int btnCancelLibraryRequest = 2131362058;

        public static final int btnComments = 2131362060;

        public static final int btnDislike = 2131362061;

        public static final int btnDownload = 2131362062;

        public static final int btnLike = 2131362066;

        public static final int btnRetry = 2131362074;

        public static final int btnSendReview = 2131362076;

        public static final int btnSubscribeOnArt = 2131362080;

        public static final int btnUnsubscribeFromArt = 2131362082;

        public static final int buttonAction = 2131362108;

        public static final int buttonBookCardMainAction = 2131362112;

        public static final int buttonBookCardReadBySubscription = 2131362113;

        public static final int buttonBookCardTrial = 2131362114;

        public static final int buttonMiniSaleBlockBuy = 2131362131;

        public static final int buttonPlayEpisode = 2131362145;

        public static final int buttonSendReview = 2131362149;

        public static final int byDate = 2131362153;

        public static final int byPopularity = 2131362154;

        public static final int chaptersTextView = 2131362200;

        public static final int commentsTextView = 2131362246;

        public static final int container = 2131362260;

        public static final int counter = 2131362271;

        public static final int coverShimmerBlock = 2131362274;

        public static final int etUserReview = 2131362449;

        public static final int etWriteComment = 2131362450;

        public static final int factoidsFlow = 2131362458;

        public static final int frameLayoutRoundedTopBg = 2131362555;

        public static final int frameLayoutShimmerInnerBlock = 2131362557;

        public static final int image = 2131362616;

        public static final int imageViewAdditionalInfoIcon = 2131362622;

        public static final int imageViewBookCardBack = 2131362623;

        public static final int imageViewBookCardCover = 2131362624;

        public static final int imageViewBookCardFavourite = 2131362625;

        public static final int imageViewBookCardMenu = 2131362626;

        public static final int imageViewBookListItemCover = 2131362629;

        public static final int imageViewDotDivider = 2131362638;

        public static final int imageViewEpisodeCover = 2131362640;

        public static final int imageViewHeaderBackground = 2131362645;

        public static final int image_view_other_books_main_cover = 2131362659;

        public static final int ivArtContentFlag = 2131362706;

        public static final int ivAuthorAvatar = 2131362708;

        public static final int ivChapterDownloadStatus = 2131362719;

        public static final int ivCollectionCOver = 2131362722;

        public static final int ivMenuDots = 2131362739;

        public static final int ivSelectedStatus = 2131362750;

        public static final int ivSendComment = 2131362751;

        public static final int ivUserAvatar = 2131362759;

        public static final int layoutChaptersRowRoot = 2131362817;

        public static final int layout_cover_shimmer_block_root = 2131362830;

        public static final int linearLayout = 2131362850;

        public static final int listItemBookCardReviewRoot = 2131362853;

        public static final int listItemBookcardArtTypeRoot = 2131362855;

        public static final int list_item_book_card_cover_root = 2131362864;

        public static final int list_item_shimmer_book_card_header_root = 2131362866;

        public static final int llAboutBookContent = 2131362872;

        public static final int llAdditionalMaterialsContainer = 2131362873;

        public static final int llDownloadSingleFile = 2131362875;

        public static final int llDraft = 2131362876;

        public static final int llPodcasts = 2131362892;

        public static final int llQuoteContent = 2131362893;

        public static final int llQuotes = 2131362894;

        public static final int llRating = 2131362895;

        public static final int llReview = 2131362896;

        public static final int llReviewContent = 2131362897;

        public static final int llSeries = 2131362899;

        public static final int llServerErrorContainer = 2131362900;

        public static final int miniSaleBlockRoot = 2131363018;

        public static final int nextCommentItem = 2131363092;

        public static final int progressAuthors = 2131363202;

        public static final int progressBar = 2131363203;

        public static final int ratingBar = 2131363239;

        public static final int ratingStars = 2131363240;

        public static final int recyclerViewBookCardBooks = 2131363281;

        public static final int recyclerViewBookCardContent = 2131363282;

        public static final int recyclerViewBookCardQuotes = 2131363283;

        public static final int recyclerViewBookCardReviews = 2131363284;

        public static final int recyclerViewCollections = 2131363288;

        public static final int recyclerViewHorizontalBooks = 2131363292;

        public static final int recyclerViewSeries = 2131363296;

        public static final int reviewComplain = 2131363312;

        public static final int reviewHide = 2131363313;

        public static final int rvAuthors = 2131363340;

        public static final int rvBookShimmers = 2131363341;

        public static final int rvEpisodes = 2131363345;

        public static final int rvMaterialsList = 2131363350;

        public static final int rvMetaInfo = 2131363351;

        public static final int rvOtherBooks = 2131363353;

        public static final int rvQuotes = 2131363355;

        public static final int rvReview = 2131363357;

        public static final int rvSortingOptions = 2131363360;

        public static final int sequenceInfoComposeView = 2131363441;

        public static final int shimmerAuthorName = 2131363497;

        public static final int shimmerBlockAuthorNameFirstLine = 2131363498;

        public static final int shimmerBlockAuthorNameSecondLine = 2131363499;

        public static final int shimmerBlockBookCover = 2131363500;

        public static final int shimmerBlockBookInfo = 2131363501;

        public static final int shimmerBlockBookName = 2131363502;

        public static final int shimmerBlockBookNameFirstLine = 2131363503;

        public static final int shimmerBlockBookNameSecondLine = 2131363504;

        public static final int shimmerBlockEight = 2131363505;

        public static final int shimmerBlockFifth = 2131363506;

        public static final int shimmerBlockFirst = 2131363507;

        public static final int shimmerBlockFourth = 2131363508;

        public static final int shimmerBlockNine = 2131363509;

        public static final int shimmerBlockSecond = 2131363510;

        public static final int shimmerBlockSeventh = 2131363511;

        public static final int shimmerBlockSixth = 2131363512;

        public static final int shimmerBlockTabtBookCardType = 2131363513;

        public static final int shimmerBlockTen = 2131363514;

        public static final int shimmerBlockThird = 2131363515;

        public static final int shimmerCircle = 2131363516;

        public static final int shimmerCoverImage = 2131363517;

        public static final int shimmerTitle = 2131363519;

        public static final int shimmerTitleSecondLine = 2131363520;

        public static final int sort_type_root = 2131363541;

        public static final int spaceDiscount = 2131363544;

        public static final int spinner = 2131363551;

        public static final int srbReviewRating = 2131363562;

        public static final int tabLayoutBookCardType = 2131363623;

        public static final int tabLayoutBookCardTypeContainer = 2131363624;

        public static final int textInputLayoutUserReview = 2131363664;

        public static final int textViewAboutBookTitle = 2131363673;

        public static final int textViewAverageRating = 2131363682;

        public static final int textViewBookCardCoverAuthorName = 2131363685;

        public static final int textViewBookCardCoverChaptersCount = 2131363686;

        public static final int textViewBookCardCoverTitle = 2131363687;

        public static final int textViewBookCardLabelExclusive = 2131363688;

        public static final int textViewBookCardLabelNew = 2131363689;

        public static final int textViewBookCardLabelSalesHit = 2131363690;

        public static final int textViewBookCardMainActionDiscount = 2131363691;

        public static final int textViewBookCardMainActionLoyalty = 2131363692;

        public static final int textViewBookListItemAuthor = 2131363694;

        public static final int textViewBookListItemTitle = 2131363695;

        public static final int textViewEditorInfoName = 2131363723;

        public static final int textViewEditorInfoTitle = 2131363724;

        public static final int textViewEpisodeDescription = 2131363726;

        public static final int textViewEpisodeDuration = 2131363727;

        public static final int textViewEpisodeReleaseDate = 2131363728;

        public static final int textViewEpisodeTitle = 2131363729;

        public static final int textViewMiniSaleBlockDiscount = 2131363739;

        public static final int textViewMiniSaleBlockPrice = 2131363740;

        public static final int textViewMiniSaleBlockTitle = 2131363741;

        public static final int textViewMore = 2131363742;

        public static final int textViewMoreBooks = 2131363743;

        public static final int textViewNoReviewsTitle = 2131363744;

        public static final int textViewOtherBooksCount = 2131363748;

        public static final int textViewOtherBooksTitle = 2131363749;

        public static final int textViewRatingChip = 2131363758;

        public static final int textViewRatingCount = 2131363759;

        public static final int textViewRatingTitle = 2131363761;

        public static final int textViewSequenceInfo = 2131363771;

        public static final int textViewSequenceOrder = 2131363772;

        public static final int textViewSubTitle = 2131363777;

        public static final int textViewSubscriptionName = 2131363778;

        public static final int textViewTitle = 2131363781;

        public static final int topInsetsView = 2131363837;

        public static final int tvAdditionArtInfo = 2131363859;

        public static final int tvAgeRestriction = 2131363864;

        public static final int tvArtLanguage = 2131363867;

        public static final int tvAuthorName = 2131363869;

        public static final int tvBookContentLength = 2131363876;

        public static final int tvBookTitle = 2131363882;

        public static final int tvChapterFreeLabel = 2131363884;

        public static final int tvChapterPrice = 2131363885;

        public static final int tvChapterReadStatus = 2131363886;

        public static final int tvChapterReleaseDate = 2131363887;

        public static final int tvChapterSoonInMarketLable = 2131363888;

        public static final int tvChapterTitle = 2131363889;

        public static final int tvCollectionTitle = 2131363890;

        public static final int tvContent = 2131363892;

        public static final int tvDeletedComment = 2131363896;

        public static final int tvDeletedReview = 2131363897;

        public static final int tvDraftTitle = 2131363900;

        public static final int tvDratSubtitle = 2131363901;

        public static final int tvFileName = 2131363912;

        public static final int tvFileTypeAndSize = 2131363913;

        public static final int tvFirstLabel = 2131363923;

        public static final int tvIsStillInProgress = 2131363939;

        public static final int tvLastUpdate = 2131363941;

        public static final int tvLibraryInfoSubtitle = 2131363942;

        public static final int tvLibraryInfoTitle = 2131363943;

        public static final int tvMarketingLabel = 2131363948;

        public static final int tvMaterialInfo = 2131363949;

        public static final int tvMinimalReviewSizeCounter = 2131363950;

        public static final int tvMinimalReviewSizeTitle = 2131363951;

        public static final int tvPodcastsSubtitle = 2131363962;

        public static final int tvPodcastsTitle = 2131363963;

        public static final int tvQuotesSubtitle = 2131363970;

        public static final int tvQuotesTitle = 2131363971;

        public static final int tvRatingChip = 2131363972;

        public static final int tvRatingCount = 2131363973;

        public static final int tvRatingTitle = 2131363974;

        public static final int tvReadMore = 2131363983;

        public static final int tvReleaseYear = 2131363984;

        public static final int tvReply = 2131363985;

        public static final int tvReviewPublicationDate = 2131363986;

        public static final int tvReviewSendForModeration = 2131363987;

        public static final int tvReviewSubtitle = 2131363988;

        public static final int tvReviewTitle = 2131363989;

        public static final int tvRubricName = 2131363990;

        public static final int tvSecondLabel = 2131363994;

        public static final int tvSeriesSubtitle = 2131363997;

        public static final int tvSeriesTitle = 2131363998;

        public static final int tvShare = 2131364001;

        public static final int tvSortingLabel = 2131364006;

        public static final int tvSortingType = 2131364007;

        public static final int tvSubscriptionInfo = 2131364013;

        public static final int tvSubtitle = 2131364018;

        public static final int tvThankingExplanation = 2131364027;

        public static final int tvThanksForYourTime = 2131364028;

        public static final int tvTitle = 2131364029;

        public static final int tvUserNickName = 2131364031;

        public static final int tvUserReview = 2131364032;

        public static final int viewBackground = 2131364214;

        public static final int viewBackgroundChapter = 2131364215;

        public static final int viewHandle = 2131364218;

        public static final int viewPagerBookCover = 2131364221;

        public static final int webtoonDownload = 2131364245;
        public static final int btnPaperBlockBuy = 2131402086;
        public static final int buttonReadChapter = 2131402087;
        public static final int ivPaperCover = 2131402088;
        public static final int paperBlock = 2131402089;
        public static final int rvWebtoonChapters = 2131402090;
        public static final int tvPaperAuthor = 2131402091;
        public static final int tvPaperBlockTitle = 2131402092;
        public static final int tvPaperTitle = 2131402093;
    }

    public static final class layout {

        public static final int fragment_all_meta_info = 2131558523;

        public static final int fragment_authors_list = 2131558527;

        public static final int fragment_bookcard = 2131558530;

        public static final int fragment_episodes = 2131558546;

        public static final int fragment_other_book_versions = 2131558564;

        public static final int fragment_quotes_list = 2131558580;

        public static final int fragment_reviews = 2131558589;

        public static final int fragment_series_list = 2131558594;

        public static final int fragment_sorting_options = 2131558596;

        public static final int fragment_write_comment = 2131558604;

        public static final int fragment_write_review = 2131558605;

        public static final int item_simple_text_row = 2131558699;

        public static final int layout_cover_shimmer_block = 2131558706;

        public static final int list_horizontal_promo_container = 2131558723;

        public static final int list_item_additional_art_info = 2131558724;

        public static final int list_item_additional_material_list_item = 2131558725;

        public static final int list_item_additional_materials = 2131558726;

        public static final int list_item_art_language = 2131558727;

        public static final int list_item_author = 2131558728;

        public static final int list_item_banned_comment = 2131558731;

        public static final int list_item_banned_review = 2131558732;

        public static final int list_item_biblio_info = 2131558733;

        public static final int list_item_book_card_about_book = 2131558734;

        public static final int list_item_book_card_book = 2131558735;

        public static final int list_item_book_card_books_container = 2131558736;

        public static final int list_item_book_card_collection = 2131558737;

        public static final int list_item_book_card_meta_info = 2131558739;

        public static final int list_item_book_card_quote = 2131558740;

        public static final int list_item_book_card_quotes_container = 2131558741;

        public static final int list_item_book_card_review = 2131558742;

        public static final int list_item_book_card_review_container = 2131558743;

        public static final int list_item_book_shimmer = 2131558746;

        public static final int list_item_book_shimmers_container = 2131558747;

        public static final int list_item_bookcard_art_type = 2131558748;

        public static final int list_item_bookcard_cover = 2131558749;

        public static final int list_item_bookcard_factoids = 2131558750;

        public static final int list_item_bookcard_header = 2131558751;

        public static final int list_item_button = 2131558752;

        public static final int list_item_chapters_row = 2131558753;

        public static final int list_item_collections_container = 2131558756;

        public static final int list_item_compose_container = 2131558757;

        public static final int list_item_episode = 2131558760;

        public static final int list_item_episode_shimmer = 2131558761;

        public static final int list_item_extra_meta_info = 2131558762;

        public static final int list_item_mini_sale_block = 2131558771;

        public static final int list_item_more_books = 2131558772;

        public static final int list_item_next_comments = 2131558773;

        public static final int list_item_no_reviews = 2131558774;

        public static final int list_item_notification = 2131558775;

        public static final int list_item_other_books = 2131558776;

        public static final int list_item_rating = 2131558779;

        public static final int list_item_review_comment_item = 2131558793;

        public static final int list_item_review_full = 2131558794;

        public static final int list_item_sequence_info = 2131558799;

        public static final int list_item_sequence_with_cover_info = 2131558800;

        public static final int list_item_shimmer_boo_card_info = 2131558801;

        public static final int list_item_shimmer_book_card_header = 2131558802;

        public static final int list_item_sorting = 2131558803;

        public static final int list_item_sorting_by_date = 2131558804;

        public static final int list_item_sorting_type = 2131558806;

        public static final int list_item_statefull_quote = 2131558807;

        public static final int list_item_sub_title_row = 2131558809;

        public static final int list_item_subscription_row = 2131558820;

        public static final int list_item_webtoon_chapter = 2131558825;

        public static final int view_book_card_server_error = 2131559029;

        public static final int view_read_more_text_view = 2131559047;

        public static final int view_shimmer_block = 2131559054;
        public static final int common_paper_block = 2131597265;
        public static final int fragment_book_card_main_action_and_trial_demo = 2131597266;
        public static final int fragment_webtoon_chapters = 2131597267;
        public static final int list_item_book_card_main_action_and_trial_demo = 2131597268;
        public static final int list_item_loyalty_bonus = 2131597269;
        public static final int list_item_paper_book = 2131597270;
        public static final int loyalty_bonus_block_layout = 2131597271;
        public static final int popup_loyalty_bonus_info = 2131597272;
    }

    public static final class menu {

        public static final int book_card_menu = 2131689472;

        public static final int review_menu = 2131689481;

        public static final int review_sort_menu = 2131689482;

        public static final int webtoon_chapter_menu = 2131689483;
    }

    public static final class style {

        public static final int BookCardTabLayoutStyle = 2132017461;

        public static final int PointerCardViewStyle = 2132017587;

        public static final int RoundedImageView = 2132017627;

        public static final int ShapeAppearanceOverlayPointerCardView = 2132017742;

        public static final int Theme_Litres_BookCard = 2132017947;

        public static final int Theme_Litres_Eink_BookCard = 2132017960;

        public static final int Theme_Litres_TextAppearance_BookCardTitle3 = 2132017987;

        public static final int Theme_Litres_TextStyle_ChipTextStyle = 2132018000;

        public static final int Theme_Litres_TextStyle_ChipTextStyle_Compact = 2132018001;
    }

    public static final class styleable {

        public static final int[] ShimmerBlock = {
                2130968730,
                2130968731,
                2130968732
        };

        public static final int ShimmerBlock_blockBgDrawable = 0;

        public static final int ShimmerBlock_blockBgTint = 1;

        public static final int ShimmerBlock_blockNeedDefaultTint = 2;
    }
	public static final class string {
		public static final int adult_content_age_limit = 2131955706;
		public static final int all = 2131955707;
		public static final int art_offer_main_action_buy = 2131955708;
		public static final int art_offer_main_action_by_belverex = 2131955709;
		public static final int art_offer_main_action_draft_read_free_fragment = 2131955710;
		public static final int art_offer_main_action_go_to_litres_app = 2131955711;
		public static final int art_offer_main_action_in_biblio = 2131955712;
		public static final int art_offer_main_action_listen = 2131955713;
		public static final int art_offer_main_action_preorder = 2131955714;
		public static final int art_offer_main_action_price_prefix_from = 2131955715;
		public static final int art_offer_main_action_read = 2131955716;
		public static final int art_offer_main_action_request = 2131955717;
		public static final int art_offer_main_action_take = 2131955718;
		public static final int art_offer_main_action_take_book = 2131955719;
		public static final int art_offer_main_action_take_book_subtitle = 2131955720;
		public static final int art_offer_main_action_take_for_free_subtitle = 2131955721;
		public static final int art_offer_main_action_take_for_free_title = 2131955722;
		public static final int authors_page_in_development = 2131955723;
		public static final int book_card_older_first = 2131955724;
		public static final int book_card_paper_block_title = 2131955725;
		public static final int book_card_reviews_by_newest = 2131955726;
		public static final int book_card_sorting_title = 2131955727;
		public static final int book_list_error_unknown = 2131955209;
		public static final int bookcard_view_all_meta_info = 2131955728;
		public static final int bookcard_what_is_draft = 2131955729;
		public static final int loyalty_bonus_award_book_card = 2131955730;
		public static final int loyalty_bonus_description = 2131955731;
		public static final int loyalty_bonus_description_spend = 2131955732;
		public static final int loyalty_bonus_participate_program_description = 2131955733;
		public static final int media_fragment_title = 2131955734;
		public static final int paperbook_other_editions = 2131955735;
		public static final int person_adaptation = 2131955736;
		public static final int person_afterword = 2131955737;
		public static final int person_chief_edior = 2131955738;
		public static final int person_concept = 2131955739;
		public static final int person_dialogues = 2131955740;
		public static final int person_foreword = 2131955741;
		public static final int person_literary_processing = 2131955742;
		public static final int person_text_preparation = 2131955743;
		public static final int player_label_free = 2131955744;
		public static final int subscription_plan_button_forever = 2131955745;
		public static final int subscription_plan_button_take = 2131955746;
		public static final int webtoon_available_chapters = 2131955747;
	}
	public static final class plurals {
		public static final int loyalty_bonus_plurals = 2131824130;
		public static final int person_accompanists = 2131824131;
		public static final int person_actors = 2131824132;
		public static final int person_artists = 2131824133;
		public static final int person_authors = 2131824134;
		public static final int person_board_members = 2131824135;
		public static final int person_co_authors = 2131824136;
		public static final int person_commentators = 2131824137;
		public static final int person_compilers = 2131824138;
		public static final int person_composers = 2131824139;
		public static final int person_consultants = 2131824140;
		public static final int person_correctors = 2131824141;
		public static final int person_cover_designers = 2131824142;
		public static final int person_designers = 2131824143;
		public static final int person_directors = 2131850062;
		public static final int person_editors = 2131824145;
		public static final int person_illustrators = 2131824146;
		public static final int person_layout_artists = 2131824147;
		public static final int person_lecturers = 2131824148;
		public static final int person_letter_recipients = 2131824149;
		public static final int person_manufacturers = 2131824150;
		public static final int person_narrators = 2131824151;
		public static final int person_painters = 2131824152;
		public static final int person_photographs = 2131824153;
		public static final int person_probable_authors = 2131824154;
		public static final int person_producers = 2131824155;
		public static final int person_publishers = 2131824156;
		public static final int person_readers = 2131824157;
		public static final int person_responsible_editors = 2131824158;
		public static final int person_scientific_advisors = 2131824159;
		public static final int person_screen_writers = 2131824160;
		public static final int person_sound_designers = 2131824161;
		public static final int person_sponsors = 2131824162;
		public static final int person_translators = 2131824163;
	}

    public static final class ViewIds {
        public static final int buttonBookCardMainAction = 2131362112;
        public static final int buttonBookCardTrial = 2131362114;
        public static final int divider = 2131362353;
        public static final int recyclerMainActionAndTrialDemoItem = 2131402085;
        public static final int spaceDiscount = 2131363544;
        public static final int textViewBookCardMainActionDiscount = 2131363691;
        public static final int title = 2131363810;
    }

    public static final class id_2 {
        public static final int infoClose = 2131402094;
        public static final int ivInfoLoyaltyBonusBookCard = 2131402095;
        public static final int loyaltyBonusLayout = 2131402096;
        public static final int triangle = 2131402097;
        public static final int tvLoyaltyBonusAwardBookCard = 2131402098;
        public static final int tvLoyaltyBonusDescriptionBookCard = 2131402099;
        public static final int tvLoyaltyBonusParticipationLink = 2131402100;
    }
}
