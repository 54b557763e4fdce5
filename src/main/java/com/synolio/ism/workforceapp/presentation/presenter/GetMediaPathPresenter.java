package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;

/**
 * Synchronous: returns the path directly. createDate is passed as a String.
 */
public interface GetMediaPathPresenter extends BasePresenter {

    /**
     * Returns Media folder's in given user terminal
     * @param userId The User's ID
     * @param createDate The Media create date
     * @return String representing the term-user-media path
     */
    String getMediaPath(String userId, String createDate);
}
