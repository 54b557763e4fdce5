/*
 * Binds the photo-report activity's layout to its fields and handlers. The constructor looks up
 * each required view in the source tree and casts it into the activity's fields. It then attaches
 * listeners that forward text edits, grid taps, long presses and button clicks to the activity's
 * methods, and copies string resources into the activity's String fields. unbind reverses this: it
 * nulls the activity's view fields and detaches every listener the constructor attached, and it
 * may run only once per instance. The extra View fields exist so that unbind can reach the views
 * whose listeners it must remove.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synolio.ism.workforceapp.R;

public class WorkOrderExecutionReportPhotoActivity_ViewBinding implements Unbinder {
  private WorkOrderExecutionReportPhotoActivity target;

  private View view7f0801f8;

  private TextWatcher view7f0801f8TextWatcher;

  private View view7f0801f6;

  private View view7f0801fe;

  private View view7f0801fb;

  private View view7f0801f9;

  private View view7f0801fa;

  private View view7f0801d1;

  public WorkOrderExecutionReportPhotoActivity_ViewBinding(
      WorkOrderExecutionReportPhotoActivity target) {
    // Uses the activity window's decor view as the search root, so the layout must already be set
    // on the activity before this binding is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public WorkOrderExecutionReportPhotoActivity_ViewBinding(
      final WorkOrderExecutionReportPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.qrList = Utils.findRequiredViewAsType(source, R.id.workorderexecution_qr_list, "field 'qrList'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.workorderexecution_media_toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is missing from the tree; the description string names the
    // field and method so that the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.workorderexecution_media_number, "field 'quantityText' and method 'onQuantityTextChanged'");
    target.quantityText = Utils.castView(view, R.id.workorderexecution_media_number, "field 'quantityText'", EditText.class);
    // The watcher is kept because removeTextChangedListener must receive the same instance that
    // was added.
    view7f0801f8 = view;
    view7f0801f8TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards anything; castParam casts the reported CharSequence to
        // Editable, because the activity's handler takes an Editable.
        target.onQuantityTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onQuantityTextChanged", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0801f8TextWatcher);
    // The grid gets two listeners on one view: a short tap goes to showImage and a long press goes
    // to deleteImage.
    view = Utils.findRequiredView(source, R.id.workorderexecution_media_list, "field 'photoGridView', method 'showImage', and method 'deleteImage'");
    target.photoGridView = Utils.castView(view, R.id.workorderexecution_media_list, "field 'photoGridView'", GridView.class);
    view7f0801f6 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.showImage(p0, p1, p2, p3);
      }
    });
    ((AdapterView<?>) view).setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // The boolean from deleteImage goes back to the AdapterView; true consumes the long press,
        // so no item click follows it.
        return target.deleteImage(p0, p1, p2, p3);
      }
    });
    target.infoWorkOrderName = Utils.findRequiredViewAsType(source, R.id.workorderexecution_ordername, "field 'infoWorkOrderName'", TextView.class);
    target.infoWorkOrder = Utils.findRequiredViewAsType(source, R.id.workorderexecution_orderinfo, "field 'infoWorkOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.workorderexecution_media_uploadphoto, "method 'buttonClicked'");
    view7f0801fe = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.workorderexecution_media_takephoto, "method 'imageClicked'");
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.workorderexecution_media_rest, "method 'decrease'");
    view7f0801f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decrease();
      }
    });
    view = Utils.findRequiredView(source, R.id.workorderexecution_media_sum, "method 'increase'");
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.increase();
      }
    });
    view = Utils.findRequiredView(source, R.id.workorder_execution_report_button, "method 'report'");
    view7f0801d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.report();
      }
    });

    // The strings are resolved once at bind time from the source view's context, so the activity
    // can use these messages as plain fields afterwards.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.progressText = res.getString(R.string.workorderexecution_media_progress_text);
    target.activityTitle = res.getString(R.string.workorderexecution_media_title);
    target.photoError = res.getString(R.string.delete_photo_error);
    target.yes = res.getString(R.string.yes);
    target.no = res.getString(R.string.no);
    target.quantityError = res.getString(R.string.quantity_exceed_report_error);
    target.deviceError = res.getString(R.string.device_no_camera_error);
    target.mandatoryError = res.getString(R.string.issue_report_mandatory_images);
    target.firstMandatoryError = res.getString(R.string.report_mandatory);
    target.loadError = res.getString(R.string.load_error);
    target.unknownError = res.getString(R.string.unknown_error);
    target.deleteImageText = res.getString(R.string.workorderexecution_delete_media_text);
  }

  @Override
  public void unbind() {
    WorkOrderExecutionReportPhotoActivity target = this.target;
    // A second call throws because the first call cleared target; the null check also stops reuse
    // after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the activity's references to views from this layout.
    target.qrList = null;
    target.toolbar = null;
    target.quantityText = null;
    target.photoGridView = null;
    target.infoWorkOrderName = null;
    target.infoWorkOrder = null;

    ((TextView) view7f0801f8).removeTextChangedListener(view7f0801f8TextWatcher);
    view7f0801f8TextWatcher = null;
    view7f0801f8 = null;
    ((AdapterView<?>) view7f0801f6).setOnItemClickListener(null);
    ((AdapterView<?>) view7f0801f6).setOnItemLongClickListener(null);
    view7f0801f6 = null;
    view7f0801fe.setOnClickListener(null);
    view7f0801fe = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f0801f9.setOnClickListener(null);
    view7f0801f9 = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
    view7f0801d1.setOnClickListener(null);
    view7f0801d1 = null;
  }
}
