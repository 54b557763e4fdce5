/*
 * Wires an IssueReportActivity to its layout: the constructor looks up each required view by id
 * and stores the ones the activity keeps as fields. It attaches listeners that pass spinner
 * selections and button clicks on to the activity's handler methods, and copies a set of string
 * resources into the activity's fields. The views that carry listeners are kept in this object so
 * that unbind can later detach those listeners and clear the activity's view fields. Unbind can
 * succeed only once per binding.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class IssueReportActivity_ViewBinding implements Unbinder {
  private IssueReportActivity target;

  /**
   * These are held only so that unbind can remove the listeners attached here, because the
   * activity has no field for most of these views.
   */
  private View typeSpinnerView;
  private View decreaseView;
  private View increaseView;
  private View iconView;
  private View buttonView;
  private View doneView;

  /**
   * Binds against the window's decor view, so each id is searched for across the whole activity
   * layout.
   */
  public IssueReportActivity_ViewBinding(IssueReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IssueReportActivity_ViewBinding(final IssueReportActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is missing from the layout
    // or the view has a different type, so a layout change shows up at bind time instead of as a
    // null later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.issue_report_toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the typeSpinner field and its selection listener, so the view is
    // found once and cast afterwards.
    view = Utils.findRequiredView(source, R.id.issue_report_type, "field 'typeSpinner' and method 'submitType'");
    target.typeSpinner = Utils.castView(view, R.id.issue_report_type, "field 'typeSpinner'", Spinner.class);
    typeSpinnerView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Each selection reaches submitType with the parent, row view, position and id unchanged.
        target.submitType(p0, p1, p2, p3);
      }

      // Clearing the selection is not passed on to the activity.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.comments = Utils.findRequiredViewAsType(source, R.id.issue_report_description_edit, "field 'comments'", EditText.class);
    target.photoGrid = Utils.findRequiredViewAsType(source, R.id.issue_report_photo_grid, "field 'photoGrid'", RecyclerView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.issue_report_add_count, "field 'count'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.issue_report_name, "field 'name'", TextView.class);
    target.advertiser = Utils.findRequiredViewAsType(source, R.id.issue_report_advertiser, "field 'advertiser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.issue_report_add_substract, "method 'decrease'");
    decreaseView = view;
    // The debouncing listener drops a further click that arrives before an earlier one has been
    // handled, so a quick double tap on decrease runs it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decrease();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_report_add_add, "method 'increase'");
    increaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increase();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_report_addphoto_icon, "method 'onIconClick'");
    iconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_report_addphoto_button, "method 'onButtonClick'");
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_report_button, "method 'onDoneClick'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });

    // The strings come from the source view's context, so they follow that context's locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.progressText = res.getString(R.string.workorderexecution_media_progress_text);
    target.emptyText = res.getString(R.string.issue_empty_text);
    target.cameraError = res.getString(R.string.device_no_camera_error);
    target.locationError = res.getString(R.string.location_save_error);
    target.mediaError = res.getString(R.string.media_insertion_error);
    target.issueError = res.getString(R.string.issue_insertion_error);
    target.activityError = res.getString(R.string.activity_retrieval_error);
    target.yes = res.getString(R.string.yes);
    target.no = res.getString(R.string.no);
    target.photoError = res.getString(R.string.delete_photo_error);
    target.mandatoryError = res.getString(R.string.issue_report_mandatory_images);
    target.deletePhotoText = res.getString(R.string.report_issue_delete_image_text);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second unbind throws
    // instead of touching the views again.
    IssueReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.typeSpinner = null;
    target.comments = null;
    target.photoGrid = null;
    target.count = null;
    target.name = null;
    target.advertiser = null;

    ((AdapterView<?>) typeSpinnerView).setOnItemSelectedListener(null);
    typeSpinnerView = null;
    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners, and those listeners capture the activity.
    decreaseView.setOnClickListener(null);
    decreaseView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
    iconView.setOnClickListener(null);
    iconView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
