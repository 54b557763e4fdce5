/*
 * User row with name, last name, username, a password hash, email, a token, a device id and a
 * supervisor flag. Every value is stored and returned as given with no checks, and BaseModel
 * provides the persistence calls.
 */
package com.synolio.ism.workforceapp.storage.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class UserDataStore extends BaseModel {

    /**
     * A boxed Long, so the id is null until set.
     */
    private Long id;

    private String name;

    private String lastname;

    private String username;

    /**
     * Stored exactly as passed; this class does no hashing and no comparing.
     */
    private String hashPassword;

    private String email;

    /**
     * The token is kept as given and is null until set.
     */
    private String token;

    /**
     * Stored as given and null until set.
     */
    private String androidId;

    /**
     * False until set, because boolean fields start as false.
     */
    private boolean supervisor;

    public UserDataStore() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHashPassword() {
        return hashPassword;
    }

    public void setHashPassword(String hashPassword) {
        this.hashPassword = hashPassword;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public boolean isSupervisor() {
        return supervisor;
    }

    public void setSupervisor(boolean supervisor) {
        this.supervisor = supervisor;
    }
}
