/*
 * Connects ItemListFragment to its layout and resources. The constructor looks up the list and the
 * empty-state TextView in the inflated view, failing with the named field if either id is missing
 * or of the wrong type, and copies the six strings. unbind clears only the two views, leaves the
 * strings in place, and throws if it is called a second time.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

@SuppressWarnings("unchecked")
public class ItemListFragment_ViewBinding implements Unbinder {
  private ItemListFragment target;

  public ItemListFragment_ViewBinding(ItemListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewEmpty = Utils.findRequiredViewAsType(source, R.id.item_empty, "field 'recyclerViewEmpty'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.activityTitle = res.getString(R.string.activity_item_title);
    target.progressText = res.getString(R.string.activity_item_progress_text);
    target.refreshingError = res.getString(R.string.refreshing_error);
    target.itemsError = res.getString(R.string.items_retrieval_error);
    target.loadError = res.getString(R.string.load_error);
    target.tokenExpired = res.getString(R.string.login_token_session_expired);
  }

  @Override
  public void unbind() {
    ItemListFragment target = this.target;
    // Clearing target first makes any second unbind fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewEmpty = null;
  }
}
