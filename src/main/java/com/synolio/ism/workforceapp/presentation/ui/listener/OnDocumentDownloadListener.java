package com.synolio.ism.workforceapp.presentation.ui.listener;

import com.synolio.ism.workforceapp.presentation.model.DocumentView;

public interface OnDocumentDownloadListener {

    /**
     * Method to notify onclick events on download documents button
     */
    void onDocumentDownloadClick(DocumentView document);

}
