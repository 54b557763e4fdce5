package com.synolio.ism.workforceapp.domain.repository;

/**
 * The LocationRepository is passed in with each startLocationRequests call rather than held by
 * this interface. Both error callbacks use boxed Integer codes.
 */
public interface LocationServiceRepository {

	/**
	 * A callback to be invoked after location request has started.
	 */
	public interface Callback {
		/**
		 * Location successfully connected to location services.
		 */
		public void onConnectionCorrect();

		/**
		 * Some error occurred when requesting locations.
		 */
		public void onError(Integer errorCode);

		/**
		 * Connection suspended.
		 */
		public void onConnectionSuspended(Integer errorCode);
	}

	/**
	 * Start updating locations
	 *
	 * @param callback Callback to notify asynchronous operation result.
	 * @param locationRepository Repository for the locations.
	 */
	public void startLocationRequests(Callback callback, LocationRepository locationRepository);

	/**
	 * Returns if the location service is running in foreground
	 */
	public boolean serviceIsRunningInForeground();
}
