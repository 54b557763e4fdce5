/*
 * Turns document detail responses into storage objects that hold name, description, URL and size.
 * convertListToStorageModel walks the input once and hands each element to convertToStorageModel.
 * It returns a new list of the same length and order and never clears the input.
 */
package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.response.DocumentDetailResponse;
import com.synolio.ism.workforceapp.storage.model.DocumentDataStore;

import java.util.ArrayList;
import java.util.List;

public class RequestDocumentConverter {
    public static List<DocumentDataStore> convertListToStorageModel(List<DocumentDetailResponse> documentDetailResponseList) {
        List<DocumentDataStore> documentDataStoreList = new ArrayList<>();

        for (DocumentDetailResponse documentDetailResponse : documentDetailResponseList) {
            documentDataStoreList.add(convertToStorageModel(documentDetailResponse));
        }

        return documentDataStoreList;
    }

    /**
     * Each call creates a fresh storage object, so converted documents share no state.
     */
    public static DocumentDataStore convertToStorageModel(DocumentDetailResponse documentDetailResponse) {
        DocumentDataStore documentDataStore = new DocumentDataStore();
        documentDataStore.setName(documentDetailResponse.getName());
        documentDataStore.setDescription(documentDetailResponse.getDescription());
        documentDataStore.setUrl(documentDetailResponse.getUrl());
        documentDataStore.setSize(documentDetailResponse.getSize());

        return documentDataStore;
    }
}
