package com.synolio.ism.workforceapp.presentation.ui.activities;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.storage.model.ShopExecutionDataStore;

import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** Logs in through the screens and walks the shop screens; JSON for the shops and work orders the tests answer with. */
final class ShopScreenSupport {

    private ShopScreenSupport() {
    }

    /** The mock back end for each test; after it, the screens, the session and the server are closed. */
    static final class Backend extends ExternalResource {

        MockBackend mock;

        @Override
        protected void before() throws IOException {
            AppTestSupport.installProviders();
            mock = new MockBackend().start();
        }

        @Override
        protected void after() {
            closeAll();
            AppTestSupport.clearSession();
            try {
                mock.stop();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** Logs worker in on the login screen and starts the shop screen it opens. */
    static ShopActivity login() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.login_edit_text_user)).setText("worker");
        ((EditText) login.findViewById(R.id.login_edit_text_password)).setText("worker1");
        login.findViewById(R.id.login_submit_user).performClick();
        AppTestSupport.drain();
        return start(ShopActivity.class, shadowOf(login).getNextStartedActivity());
    }

    /** Opens the shop at a row of the list on the work-order screen. */
    static WorkOrderActivity openShop(ShopActivity shops, int position) {
        row(shops, R.id.shop_item_list, position).findViewById(R.id.shop_name).performClick();
        return start(WorkOrderActivity.class, shadowOf(shops).getNextStartedActivity());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        settle();
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> controllerOf(T activity) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == activity) {
                return (ActivityController<T>) controller;
            }
        }
        throw new IllegalArgumentException("not started here: " + activity);
    }

    /** Checks in at the shop of a row through its work-order screen, then leaves that screen. */
    static void checkInAt(ShopActivity shops, int position) {
        WorkOrderActivity screen = openShop(shops, position);
        screen.findViewById(R.id.workorder_check_icon).performClick();
        settle();
        close(screen);
    }

    /** Leaves a screen as the back key does. */
    static void close(Activity activity) {
        controllerOf(activity).pause().stop().destroy();
        started.remove(controllerOf(activity));
    }

    /** Destroys the started screens, so that none stays subscribed to the static EventBus. */
    static void closeAll() {
        while (!started.isEmpty()) {
            close(started.get(0).get());
        }
    }

    /** The shop executions saved on the device, oldest first, as "shop:code". */
    static List<String> executions() {
        List<String> out = new ArrayList<>();
        for (ShopExecutionDataStore execution : SQLite.select().from(ShopExecutionDataStore.class).queryList()) {
            out.add(execution.getShopId() + ":" + execution.getExecutionCode());
        }
        return out;
    }

    /** drain(), and also the work EventBus hands to its own threads (BACKGROUND subscribers). */
    static void settle() {
        ThreadPoolExecutor bus;
        try {
            Field field = EventBus.class.getDeclaredField("executorService");
            field.setAccessible(true);
            bus = (ThreadPoolExecutor) field.get(EventBus.getDefault());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        boolean busy;
        do {
            busy = bus.getCompletedTaskCount() < bus.getTaskCount();
            AppTestSupport.drain();
            busy |= bus.getCompletedTaskCount() < bus.getTaskCount();
        } while (busy);
    }

    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shop names in list order. */
    static List<String> shopNames(ShopActivity shops) {
        List<String> names = new ArrayList<>();
        RecyclerView list = shops.findViewById(R.id.shop_item_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(shops, R.id.shop_item_list, i).findViewById(R.id.shop_name)).getText().toString());
        }
        return names;
    }

    /** Presses a button of the dialog shown last, then waits for what it starts. */
    static AlertDialog press(int button) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        settle();
        return dialog;
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.US)
                .format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(offset)));
    }

    /** A shop of user 1 in one period at a level (0: assigned to the user directly). */
    static String shop(long id, double lat, double lon, long period, int level) {
        return "{\"ID\":" + id + ",\"Retailer\":\"1\",\"Description\":\"Shop " + id + "\",\"Address\":\"Street " + id
                + "\",\"Province\":\"Barcelona\",\"Country\":\"ES\",\"Latitude\":" + lat + ",\"Longitude\":" + lon
                + ",\"Brand\":\"Sol\",\"Periods\":[" + period + "],\"UserID\":1,\"Level\":{\"" + period + "\":" + level + "}}";
    }

    /** A work order of period 12 scheduling 4 units of an item, with its creativity image at an url or none. */
    static String workOrder(long id, long shopId, String item, int executed, String imageUrl) {
        return "{\"ID\":" + id + ",\"Country\":\"ES\",\"Description\":\"Summer poster\",\"Campaign\":\"SUMMER\",\"Operator\":\"OP1\","
                + "\"CreativityDesc\":\"Poster " + id + "\",\"Item\":\"" + item + "\",\"Advertiser\":\"Fresh Drinks\",\"ScheduledDate\":\"" + day(0)
                + "\",\"ScheduledQuantity\":4,\"ExecutedQuantity\":" + executed + ",\"PeriodID\":12,\"Revisions\":[],\"CreativityMedias\":["
                + (imageUrl == null ? "" : "{\"ID\":1,\"Url\":\"" + imageUrl + "\"}") + "],\"Product\":\"Lemonade\",\"ShopID\":" + shopId
                + ",\"TypeID\":1,\"UserID\":1,\"ItemActivityCode\":\"POS\"}";
    }

    static Location fix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    /** A GPS fix as the platform delivers it, ten minutes after the previous one. */
    static void moveTo(double lat, double lon) {
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix(lat, lon));
        settle();
    }
}
