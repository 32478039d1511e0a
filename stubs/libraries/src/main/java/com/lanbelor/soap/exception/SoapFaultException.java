// Stand-in for the maker's SOAP library: only the members this project calls.
package com.lanbelor.soap.exception;

import org.w3c.dom.Document;

/**
 * Thrown by SoapClient.request when the answer is a SOAP fault; holds the answer's document.
 */
public class SoapFaultException extends Exception {

	private static final long serialVersionUID = 1L;

	private transient Document soap_document = null;

	public SoapFaultException(Document soap_document) {
		super("SOAP fault");
		this.soap_document = soap_document;
	}

	public Document getSoapDocument() {
		return soap_document;
	}
}
