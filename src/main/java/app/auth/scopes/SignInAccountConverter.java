/*
 * Lets PendingResultUtil turn a finished sign-in Result into its GoogleSignInAccount by casting
 * the Result to GoogleSignInResult. The returned account may be null, as the annotation marks.
 */
package app.auth.scopes;

import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

public final class SignInAccountConverter implements PendingResultUtil.ResultConverter {
    @Override // com.google.android.gms.common.internal.PendingResultUtil.ResultConverter
    @Nullable
    public final Object convert(Result result) {
        return ((GoogleSignInResult) result).getSignInAccount();
    }
}
