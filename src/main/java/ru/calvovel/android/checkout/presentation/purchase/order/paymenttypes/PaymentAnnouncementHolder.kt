/*
 * Holds a list row view with no binding or click handling of its own.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.paymenttypes

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PaymentAnnouncementHolder(view: View) : RecyclerView.ViewHolder(view)
