/*
 * Shares a book link, an editorial link or plain text through a chooser dialog built on the
 * currently shown or supplied Activity. The public share calls show a progress dialog and build
 * the link on the IO scope. They then start a lookup of other handlers on the computation scope
 * that returns a CompletableDeferred, and hand that deferred to a closure launched on the UI
 * scope. That closure ends in showBookDialog or showEditorialDialog, which either opens the "other
 * variants" item directly when otherVariantsEnabled is set or lists the items from
 * buildShareItems. All three scopes come from one CoroutinesContextProvider, and cancelChildJobs
 * clears their children once a share finishes, is cancelled or cannot start.
 */
package ru.calvovel.android.sharemanager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.sharemanager.api.ShareManager
import ru.calvovel.android.sharemanager.di.deps.CoroutinesContextProvider
import ru.calvovel.android.sharemanager.di.deps.ProgressDialogProvider
import ru.calvovel.android.sharemanager.di.deps.UtilsProvider
import ru.calvovel.android.sharemanager.shareItems.CopyToClipboardShareItem
import ru.calvovel.android.sharemanager.shareItems.OtherVariantsShareItem
import ru.calvovel.android.sharemanager.shareItems.ok.OkAppPostShareItem
import ru.calvovel.android.sharemanager.shareItems.ok.OkSdkPostShareItem
import ru.calvovel.android.sharemanager.shareItems.telegram.TelegramAppPostShareItem
import ru.calvovel.android.sharemanager.shareItems.vk.VkAppShareItem
import ru.calvovel.android.sharemanager.shareItems.whatsapp.WhatsAppShareItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Several dependencies are internal rather than private so that the closure classes launched below
 * can reach them through the ShareManagerImpl instance passed to them.
 */
internal class ShareManagerImpl(
    internal val progressDialogProvider: ProgressDialogProvider,
    private val utilsProvider: UtilsProvider,
    internal val logger: Logger,
    private val litresApp: Context,
    internal val coverUrlGenerator: BookCoverUrlGenerator,
    private val domainHelper: LTDomainHelper,
    coroutinesContextProvider: CoroutinesContextProvider = CoroutinesContextProvider(),
) : ShareManager {
    /**
     * Each scope is paired with its parent job so that cancelChildJobs can cancel running work
     * while leaving the job, and thus the scope, able to launch later shares.
     */
    private val uiJob = coroutinesContextProvider.uiJob
    internal val uiScope = coroutinesContextProvider.uiScope
    private val ioJob = coroutinesContextProvider.ioJob
    private val ioScope = coroutinesContextProvider.ioScope
    private val computationJob = coroutinesContextProvider.computationJob
    private val computationScope = coroutinesContextProvider.computationScope
    /**
     * Shared instance, read once when the manager is created.
     */
    internal val imageUriProvider = ShareImageUriProvider.instance
    /**
     * Read once at construction, so a later change in utilsProvider is not seen by this manager;
     * it decides in buildShareItems whether OkSdkPostShareItem is offered.
     */
    private val polandLang = utilsProvider.isPolandLang()
    /**
     * When true, both dialog methods skip the list and run OtherVariantsShareItem straight away.
     */
    internal var otherVariantsEnabled: Boolean = false

    /**
     * cancelChildren cancels only the coroutines started under each job; the jobs themselves stay
     * active, so uiScope, ioScope and computationScope keep working after this call.
     */
    internal fun cancelChildJobs() {
        uiJob.cancelChildren()
        ioJob.cancelChildren()
        computationJob.cancelChildren()
    }

    /**
     * Delegates with hubId as the id and url as the path appended to the web domain.
     */
    override fun shareBook(activity: Activity?, book: BookInfoDomain, onShareComplete: (Boolean) -> Unit) {
        shareBook(activity, book.hubId, book.title, book.url, onShareComplete)
    }

    /**
     * Returns at once; the deferred is completed only by the closure that receives it, so callers
     * must await it rather than read it directly.
     */
    internal fun getBookImageUriAsync(
        bookId: Long,
        activity: Activity,
        item: ShareAdapter.ShareItem,
    ): Deferred<Uri> {
        val deferredUri = CompletableDeferred<Uri>()
        computationScope.launch(
            block = ShareManagerImplGetBookImageUriAsyncClosure(this, bookId, activity, item, deferredUri)
        )
        return deferredUri
    }

    /**
     * Same pattern as getBookImageUriAsync, with the image URL and isBook flag forwarded to the
     * closure.
     */
    internal fun getImageUriAsync(
        activity: Activity,
        item: ShareAdapter.ShareItem,
        imageUrl: String,
        isBook: Boolean,
    ): Deferred<Uri> {
        val deferredUri = CompletableDeferred<Uri>()
        computationScope.launch(
            block = ShareManagerImplGetImageUriAsyncClosure(this, activity, item, imageUrl, isBook, deferredUri)
        )
        return deferredUri
    }

    /**
     * The activity may be null here; the closure receives it as is, and the result is awaited by
     * the UI closures before a dialog is shown.
     */
    internal fun getOtherHandlersAsync(activity: Activity?): Deferred<Array<ResolveInfo>> {
        val deferredIntents = CompletableDeferred<Array<ResolveInfo>>()
        computationScope.launch(
            block = ShareManagerImplGetOtherHandlersAsyncClosure(activity, deferredIntents)
        )
        return deferredIntents
    }

    internal fun showBookDialog(
        activity: Activity?,
        bookId: Long,
        bookTitle: String?,
        bookUrl: String,
        otherHandlers: Array<ResolveInfo>,
        onShareComplete: (Boolean) -> Unit,
    ) {
        // Without an Activity no dialog can be shown, so the progress dialog is closed, the caller
        // gets false and any pending lookups are cancelled.
        if (activity == null) {
            progressDialogProvider.closeProgressDialog()
            onShareComplete.invoke(false)
            cancelChildJobs()
            return
        }
        // Skip the share dialog and go straight to the other variants item
        if (otherVariantsEnabled) {
            // This item's callback reports success and cancels child jobs once the user has picked
            // one of the other handlers.
            val item = OtherVariantsShareItem(
                otherHandlers,
                R.drawable.ic_share_other,
                getStringById(ru.calvovel.android.strings.R.string.other_variants),
                litresApp
            ) {
                onShareComplete.invoke(true)
                cancelChildJobs()
            }
            // Only a cancelled launch triggers cleanup here, because invokeOnCompletion receives
            // null on normal completion and a non-cancellation error is not a
            // CancellationException.
            uiScope.launch(
                block = ShareManagerImplPerformBookActionClosure(
                    this,
                    bookId,
                    activity,
                    item,
                    bookUrl,
                    bookTitle,
                    onShareComplete
                )
            ).invokeOnCompletion {
                if (it !is CancellationException) return@invokeOnCompletion
                cancelChildJobs()
            }
            return
        }
        // onShareComplete is passed so that the OtherVariantsShareItem in the list can report
        // true.
        val activityShareItems = buildShareItems(otherHandlers, onShareComplete)
        val adapter = ShareAdapter(activity, activityShareItems)
        // The dialog also dismisses itself after an item click, so this flag stops the dismiss
        // listener from reporting false when a choice was made; the result is then left to the
        // launched closure.
        var isItemSelected = false
        MaterialAlertDialogBuilder(activity, ru.calvovel.android.commons.R.style.DialogStyle)
            .setTitle(activity.getString(ru.calvovel.android.strings.R.string.share))
            .setAdapter(adapter) { _, which ->
                isItemSelected = true
                val item = adapter.getItem(which) as ShareAdapter.ShareItem
                uiScope.launch(
                    block = ShareManagerImplPerformBookActionClosure(
                        this,
                        bookId,
                        activity,
                        item,
                        bookUrl,
                        bookTitle,
                        onShareComplete
                    )
                )
            }
            .setOnDismissListener {
                // Reached when the dialog is closed by back press or outside tap without a
                // selection.
                if (!isItemSelected) {
                    onShareComplete.invoke(false)
                }
            }
            .show()
            .applyEinkBackground()
    }

    internal fun showEditorialDialog(
        coverUrl: String,
        activity: Activity?,
        otherHandlers: Array<ResolveInfo>,
        url: String,
    ) {
        // Same early exit as showBookDialog, but there is no callback to report to.
        if (activity == null) {
            progressDialogProvider.closeProgressDialog()
            cancelChildJobs()
            return
        }
        // Skip the share dialog and go straight to the other variants item
        if (otherVariantsEnabled) {
            val item = OtherVariantsShareItem(
                otherHandlers,
                R.drawable.ic_share_other,
                getStringById(ru.calvovel.android.strings.R.string.other_variants),
                litresApp
            ) {
                cancelChildJobs()
            }
            // The literal false is passed as the closure's flag, unlike the book path, which uses
            // its own closure with bookId and bookTitle.
            uiScope.launch(
                block = ShareManagerImplPerformActionClosure(this, activity, item, coverUrl, false, url)
            ).invokeOnCompletion {
                if (it !is CancellationException) return@invokeOnCompletion
                cancelChildJobs()
            }
            return
        }
        // The callback is empty because editorial sharing has no completion listener; the other
        // variants item still cancels child jobs after use.
        val activityShareItems = buildShareItems(otherHandlers) { }
        val adapter = ShareAdapter(activity, activityShareItems)
        MaterialAlertDialogBuilder(activity, ru.calvovel.android.commons.R.style.DialogStyle)
            .setTitle(activity.getString(ru.calvovel.android.strings.R.string.share))
            .setAdapter(adapter) { _, which ->
                val item = adapter.getItem(which) as ShareAdapter.ShareItem
                uiScope.launch(
                    block = ShareManagerImplPerformActionClosure(this, activity, item, coverUrl, false, url)
                )
            }
            .show()
            .applyEinkBackground()
    }

    override fun shareText(text: String) {
        // Returns silently when no Activity is on screen, so nothing is shown and nothing is
        // reported.
        val activity = ActivityShownObserver.currentShownActivity ?: return

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        // FLAG_ACTIVITY_NEW_TASK stays on the intent when it is later started from the chosen row.
        sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.type = "text/plain"

        // Flags 0 return every activity that accepts ACTION_SEND with a text/plain type; the list
        // may be empty, giving a dialog with no rows.
        val list = activity.packageManager.queryIntentActivities(sendIntent, 0)
        val intentList = list
            .filterNot {
                // activityInfo.name is compared through a safe call, so a null name counts as no
                // match and only the package name decides; the match is a case-sensitive substring
                // test against instagramTitle.
                it.activityInfo.name?.contains(instagramTitle) == true
                        || it.activityInfo.packageName.contains(instagramTitle)
            }
        val adapter = TextShareAdapter(activity, ArrayList(intentList))
        MaterialAlertDialogBuilder(activity, ru.calvovel.android.commons.R.style.DialogStyle)
            .setTitle(litresApp.getString(ru.calvovel.android.strings.R.string.share))
            .setAdapter(adapter) { _, which ->
                val resolveInfo = adapter.getItem(which) as ResolveInfo
                // Setting the class name turns the shared intent into an explicit one, so the
                // chosen activity opens without a second system chooser.
                sendIntent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name)
                activity.startActivity(sendIntent)
            }
            .show()
            .applyEinkBackground()
    }

    private fun getPackageManager(): PackageManager {
        return litresApp.packageManager
    }

    private fun getStringById(@StringRes stringId: Int): String {
        return litresApp.getString(stringId)
    }

    fun removeLastCharIfEquals(text: String, charToRemove: Char): String {
        return if (text.isNotEmpty() && text.takeLast(1) == charToRemove.toString()) {
            text.dropLast(1)
        } else {
            text
        }
    }

    /**
     * Builds the list in a fixed order: messenger app items first, then the copy-link item, then
     * the other variants item.
     */
    private fun buildShareItems(
        list: Array<ResolveInfo>,
        function: (Boolean) -> Unit,
    ): ArrayList<ShareAdapter.ShareItem> {
        val activityShareItems = arrayListOf<ShareAdapter.ShareItem>()
        var packageInfo: ApplicationInfo? = null
        try {
            // NameNotFoundException means the package is not installed; packageInfo stays null and
            // no VkAppShareItem is added.
            packageInfo = getPackageManager().getApplicationInfo("com.vkontakte.android", PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            //silent fail
        }
        val vkIcon = packageInfo?.loadIcon(getPackageManager())
            ?: ContextCompat.getDrawable(litresApp, ru.calvovel.android.commons.R.drawable.ic_vk_app_icon)
        if (packageInfo != null) {
            activityShareItems.add(VkAppShareItem(vkIcon, getStringById(ru.calvovel.android.strings.R.string.vk)))
        }

        var okPckgInfo: ApplicationInfo? = null
        try {
            okPckgInfo = getPackageManager().getApplicationInfo("ru.ok.android", PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            //silent fail
        }
        val okIcon = okPckgInfo?.loadIcon(getPackageManager())
            ?: ContextCompat.getDrawable(litresApp, ru.calvovel.android.commons.R.drawable.ic_ok_app_icon)
        // If the app is installed its own icon and OkAppPostShareItem are used; otherwise
        // OkSdkPostShareItem with the bundled icon is added unless polandLang is true, so this
        // entry can be absent.
        if (okPckgInfo != null) {
            activityShareItems.add(OkAppPostShareItem(okIcon, getStringById(ru.calvovel.android.strings.R.string.ok)))
        } else if (!polandLang) {
            activityShareItems.add(OkSdkPostShareItem(okIcon, getStringById(ru.calvovel.android.strings.R.string.ok)))
        }
        var telegramPckgInfo: ApplicationInfo? = null
        try {
            telegramPckgInfo = getPackageManager().getApplicationInfo("org.telegram.messenger", PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            //silent fail
        }
        // Telegram and WhatsApp items appear only when their package is found, and unlike the
        // earlier two they have no fallback icon.
        if (telegramPckgInfo != null) {
            val telegramIcon = telegramPckgInfo.loadIcon(getPackageManager())
            activityShareItems.add(
                TelegramAppPostShareItem(telegramIcon, getStringById(ru.calvovel.android.strings.R.string.share_telegram))
            )
        }
        var whatsAppPckgInfo: ApplicationInfo? = null
        try {
            whatsAppPckgInfo = getPackageManager().getApplicationInfo("com.whatsapp", PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            //silent fail
        }
        if (whatsAppPckgInfo != null) {
            val telegramIcon = whatsAppPckgInfo.loadIcon(getPackageManager())
            activityShareItems.add(
                WhatsAppShareItem(telegramIcon, getStringById(ru.calvovel.android.strings.R.string.share_whatsapp))
            )
        }
        // Always added, so the list never has fewer than one item even when no apps are installed
        // and list is empty.
        activityShareItems.add(
            CopyToClipboardShareItem(
                R.drawable.ic_copy,
                getStringById(ru.calvovel.android.strings.R.string.copy_link),
                utilsProvider
            )
        )
        // An empty handler list means nothing else can receive the link, so the other variants
        // entry is left out.
        if (list.isNotEmpty()) {
            activityShareItems.add(
                OtherVariantsShareItem(
                    list,
                    R.drawable.ic_share_other,
                    getStringById(ru.calvovel.android.strings.R.string.other_variants),
                    litresApp
                ) {
                    // Reports success to the caller's callback and then cancels child jobs,
                    // matching the direct path in showBookDialog.
                    function.invoke(true)
                    cancelChildJobs()
                }
            )
        }
        return activityShareItems
    }

    companion object {
        const val litresHost = "https://www.bookshop.example/"
        /**
         * Used by shareText as a substring filter on activity and package names.
         */
        const val instagramTitle = "instagram"
        const val baseDomain = "bookshop"
        const val additionalDomainPoland = "pl"
        const val additionalDomainDeutch = "de"
        const val additionalDomainOthers = "com"
    }

    override fun shareEditorial(coverUrl: String, url: String) {
        // The progress dialog shown here is closed inside the UI closures or in the early exits of
        // the dialog methods.
        progressDialogProvider.showProgressDialog(ru.calvovel.android.strings.R.string.book_card_loading_text)
        ioScope.launch {
            try {
                // Read on the IO thread; it may be null, and that case is handled later by
                // showEditorialDialog.
                val activity = ActivityShownObserver.currentShownActivity

                val deferredIntents = getOtherHandlersAsync(activity)
                // withContext suspends this IO coroutine until the UI closure returns, so an
                // exception thrown inside the closure reaches the catch below.
                withContext(
                    uiScope.coroutineContext,
                    ShareManagerImplShareEditorialClosure1x1(
                        this@ShareManagerImpl,
                        coverUrl,
                        activity,
                        deferredIntents,
                        url
                    )
                )
            } catch (e: Throwable) {
                // Any Throwable, including one thrown by the UI closure, is logged and a second
                // closure runs on the UI context.
                logger.e(e, "failed to share editorial")
                withContext(
                    uiScope.coroutineContext,
                    ShareManagerImplShareEditorialClosure1x2(this@ShareManagerImpl)
                )
            }
        }
    }

    override fun shareBook(
        activity: Activity?,
        bookId: Long,
        bookTitle: String?,
        lastPartUrl: String?,
        onShareComplete: (Boolean) -> Unit
    ) {
        progressDialogProvider.showProgressDialog(ru.calvovel.android.strings.R.string.book_card_loading_text)
        ioScope.launch {
            try {
                val bookUrl = run {
                    val domain = domainHelper.getWebDomain()
                    val fixedDomain = removeLastCharIfEquals(domain, '/')
                    val fixedPath = lastPartUrl.takeUnless(String?::isNullOrBlank) ?: ""
                    fixedDomain + fixedPath
                }

                val deferredIntents = getOtherHandlersAsync(activity)
                // Unlike shareEditorial this uses launch rather than withContext, so the IO
                // coroutine ends without waiting for the dialog, and errors inside the closure do
                // not reach the catch below.
                val shareJob = uiScope.launch(
                    block = ShareManagerImplShareBookClosure1x1(
                        this@ShareManagerImpl,
                        activity,
                        bookId,
                        bookTitle,
                        bookUrl,
                        deferredIntents,
                        onShareComplete
                    )
                )

                // Only cancellation of the UI closure triggers cleanup; normal completion leaves
                // child jobs running.
                shareJob.invokeOnCompletion {
                    if (it !is CancellationException) return@invokeOnCompletion
                    cancelChildJobs()
                }
            } catch (e: Throwable) {
                // Covers failures in building the URL or starting the lookups; the closure
                // launched on the UI scope receives onShareComplete so the caller can still be
                // notified.
                logger.e(e, "failed to share book $bookId")
                uiScope.launch(
                    block = ShareManagerImplShareBookClosure1x3(this@ShareManagerImpl, onShareComplete)
                )
            }
        }
    }

}
