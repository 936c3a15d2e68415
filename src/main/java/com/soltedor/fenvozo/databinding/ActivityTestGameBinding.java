/*
 * Binds the activity_test_game layout: a LinearLayout root with an EditText, etInput, and three
 * BoldTextView fields, openUrl, playGame and textXml. bind requires all four, looks them up in
 * that order, and throws a NullPointerException naming the first id not found. The inflate
 * overloads inflate the layout and defer to bind.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;

public final class ActivityTestGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final BoldTextView openUrl;

  @NonNull
  public final BoldTextView playGame;

  @NonNull
  public final BoldTextView textXml;

  private ActivityTestGameBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull BoldTextView openUrl, @NonNull BoldTextView playGame,
      @NonNull BoldTextView textXml) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.openUrl = openUrl;
    this.playGame = playGame;
    this.textXml = textXml;
  }

  /**
   * Typed as LinearLayout, matching the cast in bind, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the LinearLayout root itself for bind; attaching happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestGameBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the id just searched for.
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.openUrl;
      BoldTextView openUrl = ViewBindings.findChildViewById(rootView, id);
      if (openUrl == null) {
        break missingId;
      }

      id = R.id.playGame;
      BoldTextView playGame = ViewBindings.findChildViewById(rootView, id);
      if (playGame == null) {
        break missingId;
      }

      id = R.id.textXml;
      BoldTextView textXml = ViewBindings.findChildViewById(rootView, id);
      if (textXml == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTestGameBinding((LinearLayout) rootView, etInput, openUrl, playGame,
          textXml);
    }
    // For example, if etInput is missing, the first lookup fails, and the message names
    // R.id.etInput's resource without the other three being checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
