package com.lanbelor.svs.consumer;

import com.lanbelor.svs.repository.RepositoryStandIn;

/**
 * Starts the repository stand-in once for the test run, on 8081 and 8443.
 */
public class StandIn {

	private static RepositoryStandIn repository = null;

	public static synchronized void start() throws Exception {
		if (repository == null) {
			repository = RepositoryStandIn.start(8081, 8443, "../stubs/repository/localhost.p12");
		}
	}
}
