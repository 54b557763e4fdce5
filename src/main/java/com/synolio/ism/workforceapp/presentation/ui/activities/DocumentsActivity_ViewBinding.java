/*
 * Connects a DocumentsActivity to its layout: the toolbar, list and navigation view are looked up
 * under the source view by id into the activity's fields, list item clicks are forwarded to
 * onDocumentClick, and six strings are copied from resources. unbind nulls the three view fields,
 * removes the click listener and throws IllegalStateException if called a second time.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.synolio.ism.workforceapp.R;

public class DocumentsActivity_ViewBinding implements Unbinder {
  private DocumentsActivity target;

  private View documentsListView;

  public DocumentsActivity_ViewBinding(DocumentsActivity target) {
    // Searches the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DocumentsActivity_ViewBinding(final DocumentsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.documents_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.documents_list, "field 'list' and method 'onDocumentClick'");
    target.list = Utils.castView(view, R.id.documents_list, "field 'list'", ListView.class);
    documentsListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3)
      {
        // Passes the tapped position straight through; onDocumentClick uses it to index
        // documentsList.
        target.onDocumentClick(p0, p1, p2, p3);
      }
    });
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.documents_navigation_view, "field 'navigationView'", NavigationView.class);

    // Strings are read once at bind time and are not cleared by unbind.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.periodError = res.getString(R.string.period_error);
    target.progressText = res.getString(R.string.document_dialog_title);
    target.cantOpenDocument = res.getString(R.string.documents_cant_handle_open);
    target.headerText = res.getString(R.string.documents_header_chooser);
    target.logoutSuccessfully = res.getString(R.string.logout_successfully_message);
    target.tokenExpired = res.getString(R.string.login_token_session_expired);
  }

  @Override
  public void unbind() {
    DocumentsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check rather than run twice.
    this.target = null;

    target.toolbar = null;
    target.list = null;
    target.navigationView = null;

    ((AdapterView<?>) documentsListView).setOnItemClickListener(null);
    documentsListView = null;
  }
}
