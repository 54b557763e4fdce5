package com.synolio.ism.workforceapp.presentation.converter;

import com.synolio.ism.workforceapp.domain.model.Document;
import com.synolio.ism.workforceapp.presentation.model.DocumentView;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts documents both ways with the same seven fields. A field added to one direction must be
 * added to the other, or round trips lose it.
 */
public class DocumentModelConverter {

    /**
     * Converts a List of Document to a List of DocumentView
     * @param documentList
     * @return List of DocumentView
     */
    public static List<DocumentView> convertListToPresentationModel(List<Document> documentList) {

        // The input list is only read, never cleared. A null list throws NullPointerException.
        List<DocumentView> returnList = new ArrayList<>();

        for(Document document : documentList) {
            returnList.add(convertToPresentationModel(document));
        }

        return returnList;
    }

    /**
     * Converts Document to DocumentView
     * @param document
     * @return DocumentView
     */
    public static DocumentView convertToPresentationModel(Document document) {
        DocumentView view = new DocumentView();

        view.setId(document.getId());
        view.setName(document.getName());
        view.setDescription(document.getDescription());
        view.setPath(document.getPath());
        view.setSize(document.getSize());
        view.setUrl(document.getUrl());
        view.setPeriod(document.getPeriod());

        return view;
    }

    /**
     * Converts a List of DocumentView to a List of Document
     * @param documentViewList
     * @return List of Document
     */
    public static List<Document> convertListToDomainModel(List<DocumentView> documentViewList) {

        List<Document> returnList = new ArrayList<>();

        for(DocumentView view : documentViewList) {
            returnList.add(convertToDomainModel(view));
        }

        return returnList;
    }

    /**
     * Converts DocumentView to Document
     * @param document
     * @return Document
     */
    public static Document convertToDomainModel(DocumentView document) {
        // The view is only read. The new Document gets id, name, description, path, size, url and
        // period.
        Document doc = new Document();

        doc.setId(document.getId());
        doc.setName(document.getName());
        doc.setDescription(document.getDescription());
        doc.setPath(document.getPath());
        doc.setSize(document.getSize());
        doc.setUrl(document.getUrl());
        doc.setPeriod(document.getPeriod());

        return doc;
    }

}
