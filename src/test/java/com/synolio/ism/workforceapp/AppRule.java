package com.synolio.ism.workforceapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evernote.android.job.JobManager;
import com.synolio.ism.workforceapp.presentation.ui.activities.LoginActivity;
import com.synolio.ism.workforceapp.presentation.ui.activities.ShopActivity;
import com.synolio.ism.workforceapp.presentation.ui.activities.WorkOrderActivity;
import com.synolio.ism.workforceapp.presentation.ui.activities.WorkOrderExecutionActivity;
import com.synolio.ism.workforceapp.presentation.ui.activities.WorkOrderExecutionReportPhotoActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The rule of the app's tests. Before each test it grants the runtime permissions, installs the
 * content providers and a camera app, and starts {@link #backend}. After it, it destroys the
 * screens and services built through it and clears what outlives a test: sticky events, EventBus
 * subscribers, FileProvider's roots, scheduled jobs. Its walks go through the screens as a user
 * does: login, shop list, work order, execution; it answers the camera as the camera app would.
 */
public class AppRule extends ExternalResource {

    public final MockBackend backend;
    private final List<ActivityController<?>> activities = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();

    public AppRule() {
        this(new MockBackend());
    }

    public AppRule(MockBackend backend) {
        this.backend = backend;
    }

    @Override
    protected void before() throws Throwable {
        AppTestSupport.grantPermissions();
        AppTestSupport.installProviders();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pm).addActivityIfNotPresent(camera);
        shadowOf(pm).addIntentFilterForActivity(camera, filter);
        reset();
        backend.start();
    }

    @Override
    protected void after() {
        try {
            while (!activities.isEmpty()) {
                close(activities.get(0).get());
            }
            for (ServiceController<?> service : services) {
                service.destroy();
            }
        } finally {
            try {
                backend.stop();
            } catch (IOException e) {
                throw new AssertionError(e);
            } finally {
                reset();
            }
        }
    }

    /** What the app leaves in static places: they outlast each test. */
    private static void reset() {
        AppTestSupport.clearSession();
        EventBus bus = EventBus.getDefault();
        Map<?, ?> subscribers = ReflectionHelpers.getField(bus, "typesBySubscriber");
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            bus.unregister(subscriber);
        }
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        JobManager.instance().cancelAll();
    }

    /** Builds and shows a screen, then waits for its work; it is destroyed after the test. */
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        activities.add(controller);
        AppTestSupport.drain();
        return controller.get();
    }

    /** Waits for the work under way, then starts the screen of this type that the app asked for last. */
    public <T extends Activity> T next(Class<T> type) {
        AppTestSupport.drain();
        Intent intent = nextStarted(type.getName());
        if (intent == null) {
            throw new AssertionError("no " + type.getSimpleName() + " started");
        }
        return start(type, intent);
    }

    /** The next activity the app started with this class or action; the others before it are skipped. */
    public static Intent nextStarted(String classOrAction) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !classOrAction.equals(intent.getAction())
                && (intent.getComponent() == null || !classOrAction.equals(intent.getComponent().getClassName())));
        return intent;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> ActivityController<T> controllerOf(T activity) {
        for (ActivityController<?> controller : activities) {
            if (controller.get() == activity) {
                return (ActivityController<T>) controller;
            }
        }
        throw new IllegalArgumentException("not started here: " + activity);
    }

    /** Leaves a screen as the back key does. */
    private void close(Activity activity) {
        ActivityController<?> controller = controllerOf(activity);
        controller.pause().stop().destroy();
        activities.remove(controller);
    }

    /** Creates and starts a service with an intent, as Android does; it is destroyed after the test. */
    public <T extends Service> T startService(Class<T> type, Intent intent) {
        ServiceController<T> controller = Robolectric.buildService(type, intent).create().startCommand(0, 1);
        services.add(controller);
        return controller.get();
    }

    /** Creates and starts a service with the intent the app last started it with. */
    public <T extends Service> T startService(Class<T> type) {
        return startService(type, startedService(type));
    }

    /** The intent the app last started this service with, or null; the started services are all read. */
    public static Intent startedService(Class<? extends Service> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent last = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (type.getName().equals(next.getComponent().getClassName())) {
                last = next;
            }
        }
        return last;
    }

    /** Types the credentials into a new login screen and taps the button; returns the screen the app opens next, if any. */
    public Intent login(String user, String password, boolean remember) {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.login_edit_text_user)).setText(user);
        ((EditText) login.findViewById(R.id.login_edit_text_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.login_checkbox)).setChecked(remember);
        login.findViewById(R.id.login_submit_user).performClick();
        AppTestSupport.drain();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs worker in and shows the shop list that login opens. */
    public ShopActivity shops() {
        return start(ShopActivity.class, login("worker", "worker1", false));
    }

    /** A row of a list, laid out with all the others. */
    public static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view of a list's first row and waits for what it starts. */
    public static void click(Activity activity, int listId, int viewId) {
        row(activity, listId, 0).findViewById(viewId).performClick();
        AppTestSupport.drain();
    }

    /** The shop names in list order. */
    public static List<String> shopNames(ShopActivity shops) {
        List<String> names = new ArrayList<>();
        RecyclerView list = shops.findViewById(R.id.shop_item_list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(shops, R.id.shop_item_list, i).findViewById(R.id.shop_name)).getText().toString());
        }
        return names;
    }

    /** Presses a button of the dialog shown last, then waits for what it starts. */
    public static AlertDialog press(int button) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        AppTestSupport.drain();
        return dialog;
    }

    /** Opens the shop at a row of the list on the work-order screen. */
    public WorkOrderActivity openShop(ShopActivity shops, int position) {
        row(shops, R.id.shop_item_list, position).findViewById(R.id.shop_name).performClick();
        return next(WorkOrderActivity.class);
    }

    /** Checks in at the shop of a row through its work-order screen, then leaves that screen. */
    public void checkInAt(ShopActivity shops, int position) {
        WorkOrderActivity screen = openShop(shops, position);
        screen.findViewById(R.id.workorder_check_icon).performClick();
        AppTestSupport.drain();
        close(screen);
    }

    /** From the shop list to the first shop's first work order, which lists its creativities. */
    public WorkOrderActivity openWorkOrder(ShopActivity shops) {
        WorkOrderActivity workOrders = openShop(shops, 0);
        click(workOrders, R.id.item_list, R.id.item_layout);
        click(workOrders, R.id.workorder_item_list, R.id.workorder_item_layout);
        click(workOrders, R.id.workorder_item_list, R.id.workorder_creativity_item_layout);
        return workOrders;
    }

    /** Logs in, opens the first work order and answers the check-in-needed dialog with yes: execution opens. */
    public WorkOrderExecutionActivity openExecution() {
        openWorkOrder(shops());
        press(DialogInterface.BUTTON_POSITIVE);
        return next(WorkOrderExecutionActivity.class);
    }

    /** Taps an action of the execution screen that opens the report screen (photo or supervisor simulation). */
    public WorkOrderExecutionReportPhotoActivity openReport(WorkOrderExecutionActivity execution, int action) {
        execution.findViewById(action).performClick();
        return next(WorkOrderExecutionReportPhotoActivity.class);
    }

    public static void report(WorkOrderExecutionReportPhotoActivity report, String quantity) {
        ((EditText) report.findViewById(R.id.workorderexecution_media_number)).setText(quantity);
        report.findViewById(R.id.workorder_execution_report_button).performClick();
        AppTestSupport.drain();
    }

    /** Answers the camera intent that {@code activity} started: with the picture, or cancelled when null. */
    public static Intent answerCamera(Activity activity, BufferedImage picture) throws IOException {
        Intent capture = nextStarted(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture == null) {
            throw new AssertionError("camera not opened");
        }
        if (picture != null) {
            Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // the FileProvider's "files" root is the external files directory
            File file = new File(activity.getExternalFilesDir(null), output.getPath().substring("/files/".length()));
            ImageIO.write(picture, "jpg", file);
        }
        shadowOf(activity).receiveResult(capture, picture != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        AppTestSupport.drain();
        return capture;
    }

    /** What the camera sees. */
    public static BufferedImage picture() {
        return new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
    }
}
