/*
 * Wraps an announcement row view for a RecyclerView, with no data binding.
 */
package ru.calvovel.android.checkout.core.presentation.purchase.order.paymenttypes

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PaymentAnnouncementHolder(
    view: View
) : RecyclerView.ViewHolder(view)
