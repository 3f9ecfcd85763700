/*
 * String keys for an attach-phone result: a result key and two value keys, one for the phone
 * number.
 */
package ru.calvovel.android.core.ralvano

object CoreRalvaNoConstants {

    const val ATTACH_PHONE_RESULT_KEY: String = "attach_phone_result_key"
    const val ATTACH_PHONE_RESULT_VALUE: String = "attach_phone_result_value"
    const val ATTACH_PHONE_RESULT_PHONE_NUMBER_VALUE: String = "attach_phone_result_phone_number_value"
}
