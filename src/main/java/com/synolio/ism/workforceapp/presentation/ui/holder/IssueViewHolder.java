/*
 * Shows one reported issue in a history list: a warning icon with a count badge, the issue type,
 * its comment and a horizontal strip of its photos. The constructor binds the widgets and strings
 * and installs the badge. bind fills everything from an IssueHistoryView and keeps the item and
 * context. The holder is also the media adapter's click listener, and onMediaClicked uses the
 * context saved by bind, so bind must run before any media click.
 */
package com.synolio.ism.workforceapp.presentation.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import berlin.volders.badger.BadgeShape;
import berlin.volders.badger.Badger;
import berlin.volders.badger.CountBadge;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.model.IssueHistoryView;
import com.synolio.ism.workforceapp.presentation.ui.adapter.MediaListAdapter;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnMediaClickedListener;

public class IssueViewHolder extends RecyclerView.ViewHolder implements OnMediaClickedListener {

  @BindView(R.id.history_issue_warning_red)
  ImageView issueReportIcon;
  @BindString(R.string.history_incident_empty_type)
  String emptyTypeText;
  @BindView(R.id.history_issue_type)
  TextView typeView;
  @BindView(R.id.history_issue_comment)
  TextView commentView;
  @BindView(R.id.history_issue_medias)
  RecyclerView mediasView;
  @BindView(R.id.workorder_history_incident_empty_medias)
  TextView emptyMediasView;
  @BindString(R.string.history_incident_empty_comment)
  String emptyCommentText;
  @BindString(R.string.history_incident_empty_medias)
  String emptyMediasText;
  /**
   * The badge factory is built once per holder in the constructor. It uses a circle shape scaled
   * by 0.5 and pinned to the top-end corner, and is given the transparent color and the warning
   * color.
   */
  CountBadge.Factory buttonCircleFactory;
  private MediaListAdapter mediaListAdapter;
  private IssueHistoryView issueView;
  private Context context;

  public IssueViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    buttonCircleFactory = new CountBadge.Factory(BadgeShape.circle(0.5f, Gravity.TOP | Gravity.END), ContextCompat
        .getColor(itemView.getContext(), android.R.color.transparent), ContextCompat
        .getColor(itemView.getContext(), R.color.colorWarning));

    // The count badge is attached here once. bind later calls sett with a null factory and casts
    // the result to CountBadge, which depends on this badge already being attached.
    Badger.sett(issueReportIcon, buttonCircleFactory);
  }

  public void bind(IssueHistoryView issueView, Context context) {
    this.issueView = issueView;
    this.context = context;

    //set issue report icon
    ((CountBadge) Badger.sett(issueReportIcon, null)).setCount(issueView.getQuantity());
    // A null or empty type description falls back to the placeholder string, styled italic across
    // its whole length (span 0 to length). The comment below follows the same rule with its own
    // placeholder.
    if (issueView.getTypeDescription() != null && !issueView.getTypeDescription().isEmpty()) {
      this.typeView.setText(issueView.getTypeDescription());
    } else {
      SpannableString spanString = new SpannableString(emptyTypeText);
      spanString.setSpan(new StyleSpan(Typeface.ITALIC), 0, emptyTypeText.length(), 0);
      this.typeView.setText(spanString);
    }
    if (issueView.getCommentary() != null && !issueView.getCommentary().isEmpty()) {
      this.commentView.setText(issueView.getCommentary());
    } else {
      SpannableString spanString = new SpannableString(emptyCommentText);
      spanString.setSpan(new StyleSpan(Typeface.ITALIC), 0, emptyCommentText.length(), 0);
      this.commentView.setText(spanString);
    }
    // With at least one path, the photo strip is shown and the placeholder hidden; with none, the
    // reverse. Both branches set both visibilities, because a recycled holder may still show the
    // previous issue's state.
    if (issueView.getPath().size() > 0) {
      // Init adapter photo
      GridLayoutManager gridLayoutPhoto = new GridLayoutManager(context, 1);
      // A one-span grid turned horizontal lays the photos out in a single row that scrolls
      // sideways.
      gridLayoutPhoto.setOrientation(RecyclerView.HORIZONTAL);
      mediasView.setLayoutManager(gridLayoutPhoto);
      // A new adapter is built on every bind with this holder as its listener, so taps reach
      // onMediaClicked below with the current issue's context.
      mediaListAdapter = new MediaListAdapter(context, issueView.getPath(), this);
      mediasView.setAdapter(mediaListAdapter);
      mediasView.setVisibility(View.VISIBLE);
      emptyMediasView.setVisibility(View.GONE);
    } else {
      SpannableString spanString = new SpannableString(emptyMediasText);
      spanString.setSpan(new StyleSpan(Typeface.ITALIC), 0, emptyMediasText.length(), 0);
      emptyMediasView.setText(spanString);
      mediasView.setVisibility(View.GONE);
      emptyMediasView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onMediaClicked(Uri uri) {
    // Asks for an app that can view the tapped URI as an image. resolveActivity returns null when
    // no activity matches; the URI is then logged to Crashlytics instead of calling startActivity,
    // which would throw.
    Uri uriToGaleryIntent = Uri.parse(uri.toString());
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    intent.setDataAndType(uriToGaleryIntent, "image/*");
    if (intent.resolveActivity(context.getPackageManager()) != null) {
      context.startActivity(intent);
    } else {
      Crashlytics.setString("URI", uriToGaleryIntent.toString());
      Crashlytics.log("Error galery intent to open image " + uriToGaleryIntent.toString());
      Crashlytics
          .logException(new Exception("Error galery intent to open image "));
    }
  }

  @Override
  public void onMediaLongClicked(int position) {

  }
}
