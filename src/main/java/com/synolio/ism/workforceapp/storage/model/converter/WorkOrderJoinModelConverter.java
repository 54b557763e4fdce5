/*
 * Builds domain WorkOrder objects from joined work-order query rows. The list method maps each row
 * through convertJoinToDomainModel and, unlike most converters in this package, leaves its input
 * list untouched. Media URLs are converted by CreativityMediaURLConverter. The scheduled date
 * arrives as epoch milliseconds and is wrapped in a Date.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.WorkOrder;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderJoinQueryModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkOrderJoinModelConverter {

    public static List<WorkOrder> convertJoinListToDomainModel(List<WorkOrderJoinQueryModel> list) {
        List<WorkOrder> workOrders = new ArrayList<>();
        for (WorkOrderJoinQueryModel workOrderJoinQueryModel : list) {
            workOrders.add(convertJoinToDomainModel(workOrderJoinQueryModel));
        }
        return workOrders;
    }

    /**
     * The row's description becomes the work order's type, and its work order type id becomes the
     * type id.
     */
    public static WorkOrder convertJoinToDomainModel(WorkOrderJoinQueryModel object) {
        WorkOrder workOrder = new WorkOrder();
        workOrder.setId(object.getId());
        workOrder.setAdvertiser(object.getAdvertiser());
        workOrder.setCampaignId(object.getCampaignId());
        workOrder.setCountryId(object.getCountryId());
        workOrder.setCreativityDescription(object.getCreativityDescription());
        workOrder.setCreativityId(object.getCreativityId());
        workOrder.setCreativityMediaURL(CreativityMediaURLConverter.convertListToStringArray(object.getCreativityMediaURLDataStores()));
        workOrder.setItem(object.getItem());
        workOrder.setExecutedQuantity(object.getExecutedQuantity());
        workOrder.setItemFamily(object.getItemFamily());
        workOrder.setObservations(object.getObservations());
        workOrder.setOperatorDescription(object.getOperatorDescription());
        workOrder.setOperatorId(object.getOperatorId());
        workOrder.setProduct(object.getProduct());

        // A null scheduled value is written as a null Date rather than unboxed, which would throw.
        // Otherwise the value is read as milliseconds since the epoch: 86400000 gives a Date one
        // day after the epoch.
        Date date;
        if(object.getScheduledDate() != null) {
            date = new Date(object.getScheduledDate());
            workOrder.setScheduledDate(date);
        }else {
            workOrder.setScheduledDate(null);
        }
        workOrder.setScheduledQuantity(object.getScheduledQuantity());
        workOrder.setTypeId(object.getWorkOrderTypeId());
        workOrder.setType(object.getDescription());
        workOrder.setCodeExt(object.getCodeExt());
        workOrder.setIssueCount(object.getIssueCount());
        workOrder.setActivityCode(object.getActivityCode());
        workOrder.setMandatoryPhoto(object.getMandatoryPhoto());

        return workOrder;
    }
}
