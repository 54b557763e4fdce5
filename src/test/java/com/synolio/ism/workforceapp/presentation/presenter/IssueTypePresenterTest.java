/*
 * Runs the issue-type presenter end to end on a real repository, with a Screen stub that records
 * what the view is told. The presenter is given a thread executor and the main thread, so each
 * call is followed by AppTestSupport.drain() before asserting. The tests cover three cases. Types
 * already stored are filtered by type and activity code and shown by description. Types are
 * fetched from the back end when none are stored, then kept so a later call makes no request. With
 * nothing stored and no token, the view gets an error.
 */
package com.synolio.ism.workforceapp.presentation.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.IssueTypeView;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetIssueTypePresenterImpl;
import com.synolio.ism.workforceapp.storage.model.IssueTypeDataStore;
import com.synolio.ism.workforceapp.storage.repository.IssueTypeRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Issue types offered by the issue screens: by type and the work order's activity code. */
@RunWith(RobolectricTestRunner.class)
public class IssueTypePresenterTest {

    @Rule
    public final AppRule rule = new AppRule();
    private final Screen screen = new Screen();
    /**
     * Built at field initialisation, so each test gets a fresh presenter bound to its own Screen.
     */
    private final GetIssueTypePresenter presenter = new GetIssueTypePresenterImpl(ThreadExecutor.getInstance(),
            MainThreadImpl.getInstance(), screen, new IssueTypeRepositoryImpl());

    @Test
    public void storedTypesOfTheTypeForTheActivityCodeOrAnyItemComeByDescription() {
        // Five stored types. For SOP with activity POS, only id 2 (activity POS) and id 4 (no
        // activity code, second flag true) are expected. Id 3 has activity BAN, and ids 1 and 5
        // are CEN.
        new IssueTypeDataStore(1L, "CEN", "Shop closed", "", "ES", true, false, "").insert();
        new IssueTypeDataStore(2L, "SOP", "Poster missing", "", "ES", false, false, "POS").insert();
        new IssueTypeDataStore(3L, "SOP", "Banner torn", "", "ES", false, false, "BAN").insert();
        new IssueTypeDataStore(4L, "SOP", "Damaged", "", "ES", false, true, "").insert();
        new IssueTypeDataStore(5L, "CEN", "Closed for works", "", "ES", false, false, "POS").insert();

        presenter.getAllIssueTypesByType("SOP", "POS", MockBackend.TOKEN, MockBackend.USER_ID);
        AppTestSupport.drain();

        // Expected in description order, Damaged before Poster missing, not insertion order.
        assertEquals(Arrays.asList("Damaged", "Poster missing"), descriptions(screen.types));
        // Progress is shown once and hidden once, in that order.
        assertEquals(Arrays.asList("show", "hide"), screen.progress);
    }

    @Test
    public void withNoneStoredTheTypesAreDownloadedFilteredAndKept() {
        presenter.getAllIssueTypesByType("SOP", "POS", MockBackend.TOKEN, MockBackend.USER_ID);
        AppTestSupport.drain();
        // Downloaded types are filtered the same way before display.
        assertEquals(Collections.singletonList("Poster missing"), descriptions(screen.types));
        // The download uses the given token as a Bearer header.
        assertEquals("Bearer " + MockBackend.TOKEN,
                rule.backend.requests("/orders/issuetypes").get(0).getHeader("Authorization"));

        // Type CEN with activity "-1" is answered from the types the first download kept, so the
        // request count stays at 1.
        presenter.getAllIssueTypesByType("CEN", "-1", MockBackend.TOKEN, MockBackend.USER_ID);
        AppTestSupport.drain();
        assertEquals(Collections.singletonList("Shop closed"), descriptions(screen.types));
        assertEquals(1, rule.backend.requests("/orders/issuetypes").size());
    }

    @Test
    public void withNoneStoredAndNoSessionTheScreenGetsAnError() {
        presenter.getAllIssueTypesByType("SOP", "POS", null, MockBackend.USER_ID);
        AppTestSupport.drain();

        // No token and nothing stored: no types reach the view, the error is 1800000, and progress
        // is still shown then hidden.
        assertNull(screen.types);
        assertEquals(Integer.valueOf(1800000), screen.error);
        assertEquals(Arrays.asList("show", "hide"), screen.progress);
    }

    private static List<String> descriptions(List<IssueTypeView> types) {
        List<String> descriptions = new ArrayList<>();
        for (IssueTypeView type : types) {
            descriptions.add(type.getDescription());
        }
        return descriptions;
    }

    /**
     * Records view calls: progress as an ordered list of show and hide, plus the last types and
     * error.
     */
    private static class Screen implements GetIssueTypePresenter.View {
        final List<String> progress = new ArrayList<>();
        List<IssueTypeView> types;
        Integer error;

        @Override
        public void displayIssueType(List<IssueTypeView> issueTypeList) {
            types = issueTypeList;
        }

        @Override
        public void showProgress() {
            progress.add("show");
        }

        @Override
        public void hideProgress() {
            progress.add("hide");
        }

        @Override
        public void showError(Integer errCode) {
            error = errCode;
        }
    }
}
