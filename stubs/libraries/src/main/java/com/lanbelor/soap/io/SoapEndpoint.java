// Stand-in for the maker's SOAP library: only the members this project calls.
package com.lanbelor.soap.io;

/**
 * The URL of a SOAP service and the SAAJ protocol name it speaks, e.g. "SOAP 1.2 Protocol".
 */
public class SoapEndpoint extends Endpoint {

	private String protocol = null;

	public SoapEndpoint(String endpoint, String protocol) {
		super(endpoint);
		this.protocol = protocol;
	}

	public String getProtocol() {
		return protocol;
	}
}
