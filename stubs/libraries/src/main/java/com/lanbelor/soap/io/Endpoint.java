// Stand-in for the maker's SOAP library: only the members this project calls.
package com.lanbelor.soap.io;

/**
 * The URL of a service.
 */
public class Endpoint {

	private String endpoint = null;

	public Endpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	public String getEndpoint() {
		return endpoint;
	}
}
