/*
 * Binds a seek bar layout merged into a caller-supplied parent. inflate adds its views to parent
 * and binds against it, so parent is getRoot(). bind requires the seek bar and two text views, and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;

public final class VevodMediaPlayerSeekbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private VevodMediaPlayerSeekbarBinding(@NonNull View rootView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VevodMediaPlayerSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs despite @NonNull, so a null parent fails before inflation with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here is what lets bind find the three views beneath parent. Binding a parent that
    // never received this layout fails on seekBar first.
    inflater.inflate(R.layout.vevod_media_player_seekbar, parent);
    return bind(parent);
  }

  @NonNull
  public static VevodMediaPlayerSeekbarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run seekBar, text1, text2, so if only text2 is absent the message names text2 after
    // the first two succeed.
    missingId: {
      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The constructor receives parent as the root, so getRoot() returns the caller's container
      // rather than a view created by this layout.
      return new VevodMediaPlayerSeekbarBinding(rootView, seekBar, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
