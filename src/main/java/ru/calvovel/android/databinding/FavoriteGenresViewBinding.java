/*
 * Binds the favorite_genres_view layout, a LinearLayout with a progress bar, a recycler view and a
 * title, to final fields. inflate creates the tree and hands its root to bind. bind looks up the
 * three children by id in order and returns a binding only when every one is found, otherwise it
 * throws with the first missing id.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import ru.calvovel.android.R;
import ru.calvovel.android.commons.views.LimitedVelocityRecyclerView;

public final class FavoriteGenresViewBinding implements ViewBinding {
  /**
   * bind casts the received root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialProgressBar favGenreProgress;

  /**
   * Typed as LimitedVelocityRecyclerView. The view at rv_fav_genres must be that class, or the
   * generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LimitedVelocityRecyclerView rvFavGenres;

  @NonNull
  public final TextView tvFavGenresTitle;

  public FavoriteGenresViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialProgressBar favGenreProgress,
      @NonNull LimitedVelocityRecyclerView rvFavGenres, @NonNull TextView tvFavGenresTitle) {
    this.rootView = rootView;
    this.favGenreProgress = favGenreProgress;
    this.rvFavGenres = rvFavGenres;
    this.tvFavGenresTitle = tvFavGenresTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteGenresViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteGenresViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. A true attachToParent requires a non-null parent because
    // addView is called on it, and a later failure in bind leaves the root attached.
    View root = inflater.inflate(R.layout.favorite_genres_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteGenresViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // If fav_genre_progress is found but rv_fav_genres is not, the break leaves id at
    // R.id.rv_fav_genres for the message.
    missingId: {
      id = R.id.fav_genre_progress;
      MaterialProgressBar favGenreProgress = rootView.findViewById(id);
      if (favGenreProgress == null) {
        break missingId;
      }

      id = R.id.rv_fav_genres;
      LimitedVelocityRecyclerView rvFavGenres = rootView.findViewById(id);
      if (rvFavGenres == null) {
        break missingId;
      }

      id = R.id.tv_fav_genres_title;
      TextView tvFavGenresTitle = rootView.findViewById(id);
      if (tvFavGenresTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null. The LinearLayout cast is the last
      // way bind can fail.
      return new FavoriteGenresViewBinding((LinearLayout) rootView, favGenreProgress, rvFavGenres,
          tvFavGenresTitle);
    }
    // id holds the value from the failing lookup, and getResourceName turns it into a
    // package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
