/*
 * Holds process-wide static state for SMS code handling: a launcher and a requested flag set by
 * callers, a lazily built receiver, a replaceable error handler and the shared code extractor.
 */
package org.koin.generated.DefaultKy;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;

public abstract class ConstantsHolder {
    public static ActivityResultLauncher smsLauncher;
    public static boolean smsRequested;
    public static final Lazy smsReceiverLazy$delegate;
    public static Function1 errorHandler;
    public static final SmsCodeExtractor smsCodeExtractor;

    static {
        // The factory runs only on the first getValue(), not when the class loads.
        smsReceiverLazy$delegate = LazyKt.lazy(SmsReceiverFactory.INSTANCE);
        // Starts as SidConstants.errorConfig, but the field is not final, so callers may replace
        // it.
        errorHandler = SidConstants.errorConfig;
        smsCodeExtractor = SmsCodeExtractor.INSTANCE;
    }
}
