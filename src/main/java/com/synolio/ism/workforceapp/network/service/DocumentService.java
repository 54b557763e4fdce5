/*
 * Retrofit interface posting a document request to "documents" and decoding the reply as a list of
 * document entries, each with a url and size.
 */
package com.synolio.ism.workforceapp.network.service;

import com.synolio.ism.workforceapp.network.dto.request.DocumentDetailRequest;
import com.synolio.ism.workforceapp.network.dto.response.DocumentDetailResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DocumentService {
    @POST("documents")
    Call<List<DocumentDetailResponse>> getDocumentList(@Body DocumentDetailRequest request);
}
