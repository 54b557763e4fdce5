/*
 * Pushes locally stored records to the web service: shop check-ins and check-outs, work order
 * executions, work order and shop issues, and their media. Each record method walks the
 * repository's pending list and sends one record at a time. A null error code marks the record
 * synced; any other result is reported through logError as a CustomException with ids and a dump.
 * The loop keeps going and returns the first error code seen, or null when every record succeeded.
 * The media methods return nothing, hold the media table lock for the whole loop, and log each
 * failure without stopping.
 */
package com.synolio.ism.workforceapp.storage.util;

import android.util.Log;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.domain.model.WorkOrderExecJoin;
import com.synolio.ism.workforceapp.domain.repository.IssueRepository;
import com.synolio.ism.workforceapp.domain.repository.LoginRepository;
import com.synolio.ism.workforceapp.domain.repository.MediaRepository;
import com.synolio.ism.workforceapp.domain.repository.QRRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopExecutionRepository;
import com.synolio.ism.workforceapp.domain.repository.WorkOrderExecutionRepository;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinShopQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.IssueJoinWorkOrderQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaIssueQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;
import com.synolio.ism.workforceapp.storage.model.query.ShopExecutionJoinLocationQueryModel;

import java.util.List;

public class SenderUtils {

    private static final String TAG = SenderUtils.class.getSimpleName();

    public static Integer sendCheckInExecutions(ShopExecutionRepository shopExecutionRepository, LoginRepository loginRepository) {
        // Only the first failure's code is returned; later failures are logged only.
        Integer firstError = null;
        for (ShopExecutionJoinLocationQueryModel execution : shopExecutionRepository.getShopExecutionsToSend()) {
            // Check-ins and check-outs come from the same pending list and are told apart by
            // execution code: "001" here and "002" in sendCheckOutExecutions.
            if("001".equals(execution.getExecutionCode())) {
                // Without a login repository, no check-in is sent or marked, and the method
                // returns null.
                if(loginRepository != null) {
                    Integer errorCode = shopExecutionRepository.sendShopExecutionToWS(execution,
                            loginRepository.getUserAndroidID(execution.getUserId()));

                    // A null code means the service accepted the record, and only then is it
                    // marked synced, so a failed record stays pending for a later run.
                    if (errorCode == null) {
                        shopExecutionRepository.updateSynced(execution.getId());
                    } else {
                        CustomException e = new CustomException("001", execution.getUserId());
                        e.setDump(execution.toString());
                        logError(e);
                        if (firstError == null) {
                            firstError = errorCode;
                        }
                    }
                }
            }
        }
        return firstError;
    }

    public static Integer sendWorkOrderExecutions(WorkOrderExecutionRepository workOrderExecRepository, MediaRepository mediaRepository, QRRepository qrRepo, LoginRepository loginRepository) {
        Integer firstError = null;
        for (WorkOrderExecJoin execution : workOrderExecRepository.getWorkOrderExecutionToSend()) {
            Integer errorCode = null;
                // The execution's media and QR codes travel with it in the same call.
                errorCode = workOrderExecRepository.sendWorkOrderExecutionToWS(execution,
                        mediaRepository.getMediasFromWorkOrderExec(execution.getId()),
                        qrRepo.getQRCodesByWorkOrderExecIDAsString(execution.getId()),
                        loginRepository.getUserAndroidID(execution.getUserId()));
                if (errorCode == null) {
                    try {
                        workOrderExecRepository.updateSynced(execution.getId());
                    } catch (Exception e) {
                        // A record that was sent but could not be marked synced is reported with
                        // code 400200, and that code is returned if it is the first failure.
                        errorCode = 400200;
                        CustomException customException = new CustomException(String.valueOf(errorCode), execution.getUserId(), execution.getWorkOrderId());
                        customException.setDump(execution.toString());
                        logError(customException);
                        if (firstError == null) {
                            firstError = errorCode;
                        }
                    }
                } else {
                    // The report carries 1700000, while the code returned to the caller is the one
                    // the service gave.
                    CustomException e = new CustomException(String.valueOf(1700000), execution.getUserId(), execution.getWorkOrderId());
                    e.setDump(execution.toString());
                    logError(e);
                    if (firstError == null) {
                        firstError = errorCode;
                    }
                }
            }
        return firstError;
    }

    public static Integer sendWorkOrderIssues(IssueRepository issueRepository, MediaRepository mediaRepository, LoginRepository loginRepository) {
        Integer firstError = null;
        for (IssueJoinWorkOrderQueryModel issue : issueRepository.getWorkOrderIssuesToSend()) {
            Integer errorCode = null;
            // The issue's media are looked up by issue id and sent together with it.
            errorCode = issueRepository.sendWorkOrderIssueToWS(issue,
                    mediaRepository.getMediasFromIssueId(issue.getId()),
                    loginRepository.getUserAndroidID(issue.getUserId()));
            if (errorCode == null) {
                issueRepository.updateSynced(issue.getId());
            } else {
                // As with executions, the report carries 1700000 and the returned code comes from
                // the service.
                CustomException e = new CustomException(String.valueOf(1700000), issue.getUserId(), issue.getWorkOrderId());
                e.setDump(issue.toString());
                logError(e);
                if (firstError == null) {
                    firstError = errorCode;
                }
            }
        }
        return firstError;
    }

    public static Integer sendCheckOutExecutions(ShopExecutionRepository shopExecutionRepository, LoginRepository loginRepository) {
        Integer firstError = null;
        for (ShopExecutionJoinLocationQueryModel execution : shopExecutionRepository.getShopExecutionsToSend()) {
            if("002".equals(execution.getExecutionCode())) {
                Integer errorCode = shopExecutionRepository.sendShopExecutionToWS(execution,
                        loginRepository.getUserAndroidID(execution.getUserId()));

                if (errorCode == null) {
                    shopExecutionRepository.updateSynced(execution.getId());
                } else {
                    CustomException e = new CustomException("002", execution.getUserId());
                    e.setDump(execution.toString());
                    logError(e);
                    if (firstError == null) {
                        firstError = errorCode;
                    }
                }
            }
        }
        return firstError;
    }

    public static Integer sendShopIssues(IssueRepository issueRepository, MediaRepository mediaRepository, LoginRepository loginRepository) {
        Integer firstError = null;
        for (IssueJoinShopQueryModel issue : issueRepository.getShopIssuesToSend()) {
            Integer errorCode = issueRepository.sendShopIssueToWS(issue,
                    mediaRepository.getMediasFromIssueId(issue.getId()),
                    loginRepository.getUserAndroidID(issue.getUserId()));

            if (errorCode == null) {
                // Here updateSynced returns its own error code. A non-null value is reported as
                // 1070200 and becomes the returned code if no failure came before.
                errorCode = issueRepository.updateSynced(issue.getId());
                 if (errorCode != null) {
                    CustomException e = new CustomException(String.valueOf(1070200), issue.getUserId());
                    e.setDump(issue.toString());
                    logError(e);
                    if (firstError == null) {
                        firstError = errorCode;
                    }
                }
            } else {
                // Send failures of shop issues are reported as "005".
                CustomException e = new CustomException("005", issue.getUserId());
                e.setDump(issue.toString());
                logError(e);
                if (firstError == null) {
                    firstError = errorCode;
                }
            }
        }
        return firstError;
    }

    public static void sendWorkOrderExecutionMedias(MediaRepository mediaRepository) {
        try {
            // The lock is taken before the pending list is read and is released in finally, even
            // when a media call throws.
            mediaRepository.lockMediaTable();
            for (MediaJoinExecutionQueryModel media : mediaRepository.getMediasToSend()) {
                // The per-media try keeps one failed upload from stopping the others.
                try {
                    String url = mediaRepository.sendWOMediaToWS(media);
                    // A null URL means the upload failed and is reported as 700100. A non-null
                    // result from updateMediaUrl means the URL could not be stored and is reported
                    // as "003".
                    if (url == null) {
                        CustomException e = new CustomException(String.valueOf(700100), media.getUsername(), media.getWorkOrderCode(), String.valueOf(media.getIdMedia()));
                        e.setDump(media.toString());
                        throw e;
                    } else {
                        if(mediaRepository.updateMediaUrl(url, media.getIdMedia()) != null) {
                            CustomException e = new CustomException("003", media.getUsername(), media.getWorkOrderCode(), String.valueOf(media.getIdMedia()));
                            e.setDump(media.toString());
                            throw e;
                        }
                    }
                } catch (CustomException customE) {
                    logError(customE);
                } catch (Exception e) {
                    logError(e);
                }
            }
        } finally {
            mediaRepository.unlockMediaTable();
        }
    }

    public static void sendIssueMedias(MediaRepository mediaRepository) {
        try {
            mediaRepository.lockMediaTable();
            List<MediaIssueQueryModel> mediaList = mediaRepository.getShopMediasToSend();
            // Shop and work order issue media are merged into one list and sent the same way, with
            // "006" for a failed URL update.
            mediaList.addAll(mediaRepository.getWorkOrderMediasToSend());
            for (MediaIssueQueryModel media : mediaList) {
                try {
                    String url = mediaRepository.sendMediaToWS(media);
                    if (url == null) {
                        CustomException e = new CustomException(String.valueOf(700100), media.getUsername(), media.getWorkOrderCode(), String.valueOf(media.getId()));
                        e.setDump(media.toString());
                        throw e;
                    } else {
                        if(mediaRepository.updateMediaUrl(url, media.getId()) != null) {
                            CustomException e = new CustomException("006", media.getUsername(), media.getWorkOrderCode(), String.valueOf(media.getId()));
                            e.setDump(media.toString());
                            throw e;
                        }
                    }
                } catch (CustomException customE) {
                    logError(customE);
                } catch (Exception e) {
                    logError(e);
                }
            }
        } finally {
            mediaRepository.unlockMediaTable();
        }
    }

    private static void logError(Exception e) {
        Log.e(TAG, "logError() ");
        // For a CustomException, its ids and dump are set as keys before the exception is logged.
        // Other exceptions are logged without keys, and null is ignored.
        if(e != null && e instanceof CustomException) {
            CustomException ce = (CustomException) e;
            Crashlytics.log("Custom error with code value: " + ce.getMessage());
            Crashlytics.setString("User ID", ce.getUserID());
            Crashlytics.setString("WorkOrder ID", ce.getWoID());
            Crashlytics.setString("Media ID", ce.getMediaID());
            Crashlytics.setString("Dump info", ce.getDump());
            Crashlytics.logException(e);
        } else if (e != null) {
            Crashlytics.logException(e);
        }
    }
}
