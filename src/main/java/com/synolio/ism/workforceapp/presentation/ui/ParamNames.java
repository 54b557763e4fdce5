/*
 * String key constants gathered in one interface, so whoever writes a value and whoever reads it
 * use the exact same key.
 */
package com.synolio.ism.workforceapp.presentation.ui;

public interface ParamNames {
    String USER = "user";
    String ITEM = "item";
    String PERIOD = "period";
    String PERIOD_ID = "periodId";
    String SHOP = "shop";
    String TIME =  "time";
    String WORKORDER = "workorder";
    String ISSUE_TYPE = "issueType";
    String TITLE = "title";
}
