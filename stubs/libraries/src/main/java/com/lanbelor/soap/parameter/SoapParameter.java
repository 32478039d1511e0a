// Stand-in for the maker's SOAP library: only the members this project calls.
package com.lanbelor.soap.parameter;

import com.lanbelor.soap.io.SoapEndpoint;

/**
 * What SoapClient.createSoap puts around a body: the endpoint's protocol and the WS-Addressing
 * headers Action, To, MessageID, RelatesTo and ReplyTo (a null one is left out).
 */
public class SoapParameter {

	private SoapEndpoint endpoint = null;
	private String[] addressing = null;
	private String reply_to = null;

	public SoapParameter(SoapEndpoint endpoint, String action, String to, String message_id, String relates_to, String reply_to) {
		this.endpoint = endpoint;
		this.addressing = new String[] { "Action", action, "To", to, "MessageID", message_id, "RelatesTo", relates_to };
		this.reply_to = reply_to;
	}

	public SoapEndpoint getEndpoint() {
		return endpoint;
	}

	/**
	 * Header names and values, in pairs.
	 */
	public String[] getAddressing() {
		return addressing;
	}

	public String getReplyTo() {
		return reply_to;
	}
}
