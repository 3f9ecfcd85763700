/*
 * Shows author subscriptions as clickable names in a RecyclerView. The ListAdapter diffs submitted
 * lists by author id and by equality. Each bind pushes the item's name and id into the holder and
 * attaches a listener. A tap hands the holder's current id and name to the AuthorClickListener
 * given to the adapter.
 */
package ru.calvovel.android.ui.adapters.newsadapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.account.domain.AuthorSubscription

public class NewslettetAuthorSubscriptionAdapter(
    private val authorClick: AuthorClickListener
) : ListAdapter<AuthorSubscription, NewslettetAuthorSubscriptionAdapter.AuthorHolder>(AuthorSubscriptionDiffCallback()) {
  public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorHolder {
    val inflater: LayoutInflater = LayoutInflater.from(parent.context)
    val view: View = inflater.inflate(R.layout.item_newsletter_subscr_author, parent, false)
    return AuthorHolder(view)
  }

  public override fun onBindViewHolder(holder: AuthorHolder, position: Int) {
    val item: AuthorSubscription = getItem(position)
    holder.setAuthorName(item.name)
    holder.setAuthorId(item.id)
    // Attaching on every bind replaces whatever listener the recycled view had before.
    holder.prepareClickListener(authorClick)
  }

  public override fun getItemCount(): Int = currentList.size

  public interface AuthorClickListener {
    public fun onClick(authorId: String, authorName: String?)
  }

  public class AuthorSubscriptionDiffCallback : DiffUtil.ItemCallback<AuthorSubscription>() {
    /**
     * Rows with the same id count as the same row, so a renamed author shows as a change rather
     * than as a removal plus an insertion.
     */
    public override fun areItemsTheSame(oldItem: AuthorSubscription, newItem: AuthorSubscription):
        Boolean = oldItem.id == newItem.id

    /**
     * Uses AuthorSubscription's equals, so any difference it detects rebinds the row.
     */
    public override fun areContentsTheSame(oldItem: AuthorSubscription, newItem: AuthorSubscription):
        Boolean = oldItem == newItem
  }

  public class AuthorHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
    /**
     * Throws while the holder is built if the inflated layout lacks this TextView.
     */
    public val authorName: TextView =
        convertView.findViewById<TextView>(R.id.tv_newsletters_item_author_subscription)!!

    public var currentAuthorName: String? = null

    /**
     * Stays null until the first bind, so a click before then does nothing.
     */
    public var authorId: String? = null
      private set

    public fun setAuthorName(authorName: String?) {
      currentAuthorName = authorName
      this.authorName.text = authorName
    }

    public fun setAuthorId(authorId: String) {
      this.authorId = authorId
    }

    public fun prepareClickListener(clickListener: AuthorClickListener) {
      // The id and name are read at click time, so a rebound holder reports its current author.
      authorName.setOnClickListener {
        authorId?.let { id -> clickListener.onClick(id, currentAuthorName) }
      }
    }
  }
}
