package com.lanbelor.svs.consumer;

import com.lanbelor.svs.consumer.junit.suites.AllSvsConsumerTests;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Runs the project's JUnit suite, which lives in src/main/java, against the repository stand-in.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ AllSvsConsumerTests.class })
public class SvsConsumerSuiteTest {

	@BeforeClass
	public static void startRepository() throws Exception {
		StandIn.start();
	}
}
