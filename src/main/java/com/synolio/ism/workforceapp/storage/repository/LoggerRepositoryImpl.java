/*
 * Forwards JSON log entries to a LoggerAPIImpl built with the given auth token and returns its
 * result unchanged.
 */
package com.synolio.ism.workforceapp.storage.repository;

import com.synolio.ism.workforceapp.domain.repository.LoggerRepository;
import com.synolio.ism.workforceapp.network.datasource.LoggerAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.LoggerAPIImpl;

import org.json.JSONObject;

public class LoggerRepositoryImpl implements LoggerRepository {

    private LoggerAPI loggerAPI;

    /**
     * Each repository stays bound to one token for its whole lifetime.
     */
    public LoggerRepositoryImpl(String authToken){
        loggerAPI = new LoggerAPIImpl(authToken);
    }

    @Override
    public Integer sendJSONLogsToWS(long userID, JSONObject log) {
        return loggerAPI.sendLog(userID, log);
    }

}
