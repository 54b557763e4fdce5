/*
 * Builds a UserView from a domain User by copying seven fields, among them the token and the
 * supervisor flag, onto a new view. This class has no reverse conversion, and a null user fails on
 * the first getter.
 */
package com.synolio.ism.workforceapp.presentation.converter;

import com.synolio.ism.workforceapp.domain.model.User;
import com.synolio.ism.workforceapp.presentation.model.UserView;

public class UserModelConverter {

    public static UserView convertToPresentationModel(User user) {

        UserView userView = new UserView();
        userView.setUsername(user.getUsername());
        userView.setName(user.getName());
        userView.setToken(user.getToken());
        userView.setId(user.getId());
        userView.setEmail(user.getEmail());
        userView.setLastname(user.getLastname());
        userView.setSupervisor(user.isSupervisor());

        return userView;
    }
    
}
