/*
 * Binds IssueViewHolder to its row. The constructor finds five views by id, checks each against
 * its expected class, then reads the three placeholder strings from the source view's resources.
 * unbind clears the five view fields and leaves the three strings in place.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class IssueViewHolder_ViewBinding implements Unbinder {
  private IssueViewHolder target;

  public IssueViewHolder_ViewBinding(IssueViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, with the quoted field name in the message.
    target.issueReportIcon = Utils.findRequiredViewAsType(source, R.id.history_issue_warning_red, "field 'issueReportIcon'", ImageView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.history_issue_type, "field 'typeView'", TextView.class);
    target.commentView = Utils.findRequiredViewAsType(source, R.id.history_issue_comment, "field 'commentView'", TextView.class);
    target.mediasView = Utils.findRequiredViewAsType(source, R.id.history_issue_medias, "field 'mediasView'", RecyclerView.class);
    target.emptyMediasView = Utils.findRequiredViewAsType(source, R.id.workorder_history_incident_empty_medias, "field 'emptyMediasView'", TextView.class);
    // The strings are read through the source view's context, so they follow that context's
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.emptyCommentText = res.getString(R.string.history_incident_empty_comment);
    target.emptyTypeText = res.getString(R.string.history_incident_empty_type);
    target.emptyMediasText = res.getString(R.string.history_incident_empty_medias);
  }

  @Override
  public void unbind() {
    IssueViewHolder target = this.target;
    // A second unbind throws, because the target was already dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issueReportIcon = null;
    target.typeView = null;
    target.commentView = null;
    target.mediasView = null;
    target.emptyMediasView = null;
  }
}
