/*
 * Function object that returns sdkComponent.sdk again on each call.
 */
package xyz.dramenia.ui

object SdkComponentProvider : () -> FeedbackSubcomponent {
    override fun invoke(): FeedbackSubcomponent {
        return sdkComponent.sdk
    }
}
