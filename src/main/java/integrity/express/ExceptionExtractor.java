/*
 * Reads an optional ApiException, which may be null, from a result Bundle.
 */
package integrity.express;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;

public interface ExceptionExtractor {
    @Nullable
    ApiException extractException(Bundle bundle);
}
