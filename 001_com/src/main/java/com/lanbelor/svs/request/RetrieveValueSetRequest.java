/*
 * Wraps one RetrieveValueSetRequest element whose ID, version and language live on a nested
 * ValueSet child, not on the request itself. A request is either built new, which imports a fresh
 * ValueSet element, or taken from an existing document, SOAP message, body or element. The id,
 * version and language getters all go through getValueSet, which wraps the first ValueSet
 * descendant and throws when there is none.
 */
package com.lanbelor.svs.request;

import com.lanbelor.svs.response.ValueSet;
import com.lanbelor.svs.response.ValueSetBase;
import com.lanbelor.svs.ws.exception.ValueSetStructuralException;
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
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressWarnings("restriction")
public class RetrieveValueSetRequest extends ValueSetBase {

	private Element RetrieveValueSetRequest = null;
	
	public RetrieveValueSetRequest(String id, String version, String language) throws DOMException, ParserConfigurationException, IOException {
		
		Document document = DocumentBuilderFactoryImpl.newInstance().newDocumentBuilder().getDOMImplementation().createDocument("urn:ihe:iti:svs:2008", "svs:RetrieveValueSetRequest", null);
		
		RetrieveValueSetRequest = document.getDocumentElement();
		
		// The ValueSet is built in its own document, so its element has to be imported as a deep
		// copy before it can be appended here.
		ValueSet value_set = new ValueSet(id, version, language, null);
		
		Node vs = RetrieveValueSetRequest.getOwnerDocument().importNode(value_set.getElement(), true);
		RetrieveValueSetRequest.appendChild(vs);
		
	}
	
	public RetrieveValueSetRequest(Document xml_svs) {
		this(xml_svs.getDocumentElement());
	}
	
	public RetrieveValueSetRequest(SOAPMessage message) throws IOException {
		
		SOAPBody body = null;
		
		try {
			
			body = message.getSOAPBody();
			
		} catch (SOAPException e) {
			
			e.printStackTrace();
			// The SOAPException is printed and rethrown as an IOException holding only its message
			// text.
			throw new IOException(e.getMessage());
		}
		
		// Matches by namespace and local name at any depth, regardless of prefix. Yields null when
		// the body holds no such element.
		RetrieveValueSetRequest = (Element) body.getElementsByTagNameNS("urn:ihe:iti:svs:2008", "RetrieveValueSetRequest").item(0);
		
	}
	

	public RetrieveValueSetRequest(SOAPBody body) {
		
		RetrieveValueSetRequest = (Element) body.getElementsByTagNameNS("urn:ihe:iti:svs:2008", "RetrieveValueSetRequest").item(0);
		
	}
	
	public RetrieveValueSetRequest(Element root) {
		
		RetrieveValueSetRequest = root;
		
	}
	
	
	public Document getDocument() {
		
		return RetrieveValueSetRequest.getOwnerDocument();
		
	}

	
	public String getID() throws ValueSetStructuralException {
		
		return getValueSet().getID();
		
	}
	
	
	public String getVersion() throws ValueSetStructuralException {
		
		return getValueSet().getVersion();
		
	}
	
	
	public String getLanguage() throws ValueSetStructuralException {
		
		return getValueSet().getLanguage();
		
	}
	
	
	public void addValueSet(ValueSet value_set) {
		
		// Imports a deep copy, so later changes to value_set do not reach this request.
		Node vs = RetrieveValueSetRequest.getOwnerDocument().importNode(value_set.getElement(), true);
		RetrieveValueSetRequest.appendChild(vs);
		
	}
	
	
	public ValueSet getValueSet() throws ValueSetStructuralException {
		
		// Only the first ValueSet in document order is used. For example, a request built with id
		// X and then given a second ValueSet with id Y still reports X from getID.
		NodeList ValueSet = RetrieveValueSetRequest.getElementsByTagNameNS("urn:ihe:iti:svs:2008", "ValueSet");
		
		if((ValueSet != null) && (ValueSet.getLength() != 0))
			return new ValueSet((Element) ValueSet.item(0));
		else
			throw new ValueSetStructuralException("RetrieveValueSetRequest contains no ValueSet with Namespace urn:ihe:iti:svs:2008");
		
	}

	
	public void printRetrieveValueSetRequest(OutputStream out) throws IOException {
		
		new XmlSerializer().serialize(RetrieveValueSetRequest, out);
		
	}
	
}
