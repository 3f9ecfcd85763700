/*
 * Resolves a password-input failure to a string resource id through the inner failure it wraps.
 */
package ru.calvovel.android.auth.presentation.password.input.ui

import androidx.annotation.StringRes
import ru.calvovel.android.authorization.models.failures.AuthInputPasswordFailure
import ru.calvovel.android.authorization.presentation.stringRes

@get:StringRes
val AuthInputPasswordFailure.stringRes : Int
  get() {
    // With no else branch, every new failure subtype needs a case here.
    return when(this) {
      is AuthInputPasswordFailure.Validation -> inner.stringRes
      is AuthInputPasswordFailure.Auth -> inner.stringRes
    }
  }
