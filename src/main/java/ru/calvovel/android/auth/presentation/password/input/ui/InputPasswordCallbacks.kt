/*
 * Bundles the password input's event handlers: text changes, continue and forgot-password clicks.
 */
package ru.calvovel.android.auth.presentation.password.input.ui

data class InputPasswordCallbacks(
  val onPasswordChanged: (String) -> Unit,
  val onContinueClick: () -> Unit,
  val onForgetPasswordClick: () -> Unit
)
