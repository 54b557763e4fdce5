package com.synolio.ism.workforceapp.presentation.ui.activities;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Walks the app's screens from login to a work order's execution screen, and answers the camera
 * the way the host's camera app would: a JPEG written where the intent asks, then RESULT_OK. As a
 * rule it grants the permissions, installs a camera app and runs the mock back end.
 */
class AppJourney extends ExternalResource {

    final MockBackend backend = new MockBackend();

    @Override
    protected void before() throws Throwable {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION, CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(pm).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(pm).addActivityIfNotPresent(camera);
        shadowOf(pm).addIntentFilterForActivity(camera, filter);
        AppTestSupport.installProviders();
        reset();
        backend.start();
    }

    @Override
    protected void after() {
        try {
            backend.stop();
            reset();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Activities of a test are never destroyed, so their EventBus subscriptions would answer the
     * next test's events; FileProvider keeps the previous test's files directory.
     */
    private static void reset() throws Exception {
        AppTestSupport.clearSession();
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    static ShopActivity login(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_edit_text_user)).setText(user);
        ((EditText) login.findViewById(R.id.login_edit_text_password)).setText(password);
        login.findViewById(R.id.login_submit_user).performClick();
        AppTestSupport.drain();
        ShopActivity shops = next(login, ShopActivity.class);
        AppTestSupport.drain();
        return shops;
    }

    /** From the shop list to the first shop's first work order, which lists its creativities. */
    static WorkOrderActivity openWorkOrder(ShopActivity shops) {
        click(shops, R.id.shop_item_list, R.id.shop_name);
        WorkOrderActivity workOrders = next(shops, WorkOrderActivity.class);
        AppTestSupport.drain();
        click(workOrders, R.id.item_list, R.id.item_layout);
        AppTestSupport.drain();
        click(workOrders, R.id.workorder_item_list, R.id.workorder_item_layout);
        AppTestSupport.drain();
        click(workOrders, R.id.workorder_item_list, R.id.workorder_creativity_item_layout);
        AppTestSupport.drain();
        return workOrders;
    }

    /** Answers the check-in-needed dialog with yes: the check-in is made and execution opens. */
    static WorkOrderExecutionActivity checkIn(WorkOrderActivity workOrders) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.drain();
        WorkOrderExecutionActivity execution = next(workOrders, WorkOrderExecutionActivity.class);
        AppTestSupport.drain();
        return execution;
    }

    static WorkOrderExecutionActivity openExecution(String user, String password) {
        return checkIn(openWorkOrder(login(user, password)));
    }

    static WorkOrderExecutionReportPhotoActivity openReport(WorkOrderExecutionActivity execution, int action) {
        execution.findViewById(action).performClick();
        AppTestSupport.drain();
        WorkOrderExecutionReportPhotoActivity report = next(execution, WorkOrderExecutionReportPhotoActivity.class);
        AppTestSupport.drain();
        return report;
    }

    static void report(WorkOrderExecutionReportPhotoActivity report, String quantity) {
        ((EditText) report.findViewById(R.id.workorderexecution_media_number)).setText(quantity);
        report.findViewById(R.id.workorder_execution_report_button).performClick();
        AppTestSupport.drain();
    }

    /** Builds the activity that {@code from} started last (permission requests skipped). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextStarted(from, type.getName());
        if (intent == null) {
            throw new AssertionError("no " + type.getSimpleName() + " started");
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent nextStarted(Activity from, String classOrAction) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !classOrAction.equals(intent.getAction())
                && (intent.getComponent() == null || !classOrAction.equals(intent.getComponent().getClassName())));
        return intent;
    }

    /** Answers the camera intent that {@code activity} started: with the picture, or cancelled when null. */
    static Intent answerCamera(Activity activity, BufferedImage picture) throws Exception {
        Intent capture = nextStarted(activity, MediaStore.ACTION_IMAGE_CAPTURE);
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

    static BufferedImage photo() {
        return new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
    }

    static void click(Activity activity, int listId, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(viewId).performClick();
    }
}
