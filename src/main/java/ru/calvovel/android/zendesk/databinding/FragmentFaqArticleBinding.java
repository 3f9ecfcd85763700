/*
 * Holds typed references to the views of the fragment_faq_article layout: a FrameLayout root with
 * a reload button, an error container, a progress bar and a WebView. inflate builds the layout and
 * passes it to bind, which looks up each child by id. bind either returns a binding holding all of
 * them or throws, naming the first id it could not find.
 */
package ru.calvovel.android.zendesk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.calvovel.android.zendesk.R;

public final class FragmentFaqArticleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnReloadArticle;

  @NonNull
  public final LinearLayout flErrorView;

  @NonNull
  public final ProgressBar pbFaq;

  @NonNull
  public final WebView wvArticle;

  public FragmentFaqArticleBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnReloadArticle, @NonNull LinearLayout flErrorView,
      @NonNull ProgressBar pbFaq, @NonNull WebView wvArticle) {
    this.rootView = rootView;
    this.btnReloadArticle = btnReloadArticle;
    this.flErrorView = flErrorView;
    this.pbFaq = pbFaq;
    this.wvArticle = wvArticle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not
   * attached.
   */
  @NonNull
  public static FragmentFaqArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, with attach set to false;
   * attaching is done here by addView. parent must therefore be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static FragmentFaqArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_faq_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast in the success path throws ClassCastException.
   */
  @NonNull
  public static FragmentFaqArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of the labeled block leaves id
    // naming the missing view. Lookups run in field order, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.btnReloadArticle;
      MaterialButton btnReloadArticle = (MaterialButton) rootView.findViewById(id);
      if (btnReloadArticle == null) {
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

      id = R.id.wvArticle;
      WebView wvArticle = (WebView) rootView.findViewById(id);
      if (wvArticle == null) {
        break missingId;
      }

      return new FragmentFaqArticleBinding((FrameLayout) rootView, btnReloadArticle, flErrorView,
          pbFaq, wvArticle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. For
    // example, an absent pbFaq is reported under its id/pbFaq entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
