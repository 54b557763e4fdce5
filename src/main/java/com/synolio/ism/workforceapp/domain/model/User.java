/*
 * Mutable bean for the logged user: id, first and last name, username, email, a token string and a
 * supervisor flag, each with a plain getter and setter.
 */
package com.synolio.ism.workforceapp.domain.model;

/**
 * The logged user.
 */
public class User {

    private long id;
    private String name;
    private String lastname;
    private String username;
    private String email;
    /**
     * Stored and returned exactly as set; this class neither checks nor clears the token.
     */
    private String token;
    /**
     * Primitive boolean, so a user reads as not a supervisor until setSupervisor(true) is called.
     */
    private boolean supervisor;

    public long getId() {
        return id;
    }

    public void setId(long id) {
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

    public boolean isSupervisor() {
        return supervisor;
    }

    public void setSupervisor(boolean supervisor) {
        this.supervisor = supervisor;
    }
}
