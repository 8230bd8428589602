/*
 * Binds a screen whose LinearLayout root holds an included header and a RecyclerView. inflate
 * builds the layout detached and calls bind. bind finds the include's root by id and wraps it in a
 * ViewMoreHeaderBinding. It then finds the list, throwing with the id's name if either view is
 * absent.
 */
package com.elmedex.linemanshared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.linecorp.linemanth.R;

/** Binding for fragment_more: the profile header (an include) over the list of rows. */
public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewMoreHeaderBinding header;

  @NonNull
  public final RecyclerView recyclerviewMore;

  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull ViewMoreHeaderBinding header,
      @NonNull RecyclerView recyclerviewMore) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerviewMore = recyclerviewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_more, null, false));
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      // This is typed as plain View because the include's root is not kept; it is handed on to the
      // nested binding.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // This runs before the list lookup, so anything the nested bind reports surfaces before a
      // missing recyclerviewMore would.
      ViewMoreHeaderBinding binding_header = ViewMoreHeaderBinding.bind(header);
      id = R.id.recyclerviewMore;
      RecyclerView recyclerviewMore = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMore == null) {
        break missingId;
      }
      return new FragmentMoreBinding((LinearLayout) rootView, binding_header, recyclerviewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
