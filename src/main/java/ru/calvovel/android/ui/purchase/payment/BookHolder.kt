/*
 * Row holder that binds its item view once when created, so the adapter reaches the cover image
 * through binding rather than looking views up on each bind.
 */
package ru.calvovel.android.ui.purchase.payment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.databinding.ItemPaymentBookBinding

class BookHolder(view: View) : RecyclerView.ViewHolder(view) {

    val binding: ItemPaymentBookBinding = ItemPaymentBookBinding.bind(view)
}
