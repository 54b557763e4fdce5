/*
 * Shows the logged-in user's documents for the current period and downloads, cancels or opens them
 * on tap. onCreate asks for the period containing the current time; its callback requests the
 * user's documents from that period's start, and the result replaces the list behind the adapter.
 * Downloads run one at a time: a tap starts a GetDocumentPresenter when none is active, or else
 * queues the document by URL, and each completion or cancellation pulls the oldest queued entry
 * through scheduleDocument. A second back press checks for unsent data and shows a logout dialog
 * whose confirm button logs the token out.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.google.android.material.navigation.NavigationView;
import com.synolio.ism.workforceapp.Crashlytics;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.presentation.model.DocumentView;
import com.synolio.ism.workforceapp.presentation.model.PeriodView;
import com.synolio.ism.workforceapp.presentation.presenter.GetCurrentPeriodPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetDocumentPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.GetUserDocumentsPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.HasDataToSendPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.RetrieveFromSharedPreferencesPresenter;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetCurrentPeriodPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetDocumentPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.GetUserDocumentsPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.HasDataToSendPresenterImpl;
import com.synolio.ism.workforceapp.presentation.presenter.impl.RetrieveFromSharedPreferencesPresenterImpl;
import com.synolio.ism.workforceapp.presentation.ui.adapter.DocumentsListAdapter;
import com.synolio.ism.workforceapp.presentation.ui.fragments.LogOutDialogFragment;
import com.synolio.ism.workforceapp.presentation.ui.listener.OnLogOutDialogListener;
import com.synolio.ism.workforceapp.presentation.util.PermissionManager;
import com.synolio.ism.workforceapp.storage.repository.DocumentRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.IssueRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.PeriodRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.SharedPreferencesHelper;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderExecutionRepositoryImpl;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class DocumentsActivity extends BaseActivity implements GetCurrentPeriodPresenter.View,
  GetUserDocumentsPresenter.View, GetDocumentPresenter.View, OnLogOutDialogListener,
  HasDataToSendPresenter.View {

  public static String TAG = "DocumentsActivity";

  @BindView(R.id.documents_toolbar)
  Toolbar toolbar;

  @BindView(R.id.documents_list)
  ListView list;

  @BindView(R.id.documents_navigation_view)
  NavigationView navigationView;

  private GetCurrentPeriodPresenter getCurrentPeriodPresenter;
  private GetUserDocumentsPresenter getUserDocumentsPresenter;
  /**
   * Presenter of the download now running, or null when none is; a new instance is made per
   * document, and a tap on the active row calls cancelDownload on it.
   */
  private GetDocumentPresenter actualPresenter;
  private HasDataToSendPresenter hasDataToSendPresenter;
  private RetrieveFromSharedPreferencesPresenter retrieveFromSharedPreferencesPresenter;

  private List<DocumentView> documentsList;
  private DocumentsListAdapter adapter;
  /**
   * Documents waiting for the active download to finish, keyed by URL in insertion order; putting
   * a URL that is already queued replaces its value but keeps its place.
   */
  private LinkedHashMap<String, DocumentView> downloadQueue;
  /**
   * True while actualPresenter holds a running download; decides whether a tap starts a download
   * or queues one.
   */
  private boolean isDownloading = false;
  /**
   * Records that onPause hid the progress dialog, so onResume can show it again.
   */
  private boolean wasDialogShowing = false;
  /**
   * Nothing but the second press resets this, so there is no time limit between the two presses.
   */
  private int backsPressed = 0;

  @BindString(R.string.period_error)
  String periodError;
  @BindString(R.string.document_dialog_title)
  String progressText;
  @BindString(R.string.documents_cant_handle_open)
  String cantOpenDocument;
  @BindString(R.string.documents_header_chooser)
  String headerText;
  @BindString(R.string.logout_successfully_message)
  String logoutSuccessfully;
  @BindString(R.string.login_token_session_expired)
  String tokenExpired;

  @Override public void onCreate(Bundle savedInstance) {
    super.onCreate(savedInstance);
    setContentView(R.layout.activity_documents);
    // Binding must come before init, which sets the adapter on the bound list, and init must come
    // before the period request, which uses the presenter it creates.
    ButterKnife.bind(this);
    init();
    setUpToolbar(true);
    setUpNavigation(loggedUserView);
    setContextualNavMenu();
    getCurrentPeriodPresenter.retrieveCurrentPeriod(System.currentTimeMillis());
  }

  @Override protected void onResume() {
    super.onResume();
    if (wasDialogShowing) {
      showProgress();
      wasDialogShowing = false;
    }
  }

  @Override protected void onPause() {
    super.onPause();
    // The flag is set after hideProgress because the overridden hideProgress resets it to false;
    // swapping the two lines would lose the dialog on resume.
    if (mProgressDialog != null && mProgressDialog.isShowing()) {
      hideProgress();
      wasDialogShowing = true;
    }
  }

  @Override public void hideProgress() {
    // Any explicit hide, such as after documents load or an error, cancels a pending re-show from
    // onResume.
    wasDialogShowing = false;
    super.hideProgress();
  }

  @Override protected int get_DrawerLayoutID() {
    return R.id.documents_drawer_layout;
  }

  @Override protected int get_ToolbarID() {
    return R.id.documents_toolbar;
  }

  @Override protected int get_MenuToolbarID() {
    return R.menu.menu_empty;
  }

  @Override protected int get_NavigationViewID() {
    return R.id.documents_navigation_view;
  }

  @Override protected void setUpToolbar(boolean bool) {
    super.setUpToolbar(bool);
    toolbar.setTitle(R.string.menu_nav_documents_text);
    toolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
    toolbar.setNavigationIcon(R.drawable.ic_action_navigation);
  }

  private void setContextualNavMenu() {
    MenuItem documents = navigationView.getMenu().findItem(R.id.menu_nav_documents);
    // Guarded because the menu may lack this item; disabling and checking it marks the current
    // screen and stops it being picked again.
    if (documents != null) {
      documents.setEnabled(false);
      documents.setChecked(true);
    }
  }

  private void init() {
    downloadQueue = new LinkedHashMap<>();
    retrieveFromSharedPreferencesPresenter = new RetrieveFromSharedPreferencesPresenterImpl(
      ThreadExecutor.getInstance(),
      MainThreadImpl.getInstance(),
      new SharedPreferencesHelper(getApplicationContext()));
    getCurrentPeriodPresenter = new GetCurrentPeriodPresenterImpl(ThreadExecutor.getInstance(),
      MainThreadImpl.getInstance(),
      this,
      new PeriodRepositoryImpl());

    getUserDocumentsPresenter = new GetUserDocumentsPresenterImpl(ThreadExecutor.getInstance(),
      MainThreadImpl.getInstance(),
      new DocumentRepositoryImpl(getApplicationContext()),
      this);
    hasDataToSendPresenter = new HasDataToSendPresenterImpl(
      ThreadExecutor.getInstance(),
      MainThreadImpl.getInstance(),
      new IssueRepositoryImpl(loggedUserView.getToken()),
      new WorkOrderExecutionRepositoryImpl(loggedUserView.getToken()),
      this);
    // Keeps an existing list; the adapter and documentsList start out sharing one list, and
    // onDocumentsLoaded later swaps in the returned list for both.
    if (documentsList == null) {
      documentsList = new ArrayList<>();
    }
    adapter = new DocumentsListAdapter(this, documentsList);
    list.setAdapter(adapter);
  }

  @Override protected boolean isCustomBackProcessor() {
    return true;
  }

  // A second back press asks whether to log out
  @Override protected void processCustomBack() {
    super.processCustomBack();
    // The first press only sets the counter to 1; the second resets it to 0 and queries the issue
    // and work order execution repositories, and onHasDataToSendRetrieved then shows the dialog.
    if (backsPressed > 0) {
      backsPressed = 0;
      hasDataToSendPresenter.hasDataToSend((Long) retrieveFromSharedPreferencesPresenter
        .retrieveField(SharedPreferencesHelper.USER_KEY_ID, long.class));
    } else {
      backsPressed++;
    }
  }

  @Override public void onHasDataToSendRetrieved(boolean hasDataToSend) {
    LogOutDialogFragment dialog = new LogOutDialogFragment();
    dialog.setOnLogOutDialogListener(this);
    // Registers this activity as the dialog's listener, so confirming reaches
    // onPositiveButtonClicked.
    dialog.setHasDataToSend(hasDataToSend);
    dialog.show(getFragmentManager(), "DialogFragment");
  }

  @Override public void onPositiveButtonClicked() {
    logoutPresenter.logoutToken(loggedUserView.getToken());
  }

  @Override public void onNegativeButtonClicked() {
  }

  @Override public void onDocumentsLoaded(List<DocumentView> returnedDocumentsList) {
    hideProgress();
    Log.d(TAG, "Documents loaded");
    documentsList = returnedDocumentsList;
    // documentsList and the adapter hold the same list, so click positions index the rows shown.
    adapter.setList(returnedDocumentsList);
    adapter.notifyDataSetChanged();
  }

  @Override public void onDocumentSaved(DocumentView document) {
    isDownloading = false;
    actualPresenter = null;
    // isDownloading was cleared first, so it stays false when the queue is empty and
    // scheduleDocument sets it true again when it starts the next document.
    scheduleDocument();
    // Rows are matched by name, not identity, so every row with the saved document's name gets its
    // path and stops showing as downloading; a row with a path opens on its next tap.
    for (DocumentView doc : documentsList) {
      if (doc.getName().equals(document.getName())) {
        doc.setDownloading(false);
        doc.setPath(document.getPath());
      }
    }
    adapter.notifyDataSetChanged();
    Log.d(TAG, document.getPath());
  }

  @Override public void showError(int errMsg) {
    // Only the code 1200100 sends the user to LoginActivity with the tokenExpired toast, clearing
    // activities above it; every code hides the progress dialog.
    if (errMsg == 1200100) {
      Intent intent = new Intent(this, LoginActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      Toast.makeText(this, tokenExpired, Toast.LENGTH_SHORT).show();
    }
    hideProgress();
  }

  @Override public void showError(String msg) {
    hideProgress();
    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
  }

  @Override public void showError(Integer errCode) {
    if (errCode == 1200100) {
      Intent intent = new Intent(this, LoginActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      Toast.makeText(this, tokenExpired, Toast.LENGTH_SHORT).show();
    }
    hideProgress();
  }

  @OnItemClick(R.id.documents_list)
  void onDocumentClick(AdapterView<?> parent, View v, int position, long id) {
    // Three cases by row state: not downloading with no path starts or queues a download,
    // downloading cancels it, and a saved path opens the file.
    if (!documentsList.get(position).isDownloading()
      && documentsList.get(position).getPath() == null) {
      if (ContextCompat.checkSelfPermission(this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        // Without storage permission the tap only requests it; the row is not marked, so the user
        // must tap again once permission is granted.
        PermissionManager.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
      } else {
        if (!isDownloading) {
          actualPresenter = new GetDocumentPresenterImpl(ThreadExecutor.getInstance(),
            MainThreadImpl.getInstance(),
            new DocumentRepositoryImpl(getApplicationContext()),
            this);
          actualPresenter.getDocument(loggedUserView.getToken(), documentsList.get(position));
          isDownloading = true;
        } else {
          // Example: tapping A then B starts A and queues B under B's URL; when A is saved,
          // scheduleDocument starts B.
          downloadQueue.put(documentsList.get(position).getUrl(), documentsList.get(position));
        }
        documentsList.get(position).setDownloading(true);
        adapter.notifyDataSetChanged();
      }
    } else {
      if (documentsList.get(position).isDownloading()) {
        // A queued row is just dropped from the queue; otherwise the row is taken to be the active
        // download, which is cancelled and replaced by the next queued one.
        if (downloadQueue.keySet().contains(documentsList.get(position).getUrl())) {
          downloadQueue.remove(documentsList.get(position).getUrl());
        } else {
          actualPresenter.cancelDownload();
          actualPresenter = null;
          isDownloading = false;
          scheduleDocument();
        }
        documentsList.get(position).setDownloading(false);
        adapter.notifyDataSetChanged();
      } else {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String mimeType = null;
        // The MIME type comes from the path's extension, e.g. a path ending in report.pdf gives
        // pdf and then application/pdf; an unknown extension leaves the type null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(documentsList.get(position).getPath());
        if (extension != null) {
          mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        Log.d(TAG, "documentsList.get(position).getPath():" + documentsList.get(position).getPath());
        intent.setDataAndType(Uri.parse(documentsList.get(position).getPath()), mimeType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Intent chooser = Intent.createChooser(intent, headerText);
        // When no app can handle the chooser, an exception is logged to Crashlytics and a toast
        // names the document instead.
        if (chooser.resolveActivity(getPackageManager()) != null) {
          startActivity(chooser);
        } else {
          Crashlytics.logException(new Exception("Error starting camera Intent "));
          Toast.makeText(this,
            cantOpenDocument + documentsList.get(position).getName(),
            Toast.LENGTH_SHORT).show();
        }
      }
    }
  }

  @Override public void onCurrentPeriodRetrieved(PeriodView periodVW) {
    showProgress();
    // Documents are requested for the stored user id from the start of the returned period; the
    // progress dialog stays up until onDocumentsLoaded or an error hides it.
    getUserDocumentsPresenter.getUserDocuments(loggedUserView.getToken(),
      (Long) retrieveFromSharedPreferencesPresenter.retrieveField(SharedPreferencesHelper.USER_KEY_ID,
        long.class),
      periodVW.getStartDateInMillis());
  }

  // Starts the next queued download, if any
  private void scheduleDocument() {
    if (!downloadQueue.isEmpty()) {
      // Takes the oldest inserted entry and removes it once its download starts, so the map holds
      // only documents still waiting.
      DocumentView document = downloadQueue.values().iterator().next();
      actualPresenter = new GetDocumentPresenterImpl(ThreadExecutor.getInstance(),
        MainThreadImpl.getInstance(),
        new DocumentRepositoryImpl(getApplicationContext()),
        this);
      actualPresenter.getDocument(loggedUserView.getToken(), document);
      downloadQueue.remove(document.getUrl());
      isDownloading = true;
    }
  }

  public ProgressDialog getmProgressDialog() {
    return mProgressDialog;
  }

  @Override public String getProgressText() {
    return progressText;
  }
}
