/*
 * Maps stored user records to domain User objects through setters; the list form converts each
 * record and then clears the caller's list.
 */
package com.synolio.ism.workforceapp.storage.model.converter;

import com.synolio.ism.workforceapp.domain.model.User;
import com.synolio.ism.workforceapp.storage.model.UserDataStore;

import java.util.ArrayList;
import java.util.List;

public class UserModelConverter {

    public static List<User> convertListToDomainModel(List<UserDataStore> userDataStores) {
        List<User> users = new ArrayList<>();
        for (UserDataStore userDataStore : userDataStores) {
            users.add(convertToDomainModel(userDataStore));
        }
        userDataStores.clear();
        return users;
    }

    /**
     * Copies id, email, name, last name, username, token and the supervisor flag; any other User
     * field stays as the no-argument constructor left it.
     */
    public static User convertToDomainModel(UserDataStore userDataStore) {
        User user = new User();
        user.setId(userDataStore.getId());
        user.setEmail(userDataStore.getEmail());
        user.setLastname(userDataStore.getLastname());
        user.setName(userDataStore.getName());
        user.setUsername(userDataStore.getUsername());
        user.setToken(userDataStore.getToken());
        user.setSupervisor(userDataStore.isSupervisor());
        return user;
    }
}
