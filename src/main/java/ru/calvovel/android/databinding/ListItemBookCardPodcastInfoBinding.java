/*
 * Binds the podcast-info list item, whose layout is a single TextView that serves both as root and
 * as the tvMoreAboutPodcast field. Nothing is looked up by id, so bind performs only a null check
 * and a cast.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvovel.android.R;

public final class ListItemBookCardPodcastInfoBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView tvMoreAboutPodcast;

  public ListItemBookCardPodcastInfoBinding(@NonNull TextView rootView,
      @NonNull TextView tvMoreAboutPodcast) {
    this.rootView = rootView;
    this.tvMoreAboutPodcast = tvMoreAboutPodcast;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookCardPodcastInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookCardPodcastInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_book_card_podcast_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookCardPodcastInfoBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this explicit check is the only guard against a null
    // argument. It throws a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same view object, so changes made through one are seen through the
    // other.
    TextView tvMoreAboutPodcast = (TextView) rootView;
    return new ListItemBookCardPodcastInfoBinding((TextView) rootView, tvMoreAboutPodcast);
  }
}
