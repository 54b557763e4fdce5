/*
 * Drives one work order execution through the UI. It reports a photo and an incident from the
 * execution screen, then opens the history screen and checks that each of its two pages lists
 * exactly one entry.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A work order's history: the photos of its executions and its incidents. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Rule
    public final AppRule rule = new AppRule();

    @Test
    public void historyShowsTheReportedPhotoAndIncident() throws Exception {
        WorkOrderExecutionActivity execution = rule.openExecution();
        WorkOrderExecutionReportPhotoActivity report = rule.openReport(execution, R.id.uploadPhotoRelativeLayout);
        AppRule.answerCamera(report, AppRule.picture());
        AppRule.report(report, "1");
        execution.findViewById(R.id.reportIncidentRelativeLayout).performClick();
        WorkOrderIssueActivity issue = rule.next(WorkOrderIssueActivity.class);
        issue.findViewById(R.id.issue_report_button).performClick();
        // Runs the queued work so that the photo report and the incident are stored before the
        // history screen reads them.
        AppTestSupport.drain();

        execution.findViewById(R.id.checkOrderHistoryRelativeLayout).performClick();
        WorkOrderHistoryActivity history = rule.next(WorkOrderHistoryActivity.class);
        assertEquals(1, ((GridView) history.findViewById(R.id.workorder_history_grid)).getAdapter().getCount());
        ((ViewPager) history.findViewById(R.id.wo_history_viewpager)).setCurrentItem(1);
        // The second page's list is only filled after the main looper has run the work that the
        // page switch queued, so the count is read after idling.
        shadowOf(history.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.issue_item_list)).getAdapter().getItemCount());
    }
}
