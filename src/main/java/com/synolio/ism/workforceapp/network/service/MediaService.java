/*
 * Retrofit interface that posts a document request to "documents/file", relative to the base URL,
 * and reads the file reply.
 */
package com.synolio.ism.workforceapp.network.service;

import com.synolio.ism.workforceapp.network.dto.request.DocumentRequest;
import com.synolio.ism.workforceapp.network.dto.response.DocumentResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MediaService {
    @POST("documents/file")
    Call<DocumentResponse> getDocument(@Body DocumentRequest request);
}
