package com.lanbelor.svs.consumer;

import com.lanbelor.svs.consumer.junit.CacheExpirationTest;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Runs the project's JUnit suite, which lives in src/main/java.
 */
@RunWith(Suite.class)
@Suite.SuiteClasses({ CacheExpirationTest.class })
public class SvsConsumerSuiteTest {
}
