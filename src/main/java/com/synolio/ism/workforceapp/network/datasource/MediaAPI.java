/*
 * Declares a blocking upload of one issue media item, returning a MediaUseCaseResponse with the
 * outcome.
 */
package com.synolio.ism.workforceapp.network.datasource;

import com.synolio.ism.workforceapp.network.dto.response.MediaUseCaseResponse;
import com.synolio.ism.workforceapp.storage.model.query.MediaIssueQueryModel;

public interface MediaAPI {
    MediaUseCaseResponse updateMedia(MediaIssueQueryModel media);
}
