package com.synolio.ism.workforceapp.presentation.converter;

import com.synolio.ism.workforceapp.domain.model.Period;
import com.synolio.ism.workforceapp.presentation.model.PeriodView;

import java.util.ArrayList;
import java.util.List;

public class PeriodModelConverter {

    /**
     * Converts a list of periods (domain) to a list of PeriodViews (presentation)
     * @param periods Domain objects
     * @return Presentation List
     */
    public static List<PeriodView> convertPeriodListToPresentationModel(List<Period> periods) {

        List<PeriodView> returnList = new ArrayList<>();

        for (Period periodDomain : periods) {
            returnList.add(convertPeriodToPresentationModel(periodDomain));
        }

        // Empties the caller's list after conversion.
        periods.clear();
        return returnList;
    }

    /**
     * Converts a period (domain) to a periodView (presentation)
     * @param period Domain object
     * @return Presentation object
     */
    public static PeriodView convertPeriodToPresentationModel(Period period) {
        // The order is computed against the clock at conversion time, so the same period converted
        // at different moments can get a different order. The view keeps that snapshot.
        return new PeriodView(period.getId(), period.getDescription(), period.getStartDateInMillis(),
                period.getEndDateInMillis(), period.getPeriodOrder(System.currentTimeMillis()));
    }

}
