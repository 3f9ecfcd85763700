/*
 * Holds the table and column names that the migrations in this package interpolate into their SQL
 * strings. Each value must match a name already stored in existing databases. A later migration
 * built from a changed value would look for a column or table that is not there.
 */
package ru.calvovel.android.core.db.room.paper

/**
 * Columns of art_paper_books table.
 */
const val ART_PAPER_BOOKS_PARAM_ID = "id"
const val ART_PAPER_BOOKS_PARAM_REFERRAL_LINK = "referral_link"
const val ART_PAPER_BOOKS_PARAM_TITLE = "title"
const val ART_PAPER_BOOKS_PARAM_PERSONS_JSON = "persons_json"
const val ART_PAPER_BOOKS_PARAM_DESCRIPTION = "description"
const val ART_PAPER_BOOKS_PARAM_PRICES_JSON = "prices_json"
const val ART_PAPER_BOOKS_PARAM_COVER_IMAGE_URL = "cover_image_url"
const val ART_PAPER_BOOKS_PARAM_IMAGE_URLS_JSON = "image_urls_json"
const val ART_PAPER_BOOKS_PARAM_PUBLISHER = "publisher"
const val ART_PAPER_BOOKS_PARAM_PUBLISHING_YEAR = "publishing_year"
const val ART_PAPER_BOOKS_PARAM_MIN_AGE_LIMIT = "min_age_limit"
const val ART_PAPER_BOOKS_PARAM_CHARACTERISTICS_JSON = "characteristics_json"
/**
 * Exists only in tables created at version 43. The rebuild at version 50 leaves it out and keeps
 * the links in paper_to_art instead.
 */
const val ART_PAPER_BOOKS_PARAM_ART_ID = "art_id"

/**
 * Columns of paper_to_art table.
 */
const val PAPER_TO_ART_PARAM_PAPER_ID = "paper_id"
/**
 * Same string as ART_PAPER_BOOKS_PARAM_ART_ID, so the copy at version 50 moves each value under an
 * unchanged column name.
 */
const val PAPER_TO_ART_PARAM_ART_ID = "art_id"

/**
 * Columns of paper_order_details table.
 */
const val PAPER_ORDER_DETAILS_ID = "id"
/**
 * Absent from the create statement at version 45 and added at version 51, although it sits second
 * in this list and in the table rebuilt at version 64.
 */
const val PAPER_ORDER_DETAILS_RETAIL_NUMBER = "retail_number"
const val PAPER_ORDER_DETAILS_CREATED_AT = "created_at"
const val PAPER_ORDER_DETAILS_STATUS = "status"
const val PAPER_ORDER_DETAILS_PICKUP_POINT_ID = "pickup_point_id"
const val PAPER_ORDER_DETAILS_PICKUP_POINT_NAME = "pickup_point_name"
const val PAPER_ORDER_DETAILS_ADDRESS = "address"
const val PAPER_ORDER_DETAILS_DELIVERY_AT = "delivery_at"
const val PAPER_ORDER_DETAILS_PICKUP_EXPIRES_AT = "pickup_expires_at"
const val PAPER_ORDER_DETAILS_CUSTOMER_FULL_NAME = "customer_full_name"
const val PAPER_ORDER_DETAILS_CUSTOMER_EMAIL = "customer_email"
/**
 * Created at version 45 and left out of the table rebuilt at version 64.
 */
const val PAPER_ORDER_DETAILS_CUSTOMER_PHONE = "customer_phone"
const val PAPER_ORDER_DETAILS_BOOKS_JSON = "books_json"
const val PAPER_ORDER_DETAILS_CANCELLATION_AVAILABLE = "cancellation_available"
/**
 * Added later by WelvoViaDetailsAddOpeningHoursMigration, so it is absent from the create
 * statement in WelvoViaDetailsMigration.
 */
const val PAPER_ORDER_DETAILS_PICKUP_POINT_OPENING_HOURS = "pickup_point_opening_hours"

const val ART_PAPER_BOOKS_TABLE_NAME = "art_paper_books"

const val PAPER_TO_ART_TABLE_NAME = "paper_to_art"

const val PAPER_ORDER_DETAILS_TABLE_NAME = "paper_order_details"
