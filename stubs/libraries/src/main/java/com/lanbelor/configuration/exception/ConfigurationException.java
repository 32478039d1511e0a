// Stand-in for the maker's directory-backed configuration library: only the members this project calls.
package com.lanbelor.configuration.exception;

public class ConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConfigurationException(String message) {
		super(message);
	}

	public ConfigurationException(Exception cause) {
		super(cause);
	}
}
