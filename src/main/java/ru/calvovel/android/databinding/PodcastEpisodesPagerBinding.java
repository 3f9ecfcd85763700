/*
 * Wraps the podcast episodes pager layout: a LinearLayout root holding one TabLayout, reached
 * through inflate or bind. bind looks up the tab bar by ID and throws with its resource name if it
 * is absent, so a returned binding has both references set.
 */
package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import ru.calvovel.android.R;

public final class PodcastEpisodesPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tbPodcastEpisodes;

  public PodcastEpisodesPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tbPodcastEpisodes) {
    this.rootView = rootView;
    this.tbPodcastEpisodes = tbPodcastEpisodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastEpisodesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastEpisodesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters and attaches afterwards by hand;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.podcast_episodes_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastEpisodesPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tb_podcast_episodes;
      TabLayout tbPodcastEpisodes = rootView.findViewById(id);
      if (tbPodcastEpisodes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new PodcastEpisodesPagerBinding((LinearLayout) rootView, tbPodcastEpisodes);
    }
    // Reached only through the break; getResourceName gives the full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
