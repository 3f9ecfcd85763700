/*
 * Binds a dismissible promotional banner in the store's main list. At construction it picks the
 * banner image through SubscriptionHelper, which is given three alternative actions, and it wires
 * two taps. The close icon turns the banner preference off, and the image switches the catalog
 * domain. Both taps notify the offers manager and report the holder's position through click.
 * onBind only shows or hides the row from the subscription status and does not use the bound
 * block.
 */
package ru.calvovel.android.ui.views

import android.view.View
import android.widget.ImageView

import ru.calvovel.android.R
import ru.calvovel.android.models.BookLists.LTBookListManager
import ru.calvovel.android.network.catalit.LTAccountManager
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.catalit.LTDomainHelper
import ru.calvovel.android.network.catalit.LTOffersManager
import ru.calvovel.android.ui.fragments.store.main.MainTabStoreAdapter
import ru.calvovel.android.ui.fragments.store.main.data.MainBlock
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.utils.SubscriptionHelper

import rx.functions.Action0

class MegafonOfferViewHolder(
    view: View,
    click: (Int) -> Unit
) : MainTabStoreAdapter.MainStoreHolder<MainBlock.AnyBlock>(view) {

    /**
     * Stored and returned for the adapter but not read anywhere in this holder.
     */
    private var item: MainBlock.AnyBlock? = null
    private val closeView: ImageView = view.findViewById(R.id.close_banner)
    val imageView: ImageView = view.findViewById(R.id.image_view_banner)

    init {
        // The three actions are alternatives chosen inside SubscriptionHelper. The last two keep
        // the current image when the helper returns -1 for the resource id.
        SubscriptionHelper.executeSubscriptionAction(
            object : Action0 {
                override fun call() {
                    imageView.setImageResource(R.drawable.banner_3_home)
                }
            },
            object : Action0 {
                override fun call() {
                    val id = SubscriptionHelper.getSubscriptionOnlyCatalogResourceId()
                    if (id != -1) imageView.setImageResource(id)
                }
            },
            object : Action0 {
                override fun call() {
                    val id = SubscriptionHelper.getDiscountedCatalogResourceId()
                    if (id != -1) imageView.setImageResource(id)
                }
            }
        )

        closeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                LTPreferences.getInstance().putBoolean(
                    "ru.calvovel.android.banner.megafon", false
                )
                LTOffersManager.getInstance().notifyMegafonOfferChange()
                // The don't-remind update runs only when the status is 0. Other statuses dismiss
                // the banner through the preference alone.
                if (SubscriptionHelper.getSubscriptionStatus() == 0) {
                    LTAccountManager.getInstance().updateUserSubscriptionDontRemindStatus(true)
                }
                // adapterPosition is read at tap time, so it follows moves in the list. It is
                // RecyclerView.NO_POSITION if the holder no longer has a position in the adapter.
                click(adapterPosition)
            }
        })

        imageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SubscriptionHelper.executeSubscriptionAction(
                    object : Action0 {
                        override fun call() {
                            LTDomainHelper.getInstance().setBaseDomainLitres()
                        }
                    },
                    object : Action0 {
                        override fun call() {
                            LTCatalitClient.getInstance().setMegafonDomain()
                            val id1 = SubscriptionHelper.getDiscountedCatalogResourceId()
                            if (id1 != -1) imageView.setImageResource(id1)
                        }
                    },
                    object : Action0 {
                        override fun call() {
                            LTDomainHelper.getInstance().setBaseDomainLitres()
                            val id2 = SubscriptionHelper.getSubscriptionOnlyCatalogResourceId()
                            if (id2 != -1) imageView.setImageResource(id2)
                        }
                    }
                )
                // Runs after the chosen domain action, so cached lists are dropped once the new
                // domain is set.
                LTBookListManager.getInstance().discardAllCaches()
                LTOffersManager.getInstance().notifyMegafonOfferChange()
                click(adapterPosition)
            }
        })
    }

    override fun getItem(): MainBlock.AnyBlock? {
        return item
    }

    override fun setItem(item: MainBlock.AnyBlock?) {
        this.item = item
    }

    override fun onBind(data: MainBlock.AnyBlock) {
        // Status -1 hides the whole row with GONE, so it takes no space; any other value shows it.
        if (SubscriptionHelper.getSubscriptionStatus() == -1) itemView.visibility = View.GONE
        else itemView.visibility = View.VISIBLE
    }

}
