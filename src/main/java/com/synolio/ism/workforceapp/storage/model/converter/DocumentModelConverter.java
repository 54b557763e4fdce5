/*
 * Converts documents both ways between the domain Document and the stored DocumentDataStore,
 * copying id, name, description, path, size, URL and period one to one. Each list method maps its
 * single-item counterpart over the input in order and leaves the input list untouched, so a round
 * trip keeps every copied field.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.Document;
import com.synolio.ism.workforceapp.storage.model.DocumentDataStore;

import java.util.ArrayList;
import java.util.List;

public class DocumentModelConverter {

    public static List<Document> convertListToDomainModel(List<DocumentDataStore> documentDataStoreList) {
        // The output follows the input in length and order, and an empty list gives an empty list.
        List<Document> documents = new ArrayList<>();
        for (DocumentDataStore document : documentDataStoreList) {
            documents.add(convertToDomainModel(document));
        }
        return documents;
    }

    public static Document convertToDomainModel(DocumentDataStore document) {
        Document d = new Document();
        d.setId(document.getId());
        d.setName(document.getName());
        d.setDescription(document.getDescription());
        d.setPath(document.getPath());
        d.setSize(document.getSize());
        d.setUrl(document.getUrl());
        d.setPeriod(document.getPeriod());
        return d;
    }


    public static List<DocumentDataStore> convertListToStorageModel(List<Document> documentList) {
        List<DocumentDataStore> documents = new ArrayList<>();
        for (Document task : documentList) {
            documents.add(convertToStorageModel(task));
        }
        return documents;
    }

    public static DocumentDataStore convertToStorageModel(Document document) {
        DocumentDataStore d = new DocumentDataStore();
        // The domain id is carried over, so the stored object keeps the same id value as the
        // domain document.
        d.setId(document.getId());
        d.setName(document.getName());
        d.setDescription(document.getDescription());
        d.setPath(document.getPath());
        d.setSize(document.getSize());
        d.setUrl(document.getUrl());
        d.setPeriod(document.getPeriod());
        return d;
    }
}
