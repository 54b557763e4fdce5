/*
 * Base for the API tests. Each subclass passes itself as the callback to an API implementation.
 * Every callback method stores what it gets in one of three shared fields: result, error or
 * refused. Success callbacks put their list, string, user or boolean in result, error callbacks
 * put their code in error, and only the login refusal sets refused. Because one instance collects
 * every call, a test making several calls passes clear() as the next callback, so a value left by
 * an earlier call cannot satisfy a later assertion. The sent and body helpers read back what the
 * mock back end recorded for a path.
 */
package com.synolio.ism.workforceapp.network.datasource.impl;

import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.network.datasource.ActivityAPI;
import com.synolio.ism.workforceapp.network.datasource.DocumentAPI;
import com.synolio.ism.workforceapp.network.datasource.IssueTypeAPI;
import com.synolio.ism.workforceapp.network.datasource.LoginAPI;
import com.synolio.ism.workforceapp.network.datasource.PeriodAPI;
import com.synolio.ism.workforceapp.network.datasource.RetailerAPI;
import com.synolio.ism.workforceapp.network.datasource.ShopAPI;
import com.synolio.ism.workforceapp.network.datasource.UpgradeAPI;
import com.synolio.ism.workforceapp.network.datasource.WorkOrderAPI;
import com.synolio.ism.workforceapp.network.datasource.WorkOrderTypeAPI;
import com.synolio.ism.workforceapp.storage.model.ActivityDataStore;
import com.synolio.ism.workforceapp.storage.model.DocumentDataStore;
import com.synolio.ism.workforceapp.storage.model.IssueTypeDataStore;
import com.synolio.ism.workforceapp.storage.model.PeriodDataStore;
import com.synolio.ism.workforceapp.storage.model.RetailerDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore;
import com.synolio.ism.workforceapp.storage.model.UserDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderTypeDataStore;

import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * What the API tests share: the mock back end around each test, and the callbacks of every API class,
 * which record what it reported: a result, a refusal or an error code.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class APICallTest implements ActivityAPI.Callback, IssueTypeAPI.GetAllIssueTypeCallback, PeriodAPI.GetAllPeriodCallback,
        RetailerAPI.GetAllRetailerCallback, ShopAPI.GetAllShopCallback, ShopAPI.LiberateShopCallback,
        WorkOrderAPI.GetAllWorkOrdersByPeriodsAndShopsCallback, WorkOrderTypeAPI.GetAllWorkOrderTypesCallback,
        DocumentAPI.GetDocumentListCallback, DocumentAPI.GetDocumentCallback, LoginAPI.LoginCallback,
        LoginAPI.ProfileCallback, UpgradeAPI.MustUpgradeCallback {

    @Rule
    public final AppRule rule = new AppRule();
    /**
     * Read from the rule when the instance is built, so it is the back end that rule holds for
     * this test. Tests set answers with answer and read recorded requests with requests.
     */
    final MockBackend backend = rule.backend;
    /**
     * Last success value from any callback. It stays null until one fires, so assertNull(result)
     * shows no success was reported.
     */
    Object result;
    /**
     * Boxed so that null means no error callback has fired yet.
     */
    Integer error;
    /**
     * Set only by onLoginError, which is the login refused by the server rather than failed.
     */
    boolean refused;

    /** The last request sent to a path. */
    RecordedRequest sent(String path) {
        // Takes the last entry of the recorded list, so when a path was called twice the later
        // request is checked. An empty list makes get(-1) throw, which fails the test.
        List<RecordedRequest> requests = backend.requests(path);
        return requests.get(requests.size() - 1);
    }

    /** The body of the last request sent to a path. */
    String body(String path) {
        // Reads a clone of the recorded body buffer, so readUtf8 consumes only the copy and a
        // second body call on the same request still sees the bytes.
        return sent(path).getBody().clone().readUtf8();
    }

    @SuppressWarnings("unchecked")
    <T> List<T> list() {
        // Unchecked cast to the element type the caller names, as in this.<PeriodDataStore>list().
        // A wrong type shows up only when an element is read, as a ClassCastException.
        return (List<T>) result;
    }

    /**
     * Resets all three fields and returns this, so it can be written inline as the callback of the
     * next call.
     */
    APICallTest clear() {
        result = null;
        error = null;
        refused = false;
        return this;
    }

    @Override public void onActivitiesRetrieved(List<ActivityDataStore> activities) { result = activities; }
    @Override public void onIssueTypeRetrieved(List<IssueTypeDataStore> issueTypes) { result = issueTypes; }
    @Override public void onPeriodRetrieved(List<PeriodDataStore> periods) { result = periods; }
    @Override public void onRetailerRetrieved(List<RetailerDataStore> retailers) { result = retailers; }
    @Override public void onShopsRetrieved(List<ShopDataStore> shops) { result = shops; }
    /**
     * Liberation has no payload, so true stands for success and assertEquals(true, result) checks
     * it.
     */
    @Override public void onLiberateSuccessfully() { result = true; }
    @Override public void onWorkOrdersRetrieved(List<WorkOrderDataStore> workOrders) { result = workOrders; }
    @Override public void onWorkOrderTypesRetrieved(List<WorkOrderTypeDataStore> workOrderTypes) { result = workOrderTypes; }
    @Override public void onDocumentListRetrieved(List<DocumentDataStore> documents) { result = documents; }
    @Override public void onDocumentRetrieved(String document) { result = document; }
    @Override public void onLoginSuccess(UserDataStore user) { result = user; }
    @Override public void onLoginError() { refused = true; }
    @Override public void onProfileResult(boolean supervisor) { result = supervisor; }
    @Override public void onMustUpgradeSuccess(boolean mustUpgrade) { result = mustUpgrade; }

    /**
     * Each API reports failure through its own method and code type, and all of them land in
     * error. A test therefore checks a code the same way whatever API made the call.
     */
    @Override public void onRetrievalError(int errorCode) { error = errorCode; }
    @Override public void onError(int errorCode) { error = errorCode; }
    @Override public void onError(Integer errorCode) { error = errorCode; }
    @Override public void onErrorLiberating(Integer errorCode) { error = errorCode; }
    @Override public void onDocumentError(int errorCode) { error = errorCode; }
    @Override public void onMustUpgradeError(int errorCode) { error = errorCode; }
}
