/*
 * Holds string keys for fragment results: a request key and a data key for opening paper order
 * details.
 */
package ru.calvovel.android.core.models.paper

object PaperConstants {
    const val OPEN_PAPER_ORDER_DETAILS_FRAGMENT_RESULT_KEY = "open_paper_order_details_result_key"
    const val OPEN_PAPER_ORDER_DETAILS_FRAGMENT_RESULT_DATA_KEY = "open_paper_order_details_result_data_key"

    //PaperReportMatchingErrorFragment
    const val PAPER_REPORT_MATCHING_ERROR_FRAGMENT_RESULT_KEY = "paper_report_matching_error_fragment_result_key"
    /**
     * Keys for the success flag and the message carried in the matching-error report result.
     */
    const val PAPER_REPORT_MATCHING_ERROR_FRAGMENT_RESULT_IS_SUCCESS_KEY = "paper_report_matching_error_fragment_result_is_success_key"
    const val PAPER_REPORT_MATCHING_ERROR_FRAGMENT_RESULT_MESSAGE_KEY = "paper_report_matching_error_fragment_result_message_key"
}
