/*
 * Fetches a user's document list for a period, from the remote API when a network is available and
 * from the local DBFlow table otherwise, and downloads single documents as Base64 into a file in
 * the public Downloads directory. The class is its own API callback. getDocument stores the
 * requested row and callback in fields that onDocumentRetrieved and onDocumentError read later.
 * getDocumentListFromService does the same with the list callback, user id and period, which
 * onDocumentListRetrieved and insertList read. Each callback therefore relies on the matching
 * request having run first on this instance, and a later request of the same kind overwrites those
 * fields.
 */
package com.synolio.ism.workforceapp.storage.repository;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.synolio.ism.workforceapp.domain.model.Document;
import com.synolio.ism.workforceapp.domain.repository.DocumentRepository;
import com.synolio.ism.workforceapp.network.datasource.DocumentAPI;
import com.synolio.ism.workforceapp.network.datasource.impl.DocumentAPIImpl;
import com.synolio.ism.workforceapp.storage.model.DocumentDataStore;
import com.synolio.ism.workforceapp.storage.model.DocumentDataStore_Table;
import com.synolio.ism.workforceapp.storage.model.converter.DocumentModelConverter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class DocumentRepositoryImpl implements DocumentRepository, DocumentAPI.GetDocumentListCallback,
        DocumentAPI.GetDocumentCallback{

    public static String TAG = DocumentRepositoryImpl.class.getSimpleName();

    /**
     * Copied from the latest list request and stamped onto every row that insertList stores.
     */
    private long userId;
    private long period;
    private DocumentAPIImpl documentAPI;
    private DocumentRepository.Callback callback;
    private DocumentRepository.DocumentCallback documentCallback;
    private DocumentDataStore documentDataStore;
    private ConnectivityManager connectivityManager;
    private File mExternalFilesDir;

    public DocumentRepositoryImpl(Context context) {
        // Only logged here; downloads are written to the public Downloads directory picked in
        // onDocumentRetrieved.
        mExternalFilesDir = context.getApplicationContext().getExternalFilesDir(null);
        if (mExternalFilesDir != null) {
            Log.d(TAG, "mExternalFile:" + mExternalFilesDir.toString());
        }else{
            Log.d(TAG, "mExternalFile: is null!!!");
        }
        this.connectivityManager = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public void getDocumentList(String authToken, long userId, long period, Callback callback) {
        // A network that is still connecting counts as online. Service results arrive later
        // through onDocumentListRetrieved or onRetrievalError, while the offline path calls the
        // callback before this method returns.
        if (isNetworkAvailable()) {
            getDocumentListFromService(authToken, userId, period, callback);
        } else {
            getDocumentListFromDb(userId, period, callback);
        }
    }

    @Override
    public void getDocument(String authToken, Document document, DocumentCallback callback) {
        // The converted row is kept for onDocumentRetrieved, which takes the file name and
        // extension from it and looks the stored row up again by its name.
        documentDataStore = DocumentModelConverter.convertToStorageModel(document);
        documentCallback = callback;
        // Kept in a field so cancelDocumentDownload can reach this call; list requests build their
        // own local instance instead.
        documentAPI = new DocumentAPIImpl(authToken);
        documentAPI.getDocument(documentDataStore.getUrl(), this);
    }

    @Override
    public void cancelDocumentDownload() {
        // documentAPI is set only by getDocument, so this must follow a download request.
        documentAPI.cancelDocumentCall();
    }

    @Override
    public boolean deleteAllDocuments() {
        // Only rows holding a path, which onDocumentRetrieved writes after a download, are
        // considered.
        List<DocumentDataStore> documents = SQLite.select()
                .from(DocumentDataStore.class)
                .where(DocumentDataStore_Table.path.isNotNull())
                .queryList();
        try {
            for (DocumentDataStore document : documents) {
                // The stored path is a file URI string; Uri.getPath turns it back into a
                // filesystem path.
                File file = new File(Uri.parse(document.getPath()).getPath());
                // A row is deleted only when its file existed and was removed, so other rows keep
                // their path. The method still returns true in that case; false comes only from an
                // exception.
                if (file != null && file.exists() && file.delete()) {
                    document.delete();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onDocumentRetrieved(String pdfAsBase64) {
        // For example, row name "report" and a URL whose last segment is "plan.v2.pdf" give
        // "/report.pdf". resolveInDirectory then places it under Downloads.
        String fileName = File.separator + documentDataStore.getName()
                + getFileExtension(documentDataStore.getUrl());
        File file = resolveInDirectory(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), fileName);

        // A null payload is decoded as an empty string, which yields zero bytes and an empty file.
        byte[] pdfAsBytes = Base64.decode((pdfAsBase64 == null ? "" : pdfAsBase64).getBytes(),
                Base64.DEFAULT);

        FileOutputStream os = null;
        // A write failure is reported as a download error, and the row is not given the path.
        try {
            os = new FileOutputStream(file);
            BufferedOutputStream bos = new BufferedOutputStream(os);
            bos.write(pdfAsBytes);
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            onDocumentError(1090100);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            onDocumentError(1090100);
            return;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The row is found again by name only, and the first match gets the path. The caller
        // receives this stored row converted back, not the object it passed in.
        DocumentDataStore doc = SQLite.select()
                .from(DocumentDataStore.class)
                .where(DocumentDataStore_Table.name.eq(documentDataStore.getName()))
                .querySingle();
        doc.setPath(Uri.fromFile(file).toString());
        doc.update();
        documentCallback.onDocumentRetrieved(DocumentModelConverter.convertToDomainModel(doc));
    }

    /**
     * Returns dir/fileName when its canonical path lies under dir's canonical path. The trailing
     * separator stops a sibling such as "Downloads2" from matching "Downloads". Otherwise, or when
     * canonicalisation throws, only the last name part is kept, so "/../x.pdf" becomes dir/x.pdf.
     */
    private static File resolveInDirectory(File dir, String fileName) {
        File file = new File(dir, fileName);
        try {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            if (file.getCanonicalPath().startsWith(base)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new File(dir, new File(fileName).getName());
    }

    /**
     * Takes the text from the last dot of the last path segment, so "plan.v2.pdf" gives ".pdf".
     * With no dot, a dot only at index 0 as in ".pdf", or no segment, the result is "".
     */
    private String getFileExtension(String url) {
        String segment = Uri.parse(url).getLastPathSegment();
        int i = segment == null ? -1 : segment.lastIndexOf('.');
        String ext = "";
        if (i > 0) {
            ext = segment.substring(i);
        }
        return ext;
    }

    @Override
    public void onDocumentError(int code) {
        // Also reached from the write failures in onDocumentRetrieved, so the download callback
        // receives both network and file errors here.
        documentCallback.onRetrievalError(code);
    }

    private void getDocumentListFromService(String authToken, long userId, long period,
                                            Callback callback) {
        Log.d(TAG, "Getting from service");
        // onDocumentListRetrieved and insertList read these fields when the response arrives.
        this.callback = callback;
        this.userId = userId;
        this.period = period;
        Log.d(TAG, "UserId: " + userId + " Period: " + period);
        DocumentAPIImpl documentAPI = new DocumentAPIImpl(authToken);
        documentAPI.getDocumentList(userId, period, this);
    }

    private void getDocumentListFromDb(long userid, long period, Callback callback) {
        Log.d(TAG, "Getting from db");
        // Returns the rows stored for this user and period, grouped by id so each appears once.
        List<DocumentDataStore> documentDataStores = SQLite.select()
                .from(DocumentDataStore.class)
                .where(DocumentDataStore_Table.userId.eq(userid),
                        DocumentDataStore_Table.period.eq(period))
                .groupBy(DocumentDataStore_Table.id).queryList();
        callback.onDocumentListRetrieved(DocumentModelConverter.
                convertListToDomainModel(documentDataStores));
    }

    @Override
    public void onDocumentListRetrieved(List<DocumentDataStore> documents) {
        // The fetched list is stored first, and the caller then receives it including any paths
        // carried over from old rows.
        callback.onDocumentListRetrieved(insertList(documents));
    }

    @Override
    public void onRetrievalError(int code) {
        callback.onRetrievalError(code);
    }

    // replace previously stored documents with the fetched ones, keeping the path of
    // files that were already downloaded
    private List<Document> insertList(List<DocumentDataStore> documentList) {
        for (DocumentDataStore doc : documentList) {
            // check existence, equivalence to document is defined by: name + description
            DocumentDataStore inOldList = SQLite.select()
                    .from(DocumentDataStore.class)
                    .where(DocumentDataStore_Table.name.eq(doc.getName()),
                            DocumentDataStore_Table.description.eq(doc.getDescription()))
                    .querySingle();
            // An old row's path is carried over only if its file still exists. Either way the old
            // row is deleted, so the fetched row replaces it rather than duplicating it.
            if (inOldList != null) {
                if (inOldList.getPath() != null
                        && new File(Uri.parse(inOldList.getPath()).getPath()).exists()) {
                    doc.setPath(inOldList.getPath());
                }
                inOldList.delete();
            }
            // userId and period come from the fields set by the request, not from the response.
            doc.setUserId(userId);
            doc.setPeriod(period);
            doc.insert();
        }
        return DocumentModelConverter.convertListToDomainModel(documentList);
    }

    private boolean isNetworkAvailable() {
        // A null result means no active network and is treated as offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}
