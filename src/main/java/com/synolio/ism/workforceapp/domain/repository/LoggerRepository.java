/*
 * Sends a user's JSON logs to the service and returns a boxed Integer result code.
 */
package com.synolio.ism.workforceapp.domain.repository;

import org.json.JSONObject;

public interface LoggerRepository {

	Integer sendJSONLogsToWS(long userId,JSONObject logs);
}
