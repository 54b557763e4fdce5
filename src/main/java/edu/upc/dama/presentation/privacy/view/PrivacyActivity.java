/*
 * Shows a privacy policy HTML asset in a WebView, or an error text when nothing could be loaded.
 * The lifecycle sets the order of work: onCreate binds views and reads the extras, onStart reads
 * the asset into htmlData, and onResume picks between the viewer and the error message. The
 * WebView client can switch to the error view later if a load reports an HTTP or network error.
 */
package edu.upc.dama.presentation.privacy.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import edu.upc.dama.presentation.R;
import edu.upc.dama.presentation.privacy.constants.PrivacyValues;
import edu.upc.dama.presentation.utils.impl.AssetUtils;

public class PrivacyActivity extends AppCompatActivity {

    private static final String TAG         = PrivacyActivity.class.getSimpleName();
    /**
     * SEP and EXTENSION_HTML build the name parts passed to AssetUtils. For example, filename
     * "privacy" with suffix "en" becomes the call loadAsString("", "privacy", "_en", ".html").
     */
    private static final String SEP         = "_";
    private static final String EXTENSION_HTML = ".html";

    private WebView privacyViewer;
    private TextView privacyErrorMsg;
    private ImageView privacyCloseBtn;

    /**
     * If the asset can't be read, this stays "" (or keeps the text from an earlier onStart), and
     * show() then picks the error view.
     */
    private String htmlData = "";
    private String filename = "";
    private String suffix   = "";
    private boolean showClose = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before bindViews, because the findViewById lookups need it.
        setContentView(R.layout.activity_privacy);

        bindViews();
        // Without any extras, the fields keep their initial values: filename "", suffix "" (not
        // LANG_DEF) and no close button.
        extractExtras();
        initListeners();

    }

    private void bindViews() {
        privacyViewer = findViewById(R.id.privacyViewer);
        privacyErrorMsg = findViewById(R.id.privacyErrorMsg);
        privacyCloseBtn = findViewById(R.id.privacyCloseBtn);
    }

    private void extractExtras() {

        if (hasExtras()) {
            filename = extractStringExtra(PrivacyValues.Params.EXTRA_FILENAME, "");
            suffix = extractStringExtra(PrivacyValues.Params.EXTRA_LANG, PrivacyValues.Languages.LANG_DEF);
            showClose = extractBooleanExtra(PrivacyValues.Params.EXTRA_SHOW_CLOSE_BTN, false);
        }

    }

    private void initListeners() {
        // The custom client routes HTTP and request errors to showError().
        privacyViewer.setWebViewClient(new CustomWebClient());
        privacyCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private boolean hasExtras() {
        // Guards the extract methods, which call getExtras() without a null check.
        return getIntent() != null && getIntent().getExtras() != null;
    }

    private boolean extractBooleanExtra(String key, boolean def) {
        return getIntent().getExtras().getBoolean(key, def);
    }

    private String extractStringExtra(String key, String def) {
        return getIntent().getExtras().getString(key, def);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the background, so the asset is read again
        // each time before onResume shows it.
        loadPrivacy();
    }

    private void loadPrivacy() {
        try {
            htmlData = AssetUtils.loadAsString("", filename, SEP + suffix, EXTENSION_HTML);
        } catch (Exception e) {
            Log.e(TAG, "loadPrivacy()", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        show();
    }

    private void show() {

        // Visibility is reapplied on every resume from the showClose flag.
        privacyCloseBtn.setVisibility(showClose ? View.VISIBLE : View.GONE);

        if (hasBody())
            loadText();
        else
            showError();

    }

    private void loadText() {

        privacyViewer.loadUrl(htmlData);
        showText();

    }

    private boolean hasBody() {
        // Null, empty and whitespace-only text all count as no body and lead to the error view.
        return htmlData != null && !htmlData.trim().isEmpty();
    }

    private void showText() {
        // Looks the views up again instead of using the bound fields. Together with showError, it
        // keeps exactly one of the two views visible.
        findViewById(R.id.privacyViewer).setVisibility(View.VISIBLE);
        findViewById(R.id.privacyErrorMsg).setVisibility(View.GONE);
    }

    private void showError() {
        findViewById(R.id.privacyViewer).setVisibility(View.GONE);
        findViewById(R.id.privacyErrorMsg).setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly, bypassing the default back handling.
        finish();
    }

    class CustomWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onLoadResource(WebView view, String url) {

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Fires for any request, including sub-resources, so an error after showText can still
            // replace the viewer with the error message.
            showError();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            showError();
        }
    }

}
