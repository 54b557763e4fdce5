/*
 * Logs in through AppRule and inspects the requests MockBackend recorded at /logger/logs. The
 * first test checks that every log request carries the bearer token and that the 11 requests name
 * 11 distinct repositories for user 1, so no table is sent twice. The second test makes the logger
 * answer 500 and checks that login still reaches ShopActivity after the same 11 attempts.
 */
package com.synolio.ism.workforceapp.presentation.presenter.impl;

import static org.junit.Assert.assertEquals;
import com.synolio.ism.workforceapp.AppRule;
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
    public final AppRule rule = new AppRule();

    @Test
    public void loginLogsEachDeviceTableOnce() {
        rule.login("worker", "worker1", false);

        Set<String> repositories = new TreeSet<>();
        for (RecordedRequest request : rule.backend.requests("/logger/logs")) {
            assertEquals("Bearer " + MockBackend.TOKEN, request.getHeader("Authorization"));
            // A body adds a repository only if "user_id":1 appears before the repository field; a
            // body without it adds nothing, and the set-size check then fails.
            Matcher body = Pattern.compile("\"user_id\":1,.*\"repository\":\"(\\w+)\"").matcher(request.getBody().readUtf8());
            if (body.find()) {
                repositories.add(body.group(1));
            }
        }
        assertEquals(11, rule.backend.requests("/logger/logs").size());
        assertEquals(11, repositories.size());
    }

    @Test
    public void refusedLogsDoNotStopTheLogin() {
        // Every log request is refused, yet the count still comes to 11, so a failure does not
        // stop the remaining tables from being sent.
        rule.backend.answer("/logger/logs", 500, "{}");

        assertEquals(ShopActivity.class.getName(),
                rule.login("worker", "worker1", false).getComponent().getClassName());
        assertEquals(11, rule.backend.requests("/logger/logs").size());
    }
}
