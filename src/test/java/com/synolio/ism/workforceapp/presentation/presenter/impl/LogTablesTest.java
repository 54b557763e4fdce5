package com.synolio.ism.workforceapp.presentation.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.synolio.ism.workforceapp.LoggedInApp;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.presentation.ui.activities.ShopActivity;

import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogTablesTest {

    @Rule
    public final LoggedInApp session = new LoggedInApp();

    @Test
    public void loginLogsEachDeviceTableOnce() {
        session.login();

        Set<String> repositories = new TreeSet<>();
        for (RecordedRequest request : session.backend.requests("/logger/logs")) {
            assertEquals("Bearer " + MockBackend.TOKEN, request.getHeader("Authorization"));
            Matcher body = Pattern.compile("\"user_id\":1,.*\"repository\":\"(\\w+)\"").matcher(request.getBody().readUtf8());
            if (body.find()) {
                repositories.add(body.group(1));
            }
        }
        assertEquals(11, session.backend.requests("/logger/logs").size());
        assertEquals(11, repositories.size());
    }

    @Test
    public void refusedLogsDoNotStopTheLogin() {
        session.backend.answer("/logger/logs", 500, "{}");

        assertEquals(ShopActivity.class.getName(),
                shadowOf(session.login()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(11, session.backend.requests("/logger/logs").size());
    }
}
