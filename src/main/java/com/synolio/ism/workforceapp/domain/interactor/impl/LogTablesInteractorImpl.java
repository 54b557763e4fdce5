/*
 * Uploads the log entries of each raw repository to the logging web service for one user and
 * reports a single result. execute stores the user id and app version and schedules run on the
 * thread executor. run sends one JSON object per repository, then posts either an error or success
 * to the callback on the main thread.
 */
package com.synolio.ism.workforceapp.domain.interactor.impl;

import com.synolio.ism.workforceapp.domain.executor.Executor;
import com.synolio.ism.workforceapp.domain.executor.MainThread;
import com.synolio.ism.workforceapp.domain.interactor.LogTablesInteractor;
import com.synolio.ism.workforceapp.domain.interactor.base.AbstractInteractor;
import com.synolio.ism.workforceapp.domain.repository.IRawRepository;
import com.synolio.ism.workforceapp.domain.repository.LoggerRepository;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogTablesInteractorImpl extends AbstractInteractor implements LogTablesInteractor {

    public static final String TAG = LogTablesInteractorImpl.class.getSimpleName();

    private Callback callback;
    private List<IRawRepository> rawListRepository;
    private LoggerRepository loggerRepository;
    private Long userId;
    private String appVersion;

    public LogTablesInteractorImpl(Executor threadExecutor, MainThread mainThread, List<IRawRepository> logListRepository, LoggerRepository loggerRepository, Callback callback) {
        super(threadExecutor, mainThread);

        rawListRepository = logListRepository;
        this.loggerRepository = loggerRepository;
        this.callback = callback;
    }

    @Override
    public void execute(long userId, String appVersion) {
        this.userId = userId;
        this.appVersion = appVersion;

        mThreadExecutor.execute(this);
    }

    @Override
    public void run() {
        // Only the most recent failing code is kept. With three repositories where the second
        // returns 5 and the third null, lastError ends as 5, and every repository is still
        // attempted.
        Integer lastError = null;

        // A null repository list skips the loop and reports success.
        if (rawListRepository != null) {
            for (IRawRepository rawRepository : rawListRepository) {
                JSONArray rawLogArray = rawRepository.getJSONLog();
                // The repository's runtime simple class name labels the entries in each upload.
                Integer error = loggerRepository.sendJSONLogsToWS(userId,
                        buildObject(appVersion, rawRepository.getClass().getSimpleName(), rawLogArray));

                if (error != null)
                    lastError = error;
            }
        }

        if (lastError != null) {
            notifyError(lastError);
        } else {
            postMessage();
        }
    }

    /**
     * Builds an object with repository, app_version and entries. If any put throws, an empty
     * object is returned, and that empty object is still sent.
     */
    private JSONObject buildObject(String version, String tableName, JSONArray jsonArray) {
        JSONObject object = new JSONObject();

        try {
            object.put("repository", tableName)
                    .put("app_version", version)
                    .put("entries", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }

        return object;
    }

    private void notifyError(final Integer errorCode) {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoggedError(errorCode);
            }
        });
    }

    private void postMessage() {
        mMainThread.post(new Runnable() {
            @Override
            public void run() {
                callback.onLoggedSuccessfully();
            }
        });
    }
}
