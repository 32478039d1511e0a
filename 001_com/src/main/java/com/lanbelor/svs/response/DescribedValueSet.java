/*
 * Extends ValueSet for a DescribedValueSet element and keeps its own reference to the same element
 * so it can add metadata children and groups. The building constructor passes null to ValueSet,
 * creates the element in a new document with ID, version and displayName attributes, and only then
 * passes it to the base. The element constructor shares the given element with the base directly.
 * Each metadata setter appends a namespaced child holding the text, and getGroups reads Group
 * descendants back.
 */
package com.lanbelor.svs.response;

import com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressWarnings("restriction")
public class DescribedValueSet extends ValueSet {

	private Element xml_svs_node = null;
	
	public DescribedValueSet(String id, String version, String displayName) throws DOMException, ParserConfigurationException {
		
		// The super call must come first, before the element exists, so null goes to the base here
		// and the real element follows once it is built.
		super(null);
		
		Document document = DocumentBuilderFactoryImpl.newInstance().newDocumentBuilder().getDOMImplementation().createDocument("urn:ihe:iti:svs:2008", "svs:DescribedValueSet", null);
		
		xml_svs_node = document.getDocumentElement();
		
		// Each null argument leaves its attribute out.
		if(id != null) {
			
			xml_svs_node.setAttribute("ID", id);
			
		}
		
		if(version != null) {
			
			xml_svs_node.setAttribute("version", version);
			
		}
		
		if(displayName != null) {

			xml_svs_node.setAttribute("displayName", displayName);
			
		}
		
		// hand the freshly built element to the ValueSet base as well
		setElement(xml_svs_node);
		
	}
	
	public DescribedValueSet(Element xml_svs_node) {
		
		super(xml_svs_node);
		
		this.xml_svs_node = xml_svs_node;
		
	}

	
	/**
	 * A described value set carries its id as attribute "ID".
	 */
	@Override
	public String getID() {
		
		return xml_svs_node.getAttribute("ID");
		
	}

	
	/**
	 * Appends rather than replaces. Calling setSource twice leaves two Source children, and the
	 * same holds for every setter that follows.
	 */
	public void setSource(String source) {
		
		Element element = xml_svs_node.getOwnerDocument().createElementNS("urn:ihe:iti:svs:2008", "svs:Source");
		element.setTextContent(source);
		
		xml_svs_node.appendChild(element);
		
	}	
	
	
	public void setSourceURI(String sourceURI) {
		
		Element element = xml_svs_node.getOwnerDocument().createElementNS("urn:ihe:iti:svs:2008", "svs:SourceURI");
		element.setTextContent(sourceURI);
		
		xml_svs_node.appendChild(element);
		
	}	

	
	public void setPurpose(String purpose) {
		
		Element element = xml_svs_node.getOwnerDocument().createElementNS("urn:ihe:iti:svs:2008", "svs:Purpose");
		element.setTextContent(purpose);
		
		xml_svs_node.appendChild(element);
		
	}	

	
	public void setDefinition(String definition) {
		
		Element element = xml_svs_node.getOwnerDocument().createElementNS("urn:ihe:iti:svs:2008", "svs:Definition");
		element.setTextContent(definition);
		
		xml_svs_node.appendChild(element);
		
	}	

	
	public void setType(String type) {
		
		Element element = xml_svs_node.getOwnerDocument().createElementNS("urn:ihe:iti:svs:2008", "svs:Type");
		element.setTextContent(type);
		
		xml_svs_node.appendChild(element);
		
	}	

	
	public void setBinding(String binding) {
		
		Element element = xml_svs_node.getOwnerDocument().createElementNS("urn:ihe:iti:svs:2008", "svs:Binding");
		element.setTextContent(binding);
		
		xml_svs_node.appendChild(element);
		
	}	

	
	public void setStatus(String status) {
		
		Element element = xml_svs_node.getOwnerDocument().createElementNS("urn:ihe:iti:svs:2008", "svs:Status");
		element.setTextContent(status);
		
		xml_svs_node.appendChild(element);
		
	}	

	
	/**
	 * The date is stored as the given text unchanged; no format is checked or applied here.
	 */
	public void setEffectiveDate(String effectiveDate) {
		
		Element element = xml_svs_node.getOwnerDocument().createElementNS("urn:ihe:iti:svs:2008", "svs:EffectiveDate");
		element.setTextContent(effectiveDate);
		
		xml_svs_node.appendChild(element);
		
	}	

	
	public void setExpirationDate(String expirationDate) {
		
		Element element = xml_svs_node.getOwnerDocument().createElementNS("urn:ihe:iti:svs:2008", "svs:ExpirationDate");
		element.setTextContent(expirationDate);
		
		xml_svs_node.appendChild(element);
		
	}	

	
	public void setCreationDate(String creationDate) {
		
		Element element = xml_svs_node.getOwnerDocument().createElementNS("urn:ihe:iti:svs:2008", "svs:CreationDate");
		element.setTextContent(creationDate);
		
		xml_svs_node.appendChild(element);
		
	}	

	
	public void setRevisionDate(String revisionDate) {
		
		Element element = xml_svs_node.getOwnerDocument().createElementNS("urn:ihe:iti:svs:2008", "svs:RevisionDate");
		element.setTextContent(revisionDate);
		
		xml_svs_node.appendChild(element);
		
	}	
	
	
	public Element addGroup(Group group) {
		
		// Deep-copies the group's element into this set's document before appending, so later
		// edits to the Group are not seen here. The set's own element is returned, not the copy.
		Node node = xml_svs_node.getOwnerDocument().importNode(group.getElement(), true);
		xml_svs_node.appendChild(node);
		
		return xml_svs_node;
		
	}
	
	
	public List<Group> getGroups() {
		
		List<Group> list = new ArrayList<Group>();
		
		// Finds Group elements at any depth below this set, in document order, and wraps each one
		// anew on every call.
		NodeList nl = xml_svs_node.getElementsByTagNameNS("urn:ihe:iti:svs:2008", "Group");
		
		for(int i = 0; i < nl.getLength(); i ++) {
			
			list.add(new Group((Element) nl.item(i)));
			
		}
		
		return list;
		
	}
	
}
