/*
 * Shows work orders as RecyclerView rows that pair a progress state with a thumbnail of the
 * order's first creativity image. Each bind works out a state from the scheduled, executed and
 * issue quantities, picks the label and colours for it, and fills in the scheduled date. It then
 * resets the icon and, if a local copy of the media exists, asks Picasso to load it. One Picasso
 * instance is kept in a static field and shared by every adapter, and row clicks go to the
 * OnWorkOrderClickedListener. The item list is replaced through updateItemSet, which does not
 * refresh the view itself.
 */
package com.synolio.ism.workforceapp.presentation.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.presenter.GetMediaPathPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetMediaPathPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.holder.WorkOrderCreativityViewHolder;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnWorkOrderClickedListener;
import com.synolio.ism.workforceapp.storage.repository.CreativityMediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.util.MethodUtils;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class WorkOrderCreativityListAdapter extends RecyclerView.Adapter<WorkOrderCreativityViewHolder> {

    public static final String TAG = "WOCreativityAdapter";

    /**
     * Used as given, not copied; getItemCount treats null as empty, but onBindViewHolder reads it
     * directly.
     */
    private List<WorkOrderView> items;
    private int darkgreen;
    private int darkgrey;
    private int colorPrimary;
    /**
     * Unboxed on every bind, so it must be non-null; any value above zero marks every row as
     * finished whatever its own quantities are.
     */
    private Integer shopIssueCount;
    private Picasso picasso;
    /**
     * Built on the first construction and reused by all later adapters, so its listener and
     * settings come from that first build.
     */
    private static Picasso sharedPicasso;
    /**
     * Background of the first inflated row, kept as a ConstantState so each bind can make a fresh
     * drawable from it.
     */
    private Drawable.ConstantState defaultItemBackground;
    private OnWorkOrderClickedListener listener;

    private Context context;
    private GetMediaPathPresenter getMediaPathPresenter;

    /**
     * Filled from resources by ButterKnife.bind in the constructor and appended to each row's
     * detail text.
     */
    @BindString(R.string.workorder_executed_quantity) String executedQuantity;


    public WorkOrderCreativityListAdapter(Activity context, List<WorkOrderView> items, Integer shopIssueCount,
                                          OnWorkOrderClickedListener onWorkOrderClickedListener) {
        this.darkgreen = ContextCompat.getColor(context, R.color.darkgreen);
        this.darkgrey = ContextCompat.getColor(context, R.color.darkgrey);
        this.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
        this.items = items;
        this.shopIssueCount = shopIssueCount;
        this.listener = onWorkOrderClickedListener;
        this.context = context;
        ButterKnife.bind(this, context);
        // A single shared Picasso instance whose listener reports every failed image load to
        // Crashlytics, together with the URI that failed.
        if (sharedPicasso == null) {
            // Uses the application context so the static instance does not keep the activity
            // passed to this adapter alive.
            sharedPicasso = new Picasso.Builder(context.getApplicationContext())
                .listener(new Picasso.Listener() {
                    @Override
                    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                        exception.printStackTrace();
                        Crashlytics.setString("URI", uri.toString());
                        Crashlytics.log("Error loading image from uri " + uri.toString());
                        Crashlytics.logException(exception);
                    }
                })
                .build();
        }
        picasso = sharedPicasso;
        getMediaPathPresenter = new GetMediaPathPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), new CreativityMediaRepositoryImpl(context));
    }


    @Override
    public WorkOrderCreativityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_workrder_creativity_list_item, parent, false);
        WorkOrderCreativityViewHolder holder = new WorkOrderCreativityViewHolder(view);
        // Captured once; the null check on the background keeps a row layout that has no
        // background from throwing.
        if (defaultItemBackground == null && holder.itemLayout.getBackground() != null) {
            defaultItemBackground = holder.itemLayout.getBackground().getConstantState();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final WorkOrderCreativityViewHolder holder, final int position) {
        final WorkOrderView workOrderView = items.get(position);
        // Worked example: scheduled 10, executed 4 and issues 1 give 5 pending, so the row is in
        // progress; executed 0 and issues 0 give 10, equal to scheduled, so it is not started;
        // executed 8 and issues 2 give 0, so it is finished.
        Integer pendingQuantity = workOrderView.getScheduledQuantity() -
                (workOrderView.getExecutedQuantity() + workOrderView.getIssueCount());
        // Restores the layout's own background before the state branches run, because a recycled
        // holder may still carry the light gray set for a finished row; newDrawable gives each row
        // its own drawable instead of a shared one.
        holder.itemLayout.setBackground(defaultItemBackground == null ? null : defaultItemBackground.newDrawable());
        // A positive shop issue count overrides the per-order quantities; pending goes negative
        // when executed plus issues exceed scheduled, and that also counts as finished.
        if (shopIssueCount > 0 || pendingQuantity <= 0) {
            holder.state.setText(R.string.workorder_state_finished);
            holder.state.setTextColor(darkgreen);
            holder.detail.setBackgroundResource(R.color.darkgreen);
            holder.itemLayout.setBackgroundResource(R.color.lightgray);
        } else if (pendingQuantity.equals(workOrderView.getScheduledQuantity())) {
            holder.state.setText(R.string.workorde_state_not_started);
            holder.state.setTextColor(darkgrey);
            holder.detail.setBackgroundResource(R.color.darkgrey);
        } else {
            holder.state.setText(R.string.workorder_state_progress);
            holder.state.setTextColor(colorPrimary);
            holder.detail.setBackgroundResource(R.color.colorPrimary);
        }
        // Without a date the three fields are cleared, so a recycled row does not keep the
        // previous order's date.
        if (workOrderView.getScheduledDate() != null) {
            String day = (String) DateFormat.format("dd", workOrderView.getScheduledDate());
            holder.dateHolder.day.setText(day);
            String monthStr = (String) DateFormat.format("MMM", workOrderView.getScheduledDate());
            holder.dateHolder.month.setText(monthStr);
            String yearStr = (String) DateFormat.format("yyyy", workOrderView.getScheduledDate());
            holder.dateHolder.year.setText(yearStr);
        } else {
            holder.dateHolder.day.setText("");
            holder.dateHolder.month.setText("");
            holder.dateHolder.year.setText("");
        }


        holder.name.setText(workOrderView.getCreativityDescription());
        holder.item.setText(workOrderView.getItem());
        // A recycled row may still have a load running for another order; cancelling it first
        // stops that image from landing in this row, and the placeholder then shows until a new
        // load completes or for good when no local file exists.
        picasso.cancelRequest(holder.getIcon());
        holder.icon.setImageResource(R.drawable.photo_not_available);


        // Java evaluates the first + before the string is reached, so when both quantities are
        // numbers they are summed: 3 executed and 2 in execution with 10 scheduled read "5/10 "
        // followed by the label.
        String detailText = workOrderView.getExecutedQuantity() + workOrderView.getExecutionQuantity() + "/" +
                workOrderView.getScheduledQuantity() + " " + executedQuantity;
        holder.detail.setText(detailText);
        holder.type.setText(workOrderView.getType());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "WORKORDER ID: " + workOrderView.getId());
                listener.onWorkOrderClicked(items.get(position), position);
            }
        });

        // Only the first media URL is used, and only when buildMediaPath returns a path under the
        // app's external files directory and that file exists; in every other case the placeholder
        // set above remains.
        if (workOrderView.getCreativityMediaURL() != null && workOrderView.getCreativityMediaURL().length > 0) {
            final String creativityURL = workOrderView.getCreativityMediaURL()[0];
            String mediaPath = MethodUtils.buildMediaPath(context.getApplicationContext().getExternalFilesDir(null), creativityURL);
            if (mediaPath != null) {
                File file = new File(mediaPath);
                if (file.exists()) {
                    try {
                        // fit() decodes to the ImageView's laid-out size and centerCrop fills it
                        // while keeping the aspect ratio; both placeholder and error fall back to
                        // the not-available image.
                        picasso.load(file)
                                .placeholder(R.drawable.photo_not_available)
                                .error(R.drawable.photo_not_available)
                                .fit().centerCrop()
                                .into(holder.getIcon(), new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        Log.e("Picasso", "succes");
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // Reports the creativity URL, whereas the shared Picasso
                                        // listener in the constructor reports the file URI.
                                        Crashlytics.setString("URI", creativityURL);
                                        Crashlytics.log("Error loading image from uri " + creativityURL );
                                        Crashlytics.logException(new Exception("Error loading image from uri "));
                                        Log.e("Picasso", "error");
                                    }
                                });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Crashlytics.setString("URI", creativityURL);
                        Crashlytics.log("Error loading image from uri " + creativityURL );
                        Crashlytics.logException(new Exception("Error loading image from uri "));
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Only swaps the reference; the caller has to notify the adapter, for example with
     * notifyDataSetChanged, before the RecyclerView redraws. Null is stored as is and then shows
     * no rows.
     */
    public void updateItemSet(List<WorkOrderView> dataItemSet) {
        this.items = dataItemSet;
    }
}
