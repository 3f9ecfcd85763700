/*
 * Builds and shows a share menu for a book, then runs the chosen share target with the book's link
 * and cover image. `shareBook` is the entry point: it shows a progress dialog, starts loading the
 * book link and the other share handlers on the IO scope, and passes those pending results and the
 * current activity to a block on the main scope. `showDialog` then either closes everything (no
 * activity), runs the other-variants chooser directly, or lists the targets built by
 * `generateItems`. `performAction` loads the cover URI before calling the chosen item's action.
 * Every path ends by closing the progress dialog and calling `onShareComplete` with a success
 * flag.
 */
package ru.calvovel.android.utils.sharing

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ru.calvovel.android.LitresApp
import ru.calvovel.android.R
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.core.models.Book
import ru.calvovel.android.core.models.BookMainInfo
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.catalit.LTCatalitClient
import ru.calvovel.android.ui.dialogs.LTDialog
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.sharing.share_items.CopyToClipboardShareItem
import ru.calvovel.android.utils.sharing.share_items.OtherVariantsShareItem
import ru.calvovel.android.utils.sharing.share_items.facebook.FacebookAppPostShareItem
import ru.calvovel.android.utils.sharing.share_items.facebook.FacebookSdkPostShareItem
import ru.calvovel.android.utils.sharing.share_items.instagram.InstagramAppStoryShareItem
import ru.calvovel.android.utils.sharing.share_items.ok.OkAppPostShareItem
import ru.calvovel.android.utils.sharing.share_items.ok.OkSdkPostShareItem
import ru.calvovel.android.utils.sharing.share_items.telegram.TelegramAppPostShareItem
import ru.calvovel.android.utils.sharing.share_items.vk.VkApiStoryShareItem
import ru.calvovel.android.utils.sharing.share_items.vk.VkAppShareItem
import ru.calvovel.android.utils.sharing.share_items.whatsapp.WhatsAppShareItem
import timber.log.Timber

class ShareManager {
    // When set, the next dialog request goes straight to the system "other variants" chooser
    internal var otherVariantsOnly = false

    /**
     * Each scope has its own SupervisorJob, so one failing child coroutine does not cancel its
     * siblings or the scope itself.
     */
    private val mainJob = SupervisorJob()
    private val mainScope = CoroutineScope(Dispatchers.Main + mainJob)
    private val ioJob = SupervisorJob()
    private val ioScope = CoroutineScope(Dispatchers.IO + ioJob)
    private val defaultJob = SupervisorJob()
    private val defaultScope = CoroutineScope(Dispatchers.Default + defaultJob)

    /**
     * The application context is used for strings, icons and package queries, so the same instance
     * can outlive any single activity.
     */
    private val appContext = LitresApp.getInstance()
    private val packageManager: PackageManager = appContext.packageManager
    private val imageUriProvider = ShareImageUriProvider.instance

    /**
     * Only the children are cancelled, not the jobs, so the scopes stay usable for later shares.
     */
    internal fun cancelScopes() {
        mainJob.cancelChildren()
        ioJob.cancelChildren()
        defaultJob.cancelChildren()
    }

    /**
     * Works on the Default dispatcher: it builds the high-quality cover URL from the book's hubId
     * and lets the provider turn it into a URI of the item's `uriType`. A null URI completes the
     * deferred exceptionally, so the `await` in `performAction` throws and that failure path runs.
     */
    internal fun getBookImageUriAsync(book: Book, activity: Activity, item: ShareAdapter.ShareBookItem): Deferred<Uri> {
        val deferred = CompletableDeferred<Uri>()
        defaultScope.launch {
            val highQualityImageUrl = LTBookDownloadManager.generateHighQualityImageUrl(book.hubId)
            val bookImageUri = imageUriProvider.getBookImageUri(activity, item.uriType, highQualityImageUrl)
            if (bookImageUri != null) {
                deferred.complete(bookImageUri)
            } else {
                deferred.completeExceptionally(NullPointerException("book cover uri is null"))
            }
        }
        return deferred
    }

    /**
     * The lookup is handed to a separate block on the Default scope, which receives the activity
     * (possibly null) and the deferred to complete.
     */
    internal fun getOtherHandlersAsync(activity: Activity?): Deferred<Array<ResolveInfo>> {
        val deferred = CompletableDeferred<Array<ResolveInfo>>()
        defaultScope.launch(block = ShareManagerGetOtherHandlersAsyncClosure(activity, deferred))
        return deferred
    }

    /**
     * Wraps the callback-style encoder in a Deferred: the success callback completes it with the
     * encoded URL, and the error callback fails it with the book id, code and message.
     */
    internal fun loadBookLinkAsync(book: Book): Deferred<String> {
        val deferred = CompletableDeferred<String>()
        LTCatalitClient.getInstance().encodeUrl(
            book.hubId,
            "b",
            { encodedUrl: String -> deferred.complete(encodedUrl) },
            { errorCode, errorMessage ->
                deferred.completeExceptionally(
                    IllegalStateException("failed to encode url for book ${book.hubId}: $errorCode $errorMessage")
                )
            }
        )
        return deferred
    }

    internal fun showDialog(
        activity: Activity?,
        book: Book,
        bookLink: String,
        otherHandlers: Array<ResolveInfo>,
        onShareComplete: (Boolean) -> Unit
    ) {
        // No visible activity to host a dialog: close the progress dialog, report failure and
        // cancel outstanding work.
        if (activity == null) {
            LTDialog.closeProgressDialog()
            onShareComplete(false)
            cancelScopes()
        } else if (otherVariantsOnly) {
            performAction(
                OtherVariantsShareItem(
                    otherHandlers,
                    R.drawable.ic_share_other,
                    getLocalizedString(R.string.other_variants),
                    ShareManagerShowDialogOtherVariantsShareItemClosure(onShareComplete, this)
                ),
                book,
                activity,
                bookLink,
                onShareComplete
            )
        } else {
            val adapter = ShareAdapter(activity, generateItems(otherHandlers, onShareComplete))
            // Picking an item also dismisses the dialog, so the flag stops the dismiss listener
            // from reporting failure after a target was chosen.
            var itemClicked = false
            MaterialAlertDialogBuilder(activity, R.style.DialogStyle)
                .setTitle(LitresApp.getInstance().getString(R.string.share))
                .setAdapter(adapter) { _, which ->
                    itemClicked = true
                    performAction(adapter.getItem(which)!!, book, activity, bookLink, onShareComplete)
                }
                .setOnDismissListener {
                    // Dismissed without choosing a target
                    if (!itemClicked) {
                        onShareComplete(false)
                    }
                }
                .show()
        }
    }

    private fun generateItems(
        otherHandlers: Array<ResolveInfo>,
        onShareComplete: (Boolean) -> Unit
    ): List<ShareAdapter.ShareBookItem> {
        val items = ArrayList<ShareAdapter.ShareBookItem>()

        // The order of additions is the order shown in the dialog: story targets first, copy link
        // and other variants last.
        val instagramInfo = findApplicationInfo(instagramPackage)
        if (instagramInfo != null) {
            items.add(InstagramAppStoryShareItem(instagramInfo.loadIcon(packageManager), getLocalizedString(R.string.share_story)))
        }

        // This target is always listed; the app item is used when its package is installed,
        // otherwise the SDK item with the bundled icon.
        val facebookInfo = findApplicationInfo(facebookPackage)
        val facebookIcon = facebookInfo?.loadIcon(packageManager)
            ?: ContextCompat.getDrawable(appContext, R.drawable.ic_fb_app_icon)
        if (facebookInfo != null) {
            items.add(FacebookAppPostShareItem(facebookIcon, getLocalizedString(R.string.non_translatable_facebook)))
        } else {
            items.add(FacebookSdkPostShareItem(facebookIcon, getLocalizedString(R.string.non_translatable_facebook)))
        }

        // The app item is used when installed; otherwise the API story item is added, except on
        // the Polish interface, where this target is left out.
        val vkInfo = findApplicationInfo(vkPackage)
        val vkIcon = vkInfo?.loadIcon(packageManager)
            ?: ContextCompat.getDrawable(appContext, R.drawable.ic_vk_app_icon)
        if (vkInfo != null) {
            items.add(VkAppShareItem(vkIcon, getLocalizedString(R.string.vk)))
        } else if (!isPolishInterface()) {
            items.add(VkApiStoryShareItem(vkIcon, getLocalizedString(R.string.share_story)))
        }

        // Same rule as above: app item if installed, SDK item otherwise, and nothing on the Polish
        // interface.
        val okInfo = findApplicationInfo(okPackage)
        val okIcon = okInfo?.loadIcon(packageManager)
            ?: ContextCompat.getDrawable(appContext, R.drawable.ic_ok_app_icon)
        if (okInfo != null) {
            items.add(OkAppPostShareItem(okIcon, getLocalizedString(R.string.ok)))
        } else if (!isPolishInterface()) {
            items.add(OkSdkPostShareItem(okIcon, getLocalizedString(R.string.ok)))
        }

        // Messenger targets without an SDK fallback are listed only when their package is
        // installed.
        val telegramInfo = findApplicationInfo(telegramPackage)
        if (telegramInfo != null) {
            items.add(TelegramAppPostShareItem(telegramInfo.loadIcon(packageManager), getLocalizedString(R.string.share_telegram)))
        }

        val whatsAppInfo = findApplicationInfo(whatsAppPackage)
        if (whatsAppInfo != null) {
            items.add(WhatsAppShareItem(whatsAppInfo.loadIcon(packageManager), getLocalizedString(R.string.share_whatsapp)))
        }

        // Copying the link needs no other app, so this item is always present.
        items.add(CopyToClipboardShareItem(R.drawable.ic_copy, getLocalizedString(R.string.copy_link)))

        // Added only when handlers were found; choosing it reports success and clears the one-shot
        // `otherVariantsOnly` mode.
        if (otherHandlers.isNotEmpty()) {
            items.add(
                OtherVariantsShareItem(
                    otherHandlers,
                    R.drawable.ic_share_other,
                    getLocalizedString(R.string.other_variants)
                ) {
                    onShareComplete(true)
                    otherVariantsOnly = false
                }
            )
        }
        return items
    }

    // Returns null when the package is not installed
    private fun findApplicationInfo(pkg: String): ApplicationInfo? {
        // A missing package throws NameNotFoundException, which is turned into null so the callers
        // can check with `?.` and null checks.
        return try {
            packageManager.getApplicationInfo(pkg, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    private fun getLocalizedString(@StringRes stringRes: Int): String = appContext.getString(stringRes)

    /**
     * Compares the interface language with the "pl" domain code from the companion object.
     */
    private fun isPolishInterface(): Boolean = Utils.isThatLangInterface(additionalDomainPoland)

    internal fun performAction(
        item: ShareAdapter.ShareBookItem,
        book: Book,
        activity: Activity,
        bookLink: String,
        onShareComplete: (Boolean) -> Unit
    ) {
        // Runs on the main dispatcher, because `item.action` receives the activity. Any exception
        // while loading the cover or running the action is logged and reported as failure.
        // `invokeOnCompletion` closes the progress dialog whether the coroutine succeeds, fails or
        // is cancelled.
        mainScope.launch {
            try {
                val uri = getBookImageUriAsync(book, activity, item).await()
                item.action(activity, book, bookLink, uri)
            } catch (e: Throwable) {
                onShareComplete(false)
                Timber.e(e, "failed to load book ${book.title} image")
            }
        }.invokeOnCompletion { LTDialog.closeProgressDialog() }
    }

    /**
     * Callers pass a BookMainInfo; only its inner `book` is used to encode the link.
     */
    fun shareBook(book: BookMainInfo, onShareComplete: (Boolean) -> Unit) {
        LTDialog.showProgressDialog(R.string.book_card_loading_text)
        ioScope.launch {
            try {
                val bookLink = loadBookLinkAsync(book.book)
                // Read after starting the link request; it can be null if no activity is shown,
                // which `showDialog` handles by reporting failure.
                val activity = ActivityShownObserver.currentShownActivity
                val otherHandlers = getOtherHandlersAsync(activity)
                // The main-scope block receives the pending link and handlers, and the progress
                // dialog is closed once that block completes.
                mainScope.launch(
                    block = ShareManagerShareBookClosure1x1(
                        this@ShareManager,
                        activity,
                        book,
                        bookLink,
                        otherHandlers,
                        onShareComplete
                    )
                ).invokeOnCompletion { LTDialog.closeProgressDialog() }
            } catch (e: Throwable) {
                // Setup failures are logged here, and the failure callback is delivered from the
                // main scope.
                Timber.e(e, "failed to share book ${book.title}")
                mainScope.launch(block = ShareManagerShareBookClosure1x3(onShareComplete, this@ShareManager))
            }
        }
    }

    /**
     * The package names are the ones checked in `generateItems`; the domain codes include the
     * Polish one used by `isPolishInterface`.
     */
    companion object {
        const val additionalDomainDeutch = "de"
        const val additionalDomainOthers = "com"
        const val additionalDomainPoland = "pl"
        const val baseDomain = "bookstore"
        const val facebookPackage = "com.facebook.katana"
        const val instagramPackage = "com.instagram.android"
        const val litresHost = "https://www.bookstore.example/"
        const val okPackage = "ru.ok.android"
        const val telegramPackage = "org.telegram.messenger"
        const val vkPackage = "com.vkontakte.android"
        const val whatsAppPackage = "com.whatsapp"
    }
}
