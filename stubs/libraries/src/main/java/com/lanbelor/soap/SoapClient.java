// Stand-in for the maker's SOAP library: only the members this project calls.
package com.lanbelor.soap;

import com.lanbelor.soap.exception.SoapFaultException;
import com.lanbelor.soap.parameter.SoapParameter;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Document;

/**
 * Builds SOAP messages and sends them with SAAJ.
 */
public class SoapClient {

	public static final String WSA_NAMESPACE = "http://www.w3.org/2005/08/addressing";

	private OutputStream log = null;

	public void setLogOutputStream(OutputStream log) {
		this.log = log;
	}

	/**
	 * A message of the endpoint's protocol with the WS-Addressing headers of the parameter and the
	 * document as body.
	 */
	public SOAPMessage createSoap(SoapParameter parameter, Document body) throws SOAPException {
		SOAPMessage message = MessageFactory.newInstance(parameter.getEndpoint().getProtocol()).createMessage();
		String[] addressing = parameter.getAddressing();
		for (int i = 0; i < addressing.length; i += 2) {
			if (addressing[i + 1] != null) {
				message.getSOAPHeader().addHeaderElement(new QName(WSA_NAMESPACE, addressing[i], "wsa")).addTextNode(addressing[i + 1]);
			}
		}
		if (parameter.getReplyTo() != null) {
			message.getSOAPHeader().addHeaderElement(new QName(WSA_NAMESPACE, "ReplyTo", "wsa")).addChildElement("Address", "wsa").addTextNode(parameter.getReplyTo());
		}
		message.getSOAPBody().addDocument((Document) body.cloneNode(true));
		message.saveChanges();
		return message;
	}

	/**
	 * Sends the message to the url and returns the answer; a fault answer is thrown as
	 * SoapFaultException. Request and answer are written to the log stream, if one is set.
	 */
	public SOAPMessage request(SOAPMessage message, String url) throws SOAPException, SoapFaultException, IOException {
		log(message);
		SOAPConnection connection = SOAPConnectionFactory.newInstance().createConnection();
		SOAPMessage response = null;
		try {
			response = connection.call(message, url);
		} finally {
			connection.close();
		}
		log(response);
		if (response.getSOAPBody().hasFault()) {
			throw new SoapFaultException(response.getSOAPPart());
		}
		return response;
	}

	private void log(SOAPMessage message) throws SOAPException, IOException {
		if (log != null) {
			message.writeTo(log);
			log.write('\n');
			log.flush();
		}
	}
}
