/*
 * Builds the upload request for a work order execution from a joined execution row, the device id
 * and a list of scanned QR codes. Row values are copied and the date is divided by 1000. The
 * private helper flattens the QR list into one string.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.request.WorkOrderExecutionRequest;
import com.synolio.ism.workforceapp.storage.model.query.WorkOrderExecutionJoinQueryModel;

import java.util.List;

public class RequestWorkOrderExecConverter {


    public static WorkOrderExecutionRequest convertToRequestModel(WorkOrderExecutionJoinQueryModel execution,
                                                                  String androidId,
                                                                  List<String> qrCodesList) {
        WorkOrderExecutionRequest request = new WorkOrderExecutionRequest();
        request.setLatitude(execution.getLatitude());
        request.setLongitude(execution.getLongitude());
        request.setDate(execution.getDate() / 1000);
        request.setUserId(execution.getUserId());
        request.setComment(execution.getComment());
        request.setExecQuantity(execution.getExecQuantity());
        request.setWorkOrderId(execution.getWorkOrderId());
        request.setExecutionCode(execution.getExecutionCode());
        request.setDeviceId(androidId);

        // qrCodesList must be non-null. An empty list gives "".
        request.setQrcodes(convertQRCodes(qrCodesList));
        return request;
    }

    // Joins the codes with ';' separators
    private static String convertQRCodes(List<String> codes){

        StringBuilder qrcodes=new StringBuilder();
        // A separator follows every code except the last, so ["A","B","C"] gives "A;B;C" and ["A"]
        // gives "A".
        for (int i=0;i<codes.size(); i++){
            qrcodes.append(codes.get(i));
            if (i!=codes.size()-1){
                qrcodes.append(";");
            }
        }

        return qrcodes.toString();
    }
}
