/*
 * Abstract base for screens that collect an issue report: an issue type from a spinner, a comment,
 * a count and a grid of photos. Submitting and adding a photo both start with the last known
 * location, which is logged locally through a presenter. When that log succeeds, the `done` flag
 * picks the next step: the subclass's issue insertion, or opening the camera for a new photo tied
 * to that location. Presenters call back into the View methods here, and `mediaList` is shared by
 * the camera helper, the grid adapter and validation. Subclasses supply extras parsing, extra
 * presenters, the insertion itself, saved state, the photo folder and extension, and the final
 * event.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.Manifest;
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
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.synolio.ism.workforceapp.ISMApplication;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.IssueTypeView;
import com.synolio.ism.workforceapp.presentation.model.IssueView;
import com.synolio.ism.workforceapp.presentation.model.LocationView;
import com.synolio.ism.workforceapp.presentation.model.MediaView;
import com.synolio.ism.workforceapp.presentation.presenter.GetIssueTypePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetLastLocationPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.InsertLocationLoggPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.InsertMediaIssuePresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetIssueTypePresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetLastLocationPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.InsertLocationLoggPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.InsertMediaIssuePresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.Navigator;
import com.synolio.ism.workforceapp.presentation.ui.adapter.MediaGridAdapter;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnMediaClickedListener;
import com.synolio.ism.workforceapp.presentation.util.CameraUtils;
import com.synolio.ism.workforceapp.presentation.util.PermissionManager;
import com.synolio.ism.workforceapp.storage.repository.IssueTypeRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationLoggRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.LocationRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaIssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.MediaRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Base activity for all activities  in which the user can report an issue.
 **/
public abstract class BaseIssueReportActivity extends BaseActivity implements GetLastLocationPresenter.View, InsertLocationLoggPresenter.View, OnMediaClickedListener,
        GetIssueTypePresenter.View, InsertMediaIssuePresenter.View {

    /**
     * Log tag used by the debug messages about photo folders, extensions and deletions.
     */
    public static final String TAG = "BaseIssueReportActivity";
    /**
     * Set when onPause hides an open progress dialog, so onResume can show it again; any explicit
     * hideProgress clears it.
     */
    protected boolean wasDialogShowing = false;
    @BindString(R.string.activity_retrieval_error)
    String activityError;
    /**
     * Title shown on the toolbar, read from the "title" extra; stays null when the intent has no
     * extras.
     */
    protected String activityTitle;
    @BindString(R.string.issue_empty_text)
    String emptyText;
    @BindView(R.id.issue_report_toolbar)
    Toolbar toolbar;
    @BindView(R.id.issue_report_name)
    TextView name;
    @BindView(R.id.issue_report_type)
    Spinner typeSpinner;
    @BindView(R.id.issue_report_description_edit)
    EditText comments;
    @BindView(R.id.issue_report_advertiser)
    TextView advertiser;
    /**
     * Quantity field; increase, decrease, onDoneClick and onSaveInstanceState all parse its text
     * with Integer.parseInt, and empty text counts as 0 or leaves the value unchanged.
     */
    @BindView(R.id.issue_report_add_count)
    EditText count;
    @BindView(R.id.issue_report_photo_grid)
    GridView photoIssueGridView;
    @BindString(R.string.yes)
    String yes;
    @BindString(R.string.no)
    String no;
    @BindString(R.string.delete_photo_error)
    String photoError;
    @BindString(R.string.location_save_error)
    String locationError;
    @BindString(R.string.issue_insertion_error)
    String issueError;
    @BindString(R.string.media_insertion_error)
    String mediaError;
    @BindString(R.string.workorderexecution_media_progress_text)
    String progressText;
    @BindString(R.string.device_no_camera_error)
    String cameraError;
    @BindString(R.string.report_issue_delete_image_text)
    String deletePhotoText;
    @BindString(R.string.issue_report_mandatory_images)
    String mandatoryError;
    /**
     * Presenters are created in init and report back through the matching View interfaces this
     * activity implements.
     */
    protected GetLastLocationPresenter getLastLocationPresenter;
    protected InsertLocationLoggPresenter insertLocationLoggPresenter;
    protected InsertMediaIssuePresenter insertMediaIssuePresenter;
    protected GetIssueTypePresenter getIssueTypePresenter;
    /**
     * Issue types from displayIssueType; null until they arrive, and both validation and
     * submission treat a null or empty list as having no type.
     */
    protected List<IssueTypeView> types;
    protected ArrayAdapter<IssueTypeView> adapter;
    /**
     * Raw "issueType" extra, kept for subclasses.
     */
    protected String issueType;
    /**
     * Spinner position restored from saved state; displayIssueType applies it again once the
     * adapter exists and turns a negative value into 0.
     */
    protected int typeSelected;
    /**
     * Read from "new_activity" in onRestoreInstanceState; true, the default when the key is
     * missing, skips all restoring.
     */
    protected boolean firstTime;
    /**
     * Quantity as last parsed from the count field when saving or restoring state.
     */
    protected int quantity;
    protected String descriptionText;
    protected String titleText;
    /**
     * Period the report belongs to, taken from the "periodId" extra or from saved state, and
     * copied into the issue on submit.
     */
    protected long periodId;
    /**
     * Chooses the branch in onInsertLocationLoggSuccess: true inserts the issue, false opens the
     * camera. init sets it false and onDoneClick sets it true.
     */
    protected boolean done;
    /**
     * Photo item being captured; created after the location log succeeds and carries that location
     * id into openCamera.
     */
    protected MediaView mediaView;
    /**
     * Photos attached to the report; shared with CameraUtils and the grid adapter, and its last
     * entry is dropped when a capture does not return RESULT_OK.
     */
    protected ArrayList<MediaView> mediaList;
    /**
     * Built in onCreate after createView; onActivityResult, onRestoreInstanceState and the delete
     * dialog update it with the current mediaList.
     */
    private MediaGridAdapter mediaGridAdapter;
    /**
     * Issue built in onDoneClick, saved and restored under "execution", and given its location id
     * just before insertIssue.
     */
    protected IssueView issueView;

    /**
     * Sets the comment hint from the type at this position; the position indexes types, so the
     * list must be loaded and the position in range.
     */
    void submitType(AdapterView<?> parent, View view, int position, long id) {
        comments.setHint(types.get(position).getCommentsHelp());
    }

    @OnClick(R.id.issue_report_decrease_button)
    void decrease() {
        // Empty text is left alone; otherwise the value goes down by one but never below zero, so
        // "1" becomes "0" and "0" stays "0".
        String count_text = count.getText().toString();
        if (!count_text.equals("")) {
            Integer count_int = Integer.parseInt(count_text);
            if (count_int > 0) {
                count_int--;
                count.setText(count_int.toString());
            }
        }
    }

    @OnClick(R.id.issue_report_increase_button)
    void increase() {
        // Empty text is left alone; otherwise the value goes up by one, e.g. "3" becomes "4", with
        // no upper limit.
        String count_text = count.getText().toString();
        if (!count_text.equals("")) {
            Integer count_int = Integer.parseInt(count_text);
            count_int++;
            count.setText(count_int.toString());
        }
    }

    @OnClick(R.id.issue_report_add_photo_icon)
    public void onIconClick() {
        // The icon and the button both start the same photo flow.
        takePhoto();
    }

    @OnClick(R.id.issue_report_add_photo_button)
    public void onButtonClick() {
        takePhoto();
    }

    /**
     * Performs two main actions:
     * 1) into a local param of type {@link IssueView} groups all the information provided by the user on the view.
     * <p>
     * 2) gets current location.
     */
    @OnClick(R.id.issue_report_button)
    public void onDoneClick() {
        // When validation fails nothing is submitted; checkDataSet has already shown the field
        // error or toast.
        if (checkDataSet()) {
            // Makes the coming location-log callback insert the issue instead of opening the
            // camera.
            done = true;
            issueView = new IssueView();
            int type_position = typeSpinner.getSelectedItemPosition();
            // With no selection, position 0 is used, the same fallback checkDataSet validated.
            if (type_position == AdapterView.INVALID_POSITION) {
                type_position = 0;
            }
            // setup issue object
            if (types != null && types.size() > 0) {
                issueView.setIssueType(types.get(type_position));
            }
            issueView.setUserId(loggedUserView.getId());
            issueView.setPeriodId(periodId);
            issueView.setComments(comments.getText().toString());
            // An empty count field is reported as 0; parseInt would throw on non-numeric text.
            String count_text = count.getText().toString();
            issueView.setQuantity(count_text.equals("") ? 0 : Integer.parseInt(count_text));
            // With no types loaded the issue has no type; showError(0) then shows the generic
            // issue error, since 0 is not the issue type list code.
            if (issueView.getIssueType() != null) {
                // Starts the chain onLastKnownLocationRetrieved, then insertLocationLogg, then
                // onInsertLocationLoggSuccess, which calls insertIssue.
                getLastLocationPresenter.getLastKnownLocation();
            } else {
                showError(0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issue_report);
        ButterKnife.bind(this);

        // Base extras are read first and extractExtras then reads the subclass ones; all of this
        // is skipped when the intent has no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            issueType = extras.getString("issueType");
            periodId = extras.getLong("periodId");
            activityTitle = extras.getString("title");

            this.extractExtras(extras);
        }
        // Runs before createView and the grid adapter, because both need the presenters and the
        // new mediaList; init also reads loggedUserView's token.
        init();
        setUpToolbar(true);
        setSupportActionBar(toolbar);
        setUpNavigation(loggedUserView);

        // Subclass hook that runs once the presenters exist, so it can start loads such as
        // getIssueTypes.
        createView();

        // The adapter starts on the empty list from init; restored or captured photos are pushed
        // to it later.
        mediaGridAdapter = new MediaGridAdapter(this, mediaList);
        photoIssueGridView.setAdapter(mediaGridAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wasDialogShowing) {
            // Shows the progress dialog that onPause hid, then clears the flag so it is shown only
            // once.
            showProgress();
            wasDialogShowing = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides an open dialog while paused and remembers it; the flag is set after hideProgress
        // because hideProgress clears it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            hideProgress();
            wasDialogShowing = true;
        }
    }

    @Override
    public void hideProgress() {
        // A dialog closed on purpose is not brought back on the next onResume.
        wasDialogShowing = false;
        super.hideProgress();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key is written only by onSaveInstanceState, so a missing key means there is nothing
        // to restore.
        firstTime = savedInstanceState.getBoolean("new_activity", true);
        if (!firstTime) {
            //RestoreDataSet
            descriptionText = savedInstanceState.getString("description");
            comments.setText(descriptionText);
            periodId = savedInstanceState.getLong("periodId");

            typeSelected = savedInstanceState.getInt("type");
            // May have no effect if the spinner has no adapter yet; typeSelected keeps the value
            // for displayIssueType.
            typeSpinner.setSelection(typeSelected);

            quantity = savedInstanceState.getInt("quantity");
            count.setText(Integer.toString(quantity));

            // Replaces mediaList with the restored list and gives that same list to the adapter,
            // so later captures and deletions act on it.
            mediaList = savedInstanceState.getParcelableArrayList("medias");
            mediaGridAdapter.setMediaList(mediaList);
            mediaGridAdapter.notifyDataSetChanged();

            issueView = savedInstanceState.getParcelable("execution");

            // Subclass state is restored after the base fields.
            restoreInstances(savedInstanceState);
        }

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        //StoreDataSet
        String count_text = count.getText().toString();
        if (!count_text.equals("")) {
            quantity = Integer.parseInt(count_text);
        } else {
            quantity = 0;
        }
        savedInstanceState.putBoolean("new_activity", false);
        savedInstanceState.putLong("periodId", periodId);
        savedInstanceState.putString("description", comments.getText().toString());
        // Can save INVALID_POSITION (-1) when nothing is selected; displayIssueType clamps it to 0
        // on restore.
        savedInstanceState.putInt("type", typeSpinner.getSelectedItemPosition());
        savedInstanceState.putInt("quantity", quantity);
        savedInstanceState.putParcelableArrayList("medias", mediaList);
        savedInstanceState.putParcelable("execution", issueView);
        saveInstances(savedInstanceState);
    }

    /**
     * Uses the logged user's token and id; the list comes back through displayIssueType, and
     * failures come back through showError.
     */
    protected void getIssueTypes(String issueType, String technicianCode) {
        getIssueTypePresenter.getAllIssueTypesByType(issueType, technicianCode, loggedUserView.getToken(), loggedUserView.getId());
    }

    protected void insertMediaIssue(List<MediaView> mediaView, long issueId, String issueType) {
        // The fixed value "shop" goes as the third argument; the outcome comes back through
        // onMediaIssueInsertSuccessful or onErrorMediaIssueInsert.
        insertMediaIssuePresenter.insertMediaIssuePresenter(mediaView, issueId, "shop");
    }

    /**
     * Getter for execution param.
     *
     * @return the execution param.
     */
    public IssueView getIssueView() {
        return issueView;
    }

    /**
     * Initiates the default values of local variables.
     */
    private void init() {
        // A fresh list on each create; onRestoreInstanceState may replace it with the saved one.
        mediaList = new ArrayList<>();
        done = false;
        getIssueTypePresenter = new GetIssueTypePresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, new IssueTypeRepositoryImpl());

        getLastLocationPresenter = new GetLastLocationPresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, new LocationRepositoryImpl());
        insertLocationLoggPresenter = new InsertLocationLoggPresenterImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this, new LocationLoggRepositoryImpl());

        // The media repository is built with the logged user's token.
        insertMediaIssuePresenter = new InsertMediaIssuePresenterImpl(ThreadExecutor.getInstance(),
                MainThreadImpl.getInstance(), this, new MediaIssueRepositoryImpl(), new MediaRepositoryImpl(loggedUserView.getToken()));
        // Subclass presenters are created after the shared ones, so they can rely on them.
        initSpecificPresenters();
    }

    @Override
    protected void setUpToolbar(boolean addIcons) {
        super.setUpToolbar(addIcons);

        // Applies the title from extras after the base toolbar setup, along with a white title
        // colour and the navigation icon.
        toolbar.setTitle(activityTitle);
        toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_action_navigation);
    }

    private void takePhoto() {
        // A device without any camera gets a toast, and the activity closes.
        if (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            // Check if the application has permission to access the camera.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // Asks for the camera permission; the grant comes back in
                // onRequestPermissionsResult, which restarts the location step.
                PermissionManager.checkPermission(this, Manifest.permission.CAMERA);
            } else {
                // The location is logged first so the photo can carry its id; the camera opens in
                // onInsertLocationLoggSuccess while done is false.
                getLastLocationPresenter.getLastKnownLocation();
            }
        } else {
            Toast.makeText(this, cameraError, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private void openCamera(MediaView mediaView) {
        // Checked again because this runs only after the asynchronous location chain.
        if (!PermissionManager.hasPermission(this, Manifest.permission.CAMERA)) {
            PermissionManager.checkPermission(this, Manifest.permission.CAMERA);
        } else {
            String folderName = getDestinationFolder();
            Log.d(TAG, "folderName:" + folderName);
            String ext = getCodeExt();
            Log.d(TAG, "codeExt:" + ext);
            // CameraUtils gets mediaList and the user's data; the capture result comes back in
            // onActivityResult under REQUEST_IMAGE_CAPTURE.
            CameraUtils.dispatchTakePictureIntent(this, mediaView, mediaList, loggedUserView, folderName, ext);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // photo request
            case CameraUtils.REQUEST_IMAGE_CAPTURE:
                // On success the grid is refreshed with the list that now holds the new photo.
                if (resultCode == RESULT_OK) {
                    mediaGridAdapter.setMediaList(mediaList);
                    mediaGridAdapter.notifyDataSetChanged();
                } else {
                    // On cancel or failure, the last entry, the pending photo, is removed from the
                    // list.
                    mediaList.remove(mediaList.size() - 1);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both cases continue by fetching the location; a denied or cancelled request, with an
        // empty grantResults, does nothing.
        switch (requestCode) {
            // location permission
            case 101: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    getLastLocationPresenter.getLastKnownLocation();
                }
            }
            break;
            // camera permission
            case 102: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted; the location is fetched first, as in takePhoto
                    getLastLocationPresenter.getLastKnownLocation();
                }
            }
            break;
        }
    }

    @Override
    public void onInsertLocationLoggSuccess(long locationId) {
        //continue insertion of issue to database
        //get Location id from the insertion in storage
        if (done) { //send areport
            // The submit branch runs only when onDoneClick built an issue; otherwise the photo
            // branch starts the capture.
            if (issueView != null) {
                issueView.setLocationId(locationId);
                //insert issue to database
                insertIssue();
            }
        } else { //take a photo
            // create mediaView item!!

            mediaView = new MediaView();
            // Ties the new photo to the location just logged.
            mediaView.setLocationId(locationId);
            //next create the intent to take a photo
            openCamera(mediaView);
        }
    }

    @Override
    public void onInsertLocationLoggError(int errorCode) {
        // A failed location log stops both the submit and the photo flow; only a toast is shown.
        Toast.makeText(this, locationError, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLastKnownLocationRetrieved(LocationView locationView) {
        // insert locationLogg to local storage
        insertLocationLoggPresenter.insertLocationLogg(locationView);
    }

    @Override
    public void showError(Integer errorCode) {
        // The code 1800000 means the issue type list could not be loaded; any other code,
        // including 0, shows the generic issue error.
        if (errorCode != 1800000)
            Toast.makeText(this, issueError, Toast.LENGTH_LONG).show();
        else
            Toast.makeText(this, getString(R.string.error_issue_type_list), Toast.LENGTH_LONG).show();
    }

    @Override
    public void displayIssueType(List<IssueTypeView> issueTypeViews) {
        // Each call replaces types and builds a new spinner adapter from it.
        Log.d(TAG, issueTypeViews.toString());
        types = issueTypeViews;
        // ArrayAdapter shows each IssueTypeView by its toString text.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_text_wrap);
        typeSpinner.setAdapter(adapter);
        // A saved -1 or an unset value falls back to the first type.
        typeSpinner.setSelection(typeSelected < 0 ? 0 : typeSelected);
    }

    protected void pushEventAndBack() {
        // The subclass event is pushed before the activity finishes.
        pushEvent();
        finish();
    }

    @Override
    public void onMediaClicked(Uri path) {

    }

    @Override
    public void onMediaLongClicked(final int position) {
        // The dialog cannot be cancelled, so only Yes or No closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(deletePhotoText)
                .setCancelable(false)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The position is checked against the current list size before it is used.
                        if (isValidPosition(position)) {
                            Log.d(TAG, "fdelete --> mediaList.get(position).getPhotoUri().getPath():" + mediaList.get(position).getPhotoUri().getPath());
                            // Rebuilds the local path from the external files directory plus the
                            // URI path from its last "/ISM/", e.g. ".../ISM/a.jpg" becomes
                            // filesDir + "/ISM/a.jpg".
                            String path = ISMApplication.getAppContext().getExternalFilesDir(null)
                                    + mediaList.get(position).getPhotoUri().getPath().substring(mediaList.get(position).getPhotoUri().getPath().lastIndexOf("/ISM/"));

                            Log.d(TAG, "delete::path:" + path);
                            File file = new File(path);
                            // When the file is missing, nothing is removed and no message is
                            // shown.
                            if (file.exists()) {
                                if (file.delete()) {
                                    // The entry leaves the list only after its file is deleted; a
                                    // failed delete keeps it and shows a toast.
                                    mediaList.remove(position);
                                    mediaGridAdapter.setMediaList(mediaList);
                                    mediaGridAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(BaseIssueReportActivity.this, photoError, Toast.LENGTH_LONG).show();
                                }
                            }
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

    /**
     * True when the position is below the list size.
     */
    private boolean isValidPosition(int position) {
        return position < mediaList.size();
    }

    @Override
    public void onMediaIssueInsertSuccessful() {
        // Announces pending data to sync, then pushes the event and closes the screen.
        Navigator.broadcastPendingSync(getApplicationContext(), true, false);
        pushEventAndBack();
    }

    @Override
    public void onErrorMediaIssueInsert(int errorCode) {
        // The screen stays open, so the user can try to submit again.
        Toast.makeText(this, mediaError, Toast.LENGTH_LONG).show();
    }

    /**
     * Checks if all the elements needed for the insertion of one execution are not empty or mandatory.
     *
     * @return true or false wheter the validation process has or has not been passed.
     */
    private boolean checkDataSet() {
        // Checks only the fields the selected type marks as mandatory; with no types loaded the
        // check passes.
        boolean checked;
        checked = false;
        int position = typeSpinner.getSelectedItemPosition();
        if (position == AdapterView.INVALID_POSITION) {
            position = 0;
        }
        if (types != null && types.size() > 0) {
            //We need to check only mandatory fields.
            checked = true;
            // An empty comment fails only when the type requires comments; the error is shown on
            // the field.
            if (((comments.getText().toString().isEmpty()) && (types.get(position).isMandatoryComments()))) {
                comments.setError(emptyText);
                checked = false;
            }
            // Runs even after a comment failure, so both errors can be shown at once.
            if ((mediaList.size() < 1) && types.get(position).isMandatoryMedia()) {
                checked = false;
                Toast.makeText(this, mandatoryError, Toast.LENGTH_SHORT).show();
            }
        } else {
            checked = true;
        }
        return checked;
    }

    /**
     * Subclass hook for its own view setup; called from onCreate after init.
     */
    abstract protected void createView();

    @Override
    protected int get_ToolbarID() {
        // Layout and menu ids that the base activity's toolbar and drawer setup use.
        return R.id.issue_report_toolbar;
    }

    @Override
    protected int get_MenuToolbarID() {
        return R.menu.menu_report_issue;
    }

    @Override
    protected int get_DrawerLayoutID() {
        return R.id.issue_report_drawer_layout;
    }

    @Override
    protected int get_NavigationViewID() {
        return R.id.issue_report_navigation_view;
    }

    @Override
    public String getProgressText() {
        // Text shown by the base activity's progress dialog.
        return progressText;
    }

    /**
     * Called at the end of init to create subclass presenters.
     */
    abstract protected void initSpecificPresenters();

    /**
     * Reads subclass extras; called only when the intent has extras.
     */
    abstract protected void extractExtras(Bundle extras);

    /**
     * Inserts issueView after its location id is set; called only from the submit branch.
     */
    abstract protected void insertIssue();

    /**
     * Saves subclass state after the base keys.
     */
    abstract protected void saveInstances(Bundle savedInstanceState);

    abstract protected void restoreInstances(Bundle savedInstanceState);

    /**
     * Folder and extension for CameraUtils, both logged before the capture starts.
     */
    abstract protected String getDestinationFolder();

    abstract protected String getCodeExt();

    /**
     * Called by pushEventAndBack just before finish.
     */
    abstract protected void pushEvent();

}
