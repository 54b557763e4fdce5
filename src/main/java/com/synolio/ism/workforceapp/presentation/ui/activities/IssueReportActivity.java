/*
 * Records an issue against either a shop passed as an intent extra or a work order loaded by the
 * id kept in shared preferences, with a type from a spinner, a comment, a quantity and photos.
 * Every presenter is built in init and answers through the View callbacks this activity
 * implements, so the work moves as a chain of callbacks rather than through one method. Taking a
 * photo and finishing both start the same step: fetch the last known location, log it, then
 * onInsertLocationLoggSuccess uses the done flag to either open the camera or insert the issue. A
 * successful issue insert stores mediaList against the new issue id, posts an insertion event on
 * EventBus and closes the screen. The same mediaList object is shared with the grid adapter and
 * CameraUtils and is carried across recreation in the saved state.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.ISMApplication;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.IssueTypeView;
import com.synolio.ism.workforceapp.presentation.model.IssueView;
import com.synolio.ism.workforceapp.presentation.model.LocationView;
import com.synolio.ism.workforceapp.presentation.model.MediaView;
import com.synolio.ism.workforceapp.presentation.model.ShopView;
import com.synolio.ism.workforceapp.presentation.model.WorkOrderView;
import com.synolio.ism.workforceapp.presentation.presenter.GetIssueTypePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetLastLocationPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetRetailerDescriptionPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetSingleWorkOrderPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.InsertIssueShopPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.InsertIssueWorkOrderPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.InsertLocationLoggPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.InsertMediaIssuePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.SendShopIssuePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.SendWorkOrderIssuePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetIssueTypePresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetLastLocationPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetRetailerDescriptionPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetSingleWorkOrderPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.InsertIssueShopPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.InsertIssueWorkOrderPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.InsertLocationLoggPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.InsertMediaIssuePresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.ui.adapter.MediaListAdapter;
import com.synolio.ism.workforceapp.presentation.ui.events.IssueShopInsertionEvent;
import com.synolio.ism.workforceapp.presentation.ui.events.IssueWorkOrderInsertionEvent;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnMediaClickedListener;
import com.synolio.ism.workforceapp.presentation.util.CameraUtils;
import com.synolio.ism.workforceapp.presentation.util.PermissionManager;
import com.synolio.ism.workforceapp.storage.events.CheckOutJobEvent;
import com.synolio.ism.workforceapp.storage.repository.IssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueShopRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueTypeRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueWorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationLoggRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaIssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.RetailerRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.ShopExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity used to report an issue for a work order or a shop. The user can take photos of the
 * problem, choose the type of issue, set a quantity and type comments before the issue is saved.
 */
public class IssueReportActivity extends BaseActivity implements
        GetLastLocationPresenter.View, InsertLocationLoggPresenter.View, GetIssueTypePresenter.View,
        InsertIssueWorkOrderPresenter.View, InsertMediaIssuePresenter.View, InsertIssueShopPresenter.View,
         GetSingleWorkOrderPresenter.View, SendShopIssuePresenter.View, SendWorkOrderIssuePresenter.View,
        OnMediaClickedListener {

    public static final String TAG = "IssueReportActivity";

    /**
     * Issue type passed when loading types for a work order; in shop mode the type comes from the
     * "issueType" intent extra instead.
     */
    public static final String ISSUE_TYPE = "SOP";

    @BindView(R.id.issue_report_toolbar)
    Toolbar toolbar;

    @BindString(R.string.activity_retrieval_error)
    String activityError;

    @BindView(R.id.issue_report_name)
    TextView name;

    @BindView(R.id.issue_report_advertiser)
    TextView advertiser;

    @BindView(R.id.issue_report_type)
    Spinner typeSpinner;

    @BindView(R.id.issue_report_description_edit)
    EditText comments;

    /**
     * Holds the quantity as decimal text; decrease, increase, onDoneClick and onSaveInstanceState
     * all parse it and each treats empty text as having no value.
     */
    @BindView(R.id.issue_report_add_count)
    EditText count;

    @BindView(R.id.issue_report_photo_grid)
    RecyclerView photoGrid;

    @BindString(R.string.workorderexecution_media_progress_text)
    String progressText;

    @BindString(R.string.location_save_error)
    String locationError;

    @BindString(R.string.issue_insertion_error)
    String issueError;

    @BindString(R.string.media_insertion_error)
    String mediaError;

    @BindString(R.string.issue_empty_text)
    String emptyText;

    @BindString(R.string.issue_report_mandatory_images)
    String mandatoryError;

    @BindString(R.string.device_no_camera_error)
    String cameraError;

    @BindString(R.string.report_issue_delete_image_text)
    String deletePhotoText;

    @BindString(R.string.delete_photo_error)
    String photoError;

    @BindString(R.string.yes)
    String yes;

    @BindString(R.string.no)
    String no;

    private WorkOrderView workOrderView;
    private ShopView shopView;
    private IssueView issueView;
    /**
     * Photo entry waiting for the camera; kept as a field so that a camera permission grant in
     * onRequestPermissionsResult can resume openCamera with the same entry and its location log
     * id.
     */
    private MediaView mediaView;
    private Uri fileUri;

    private int quantity;
    /**
     * Spinner position restored from saved state; displayIssueType applies it once the types
     * arrive and clamps a negative value to 0.
     */
    private int typeSelected;
    /**
     * Period of the issue, read from the intent extras and carried through saved state, then
     * copied into the IssueView in onDoneClick.
     */
    private long periodId;
    private String issueType;
    private String descriptionText;

    private List<IssueTypeView> types;
    /**
     * Photos taken so far; the grid adapter and CameraUtils receive this same list, so changes
     * made here show up after a notify call.
     */
    private ArrayList<MediaView> mediaList;
    private ArrayAdapter<IssueTypeView> adapter;
    private MediaListAdapter mediaListAdapter;

    private GetLastLocationPresenter getLastLocationPresenter;
    private InsertLocationLoggPresenter insertLocationLoggPresenter;
    private GetIssueTypePresenter getIssueTypePresenter;
    private InsertIssueWorkOrderPresenter insertIssueWorkOrderPresenter;
    private InsertMediaIssuePresenter insertMediaIssuePresenter;
    private GetRetailerDescriptionPresenter getRetailerDescriptionPresenter;
    private InsertIssueShopPresenter insertIssueShopExecutionPresenter;
    private GetSingleWorkOrderPresenter getSingleWorkOrderPresenter;
    private RetrieveFromSharedPreferencesPresenter retrieveFromSharedPreferencesPresenter;

    // These variables help us restore the progressDialog.
    private boolean wasDialogShowing = false;

    /**
     * Read from the restored bundle with a default of true; only a bundle written by
     * onSaveInstanceState stores false, which is what allows the rest of the restore to run.
     */
    private boolean firstTime;
    /**
     * Set once the form passes checkDataSet; onInsertLocationLoggSuccess reads it to decide
     * whether a new location log belongs to the issue or to a new photo.
     */
    private boolean done;

    private String activityTitle;

    /**
     * Method used to modify the comments hint used in the issue type selected
     * @param parent Spinner view
     * @param view selected item
     * @param position posicion del item
     * @param id id del elemento
     */
    void submitType(AdapterView<?> parent, View view, int position, long id) {
        // Looks the type up by spinner position, so the position must index the list last passed
        // to displayIssueType.
        comments.setHint(types.get(position).getCommentsHelp());
    }

    /**
     * Method used to decrease the number assigned to the issue/ the quantity of misused assets
     */
    @OnClick(R.id.issue_report_minus)
    void decrease() {
        // Empty text is left as it is; otherwise the value drops by one and never goes below zero,
        // e.g. "3" becomes "2" while "0" stays "0".
        String text = count.getText().toString();
        if (!text.equals("")) {
            Integer current = Integer.parseInt(text);
            if (current > 0) {
                current--;
                count.setText(current.toString());
            }
        }
    }

    /**
     * Method used to increase the number assigned to the issue/ the quantity of misused assets
     */
    @OnClick(R.id.issue_report_add)
    void increase() {
        // There is no upper bound here; "3" becomes "4", and empty text is left unchanged.
        String text = count.getText().toString();
        if (!text.equals("")) {
            Integer current = Integer.parseInt(text);
            current++;
            count.setText(current.toString());
        }
    }

    /**
     * Method used to open the camera to take pictures to the issue.
     */
    @OnClick(R.id.fab_image)
    public void onIconClick() {
        takePhoto();
    }

    /**
     * Same functionality as in onIconClick
     */
    @OnClick(R.id.issue_report_image_button)
    public void onButtonClick() {
        takePhoto();
    }

    /**
     * Builds the issue from the data typed by the user and requests the last known location; the
     * issue is inserted once that location has been logged.
     */
    @OnClick(R.id.issue_report_done)
    public void onDoneClick() {
        // When validation fails, checkDataSet has already shown its errors, so nothing else
        // happens and done stays as it was.
        if (checkDataSet()) {
            done = true;
            issueView = new IssueView();
            int selected = typeSpinner.getSelectedItemPosition();
            // With no selection the first type is used, matching the position checkDataSet
            // validated.
            if (selected == AdapterView.INVALID_POSITION) selected = 0;
            if(types != null && types.size() > 0) {
                issueView.setIssueType(types.get(selected));
            }
            issueView.setUserId(loggedUserView.getId());
            issueView.setPeriodId(periodId);
            issueView.setComments(comments.getText().toString());
            String quantityText = count.getText().toString();
            // An empty quantity field is stored as 0.
            issueView.setQuantity(!quantityText.equals("") ? Integer.parseInt(quantityText) : 0);
            // Insertion continues asynchronously: location retrieved, location logged, then
            // onInsertLocationLoggSuccess inserts the issue because done is now true.
            getLastLocationPresenter.getLastKnownLocation();
        }
    }

    /**
     * Method in charge of populating the views and the global objects for further use.
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issue_report);
        // Views must be bound before init and the setup calls below, because these touch toolbar,
        // name, advertiser and comments.
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            issueType = extras.getString("issueType");
            shopView = extras.getParcelable("shop");
            periodId = extras.getLong("periodId");
            activityTitle = extras.getString("title");
        }
        // init dereferences loggedUserView for its tokens, so that user must already be available
        // at this point.
        init();
        setUpToolbar(true);
        setSupportActionBar(toolbar);
        setUpNavigation(loggedUserView);
        // A shop extra selects shop mode and loads issue types at once with code "-1"; otherwise
        // the work order is loaded asynchronously and the type load waits for onWorkOrderLoaded.
        if (shopView != null) {
            setUpShopInfo();
            getIssueTypes(issueType, "-1");
        } else {
            // Reads the current work order id from shared preferences under "workorder_id" and
            // loads that order; the answer arrives in onWorkOrderLoaded.
            getSingleWorkOrderPresenter.loadWorkOrderFromId((Long)retrieveFromSharedPreferencesPresenter.retrieveField("workorder_id", long.class));
        }

        // One span with horizontal orientation lays the photos out in a single row that scrolls
        // sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        photoGrid.setLayoutManager(layoutManager);
        // The adapter gets the mediaList reference itself, so photos added by CameraUtils appear
        // once notifyDataSetChanged is called.
        mediaListAdapter = new MediaListAdapter(getApplicationContext(), mediaList, this);
        photoGrid.setAdapter(mediaListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the progress dialog again if onPause hid it while it was visible.
        if (wasDialogShowing) {
            showProgress();
            wasDialogShowing = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideProgress();
            // The flag must be set after hideProgress, because the overridden hideProgress clears
            // it.
            wasDialogShowing = true;
        }
    }

    @Override
    public void hideProgress() {
        // Clearing the flag here means a dialog that is hidden on purpose is not shown again on
        // the next resume.
        wasDialogShowing = false;
        super.hideProgress();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber is registered twice, so registration only happens
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to true when the key is absent, so a bundle written without this key restores
        // nothing.
        firstTime = savedInstanceState.getBoolean("new_activity", true);
        if (!firstTime) {
            descriptionText = savedInstanceState.getString("description");
            comments.setText(descriptionText);
            periodId = savedInstanceState.getLong("periodId");
            typeSelected = savedInstanceState.getInt("type");
            // The spinner may have no adapter yet because types load asynchronously; typeSelected
            // lets displayIssueType apply the selection again later.
            typeSpinner.setSelection(typeSelected);
            quantity = savedInstanceState.getInt("quantity");
            count.setText(Integer.toString(quantity));
            // Replaces the list built in init with the restored one and hands it to the adapter,
            // so the adapter and this field point at the same list again.
            mediaList = savedInstanceState.getParcelableArrayList("medias");
            mediaListAdapter.setMediaList(mediaList);
            mediaListAdapter.notifyDataSetChanged();
            issueView = savedInstanceState.getParcelable("execution");
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        String text = count.getText().toString();
        if (!text.equals("")) {
            // Empty text is saved as 0, the same rule onDoneClick uses.
            quantity = Integer.parseInt(text);
        } else {
            quantity = 0;
        }
        savedInstanceState.putBoolean("new_activity", false);
        savedInstanceState.putLong("periodId", periodId);
        savedInstanceState.putString("description", comments.getText().toString());
        // Saves INVALID_POSITION (-1) when nothing is selected; after restore displayIssueType
        // turns -1 into position 0.
        savedInstanceState.putInt("type", typeSpinner.getSelectedItemPosition());
        savedInstanceState.putInt("quantity", quantity);
        savedInstanceState.putParcelableArrayList("medias", mediaList);
        savedInstanceState.putParcelable("execution", issueView);
    }

    @Override
    protected void setUpToolbar(boolean menu) {
        super.setUpToolbar(menu);
        // The title comes from the "title" intent extra, so it is only set when onCreate ran
        // before this method.
        toolbar.setTitle(activityTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_action_navigation);
    }

    @Override
    public void onWorkOrderLoaded(WorkOrderView view) {
        // The work order must be stored before the types load, because openCamera,
        // onInsertLocationLoggSuccess and pushEventAndFinish use it to pick work-order mode.
        workOrderView = view;
        setUpWorkOrderInfo();
        // Work orders load their types with the fixed ISSUE_TYPE and the order's activity code.
        getIssueTypes(ISSUE_TYPE, workOrderView.getActivityCode());
    }

    /**
     * Method in charge of initializing the objects and assigning the presenters.
     */
    private void init() {
        // A fresh, empty list; onRestoreInstanceState may later replace it with the saved one.
        mediaList = new ArrayList<>();
        done = false;

        // Every presenter gets the same background executor and main-thread poster, and each one
        // that takes this activity reports back through its View callbacks.
        getLastLocationPresenter = new GetLastLocationPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, new LocationRepositoryImpl());

        insertLocationLoggPresenter = new InsertLocationLoggPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, new LocationLoggRepositoryImpl());

        getIssueTypePresenter = new GetIssueTypePresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, new IssueTypeRepositoryImpl());

        // The token of the logged user is handed to every repository that takes one, here and
        // below.
        insertIssueWorkOrderPresenter = new InsertIssueWorkOrderPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, new IssueWorkOrderRepositoryImpl(),
                new IssueRepositoryImpl(loggedUserView.getToken()), new MediaRepositoryImpl(loggedUserView.getToken()));

        insertMediaIssuePresenter = new InsertMediaIssuePresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, new MediaIssueRepositoryImpl(),
                new MediaRepositoryImpl(loggedUserView.getToken()));

        getRetailerDescriptionPresenter = new GetRetailerDescriptionPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), new RetailerRepositoryImpl());

        insertIssueShopExecutionPresenter = new InsertIssueShopPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, new IssueShopRepositoryImpl(),
                new IssueRepositoryImpl(loggedUserView.getToken()), new MediaRepositoryImpl(loggedUserView.getToken()),
                new ShopExecutionRepositoryImpl(loggedUserView.getToken()));

        getSingleWorkOrderPresenter = new GetSingleWorkOrderPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), new WorkOrderRepositoryImpl(),  this);

        retrieveFromSharedPreferencesPresenter = new RetrieveFromSharedPreferencesPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), new SharedPreferencesHelper(getApplicationContext()));
    }

    /**
     * Method used to set up the views for the workorder.
     */
    private void setUpWorkOrderInfo() {
        // A missing field is shown as the literal text "null" instead of leaving the view empty.
        if(workOrderView.getItem() != null) {
            name.setText(workOrderView.getItem());
        } else {
            name.setText("null");
        }
        String text = "";
        if(workOrderView.getAdvertiser() != null) {
            text += workOrderView.getAdvertiser();
        } else {
            text += "null";
        }
        // Joins advertiser and product with a middle dot, e.g. a null advertiser and product "X"
        // give "null · X".
        text += " \u00b7 ";
        if(workOrderView.getProduct() != null) {
            text += workOrderView.getProduct();
        } else {
            text += "null";
        }
        advertiser.setText(text);
    }

    /**
     * Method used to set up the views for the shop.
     */
    private void setUpShopInfo() {
        if(shopView.getDescription() != null) {
            name.setText(shopView.getDescription());
        } else {
            name.setText("null");
        }
        // The retailer description is returned directly instead of through a callback, and the
        // brand is appended to it with a middle dot.
        String text = getRetailerDescriptionPresenter.loadRetailerDescription(shopView.getId());
        // The brand is appended only when it differs from the current comments text and is not
        // null.
        if(!comments.getText().toString().equals(shopView.getBrand())) {
            if(shopView.getBrand() != null) {
                text += " \u00b7 " + shopView.getBrand();
            }
        }
        advertiser.setText(text);
    }

    /**
     * Method in charge of calling the presenter in order to retrieve the list of types of issues.
     * @param type type of issue based on entities
     * @param code activity code
     */
    private void getIssueTypes(String type, String code) {
        getIssueTypePresenter.getAllIssueTypesByType(type, code, loggedUserView.getToken(),
                loggedUserView.getId());
    }

    /**
     * Method used to check that the camera is present in the device and in case that the permission
     * is granted, make use of the location service in order to get the last known location.
     */
    private void takePhoto() {
        // A device without a camera gets a message and the activity closes, because photos cannot
        // be taken at all.
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Stops here and waits for the answer; a grant in onRequestPermissionsResult
                // carries on with the location request.
                PermissionManager.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                // The photo is tied to a location: once this location is logged,
                // onInsertLocationLoggSuccess opens the camera because done is still false.
                getLastLocationPresenter.getLastKnownLocation();
            }
        } else {
            Toast.makeText(this, cameraError, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Method used to open the camera in case that the required permissions are granted.
     * @param view Media in which to save the image
     */
    private void openCamera(MediaView view) {
        // Without camera permission the request is made and the camera opens later from
        // onRequestPermissionsResult, using the pending mediaView.
        if (!PermissionManager.hasPermission(this, Manifest.permission.CAMERA)) {
            PermissionManager.checkPermission(this, Manifest.permission.CAMERA);
        } else if(workOrderView != null){
            // The file name is the owner id plus "-Issue", e.g. work order 42 gives "42-Issue";
            // work orders also pass their codeExt, shops pass null.
            String name = workOrderView.getId() + "-Issue";
            CameraUtils.dispatchTakePictureIntent(this, view, mediaList, loggedUserView, name, workOrderView.getCodeExt());
        } else if(shopView != null) {
            String name = shopView.getId() + "-Issue";
            CameraUtils.dispatchTakePictureIntent(this, view, mediaList, loggedUserView, name, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Picture taken through CameraUtils
            case CameraUtils.REQUEST_IMAGE_CAPTURE:
                // A successful capture refreshes the grid from mediaList, which CameraUtils was
                // given when the camera was launched.
                if (resultCode == Activity.RESULT_OK) {
                    mediaListAdapter.setMediaList(mediaList);
                    mediaListAdapter.notifyDataSetChanged();

                } else {
                    // Any result other than RESULT_OK drops the last entry of mediaList, the list
                    // handed to CameraUtils for this capture.
                    mediaList.remove(mediaList.size() - 1);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Request code 101 resumes the storage-permission path of takePhoto by asking for the
            // location again.
            case 101: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLastLocationPresenter.getLastKnownLocation();
                }
                return;
            }
            // Request code 102 resumes openCamera with the mediaView built before the permission
            // was asked for.
            case 102: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera(mediaView);
                }
                return;
            }
        }
    }

    @Override
    public void onInsertLocationLoggSuccess(long idLog) {
        // The same callback serves both flows: after onDoneClick the log id becomes the issue's
        // location, otherwise a new MediaView carries it into the camera.
        if (done) {
            issueView.setLocationId(idLog);
            // Work-order mode is checked first, so when both views are set the issue goes to the
            // work order.
            if (workOrderView != null) {
                insertIssueWorkOrderPresenter.insertIssueWorkOrder(issueView, workOrderView.getId());
            } else if (shopView != null) {
                insertIssueShopExecutionPresenter.insertIssueShopExecution(issueView, shopView.getId());
            }
        } else {
            mediaView = new MediaView();
            mediaView.setLocationId(idLog);
            openCamera(mediaView);
        }
    }

    @Override
    public void onInsertLocationLoggError(int code) {
        Toast.makeText(this, locationError, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLastKnownLocationRetrieved(LocationView locationView) {
        // Every retrieved location is logged first; the flow continues only in
        // onInsertLocationLoggSuccess, and a failure ends in onInsertLocationLoggError with a
        // message.
        insertLocationLoggPresenter.insertLocationLogg(locationView);
    }

    @Override
    public void displayIssueType(List<IssueTypeView> list) {
        Log.d(TAG, list.toString());
        types = list;
        // The spinner shows each IssueTypeView through its toString, using a wrapping layout for
        // the dropdown rows.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_text_wrap);
        typeSpinner.setAdapter(adapter);
        // Applies the position restored from saved state; -1 from an unselected spinner becomes 0.
        typeSpinner.setSelection(typeSelected < 0 ? 0 : typeSelected);
    }

    @Override
    public void showError(Integer code) {
        // 1800000: the list of issue types could not be retrieved
        if(code != 1800000){
            Toast.makeText(this, issueError, Toast.LENGTH_LONG).show();
        }
        else{
            Toast.makeText(this, getString(R.string.error_issue_type_list), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onIssueWorkOrderInsertSuccessful(long id) {
        // The new issue id is stored on the IssueView before its photos are inserted against that
        // same id.
        Navigator.broadcastPendingSync(getApplicationContext(), true, false);
        issueView.setId(id);
        // The "workOrder" label and the issue id tell the media presenter which kind of issue
        // these photos belong to.
        insertMediaIssuePresenter.insertMediaIssuePresenter(mediaList, id, "workOrder");
    }

    @Override
    public void onErrorIssueWorkOrderInsert(int code) {
        Toast.makeText(this, issueError, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onMediaIssueInsertSuccessful() {
        Navigator.broadcastPendingSync(getApplicationContext(), true, false);
        // Closing happens only after the photos are stored; a media error shows a message and
        // leaves the screen open.
        pushEventAndFinish();
    }

    @Override
    public void onErrorMediaIssueInsert(int code) {
        Toast.makeText(this, mediaError, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onIssueShopInsertSuccessful(long id) {
        Navigator.broadcastPendingSync(getApplicationContext(), true, false);
        issueView.setId(id);
        // The shop path uses the "shop" label; otherwise it matches the work-order path above.
        insertMediaIssuePresenter.insertMediaIssuePresenter(mediaList, id, "shop");
    }

    @Override
    public void onErrorIssueShopInsert(int code) {
        Toast.makeText(this, issueError, Toast.LENGTH_LONG).show();
    }

    private void pushEventAndFinish() {
        // Shop mode takes priority; the posted event carries the id of the owner so listeners can
        // tell which issue list changed.
        if(shopView != null){
            EventBus.getDefault().post(new IssueShopInsertionEvent(shopView.getId()));
        } else if(workOrderView != null) {
            EventBus.getDefault().post(new IssueWorkOrderInsertionEvent(workOrderView.getId()));
        }
        finish();
    }

    @Override
    public void onSuccessfullySendWorkOrderIssue() {
        Navigator.broadcastPendingSync(getApplicationContext(), true, false);
        pushEventAndFinish();
    }

    @Override
    public void onErrorSendingWorkOrderIssue() {
        // A failed send still posts the insertion event and closes the screen; the only difference
        // from success is that no pending-sync broadcast is sent.
        pushEventAndFinish();
    }

    @Override
    public void onSuccessfullySendShopIssue() {
        Navigator.broadcastPendingSync(getApplicationContext(), true, false);
        pushEventAndFinish();
    }

    @Override
    public void onErrorSendingShopIssue() {
        pushEventAndFinish();
    }

    @Override
    public void onMediaClicked(Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        // resolveActivity returns null when no app can handle ACTION_VIEW for an image, and
        // startActivity would throw in that case.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            // When no app can show the image, nothing opens. The failure is logged instead, with
            // the work order id when there is one.
            if (workOrderView != null) {
                Crashlytics.setLong("WorkOrder ID", workOrderView.getId());
            }
            Crashlytics.log("Error galery intent to open image URI: " + uri.toString());
            Crashlytics.logException(new Exception("Error galery intent to open image "));
        }
    }

    @Override
    public void onMediaLongClicked(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(deletePhotoText).setCancelable(false)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // getMedia checks bounds, because the list may have changed between the
                        // long click and the dialog answer.
                        MediaView view = getMedia(position);
                        if (view != null) {
                            Log.d(TAG, "onMediaLongClicked::view.getPhotoUri().getPath():" + view.getPhotoUri().getPath());
                            // Rebuilds the file path under the app's external files directory,
                            // keeping the part of the URI path from "/ISM/" onward.
                            String path = ISMApplication.getAppContext().getExternalFilesDir(null) +
                                    view.getPhotoUri().getPath().substring(view.getPhotoUri().getPath().lastIndexOf("/ISM/"));
                            Log.d(TAG, "delete::path:" + path);
                            File file = new File(path);
                            // The entry leaves the list only after the file itself has been
                            // deleted; a failed delete shows photoError, and a missing file
                            // changes nothing.
                            if (file.exists()) {
                                if(file.delete()) {
                                    mediaList.remove(position);
                                    mediaListAdapter.setMediaList(mediaList);
                                    mediaListAdapter.notifyItemRemoved(position);
                                } else {
                                    showDeleteError();
                                }
                            }
                        } else {
                            showDeleteError();
                        }
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void showDeleteError() {
        Toast.makeText(IssueReportActivity.this, photoError, Toast.LENGTH_LONG).show();
    }

    private MediaView getMedia(int position) {
        // A null list counts as empty, so any position then yields null.
        int total = mediaList != null ? mediaList.size() : 0;
        return position >= 0 && position < total ? mediaList.get(position) : null;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onAutomaticCheckOutCreated(CheckOutJobEvent event) {
        if (workOrderView != null) {
            if (loggedUserView.getId() == event.getUserId()) {
                // Leaves the issue screen for the shop screen without saving the issue that is
                // being typed.
                Navigator.navigateToShop(this, true);
            }
        }
    }

    /**
     * Method used to check if the types and the description that the user typed are within the
     * parameters expected from the application.
     * @return a boolean that affirms that all the data types are correct.
     */
    private boolean checkDataSet() {
        // Uses the same position fallback as onDoneClick, so the type checked here is the type
        // that gets saved.
        int position = typeSpinner.getSelectedItemPosition();
        if(position == AdapterView.INVALID_POSITION) {
            position = 0;
        }
        boolean result = true;
        // With no types loaded both checks are skipped and the form counts as valid.
        if(types != null && types.size() > 0) {
            if (comments.getText().toString().isEmpty() && types.get(position).isMandatoryComments()) {
                comments.setError(emptyText);
                result = false;
            }
            // Both checks run even when the first fails, so a missing comment and missing photos
            // are reported together.
            if (mediaList.size() < 1 && types.get(position).isMandatoryMedia()) {
                Toast.makeText(this, mandatoryError, Toast.LENGTH_SHORT).show();
                result = false;
            }
        }
        return result;
    }

    @Override
    public String getProgressText() {
        return progressText;
    }

    //region BaseActivity methods
    @Override
    protected int get_DrawerLayoutID() {
        // These resource ids tell BaseActivity which drawer, menu, navigation view and toolbar
        // belong to this screen's layout.
        return R.id.issue_report_drawer_layout;
    }

    @Override
    protected int get_MenuToolbarID() {
        return R.menu.menu_report_issue;
    }

    @Override
    protected int get_NavigationViewID() {
        return R.id.issue_report_navigation_view;
    }

    @Override
    protected int get_ToolbarID() {
        return R.id.issue_report_toolbar;
    }
    //endregion
}
