/*
 * Declares sending one JSON log entry for a user, returning an Integer status.
 */
package com.synolio.ism.workforceapp.network.datasource;

import org.json.JSONObject;

public interface LoggerAPI {

    Integer sendLog(long userId, JSONObject jsonObject);
}
