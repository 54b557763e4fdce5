/*
 * Keeps a map from request path to a canned JSON response, which the constructor fills with
 * defaults, and records every request before answering from that map. Dispatch strips a leading
 * "/bah" so that background and foreground calls share one entry, and unknown paths get a 404 with
 * body "{}". A test calls start before the app makes any call and stop afterwards, and it may call
 * answer at any point to override a default.
 */
package com.synolio.ism.workforceapp;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The company's servers for tests: MockWebServer on {@link AppTestSupport#PORT} answering every
 * endpoint the app calls with a small data set (user 1 "worker", a period covering today, two
 * shops with one work order each). A test replaces an answer with {@link #answer} and reads what
 * the app sent with {@link #requests}. Paths are given without the "bah/" prefix of background calls.
 */
public class MockBackend extends Dispatcher {

    /**
     * These constants have to stay in step with the login body, the periods answer, the shops and
     * the work orders below, which hard-code id 1, this token and period 12.
     */
    public static final long USER_ID = 1;
    public static final String TOKEN = "token-1";
    public static final long PERIOD_ID = 12;

    /**
     * The server is created unstarted; start binds it to the fixed test port.
     */
    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new HashMap<>();
    private final List<RecordedRequest> requests = new ArrayList<>();

    public MockBackend() {
        // Login answers 201 rather than 200, with the user id and TOKEN that later calls send back
        // as the bearer token.
        answer("/auth/login", 201, "{\"id\":1,\"name\":\"Ana\",\"lastname\":\"Garcia\",\"email\":\"ana@example.com\",\"token\":\"" + TOKEN + "\"}");
        answer("/auth/logout", 200, "{\"success\":true}");
        answer("/profile/1", 200, "{\"profile\":\"010\"}");
        answer("/upgrade/check", 200, "{\"data\":\"false\"}");
        // The period runs from ten days before today to ten days after, so today falls inside it
        // whenever the tests run.
        answer("/orders/periods", 200, "[{\"ID\":12,\"Description\":\"Current period\",\"Country\":\"ES\",\"StartDate\":\"" + day(-10) + "\",\"EndDate\":\"" + day(10) + "\"}]");
        answer("/orders/retailers", 200, "[{\"ID\":1,\"Description\":\"Sol\",\"Country\":\"ES\"}]");
        answer("/orders/activities", 200, "[{\"ID\":1,\"Country\":\"ES\",\"Code\":\"POS\",\"Description\":\"Poster\"}]");
        answer("/orders/issuetypes", 200, "[{\"ID\":1,\"Code\":\"CEN\",\"Description\":\"Shop closed\",\"Country\":\"ES\",\"Item\":\"\",\"MandatoryMedia\":true,\"MandatoryComments\":false,\"CommentsHelp\":\"\"},"
                + "{\"ID\":3,\"Code\":\"SOP\",\"Description\":\"Poster missing\",\"Country\":\"ES\",\"Item\":\"POS\",\"MandatoryMedia\":false,\"MandatoryComments\":false,\"CommentsHelp\":\"\"}]");
        answer("/orders/workordertypes", 200, "[{\"ID\":1,\"CodeExt\":\"INS\",\"Description\":\"Installation\",\"Country\":\"ES\",\"MandatoryPhoto\":true}]");
        // Both shops belong to user 1 in period 12 at level 1, and each one has one of the two
        // work orders below.
        answer("/orders/shops", 200, "[" + shop(101, "Sol Diagonal", 41.396, 2.161, 12, 1) + "," + shop(102, "Sol Gracia", 41.402, 2.156, 12, 1) + "]");
        answer("/orders/workorders", 200, "[" + workOrder(5001, 101, "Poster", 0, null) + "," + workOrder(5002, 102, "Poster", 0, null) + "]");
        answer("/orders/shops/free", 200, "{\"success\":true}");
        answer("/orders/executions/shop", 200, "{\"success\":true}");
        answer("/orders/executions/workorder", 200, "{\"success\":true}");
        answer("/orders/issues/workorder", 200, "{\"success\":true}");
        answer("/orders/issues/shop", 200, "{\"success\":true}");
        answer("/orders/medias/workorder", 200, "{\"url\":\"files/photo.jpg\"}");
        answer("/orders/medias/issue", 200, "{\"name\":\"files/issue.jpg\"}");
        answer("/orders/documents", 200, "[{\"Name\":\"Field guide\",\"Description\":\"How to work\",\"Url\":\"field-guide.pdf\",\"Size\":1024}]");
        answer("/media/documents/file", 200, "{\"Bytes\":\"JVBERi0xLjQK\"}");
        answer("/logger/logs", 200, "{\"status\":\"ok\"}");
        answer("/push/token", 200, "{\"success\":true}");
        answer("/push/mark", 200, "{\"success\":true}");
        // Registering the dispatcher last means every default answer is already in the map when
        // the server begins serving.
        server.setDispatcher(this);
    }

    /** A date the server sends, days from today. */
    public static String day(int offset) {
        // The offset is applied in whole 24-hour spans from now and formatted in the default time
        // zone, with a literal midnight time: day(-10) gives the calendar date ten days back
        // followed by T00:00:00, whatever the current hour.
        return new SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.US)
                .format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(offset)));
    }

    /** A shop of user 1 in one period at a level (0: assigned to the user directly). */
    public static String shop(long id, String name, double lat, double lon, long period, int level) {
        // The name is pasted into the JSON as it stands. Periods is a one-element array, and Level
        // is an object keyed by the same period id, so shop(101, ..., 12, 1) yields "Periods":[12]
        // and "Level":{"12":1}.
        return "{\"ID\":" + id + ",\"CountryShopDesc\":\"ES-" + id + "\",\"Retailer\":\"1\",\"Description\":\"" + name
                + "\",\"Address\":\"Street " + id + "\",\"City\":\"Barcelona\",\"Province\":\"Barcelona\",\"Region\":\"CAT\",\"Country\":\"ES\",\"Zone\":\"N\","
                + "\"Latitude\":" + lat + ",\"Longitude\":" + lon + ",\"Brand\":\"Sol\",\"Periods\":[" + period + "],\"UserID\":1,\"Level\":{\"" + period + "\":" + level + "}}";
    }

    /** A work order of period 12 scheduling 4 units of an item, with its creativity image at an url or none. */
    public static String workOrder(long id, long shopId, String item, int executed, String imageUrl) {
        // ScheduledQuantity is always 4 and PeriodID always 12. CreativityMedias is an empty array
        // when imageUrl is null, and otherwise holds one entry whose ID repeats the work order's
        // id.
        return "{\"ID\":" + id + ",\"Country\":\"ES\",\"CodeExt\":\"WO-" + id + "\",\"Description\":\"Summer poster\",\"Campaign\":\"SUMMER\","
                + "\"Operator\":\"OP1\",\"Creativity\":\"CR" + id + "\",\"CreativityDesc\":\"Poster\",\"Item\":\"" + item + "\",\"ItemFamily\":\"Print\","
                + "\"Advertiser\":\"Fresh Drinks\",\"ScheduledDate\":\"" + day(-10) + "\",\"ScheduledQuantity\":4,\"ExecutedQuantity\":" + executed + ","
                + "\"Observations\":\"Near the door\",\"PeriodID\":12,\"Revisions\":[],\"CreativityMedias\":["
                + (imageUrl == null ? "" : "{\"ID\":" + id + ",\"Url\":\"" + imageUrl + "\"}") + "],\"Product\":\"Lemonade\","
                + "\"ShopID\":" + shopId + ",\"TypeID\":1,\"UserID\":1,\"Comments\":\"\",\"ItemActivityCode\":\"POS\"}";
    }

    public MockBackend start() throws IOException {
        server.start(AppTestSupport.PORT);
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Replaces the answer to a path, e.g. answer("/orders/shops", 500, "{}"). */
    public MockBackend answer(String path, int code, String body) {
        // put replaces any earlier answer for the same path, and the single MockResponse object is
        // returned for every later request to that path.
        answers.put(path, new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json").setBody(body));
        return this;
    }

    /** What the app sent to a path (with or without "bah/"), oldest first. */
    public synchronized List<RecordedRequest> requests(String path) {
        // The comparison is exact against the stripped recorded path, which includes any query
        // string, so "/orders/shops?x=1" would not match "/orders/shops".
        List<RecordedRequest> out = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (path.equals(strip(request.getPath()))) {
                out.add(request);
            }
        }
        return out;
    }

    private static String strip(String path) {
        // substring(4) drops "/bah" but keeps the slash after it, so "/bah/orders/shops" becomes
        // "/orders/shops".
        return path.startsWith("/bah/") ? path.substring(4) : path;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        // dispatch runs on the server's threads while requests runs on the test thread, so both
        // are synchronized on this object to keep the list consistent.
        requests.add(request);
        MockResponse answer = answers.get(strip(request.getPath()));
        return answer != null ? answer : new MockResponse().setResponseCode(404).setBody("{}");
    }
}
