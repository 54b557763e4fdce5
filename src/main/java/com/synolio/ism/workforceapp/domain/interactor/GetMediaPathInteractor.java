/*
 * Contract that returns a media path String synchronously from a url and a path.
 */
package com.synolio.ism.workforceapp.domain.interactor;

import com.synolio.ism.workforceapp.domain.interactor.base.Interactor;

public interface GetMediaPathInteractor extends Interactor {

    String execute(String url, String path);
}
