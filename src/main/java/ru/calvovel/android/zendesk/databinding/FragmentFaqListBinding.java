/*
 * Holds typed references to the views of the fragment_faq_list layout: a FrameLayout root with a
 * reload button, an error container, a progress bar and a RecyclerView. inflate creates the layout
 * and passes it to bind, which returns a binding only when every child is found. Otherwise it
 * throws and names the first missing id.
 */
package ru.calvovel.android.zendesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.zendesk.R;

public final class FragmentFaqListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnReload;

  @NonNull
  public final LinearLayout flErrorView;

  @NonNull
  public final ProgressBar pbFaq;

  @NonNull
  public final RecyclerView rvFaq;

  public FragmentFaqListBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnReload,
      @NonNull LinearLayout flErrorView, @NonNull ProgressBar pbFaq, @NonNull RecyclerView rvFaq) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.flErrorView = flErrorView;
    this.pbFaq = pbFaq;
    this.rvFaq = rvFaq;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root is neither attached nor given layout params
   * from a parent.
   */
  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attach set to false, and addView attaches the root afterwards, so a
   * null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to FrameLayout in the success path requires the given root to be that type.
   */
  @NonNull
  public static FragmentFaqListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the id of the view that was not
    // found. Checks stop at the first gap: if both pbFaq and rvFaq were absent, only pbFaq is
    // named.
    missingId: {
      id = R.id.btnReload;
      MaterialButton btnReload = (MaterialButton) rootView.findViewById(id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.flErrorView;
      LinearLayout flErrorView = (LinearLayout) rootView.findViewById(id);
      if (flErrorView == null) {
        break missingId;
      }

      id = R.id.pbFaq;
      ProgressBar pbFaq = (ProgressBar) rootView.findViewById(id);
      if (pbFaq == null) {
        break missingId;
      }

      id = R.id.rvFaq;
      RecyclerView rvFaq = (RecyclerView) rootView.findViewById(id);
      if (rvFaq == null) {
        break missingId;
      }

      return new FragmentFaqListBinding((FrameLayout) rootView, btnReload, flErrorView, pbFaq,
          rvFaq);
    }
    // The resource name, not the bare integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
