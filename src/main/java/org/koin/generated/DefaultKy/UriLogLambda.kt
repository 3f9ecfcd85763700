/*
 * Builds a log message by prefixing the uri's string form with a fixed fragment label.
 */
package org.koin.generated.DefaultKy

public class UriLogLambda(
    public val uri: android.net.Uri,
) : () -> kotlin.String {
    public override fun invoke(): kotlin.String {
       return "App2AppBottomSheetDialogFragment - uri - "+this.uri.toString()
    }
}
