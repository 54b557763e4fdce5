package com.synolio.ism.workforceapp.network.dto.response;

import com.google.gson.annotations.SerializedName;

/**
 * A successful login carries the user and its token and no code; refused credentials carry only
 * the code.
 */
public class LoginResponse {

    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;
    @SerializedName("lastname")
    private String lastname;
    @SerializedName("email")
    private String email;
    @SerializedName("token")
    private String token;
    @SerializedName("code")
    private Integer code;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLastname() {
        return lastname;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public Integer getCode() {
        return code;
    }
}
