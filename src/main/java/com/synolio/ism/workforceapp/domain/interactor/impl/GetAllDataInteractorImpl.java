/*
 * Fetches the data a user needs, either from the service or from the local database: activities,
 * issue types, retailers and work-order types, then a chain of periods, shops, work orders and
 * creativity media. run starts the four independent lookups and then the chain. In the chain, each
 * repository callback feeds the next step: periods give period ids, shops give shop ids, and work
 * orders give media URLs. A step calls the service when its local count is zero or force is set,
 * and otherwise reads the database. Shared preferences record which user last downloaded and
 * whether that download completed.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import android.util.Log;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.GetAllDataInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.model.Activity;
import com.synolio.ism.workforceapp.domain.model.IssueType;
import com.synolio.ism.workforceapp.domain.model.Period;
import com.synolio.ism.workforceapp.domain.model.Retailer;
import com.synolio.ism.workforceapp.domain.model.Shop;
import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.domain.model.WorkOrderType;
import com.synolio.ism.workforceapp.domain.repository.ActivityRepository;
import com.synolio.ism.workforceapp.domain.repository.CreativityMediaRepository;
import com.synolio.ism.workforceapp.domain.repository.IssueTypeRepository;
import com.synolio.ism.workforceapp.domain.repository.PeriodRepository;
import com.synolio.ism.workforceapp.domain.repository.RetailerRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderTypeRepository;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Module: GetAllDataInteractorImpl.java
 * Description: Get all data from the service or local database
 */

public class GetAllDataInteractorImpl extends AbstractInteractor implements GetAllDataInteractor,
        PeriodRepository.Callback, ShopRepository.Callback, WorkOrderRepository.Callback,
        IssueTypeRepository.Callback, RetailerRepository.Callback, WorkOrderTypeRepository.Callback,
        CreativityMediaRepository.WorkOrderMediaCallback, ActivityRepository.Callback {

    private Double latitude, longitude;
    private SharedPreferencesHelper sharedPrefRepository;
    private String token;

    private List<Long> periodIds;
    private long userId, timeInMillis;
    /**
     * execute overwrites this value, and checkLastDownloadCorrect can then only raise it to true,
     * never lower it to false.
     */
    private boolean force = true;
    private boolean isFromService =false;
    /**
     * Reset at the start of each run and set by getAllError; getAllFinished saves the success flag
     * only while this is still null.
     */
    private Integer errorCode = null;

    private final String TAG = "GetAllDSIntImpl";

    private GetAllDataInteractor.Callback callback;
    private ActivityRepository activityRepository;
    private PeriodRepository periodRepository;
    private ShopRepository shopRepository;
    private WorkOrderRepository workOrderRepository;
    private CreativityMediaRepository creativityMediaRepository;
    private IssueTypeRepository issueTypeRepository;
    private RetailerRepository retailerRepository;
    private WorkOrderTypeRepository workOrderTypeRepository;

    public GetAllDataInteractorImpl(Executor threadExecutor, MainThread mainThread, GetAllDataInteractor.Callback callback, PeriodRepository periodRepository,
                                    ShopRepository shopRepository, WorkOrderRepository workOrderRepository,
                                    IssueTypeRepository issueTypeRepository, RetailerRepository retailerRepository,
                                    WorkOrderTypeRepository workOrderTypeRepository, CreativityMediaRepository creativityMediaRepository,
                                    ActivityRepository activityRepository, SharedPreferencesHelper sharedPrefRepository) {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.periodRepository = periodRepository;
        this.shopRepository = shopRepository;
        this.workOrderRepository = workOrderRepository;
        this.issueTypeRepository = issueTypeRepository;
        this.retailerRepository = retailerRepository;
        this.workOrderTypeRepository = workOrderTypeRepository;
        this.creativityMediaRepository = creativityMediaRepository;
        this.activityRepository = activityRepository;
        this.sharedPrefRepository = sharedPrefRepository;
    }

    /**
     * Get data from server or local database
     *
     * @param userId   User Id
     * @param timeInMillis
     * @param forceDownloadingFromService True, force downloading, False, the method will review cache data
     */
    @Override
    public void execute(String token, long userId, long timeInMillis, Double latitude, Double longitude, boolean forceDownloadingFromService) {
        this.userId = userId;
        this.timeInMillis = timeInMillis;
        this.latitude = latitude;
        this.longitude = longitude;
        this.force = forceDownloadingFromService;
        this.token = token;
        // Every argument is stored in a field before queuing, because run and the repository
        // callbacks read them from there.
        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // Clearing this first means an error from a previous run cannot stop the success flag from
        // being saved in this run.
        errorCode = null;
        // This must come before the get* calls, because each of them reads force.
        checkLastDownloadCorrect();
        // These four lookups only start requests, and their callbacks just log sizes; completion
        // is signalled only from the period, shop, work-order and media chain that getAllPeriod
        // starts.
        getAllActivities();
        getAllIssueType();
        getAllRetailer();
        getAllWorkOrderType();
        getAllPeriod();
    }

    // Forces downloading when the last download was for another user or did not finish correctly
    void checkLastDownloadCorrect() {
        // Example: if the stored user is 7 with DOWNLOADED_CORRECT false, current user 7 gets
        // force = true. Current user 8 gets force = true whatever the flag says. With the same
        // user and the flag true, the caller's force value is kept.
        if (sharedPrefRepository.containsField(SharedPreferencesHelper.DOWNLOADED_USER) &&
            sharedPrefRepository.containsField(SharedPreferencesHelper.DOWNLOADED_CORRECT)) {
            // The casts assume retrieveField returns a Long and a Boolean for these two keys.
            long lastUserId = (Long) sharedPrefRepository.retrieveField(SharedPreferencesHelper.DOWNLOADED_USER, Long.class);
            Boolean downloadCorrect = (Boolean) sharedPrefRepository.retrieveField(SharedPreferencesHelper.DOWNLOADED_CORRECT, Boolean.class);
            if (userId == lastUserId) {
                if (!downloadCorrect.booleanValue()) {
                    force = true;
                }
            } else {
                force = true;
            }
        } else {
            force = true;
        }
    }

    void setLastDownloadCorrect(){

        sharedPrefRepository.saveField(SharedPreferencesHelper.DOWNLOADED_USER, userId);
        sharedPrefRepository.saveField(SharedPreferencesHelper.DOWNLOADED_CORRECT, true);
    }

    /**
     * Called from getAllError, so any failing step marks the download as incomplete, and the next
     * run forces service fetches.
     */
    void setLastDownloadError(){

        sharedPrefRepository.saveField(SharedPreferencesHelper.DOWNLOADED_USER, userId);
        sharedPrefRepository.saveField(SharedPreferencesHelper.DOWNLOADED_CORRECT, false);

    }

    private void getAllActivities() {
        long count = activityRepository.getCount();
        // A count of -1 means counting failed. It reports 1110200, but run still goes on with the
        // other lookups. The others use 1020200 for issue types, 1030200 for retailers, 200200 for
        // work-order types and 100200 for periods.
        if (count == -1L) {
            getAllError(1110200);
        } else if ((count == 0) || force) {
            activityRepository.getAllActivitiesFromService(token, userId, this);
        }
    }

    @Override
    public void onActivitiesRetrieved(List<Activity> activities) {
        Log.d(TAG, "ASize: " + activities.size());
    }

    private void getAllIssueType(){
        long count = issueTypeRepository.getCount();
        if(count == -1){
            getAllError(1020200);

        }else if(((0 == count) || force)){
            issueTypeRepository.getAllIssueTypesFromService(token,userId,this);
        }
    }

    @Override
    public void onIssueTypeRetrieval(List<IssueType> issueTypes) {
        if(issueTypes!=null){
            Log.d(TAG,"IssueTypeSize: " + issueTypes.size());
        }
    }

    public void getAllRetailer(){
        long count = retailerRepository.getCount();
        if(count == -1){
            getAllError(1030200);
        }else if((0 == count) || force){
            retailerRepository.getAllRetailersFromService(token,userId,this);
        }
    }

    @Override
    public void onRetailerRetrieval(List<Retailer> retailers) {
        if(retailers!=null){
            Log.d(TAG,"RetailersSize: " + retailers.size());
        }
    }

    private void getAllWorkOrderType(){
        long count = workOrderTypeRepository.getCount();
        if(count == -1){
            getAllError(200200);
        }else if(((0 == count) || force)){
            // This repository takes the callback before userId, unlike the other service calls
            // here.
            workOrderTypeRepository.getAllWorkOrderTypesFromService(token,this,userId);
        }
    }

    @Override
    public void onWorkOrderTypeRetrieval(List<WorkOrderType> workOrderTypes) {
        if(workOrderTypes!=null){
            Log.d(TAG,"WOTypeSize: " + workOrderTypes.size());
        }
    }

    private void getAllPeriod() {

        long count = periodRepository.getCount();
        if (count == -1) {
            getAllError(100200);
        } else if ((0 < count) && !force) {
            isFromService = false;
            Log.d(TAG,"Periods from database");
            periodRepository.getAllPeriodsFromDatabase(userId, this);
        } else {
            isFromService = true;
            Log.d(TAG,"Periods from service");
            periodRepository.getAllPeriodsFromService(token, userId, this);
        }
    }

    /**
     * This method is called when the periods are retrieved.
     *
     * @param periods - the list of retrieved periods
     */
    @Override
    public void onPeriodRetrieval(List<Period> periods) {

        Log.d(TAG,"Psize:"+periods.size());

        // Kept in a field because onShopRetrieval reuses the same ids for the work-order count and
        // request.
        periodIds = new ArrayList<>();
        for (Period period : periods) {
            // Period 127 is not used to look up shops
            if (period.getId() != 127L)
                periodIds.add(period.getId());
        }
        // Example: periods 120, 127 and 130 give periodIds [120, 130], and shops are then counted
        // for this user over those two periods only.
        long count = shopRepository.getCount(userId, periodIds);
        if (count == -1) {
            getAllError(1000200);
        } else if ((0 < count) && !force) {
            isFromService = false;
            Log.d(TAG,"Shops from database");
            shopRepository.getShopsByPeriodFromDatabase(userId, periodIds, this);

        } else {
            isFromService = true;
            Log.d(TAG,"Shops from service");
            // Latitude and longitude from execute are used only on this service path.
            shopRepository.getShopsByPeriodFromService(token, userId, periodIds, latitude, longitude, null, this);
        }
    }

    /**
     * This method is called when the shops are retrieved.
     *
     * @param shopList - the list of retrieved shops
     */
    @Override
    public void onShopRetrieval(List<Shop> shopList) {

        // Assumes a non-null list, unlike the issue-type and retailer callbacks, which check for
        // null.
        Log.d(TAG,"Ssize:"+shopList.size());
        
        List<Long> shopIds = new ArrayList<>();
        for (Shop shop : shopList) {
            shopIds.add(shop.getId());
        }

        // Clear duplicates
        Set<Long> uniqueIds = new HashSet<>();
        // Example: shop ids 5, 9, 5 become {5, 9}; because a HashSet is used, the order of shopIds
        // afterwards is unspecified.
        uniqueIds.addAll(shopIds);
        shopIds.clear();
        shopIds.addAll(uniqueIds);


        // A failed count reports 200200, the same code used for a failed work-order type count.
        long count = workOrderRepository.getCount(userId, periodIds, shopIds);
        if (count == -1) {
            getAllError(200200);
        } else if ((0 < count) && !force) {
            isFromService = false;
            Log.d(TAG,"WorkOrder from database. It's not necessary. Don't load anything.");
            // With work orders stored and no force, the media step is skipped and the run finishes
            // here, saving the success flag if no earlier step failed.
            getAllFinished();
        } else {
            isFromService = true;
            Log.d(TAG,"WorkOrder from service");
            workOrderRepository.getAllWorkOrdersFromService(token, userId, periodIds, shopIds, this);
        }
    }

    /**
     * This method is called when server returns the work orders to the device.
     *
     * @param workOrderList - the list of came from server work orders
     */
    @Override
    public void onWorkOrderRetrieval(List<WorkOrder> workOrderList) {

        Log.d(TAG,"Wsize:"+workOrderList.size());

        // Collects each distinct media URL in first-seen order. For example, orders with [a, b]
        // and [b, c] yield [a, b, c].
        final List<String> mediaUrls = new ArrayList<>();
        for (WorkOrder workOrder : workOrderList) {
            for (String str : workOrder.getCreativityMediaURL()) {
                if(!mediaUrls.contains(str))
                    mediaUrls.add(str);
            }
        }
        Log.d(TAG,"Msize:"+mediaUrls.size());
        // The media repository answers through onMediasSaved, which finishes the run, or through
        // onError(int).
        creativityMediaRepository.getAllCreativityMedias(mediaUrls, this);
    }

    @Override
    public void onError(Integer errorCode) {
        Log.d(TAG,"error:"+errorCode);
        getAllError(errorCode);
    }


    @Override
    public void onMediasSaved() {
        getAllFinished();
    }

    @Override
    public void onError(int errCode) {
        getAllError(errCode);
    }

    void getAllError(Integer errorCode){
        // Recorded so that a later getAllFinished in the same run skips the success flag; several
        // failing steps each post their own onError.
        this.errorCode = errorCode;
        setLastDownloadError();
        notifyError(errorCode);
    }

    /**
     * The success flag is saved before the callback is posted, unless a step of this run failed.
     */
    void getAllFinished(){
        // Example: if the retailer count returned -1 (errorCode 1030200) and the chain still
        // finished, the stored flag stays false, but loadAllDataStoreFinished is still posted.
        if (errorCode == null) {
            setLastDownloadCorrect();
        }
        postMessage();
    }

    private void notifyError(final Integer errorMsgId) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(errorMsgId);
            }
        });
    }

    private void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                // Always passes true; failures reach the caller only through onError.
                callback.loadAllDataStoreFinished(true);
            }
        });
    }
}
