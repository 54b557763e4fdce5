package com.synolio.ism.workforceapp.presentation.presenter;

import com.synolio.ism.workforceapp.presentation.presenter.base.BasePresenter;

/**
 * Synchronous: returns the path directly.
 */
public interface GetMediaPathPresenter extends BasePresenter {

    /**
     * Returns Media folder's in given user terminal
     * @param mediaExtUrl The Media's external URL
     * @param mediaPath The Media's stored path
     * @return String representing the term-user-media path
     */
    String getMediaPath(String mediaExtUrl, String mediaPath);
}
