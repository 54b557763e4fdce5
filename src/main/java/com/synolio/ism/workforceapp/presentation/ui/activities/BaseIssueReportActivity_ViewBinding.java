/*
 * Connects a BaseIssueReportActivity to its layout. Each required view is looked up under the
 * source view by id and stored in the activity's fields. Selection on the type spinner is
 * forwarded to submitType, and clicks on five other views go to decrease, increase, onIconClick,
 * onButtonClick and onDoneClick. Twelve string resources are copied into the activity's fields at
 * the same time. Views that carry listeners are also held here so unbind can detach them. unbind
 * nulls the activity's view fields and runs only once; a second call throws IllegalStateException.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class BaseIssueReportActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private BaseIssueReportActivity target;

  /**
   * Kept so unbind can detach each listener; the five click views below have no field on the
   * activity, so these are the only references this binding keeps to them.
   */
  private View issueTypeView;
  private View decreaseView;
  private View increaseView;
  private View addPhotoIconView;
  private View addPhotoButtonView;
  private View doneView;

  public BaseIssueReportActivity_ViewBinding(BaseIssueReportActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BaseIssueReportActivity_ViewBinding(final BaseIssueReportActivity target,
                                             View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.issue_report_toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the typeSpinner field and the selection listener; the description
    // string names both in the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.issue_report_type, "field 'typeSpinner' and method 'submitType'");
    target.typeSpinner = Utils.castView(view, R.id.issue_report_type, "field 'typeSpinner'", Spinner.class);
    issueTypeView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3)
      {
        target.submitType(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.comments = Utils.findRequiredViewAsType(source, R.id.issue_report_description_edit, "field 'comments'", EditText.class);
    target.photoIssueGridView = Utils.findRequiredViewAsType(source, R.id.issue_report_photo_grid, "field 'photoIssueGridView'", GridView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.issue_report_add_count, "field 'count'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.issue_report_name, "field 'name'", TextView.class);
    target.advertiser = Utils.findRequiredViewAsType(source, R.id.issue_report_advertiser, "field 'advertiser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.issue_report_add_substract, "method 'decrease'");
    decreaseView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier bound click
    // is still being handled, so a fast double tap calls decrease once.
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
    addPhotoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.issue_report_addphoto_button, "method 'onButtonClick'");
    addPhotoButtonView = view;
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

    // Strings are resolved once, from the source view's context, and keep the values read here for
    // the life of the binding.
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
    BaseIssueReportActivity target = this.target;
    // Makes unbind single-use: a second call finds target null and throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seven view fields are nulled; the string fields keep their values after unbind.
    target.toolbar = null;
    target.typeSpinner = null;
    target.comments = null;
    target.photoIssueGridView = null;
    target.count = null;
    target.name = null;
    target.advertiser = null;

    ((AdapterView<?>) issueTypeView).setOnItemSelectedListener(null);
    issueTypeView = null;
    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity once unbound.
    decreaseView.setOnClickListener(null);
    decreaseView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
    addPhotoIconView.setOnClickListener(null);
    addPhotoIconView = null;
    addPhotoButtonView.setOnClickListener(null);
    addPhotoButtonView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
