/*
 * Tests the documents screen, which is reached from the shop list's navigation menu: listing,
 * downloading, opening, failing and cancelling a download, and the offline list. The rule's
 * MockBackend is wrapped so that, while holdDownloads is set, requests for the document file get
 * no response and the download stays in flight. tap() clicks the first list row, which starts a
 * download when the document has no path, and otherwise opens or cancels it as each test shows.
 * first() reads the adapter's first DocumentView, whose path and downloading flag reflect the
 * download's state.
 */
package com.synolio.ism.workforceapp.presentation.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.R;
import com.synolio.ism.workforceapp.presentation.model.DocumentView;
import com.synolio.ism.workforceapp.storage.model.DocumentDataStore;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    /**
     * Path at which the mock backend serves the document's file content.
     */
    private static final String FILE = "/media/documents/file";

    /**
     * Read by the dispatcher on the server's threads and set by the test before the download
     * starts.
     */
    private boolean holdDownloads;

    @Rule
    public final AppRule rule = new AppRule(new MockBackend() {
        @Override
        public synchronized MockResponse dispatch(RecordedRequest request) {
            // super.dispatch runs even for a held download, so the request is still recorded; the
            // cancel test waits for that record.
            MockResponse answer = super.dispatch(request);
            return holdDownloads && request.getPath().equals(FILE)
                    ? new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE) : answer;
        }
    });

    /**
     * Opens the documents screen the way a user does, through the drawer menu of the shop list,
     * and returns the activity started from there.
     */
    private DocumentsActivity openFromShopList() {
        ((NavigationView) rule.shops().findViewById(R.id.shop_navigation_view)).getMenu()
                .performIdentifierAction(R.id.menu_nav_documents, 0);
        return rule.next(DocumentsActivity.class);
    }

    private static void tap(DocumentsActivity documents) {
        ListView list = documents.findViewById(R.id.documents_list);
        // Builds the row view from the adapter, because the list performs item clicks with a real
        // view.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    private static DocumentView first(DocumentsActivity documents) {
        return (DocumentView) ((ListView) documents.findViewById(R.id.documents_list)).getAdapter().getItem(0);
    }

    @Test
    public void listsDownloadsAndOpensADocument() throws Exception {
        // Gives ACTION_CHOOSER an activity to resolve to, which the second tap's chooser launch
        // needs in Robolectric.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
        DocumentsActivity documents = openFromShopList();
        assertEquals(1, ((ListView) documents.findViewById(R.id.documents_list)).getAdapter().getCount());
        assertEquals("Field guide", first(documents).getName());
        ListView list = documents.findViewById(R.id.documents_list);
        // The row shows the document size from the backend formatted as 1.1KB.
        assertEquals("1.1KB", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.document_size)).getText().toString());

        tap(documents);
        AppTestSupport.drain();
        // The download request names the server file, field-guide.pdf, in its JSON body.
        assertEquals("{\"name\":\"field-guide.pdf\"}", rule.backend.requests(FILE).get(0).getBody().readUtf8());
        // The stored path is a file URI, so it is parsed to reach the file the download wrote.
        File file = new File(Uri.parse(first(documents).getPath()).getPath());
        assertEquals("%PDF-1.4\n", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

        tap(documents);
        // With a path set, a tap opens a chooser that wraps an ACTION_VIEW intent for the local
        // file with the PDF MIME type.
        Intent view = shadowOf(documents).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(file), view.getData());
        assertEquals("application/pdf", view.getType());

        // a reload from the server keeps the downloaded file
        assertEquals(Uri.fromFile(file).toString(), first(rule.start(DocumentsActivity.class, null)).getPath());
    }

    @Test
    public void aDownloadThatCannotBeWrittenGivesTheDocumentNoPath() {
        // a folder stands where the file would be written
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Field guide.pdf").mkdirs();
        DocumentsActivity documents = openFromShopList();

        tap(documents);
        AppTestSupport.drain();

        // The download is tried once; a failed write leaves no path in the list or in the stored
        // row.
        assertEquals(1, rule.backend.requests(FILE).size());
        assertNull(first(documents).getPath());
        assertNull(SQLite.select().from(DocumentDataStore.class).querySingle().getPath());
    }

    @Test
    public void aSecondTapCancelsTheRunningDownload() throws Exception {
        holdDownloads = true;
        DocumentsActivity documents = openFromShopList();

        tap(documents);
        // Waits until the held request has reached the server, so the second tap hits a download
        // that is really running.
        AppTestSupport.waitFor(() -> rule.backend.requests(FILE).size() == 1);
        assertEquals(true, first(documents).isDownloading());
        tap(documents);
        AppTestSupport.drain();

        assertFalse(first(documents).isDownloading());
        assertNull(first(documents).getPath());
    }

    @Test
    public void offlineTheListComesFromTheDatabase() {
        openFromShopList();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the app.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        DocumentsActivity offline = rule.start(DocumentsActivity.class, null);

        // Only the first open reached the server; the offline screen still shows the document,
        // read from the database.
        assertEquals(1, rule.backend.requests("/orders/documents").size());
        assertEquals("Field guide", first(offline).getName());
    }
}
