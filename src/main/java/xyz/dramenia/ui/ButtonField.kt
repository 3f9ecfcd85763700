package xyz.dramenia.ui

import androidx.compose.runtime.Composable

public class ButtonField(field: Question) : BaseField(field) {

  public val onClick: () -> Unit

  /**
   * Built in init so the lambda captures this field and reports it to callbacks on every click.
   */
  init {
    onClick = {
      listener.setTarget(this)
    }
  }

  @Composable
  override fun OnComposeContent() {
    ButtonFieldCompose(onClick)
  }
}
