/*
 * Drives the period, shop and document repositories against MockBackend and checks what lands in
 * the database, along with releasing a shop through LiberateUserShopInteractorImpl. The test class
 * serves as every callback: each success callback stores its argument in result, and each error
 * callback stores its code in error. A test therefore calls a repository and then reads those
 * fields. Direct repository calls are read right after they return, while the interactor runs on
 * its executor, and release drains it before the fields are read.
 */
package com.synolio.ism.workforceapp.storage.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Environment;

import com.synolio.ism.workforceapp.AppRule;
import com.synolio.ism.workforceapp.AppTestSupport;
import com.synolio.ism.workforceapp.MockBackend;
import com.synolio.ism.workforceapp.domain.executor.impl.ThreadExecutor;
import com.synolio.ism.workforceapp.domain.interactor.LiberateUserShopInteractor;
import com.synolio.ism.workforceapp.domain.interactor.impl.LiberateUserShopInteractorImpl;
import com.synolio.ism.workforceapp.domain.model.Document;
import com.synolio.ism.workforceapp.domain.model.Period;
import com.synolio.ism.workforceapp.domain.model.Shop;
import com.synolio.ism.workforceapp.domain.repository.DocumentRepository;
import com.synolio.ism.workforceapp.domain.repository.PeriodRepository;
import com.synolio.ism.workforceapp.domain.repository.ShopRepository;
import com.synolio.ism.workforceapp.threading.MainThreadImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/** The repositories' downloads (periods, shops, documents) and the release of a shop, as the interactors run them. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRepositoriesTest implements PeriodRepository.Callback, ShopRepository.Callback,
        LiberateUserShopInteractor.Callback, DocumentRepository.Callback, DocumentRepository.DocumentCallback {

    private static final long USER = MockBackend.USER_ID;
    private static final List<Long> PERIODS = Collections.singletonList(MockBackend.PERIOD_ID);

    @Rule
    public final AppRule rule = new AppRule();
    /**
     * Holds the last success value of any callback and is overwritten by each call; tests cast it
     * to the type the preceding call delivers.
     */
    private Object result;
    private Integer error;

    // as GetAllDataInteractorImpl: periods, then the shops of those periods
    private ShopRepositoryImpl downloadPeriodsAndShops() {
        new PeriodRepositoryImpl().getAllPeriodsFromService(MockBackend.TOKEN, USER, this);
        ShopRepositoryImpl shops = new ShopRepositoryImpl();
        // After this call result holds the downloaded shop list, replacing the period list stored
        // a line earlier; the shops are requested for PERIODS at 41.39, 2.16.
        shops.getShopsByPeriodFromService(MockBackend.TOKEN, USER, PERIODS, 41.39, 2.16, null, this);
        return shops;
    }

    @Test
    public void periodsAndShopsDownloadIntoTheDatabase() {
        ShopRepositoryImpl shops = downloadPeriodsAndShops();
        // This is the shop list from the download, not the periods, since the shop callback ran
        // last.
        assertEquals(2, ((List<?>) result).size());
        Period current = new PeriodRepositoryImpl().getCurrentPeriod(System.currentTimeMillis());
        assertEquals(MockBackend.PERIOD_ID, current.getId());

        // Reloads the shops from the database for the same user and periods, overwriting result
        // with that list.
        shops.getShopsByPeriodFromDatabase(USER, PERIODS, null, 0, 10, null, null, this);
        List<Shop> list = (List<Shop>) result;
        assertEquals(2, list.size());
        assertEquals("Sol Diagonal", list.get(0).getDescription());
    }

    @Test
    public void releasedShopLeavesTheUsersList() {
        ShopRepositoryImpl shops = downloadPeriodsAndShops();
        // Releasing also sends a work-order request, as the assertion below shows; it is answered
        // with an empty list.
        rule.backend.answer("/orders/workorders", 200, "[]");
        release(101);
        assertEquals(101L, result);
        assertEquals("{\"userid\":1,\"periodid\":12,\"shopid\":101}", rule.backend.requests("/orders/shops/free").get(0).getBody().readUtf8());
        assertTrue(rule.backend.requests("/orders/workorders").get(0).getBody().readUtf8().contains("\"shopids\":[101]"));
        // Of the two downloaded shops, only one is still counted for the user after shop 101 is
        // released.
        assertEquals(1, shops.getCount(USER, PERIODS));

        // A 401 on the release request makes the interactor report a code through
        // onErrorLiberating, and the count stays at 1, so shop 102 is kept.
        rule.backend.answer("/orders/shops/free", 401, "{}");
        release(102);
        assertEquals(Integer.valueOf(1200100), error);
        assertEquals(1, shops.getCount(USER, PERIODS));
    }

    private void release(long shopId) {
        new LiberateUserShopInteractorImpl(ThreadExecutor.getInstance(), MainThreadImpl.getInstance(), this,
                new ShopRepositoryImpl(), new WorkOrderUserRepositoryImpl(), new WorkOrderRepositoryImpl(),
                new ShopPeriodRepositoryImpl(), new ShopUserRepositoryImpl(), new IssueShopRepositoryImpl())
                .execute(MockBackend.TOKEN, shopId, MockBackend.PERIOD_ID, USER);
        // Waits for the executor and main-thread work so the callback has set result or error
        // before the caller asserts.
        AppTestSupport.drain();
    }

    @Test
    public void documentsListedAndDownloaded() throws Exception {
        DocumentRepositoryImpl documents = new DocumentRepositoryImpl(RuntimeEnvironment.getApplication());
        documents.getDocumentList(MockBackend.TOKEN, USER, MockBackend.PERIOD_ID, this);
        Document document = ((List<Document>) result).get(0);
        assertEquals("Field guide", document.getName());

        // The public downloads directory is created before getDocument, whose returned path is a
        // URI string; the file it names is read back and compared with a short PDF header.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        documents.getDocument(MockBackend.TOKEN, document, this);
        String path = ((Document) result).getPath();
        assertNotNull(path);
        assertEquals("%PDF-1.4\n", new String(Files.readAllBytes(new File(Uri.parse(path).getPath()).toPath())));
    }

    @Override public void onPeriodRetrieval(List<Period> periods) { result = periods; }
    @Override public void onShopRetrieval(List<Shop> shops) { result = shops; }
    /**
     * onError and onRetrievalError both write error, so the field keeps only the latest code from
     * any repository.
     */
    @Override public void onError(Integer errorCode) { error = errorCode; }
    @Override public void onSuccessfullyLiberate(long shopId, boolean keepInView, boolean reassigned) { result = shopId; }
    @Override public void onErrorLiberating(Integer code) { error = code; }
    @Override public void onDocumentListRetrieved(List<Document> list) { result = list; }
    @Override public void onDocumentRetrieved(Document document) { result = document; }
    @Override public void onRetrievalError(int errorCode) { error = errorCode; }
}
