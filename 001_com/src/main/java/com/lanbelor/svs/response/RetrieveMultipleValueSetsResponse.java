/*
 * Wraps a RetrieveMultipleValueSetsResponse element together with a document field that is set
 * lazily. Described value sets go in as deep copies imported into that document. They come back
 * out as DescribedValueSet wrappers over every matching descendant. The document is handed out
 * normalized through getDocument, or serialized as a whole by the printer.
 */
package com.lanbelor.svs.response;

import com.lanbelor.xml.writer.XmlSerializer;
import com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.SOAPBody;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressWarnings("restriction")
public class RetrieveMultipleValueSetsResponse extends ValueSetBase {

	private Document response = null;
	
	private Element RetrieveMultipleValueSetsResponse = null;
	
	/**
	 * Only this constructor creates the owned document. The others leave response null until
	 * getDocument, printing or addDescribedValueSet fills it from the element.
	 */
	public RetrieveMultipleValueSetsResponse() throws DOMException, ParserConfigurationException, IOException {
		
		DocumentBuilderFactory document_factory = DocumentBuilderFactoryImpl.newInstance();
		// Namespace awareness is switched on for this factory only; the root is then created in
		// the SVS namespace with the svs prefix.
		document_factory.setNamespaceAware(true);
		
		response = document_factory.newDocumentBuilder().getDOMImplementation().createDocument("urn:ihe:iti:svs:2008", "svs:RetrieveMultipleValueSetsResponse", null);
		
		RetrieveMultipleValueSetsResponse = response.getDocumentElement();
		
	}
	
	public RetrieveMultipleValueSetsResponse(Document xml_svs) {
		
		this(xml_svs.getDocumentElement());
		
	}
	
	public RetrieveMultipleValueSetsResponse(SOAPBody body) {
		
		// Matches by namespace and local name at any depth, regardless of prefix; the first match
		// wins, or null if there is none.
		RetrieveMultipleValueSetsResponse = (Element) body.getElementsByTagNameNS("urn:ihe:iti:svs:2008", "RetrieveMultipleValueSetsResponse").item(0);
		
	}
	
	public RetrieveMultipleValueSetsResponse(Element RetrieveMultipleValueSetsResponse) {
		
		this.RetrieveMultipleValueSetsResponse = RetrieveMultipleValueSetsResponse;
		
	}
	
	
	public void addDescribedValueSet(DescribedValueSet valueSet) {
		
		if(response == null) {
			
			response = RetrieveMultipleValueSetsResponse.getOwnerDocument();
			
		}
		
		// The value set's element lives in another document, so it is deep-copied with importNode
		// before being appended, and later changes to valueSet do not reach the response.
		Node vs = response.importNode(valueSet.getElement(), true);
		RetrieveMultipleValueSetsResponse.appendChild(vs);
		
	}
	
	
	public List<DescribedValueSet> getDescribedValueSets() {
		
		List<DescribedValueSet> list = new ArrayList<DescribedValueSet>();
		
		// Matches DescribedValueSet elements at any depth, in document order.
		NodeList nl = RetrieveMultipleValueSetsResponse.getElementsByTagNameNS("urn:ihe:iti:svs:2008", "DescribedValueSet");
		
		for(int i = 0; i < nl.getLength(); i ++) {
			
			list.add(new DescribedValueSet((Element) nl.item(i)));
			
		}
		
		return list;
		
	}
	
	
	public Document getDocument() throws IOException {
		
		if(response == null) {
			
			response = RetrieveMultipleValueSetsResponse.getOwnerDocument();
			
		}
		
		// Normalizes the whole document in place on every call, so a tree that callers already
		// hold is changed too.
		response.normalizeDocument();
		
		return response;
	}
	
	
	public void printRetrieveValueSetResponse(OutputStream out) throws IOException {
		
		if(response == null) {
			
			response = RetrieveMultipleValueSetsResponse.getOwnerDocument();
			
		}
		
		// Serializes the whole owner document, without the normalization that getDocument applies.
		// For a response found inside a larger document, everything around it is written too.
		new XmlSerializer().serialize(response, out);
		
	}
	
}
