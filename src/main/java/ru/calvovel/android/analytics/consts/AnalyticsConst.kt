/*
 * Holds the fixed strings and numbers that the analytics, purchase-tracking and crash-report code
 * uses as event categories, actions, labels, parameter keys and parameter values. Every member is
 * a const val of one object, so each value is a compile-time constant copied into every place that
 * reads it, and there is no shared mutable state and no call order to respect. Comment headings
 * mark the groups, and many parameter keys are followed by the constants that name their allowed
 * values. A few strings are %s format patterns, or prefixes ending in a space or underscore, and
 * only become a final value once a caller fills them or appends to them.
 */
package ru.calvovel.android.analytics.consts

/**
 * Contain strings that are used as analytics parameters keys and values
 */
object AnalyticsConst {
    /**
     * Because const values are inlined where they are read, a changed value here reaches only the
     * modules that are recompiled against it.
     */
    const val SHOW_ACTION_LABEL = "show"

    // Categories

    const val CATEGORY_DEEP_LINKS_LABEL = "Deep links"

    // Actions
    const val ACTION_TINDER_QUOTE_WAS_LIKED = "main_tab_tinder_quote_was_liked"
    /**
     * The by-button variant differs from the plain one only by its suffix, so a prefix match on
     * "main_tab_tinder_quote_was_liked" catches both.
     */
    const val ACTION_TINDER_QUOTE_WAS_LIKED_BY_BUTTON = "main_tab_tinder_quote_was_liked_by_button"
    /**
     * The values say "skip_quote" while the names say WAS_SKIPPED, so search by the string value
     * rather than by the wording of the name.
     */
    const val ACTION_TINDER_QUOTE_WAS_SKIPPED_BY_BUTTON = "main_tab_tinder_skip_quote_by_button"
    const val ACTION_TINDER_QUOTE_WAS_SKIPPED = "main_tab_tinder_skip_quote"
    /**
     * Payment-method values are lower case and keep their inner spaces, for example "credit card",
     * so an exact equality check needs the text exactly as written.
     */
    const val AFFILIATION_TYPE_CARD = "credit card"
    const val AFFILIATION_TYPE_SBP = "sbp"
    const val AFFILIATION_TYPE_PAY_PAL = "paypal"
    const val AFFILIATION_TYPE_ACCOUNT = "account"
    const val AFFILIATION_TYPE_SBERBANK_BONUS = "sberbank bonus"
    const val AFFILIATION_TYPE_QIWI_WALLET = "qiwi wallet"
    const val AFFILIATION_TYPE_YANDEX_MONEY = "yandex money"
    const val AFFILIATION_TYPE_MOBILE_COMMERCE = "mcommerce"
    const val AFFILIATION_TYPE_IN_APP = "inapp"
    /**
     * Keys sharing the af_ prefix form one parameter set, with separate keys for revenue,
     * currency, order id, quantity, content id and type, receipt id and customer user id.
     */
    const val APPSFLYER_REVENUE = "af_revenue"
    const val APPSFLYER_CURRENCY = "af_currency"
    const val APPSFLYER_ORDER_ID = "af_order_id"
    const val APPSFLYER_QUANTITY = "af_quantity"
    const val APPSFLYER_CONTENT_ID = "af_content_id"
    const val APPSFLYER_CONTENT_TYPE = "af_content_type"
    const val APPSFLYER_RECEIPT_ID = "af_receipt_id"
    const val APPSFLYER_CUSTOMER_USER_ID = "af_customer_user_id"
    /**
     * This key belongs to the same af_ set as the lines above, although its name lacks that
     * prefix.
     */
    const val PERCENT = "af_percent"

    /**
     * The search keys and type values use mixed case with underscores, and the five SEARCH_TYPE_*
     * values differ only after "Search_type_".
     */
    const val VALUE_SEARCH_TAB = "Search_tab"
    const val VALUE_SEARCH_POSITION = "Search_position"
    const val VALUE_TYPE_BOOK_IS_AUDIO = "Search_type_book_is_audio"
    const val SEARCH_TYPE_BOOK = "Search_type_book"
    const val SEARCH_TYPE_AUTHOR = "Search_type_author"
    const val SEARCH_TYPE_SEQUENCE = "Search_type_sequence"
    const val SEARCH_TYPE_COLLECTION = "Search_type_collection"
    const val SEARCH_TYPE_GENRE = "Search_type_genre"
    /**
     * This holds the same text as LABEL_BOOKMARK_JUMP further down, so code that compares received
     * strings cannot tell which of the two constants produced "Jump to bookmark".
     */
    const val ACTION_JUMP_TO_BOOKMARK = "Jump to bookmark"
    const val ACTION_TTS_PURCHASE_START = "tts_purchase_start"
    const val ACTION_OPEN_MY_SUBSCRIPTION_SCREEN = "Open_subscription_list_screen"
    const val LABEL_BOOK_WITH_TTS_BOOK = "ebook_with_tts_book"
    const val PURCHASE_CATEGORY_BOOKS_AUDIO = "audio"
    const val PURCHASE_CATEGORY_BOOKS_TEXT = "text"
    const val PURCHASE_CATEGORY_LITRES_SUBSCRIPTION = "litres_subscription"
    const val PURCHASE_CATEGORY_BELVEREX = "belverex"

    // Value
    const val ACTION_FROM_DIALOG_CODE = -1L

    /**
     * This is a Long, like the three negative codes nearby, so comparing it with an Int counter
     * needs an explicit conversion, because Kotlin rejects == between Long and Int.
     */
    const val TRACK_FIRST_BOOKS_COUNT = 3L

    // Actions
    const val ACTION_DEEP_LINK_FROM = "Deeplink from"
    /**
     * Book-source values are lower case, and "deeplink" here is one word, unlike the "Deeplink
     * from" action just above.
     */
    const val BOOK_FROM_SEQUENCES = "sequence"
    const val BOOK_FROM_QUOTE = "quote"
    const val BOOK_FROM_DEEPLINK = "deeplink"
    /**
     * Together with ACTION_FROM_DIALOG_CODE these are -1L, -2L and -3L, three distinct Long
     * values, so a when over them picks exactly one branch, and any new code must avoid all three.
     */
    const val ACTION_FOR_BELVEREX = -2L
    const val ACTION_FOR_LITRES_SUBSCRIPTION = -3L
    const val ACTION_NOTIFICATION_BANNER = "Custom push notify"
    const val ACTION_CLOSE = "Close"
    const val ACTION_SHARE_QUOTE = "Share quote"
    const val ACTION_REGISTRATION = "Register"
    const val ACTION_AUTHORISE = "Authorise"
    const val AUTHORISE_TYPE_LOGOUT_LITRES = "logout via litres"
    /**
     * This value ends in a space, as do the action strings below it, so appending by concatenation
     * keeps a separator: "Buy book " + "42" gives "Buy book 42". Trimming these strings would glue
     * the two parts together.
     */
    const val AUTHORISE_TYPE_LITRES_DIALOG = "registered via "
    const val ACTION_GET_FREE = "Get free book "
    const val ACTION_GET_SUBSCRIPTION = "Get subscription book "
    const val ACTION_BUY = "Buy book "
    const val ACTION_GET_PRESENT = "Get present book "
    const val ACTION_BUY_SEQUENCE = "Buy sequence "
    const val ACTION_CONTENT_LANGUAGE = "Select content language"
    const val VALUE_LABEL_CONTENT_LANGUAGE = "content language"
    const val LABEL_SELECT_PAYMENT = "Select payment dialog"
    /**
     * "serie" is the spelling inside the sent values of this and the following sequence labels,
     * and new events match earlier ones only while that text is kept.
     */
    const val LABEL_NAVIGATE_TO_SEQUENCE = "Tap buy serie from full card"
    const val ACTION_CONTENT_LANGUAGE_POPUP = "Select content language from popup"
    const val LABEL_BUY_SEQUENCE_ATTEMPT = "Buy serie Attempt"
    const val LABEL_BUY_SEQUENCE_SUCCESS = "Buy serie Success"
    const val LABEL_BUY_SEQUENCE = "Buy serie"
    const val LABEL_BUY_SEVERAL_ATTEMPT = "Buy several books Attempt"
    const val LABEL_USER_BOOK_DOWNLOAD = "user_book_download"
    const val ACTION_PURCHASE_FAIL_CONNECTING_BILLING_CLIENT = "fail inapp"
    const val LABEL_COUPON_ACTIVATE_SUCCESS = "Coupon activated success"
    const val LABEL_COUPON_ACTIVATE_FAIL = "Coupon activated fail"
    const val LABEL_SERVER_PUSH = "Server push message"
    const val LABEL_NOTIFICATION_DIALOG_CLOSE = "Remind later about push notification"
    const val LABEL_OPEN_APP_INFO = "User open application settings"
    const val LABEL_READER_SETTINGS_DECREASE_MARGIN = "Decrease margin"
    const val LABEL_READER_SETTINGS_INCREASE_MARGIN = "Increase margin"
    const val ACTION_READER_SETTINGS_LR_MARGINS = "Change side margins"

    /**
     * The reader action values mostly start with "Change", "Changed" or a feature name, and those
     * ending in "enabled" carry no on or off state in the string itself.
     */
    const val ACTION_READER_BOOKMARKS = "Bookmarks"
    const val ACTION_READER_QUOTES = "Quotes"
    const val ACTION_READER_SETTINGS_THEME = "Changed reader theme"
    const val ACTION_READER_SETTINGS_CUSTOM_COLORS = "Custom colors"
    const val ACTION_SPEED_SET = "Speed set"
    const val ACTION_CHANGE_CHAPTER_FROM_LIST = "Change chapter from list"
    const val ACTION_READER_SETTINGS_PAGES_TURNING = "Page turning by volume buttons"
    const val ACTION_READER_SETTINGS_SHOW_TITLE = "Show book title"
    const val ACTION_READER_SETTINGS_ANIMATION_TYPE = "Changed animation type"
    const val ACTION_READER_SETTINGS_SYNC = "Change sync enabled"
    /**
     * "SyncDialogConfirm" is camel case inside an otherwise spaced sentence, and it must be kept
     * exactly for the value to match.
     */
    const val ACTION_READER_SETTINGS_SYNC_DIALOG_CONFIRM = "Change SyncDialogConfirm enabled"
    const val ACTION_READER_SETTINGS_GESTURE_BRIGHTNESS = "Set brightness gesture control"
    const val ACTION_READER_SETTINGS_REVERSE_TAPZONES = "Reverse tap zones"
    const val ACTION_READER_SETTINGS_TWO_COLUMNS = "Change two columns enabled"
    const val ACTION_READER_SETTINGS_JUSTIFY = "Change Justify enabled"
    const val ACTION_READER_SETTINGS_HYPHENATION = "Change Hyphenation enabled"
    const val ACTION_READER_SETTINGS_FONT_SIZE = "Change font size"
    const val ACTION_READER_SETTINGS_ORIENTATION = "Changed orientation"
    const val ACTION_READER_TEXT_TO_SPEECH = "Text to speech enable"
    const val LABEL_READER_SETTINGS_ZOOM_OUT = "Zoom out"
    const val LABEL_READER_SETTINGS_ZOOM_IN = "Zoom in"
    const val LABEL_TTS_BOOK = "tts_book"
    const val LABEL_READER_UPSALE = "ReaderView upsale fragmment"
    /**
     * This has the same text as PARAM_FORMAT_EPUB, and LABEL_PDF equals PARAM_FORMAT_PDF, so each
     * pair yields an identical string whichever constant is used.
     */
    const val LABEL_READER_EPUB_POSTFIX = "epub"
    const val CHAPTER_DURATION_FAIL = "Chapter duration fail"
    const val LABEL_QUOTE_ADD = "Make quote"
    const val LABEL_QUOTE_DELETE = "Delete quote"
    const val LABEL_BOOKMARK_CREATE = "Make bookmark"
    const val LABEL_BOOKMARK_JUMP = "Jump to bookmark"
    const val LABEL_BOOKMARK_DELETE = "Delete bookmark"
    const val LABEL_PDF = "pdf"
    const val LABEL_FB2_FB3_EPUB_OR_ZIP = "fb2_fb3_epub_zip"
    const val LABEL_GALLERY = "gallery"
    const val LABEL_CLICKED_REG = "clicked_reg"
    const val LABEL_CLICKED_AUTOREG = "clicked_autoreg"
    const val VALUE_LABEL_SOCNET = "socnet"
    const val ACTION_RATE_APP = "Rate App"
    /**
     * The two in-store labels both start with "in Store " and differ only in their last word.
     */
    const val LABEL_RATE_STARS = "Stars"
    const val LABEL_RATE_NO = "No"
    const val LABEL_RATE_POSTPONE = "Postpone"
    const val LABEL_RATE_BOUNCE = "Bounce"
    const val LABEL_RATE_IN_STORE_NO = "in Store No"
    const val LABEL_RATE_IN_STORE_YES = "in Store Yes"
    const val ACTION_REMOVE_BOOKMARK = "Remove bookmark"
    const val ACTION_ADD_BOOKMARK = "Add bookmark"
    const val ACTION_EDIT_BOOKMARK = "Edit bookmark"
    const val ACTION_BOOK_VIEW = "Open book card"
    const val ACTION_BOOK_FROM_QUOTE_VIEW = "Open book card from quote"
    const val ACTION_SHARE = "Share"
    /**
     * Sharing channel values are lower case and keep spaces where present, for example "copy
     * link".
     */
    const val ACTION_SHARING_OTHER = "other variants"
    const val ACTION_SHARING_OK = "ok"
    const val ACTION_SHARING_COPY_LINK = "copy link"
    const val ACTION_SHARING_TELEGRAM = "telegram"
    const val ACTION_SHARING_WHATS_APP = "whats app"
    const val ACTION_SHARING_VK = "vk"
    /**
     * A failed relogin is recorded with the text "show relogin popup", not with an error word.
     */
    const val LABEL_AUTH_RELOGIN_FAILED = "show relogin popup"
    const val LABEL_AUTH_RELOGIN_SUCCESS = "relogin success"
    const val ACTION_AUTH_PERFORMED_RELOGIN = "Performed relogin"
    const val LABEL_LAST_NAME = "last_name"
    const val LABEL_FIRST_NAME = "first_name"
    const val ACTION_LOGOUT = "Logout"
    const val ACTION_AUTO_REGISTRATION = "Auto Register"
    /**
     * The generic "error" value says nothing about which flow failed unless a category or action
     * is sent with it.
     */
    const val VALUE_LABEL_ERROR = "error"
    const val LABEL_MY_BOOKS_READ_BUTTON = "my_books_read_action_clicked"
    const val LABEL_MY_BOOKS_LISTEN_BUTTON = "my_books_listen_action_clicked"
    const val ACTION_NEWSLETTER_AUTHOR_CLICKED = "Newsletter author subscription clicked"
    const val ACTION_NEWSLETTER_AUTHOR_LIST_CLICKED = "Newsletter authors subscription list clicked"
    const val ACTION_NEWSLETTER_AUTHOR_LIST_FROM_DEEPLINK = "Newsletter authors subscription from Deeplink"
    const val LABEL_NEWSLETTER_AUTHOR_LIST_OPEN = "Open authors subscription list"
    const val LABEL_FRIENDS = "Friends"

    // Categories
    const val CATEGORY_SYSTEM_LABEL = "System"
    /**
     * Category values keep mixed spellings: one subscription category below uses an underscore,
     * the next uses a space, and CATEGORY_CONTENT_TTS is all upper case.
     */
    const val CATEGORY_PLAYER = "Player"
    const val CATEGORY_NEWSLETTER = "Newsletter"
    const val CATEGORY_LITRES_SUBSCRIPTION_LABEL = "Litres_subscription"
    const val CATEGORY_LITRES_BELVEREX_LABEL = "Litres belverex"
    /**
     * "Active" and "Inactive" are label values placed among the categories, and they differ only
     * by the "In" prefix.
     */
    const val LABEL_ACTIVE_LITRES_BELVEREX_LABEL = "Active"
    const val LABEL_INACTIVE_LITRES_BELVEREX_LABEL = "Inactive"
    const val CATEGORY_READER_LABEL = "ReaderView"
    const val CATEGORY_DIALOGS_LABEL = "Dialogs"
    const val CATEGORY_CATALOG_LABEL = "Catalog"
    const val CATEGORY_ACCOUNTS_MY_BOOKS_LABEL = "Account_and_my_books"
    const val CATEGORY_PAYMENT_LABEL = "Payments"
    const val CATEGORY_PURCHASES_LABEL = "Purchases"
    const val CATEGORY_PURCHASE_STATUS = "Purchase status"
    const val CATEGORY_NETWORK_STATUS = "Network status"
    const val CATEGORY_APP_STATUS = "Application status"
    const val CATEGORY_ON_THE_SCREEN = "On the screen"
    const val CATEGORY_PODCAST_CARD = "Podcast card"
    const val CATEGORY_CONTENT_TTS = "CONTENT_TTS"

    const val ACTION_INVALID_LINK = "Invalid deeplink"
    const val ACTION_SHORTCUT = "Shortcut click"
    const val ACTION_BANNER_CLICK = "Click to banner"

    const val ACTION_CHANGE_PROFILE_FIELD = "Profile_change_field"
    const val ACTION_USE_ANOTHER_HOST = "Use another host to avoid blocking"
    const val ACTION_UPLOAD_PHOTO = "Upload_photo"
    const val ACTION_DEEPLINK_GENRES = "Genre deeplink"
    const val ACTION_FROM_SEQUENCE_CARD = "from sequence card"
    const val ACTION_FROM_MINI_CARD = "from mini card"
    const val ACTION_FROM_FULL_CARD = "from full card"
    const val ACTION_FROM_PROFILE = "from profile"
    /**
     * ACTION_FROM_UPSALE uses an underscore ("from_upsale"), while the other from- values use
     * spaces, so "from fragment upsale" and "from_upsale" never compare equal.
     */
    const val ACTION_FROM_FRAGMENT = "from fragment"
    const val ACTION_FROM_FRAGMENT_UPSALE = "from fragment upsale"
    const val ACTION_FROM_UPSALE = "from_upsale"
    /**
     * The news keys are bare generic words such as "type" and "content", and they carry no news
     * prefix in the sent text.
     */
    const val VALUE_NEWS_TICKET_ID = "ticket_id"
    const val VALUE_NEWS_CONTENT = "content"
    const val VALUE_NEWS_TYPE = "type"
    const val VALUE_NEWS_SPAMPACK = "spampack"
    const val VALUE_LABEL_PACK_ID = "spam pack id"
    const val VALUE_LABEL_TICKET_ID = "spam ticket id"
    const val ACTION_SHOW_UPSALE = "Show upsale"
    /**
     * Both postpone values start with "as ", while the clicked and unpostponed forms differ only
     * by "un".
     */
    const val ACTION_CLICKED_POSTPONE = "as postponed action"
    const val ACTION_CART_ADD = "Book added to cart"
    const val ACTION_CLICKED_UNPOSTPONE = "as unpostponed action"
    /**
     * This is a format pattern: String.format(ACTIONS_SEARCH_CARD_EMPTY_TAB_TAG, "authors") gives
     * "Search_show_empty_tab_authors", and sending it unformatted leaves a literal %s in the
     * value.
     */
    const val ACTIONS_SEARCH_CARD_EMPTY_TAB_TAG = "Search_show_empty_tab_%s"
    const val LABEL_ACTION_TYPE_PAYMENT_INFO_CONFIRMED = "payment info confirmed"
    const val ACTION_CLICKED_STORE_TAB = "Clicked\u00a0on\u00a0store tab"
    const val ACTION_CLICKED_POSTPONE_HEART = "Postpone with heart is clicked"
    const val ACTION_CLICKED_POSTPONE_KEBAB_MENU = "Postpone from mini card menu is clicked"
    const val ACTION_CLICKED_POSTPONE_ACTION_AT_EPISODE_MINI_CARD = "Clicked postpone action at episode\u00a0mini card"
    const val ACTION_CLICKED_UNPOSTPONE_ACTION_AT_EPISODE_MINI_CARD = "Clicked unpostpone action at episode\u00a0mini card"
    const val ACTION_CLICKED_LISTEN_ACTION_AT_EPISODE_MINI_CARD = "Clicked listen action at episode\u00a0mini card"
    const val ACTION_CLICKED_PAUSE_ACTION_AT_EPISODE_MINI_CARD = "Clicked pause action at episode\u00a0mini card"
    const val ACTION_CLICKED_FREE_ACTION_AT_EPISODE_MINI_CARD = "Clicked free action at episode\u00a0mini card"
    const val ACTION_CLICKED_ADD_TO_SHELVES_ACTION_AT_EPISODE_MINI_CARD = "Clicked add to shelves action at episode\u00a0mini card"
    /**
     * Besides the no-break spaces around "finished", this value has the only "to change" wording
     * in the episode group.
     */
    const val ACTION_CLICKED_FINISHED_STATE_ACTION_AT_EPISODE_MINI_CARD = "Clicked to change\u00a0finished state action at episode\u00a0mini card"
    const val ACTION_CLICKED_DELETE_FILE_ACTION_AT_EPISODE_MINI_CARD = "Clicked delete file action at episode\u00a0mini card"
    const val ACTION_CLICKED_DOWNLOAD_ACTION_AT_EPISODE_MINI_CARD = "Clicked download action at episode\u00a0mini card"
    const val ACTION_CLICKED_BUY_ACTION_AT_EPISODE_MINI_CARD = "Clicked buy action at episode\u00a0mini card"
    const val LABEL_BOOK_DOWNLOAD_ERROR = "Book download error"

    const val ACTION_ERROR_LOAD_BOOKS = "Error_load_books"

    // Catalog Label
    const val BOOK_FROM_UPSALE = "upsale"
    const val BOOK_FROM_NEWS = "news"
    const val BOOK_FROM_REVIEW = "review"
    const val BOOK_FROM_SUBSCRIPTION_LIST = "subscription_list"
    /**
     * Both sources are %s patterns: String.format(BOOK_FROM_SLIDER, 5) gives "slider_5", and
     * BOOK_FROM_LIST with "top" gives "list_top".
     */
    const val BOOK_FROM_SLIDER = "slider_%s"
    const val BOOK_FROM_LIST = "list_%s"
    const val BOOK_FROM_PLAYER = "player"
    const val BOOK_EDITORIALS = "editorials"
    const val VALUE_SELECTION_TITLE = "selection_title"
    const val VALUE_SELECTION_ID = "selection_id"

    const val LABEL_ACTION_OPEN_SELECTION = "Open_selection"
    const val LABEL_ACTION_OPEN_NEWS = "Open_news"
    /**
     * The sent value reads "Auto user was registered" even though the name ends in ATTEMPT.
     */
    const val LABEL_ACTION_TYPE_REG_AUTO_USER_ATTEMPT = "Auto user was registered"
    const val LABEL_ACTION_TYPE_OPEN_PUSH = "Open_local_push"
    const val LABEL_ACTION_TYPE_SEND_PUSH = "Send local push"
    const val LABEL_ACTION_TYPE_REGISTER_CATALIT_ACCOUNT_COMPLETED = "register catalit account success"
    const val LABEL_ACTION_TYPE_PAYMENT_CHOOSEN = "payment type chosen"
    /**
     * The outcome values are lower case, and "cancel" has the same text as
     * PARAM_DOWNLOAD_STATUS_CANCEL.
     */
    const val LABEL_ACTION_TYPE_CANCEL = "cancel"
    const val LABEL_ACTION_TYPE_CLICKED = "clicked"
    const val LABEL_ACTION_TYPE_SHOWN = "shown"
    const val LABEL_ACTION_TYPE_FAIL = "failure"
    /**
     * The key styles in this group are mixed: "total time" and "step time" contain spaces, while
     * "bookId" is camel case.
     */
    const val VALUE_LABEL_TOTAL_TIME = "total time"
    const val VALUE_LABEL_BOOK_ID = "bookId"
    const val VALUE_LABEL_STEP_TIME = "step time"
    const val VALUE_AB_TEST_ID = "ab_test_id"
    const val VALUE_NEW_CHECKOUT = "new_checkout"

    const val LABEL_SHORTCUT_OPEN_BOOK = "open book"
    const val LABEL_SHORTCUT_OPEN_SEARCH = "open search"
    const val LABEL_SHORTCUT_OPEN_MY_BOOKS = "open my books"
    /**
     * The bare "id" key has no prefix, so it shares its text with any other plain id key placed in
     * the same parameter map.
     */
    const val ID = "id"

    // TOP UP
    const val ACTION_TOP_UP = "Top up"

    // Sync dialog
    const val ACTION_SYNC_DIALOG_CANCEL = "Sync dialog cancel"
    /**
     * The sync dialog outcomes share the prefix "Sync dialog ", with cancel, ok and shown as the
     * last word.
     */
    const val ACTION_SYNC_DIALOG_OK = "Sync dialog ok"
    const val ACTION_SYNC_DIALOG_SHOWN = "Sync dialog shown"

    // Subscriptions
    const val ACTION_START_LISTEN_FRAGMENT = "start_listen_fragment"
    /**
     * The start and end values pair up for listening and reading, and the percentage actions
     * follow the form "percentage_of_listen" and "percentage_of_read".
     */
    const val ACTION_END_LISTEN_FRAGMENT = "end_listen_fragment"
    const val ACTION_START_READ_FRAGMENT = "start_read_fragment"
    const val ACTION_END_READ_FRAGMENT = "end_read_fragment"
    const val ACTION_LISTEN_PERCENTAGE_FRAGMENT = "percentage_of_listen"
    const val ACTION_PERCENTAGE_OF_READING = "percentage_of_read"

    //upsale
    const val ACTION_UPSALE_RATE_BOOK_DIALOG_SHOWN = "Upsale rate book dialog shown"
    const val UPSALE_CLOSE = "Upsale close"

    const val ACTION_LOGIN_BUTTON_PROFILE_CLICKED = "Profile_sign_in_button"
    const val ACTION_TAP_APPBAR_SEARCH = "Clicked search in top appbar"
    const val ACTION_OPEN_SEARCH_ITEM = "Open_search_item"
    /**
     * This is a pattern: String.format(ACTION_CLICKED_BUTTON_SEARCH_ITEM, "buy") gives
     * "Click_search_item_buy".
     */
    const val ACTION_CLICKED_BUTTON_SEARCH_ITEM = "Click_search_item_%s"
    const val ACTION_TAP_NAV_SEARCH = "Clicked search in bottom navigation"
    const val ACTION_TAP_NAV_PROFILE = "Clicked_profile_in_bottom_navigation"
    const val ACTION_TAP_EDIT_PROFILE = "Clicked_edit_profile"
    const val ACTION_TAP_MY_BOOKS_CATEGORY_NEW = "Tap_my_books_category_tab_new"
    const val ACTION_TAP_REFERAL_BUTTON = "Tap send link button"

    const val ACTION_SEARCH_LOCAL_USER_BOOKS = "User local books"
    /**
     * A count fills the %s, so 12 gives "user local books found: 12". The upload label two lines
     * down takes a file type the same way.
     */
    const val LABEL_LOCAL_USER_BOOKS_TOTAL_COUNT = "user local books found: %s"
    const val LABEL_LOCAL_USER_BOOKS_SEARCH_BOOKS = "user local books start search"
    const val LABEL_LOCAL_USER_BOOKS_UPLOAD = "start upload user local book, type %s"
    const val LABEL_LOCAL_USER_BOOKS_OPEN_EXTERNAL = "open external pdf"

    // IN APP UPDATE
    const val LABEL_INAPP_UPDATE = "In-App update dialog"
    const val ACTION_INAPP_UPDATE_AGREED = "Clicked update"
    const val ACTION_INAPP_UPDATE_REMIND_LATER = "Clicked remind later"

    // podcast
    const val LABEL_MAIN_SCREEN_PODCASTS = "Podcast tab store screen"

    //Auto user account
    const val AUTO_USER_CARD_PURCHASE_DIALOG_TAG = "AUTO_USER_CARD_PURCHASE_DIALOG_TAG"

    //Crashlytics
    const val CRASHLYTICS_CURRENT_HOST = "current_host"
    /**
     * The two migration keys stay apart as "room_migration_step" and "migration_step", so a step
     * from each migration can be recorded without overwriting the other.
     */
    const val CRASHLYTICS_ROOM_DATABASE_MIGRATION_STEP = "room_migration_step"
    const val CRASHLYTICS_ORMLITE_DATABASE_MIGRATION_STEP = "migration_step"
    /**
     * The crash keys mix "Screen name" or "Book name" style with snake case such as "book_id", so
     * copy the exact text when reading these keys back.
     */
    const val CRASHLYTICS_SCREEN_NAME = "Screen name"
    const val CRASHLYTICS_BOOK_ID = "book_id"
    const val CRASHLYTICS_BOOK_NAME = "Book name"
    const val CRASHLYTICS_AUTHOR_ID = "author_id"
    const val CRASHLYTICS_USER_ID = "user_id"
    const val CRASHLYTICS_USER_LOGIN = "user_login"
    const val CRASHLYTICS_INFO = "info"
    const val CRASHLYTICS_INFO_CODE = "info_code"
    const val CRASHLYTICS_FROM = "redirect from"
    const val CRASHLYTICS_MTYPE = "purchase type"

    /**
     * These are Int, unlike the Long codes above: DEFAULT_QUANTITY is 1, and both DIMENSION
     * constants equal -1, so they cannot be told apart by value.
     */
    const val DEFAULT_QUANTITY = 1
    const val DIMENSION_REVENUE = -1
    const val DIMENSION_DISCOUNT = -1
    const val CONTENT_VIEW = "content_view"
    const val CURRENCY_LABEL_VALUE = "&cu"

    const val VIEW_LIST = "list_view"
    const val VIEW_CART = "view_cart"

    //Download status
    const val ERROR_DOWNLOADER_UNKNOWN_URI = "Downloader error, unknown uri"
    /**
     * Both downloader messages begin with "Downloader error, ", so a startsWith check on that
     * prefix matches either one.
     */
    const val ERROR_DOWNLOADER_HAS_NO_ANY_TASK = "Downloader error, has no any task to download"


    /**
     * Constants for API events tracking
     */
    const val DOWNLOAD_FILE_ATTEMPT = "download_file_attempt"  // constant for event name
    //parameters for event:
    const val PARAM_FORMAT = "format"
    const val PARAM_FILE_ID = "file_id"
    const val PARAM_PROMO_COUNTER = "subscr_promo_counter"
    const val PARAM_PROMO_PRICE = "subscr_promo_price"

    //Error list for reporting
    const val PARAM_FAILED_STAGE = "failed_stage"
    /**
     * These are the stage values for PARAM_FAILED_STAGE. Each key is followed by value constants
     * whose names extend its own, and "download" here equals PARAM_DOWNLOAD_TYPE_DOWNLOAD, so the
     * value alone does not show which key it came with.
     */
    const val PARAM_FAILED_STAGE_LINK = "link_fetch"
    const val PARAM_FAILED_STAGE_DOWNLOAD = "download"
    const val PARAM_FAILED_STAGE_PREPARE = "prepare"

    const val PARAM_FAILED_REASON = "failed_reason"
    /**
     * PARAM_FAILED_REASON takes one of five values: client, network, server, local or unknown.
     */
    const val PARAM_FAILED_REASON_CLIENT = "client"
    const val PARAM_FAILED_REASON_NETWORK = "network"
    const val PARAM_FAILED_REASON_SERVER = "server"
    const val PARAM_FAILED_REASON_LOCAL = "local"
    const val PARAM_FAILED_REASON_UNKNOWN = "unknown"

    /**
     * The time, size and speed keys name numeric parameters, but these constants fix neither their
     * units nor their types.
     */
    const val PARAM_LINK_FETCH_TIME = "link_fetch_time"
    const val PARAM_FAILED_DATA = "failed_data"
    const val PARAM_SIZE = "size"
    const val PARAM_STACK = "stack"
    /**
     * These are the two values PARAM_STACK can take.
     */
    const val PARAM_STACK_CATALIT = "catalit"
    const val PARAM_STACK_FOUNDATION = "foundation"

    const val PARAM_DOWNLOAD_TIME = "download_time"
    const val PARAM_DOWNLOAD_SPEED = "download_speed"
    const val PARAM_DOWNLOAD_STATUS = "download_status"
    /**
     * The status values for PARAM_DOWNLOAD_STATUS are "success", "fail" and "cancel", and "fail"
     * differs from the "failure" text of LABEL_ACTION_TYPE_FAIL.
     */
    const val PARAM_DOWNLOAD_STATUS_SUCCESS = "success"
    const val PARAM_DOWNLOAD_STATUS_FAIL = "fail"
    const val PARAM_DOWNLOAD_STATUS_CANCEL = "cancel"
    const val PARAM_DOWNLOAD_TYPE = "download_type"
    /**
     * PARAM_DOWNLOAD_TYPE takes "download" or "export".
     */
    const val PARAM_DOWNLOAD_TYPE_DOWNLOAD = "download"
    const val PARAM_DOWNLOAD_TYPE_EXPORT = "export"

    /**
     * The format values for PARAM_FORMAT are lower-case file extensions without a dot, such as
     * "fb3" or "mp3".
     */
    const val PARAM_FORMAT_FB3 = "fb3"
    const val PARAM_FORMAT_EPUB = "epub"
    const val PARAM_FORMAT_MP3 = "mp3"
    const val PARAM_FORMAT_PDF = "pdf"
    const val PARAM_FORMAT_JPG = "jpg"

    const val ADV_ARTS = "adv_arts"

    /**
     * This prefix ends in an underscore, so concatenation completes it: LABEL_FROM + "push" gives
     * "from_push".
     */
    const val LABEL_FROM = "from_"
}
