/*
 * Shows a dialog that cannot be cancelled, with a two-column grid of app promotions, one for each
 * package in a fixed set that is not found installed. Clicking an item's button stores 1 under
 * that package's preference key and opens its Play Store page, using the Play Store app when it is
 * available. The close button gets a countdown read from preferences and capped at MAX_COUNTDOWN,
 * and the back key is swallowed from onResume. isPackageExisted counts a package as present if it
 * appears among the installed applications or if its stored preference equals 2; hasAppsToInstall
 * applies the same test to LITRES_APP_PACKAGES.
 */
package ru.calvovel.android.reader.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.ui.dialogs.BaseDialogFragment
import ru.calvovel.android.ui.views.CloseTimeoutButton
import ru.calvovel.android.utils.UiUtils
import kotlin.math.min

class AdsLitresMraidDialog : BaseDialogFragment() {
    var rvAdsLitres: RecyclerView? = null
    var btnCloseDialog: CloseTimeoutButton? = null

    override fun _getLayoutResId(): Int {
        return R.layout.dialog_ads_mraid_litres
    }

    /**
     * Reads child views from the already created root view. Because every step uses safe calls, a
     * null view leaves the dialog empty instead of throwing.
     */
    override fun _init(savedInstanceState: Bundle?) {
        val rootView = view
        rvAdsLitres = rootView?.findViewById(R.id.rv_ads_litres_mraid)
        btnCloseDialog = view?.findViewById(R.id.btn_close_dialog_mraid)
        // The item list is built once here, so an app installed while the dialog is open still
        // appears until the dialog is initialised again.
        rvAdsLitres?.adapter = MraidAdapter(mraidItems, object : OnMraidItemClickListener {
            override fun onClick(packageName: String) {
                // Stores 1, but isPackageExisted only treats 2 as installed, so this write alone
                // does not hide the item.
                LTPreferences.getInstance().putInt(getPreferencePackageKey(packageName), 1)
                val storeIntent = Intent(Intent.ACTION_VIEW)
                val storeUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                storeIntent.data = storeUri
                try {
                    // Restricting the intent to the Play Store app throws
                    // ActivityNotFoundException when that app is absent. The catch then resends
                    // the unrestricted intent to any handler, such as a browser.
                    startActivity(Intent(storeIntent).setPackage("com.android.vending"))
                } catch (ex: ActivityNotFoundException) {
                    startActivity(storeIntent)
                }
            }
        })
        // Makes the framework ignore outside touches and back presses as cancel signals, leaving
        // the close button as the way out.
        isCancelable = false
        val spanCount = 2
        val spacing = UiUtils.dpToPx(8f)
        val includeEdge = true
        rvAdsLitres?.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, includeEdge))
        rvAdsLitres?.layoutManager = GridLayoutManager(context, spanCount)
        // Reads PREV_VALUE, defaulting to 5, and caps it at 30, so a stored 45 becomes 30. No code
        // in this class writes PREV_VALUE.
        btnCloseDialog?.setCountdownForDialog(min(MAX_COUNTDOWN, LTPreferences.getInstance()
                .getInt(PREV_VALUE, DEFAULT_STEP_COUNTDOWN)))
        btnCloseDialog?.setOnClickListener { dismiss() }
        dialog?.setOnCancelListener { dialogInterface -> dialogInterface.dismiss() }
    }

    /**
     * Builds a fresh list on every access, in a fixed order. A null activity makes
     * isPackageExisted return false, so all four items are added.
     */
    val mraidItems: List<MraidItem>
        get() {
            val mraidItems = mutableListOf<MraidItem>()
            if (!isPackageExisted("ru.calvovel.android", activity)) {
                mraidItems.add(MraidItem("ru.calvovel.android", R.drawable.ic_read_icon_mraid,
                        "Читай книги онлайн"))
            }
            if (!isPackageExisted("ru.calvovel.android.audio", activity)) {
                mraidItems.add(MraidItem("ru.calvovel.android.audio", R.drawable.ic_listen_icon_mraid,
                        "Слушай аудиокниги онлайн"))
            }
            if (!isPackageExisted("ru.livelib.client", activity)) {
                mraidItems.add(MraidItem("ru.livelib.client", R.drawable.ic_livelib_icon_mraid,
                        "LiveLib.ru - книжный рекомендательный сервис"))
            }
            if (!isPackageExisted("ru.mybook", activity)) {
                mraidItems.add(MraidItem("ru.mybook", R.drawable.ic_mybook_icon_mraid,
                        "MyBook - библиотека и книги"))
            }
            return mraidItems
        }

    /**
     * Looks up the icon, title and button once per holder so that binding does not search the view
     * tree again.
     */
    class MraidViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivIcon: ImageView? = null
        var tvTitle: TextView? = null
        var btnOpenPlayStore: Button? = null

        init {
            ivIcon = itemView.findViewById(R.id.iv_mraid_logo)
            btnOpenPlayStore = itemView.findViewById(R.id.btn_ads_mraid_action)
            tvTitle = itemView.findViewById(R.id.tv_title_mraid_add)
        }
    }

    class MraidAdapter(val mraidItems: List<MraidItem>, val clickListener: OnMraidItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_mraid, parent, false)
            return MraidViewHolder(view)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MraidViewHolder) {
                val mraidItem = mraidItems[position]
                holder.ivIcon?.setImageResource(mraidItem.itemResourceId)
                holder.btnOpenPlayStore?.setOnClickListener { clickListener.onClick(mraidItem.packageName) }
                // The button text is formatted with a fixed 20 for every item, not with a value
                // taken from the item.
                holder.btnOpenPlayStore?.text = holder.itemView.context.resources.getString(R.string.ads_install_for_pages, 20)
                holder.tvTitle?.text = mraidItem.title
            }
        }

        override fun getItemCount(): Int {
            return mraidItems.size
        }
    }

    override fun onResume() {
        // Installed on every resume. The non-null assertion throws if the fragment has no dialog
        // at this point.
        super.onResume()
        // swallow the back key so the dialog can only be closed with its button
        dialog!!.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    /**
     * Holds one promoted package, its icon drawable resource and the title shown under it.
     */
    data class MraidItem(val packageName: String, val itemResourceId: Int, val title: String)

    interface OnMraidItemClickListener {
        fun onClick(packageName: String)
    }

    /**
     * With spanCount 2 and spacing 16 px and edges included, column 0 gets left 16 and right 8,
     * and column 1 gets left 8 and right 16. This gives equal 16 px outer margins and a 16 px gap
     * between columns, with a top margin only on the first row. Without edges, the outer margins
     * are 0, the inner sides are 8 each, and the top margin applies only from the second row
     * onward.
     */
    class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view) // item position
            val column = position % spanCount // item column
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
                if (position < spanCount) {
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        }
    }

    companion object {
        @JvmStatic
        val LITRES_APP_PACKAGES = listOf(
            "ru.calvovel.android",
            "ru.calvovel.android.audio",
            "ru.livelib.client",
            "ru.mybook"
        )

        /**
         * Preference key holding the close-button countdown read in _init.
         */
        private const val PREV_VALUE = "ru.calvovel.android.reader.ui.AdsReaderMraidDialog.PREV_VALUE"
        /**
         * Prefix joined directly to a package name, with no separator, to form that package's
         * install-state preference key.
         */
        private const val PREF_INSTALL = "ru.calvovel.android.reader.freeread.install"
        const val MAX_COUNTDOWN = 30
        const val DEFAULT_STEP_COUNTDOWN = 5

        fun getPreferencePackageKey(packageName: String): String {
            return PREF_INSTALL + packageName
        }

        /**
         * Returns true at the first package that isPackageExisted rejects, and false only when
         * every listed package counts as present.
         */
        fun hasAppsToInstall(context: Context): Boolean {
            LITRES_APP_PACKAGES.forEach { pack ->
                if (!isPackageExisted(pack, context)) return true
            }
            return false
        }

        /**
         * Scans the installed applications for an exact package name match. If none matches, a
         * stored preference value of 2 still counts as installed. A null context returns false
         * before the preference is checked.
         */
        fun isPackageExisted(targetPackage: String, activity: Context?): Boolean {
            val packages = activity?.packageManager?.getInstalledApplications(0) ?: return false
            for (pkg in packages) {
                if (pkg.packageName == targetPackage) {
                    return true
                }
            }
            return LTPreferences.getInstance().getInt(getPreferencePackageKey(targetPackage), 0) == 2
        }

        /**
         * Ignores its argument and always returns 20.
         */
        fun getCountFreePagesForPackaged(currentValue: String): Int {
            return 20
        }
    }
}
