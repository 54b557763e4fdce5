/*
 * Runs three presenters end to end on real storage with stub views. The first reads back the
 * logged user after fields are saved to shared preferences. The second picks the stored period
 * covering a date. The third checks whether a user has unsent issues or executions. Work goes
 * through a thread executor, so each call is followed by AppTestSupport.drain() before Screen
 * fields are read. The logged-user read returns its value directly, with no view. The helpers at
 * the end insert periods, issues and executions with only the fields these checks depend on.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.PeriodView;
import com.synolio.ism.workforceapp.presentation.model.UserView;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetCurrentPeriodPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetLoggedUserPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.HasDataToSendPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.SaveToSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.storage.model.IssueDataStore;
import com.synolio.ism.workforceapp.storage.model.PeriodDataStore;
import com.synolio.ism.workforceapp.storage.model.WorkOrderExecutionDataStore;
import com.synolio.ism.workforceapp.storage.repository.IssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.PeriodRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** The logged user, the current period and the unsent-data check, as the screens ask for them. */
@RunWith(RobolectricTestRunner.class)
public class SessionPresentersTest {

    /**
     * One day in milliseconds, used to place periods around now.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    private final Screen screen = new Screen();

    @Test
    public void loggedUserIsReadBackFromWhatTheLoginSaved() {
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication());
        SaveToSharedPreferencesPresenter save = new SaveToSharedPreferencesPresenterImpl(
                ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), prefs);
        // As LoginActivity.saveUserInPrefs does after a login.
        save.saveField("user_id", 1L);
        save.saveField("name", "Ana");
        save.saveField("lastname", "Garcia");
        save.saveField("username", "worker");
        save.saveField("email", "ana@example.com");
        save.saveField("token", "token-1");
        save.saveField("supervisor", true);
        // drain lets the queued saves finish before the user is read.
        AppTestSupport.drain();

        // A second helper object does the reading, so the check does not rely on state kept in the
        // first helper.
        UserView user = new GetLoggedUserPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(),
                new SharedPreferencesHelper(RuntimeEnvironment.getApplication())).getLoggerUser();

        // user_id saved as 1L reads back as id 1.
        assertEquals(1L, user.getId());
        assertEquals("Ana", user.getName());
        assertEquals("Garcia", user.getLastname());
        assertEquals("worker", user.getUsername());
        assertEquals("ana@example.com", user.getEmail());
        assertEquals("token-1", user.getToken());
        assertTrue(user.isSupervisor());
    }

    @Test
    public void currentPeriodIsTheStoredOneCoveringTheDate() {
        long now = System.currentTimeMillis();
        // Three periods with gaps between them. Period 11 ends 11 days ago, 12 spans now plus or
        // minus 10 days, and 13 starts in 11 days. Only 12 covers now.
        period(11, now - 40 * DAY, now - 11 * DAY);
        period(12, now - 10 * DAY, now + 10 * DAY);
        period(13, now + 11 * DAY, now + 40 * DAY);
        GetCurrentPeriodPresenter presenter = new GetCurrentPeriodPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), screen, new PeriodRepositoryImpl());

        presenter.retrieveCurrentPeriod(now);
        AppTestSupport.drain();
        assertEquals(12L, screen.period.getId());
        assertEquals("Period 12", screen.period.getDescription());
        // The view carries the stored start unchanged, now minus 10 days.
        assertEquals(now - 10 * DAY, screen.period.getStartDateInMillis());

        // Reset so that the period from the first call cannot pass the null check below.
        screen.period = null;
        // 100 days ahead is past period 13's end at now plus 40 days. Nothing covers it, so the
        // view gets error 100200 and no period.
        presenter.retrieveCurrentPeriod(now + 100 * DAY);
        AppTestSupport.drain();
        assertNull(screen.period);
        assertEquals(Integer.valueOf(100200), screen.error);
    }

    @Test
    public void onlyTheUsersUnsentIssuesAndExecutionsCountAsDataToSend() {
        HasDataToSendPresenter presenter = new HasDataToSendPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), new IssueRepositoryImpl("token-1"),
                new WorkOrderExecutionRepositoryImpl("token-1"), screen);
        // User 1 has only synced rows and user 2 only unsent ones.
        issue(1, true);
        execution(1, true);
        issue(2, false);
        execution(2, false);

        presenter.hasDataToSend(1);
        AppTestSupport.drain();
        // User 2's unsent rows do not count for user 1.
        assertFalse(screen.hasDataToSend);

        // A single unsent execution is enough to make user 1's answer true.
        execution(1, false);
        presenter.hasDataToSend(1);
        AppTestSupport.drain();
        assertTrue(screen.hasDataToSend);

        // User 3 starts with nothing. One unsent issue then turns the answer true, so issues count
        // on their own, without any execution.
        presenter.hasDataToSend(3);
        AppTestSupport.drain();
        assertFalse(screen.hasDataToSend);
        issue(3, false);
        presenter.hasDataToSend(3);
        AppTestSupport.drain();
        assertTrue(screen.hasDataToSend);
        // the logout dialog is shown from this answer
        assertTrue(screen.answeredOnMainThread);
    }

    /**
     * Description is "Period " plus the id, the text checked as "Period 12".
     */
    private static void period(long id, long start, long end) {
        PeriodDataStore period = new PeriodDataStore();
        period.setId(id);
        period.setDescription("Period " + id);
        period.setCountryId("ES");
        period.setStartDateInMillis(start);
        period.setEndDateInMillis(end);
        period.insert();
    }

    /**
     * Every issue is in period 12 with quantity 1; only the user and synced flag vary.
     */
    private static void issue(long userId, boolean synced) {
        IssueDataStore issue = new IssueDataStore();
        issue.setUserId(userId);
        issue.setPeriodId(12);
        issue.setQuantity(1);
        issue.setSynced(synced);
        issue.insert();
    }

    private static void execution(long userId, boolean synced) {
        WorkOrderExecutionDataStore execution = new WorkOrderExecutionDataStore();
        execution.setUserId(userId);
        execution.setWorkOrderId(5001);
        execution.setQuantity(1);
        execution.setSynced(synced);
        execution.insert();
    }

    /**
     * One stub serves both views. Progress calls are ignored, and only the last answer and error
     * are kept.
     */
    private static class Screen implements GetCurrentPeriodPresenter.View, HasDataToSendPresenter.View {
        volatile PeriodView period;
        volatile Integer error;
        volatile Boolean hasDataToSend;
        volatile boolean answeredOnMainThread;

        @Override
        public void onCurrentPeriodRetrieved(PeriodView periodView) {
            period = periodView;
        }

        @Override
        public void onHasDataToSendRetrieved(boolean hasData) {
            hasDataToSend = hasData;
            // Records whether the answer arrived on the main looper's thread, asserted at the end
            // of the unsent-data test.
            answeredOnMainThread = Looper.getMainLooper().isCurrentThread();
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void showError(Integer errCode) {
            error = errCode;
        }
    }
}
