/*
 * Turns stored period records into domain Period objects, singly or as a list; the list form
 * builds a new list through the single-record method and then empties the list it was given.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.Period;
import com.synolio.ism.workforceapp.storage.model.PeriodDataStore;

import java.util.ArrayList;
import java.util.List;

public class PeriodModelConverter {

    /**
     * The argument is empty after the call. A null element becomes a null entry, because the
     * single converter returns null for it.
     */
    public static List<Period> convertListToDomainModel(List<PeriodDataStore> periodDataStores) {
        List<Period> periods = new ArrayList<>();
        for (PeriodDataStore periodDataStore : periodDataStores) {
            periods.add(convertToDomainModel(periodDataStore));
        }
        periodDataStores.clear();
        return periods;
    }

    /**
     * Copies id, description, and the start and end instants in milliseconds; a null record gives
     * null.
     */
    public static Period convertToDomainModel(PeriodDataStore periodDataStore) {
        return periodDataStore != null ? new Period(
                periodDataStore.getId(),
                periodDataStore.getDescription(),
                periodDataStore.getStartDateInMillis(),
                periodDataStore.getEndDateInMillis()) : null;
    }
}
