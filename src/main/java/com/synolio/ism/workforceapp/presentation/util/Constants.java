/*
 * Shared constants used across the app, grouped as UI paging, service state keys, sync job data
 * keys, form codes, time intervals and crash report keys and message prefixes.
 */
package com.synolio.ism.workforceapp.presentation.util;

/**
 * Fields of an interface are implicitly public static final, so any class can read them directly
 * or by implementing the interface.
 */
public interface Constants {
    // UI

    int ENDLESS_SCROLL_VISIBLE_THRESHOLD = 10;

    // SYSTEM CODES

    String SERVICE_IN_PROGRESS_KEY = "in_progress";
    String SERVICE_STARTED_MANUAL_KEY = "manual";
    int PENDING_SYNC_DATA_CHANNEL = 18;

    // CELUM CHECKS

    String PARAM_KILL_SERV = "kill_serv";

    // SYNCHRONIZATION JOB

    String USER_KEY_ID = "user_id";
    /**
     * Writers and readers of this user data must use these same key strings, or values are lost.
     */
    String USER_KEY_USERNAME = "username";
    String USER_KEY_NAME = "name";
    String USER_KEY_LASTNAME = "lastname";
    String USER_KEY_EMAIL = "email";
    String USER_KEY_TOKEN = "token";
    String USER_KEY_SUPERVISOR = "supervisor";
    String WORKORDER_KEY_ID = "workorder_id";
    /**
     * 15 * 60 * 1000 gives 900,000 milliseconds, fifteen minutes, computed in int before widening
     * to long, which fits.
     */
    long JOB_INTERVAL_TIME_MILLIS = 15 * 60 * 1000;


    // FORMS
    String CASE_IN = "001";
    String CASE_OUT = "002";
    String ISSUE_TYPE_SOP = "SOP";
    String ISSUE_TYPE_CEN = "CEN";

    // MAPS
    String GOOGLE_MAPS_ADDR = "http://maps.google.com/maps?daddr=";

    // CREATIVITIES DOWNLOAD
    long CREATIVITIES_JOB_INTERVAL_TIME_MILLIS = 7 * 24 * 60 * 60 * 1000;

    // CRASHLYTICS
    String CRASHLYTICS_MESSAGE_KEY = "Message";
    String CRASHLYTICS_PERIOD_KEY = "Period ID";
    String CRASHLYTICS_WORKORDER_KEY = "WorkOrder ID";
    String CRASHLYTICS_MEDIA_URI_KEY = "URI";
    /**
     * These messages end in a space so that detail text appended to them stays separated.
     */
    String CRASHLYTICS_CAMERA_ERROR = "Error starting camera Intent ";
    String CRASHLYTICS_CAMERA_FILE_ERROR = "Error creating file to save image ";
    String CRASHLYTICS_MEDIA_LOAD_ERROR = "Error loading image from uri ";
    String CRASHLYTICS_GALLERY_ERROR = "Error galery intent to open image ";
    String CRASHLYTICS_PERIOD_FORM_ERROR = "Incorrect period format ";
    String CRASHLYTICS_OBTAIN_ANDROID_ID_ERROR = "Error obtain ANDROID_ID from Settings.Secure ";
}
