/*
 * Plugs author items into a delegate-based RecyclerView adapter registered for
 * AuthorAdapterItem::class.java. createViewHolder inflates the author list item and hands it, with
 * the shared image manager and click callback, to a new AuthorViewHolder; bindViewHolder then
 * gives that holder each model to display.
 */
package ru.calvovel.android.shared.author.presentation

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapter
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.shared.author.databinding.ListItemAuthorInGenresBinding

class AuthorDelegateAdapter(
	private val onAuthorClick: (AuthorAdapterItem) -> Unit,
	private val imageManager: ImageManager
) : DelegateAdapter<AuthorAdapterItem, AuthorViewHolder>(AuthorAdapterItem::class.java) {

	override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		// attachToParent is false because RecyclerView adds the item view itself.
		return AuthorViewHolder(
			binding = ListItemAuthorInGenresBinding.inflate(LayoutInflater.from(parent.context), parent, false),
			imageManager = imageManager,
			onAuthorClick = onAuthorClick
		)
	}

	override fun bindViewHolder(
		model: AuthorAdapterItem,
		viewHolder: AuthorViewHolder,
		payloads: List<DelegateAdapterItem.Payloadable>
	) {
		// Payloads are ignored, so every bind, partial updates included, passes the whole model to
		// bind.
		viewHolder.bind(model)
	}

}
