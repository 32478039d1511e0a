package com.lanbelor.svs.consumer;

import com.lanbelor.svs.consumer.junit.suites.AllSvsConsumerTests;
import com.lanbelor.svs.repository.RepositoryStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Runs the project's JUnit suite, which lives in src/main/java, against the repository stand-in.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ AllSvsConsumerTests.class })
public class SvsConsumerSuiteTest {

	private static RepositoryStandIn repository = null;

	@BeforeClass
	public static void startRepository() throws Exception {
		repository = RepositoryStandIn.start(8081, 8443, "../stubs/repository/localhost.p12");
	}

	@AfterClass
	public static void stopRepository() {
		repository.stop();
	}
}
