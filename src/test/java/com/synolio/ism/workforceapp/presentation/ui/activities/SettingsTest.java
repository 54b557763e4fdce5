/*
 * Checks the settings screen opened from the shop list's drawer. It covers forcing all pending
 * data to upload, deleting sent photos, downloading reference data again (including a resync that
 * cannot clear the stored tables) and deleting downloaded documents. Each action is chosen by its
 * header id and confirmed in the dialog it raises.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceActivity;
import android.widget.ListView;

import com.google.android.material.navigation.NavigationView;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.storage.model.DocumentDataStore;
import com.synolio.ism.workforceapp.storage.model.PeriodDataStore;
import com.synolio.ism.workforceapp.storage.model.ShopDataStore;
import com.synolio.ism.workforceapp.storage.repository.MediaRepositoryImpl;
import com.synolio.ism.workforceapp.storage.repository.WorkOrderExecutionRepositoryImpl;

import java.io.File;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

/** The settings screen, reached from the shop list's drawer: its four headers. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public final AppRule rule = new AppRule();
    /**
     * The settings screen, taken in setUp after the drawer's settings item is fired.
     */
    private SettingsActivity settings;

    @Before
    public void setUp() {
        ShopActivity shop = rule.shops();
        ((NavigationView) shop.findViewById(R.id.shop_navigation_view)).getMenu()
                .performIdentifierAction(R.id.menu_nav_settings, 0);
        settings = rule.next(SettingsActivity.class);
    }

    /**
     * Scans the header list for the given id, clicks the matching row, then presses the positive
     * button of the dialog it raised. If no header matches, nothing is clicked, and the press only
     * reaches whatever dialog was raised last.
     */
    private void confirm(int headerId) {
        ListView headers = settings.getListView();
        for (int position = 0; position < headers.getCount(); position++) {
            // Headers are matched by id rather than by position, so changing their order does not
            // break the tests.
            if (((PreferenceActivity.Header) headers.getItemAtPosition(position)).id == headerId) {
                headers.performItemClick(null, position, headers.getItemIdAtPosition(position));
            }
        }
        AppRule.press(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void forceSendAllUploadsPendingDataThenDeleteImagesRemovesSentPhotos() throws Exception {
        // The two helper calls record an execution of work order 5001 and a photo for it at this
        // file, which gives force send one media item and one execution to upload.
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ISM/5001-Report/worker-WO-5001-1.jpg");
        AppTestSupport.photo(AppTestSupport.execute(5001, 1), photo);

        confirm(R.id.pref_header_force_send_all);
        assertEquals(1, rule.backend.requests("/orders/medias/workorder").size());
        assertEquals(1, rule.backend.requests("/orders/executions/workorder").size());
        // The repositories are built with null because only their unsynced checks on the device
        // are used here.
        assertFalse(new WorkOrderExecutionRepositoryImpl(null).isAnyDataUnsynced());
        assertFalse(new MediaRepositoryImpl(null).isAnyDataUnsynced());

        confirm(R.id.pref_header_delete_images);
        // Deleting images removes the photo file once it has been sent.
        assertFalse(photo.exists());
    }

    @Test
    public void resyncDownloadsTheReferenceDataAgain() {
        confirm(R.id.pref_header_sync_information);

        // Two requests for each: one when the shop list opened and one from the resync.
        assertEquals(2, rule.backend.requests("/orders/shops").size());
        assertEquals(2, rule.backend.requests("/orders/workorders").size());
        // The resync replaces the stored shops instead of adding to them, so two rows remain.
        assertEquals(2, SQLite.select().from(ShopDataStore.class).queryList().size());
    }

    @Test
    public void aResyncThatCannotClearTheStoredDataEndsItsProgress() {
        // Dropping the period table makes clearing the stored data fail during the resync.
        FlowManager.getWritableDatabaseForTable(PeriodDataStore.class).execSQL("DROP TABLE `PeriodDataStore`", Collections.emptyList());

        confirm(R.id.pref_header_sync_information);

        // The progress dialog is closed even though the resync stopped, and no second shop request
        // was sent.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, rule.backend.requests("/orders/shops").size());
    }

    @Test
    public void deleteDocumentsRemovesDownloadedFiles() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Field guide.pdf");
        // Creates the file in the downloads folder so that the delete has something on disk to
        // remove.
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        DocumentDataStore document = new DocumentDataStore();
        document.setName("Field guide");
        document.setUrl("field-guide.pdf");
        // The stored path is a file URI, and the delete finds the file on disk through it.
        document.setPath(Uri.fromFile(file).toString());
        document.setUserId(MockBackend.USER_ID);
        document.insert();

        confirm(R.id.pref_header_delete_documents);

        assertFalse(file.exists());
        assertEquals(0, SQLite.select().from(DocumentDataStore.class).queryList().size());
        assertEquals(settings.getString(R.string.settings_document_success), ShadowToast.getTextOfLatestToast());
    }
}
