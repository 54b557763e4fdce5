/*
 * Reports an issue against a work order by filling in hooks that BaseIssueReportActivity calls.
 * createView reads the work order id from shared preferences and loads the order through a
 * presenter. onWorkOrderLoaded stores the result, fills the header texts and requests issue types
 * for the "SOP" type and the order's activity code. insertIssue saves the issue for that order,
 * and on success the media are inserted under the new issue id. Several hooks dereference
 * workOrderView, so they rely on the load or a state restore having already happened.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindString;

import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.presenter.GetSingleWorkOrderPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.InsertIssueWorkOrderPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetSingleWorkOrderPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.InsertIssueWorkOrderPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.ui.events.IssueWorkOrderInsertionEvent;
import com.synolio.ism.workforceapp.storage.events.CheckOutJobEvent;
import com.synolio.ism.workforceapp.storage.repository.IssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueWorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkOrderIssueActivity extends BaseIssueReportActivity implements InsertIssueWorkOrderPresenter.View, GetSingleWorkOrderPresenter.View {

  private InsertIssueWorkOrderPresenter insertIssueWorkOrderPresenter;
  private GetSingleWorkOrderPresenter getSingleWorkOrderPresenter;
  private RetrieveFromSharedPreferencesPresenter retrieveFromSharedPreferencesPresenter;
  private WorkOrderView workOrderView;

  public static final String ISSUE_TYPE = "SOP";

  @BindString(R.string.workorderexecution_media_progress_text)
  protected String loading;

  @Override
  protected void extractExtras(Bundle extras) {
  }

  @Override
  public void onStart() {
    super.onStart();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void createView() {
    // The stored workorder_id is requested as a long and passed to the loader; the result arrives
    // later in onWorkOrderLoaded.
    getSingleWorkOrderPresenter.loadWorkOrderFromId((Long)retrieveFromSharedPreferencesPresenter.retrieveField("workorder_id", Long.TYPE));
  }

  protected void populateView() {
    // A missing value is shown as the literal text "null" rather than left blank.
    if(workOrderView.getItem() != null) {
      name.setText(workOrderView.getItem());
    } else {
      name.setText("null");
    }
    // The empty-string concatenation turns the advertiser into text. For example, advertiser X
    // with a missing product gives "X · null".
    String info = workOrderView.getAdvertiser()!=null?"" + workOrderView.getAdvertiser(): "null";
    info += " · ";
    info += workOrderView.getProduct()!=null?workOrderView.getProduct():"null";
    advertiser.setText(info);
  }

  @Override
  public String getProgressText() { return loading; }

  @Override
  protected void restoreInstances(Bundle savedInstanceState) {
    // Restores the order that saveInstances stored under the same "workorder" key, so the hooks
    // that need it work after recreation without reloading.
    workOrderView = savedInstanceState.getParcelable("workorder");
  }

  @Override
  protected void saveInstances(Bundle savedInstanceState) {
    savedInstanceState.putParcelable("workorder", workOrderView);
  }

  @Override
  protected void initSpecificPresenters() {
    // The issue and media repositories take the logged user's token, so loggedUserView must be set
    // before this runs.
    insertIssueWorkOrderPresenter = new InsertIssueWorkOrderPresenterImpl(
          ThreadExecutor.getInstance(),
          MainThreadImpl.getInstance(),
          this,
          new IssueWorkOrderRepositoryImpl(),
          new IssueRepositoryImpl(loggedUserView.getToken()),
          new MediaRepositoryImpl(loggedUserView.getToken()));
    getSingleWorkOrderPresenter = new GetSingleWorkOrderPresenterImpl(
            ThreadExecutor.getInstance(),
            MainThreadImpl.getInstance(),
          new WorkOrderRepositoryImpl(),
            this);
    retrieveFromSharedPreferencesPresenter = new RetrieveFromSharedPreferencesPresenterImpl(
            ThreadExecutor.getInstance(),
            MainThreadImpl.getInstance(),
            new SharedPreferencesHelper(getApplicationContext()));
  }

  @Override
  protected String getDestinationFolder() {
    // The folder name is the order id plus "-Issue"; for example, id 42 gives "42-Issue".
    return workOrderView.getId() + "-Issue";
  }

  @Override
  protected String getCodeExt() {
    return workOrderView.getCodeExt();
  }

  @Override
  protected void insertIssue() {
    insertIssueWorkOrderPresenter.insertIssueWorkOrder(issueView, workOrderView.getId());
  }

  @Override
  protected void pushEvent() {
    // Announces the new issue for this work order id on the default EventBus.
    EventBus.getDefault().post(new IssueWorkOrderInsertionEvent(
            workOrderView.getId()));
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onAutomaticCheckOutCreated(CheckOutJobEvent event) {
    // The null check ignores check-out events that arrive before the work order has loaded.
    if(workOrderView != null && loggedUserView.getId() == event.getUserId()) {
      Navigator.navigateToShop(this, true);
    }
  }

  @Override
  public void onIssueWorkOrderInsertSuccessful(long id) {
    // A pending sync is flagged first. The new id is then stored on issueView and passed with the
    // "workOrder" label as the owner of the media being inserted.
    Navigator.broadcastPendingSync(getApplicationContext(), true, false);
    issueView.setId(id);
    insertMediaIssue(mediaList, id, "workOrder");
  }

  @Override
  public void onErrorIssueWorkOrderInsert(int errorCode) {
    // The error code is ignored, so the user sees the same issueError message for any failure.
    Toast.makeText(this, issueError, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onWorkOrderLoaded(WorkOrderView workOrderView) {
    this.workOrderView = workOrderView;
    populateView();
    // Issue types depend on the order's activity code, so they can be requested only after the
    // order has loaded.
    getIssueTypes(ISSUE_TYPE, workOrderView.getActivityCode());
  }

  /**
   * Sets the done flag inherited from the base activity.
   */
  public void setDone(boolean b){
    done = b;
  }

}
