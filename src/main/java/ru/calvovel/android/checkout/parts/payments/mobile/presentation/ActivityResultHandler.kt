/*
 * Handles an activity result in one of two ways chosen by `type`. When `type` is 0, `target` is a
 * `PhonePaymentFragment`: a successful SMS Retriever result has its code passed to the fragment's
 * view model, or a toast appears when no code can be read. Any other `type` treats `target` as a
 * `PermissionActivity`: on success, its stored delayed permission request is issued once and then
 * cleared. The handler keeps no state besides the `target` and `type` given at construction.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.util.regex.Pattern
import ru.calvovel.android.commons.baseui.activity.PermissionActivity
import ru.calvovel.android.strings.R

class ActivityResultHandler(
    private val target: Any,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                val phoneFragment = target as PhonePaymentFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        val message =
                            data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                        message?.let { msg ->
                            // The confirmation code is the first four-digit group in the SMS
                            val pattern = Pattern.compile("(\\d{4})")
                            val matcher = pattern.matcher(msg)
                            if (matcher.find()) {
                                // `group(0)` is the whole match, so with a message such as "code
                                // 123456" the value sent is "1234".
                                phoneFragment.viewModel.setSmsMegafonCode(matcher.group(0) ?: "")
                            } else {
                                Toast.makeText(
                                    requireNotNull(phoneFragment.binding).root.context,
                                    R.string.megafon_code_dialog_error_code_cant_parse_sms,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // Returns so the fallback toast below runs only when the intent or its
                            // SMS extra is missing.
                            return
                        }
                    }

                    // Reached only on `RESULT_OK` with no intent data or no message extra; a
                    // non-OK result shows nothing at all.
                    Toast.makeText(
                        requireNotNull(phoneFragment.binding).root.context,
                        R.string.megafon_code_dialog_error_code_cant_parse_sms,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                val permActivity = target as PermissionActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    // The pending request is replayed and then set to null, so a later successful
                    // result cannot issue it again.
                    permActivity.delayedRequest?.let {
                        permActivity.requestPermission(it.requestCode, *it.permissions)
                        permActivity.delayedRequest = null
                    }
                }
            }
        }
    }

}
