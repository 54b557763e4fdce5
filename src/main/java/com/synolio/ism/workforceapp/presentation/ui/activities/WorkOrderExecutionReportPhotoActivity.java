/*
 * Lets a worker report progress on one work order by choosing a quantity, attaching camera photos
 * and scanned codes, then storing and sending the execution. The work order id is read from shared
 * preferences, and loading that order starts a count query whose result can open the camera
 * straight away. Taking a photo and reporting both begin the same way: they fetch the last known
 * location and log it. The hasPhotosWhenNeeded flag then decides whether the logged location id
 * goes to a new photo or to the execution. A report then runs as a chain of presenter callbacks:
 * insert the execution, insert media when photos exist, send it, post a WorkOrderReportEvent and
 * close.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.synolio.barcode.BarcodeConstants;
import com.synolio.barcode.integration.IBarcodeReaderClient;
import com.synolio.barcode.ui.BarcodeNavigator;
import com.synolio.ism.workforceapp.ISMApplication;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.LocationView;
import com.synolio.ism.workforceapp.presentation.model.MediaView;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderExecutionView;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.model.request.WordOrderExecutionMediaBundle;
import com.synolio.ism.workforceapp.presentation.presenter.GetIssueWorkOrderCountPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetLastLocationPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetSingleWorkOrderPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetWorkOrderExecutionQuantityCountPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.InsertLocationLoggPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.InsertMediaWorkOrderExecutionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.InsertWorkOrderExecutionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.SendWorkOrderExecutionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetLastLocationPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetSingleWorkOrderPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetWorkOrderExecutionQuantityPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.InsertLocationLoggPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.InsertMediaWorkOrderExecutionPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.InsertWorkOrderExecutionPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.SendWorkOrderExecutionPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.ui.adapter.MediaGridAdapter;
import com.synolio.ism.workforceapp.presentation.ui.adapter.QrAdapter;
import com.synolio.ism.workforceapp.presentation.ui.adapter.interfaces.RemoveItemListener;
import com.synolio.ism.workforceapp.presentation.ui.events.WorkOrderReportEvent;
import com.synolio.ism.workforceapp.presentation.util.CameraUtils;
import com.synolio.ism.workforceapp.presentation.util.PermissionManager;
import com.synolio.ism.workforceapp.storage.events.CheckOutJobEvent;
import com.synolio.ism.workforceapp.storage.repository.LocationLoggRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LoginRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaWorkOrderExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.QRRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import edu.upc.dama.presentation.actions.interfaces.IActionCommand;
import edu.upc.dama.presentation.notifications.impl.StandardConfirmNotifier;
import edu.upc.dama.presentation.notifications.model.NotificationData;
import edu.upc.dama.push.common.logging.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each presenter built in init calls back into the matching View method here, so control moves
 * from one callback to the next instead of through return values; IBarcodeReaderClient adds the
 * scan launch and the handling of its result.
 */
public class WorkOrderExecutionReportPhotoActivity extends BaseActivity implements GetLastLocationPresenter.View,
        InsertWorkOrderExecutionPresenter.View, InsertMediaWorkOrderExecutionPresenter.View,
        InsertLocationLoggPresenter.View, GetSingleWorkOrderPresenter.View,
        GetWorkOrderExecutionQuantityCountPresenter.View,GetIssueWorkOrderCountPresenter.View,
        SendWorkOrderExecutionPresenter.View, IBarcodeReaderClient
{
    private static final String TAG = WorkOrderExecutionReportPhotoActivity.class.getSimpleName();

    @BindView(R.id.workorderexecution_orderinfo)
    TextView infoWorkOrder;
    @BindView(R.id.workorderexecution_ordername)
    TextView infoWorkOrderName;
    @BindView(R.id.workorderexecution_media_toolbar)
    Toolbar toolbar;
    @BindView(R.id.workorderexecution_media_number)
    EditText quantityText;
    @BindView(R.id.workorderexecution_media_list)
    GridView photoGridView;
    @BindString(R.string.workorderexecution_media_title)
    String activityTitle;
    @BindString(R.string.workorderexecution_media_progress_text)
    String progressText;
    @BindString(R.string.load_error)
    String loadError;
    @BindString(R.string.delete_photo_error)
    String photoError;
    @BindString(R.string.device_no_camera_error)
    String deviceError;
    @BindString(R.string.quantity_exceed_report_error)
    String quantityError;
    @BindString(R.string.issue_report_mandatory_images)
    String mandatoryError;
    @BindString(R.string.report_mandatory)
    String firstMandatoryError;
    @BindString(R.string.unknown_error)
    String unknownError;
    @BindString(R.string.workorderexecution_delete_media_text)
    String deleteImageText;
    @BindString(R.string.yes)
    String yes;
    @BindString(R.string.no)
    String no;

    /**
     * onActivityResult uses these codes to tell a camera return from a barcode return; REQUEST_QR
     * is also what getBarcodeRequestCode hands to the barcode reader.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_QR = 2;

    /**
     * Grid adapter over mediaList; after each change to the list it is given the list again and
     * notified so the grid redraws.
     */
    private MediaGridAdapter mediaGridAdapter;
    private Uri fileUri;

    /**
     * Created in configQRAdapter, which runs from onStop, so it stays null until the screen has
     * stopped once; processBarcodeResult checks for that.
     */
    private QrAdapter adapter;
    @BindView(R.id.workorderexecution_qr_list)
    RecyclerView qrList;

    /**
     * Scanned codes; the same list backs QrAdapter, is read by the delete listener, goes into the
     * media bundle when a report has photos and is kept in the saved instance state.
     */
    private ArrayList<String> codeList;
    /**
     * True when the screen opened with the new_activity extra; it makes onWorkOrderLoaded create a
     * fresh execution and showCount start a photo by itself. takePhoto clears it, so a later count
     * result does not start another photo.
     */
    private boolean firstTime = false;
    /**
     * Set from the supervisor extra; it turns off the mandatory photo rule when the work order
     * loads and selects the other execution code when reporting.
     */
    private boolean simulation = false;
    /**
     * Chooses what onInsertLocationLoggSuccess does with the stored location. When true it reports
     * the execution; when false it opens the camera. report sets it and takePhoto clears it.
     */
    private boolean hasPhotosWhenNeeded = false;

    /**
     * Records that the progress dialog was up when the screen paused, so onResume can show it
     * again.
     */
    private boolean wasDialogShowing = false;
    private WorkOrderView workOrder;
    /**
     * Execution being built: created in onWorkOrderLoaded on a first open or restored from the
     * saved state otherwise, filled in onInsertLocationLoggSuccess, and given its stored id once
     * inserted.
     */
    private WorkOrderExecutionView workOrderExecutionView;
    private ArrayList<MediaView> mediaList;
    /**
     * Quantity written to and read from the saved state; before any restore it is 0, which is what
     * onCreate puts into the field when this is not a first open.
     */
    private int quantity;

    private int workorderIssues;

    private GetLastLocationPresenter getLastLocationPresenter;
    private InsertWorkOrderExecutionPresenter insertWorkOrderExecutionPresenter;
    private InsertMediaWorkOrderExecutionPresenter insertMediaWorkOrderExecutionPresenter;
    private InsertLocationLoggPresenter insertLocationLoggPresenter;
    private GetSingleWorkOrderPresenter getSingleWorkOrderPresenter;
    private RetrieveFromSharedPreferencesPresenter retrieveFromSharedPreferencesPresenter;
    private GetWorkOrderExecutionQuantityCountPresenter getWorkOrderExecutionQuantityPresenter;
    private SendWorkOrderExecutionPresenter sendWorkOrderExecutionPresenter;

    /**
     * Asks for confirmation before removing a scanned code; the code is looked up in codeList by
     * position only when the user confirms, and the adapter removes it by value.
     */
    private RemoveItemListener listener = new RemoveItemListener() {
        @Override
        public void deleteAt(final int pos) {

            NotificationData notificationData = new NotificationData();
            notificationData.setCmd(new IActionCommand() {
                @Override
                public void performAction(Context c) {
                    adapter.removeQr(codeList.get(pos));
                }
            });

            // Subclassed just to swap the dialog message for the delete text while keeping the
            // rest of the standard confirm dialog.
            StandardConfirmNotifier notifier = new StandardConfirmNotifier(WorkOrderExecutionReportPhotoActivity.this) {
                @Override
                protected AlertDialog buildCustomDialog(Context ctx, NotificationData notificationData) {
                    AlertDialog a = super.buildCustomDialog(ctx, notificationData);
                    a.setMessage(getString(R.string.workorderexecution_delete_media_text));
                    return a;
                }
            };

            notifier.notify(notificationData);
        }
    };



    /**
     * Method called when the take photo button is clicked
     */
    @OnClick(R.id.workorderexecution_button_camera)
    void buttonClicked() {
        // The camera button and the image button both lead to the same photo flow.
        takePhoto();
    }

    /**
     * Method called when the image button is clicked
     */
    @OnClick(R.id.workorderexecution_photo_button)
    void imageClicked() {
        takePhoto();
    }

    /**
     * Check in order if the app can use the camera and if it has permission
     * In case of success it takes the location and afterwards performs the photo
     */
    private void takePhoto() {
        // With firstTime cleared, showCount will not start the camera again for this screen.
        firstTime = false;
        // The location stored next belongs to this photo, also after a report that failed.
        hasPhotosWhenNeeded = false;

        // Without a camera the screen cannot take its photos, so it shows the device error and
        // closes.
        if(getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
                // No location is fetched on this path; onRequestPermissionsResult restarts the
                // fetch when request 101 is granted.
                PermissionManager.checkPermission(this, Manifest.permission.CAMERA);
            }else{
                // Continues in onLastKnownLocationRetrieved and then onInsertLocationLoggSuccess,
                // which opens the camera because the flag was just cleared.
                getLastLocationPresenter.getLastKnownLocation();
            }

        }
        else{
            Toast.makeText(this, deviceError, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Click on the image will permit to deleteImage a single image from the gridview with a long press
     * @param view
     * @param position
     *
     */
    @OnItemLongClick(R.id.workorderexecution_media_list)
    boolean deleteImage(AdapterView<?> adapter, View view, final int position, long arg){

            // Deleting happens inside the Yes handler; returning true consumes the long press so
            // it is not also treated as an item click.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setMessage(deleteImageText).setCancelable(false).setPositiveButton(yes, new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                    // The range check runs when Yes is pressed, against the list as it is then; an
                    // out-of-range position shows the delete error.
                    int images = 0;
                    if(mediaList!=null) images = mediaList.size();
                    if(positionInRange(position,images)) {
                        Log.d(TAG, "delete::mediaList.get(position).getPhotoUri().getPath():" + mediaList.get(position).getPhotoUri().getPath());
                        // The file is located under the app's external files directory by keeping
                        // the URI path from its last /ISM/ onward: a path ending in /ISM/a.jpg
                        // becomes the external directory followed by /ISM/a.jpg.
                        String path = ISMApplication.getAppContext().getExternalFilesDir(null) +
                                mediaList.get(position).getPhotoUri().getPath().substring(mediaList.get(position).getPhotoUri().getPath().lastIndexOf("/ISM/"));
                        Log.d(TAG, "delete::path:" + path);
                        File file = new File(path);
                        // The list entry is removed only after the file is gone; if no file exists
                        // at that path, list and grid stay as they are and no message appears.
                        if (file.exists()) {
                            if (file.delete()) {
                                mediaList.remove(position);
                                mediaGridAdapter.setMediaList(mediaList);
                                mediaGridAdapter.notifyDataSetChanged();
                            } else {
                                showDeletePhotoError();
                            }
                        }
                    } else{
                        showDeletePhotoError();
                    }
                }
            }).setNegativeButton(no, new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, final int id) {
                    dialog.cancel();
                }
            });

            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();
            return true;

    }

    private void showDeletePhotoError() {
        Toast.makeText(this, photoError, Toast.LENGTH_LONG).show();
    }

    @OnItemClick(R.id.workorderexecution_media_list)
    void showImage(AdapterView<?> adapter, View view, final int position, long arg){

    }

    /**
     * Method called when the quantity text is changed
     */
    void onQuantityTextChanged(Editable editable) {
        // Clamps the typed value between minus the amount already in execution or executed and
        // what is left of the scheduled quantity. Example: scheduled 10, execution 3 and executed
        // 2 give 5 used, so the range is -5 to 5; typing 8 rewrites the field to 5 and typing -7
        // rewrites it to -5, each with the quantity error. An empty field or a missing work order
        // is left alone.
        String quantityEdit = quantityText.getText().toString();
        if(!quantityEdit.equals("")) {
            if (workOrder != null) {
                Integer executionAndExecuted = workOrder.getExecutionQuantity() + workOrder.getExecutedQuantity();
                Integer maxQuantity = workOrder.getScheduledQuantity() - executionAndExecuted;
                Integer quantityEntered = 0;
                try {
                    // Text that is not an integer is only logged and stays as typed.
                    quantityEntered = Integer.parseInt(quantityEdit);
                    if (quantityEntered > maxQuantity) { //si supera el máximo
                        quantityText.setText(maxQuantity.toString());
                        Toast.makeText(this, quantityError, Toast.LENGTH_SHORT).show();
                    } else if (quantityEntered < (executionAndExecuted *-1 )) {
                        Integer inverse = executionAndExecuted *-1;
                        quantityText.setText(inverse.toString());
                        Toast.makeText(this, quantityError, Toast.LENGTH_SHORT).show();
                    }
                } catch (NumberFormatException nfe) {
                    Log.e(TAG,nfe.getMessage());
                }
            }
        }
    }

    /**
     * Method called when the decrease button is clicked
     */
    @OnClick(R.id.workorderexecution_decrease)
    void decrease(){
        // Steps down by one while above minus the used amount; with 5 used, -4 becomes -5 and -5
        // stays with the quantity error. An empty field or an unloaded work order leaves the value
        // unchanged.
        String quantityNumberEdit = quantityText.getText().toString();
        if(!quantityNumberEdit.equals("")) {
            Integer quantityNumber = Integer.parseInt(quantityNumberEdit);
            if (workOrder != null) {
                Integer executionAndExecuted = workOrder.getExecutionQuantity() + workOrder.getExecutedQuantity();
                if (quantityNumber > (executionAndExecuted * -1)) {
                    Integer newNumber = quantityNumber - 1;
                    quantityText.setText(newNumber.toString());
                } else {
                    Toast.makeText(this, quantityError, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Method called when the increase button is clicked
     */
    @OnClick(R.id.workorderexecution_increase)
    void increase(){
        // Steps up by one while below scheduled minus used; with scheduled 10 and 5 used, 4
        // becomes 5, and 5 stays with the quantity error.
        String quantityNumberEdit = quantityText.getText().toString();
        if(!quantityNumberEdit.equals("")) {
            Integer quantityNumber = Integer.parseInt(quantityNumberEdit);
            if (workOrder != null) {
                Integer executionAndExecuted = workOrder.getExecutionQuantity() + workOrder.getExecutedQuantity();
                if (quantityNumber < workOrder.getScheduledQuantity() - executionAndExecuted) {
                    Integer newNumber = quantityNumber + 1;
                    quantityText.setText(newNumber.toString());
                } else {
                    Toast.makeText(this, quantityError, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Method called when the report button is clicked
     */
    @OnClick(R.id.workorderexecution_report_button)
    void report(){
        // Checks run in this order: a zero quantity on an order with nothing recorded yet, then an
        // empty quantity, then the photo rule. Passing all of them sets hasPhotosWhenNeeded, so
        // the next logged location finishes the report instead of opening the camera.
        Integer executionAndExecuted = 0;
        if(workOrder!=null) executionAndExecuted = workOrder.executionPlusExecuted();
        String quantityEdit = quantityText.getText().toString();
        String quantityNumber = "";
        if (quantityEdit != null && !quantityEdit.trim().equals("")) {
            quantityNumber = quantityEdit;
        }
        // A 0 is refused only while executionPlusExecuted is 0; once something has been recorded,
        // 0 is accepted.
        if(executionAndExecuted==0 && !quantityNumber.equals("") && (Integer.parseInt(quantityNumber))==0){
            Toast.makeText(this, firstMandatoryError, Toast.LENGTH_LONG).show();
            return;
        }
        if(!quantityNumber.equals("")) {
            if(workOrder.isMandatoryPhoto()){
                // When photos are mandatory, at least one entry in mediaList is needed before the
                // location fetch starts.
                if (mediaList.size()<1){
                    Toast.makeText(this,mandatoryError,Toast.LENGTH_LONG).show();
                } else {
                    hasPhotosWhenNeeded = true;
                    getLastLocationPresenter.getLastKnownLocation();
                }
            }else{
                hasPhotosWhenNeeded = true;
                getLastLocationPresenter.getLastKnownLocation();
            }
        } else Toast.makeText(this, quantityError, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workorderexecution_media);
        ButterKnife.bind(this);

        // Get the intent extra, and activate it, to know if we do a default photo capture
        // because we are out of the Report workflow

        if (getIntent().getExtras() !=  null){
            // new_activity marks a first open, which creates a fresh execution and may open the
            // camera by itself; supervisor selects simulation mode.
            firstTime = getIntent().getExtras().getBoolean("new_activity", false);
            simulation = getIntent().getExtras().getBoolean("supervisor", false);
        }

        setUpToolbar(true);
        quantityText.clearFocus();

        // quantity still holds 0 here, so a non-first open shows 0 until a saved state restores
        // the real value; a first open keeps the layout's own text.
        if(!firstTime) quantityText.setText(Integer.toString(quantity));

        // init has to come before the work order load below, since that call uses presenters it
        // creates; the id is read from shared preferences as a long.
        init();
        getSingleWorkOrderPresenter.loadWorkOrderFromId( (Long)
                retrieveFromSharedPreferencesPresenter.retrieveField("workorder_id",long.class));


        setUpToolbar(true);
        setSupportActionBar(toolbar);
        setUpNavigation(loggedUserView);

        if(mediaList==null){  mediaList = new ArrayList<>(); }

        // Starts empty; onRestoreInstanceState replaces it with the saved list of codes.
        codeList = new ArrayList<>();

        // The grid adapter is created after init has replaced mediaList, so both refer to the same
        // list until a restore swaps it.
        mediaGridAdapter = new MediaGridAdapter(this,mediaList);
        photoGridView.setAdapter(mediaGridAdapter);
    }

    /**
     * Method used to initialize the presenters
     */
    private void init(){
        // A fresh list on each create; saved photos return through onRestoreInstanceState.
        mediaList = new ArrayList<>();

        // Each presenter here runs its work on the shared ThreadExecutor and reports back through
        // MainThreadImpl; repositories that take a token get the logged user's token.
        getLastLocationPresenter = new GetLastLocationPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this,new LocationRepositoryImpl());

        insertWorkOrderExecutionPresenter = new InsertWorkOrderExecutionPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, new WorkOrderExecutionRepositoryImpl(loggedUserView.getToken()),
                new MediaRepositoryImpl(loggedUserView.getToken()));

        insertMediaWorkOrderExecutionPresenter = new InsertMediaWorkOrderExecutionPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, new MediaWorkOrderExecutionRepositoryImpl(),
                new MediaRepositoryImpl(loggedUserView.getToken()),
                new QRRepositoryImpl(loggedUserView.getToken()));


        insertLocationLoggPresenter = new InsertLocationLoggPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance(),this, new LocationLoggRepositoryImpl());

        getSingleWorkOrderPresenter = new GetSingleWorkOrderPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), new WorkOrderRepositoryImpl(), this);

        retrieveFromSharedPreferencesPresenter = new RetrieveFromSharedPreferencesPresenterImpl(
                ThreadExecutor.getInstance(),MainThreadImpl.getInstance(),
                new SharedPreferencesHelper(getApplicationContext()));

        getWorkOrderExecutionQuantityPresenter = new GetWorkOrderExecutionQuantityPresenterImpl(
                ThreadExecutor.getInstance(),MainThreadImpl.getInstance(),
                new WorkOrderExecutionRepositoryImpl(loggedUserView.getToken()),
                new WorkOrderRepositoryImpl(),this);

        sendWorkOrderExecutionPresenter = new SendWorkOrderExecutionPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(),this, new WorkOrderExecutionRepositoryImpl(loggedUserView.getToken()),
                new MediaRepositoryImpl(loggedUserView.getToken()),
                new QRRepositoryImpl(loggedUserView.getToken()),
                new LoginRepositoryImpl());
    }

    @Override
    protected void onStart() {  // Evento que se ejecuta cada vez que se hace visible la activity
        super.onStart();
        // Registration is guarded because EventBus refuses to register the same subscriber twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // The camera permission is checked on every start, not only when a photo is requested.
        PermissionManager.checkPermission(this, Manifest.permission.CAMERA);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        // The QR list adapter is rebuilt over the current codeList on each stop, which also picks
        // up a list restored from the saved state.
        configQRAdapter();
    }

    private void configQRAdapter() {
        adapter = new QrAdapter(codeList, listener);
        qrList.setAdapter(adapter);
        qrList.setHasFixedSize(false);
        qrList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(wasDialogShowing){
            showProgress();
            wasDialogShowing = false;
        }


    }
    @Override
    public void onPause() {
        super.onPause();
        // hideProgress resets wasDialogShowing, so the flag has to be set after that call, not
        // before it.
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            hideProgress();
            wasDialogShowing = true;
        }
    }

    @Override
    public void hideProgress() {
        // Resetting the flag here keeps a dialog that was closed by a finished request from coming
        // back on resume.
        wasDialogShowing = false;
        super.hideProgress();
    }

    /**
     * On activity recreation, when closing and opening the app again
     * this is done to keep the data introduced by the user
     * @param savedInstanceState
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onSaveInstanceState writes false, so a restore from this screen's own state takes the
        // branch below; the true default applies only when the key is absent.
        firstTime = savedInstanceState.getBoolean("new_activity", true);
        if(!firstTime){
            quantity = savedInstanceState.getInt("quantity");
            quantityText.setText(Integer.toString(quantity));
            // The restored list replaces the one from init and is handed to the grid adapter, so
            // later photos and deletions act on it.
            mediaList = savedInstanceState.getParcelableArrayList("medias");
            mediaGridAdapter.setMediaList(mediaList);
            mediaGridAdapter.notifyDataSetChanged();

            workOrderExecutionView = savedInstanceState.getParcelable("execution");
            // The restored codes reach the QR list the next time onStop rebuilds its adapter.
            codeList = savedInstanceState.getStringArrayList("codes");
        }
    }

    /**
     * On activity recreation, when closing and opening again
     * this is done to save the data introduced by the user
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty field is saved as 0; each key written here is read back in
        // onRestoreInstanceState.
        String quantityEdit = quantityText.getText().toString();
        if(!quantityEdit.equals("")) {
            quantity = Integer.parseInt(quantityEdit);
        } else {
            quantity = 0;
        }
        outState.putInt("quantity", quantity);
        outState.putBoolean("new_activity", false);
        outState.putParcelableArrayList("medias", mediaList);
        outState.putParcelable("execution", workOrderExecutionView);
        outState.putStringArrayList("codes", codeList);
    }

    @Override
    public String getProgressText() {
        return progressText;
    }


    @Override
    public void onWorkOrderLoaded(WorkOrderView workOrder) {
        // The work order is stored even when null, in which case the quantity buttons and the
        // camera do nothing. Otherwise simulation clears the photo rule before anything reads it,
        // and the count query's answer arrives in showCount.
        this.workOrder = workOrder;
        if (workOrder != null) {
            if(simulation) workOrder.setMandatoryPhoto(false);
            // A non-first open keeps the execution restored from the saved state instead of
            // building a new one.
            if(firstTime) workOrderExecutionView = createWorkOrderExecution(workOrder);
            List<WorkOrderView> workOrders = new ArrayList<>();
            workOrders.add(workOrder);
            getWorkOrderExecutionQuantityPresenter.getWorkOrderExecutionQuantityCount(loggedUserView.getId(),workOrders);
            setUpWorkOrderInfo();
        }
    }

    /**
     * Creates a new work order execution
     * @param workOrder
     * @return WorkOrderExecutionView
     */
    private WorkOrderExecutionView createWorkOrderExecution(WorkOrderView workOrder) {
        // Only the identifying fields are set here; quantity and result start empty, and the id,
        // execution code, position and timestamp are filled in later along the report chain.
        WorkOrderExecutionView workOrderExecutionView = new WorkOrderExecutionView();
        workOrderExecutionView.setQuantity(0);
        workOrderExecutionView.setWorkOrderId(workOrder.getId());
        workOrderExecutionView.setExecutionType(workOrder.getType());
        workOrderExecutionView.setOperatorId(workOrder.getOperatorId());
        workOrderExecutionView.setResult("");
        workOrderExecutionView.setUserId(loggedUserView.getId());
        return workOrderExecutionView;
    }


    /**
     * Sets up the workorder's item, advertiser and product in their scpecific textviews
     */
    private void setUpWorkOrderInfo(){
        // A missing field is shown as the literal text null; with no advertiser and product P1,
        // the info line reads null · P1.
        if (workOrder.getItem()!=null){
            infoWorkOrderName.setText(workOrder.getItem());
        } else {
            infoWorkOrderName.setText("null");
        }
        String info ="";

        if (workOrder.getAdvertiser()!=null){
            info = info + workOrder.getAdvertiser();
        } else {
            info = info + "null";
        }
        info = info + " \u00b7 ";
        if (workOrder.getProduct()!=null){
            info = info + workOrder.getProduct();
        } else {
            info = info + "null";
        }
        infoWorkOrder.setText(info);
    }

    /**
     * Sets up the toolbar
     * @param isRoot
     */
    @Override
    protected void setUpToolbar(boolean isRoot) {
        super.setUpToolbar(isRoot);
        toolbar.setTitle(activityTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_action_navigation);
    }

    @Override
    public void onLastKnownLocationRetrieved(LocationView lastLocation) {
        // The location is logged first, and the logged row id, not the location itself, is what
        // the photo or the execution receives.
        insertLocationLoggPresenter.insertLocationLogg(lastLocation);
    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void showError(Integer resId) {
        // The resource id is ignored; every failure reported this way shows the generic unknown
        // error.
        Toast.makeText(this, unknownError, Toast.LENGTH_LONG).show();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onAutomaticCheckOutCreated(CheckOutJobEvent event){
        // Runs on a background thread; when the checkout belongs to the logged user it navigates
        // to the shop screen from there.
        if(loggedUserView.getId() == event.getUserId()){

            Navigator.navigateToShop(this,true);
        }
    }


    private void pushEventAndBack(){
        // Both the send success and the send failure end here, so the screen closes either way and
        // subscribers get the work order id and the reported quantity.
        EventBus.getDefault().post(new WorkOrderReportEvent(
                workOrder.getId(), workOrderExecutionView.getQuantity()));

        finish();

    }

    @Override
    public void onWorkOrderExecutionInsertSuccessful(long id) {
        // The stored id is kept on the execution because onMediaWorkOrderExecutionInsertSuccessful
        // reads it back for the send.
        Navigator.broadcastPendingSync(getApplicationContext(),true,false);
        workOrderExecutionView.setId(id);
        // Media and scanned codes are inserted together only when there is at least one photo;
        // with no photos, codeList is not passed on and the send starts at once.
        if(mediaList.size()>0){
            WordOrderExecutionMediaBundle mediaBundle = new WordOrderExecutionMediaBundle(mediaList,codeList,id);
            insertMediaWorkOrderExecutionPresenter.insertMediaWorkOrderExecution(mediaBundle);
        } else {
            sendWorkOrderExecutionPresenter.sendWorkOrderExecution(loggedUserView.getToken(),id);
        }
    }

    @Override
    public void onSuccessfullySendWorkOrderExecution() {
        hideProgress();
        Navigator.broadcastPendingSync(getApplicationContext(),true,false);
        pushEventAndBack();
    }

    @Override
    public void onErrorSendingWorkOrderExecution() {
        // A failed send still posts the report event and closes, but without the second
        // pending-sync broadcast.
        hideProgress();
        pushEventAndBack();
    }

    @Override
    public void errorInsertingExecution(int resId) {
        // The screen stays open with the entered data, so the user can press report again.
        hideProgress();
        Toast.makeText(this, this.unknownError, Toast.LENGTH_LONG).show();

    }

    @Override
    public void onMediaWorkOrderExecutionInsertSuccessful() {
        Navigator.broadcastPendingSync(getApplicationContext(),true,false);
        sendWorkOrderExecutionPresenter.sendWorkOrderExecution(loggedUserView.getToken(),
                workOrderExecutionView.getId());
    }

    @Override
    public void onErrorMediaWorkOrderExecutionInsert(int resId) {
        hideProgress();
        Toast.makeText(this, unknownError, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInsertLocationLoggSuccess(long insertedLocationId) {
        if(hasPhotosWhenNeeded){
            // The quantity field was checked to be non-empty in report before this flag was set.
            Integer quantity = Integer.parseInt(quantityText.getText().toString());
            if(workOrderExecutionView!=null){
                // The execution code depends only on simulation mode.
                workOrderExecutionView.setExecutionCode(simulation ? "007" : "003");
                workOrderExecutionView.setQuantity(quantity);
                workOrderExecutionView.setPositionId(insertedLocationId);
                // The timestamp is taken once the location is logged, in milliseconds since the
                // epoch.
                workOrderExecutionView.setTimestamp(System.currentTimeMillis());
                insertWorkOrderExecutionPresenter.insertWorkOrderExecution(workOrderExecutionView);
            } else{
                Logger.logError(TAG,"no workorderexecview to send",null);
                Toast.makeText(this, loadError, Toast.LENGTH_LONG).show();
            }

        } else {
            // If the camera permission is gone by now, the chain ends without a message.
            if (PermissionManager.hasPermission(this, Manifest.permission.CAMERA)) {
                // The new media item carries the logged location id, tying each photo to the place
                // where it was taken.
                MediaView mediaView = new MediaView();
                mediaView.setLocationId(insertedLocationId);
                openCamera(mediaView);
            }
        }
    }

    private void openCamera(MediaView mediaView) {
        if(workOrder!=null) {
            // The picture's base name comes from the work order id, so id 42 gives 42-Report.
            String fileName = workOrder.getId() + "-Report";
            CameraUtils.dispatchTakePictureIntent(this, mediaView, mediaList, loggedUserView, fileName, workOrder.getCodeExt());
        }
    }

    @Override
    public void onInsertLocationLoggError(int resId) {
        Toast.makeText(this, unknownError, Toast.LENGTH_LONG).show();
    }

    public WorkOrderView getWorkOrder() {
        return workOrder;
    }

    public void setWorkOrder(WorkOrderView workOrder) {
        this.workOrder = workOrder;
    }


    private boolean positionInRange(int position,int images){
        // Valid positions are 0 to images - 1; with 3 images, 2 is in range and 3 is not.
        return position >=0 && position<images;
    }

    @Override
    public void showCount(List<WorkOrderView> workOrders) {
        // The count is copied only when exactly one work order comes back, matching the
        // single-item list sent from onWorkOrderLoaded.
        if(workOrders.size()==1){
            workOrder.setExecutionQuantity(workOrders.get(0).getExecutionQuantity());
        }

        // On a first open of a work order that needs photos, the camera flow starts without a tap.
        if(workOrder.isMandatoryPhoto() && firstTime){
            takePhoto();
        }


    }

    @Override
    public void showWorkOrderIssueCount(int count) {
        this.workorderIssues = count;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_workorder_photo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {



        switch (item.getItemId()) {

            case R.id.item_workorder_qr:
                launchBarcodeReader();
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Request 102 is only logged; for 101 a grant restarts the location fetch, which continues
        // whichever flow hasPhotosWhenNeeded selects.
        switch (requestCode) {

            // camera permission request
            case 102:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG,"camera granted");
                } else {
                    Log.e(TAG,"camera NOT granted");
                }
                break;
            case 101:
                if(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                   getLastLocationPresenter.getLastKnownLocation();
                }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {

        switch (requestCode) {
            case REQUEST_QR:
                processBarcodeResult(resultCode,data);
                break;
            case REQUEST_IMAGE_CAPTURE:
                // On RESULT_OK the grid is refreshed from mediaList; on any other result the last
                // entry of mediaList is dropped, so the entry for the photo in progress has to be
                // last when the camera returns.
                if (resultCode == RESULT_OK) {
                    this.mediaGridAdapter.setMediaList(this.mediaList);
                    this.mediaGridAdapter.notifyDataSetChanged();
                } else {
                    this.mediaList.remove(mediaList.size() - 1);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    @Override
    public void launchBarcodeReader() {
        BarcodeNavigator.launchBarcodeReader(this,getBarcodeRequestCode());
    }

    @Override
    public int getBarcodeRequestCode() {
        return REQUEST_QR;
    }

    @Override
    public void processBarcodeResult(int resultCode, Intent data) {
        // A missing or empty value is ignored without a message, and a code is added only once the
        // QR adapter exists.
        String result = "";
        // the barcode reader reports a successful read with result code 0
        if(resultCode == 0){
            if(data!=null && data.getExtras()!= null && data.getExtras().containsKey(BarcodeConstants.RESULT_VALUE)) {
                result = data.getStringExtra(BarcodeConstants.RESULT_VALUE);
            }
            if(!result.equals("")){
                Log.d(TAG, result);
                if (adapter != null) {
                    adapter.addQr(result);
                }
                Toast.makeText(this, getString(R.string.msg_qr_success), Toast.LENGTH_LONG).show();
            }
        } else{
            Log.e(TAG, "qr read cancelled", null);
        }
    }

    @Override
    protected int get_DrawerLayoutID() {
        // These ids let the base activity find this screen's drawer, options menu, navigation view
        // and toolbar.
        return R.id.workorderexecution_media_drawer_layout;
    }

    @Override
    protected int get_MenuToolbarID() {
        return R.menu.menu_workorderexecution_media;
    }

    @Override
    protected int get_NavigationViewID() {
        return R.id.workorderexecution_media_navigation_view;
    }

    @Override
    protected int get_ToolbarID() {
        return R.id.workorderexecution_media_toolbar;
    }
}
