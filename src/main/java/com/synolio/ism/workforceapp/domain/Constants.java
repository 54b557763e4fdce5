/*
 * Shared string constants: the checkout source codes "JOB" for automatic and "MAN" for manual
 * checkouts, a Crashlytics key for the username, and error messages for Crashlytics and for the
 * work order and shop interactors.
 */
package com.synolio.ism.workforceapp.domain;

public class Constants {

    public static final String CHECKOUT_AUTOMATIC_SOURCE = "JOB";
    public static final String CHECKOUT_MANUAL_SOURCE = "MAN";

    public static final String CRASHLYTICS_USERNAME_KEY = "Username";
    public static final String CRASHLYTICS_ERROR_LOGGING_OFFLINE = "An error occur consulting db for login offline";
    public static final String CRASHLYTICS_ERROR_GET_HISTORY_ISSUES = "An error occur retrieving history issues";
    public static final String CRASHLYTICS_ERROR_DELETE_ALL = "An error occur deleting all input information";
    public static final String CRASHLYTICS_ERROR_DELETE_SEND_MEDIAS = "An error occur deleting all send images";

    public static final String WORKORDER_INTERACTOR_ERROR = "Error while obtaining work orders.";
    public static final String SHOP_INTERACTOR_ERROR = "Error while obtaining shops.";


}
