/*
 * Shows the media captured while executing one work order as a photo grid, under a header with the
 * work order's item, advertiser and product. onCreate reads the work order from the "workorder"
 * argument and builds the grid adapter and the presenters. onCreateView binds the views, asks the
 * media presenter for the medias of the stored user id and the work order id, and then attaches
 * the adapter to the grid. Results arrive in showMedias, which refreshes the adapter and toggles
 * between the grid and an empty-state text.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.MediaView;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.presenter.GetWorkOrderExecutionMediasPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetWorkOrderExecutionMediasPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.adapter.MediaGridAdapter;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import java.util.List;

/**
 * A fragment representing a workorder's history report: tab photos
 */

public class WorkOrderHistoryPhotosFragment extends BaseFragment implements
    GetWorkOrderExecutionMediasPresenter.View {

  @BindView(R.id.workorder_history_report_name)
  TextView name;
  @BindView(R.id.workorder_history_report_advertiser)
  TextView advertiser;
  @BindView(R.id.workorder_history_grid)
  GridView photoGrid;
  @BindView(R.id.workorder_history_empty_photos_text)
  TextView emptyText;
  private List<MediaView> medias;
  /**
   * Created in init during onCreate with a null list, so it already exists before any view is
   * built and is reused when the view is recreated; setViews attaches it to the grid.
   */
  private MediaGridAdapter adapter;
  private GetWorkOrderExecutionMediasPresenter getWorkOrderExecutionMediasPresenter;
  private RetrieveFromSharedPreferencesPresenter retrieveFromSharedPreferencesPresenter;
  /**
   * Set in onCreate only when arguments exist, yet onCreateView and setViews dereference it, so
   * the fragment needs a "workorder" parcelable argument.
   */
  private WorkOrderView workOrderView;

  @Override
  public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    Bundle args = getArguments();
    if (args != null) {
      workOrderView = args.getParcelable("workorder");
    }
    // init uses the attached activity and the logged user's token, so it runs after
    // super.onCreate.
    init();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_workorder_history_photos
        , container, false);
    // Binding has to come before setViews, which uses the bound grid and TextViews.
    ButterKnife.bind(this, rootView);
    // Load the execution medias of the logged user for this work order
    getWorkOrderExecutionMediasPresenter.getWorkOrderExectuionMedias(
        (Long) retrieveFromSharedPreferencesPresenter.retrieveField("user_id",
            long.class), (workOrderView.getId()));
    // The grid receives its adapter after the load request has been issued; the adapter itself was
    // already created in onCreate.
    setViews();
    return rootView;
  }

  @Override
  public void showProgress() {
  }

  @Override
  public void hideProgress() {
  }

  @Override
  public void showMedias(List<MediaView> mediaViews) {
    this.medias = mediaViews;
    // The adapter's list is replaced first and then the adapter is notified, so the grid redraws
    // with the new items.
    this.adapter.setMediaList(mediaViews);
    this.adapter.notifyDataSetChanged();
    // An empty list shows the text and hides the grid. For example, 0 medias shows the text, and 5
    // medias shows the grid.
    if (mediaViews.size() < 1) {
      this.emptyText.setVisibility(View.VISIBLE);
      this.photoGrid.setVisibility(View.GONE);
    } else {
      this.emptyText.setVisibility(View.GONE);
      this.photoGrid.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showError(Integer resId) {
  }

  @OnItemClick(R.id.workorder_history_grid)
  void showImage(AdapterView<?> parent, View v, int position, long id) {
  }

  private void init() {
    // Starts with a null list, which showMedias fills later through setMediaList.
    this.adapter = new MediaGridAdapter(this.getActivity(), null);
    // The repository is built with the logged user's token, and this fragment is passed as the
    // View that receives the results.
    getWorkOrderExecutionMediasPresenter =
        new GetWorkOrderExecutionMediasPresenterImpl(ThreadExecutor.getInstance()
            , MainThreadImpl.getInstance()
            , new WorkOrderExecutionRepositoryImpl(loggedUser.getToken())
            , this);

    // The helper gets the application context, so it holds no reference to the activity.
    retrieveFromSharedPreferencesPresenter =
        new RetrieveFromSharedPreferencesPresenterImpl(
            ThreadExecutor.getInstance()
            , MainThreadImpl.getInstance()
            , new SharedPreferencesHelper(getActivity().getApplicationContext()));
  }

  private void setViews() {
    this.photoGrid.setAdapter(this.adapter);
    name.setText(workOrderView.getItem());
    // Joins advertiser and product with a spaced middle dot, so "North" and "Tea" become "North ·
    // Tea".
    String adv = workOrderView.getAdvertiser() + " \u00b7 "
        + workOrderView.getProduct();
    advertiser.setText(adv);


  }
}
