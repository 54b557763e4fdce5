package com.synolio.ism.workforceapp.storage.util;

import java.util.List;

public class RawQueryUtils {

    /**
     * Joins the ids with commas, e.g. [1, 2, 3] gives "1,2,3", for an IN (...) list of raw SQL.
     */
    public static String parseListToCsvString(List<Long> ids) {
        StringBuilder csv = new StringBuilder();
        for (Long id : ids) {
            csv.append(csv.length() > 0 ? "," : "").append(id);
        }
        return csv.toString();
    }
}
