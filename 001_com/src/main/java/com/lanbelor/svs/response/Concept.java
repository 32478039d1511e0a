/*
 * Wraps one Concept element whose code, display name and code system are plain attributes. The
 * element is either created in a new document or taken from an existing one, and the getters read
 * those attributes back.
 */
package com.lanbelor.svs.response;

import com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

@SuppressWarnings("restriction")
public class Concept extends ValueSetBase {

	private Element xml_svs_node	= null;
	
	public Concept(String code, String displayName, String codeSystemName) throws DOMException, ParserConfigurationException {
		
		Document document = DocumentBuilderFactoryImpl.newInstance().newDocumentBuilder().getDOMImplementation().createDocument("urn:ihe:iti:svs:2008", "svs:Concept", null);
		
		xml_svs_node = document.getDocumentElement();
		
		// A null argument leaves its attribute unset instead of writing it.
		if(code != null) {
			
			xml_svs_node.setAttribute("code", code);
			
		}
		
		if(displayName != null) {
			
			xml_svs_node.setAttribute("displayName", displayName);
			
		}
		
		if(codeSystemName != null) {
			
			// The codeSystemName argument is stored under the attribute name codeSystem, which is
			// the name getCodeSystem reads back.
			xml_svs_node.setAttribute("codeSystem", codeSystemName);
			
		}
		
	}
	
	public Concept(Element xml_svs_node) {
		
		this.xml_svs_node = xml_svs_node;
		
	}
	
	
	public Element getElement() {
		
		return xml_svs_node;
		
	}
	
	
	public String getCode() {
		
		return getAttribute("code");
		
	}
	
	
	public String getDisplayName() {
		
		return getAttribute("displayName");
		
	}
	
	
	public String getCodeSystem() {
		
		return getAttribute("codeSystem");
		
	}
	
	private String getAttribute(String attribute) {
		
		return xml_svs_node.getAttribute(attribute);
		
	}

}
