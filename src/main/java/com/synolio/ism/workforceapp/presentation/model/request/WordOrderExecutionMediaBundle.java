/*
 * Groups a list of media views, a list of codes and a work order execution identifier into one
 * request object. An identifier of 0 (NO_IDENT) means no execution has been assigned.
 */
package com.synolio.ism.workforceapp.presentation.model.request;

import com.synolio.ism.workforceapp.presentation.model.MediaView;

import java.util.ArrayList;
import java.util.List;

public class WordOrderExecutionMediaBundle {

    private List<MediaView> mediaViewList;
    private List<String> codes;
    private static final long NO_IDENT = 0L;
    private long wordOrderExecIdent = NO_IDENT;

    public WordOrderExecutionMediaBundle(List<MediaView> mediaViewList, List<String> codes, long wordOrderExecIdent) {
        this.mediaViewList = mediaViewList;
        this.codes = codes;
        this.wordOrderExecIdent = wordOrderExecIdent;
    }

    /**
     * Leaves mediaViewList null, makes codes an empty mutable ArrayList and sets the identifier to
     * NO_IDENT.
     */
    public WordOrderExecutionMediaBundle() {
        this(null, new ArrayList<>(), NO_IDENT);
    }

    public List<MediaView> getMediaViewList() {
        return mediaViewList;
    }

    public void setMediaViewList(List<MediaView> mediaViewList) {
        this.mediaViewList = mediaViewList;
    }

    /**
     * There is no setter for codes, so callers add entries through the list returned here.
     */
    public List<String> getCodes() {
        return codes;
    }

    public long getWordOrderExecIdent() {
        return wordOrderExecIdent;
    }

    public void setWordOrderExecIdent(long wordOrderExecIdent) {
        this.wordOrderExecIdent = wordOrderExecIdent;
    }
}
