/*
 * Describes one row of the Room table operator_subscriptions. Each constructor property is bound
 * through @ColumnInfo to a column name kept as a constant in the companion object. Because id is
 * the primary key, there is one row per id. Properties with non-null Kotlin types (id,
 * subscriptionPartner, status and validTill) become NOT NULL columns, and every other property may
 * hold null. The companion also keeps legacy column names that no property here binds to.
 */
package ru.calvovel.android.core.models.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name and column names come from companion constants. Annotation arguments must be
 * compile-time constants, which is why each one is declared const val.
 */
@Entity(tableName = OperatorSubscriptionEntity.TABLE_NAME)
data class OperatorSubscriptionEntity(
    @PrimaryKey
    @ColumnInfo(name = ID)
    val id: Long,
    @ColumnInfo(name = HOST)
    val host: String?,
    @ColumnInfo(name = SUBSCRIPTION_PARTNER)
    val subscriptionPartner: String,
    @ColumnInfo(name = STATUS)
    val status: Int,
    @ColumnInfo(name = TYPE)
    val type: String?,
    @ColumnInfo(name = VALID_TILL)
    val validTill: Long,
    @ColumnInfo(name = NAME)
    val name: String?,
    @ColumnInfo(name = NAME_RU)
    val nameRu: String?,
    @ColumnInfo(name = SHORT_NAME)
    val shortName: String?,
    @ColumnInfo(name = SHORT_NAME_RU)
    val shortNameRu: String?,
    @ColumnInfo(name = PRIMARY_COLOR)
    val primaryColor: String?,
    @ColumnInfo(name = PRIMARY_COLOR_DARK)
    val primaryColorDark: String?,
    @ColumnInfo(name = PRIMARY_COLOR_TEXT)
    val primaryColorText: String?,
    @ColumnInfo(name = PRIMARY_COLOR_TEXT_DARK)
    val primaryColorTextDark: String?,
    @ColumnInfo(name = SECONDARY_COLOR)
    val secondaryColor: String?,
    @ColumnInfo(name = SECONDARY_COLOR_DARK)
    val secondaryColorDark: String?,
    @ColumnInfo(name = SECONDARY_COLOR_TEXT)
    val secondaryColorText: String?,
    @ColumnInfo(name = SECONDARY_COLOR_TEXT_DARK)
    val secondaryColorTextDark: String?,
    @ColumnInfo(name = URL_LOGO)
    val urlLogo: String?,
    @ColumnInfo(name = URL_LOGO_DARK)
    val urlLogoDark: String?,
    @ColumnInfo(name = URL_LOGO_MINI)
    val urlLogoMini: String?,
    @ColumnInfo(name = URL_LOGO_MINI_DARK)
    val urlLogoMiniDark: String?
) {
    companion object {
        const val ID: String = "id"
        const val HOST: String = "host"
        /**
         * The property is called subscriptionPartner but its stored column is subscr_partner, so
         * SQL written against this table must use the column name, not the property name.
         */
        const val SUBSCRIPTION_PARTNER: String = "subscr_partner"
        const val STATUS: String = "status"

        const val NAME: String = "name"
        const val NAME_RU: String = "name_ru"
        const val SHORT_NAME: String = "short_name"
        const val SHORT_NAME_RU: String = "short_name_ru"

        /**
         * The color and logo fields come in pairs, a base value and one with the _dark suffix, and
         * each is stored in its own nullable text column.
         */
        const val PRIMARY_COLOR: String = "primary_color"
        const val PRIMARY_COLOR_DARK: String = "primary_color_dark"
        const val PRIMARY_COLOR_TEXT: String = "primary_color_text"
        const val PRIMARY_COLOR_TEXT_DARK: String = "primary_color_text_dark"

        const val SECONDARY_COLOR: String = "secondary_color"
        const val SECONDARY_COLOR_DARK: String = "secondary_color_dark"
        const val SECONDARY_COLOR_TEXT: String = "secondary_color_text"
        const val SECONDARY_COLOR_TEXT_DARK: String = "secondary_color_text_dark"

        const val URL_LOGO: String = "url_logo"
        const val URL_LOGO_DARK: String = "url_logo_dark"
        const val URL_LOGO_MINI: String = "url_logo_mini"
        const val URL_LOGO_MINI_DARK: String = "url_logo_mini_dark"

        const val TYPE: String = "type"
        const val VALID_TILL: String = "valid_till"

        // Legacy fields
        const val LEGACY_DEFAULT_BUTTON_COLOR: String = "default_button_col"
        const val LEGACY_DEFAULT_BUTTON_COLOR_NIGHT: String = "default_button_col_night"
        const val LEGACY_DEFAULT_BUTTON_TEXT_COLOR: String = "default_button_text_col"
        const val LEGACY_DEFAULT_BUTTON_TEXT_COLOR_NIGHT: String = "default_button_text_col_night"
        const val LEGACY_READ_BUTTON_COLOR: String = "read_button_col"
        const val LEGACY_READ_BUTTON_TEXT_COLLOR: String = "read_button_text_col"
        const val LEGACY_MY_SUBSCR_COLOR: String = "my_subscr_col"
        const val LEGACY_MY_SUBSCR_COLOR_NIGHT: String = "my_subscr_col_night"
        const val LEGACY_SUBSCR_SLIDER_COLOR: String = "subscr_slider_col"
        const val LEGACY_SUBSCR_SLIDER_COLOR_NIGHT: String = "subscr_slider_col_night"
        const val LEGACY_DISPLAY_NAME_GLOBAL: String = "display_name_global"
        const val LEGACY_DISPLAY_NAME_RU: String = "display_name_ru"
        /**
         * These two constants have no explicit type, and Kotlin infers String from the literal,
         * the same as their neighbours.
         */
        const val LEGACY_LOGO_READ_URL = "logo_read_url"
        const val LEGACY_LOGO_SEARCH_URL = "logo_search_url"
        const val LEGACY_TOGGLE_NAME_GLOBAL: String = "toggle_name_global"
        const val LEGACY_TOGGLE_NAME_RU: String = "toggle_name_ru"

        /**
         * Renaming this constant or any bound column constant changes the schema Room checks when
         * it opens the database, so existing databases need a matching migration.
         */
        const val TABLE_NAME: String = "operator_subscriptions"
    }
}
