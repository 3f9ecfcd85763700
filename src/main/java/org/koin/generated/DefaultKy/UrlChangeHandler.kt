package org.koin.generated.DefaultKy

internal class UrlChangeHandler(
    private val onUrlChanged: (String, Boolean) -> Unit,
    private val preserveState: () -> Unit,
) : (String?, Boolean?) -> Unit {
  override fun invoke(
      url: String?,
      isError: Boolean?,
  ) {
    // Both values are needed; an event with either one null is dropped before any callback runs.
    if (url == null || isError == null) return

    onUrlChanged(url, isError)

    // Blank, load, error and ignored URLs skip preserveState; only other real URLs keep state.
    if (url != "" && url != loadUrl.value && url != errorUrl.value && url != ignoredUrl.value) {
      preserveState()
    }
  }
}
