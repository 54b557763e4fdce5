/*
 * Shows the issues reported by the logged user on one work order as a vertical list, under a
 * header with the work order's item, advertiser and product. onCreate reads the work order from
 * the "workorder" argument and builds the presenters. onCreateView binds the views, asks the
 * issues presenter to load issues for the stored user id and the work order id, and then prepares
 * the list. Results come back through showIssues, which fills the adapter and switches between the
 * list and an empty-state text.
 */
package com.synolio.ism.workforceapp.presentation.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.IssueHistoryView;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.presenter.GetHistoryIssuesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetHistoryIssuesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.adapter.IssueHistoryListAdapter;
import com.synolio.ism.workforceapp.storage.repository.IssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import java.util.List;

/**
 * A fragment representing a workorder's history report: tab incidents
 */

public class WorkOrderHistoryIncidentsFragment extends BaseFragment implements
    GetHistoryIssuesPresenter.View {

  private static final String TAG = "WOHistoryIncidentsFrag";

  /**
   * Created in setViews, not in onCreate, so it exists only once the view has been built;
   * showIssues calls it without a null check.
   */
  private IssueHistoryListAdapter adapterList;

  @BindView(R.id.workorder_history_report_name)
  TextView name;
  @BindView(R.id.workorder_history_report_advertiser)
  TextView advertiser;
  @BindView(R.id.workorder_history_empty_issues_text)
  TextView emptyText;
  @BindView(R.id.issue_item_list)
  RecyclerView recyclerView;
  private GetHistoryIssuesPresenter getHistoryIssuesPresenter;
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
    // init uses the host activity and the logged user's token, so it runs after super.onCreate,
    // once per fragment instance rather than once per view creation.
    init();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_workorder_history_incidents
        , container, false);
    // Binding has to come before setViews, which writes into the bound TextViews and the
    // RecyclerView.
    ButterKnife.bind(this, rootView);
    // Load the history issues of the logged user for this work order
    getHistoryIssuesPresenter.getHistoryIssues(
        (Long) retrieveFromSharedPreferencesPresenter.retrieveField("user_id",
            long.class),
        (workOrderView.getId()));
    // setViews runs after the load request has been issued, and it creates the adapter, so the
    // adapter must exist before showIssues is delivered.
    setViews();
    return rootView;
  }


  @Override
  public void showIssues(List<IssueHistoryView> issues) {
    Log.d(TAG, "#issues: " + issues.size());
    adapterList.setList(issues);
    adapterList.notifyDataSetChanged();
    // A count below one means an empty list: the RecyclerView is hidden and the empty text is
    // shown. For example, 0 issues shows the text, and 3 issues shows the list and hides the text.
    if (issues.size() < 1) {
      this.emptyText.setVisibility(View.VISIBLE);
      this.recyclerView.setVisibility(View.GONE);
    } else {
      this.emptyText.setVisibility(View.GONE);
      this.recyclerView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void showProgress() {
  }

  @Override
  public void hideProgress() {
  }

  @Override
  public void showError(int error) {
  }

  @Override
  public void showError(final Integer resId) {
  }


  private void init() {
    // Both repositories are built with the logged user's token, and the presenter reports back to
    // this fragment as its View.
    getHistoryIssuesPresenter =
        new GetHistoryIssuesPresenterImpl(ThreadExecutor.getInstance()
            , MainThreadImpl.getInstance()
            , this
            , new IssueRepositoryImpl(loggedUser.getToken())
            , new MediaRepositoryImpl(loggedUser.getToken()));
    // The helper gets the application context, which outlives the activity, so it keeps no
    // reference to the activity.
    retrieveFromSharedPreferencesPresenter =
        new RetrieveFromSharedPreferencesPresenterImpl(
            ThreadExecutor.getInstance()
            , MainThreadImpl.getInstance()
            , new SharedPreferencesHelper(getActivity().getApplicationContext()));
  }

  private void setViews() {
    this.name.setText(workOrderView.getItem());
    // Joins advertiser and product with a spaced middle dot, so "North" and "Tea" become "North ·
    // Tea".
    String adv = workOrderView.getAdvertiser() + " \u00b7 "
        + workOrderView.getProduct();
    this.advertiser.setText(adv);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    this.recyclerView.setLayoutManager(linearLayoutManager);
    // Starts with a null list, which showIssues later replaces through setList.
    adapterList = new IssueHistoryListAdapter(null, this.getContext());
    this.recyclerView.setAdapter(adapterList);

  }
}
