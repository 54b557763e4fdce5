/*
 * Converts work orders both ways between the domain WorkOrder and the stored WorkOrderDataStore.
 * Two helpers flatten the stored media URL list and revision date list into arrays. Reading from
 * storage uses both helpers and turns the scheduled millisecond value into a Date; writing to
 * storage copies only scalar fields. Both list methods loop over their single-record method and
 * then clear the list they were given.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.storage.model.CreativityMediaURLDataStore;
import com.synolio.ism.workforceapp.storage.model.RevisionDateDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderDataStore;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkOrderModelConverter {

    /**
     * Returns a new list with one work order per row, in the same order; the argument is empty
     * afterwards.
     */
    public static List<WorkOrder> convertListToDomainModel(List<WorkOrderDataStore> list) {
        List<WorkOrder> workOrders = new ArrayList<>();
        for (WorkOrderDataStore workOrderDataStore : list) {
            workOrders.add(convertToDomainModel(workOrderDataStore));
        }
        list.clear();
        return workOrders;
    }

    /**
     * The two child lists go through the helpers below, which call size() on them, so a null media
     * URL or revision date list throws here.
     */
    public static WorkOrder convertToDomainModel(WorkOrderDataStore workOrderDataStore) {
        WorkOrder workOrder = new WorkOrder();
        workOrder.setId(workOrderDataStore.getId());
        workOrder.setCodeExt(workOrderDataStore.getCodeExt());
        workOrder.setAdvertiser(workOrderDataStore.getAdvertiser());
        workOrder.setCampaignId(workOrderDataStore.getCampaignId());
        workOrder.setComments(workOrderDataStore.getComments());
        workOrder.setCountryId(workOrderDataStore.getCountryId());
        workOrder.setCreativityDescription(workOrderDataStore.getCreativityDescription());
        workOrder.setCreativityId(workOrderDataStore.getCreativityId());
        workOrder.setCreativityMediaURL(convertCreativityMediaURLsDataStoresToCreativityMediaURL(workOrderDataStore.getCreativityMediaURLDataStores()));
        workOrder.setItem(workOrderDataStore.getItem());
        workOrder.setExecutedQuantity(workOrderDataStore.getExecutedQuantity());
        workOrder.setItemFamily(workOrderDataStore.getItemFamily());
        workOrder.setObservations(workOrderDataStore.getObservations());
        workOrder.setOperatorDescription(workOrderDataStore.getOperatorDescription());
        workOrder.setOperatorId(workOrderDataStore.getOperatorId());
        workOrder.setProduct(workOrderDataStore.getProduct());
        workOrder.setTypeId(workOrderDataStore.getWorkOrderTypeId());
        workOrder.setRevisionDates(convertRevisionDateDataStoresToDates(workOrderDataStore.getRevisionDateDataStores()));
        workOrder.setIssueCount(workOrderDataStore.getIssueCount());
        workOrder.setActivityCode(workOrderDataStore.getActivityCode());

        // When the stored value is null the setter is skipped, so the scheduled date stays as a
        // new WorkOrder starts. A value of 3600000 gives a Date one hour after the epoch.
        if(workOrderDataStore.getScheduledDate() != null) {
            Date date = new Date(workOrderDataStore.getScheduledDate().longValue());
            workOrder.setScheduledDate(date);
        }
        workOrder.setScheduledQuantity(workOrderDataStore.getScheduledQuantity());
        return workOrder;
    }

    /**
     * Same clear-after-copy rule as the read direction.
     */
    public static List<WorkOrderDataStore> convertListToStorageModel(List<WorkOrder> list) {
        List<WorkOrderDataStore> workOrdersDataStore = new ArrayList<>();
        for (WorkOrder workOrderDataStore : list) {
            workOrdersDataStore.add(convertToStorageModel(workOrderDataStore));
        }
        list.clear();
        return workOrdersDataStore;
    }

    /**
     * The parameter holds a domain WorkOrder despite its name. Only scalar fields are copied; type
     * id, activity code, scheduled date, media URLs and revision dates are not set on the stored
     * record here.
     */
    public static WorkOrderDataStore convertToStorageModel(WorkOrder workOrderDataStore) {
        WorkOrderDataStore workOrder = new WorkOrderDataStore();
        workOrder.setId(workOrderDataStore.getId());
        workOrder.setCodeExt(workOrderDataStore.getCodeExt());
        workOrder.setAdvertiser(workOrderDataStore.getAdvertiser());
        workOrder.setCampaignId(workOrderDataStore.getCampaignId());
        workOrder.setComments(workOrderDataStore.getComments());
        workOrder.setCountryId(workOrderDataStore.getCountryId());
        workOrder.setCreativityDescription(workOrderDataStore.getCreativityDescription());
        workOrder.setCreativityId(workOrderDataStore.getCreativityId());
        workOrder.setItem(workOrderDataStore.getItem());
        workOrder.setExecutedQuantity(workOrderDataStore.getExecutedQuantity());
        workOrder.setItemFamily(workOrderDataStore.getItemFamily());
        workOrder.setObservations(workOrderDataStore.getObservations());
        workOrder.setOperatorDescription(workOrderDataStore.getOperatorDescription());
        workOrder.setOperatorId(workOrderDataStore.getOperatorId());
        workOrder.setProduct(workOrderDataStore.getProduct());
        workOrder.setIssueCount(workOrderDataStore.getIssueCount());
        workOrder.setScheduledQuantity(workOrderDataStore.getScheduledQuantity());
        return workOrder;
    }

    /**
     * The array length equals the list size, and index i holds the path of element i. For example,
     * two entries with paths a and b give {a, b}; an empty list gives a zero-length array.
     */
    public static String[] convertCreativityMediaURLsDataStoresToCreativityMediaURL(List<CreativityMediaURLDataStore> creativityMediaURLsDataStore) {
        String[] creativityMediaURLs = new String[creativityMediaURLsDataStore.size()];
        for (int i = 0; i < creativityMediaURLsDataStore.size(); i++) {
            creativityMediaURLs[i] = creativityMediaURLsDataStore.get(i).getPath();
        }
        return creativityMediaURLs;
    }

    /**
     * Each entry's date is read as epoch milliseconds and wrapped in a new Date at the same index;
     * an empty list gives an empty array.
     */
    public static Date[] convertRevisionDateDataStoresToDates(List<RevisionDateDataStore> revisionDatesDataStore) {
        Date[] revisionDates = new Date[revisionDatesDataStore.size()];
        Date date;
        for (int i = 0; i < revisionDatesDataStore.size(); i++) {
            RevisionDateDataStore revisionDateDataStore = revisionDatesDataStore.get(i);
            date = new Date(revisionDateDataStore.getDate());
            revisionDates[i] = date;
        }
        return revisionDates;
    }
}
