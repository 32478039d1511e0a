// Stand-in for the maker's directory library: only the members this project calls.
package com.lanbelor.ldap.exception;

/**
 * Declared by the configurators; the settings file datasource never throws it.
 */
public class ConcurrentModificationException extends Exception {

	private static final long serialVersionUID = 1L;
}
