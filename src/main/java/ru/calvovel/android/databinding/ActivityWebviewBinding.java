package ru.calvovel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvovel.android.R;

/**
 * Binding class for the activity_webview layout.
 */
public final class ActivityWebviewBinding implements ViewBinding {
  /** The root FrameLayout view. */
  @NonNull
  public final FrameLayout root;

  /** The FrameLayout view for loading content. */
  @NonNull
  public final FrameLayout loadView;

  /** The ProgressBar view. */
  @NonNull
  public final ProgressBar progressBar;

  /** The WebView view. */
  @NonNull
  public final WebView webView;

  /**
   * Constructs an ActivityWebviewBinding object.
   * @param root The root FrameLayout view.
   * @param loadView The FrameLayout view for loading content.
   * @param progressBar The ProgressBar view.
   * @param webView The WebView view.
   */
  public ActivityWebviewBinding(@NonNull FrameLayout root, @NonNull FrameLayout loadView,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.root = root;
    this.loadView = loadView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  /**
   * Retrieves the root view of the layout.
   * @return The root FrameLayout view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates the ActivityWebviewBinding from the given LayoutInflater.
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @return The inflated ActivityWebviewBinding.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the ActivityWebviewBinding from the given LayoutInflater with optional parameters.
   * @param inflater The LayoutInflater to use for inflating the layout.
   * @param parent The parent ViewGroup into which the inflated layout is added.
   * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
   * @return The inflated ActivityWebviewBinding.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so the binding is built from the layout's own
    // root. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      // parent is @Nullable but is used unguarded here, so a true attachToParent needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views from the inflated layout to an ActivityWebviewBinding instance.
   * @param rootView The root view of the inflated layout.
   * @return An ActivityWebviewBinding instance.
   */
  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Holds the last id looked up, so the error message can name the first view that is missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The only normal exit is the
    // return.
    missingId: {
      id = R.id.load_view;
      FrameLayout loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. Any other root type throws
      // ClassCastException.
      return new ActivityWebviewBinding((FrameLayout) rootView, loadView, progressBar, webView);
    }
    // Converts the numeric id into its resource name, so the failure names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
