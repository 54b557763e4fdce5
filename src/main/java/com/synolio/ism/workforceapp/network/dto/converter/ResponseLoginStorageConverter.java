package com.synolio.ism.workforceapp.network.dto.converter;

import com.synolio.ism.workforceapp.network.dto.response.LoginResponse;
import com.synolio.ism.workforceapp.storage.model.UserDataStore;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a implementation of the response converter to user data definition of model.
 * To perform this conversion is required to convert object [LoginResponse] to object
 * [UserDataStore] who define the DB representation.
 */

public class ResponseLoginStorageConverter {

    /**
     * Converts each login response, then clears the input list.
     */
    public static List<UserDataStore> convertListToStorageModel(List<LoginResponse> loginResponseList) {
        List<UserDataStore> userDataStoreList = new ArrayList<>();

        for (LoginResponse loginResponse : loginResponseList) {
            userDataStoreList.add(convertToStorageModel(loginResponse));
        }

        loginResponseList.clear();

        return userDataStoreList;
    }

    public static UserDataStore convertToStorageModel(LoginResponse loginResponse) {

        UserDataStore userDataStore = new UserDataStore();

        // The id goes through intValue() before widening, so only values within int range survive
        // unchanged. A null id throws.
        userDataStore.setId((long) loginResponse.getId().intValue());
        userDataStore.setName(loginResponse.getName());
        userDataStore.setLastname(loginResponse.getLastname());
        userDataStore.setEmail(loginResponse.getEmail());
        // The token is stored alongside the user data.
        userDataStore.setToken(loginResponse.getToken());

        return userDataStore;

    }




}
