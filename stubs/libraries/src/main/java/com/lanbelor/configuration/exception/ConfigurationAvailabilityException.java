// Stand-in for the maker's directory-backed configuration library: only the members this project calls.
package com.lanbelor.configuration.exception;

/**
 * Thrown when the datasource holds no entry of the DN asked for.
 */
public class ConfigurationAvailabilityException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConfigurationAvailabilityException(String message) {
		super(message);
	}
}
