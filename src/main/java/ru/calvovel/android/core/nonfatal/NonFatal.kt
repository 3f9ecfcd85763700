package ru.calvovel.android.core.nonfatal

import ru.calvovel.android.core.models.artfiles.ArtFileTypeDomainModel
import ru.calvovel.android.core.models.softhardupdate.SoftHardUpdateFailureDomain

/**
 * Each subtype pairs a fixed nonFatalKey and NonFatalType with a string-only parameter map. Every
 * value must be converted to String before reporting.
 */
sealed class NonFatal {
    abstract val nonFatalKey: String
    abstract val nonFatalType: NonFatalType
    abstract val paramsMap: Map<String, String>

    /**
     * Runs the block that records this non-fatal; every non-fatal here is recorded.
     */
    open fun externalRecordException(record: () -> Unit) {
        record()
    }

    data class Fb2Art(
        val artId: Long,
        val userId: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.INFO
        override val nonFatalKey: String = "fb2_art"

        // Built on each access from the current values
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    "art_id" to artId.toString(),
                    "user_id" to userId,
                )
    }

    /** A book's file could not be downloaded by link; source tells at which step. */
    data class InvalidArtFileLink(
        val book: Long,
        val source: Source,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "invalid_art_file_link"
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    "art_id" to book.toString(),
                    "source" to source.name.lowercase(),
                )

        enum class Source {
            INVALID_USE_CASE_CALL,
            INVALID_ART_FILE_FOR_FB3,
            NO_ART_FILE_FOR_DOWNLOAD,
            INVALID_ART_TYPE_FOR_CREATE_DOWNLOAD_ITEM,
        }
    }

    /** A deeplink reached a bundle builder; source tells which one. */
    data class DeeplinkMethodInfo(
        val deepLink: String,
        val source: Source,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.INFO
        override val nonFatalKey: String = "deeplink_method_info"
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    "deeplink" to deepLink,
                    "source" to source.name.lowercase(),
                )

        enum class Source {
            FULL_LINK_BUNDLE,
            GET_NOTIFICATION_BUNDLE,
        }
    }

    data class InitLoggerFailure(
        val loggerName: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.INFO
        override val nonFatalKey: String = "init_logger_failure"
        /**
         * Built once at construction; since loggerName is a val, it matches what a getter would
         * return.
         */
        override val paramsMap: Map<String, String> =
            mapOf(
                "logger_name" to loggerName,
            )
    }

    data class SubscriptionPlansABTestBadStructure(
        val structure: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.INFO
        override val nonFatalKey: String = "subscription_plans_ab_test_bad_structure"
        override val paramsMap: Map<String, String> =
            mapOf(
                "structure" to structure,
            )
    }

    data class BookCardSubscriptionUpsellABTestBadStructure(
        val structure: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.INFO
        override val nonFatalKey: String = "book_card_subscription_upsell_ab_test_bad_structure"
        override val paramsMap: Map<String, String> =
            mapOf(
                "structure" to structure,
            )
    }

    data class SubscriptionPlansChangePlanConfigBadStructure(
        val structure: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.INFO
        override val nonFatalKey: String = "subscription_plans_change_plan_config_bad_structure"
        override val paramsMap: Map<String, String> =
            mapOf(
                "structure" to structure,
            )
    }

    /** The paywall could not load the book it was opened for. */
    data class PaywallLoadFailure(
        val artId: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "paywall_load_failure"
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    "art_id" to artId,
                )
    }

    /** A prolongation of the subscription was asked for while one of its fields was missing. */
    data class ProlongSubscriptionFailure(
        val prolongDuration: Int?,
        val prolongPrice: Float?,
        val prolongClassId: Int?,
        val prolongTariffId: Int?,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "prolong_subscription_failure"
        override val paramsMap: Map<String, String> =
            mapOf(
                "prolong_duration" to prolongDuration.toString(),
                "prolong_price" to prolongPrice.toString(),
                "prolong_class_id" to prolongClassId.toString(),
                "prolong_tariff_id" to prolongTariffId.toString(),
            )
    }

    /** The plan ids of an offer matched none of the loaded subscription plans. */
    data class EmptySubscriptionPlansInfo(
        val availablePlanIds: List<Long>,
        val loadedPlanIds: List<Long>? = null,
        val bookId: Long? = null,
        val sourceInternal: ru.calvovel.android.core.models.analytic.SourceInternal? = null,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.INFO
        override val nonFatalKey: String = "empty_subscription_plans_info"
        override val paramsMap: Map<String, String> =
            mapOf(
                "available_plan_ids" to availablePlanIds.toString(),
                "loaded_plan_ids" to loadedPlanIds.toString(),
                "book_id" to bookId.toString(),
                "source_internal" to sourceInternal?.nameParam.toString(),
            )
    }

    data class AuthorLoadFailure(
        val authorId: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        /**
         * Unlike the snake_case keys above, this key is a readable sentence, and its parameter
         * name is camelCase.
         */
        override val nonFatalKey: String = "Wrong author id. No such author on server"
        override val paramsMap: Map<String, String> =
            mapOf(
                "authorId" to authorId,
            )
    }

    /** The author's support button was tapped but no donation url is known for the author. */
    data class AuthorSupportFailure(
        val authorId: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "No donation url for author support"
        override val paramsMap: Map<String, String> =
            mapOf(
                "authorId" to authorId,
            )
    }

    /** A sequence could not be loaded because the server has no sequence with this id. */
    data class SequenceLoadFailure(
        val sequenceId: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "Wrong sequence id. No such sequence on server"
        override val paramsMap: Map<String, String> =
            mapOf(
                "sequenceId" to sequenceId,
            )
    }

    /** A sequence's description held a link that could not be kept and was cut to its text. */
    data class BrokenLinkInSequenceDescription(
        val sequenceId: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "broken_link_in_sequence_description"
        override val paramsMap: Map<String, String> =
            mapOf(
                "sequence_id" to sequenceId,
            )
    }

    /**
     * This is a singleton with no fields, so it always reports the same key and empty parameters.
     */
    data object CityIsNotSelectedWhenPickupPointError : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String =
            "Selected city should not be null when PickupPointListError occurs!"
        override val paramsMap: Map<String, String> = emptyMap()
    }

    /** An audio file's URL was asked for a book in a state that should not reach that step. */
    data class InvalidArtWhenFormatAudioUrl(
        val artId: Long,
        val inMyBooks: Boolean,
        val inDb: Boolean,
        val stateMine: Int,
        val myArtId: Long,
        val fileType: ArtFileTypeDomainModel,
        val orderNumber: Int,
        val lastUpdateTimestamp: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "invalid_art_when_format_audio_url"
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    "art_id" to artId.toString(),
                    "in_my_books" to inMyBooks.toString(),
                    "in_db" to inDb.toString(),
                    "state_mine" to stateMine.toString(),
                    "my_art_id" to myArtId.toString(),
                    "file_type" to fileType.toString(),
                    "order_number" to orderNumber.toString(),
                    "last_update_timestamp" to lastUpdateTimestamp,
                )
    }

    /** A book's art offers could not be built; source and from tell where and for which screen. */
    data class InvalidDravaZoInfo(
        val artId: Long,
        val userId: String,
        val appConfiguration: String,
        val source: String,
        val from: String,
        val bookDataOrigin: String,
        val bookState: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "invalid_art_offer_info"
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    "art_id" to artId.toString(),
                    "user_id" to userId,
                    "app_configuration" to appConfiguration,
                    "source" to source,
                    "from" to from,
                    "book_data_origin" to bookDataOrigin,
                    "book_state" to bookState,
                )
    }

    /** A sequence's price could not be had; source tells on which screen. */
    data class EmptySequencePrice(
        val sequenceId: Long,
        override val nonFatalType: NonFatalType,
        val source: Source,
    ) : NonFatal() {
        override val nonFatalKey: String = "empty_sequence_price"
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    "sequence_id" to sequenceId.toString(),
                    "source" to source.name.lowercase(),
                )

        enum class Source {
            SEQUENCE_PAGE,
            PAYWALL_BOTTOM_SHEET,
        }
    }

    /** A sequence screen was shown with no tabs; sequenceTabs is the tab list as text. */
    data class EmptySequenceTabs(
        val sequenceId: Long,
        val sequenceTabs: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "empty_sequence_tabs"
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    "sequence_id" to sequenceId.toString(),
                    "sequence_tabs" to sequenceTabs,
                )
    }

    /**
     * An expanded app bar of a compose screen measured a height below its collapsed minimum;
     * idName names the screen's id parameter, state is the screen state as text.
     */
    data class ComposeScreenExpandedHeightNegative(
        val idName: String,
        val id: Long?,
        val state: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "compose_screen_expanded_height_negative"
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    idName to id.toString(),
                    "state" to state,
                )
    }

    /** An author screen was shown with no tabs; state is the screen state as text. */
    data class EmptyAuthorTabs(
        val authorId: Int?,
        val state: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "empty_author_tabs"
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    "author_id" to authorId.toString(),
                    "state" to state,
                )
    }

    /** The update config could not be read or used as it is; domain tells what failed. */
    data class InvalidSoftHardUpdateConfig(
        val domain: SoftHardUpdateFailureDomain,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "invalid_soft_hard_update_config"
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    "failure" to domain.toString(),
                )
    }

    /** A test report sent by hand from the debug settings screen, under the key and type chosen there. */
    data class DebugTest(
        override val nonFatalKey: String,
        override val nonFatalType: NonFatalType,
    ) : NonFatal() {
        override val paramsMap: Map<String, String> = emptyMap()
    }

    /** A remote config fetch that took longer than the allowed time, successful or not. */
    data class RemoteConfigFetchIsTooLong(
        val isSuccessful: Boolean,
        val fetchDuration: Long,
        val isFirstFetch: Boolean,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.INFO
        override val nonFatalKey: String = "remote_config_fetch_is_too_long"
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    "is_successful" to isSuccessful.toString(),
                    "fetch_duration" to fetchDuration.toString(),
                    "is_first_fetch" to isFirstFetch.toString(),
                )
    }

    /** A date string could not be parsed with the expected pattern; the current time was used. */
    data class ParseDateFailed(
        val dateString: String?,
        val pattern: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "parse_date_failed"
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    "date_string" to dateString.toString(),
                    "pattern" to pattern,
                )
    }

    /** A read report database call failed; the type names the exception kind, msg its message. */
    data class ReadReportDataBaseError(
        val msg: String,
        val type: String,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "read_report_data_base_error"
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    "msg" to msg,
                    "type" to type,
                )
    }

    /** Fields missing from the legacy user table when the old user was read for migration. */
    data class FailedToGetLegacyUserField(
        val fields: List<*>,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "failed_to_get_legacy_user_field"
        override val paramsMap: Map<String, String>
            get() = mapOf("fields" to fields.joinToString())
    }

    /** The shortened offer list could not build its PPD item or its subscription items. */
    data class ShortennedFlowCouldntCreateOfferItemsError(
        val isPpdItemNull: Boolean,
        val isShortennedOfferItemsNullOrEmpty: Boolean,
    ) : NonFatal() {
        override val nonFatalType: NonFatalType = NonFatalType.ERROR
        override val nonFatalKey: String = "shortenned_flow_couldnt_create_offer_items_error"
        override val paramsMap: Map<String, String>
            get() =
                mapOf(
                    "is_ppd_item_null" to isPpdItemNull.toString(),
                    "is_shortenned_offer_items_null_or_empty" to isShortennedOfferItemsNullOrEmpty.toString(),
                )
    }
}
