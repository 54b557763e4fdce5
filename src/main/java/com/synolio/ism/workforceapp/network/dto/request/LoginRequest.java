/*
 * Bundles the stored user data with a device string for a login call, written by Gson under the
 * keys user and device.
 */
package com.synolio.ism.workforceapp.network.dto.request;

import com.google.gson.annotations.SerializedName;
import com.synolio.ism.workforceapp.storage.model.UserDataStore;

public class LoginRequest {

    /**
     * The annotation applies to the field below despite the blank line; the accessors for it are
     * named getUser and setUser rather than after the field.
     */
    @SerializedName("user")

    private UserDataStore userDataStore;
    @SerializedName("device")
    private String device;


    public LoginRequest(final UserDataStore userDataStore, final String device) {
        this.userDataStore = userDataStore;
        this.device = device;
    }

    public String getDevice() {
        return device;
    }

    public UserDataStore getUser() {
        return userDataStore;
    }

    public void setUser(final UserDataStore userDataStore) {
        this.userDataStore = userDataStore;
    }

    public void setDevice(final String device) {
        this.device = device;
    }
}
