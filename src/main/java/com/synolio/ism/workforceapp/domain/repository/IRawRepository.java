/*
 * Returns stored log entries as a JSON array and defines two log constants.
 */
package com.synolio.ism.workforceapp.domain.repository;

import org.json.JSONArray;

public interface IRawRepository {
    Long FOR_LOG_MILLIS = 604800000L;
    Integer ENTRY_LIMIT = 300;

    JSONArray getJSONLog();
}
