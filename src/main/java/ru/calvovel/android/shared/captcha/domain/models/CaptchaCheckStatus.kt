/*
 * Models captcha progress as Init, as InProgress with a site key, and as a sealed Result group of
 * final outcomes, which waiting code filters on.
 */
package ru.calvovel.android.shared.captcha.domain.models

public sealed interface CaptchaCheckStatus {

    public data object Init : CaptchaCheckStatus {
        override fun toString(): String {
            return "Init"
        }
    }

    public sealed interface Result : CaptchaCheckStatus {
        /**
         * Only Success carries data, a token; ErrorResponse and Skipped are singletons.
         */
        public data class Success(
            val token: String
        ) : Result

        public data object ErrorResponse : Result {
            override fun toString(): String {
                return "ErrorResponse"
            }
        }

        public data object Skipped : Result {
            override fun toString(): String {
                return "Skipped"
            }
        }
    }

    public data class InProgress(val siteKey: String) : CaptchaCheckStatus

    /**
     * True only for InProgress, whatever its siteKey; Init and every Result give false.
     */
    public val inProgress: Boolean
        get() = this is InProgress

}
