package ru.calvovel.android.news.presentation

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import java.security.AccessController
import ru.calvovel.android.core.models.room.News
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.news.R
import ru.calvovel.android.news.databinding.ListitemNewsCardBinding
import ru.calvovel.android.news.utils.NewsType
import ru.calvovel.android.news.utils.toNewsType

class NewNewsHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
    val view: View = convertView
    val binding: ListitemNewsCardBinding = ListitemNewsCardBinding.bind(convertView)

    /**
     * setup sets the marker's visibility again, so this has effect only when called after setup.
     */
    fun hideMarker() {
        binding.markerOpened.visibility = View.GONE
    }

    /**
     * A null news item gets the book placeholder, no text and no marker.
     */
    fun setup(news: News?) {
        val newsType = news?.type?.toNewsType()
        @DrawableRes val placeHolder = if (newsType == NewsType.AUTHOR) {
            R.drawable.empty_user_icon
        } else {
            R.drawable.empty_books_icon
        }
        // Without an image URL the slot shrinks to 55dp and shows the placeholder. With a URL it
        // is 80dp and the image is loaded.
        if (news?.url.isNullOrBlank()) {
            // Holders are recycled, so the height is set again on each bind, and requestLayout
            // applies it.
            binding.newsImage.layoutParams = binding.newsImage.layoutParams.apply {
                height = 55.dpToPx()
            }
            binding.newsImage.requestLayout()
            binding.newsImage.setImageDrawable(ContextCompat.getDrawable(view.context, placeHolder))
        } else {
            binding.newsImage.layoutParams = binding.newsImage.layoutParams.apply {
                height = 80.dpToPx()
            }
            binding.newsImage.requestLayout()

            AccessController.getContext()?.let {
                Glide.with(itemView)
                    .asBitmap()
                    .load(news?.url)
                    .fitCenter()
                    .placeholder(placeHolder)
                    .fitCenter()
                    .into(object : BitmapImageViewTarget(binding.newsImage) {

                        // A null bitmap is ignored, so the placeholder stays in place.
                        override fun setResource(resource: Bitmap?) {
                            resource?.let {
                                binding.newsImage.setImageBitmap(resource)
                            }
                        }
                    })
            }
        }
        binding.newsName.text = news?.text
        binding.markerOpened.visibility =
            if (news != null) {
                // The marker is shown only when alreadyOpened is exactly 0.
                if (news.alreadyOpened == 0) View.VISIBLE else View.GONE
            } else View.GONE
    }
}
