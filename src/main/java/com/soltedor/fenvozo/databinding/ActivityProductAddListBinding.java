/*
 * Binds the views of the activity_product_add_list layout to typed final fields: an EditText,
 * three AppCompatImageViews, a MultiStateView, a SmartRefreshLayout, a RecyclerView and several
 * containers. Both inflate overloads inflate that layout and pass its root to bind, which resolves
 * each of eleven ids in a fixed order. At the first id that finds no view it throws with that id's
 * name, so an instance exists only when every field is non-null.
 */
package com.soltedor.fenvozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.BoldTextView;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityProductAddListBinding implements ViewBinding {
  /**
   * The outermost view of the layout, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomArea;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText editSearchRecommend;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCleanSearchWord;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final BoldTextView tvAddProduct;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null.
   */
  private ActivityProductAddListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomArea, @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clTop,
      @NonNull EditText editSearchRecommend, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCleanSearchWord, @NonNull AppCompatImageView ivSearch,
      @NonNull MultiStateView multiStateView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvData, @NonNull BoldTextView tvAddProduct) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.clSearch = clSearch;
    this.clTop = clTop;
    this.editSearchRecommend = editSearchRecommend;
    this.ivBack = ivBack;
    this.ivCleanSearchWord = ivCleanSearchWord;
    this.ivSearch = ivSearch;
    this.multiStateView = multiStateView;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.tvAddProduct = tvAddProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductAddListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes take effect only once it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment off gives the root layout params for that parent
    // without inserting it yet.
    View root = inflater.inflate(R.layout.activity_product_add_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductAddListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the exception code with id still holding the failing
    // id. For example, if rvData is missing, bottomArea through refreshLayout are found, id
    // becomes R.id.rvData, and the message names it; tvAddProduct is never searched.
    missingId: {
      id = R.id.bottomArea;
      View bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.editSearchRecommend;
      EditText editSearchRecommend = ViewBindings.findChildViewById(rootView, id);
      if (editSearchRecommend == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCleanSearchWord;
      AppCompatImageView ivCleanSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (ivCleanSearchWord == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvAddProduct;
      BoldTextView tvAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvAddProduct == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; clSearch and clTop share a type,
      // as do ivBack, ivCleanSearchWord and ivSearch, so a swap among them compiles but binds the
      // wrong view.
      return new ActivityProductAddListBinding((ConstraintLayout) rootView, bottomArea, clSearch,
          clTop, editSearchRecommend, ivBack, ivCleanSearchWord, ivSearch, multiStateView,
          refreshLayout, rvData, tvAddProduct);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
