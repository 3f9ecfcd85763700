/*
 * Shows a dialog that the user cannot cancel, offering to install whichever of four fixed packages
 * are not yet present, in a two-column grid. Each read of mraidItems calls isPackageExisted for
 * every package. MraidAdapter binds the resulting list into MraidViewHolder rows, and each row's
 * button passes its package name to the listener built in init. That listener writes a preference
 * mark and opens the store page. The close button counts down from a stored value read in init,
 * and onResume then puts the key listener on the dialog; the companion object holds the package
 * list and the public key and install checks.
 */
package ru.calvovel.android.advertising.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
import ru.calvovel.android.advertising.CloseTimeoutButton
import ru.calvovel.android.advertising.R
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment
import ru.calvovel.android.core.preferences.LTPreferences

class AdsLitresMraidDialog : BaseDialogFragment() {

    /**
     * Both view references are nullable and every use goes through ?., so a missing view leaves
     * the dialog empty instead of throwing.
     */
    var rvAdsLitres: RecyclerView? = null
    var btnCloseDialog: CloseTimeoutButton? = null

    /**
     * Recomputed on every read, with one package manager query per package. With no attached
     * activity every check returns false, so all four items are listed.
     */
    val mraidItems: List<MraidItem>
        get() {
            val result = mutableListOf<MraidItem>()
            if (!isPackageExisted(LITRES_PACKAGE, activity)) {
                result.add(MraidItem(LITRES_PACKAGE, R.drawable.ic_litres_icon_mraid, "Читай книги онлайн"))
            }
            if (!isPackageExisted(AUDIO_PACKAGE, activity)) {
                result.add(MraidItem(AUDIO_PACKAGE, R.drawable.ic_listen_icon_mraid, "Слушай аудиокниги онлайн"))
            }
            if (!isPackageExisted(LIVELIB_PACKAGE, activity)) {
                result.add(MraidItem(LIVELIB_PACKAGE, R.drawable.ic_livelib_icon_mraid, "LiveLib.ru - книжный рекомендательный сервис"))
            }
            if (!isPackageExisted(MYBOOK_PACKAGE, activity)) {
                result.add(MraidItem(MYBOOK_PACKAGE, R.drawable.ic_mybook_icon_mraid, "MyBook - библиотека и книги"))
            }

            return result
        }

    override fun getLayoutResId(): Int = R.layout.dialog_ads_mraid_litres

    override fun init(savedInstanceState: Bundle?) {
        rvAdsLitres = view?.findViewById(R.id.rv_ads_litres_mraid)
        btnCloseDialog = view?.findViewById(R.id.btn_close_dialog_mraid)

        val onAdsLitreMraidClickListener = object: OnMraidItemClickListener {
            override fun onClick(packageName: String) {
                // Stores 1 for this package, but isPackageExisted only treats a stored 2 as
                // installed, so this mark alone does not remove the item.
                LTPreferences.getInstance()
                    .putInt(getPreferencePackageKey(packageName), 1)
                val intent = Intent(Intent.ACTION_VIEW)
                    .setData(
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=" +
                                    packageName
                        )
                    )
                // A copy of the intent is pinned to the store app. If that app is absent,
                // ActivityNotFoundException falls back to the unpinned intent, which any handler
                // such as a browser can open.
                try {
                    startActivity(
                        Intent(intent)
                            .setPackage("com.android.vending")
                    )
                } catch (e: ActivityNotFoundException) {
                    startActivity(intent)
                }
            }
        }

        // The adapter gets the list built at this moment, so a package installed while the dialog
        // is open stays in the grid.
        rvAdsLitres?.adapter = MraidAdapter(mraidItems, onAdsLitreMraidClickListener)
        isCancelable = false // Отмена по кнопке назад - не вызовет onDismiss

        val spacingInPixels = requireContext().resources.getDimensionPixelSize(R.dimen.ad_grid_space)
        // The decoration and the layout manager both use SPAN_COUNT, so the decoration's column
        // math matches the grid's real columns.
        rvAdsLitres?.addItemDecoration(GridSpacingItemDecoration(SPAN_COUNT, spacingInPixels, true))
        rvAdsLitres?.layoutManager = GridLayoutManager(context, SPAN_COUNT)

        // Clamps the stored countdown to MAX_COUNTDOWN. A stored 45 becomes 30, and with nothing
        // stored the default 5 is used.
        val prevDeactiveValue = min(
            MAX_COUNTDOWN,
            LTPreferences.getInstance()
                .getInt("ru.calvovel.android.reader.ui.AdsReaderMraidDialog.PREV_VALUE", DEFAULT_STEP_COUNTDOWN)
        )
        btnCloseDialog?.setCountdownForDialog(prevDeactiveValue)
        btnCloseDialog?.setOnClickListener { dismiss() }

        dialog?.setOnCancelListener(DialogCancelListener())
    }

    override fun onResume() {
        super.onResume()
        // Set here, once the dialog exists; the !! throws if no dialog was created.
        dialog!!.setOnKeyListener(DialogKeyListener())
    }

    data class MraidItem(
        val packageName: String,
        val itemResourceId: Int,
        val title: String
    )

    interface OnMraidItemClickListener {
        fun onClick(packageName: String)
    }

    class MraidAdapter(
        val mraidItems: List<MraidItem>,
        val clickListener: OnMraidItemClickListener
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = mraidItems.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only ever creates MraidViewHolder, so this check passes for every
            // holder from this adapter.
            if (holder is MraidViewHolder) {
                val item = mraidItems[position]
                holder.ivIcon?.setImageResource(item.itemResourceId)
                // A fresh listener is set on each bind, so a recycled holder reports the package
                // at its current position.
                holder.btnOpenPlayStore?.setOnClickListener {
                    clickListener.onClick(item.packageName)
                }
                // Every item gets the same button text, the string resource formatted with
                // ADS_INSTALL_FOR_PAGES (20).
                holder.btnOpenPlayStore?.text = holder.itemView.context.resources.getString(R.string.ads_install_for_pages,
                    ADS_INSTALL_FOR_PAGES)
                holder.tvTitle?.text = item.title
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_mraid, parent, false)
            return MraidViewHolder(view)
        }
    }

    class MraidViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivIcon: ImageView? = itemView.findViewById(R.id.iv_mraid_logo)
        var btnOpenPlayStore: Button? = itemView.findViewById(R.id.btn_ads_mraid_action)
        var tvTitle: TextView? = itemView.findViewById(R.id.tv_title_mraid_add)
    }

    class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
    ) : RecyclerView.ItemDecoration() {
        /**
         * Splits the spacing so that every column gets the same total gutter. With spanCount 2,
         * spacing 10 and includeEdge, column 0 gets left 10 and right 5, and column 1 gets left 5
         * and right 10. Outer edges therefore get 10 and the middle gap is 5+5. Without edges,
         * column 0 gets left 0 and right 5, and column 1 gets left 5 and right 0.
         */
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position =
                parent.getChildAdapterPosition(view)
            val column = position % spanCount
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                // With edges, only the first row (positions below spanCount) gets a top gap, and
                // every row gets a bottom gap.
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing
            } else {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                // Without edges, every row after the first gets a top gap, so gaps appear only
                // between rows.
                if (position >= spanCount) {
                    outRect.top = spacing
                }
            }
        }
    }

    companion object {
        private const val LITRES_PACKAGE = "ru.calvovel.android"
        private const val AUDIO_PACKAGE = "ru.calvovel.android.audio"
        private const val LIVELIB_PACKAGE = "ru.livelib.client"
        private const val MYBOOK_PACKAGE = "ru.mybook"

        const val SPAN_COUNT = 2

        const val MAX_COUNTDOWN = 30
        const val DEFAULT_STEP_COUNTDOWN = 5

        const val COUNT_FREE_PAGES_FOR_PACKAGED = 20

        const val ADS_INSTALL_FOR_PAGES = 20

        @JvmStatic
        val LITRES_APP_PACKAGES = listOf(
            LITRES_PACKAGE,
            AUDIO_PACKAGE,
            LIVELIB_PACKAGE,
            MYBOOK_PACKAGE
        )

        fun hasAppsToInstall(context: Context): Boolean {
            // Returns true as soon as any package is reported missing, and false only when all
            // four count as installed.
            return LITRES_APP_PACKAGES.any { targetPackage ->
                !isPackageExisted(targetPackage, context)
            }
        }

        fun getPreferencePackageKey(packageName: String): String =
            "ru.calvovel.android.reader.freeread.install" + packageName

        /**
         * Проверяет установку приложения
         */
        fun isPackageExisted(targetPackage: String, activity: Context?): Boolean {
            val packages: List<ApplicationInfo>?
            val pm: PackageManager = activity?.packageManager ?: return false
            val statusInstalled = LTPreferences.getInstance()
                .getInt(getPreferencePackageKey(targetPackage), 0)
            // Flags 0 ask for the installed applications with no extra metadata. The loop returns
            // on the first exact package-name match.
            packages = pm.getInstalledApplications(0)
            for (packageInfo in packages) {
                if (packageInfo.packageName == targetPackage) {
                    return true
                }
            }

            // a stored status of 2 counts as installed
            if (statusInstalled == 2)
                return true
            return false
        }

        /**
         * Returns COUNT_FREE_PAGES_FOR_PACKAGED whatever currentValue holds.
         */
        fun getCountFreePagesForPackaged(currentValue: String) = COUNT_FREE_PAGES_FOR_PACKAGED
    }
}

/** Cancelling the dialog (outside tap) dismisses it. */
private class DialogCancelListener : android.content.DialogInterface.OnCancelListener {
    override fun onCancel(dialog: android.content.DialogInterface) {
        dialog.dismiss()
    }
}

/** Swallows the back key, so the countdown close button is the only way out. */
private class DialogKeyListener : android.content.DialogInterface.OnKeyListener {
    /**
     * Consumes both the down and the up event of the back key; every other key returns false and
     * keeps its default handling.
     */
    override fun onKey(dialog: android.content.DialogInterface, keyCode: Int, event: android.view.KeyEvent): Boolean =
        keyCode == android.view.KeyEvent.KEYCODE_BACK
}
