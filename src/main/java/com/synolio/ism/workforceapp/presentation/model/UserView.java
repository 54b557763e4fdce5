/*
 * Holds the logged-in user's identity, session token and supervisor flag, and passes them between
 * components as a Parcel. Callers build it empty with the no-argument constructor and then fill it
 * through setters. Until a field is set, id is 0, supervisor is false and the strings are null.
 * writeToParcel and the protected Parcel constructor, reached via CREATOR, must handle the fields
 * in the same sequence, because the Parcel carries no field names.
 */
package com.synolio.ism.workforceapp.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Logged user, passed to the fragments as a Parcelable. writeToParcel and the Parcel constructor
 * write and read the fields in the same order.
 */
public class UserView implements Parcelable {

    private long id;
    private String username;
    private String name;
    private String lastname;
    private String email;
    private String token;
    private boolean supervisor;

    public UserView() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        // writeString accepts null, so unset strings come back as null after the round trip.
        dest.writeString(this.username);
        dest.writeString(this.name);
        dest.writeString(this.lastname);
        dest.writeString(this.email);
        dest.writeString(this.token);
        // The flag is sent as a single byte, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (this.supervisor ? 1 : 0));
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Moving one readString would silently shift
     * the following strings into the wrong fields, for example name into lastname.
     */
    protected UserView(Parcel in) {
        this.id = in.readLong();
        this.username = in.readString();
        this.name = in.readString();
        this.lastname = in.readString();
        this.email = in.readString();
        this.token = in.readString();
        this.supervisor = in.readByte() != 0;
    }

    /**
     * Android uses this static CREATOR to recreate UserView instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<UserView> CREATOR = new Parcelable.Creator<UserView>() {
        @Override
        public UserView createFromParcel(Parcel source) {
            return new UserView(source);
        }

        @Override
        public UserView[] newArray(int size) {
            return new UserView[size];
        }
    };
}
