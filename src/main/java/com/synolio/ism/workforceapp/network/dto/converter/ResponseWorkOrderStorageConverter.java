/*
 * Turns work order responses into storage objects, including child rows for revision dates and
 * creativity media URLs. Scalar fields are copied, the optional scheduled date text is parsed into
 * epoch milliseconds, and each object is stamped with the time of conversion. Child rows are keyed
 * by the order's id, so that id must be set before they are built. The list method converts every
 * response and then clears the input list.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.response.WorkOrderResponse;
import com.synolio.ism.workforceapp.network.dto.response.WorkOrderResponseCreativityMediaItem;
import com.synolio.ism.workforceapp.network.dto.response.WorkOrderResponseRevisionItem;
import com.synolio.ism.workforceapp.storage.model.CreativityMediaURLDataStore;
import com.synolio.ism.workforceapp.storage.model.RevisionDateDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ResponseWorkOrderStorageConverter {

    /**
     * Same pattern as the period converter: a literal T, no zone, read in the default time zone.
     */
    private static final String INCOME_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static List<WorkOrderDataStore> convertListToStorageModel(List<WorkOrderResponse> workOrderResponses) {
        List<WorkOrderDataStore> workOrderDataStoreList = new ArrayList<>();

        for (WorkOrderResponse workOrderResponse : workOrderResponses) {
            workOrderDataStoreList.add(convertToStorageModel(workOrderResponse));
        }

        // The input is cleared only after every response is converted, so the returned list is the
        // caller's only copy.
        workOrderResponses.clear();
        return workOrderDataStoreList;

    }

    public static WorkOrderDataStore convertToStorageModel(WorkOrderResponse workOrderResponse) {

        WorkOrderDataStore workOrderDataStore = new WorkOrderDataStore();
        // The id is set first because the revision and media rows below read it back through
        // getId(); a null id would make longValue() throw there.
        workOrderDataStore.setId(workOrderResponse.getId());
        workOrderDataStore.setCountryId(workOrderResponse.getCountry());
        workOrderDataStore.setCodeExt(workOrderResponse.getCodeExt());
        workOrderDataStore.setCampaignId(workOrderResponse.getCampaign());
        workOrderDataStore.setOperatorId(workOrderResponse.getOperator());
        // The response description lands in operatorDescription.
        workOrderDataStore.setOperatorDescription(workOrderResponse.getDescription());
        workOrderDataStore.setCreativityId(workOrderResponse.getCreativity());
        workOrderDataStore.setCreativityDescription(workOrderResponse.getCreativityDesc());
        workOrderDataStore.setItem(workOrderResponse.getItem());
        workOrderDataStore.setItemFamily(workOrderResponse.getItemFamily());
        workOrderDataStore.setAdvertiser(workOrderResponse.getAdvertiser());
        workOrderDataStore.setProduct(workOrderResponse.getProduct());
        // A null scheduled date skips parsing and leaves the field at its default. Unparseable
        // text prints the stack trace and also leaves it unset, and conversion continues.
        if (workOrderResponse.getScheduledDate() != null) {
            SimpleDateFormat format = new SimpleDateFormat(INCOME_DATE_FORMAT);

            try {
                workOrderDataStore.setScheduledDate(format.parse(workOrderResponse.getScheduledDate()).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        workOrderDataStore.setScheduledQuantity(workOrderResponse.getScheduledQuantity());
        workOrderDataStore.setExecutedQuantity(workOrderResponse.getExecutedQuantity());
        workOrderDataStore.setObservations(workOrderResponse.getObservations());
        workOrderDataStore.setComments(workOrderResponse.getComments());
        workOrderDataStore.setShopId(workOrderResponse.getShopId());
        workOrderDataStore.setWorkOrderTypeId(workOrderResponse.getTypeId());
        workOrderDataStore.setUserId(workOrderResponse.getUserId());
        workOrderDataStore.setPeriodId(workOrderResponse.getPeriodId());
        // Records when this object was built on the device; it is not a value from the response.
        workOrderDataStore.setTimestamp(System.currentTimeMillis());

        List<RevisionDateDataStore> revisions = new ArrayList<RevisionDateDataStore>();
        // getRevisions() must be non-null. Each revision's date becomes epoch milliseconds through
        // getTime() and is paired with this order's id, so two revisions give two rows sharing the
        // same order id.
        for (WorkOrderResponseRevisionItem r : workOrderResponse.getRevisions()) {
            revisions.add(new RevisionDateDataStore(r.getDate().getTime(), workOrderDataStore.getId().longValue()));
        }
        workOrderDataStore.setRevisionDates(revisions);


        List<CreativityMediaURLDataStore> medias = new ArrayList<CreativityMediaURLDataStore>();
        // The same pattern applies to creativity media: one URL row per item, each tied to this
        // order's id. getCreativityMedias() must not be null.
        for (WorkOrderResponseCreativityMediaItem m : workOrderResponse.getCreativityMedias()) {
            medias.add(new CreativityMediaURLDataStore(m.getUrl(), workOrderDataStore.getId().longValue()));
        }
        workOrderDataStore.setCreativityMediaURLs(medias);

        // The activity code is copied last. Setter order does not matter here, except that the id
        // must be set before the child rows above.
        workOrderDataStore.setActivityCode(workOrderResponse.getActivityCode());

        return workOrderDataStore;

    }
}
