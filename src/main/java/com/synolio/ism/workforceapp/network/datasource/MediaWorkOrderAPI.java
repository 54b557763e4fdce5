/*
 * Declares a blocking upload of one execution-linked media item, returning a MediaUseCaseResponse
 * with the outcome.
 */
package com.synolio.ism.workforceapp.network.datasource;

import com.synolio.ism.workforceapp.network.dto.response.MediaUseCaseResponse;
import com.synolio.ism.workforceapp.storage.model.query.MediaJoinExecutionQueryModel;

public interface MediaWorkOrderAPI {
    MediaUseCaseResponse updateMedia(MediaJoinExecutionQueryModel media);
}
