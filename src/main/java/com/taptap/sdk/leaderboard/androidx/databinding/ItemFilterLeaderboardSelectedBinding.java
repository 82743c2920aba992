/*
 * Binds the selected leaderboard option row, a LinearLayout root with an ImageView and a TextView,
 * into public fields. bind resolves radioButton and then tvOptionName, stopping at the first null
 * and throwing with that ID's resource name. inflate only inflates the layout and passes the root
 * to bind.
 */
package com.taptap.sdk.leaderboard.androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taptap.sdk.leaderboard.androidx.R;

public final class ItemFilterLeaderboardSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as an ImageView, so it has no checked state of its own.
   */
  @NonNull
  public final ImageView radioButton;

  @NonNull
  public final TextView tvOptionName;

  /**
   * Same as the three-argument form with no parent and no attach.
   */
  @NonNull
  public static ItemFilterLeaderboardSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterLeaderboardSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_leaderboard_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemFilterLeaderboardSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView radioButton, @NonNull TextView tvOptionName) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.tvOptionName = tvOptionName;
  }

  @NonNull
  public static ItemFilterLeaderboardSelectedBinding bind(@NonNull View rootView) {
    // If tvOptionName is missing but radioButton exists, id is R.id.tvOptionName at the break, so
    // the message names tvOptionName.
    int id;
    missingId: {
      id = R.id.radioButton;
      ImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvOptionName;
      TextView tvOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionName == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root passed in is not a LinearLayout.
      return new ItemFilterLeaderboardSelectedBinding((LinearLayout) rootView, radioButton,
          tvOptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
