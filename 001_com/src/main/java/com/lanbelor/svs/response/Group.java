/*
 * Wraps a Group element with ID, sourceOrganization and displayName attributes. The element is
 * either built in a new document or taken from an existing one, and keywords are added to it as
 * child elements.
 */
package com.lanbelor.svs.response;

import com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@SuppressWarnings("restriction")
public class Group extends ValueSetBase {

	private Element xml_svs_node	= null;
	
	public Group(String id, String sourceOrganization, String displayName) throws DOMException, ParserConfigurationException {
		
		Document document = DocumentBuilderFactoryImpl.newInstance().newDocumentBuilder().getDOMImplementation().createDocument("urn:ihe:iti:svs:2008", "svs:Group", null);
		
		xml_svs_node = document.getDocumentElement();
		
		// A null argument leaves its attribute out instead of writing it.
		if(id != null) {
			
			xml_svs_node.setAttribute("ID", id);
			
		}
		
		if(sourceOrganization != null) {
			
			xml_svs_node.setAttribute("sourceOrganization", sourceOrganization);
			
		}
		
		if(displayName != null) {
			
			xml_svs_node.setAttribute("displayName", displayName);
			
		}
		
	}
	
	public Group(Element xml_svs_node) {
		
		this.xml_svs_node = xml_svs_node;
		
	}
	
	
	public Element getElement() {
		
		// Returned as is. DescribedValueSet.addGroup copies it into its own document rather than
		// moving it.
		return xml_svs_node;
		
	}
	
	
	public String getID() {
		
		return getAttribute("ID");
		
	}
	
	
	public String getSourceOrganization() {
		
		return getAttribute("sourceOrganization");
		
	}
	
	
	public String getDisplayName() {
		
		return getAttribute("displayName");
		
	}
	
	
	public void addKeyword(String keyword) {
		
		Element element = xml_svs_node.getOwnerDocument().createElementNS("urn:ihe:iti:svs:2008", "svs:Keyword");
		// Each call appends another Keyword child, so repeated and duplicate keywords all remain.
		element.setTextContent(keyword);
		
		xml_svs_node.appendChild(element);
			
	}
	
	
	private String getAttribute(String attribute) {
		
		return xml_svs_node.getAttribute(attribute);
		
	}

}
