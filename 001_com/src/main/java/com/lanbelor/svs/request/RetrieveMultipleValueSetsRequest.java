/*
 * Wraps one RetrieveMultipleValueSetsRequest element in the urn:ihe:iti:svs:2008 namespace. The
 * element is either built fresh from an id and a display-name filter, or found in an existing
 * document, SOAP message or body. Each constructor only sets the one element field, and every
 * getter and the printer read through it.
 */
package com.lanbelor.svs.request;

import com.lanbelor.svs.response.ValueSetBase;
import com.lanbelor.xml.writer.XmlSerializer;
import com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@SuppressWarnings("restriction")
public class RetrieveMultipleValueSetsRequest extends ValueSetBase {

	private Element RetrieveMultipleValueSetsRequest		= null;
	
	/**
	 * Builds a new document with the request as its root. A null argument leaves its child element
	 * out, so either filter or both may be omitted.
	 */
	public RetrieveMultipleValueSetsRequest(String id, String displayNameContains) throws DOMException, ParserConfigurationException, IOException {
		
		Document document = DocumentBuilderFactoryImpl.newInstance().newDocumentBuilder().getDOMImplementation().createDocument("urn:ihe:iti:svs:2008", "svs:RetrieveMultipleValueSetsRequest", null);
		
		RetrieveMultipleValueSetsRequest = document.getDocumentElement();
		
		if(id != null) {
			
			Element ID = RetrieveMultipleValueSetsRequest.getOwnerDocument().createElementNS("urn:ihe:iti:svs:2008", "svs:ID");
			ID.setTextContent(id);
			RetrieveMultipleValueSetsRequest.appendChild(ID);
			
		}
		
		if(displayNameContains != null) {
			
			Element DisplayNameContains = RetrieveMultipleValueSetsRequest.getOwnerDocument().createElementNS("urn:ihe:iti:svs:2008", "svs:DisplayNameContains");
			DisplayNameContains.setTextContent(displayNameContains);
			RetrieveMultipleValueSetsRequest.appendChild(DisplayNameContains);
			
		}
		
	}
	
	public RetrieveMultipleValueSetsRequest(Document xml_svs) {
		
		this(xml_svs.getDocumentElement());
		
	}

	
	public RetrieveMultipleValueSetsRequest(SOAPMessage message) throws IOException {
		
		SOAPBody body = null;
		
		try {
			
			body = message.getSOAPBody();
			
		} catch (SOAPException e) {
			
			e.printStackTrace();
			// The SOAPException is printed and rethrown as an IOException carrying only its
			// message text.
			throw new IOException(e.getMessage());
			
		}
		
		// Matches by namespace URI and local name at any depth below the body, so the prefix used
		// in the message does not matter. item(0) takes the first match in document order and is
		// null when there is none.
		RetrieveMultipleValueSetsRequest = (Element) body.getElementsByTagNameNS("urn:ihe:iti:svs:2008", "RetrieveMultipleValueSetsRequest").item(0);
		
	}
	

	public RetrieveMultipleValueSetsRequest(SOAPBody body) {
		
		RetrieveMultipleValueSetsRequest = (Element) body.getElementsByTagNameNS("urn:ihe:iti:svs:2008", "RetrieveMultipleValueSetsRequest").item(0);
		
	}

	
	public RetrieveMultipleValueSetsRequest(Element root) {
		RetrieveMultipleValueSetsRequest = root;
	}

	
	/**
	 * For an element taken from a larger document, this returns that whole document.
	 */
	public Document getDocument() {
		return RetrieveMultipleValueSetsRequest.getOwnerDocument();
	}

	
	public String getID() {
		
		// Searches every descendant, not just direct children, and returns the text of the first
		// ID in document order, or null if there is none.
		NodeList nl = RetrieveMultipleValueSetsRequest.getElementsByTagNameNS("urn:ihe:iti:svs:2008", "ID");
		
		if(nl != null) {
			
			Element n = (Element) nl.item(0);
			if(n != null)
				return n.getTextContent();
			
		}
		
		return null;
		
	}
	
	
	public String getDisplayNameContains() {
		
		NodeList nl = RetrieveMultipleValueSetsRequest.getElementsByTagNameNS("urn:ihe:iti:svs:2008", "DisplayNameContains");
		
		if(nl != null) {
			
			Element n = (Element) nl.item(0);
			if(n != null)
				return n.getTextContent();
			
		}
		
		return null;
		
	}
	

	public void printRetrieveValueSetRequest(OutputStream out) throws IOException {
		
		// Serializes only the request element and its subtree.
		new XmlSerializer().serialize(RetrieveMultipleValueSetsRequest, out);
		
	}
	
}
