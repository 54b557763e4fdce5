/*
 * Converts work orders in both directions between domain WorkOrder and WorkOrderView. Each list
 * method passes every element, in order, to its single-item method, which creates a new object and
 * copies the same twenty-five fields through setters. The presentation direction accepts a null
 * list and empties the caller's list afterwards; the domain direction does neither.
 */
package com.synolio.ism.workforceapp.presentation.converter;

import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;

import java.util.ArrayList;
import java.util.List;

public class WorkOrderModelConverter {

    public static List<WorkOrderView> convertListToPresentationModel(List<WorkOrder> list) {

        List<WorkOrderView> returnList = new ArrayList<>();

        // A null input gives an empty list instead of an exception, so callers can pass an absent
        // result straight through.
        if(list != null) {

            for (WorkOrder workOrder : list) {
                returnList.add(convertToPresentationModel(workOrder));
            }

            // Clearing happens only after every element has been converted, and only when the list
            // exists. A caller holding the same list sees it empty afterwards, while the returned
            // list has the same count and order.
            list.clear();
        }

        return returnList;
    }

    public static WorkOrderView convertToPresentationModel(WorkOrder workOrderDataStore) {
        WorkOrderView workOrder = new WorkOrderView();

        workOrder.setId(workOrderDataStore.getId());
        workOrder.setCodeExt(workOrderDataStore.getCodeExt());
        workOrder.setAdvertiser(workOrderDataStore.getAdvertiser());
        workOrder.setCampaignId(workOrderDataStore.getCampaignId());
        workOrder.setComments(workOrderDataStore.getComments());
        workOrder.setCountryId(workOrderDataStore.getCountryId());
        workOrder.setCreativityDescription(workOrderDataStore.getCreativityDescription());
        workOrder.setCreativityId(workOrderDataStore.getCreativityId());
        // The creativity media URL and the revision dates are passed on as the getters return
        // them, with no call to CreativityMediaURLModelConverter or any other converter.
        workOrder.setCreativityMediaURL(workOrderDataStore.getCreativityMediaURL());
        workOrder.setItem(workOrderDataStore.getItem());
        workOrder.setExecutedQuantity(workOrderDataStore.getExecutedQuantity());
        workOrder.setItemFamily(workOrderDataStore.getItemFamily());
        workOrder.setObservations(workOrderDataStore.getObservations());
        workOrder.setOperatorDescription(workOrderDataStore.getOperatorDescription());
        workOrder.setOperatorId(workOrderDataStore.getOperatorId());
        workOrder.setProduct(workOrderDataStore.getProduct());
        workOrder.setRevisionDates(workOrderDataStore.getRevisionDates());
        workOrder.setScheduledDate(workOrderDataStore.getScheduledDate());
        workOrder.setScheduledQuantity(workOrderDataStore.getScheduledQuantity());
        workOrder.setExecutionQuantity(workOrderDataStore.getExecutionQuantity());
        workOrder.setTypeId(workOrderDataStore.getTypeId());
        workOrder.setType(workOrderDataStore.getType());
        workOrder.setIssueCount(workOrderDataStore.getIssueCount());
        workOrder.setActivityCode(workOrderDataStore.getActivityCode());
        // Here the flag is read from the domain object through getMandatoryPhoto, while
        // convertToDomainModel reads it from the view through isMandatoryPhoto. Both accessors
        // must stay in step for the flag to survive a round trip.
        workOrder.setMandatoryPhoto(workOrderDataStore.getMandatoryPhoto());

        return workOrder;
    }

    public static List<WorkOrder> convertListToDomainModel(List<WorkOrderView> list) {

        List<WorkOrder> returnList = new ArrayList<>();

        // Unlike the presentation direction, a null list here throws a NullPointerException in the
        // loop, and the input list is left unchanged.
        for (WorkOrderView workOrderView : list) {
            returnList.add(convertToDomainModel(workOrderView));
        }

        return returnList;
    }

    public static WorkOrder convertToDomainModel(WorkOrderView workOrderView) {
        WorkOrder workOrder = new WorkOrder();

        // This copies the same fields as convertToPresentationModel, so a field added to the work
        // order must be added in both methods or it is lost on the way back.
        workOrder.setId(workOrderView.getId());
        workOrder.setCodeExt(workOrderView.getCodeExt());
        workOrder.setAdvertiser(workOrderView.getAdvertiser());
        workOrder.setCampaignId(workOrderView.getCampaignId());
        workOrder.setComments(workOrderView.getComments());
        workOrder.setCountryId(workOrderView.getCountryId());
        workOrder.setCreativityDescription(workOrderView.getCreativityDescription());
        workOrder.setCreativityId(workOrderView.getCreativityId());
        workOrder.setCreativityMediaURL(workOrderView.getCreativityMediaURL());
        workOrder.setItem(workOrderView.getItem());
        workOrder.setExecutedQuantity(workOrderView.getExecutedQuantity());
        workOrder.setItemFamily(workOrderView.getItemFamily());
        workOrder.setObservations(workOrderView.getObservations());
        workOrder.setOperatorDescription(workOrderView.getOperatorDescription());
        workOrder.setOperatorId(workOrderView.getOperatorId());
        workOrder.setProduct(workOrderView.getProduct());
        workOrder.setRevisionDates(workOrderView.getRevisionDates());
        workOrder.setScheduledDate(workOrderView.getScheduledDate());
        workOrder.setScheduledQuantity(workOrderView.getScheduledQuantity());
        workOrder.setExecutionQuantity(workOrderView.getExecutionQuantity());
        workOrder.setTypeId(workOrderView.getTypeId());
        workOrder.setType(workOrderView.getType());
        workOrder.setIssueCount(workOrderView.getIssueCount());
        workOrder.setActivityCode(workOrderView.getActivityCode());
        workOrder.setMandatoryPhoto(workOrderView.isMandatoryPhoto());

        return workOrder;
    }
}
