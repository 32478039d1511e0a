/*
 * Holds an optional cache expiration time that subclasses set from parsed hints, plus the SVS
 * namespace URI and prefix used to build and find elements. checkCacheExpiration throws when the
 * current time is past that time; with no time set it never throws.
 */
package com.lanbelor.svs.response;

import com.lanbelor.svs.exception.CacheExpirationException;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class ValueSetBase
{
	/**
	 * Null means no hint, which turns off the expiration check.
	 */
	private Calendar cache_expiration = null;

	// Constants
	public static final String SVS_NAMESPACE = "urn:ihe:iti:svs:2008";
	public static final String SVS_PREFIX = "svs";

	
	public ValueSetBase()
	{ }
	
	
	public ValueSetBase(Calendar cache_expiration)
	{
		this.cache_expiration = cache_expiration;
	}


	public void setCacheExpiration( Calendar cache_expiration )
	{
		this.cache_expiration = cache_expiration;
	}


  /**
   * The comparison is strict: an expiration equal to the current millisecond still passes.
   */
  public void checkCacheExpiration() throws CacheExpirationException
	{	
		GregorianCalendar now = new GregorianCalendar();

		// no cache expiration hint present
		if( cache_expiration == null ) return;

		// check cache expiration
		if( cache_expiration.getTimeInMillis() < now.getTimeInMillis() )
			throw new CacheExpirationException("Cache expired! Please retrieve new ValueSet.");

	}


}
