package com.synolio.ism.workforceapp.domain.repository;

import com.synolio.ism.workforceapp.domain.model.User;

/**
 * A repository for the {@link User} instances.
 */
public interface LoginRepository {


    /**
     * A callback to be invoked after a request for a user has finished.
     */
    public interface Callback {
        /**
         * The user obtained successfully.
         *
         * @param user A user retrieved successfully.
         */
        public void onLoginSuccess(User user);

        /**
         * Given login information is incorrect.
         */
        public void onLoginIncorrect();

        /**
         * Some error occurred when trying to login.
         */
        public void onError(Integer errorCode);
    }

    /**
     * Retrieves a user from Database.
     *
     * @param username Username of the user to be obtained.
     * @param password Password of the user to be obtained.
     * @return The user obtained successfully.
     */
    public User loginOffline(String username, String password);

    /**
     * Retrieves a user from the repository.
     *
     * @param username Username of the user to be obtained.
     * @param password Password of the user to be obtained.
     * @param callback Callback to notify asynchronous operation result.
     */
    public void attemptLoginAPI(final String username, final String password, String deviceId, final Callback callback);

    /**
     * Blocks and returns its result directly, unlike attemptLoginAPI, which reports through
     * Callback. The boxed Integer result can be null and must be checked before unboxing.
     */
    public Integer logoutToken(String authToken);

    /**
     * Retrieves the Android Id associated to a User id. It's used when trying to retrieve an user
     * from db.
     *
     * @param userId Id of the user to retrieve Android Id from
     * @return Android Id of the device assigned to that user.
     */
    public String getUserAndroidID(long userId);

}
