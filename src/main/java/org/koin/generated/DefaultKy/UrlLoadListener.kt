package org.koin.generated.DefaultKy

class UrlLoadListener(
    private val onUrlChanged: (String, Boolean) -> Unit,
    private val onNewUrl: () -> Unit
) : Function2<String?, Boolean?, Unit> {
    override fun invoke(p1: String?, p2: Boolean?) {
        // Either value being null drops the whole event, so neither callback runs.
        if (p1 == null || p2 == null) {
            return
        }

        // Runs for every non-null URL, including the empty string and the predefined pages.
        onUrlChanged(p1, p2)

        // Only report URLs that are not empty and not one of the predefined pages
        if (p1 != "" && p1 != defaultLoadLazy.value && p1 != defaultErrorLazy.value && p1 != defaultRedirectLazy.value) {
            onNewUrl.invoke()
        }
    }
}
