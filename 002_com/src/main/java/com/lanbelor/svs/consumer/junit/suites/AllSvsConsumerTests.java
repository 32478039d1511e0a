package com.lanbelor.svs.consumer.junit.suites;

import com.lanbelor.svs.consumer.junit.CacheExpirationTest;
import com.lanbelor.svs.consumer.junit.SvsHttpConsumerTest;
import com.lanbelor.svs.consumer.junit.SvsSoapConsumerTest;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * JUnit TestSuite.
 *
 */
@RunWith(Suite.class)
@Suite.SuiteClasses( { CacheExpirationTest.class, SvsHttpConsumerTest.class,
		SvsSoapConsumerTest.class })
public class AllSvsConsumerTests {
	/* No code here */
}
