package com.lanbelor.svs.consumer.junit;

import com.lanbelor.svs.consumer.junit.base.SvsConsumeTestBase;
import com.lanbelor.svs.exception.CacheExpirationException;
import com.lanbelor.svs.response.ValueSetBase;

import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * This class represents Junit tests used to verify the methods located within
 * the com.lanbelor.svs.response.ValueSetBase class.
 */
public class CacheExpirationTest extends SvsConsumeTestBase {

	/**
	 * Tests that a CacheExpirationException is thrown if passed an expired
	 * cache.
	 * 
	 * @throws CacheExpirationException
	 *             this exception was thrown as expected
	 */
	@Test(expected = CacheExpirationException.class)
	public void cacheExpiredTest() throws CacheExpirationException {
		// The calendar starts at the current time, but setTimeInMillis below overrides that value.
		GregorianCalendar cacheExpiration = new GregorianCalendar();
		long currentTime = System.currentTimeMillis();
		// one day plus one millisecond in the past
		cacheExpiration.setTimeInMillis(currentTime - 86400001L);
		ValueSetBase testClass = new ValueSetBase(cacheExpiration);
		// The expiration lies in the past, so this call must throw CacheExpirationException for
		// the test to pass.
		testClass.checkCacheExpiration();
	}

	/**
	 * Tests that no exception is thrown if passed a valid cache.
	 * 
	 * @throws CacheExpirationException
	 *             an unexpected exception was thrown
	 */
	@Test
	public void cacheUnexpiredTest() throws CacheExpirationException {
		GregorianCalendar cacheExpiration = new GregorianCalendar();
		long currentTime = System.currentTimeMillis();
		// one day in the future
		cacheExpiration.setTimeInMillis(currentTime + 86400000L);
		ValueSetBase testClass = new ValueSetBase(cacheExpiration);
		// The expiration lies a full day ahead, so a slow test run cannot push it into the past,
		// and no exception may be thrown.
		testClass.checkCacheExpiration();
	}
}
