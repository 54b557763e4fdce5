/*
 * Retrofit interface posting an issue type request to "issuetypes"; Gson reads the reply as a list
 * of issue types.
 */
package com.synolio.ism.workforceapp.network.service;

import com.synolio.ism.workforceapp.network.dto.request.IssueTypeRequest;
import com.synolio.ism.workforceapp.network.dto.response.IssueTypeResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IssueTypeService {
    @POST("issuetypes")
    Call<List<IssueTypeResponse>> getAllIssueType(@Body IssueTypeRequest request);
}
