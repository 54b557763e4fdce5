/*
 * Converts period responses into storage objects and parses their start and end date text into
 * epoch milliseconds. The list method converts every element in order, then empties the input list
 * so only the returned list remains.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.response.PeriodResponse;
import com.synolio.ism.workforceapp.storage.model.PeriodDataStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ResponsePeriodStorageConverter {

    /**
     * The incoming date text has a literal T between date and time and no zone, so it is read in
     * the device's default time zone.
     */
    private static final String INCOME_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static List<PeriodDataStore> convertListToStorageModel(List<PeriodResponse> periodResponseList) {

        List<PeriodDataStore> storeList = new ArrayList<>();

        for (PeriodResponse periodResponse : periodResponseList) {
            storeList.add(convertToStorageModel(periodResponse));
        }

        periodResponseList.clear();

        return storeList;

    }

    public static PeriodDataStore convertToStorageModel(PeriodResponse periodResponse) {

        PeriodDataStore periodDataStore = new PeriodDataStore();

        periodDataStore.setId(periodResponse.getId());
        periodDataStore.setDescription(periodResponse.getDescription());
        periodDataStore.setCountryId(periodResponse.getCountry());
        // A formatter is created per call with no locale given, so the default locale applies.
        SimpleDateFormat format = new SimpleDateFormat(INCOME_DATE_FORMAT);

        // If the start parses and the end fails, the start is set and the end keeps the store's
        // default. The ParseException is only printed and the object is still returned.
        try {
            periodDataStore.setStartDateInMillis(format.parse(periodResponse.getStartDate()).getTime());
            periodDataStore.setEndDateInMillis(format.parse(periodResponse.getEndDate()).getTime());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return periodDataStore;

    }


}
