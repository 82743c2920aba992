/*
 * Binds the filter dialog layout, a FrameLayout root holding two RecyclerViews, into typed fields
 * so callers avoid repeated lookups. Both inflate overloads funnel into bind, which resolves each
 * child by ID and either builds the holder or throws naming the first missing ID.
 */
package com.taptap.sdk.leaderboard.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.leaderboard.androidx.R;

public final class DialogFragmentFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvLeftCategories;

  @NonNull
  public final RecyclerView rvRightItems;

  /**
   * Shortcut for a detached view: with no parent, the root gets no parent layout params.
   */
  @NonNull
  public static DialogFragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only for layout params and attaches it separately afterward, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogFragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private DialogFragmentFilterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvLeftCategories, @NonNull RecyclerView rvRightItems) {
    this.rootView = rootView;
    this.rvLeftCategories = rvLeftCategories;
    this.rvRightItems = rvRightItems;
  }

  @NonNull
  public static DialogFragmentFilterBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.rvLeftCategories;
      RecyclerView rvLeftCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftCategories == null) {
        break missingId;
      }

      id = R.id.rvRightItems;
      RecyclerView rvRightItems = ViewBindings.findChildViewById(rootView, id);
      if (rvRightItems == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new DialogFragmentFilterBinding((FrameLayout) rootView, rvLeftCategories, rvRightItems
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
