/*
 * Wraps a ConceptList element holding Concept children and an xml:lang attribute. Lists built from
 * a language start in their own new document. Lists built from an existing element also pass a
 * cache-expiration time to the base class. The code, display-name and single-concept lookups run
 * the inherited expiration check first and then walk getConcepts, which does not run that check
 * itself.
 */
package com.lanbelor.svs.response;

import com.lanbelor.svs.exception.CacheExpirationException;
import com.lanbelor.svs.exception.ValueSetItemAvailabilityException;
import com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@SuppressWarnings("restriction")
public class ConceptList extends ValueSetBase {

	private Element xml_svs_node	= null;
	
	public ConceptList(String lang) throws DOMException, ParserConfigurationException {
		
		Document document = DocumentBuilderFactoryImpl.newInstance().newDocumentBuilder().getDOMImplementation().createDocument("urn:ihe:iti:svs:2008", "svs:ConceptList", null);
		
		xml_svs_node = document.getDocumentElement();
		
		if(lang != null) {
			
			// Set only when a language is given; the attribute is written and read by its
			// qualified name xml:lang.
			xml_svs_node.setAttribute("xml:lang", lang);
			
		}
		
	}
	
	public ConceptList(Calendar cache_expiration, Element xml_svs_node) {
		
		super(cache_expiration);
		
		this.xml_svs_node = xml_svs_node;
		
	}
	
	
	public Element getElement() {
		
		return xml_svs_node;
		
	}
	
	
	public Element addConcept(Concept concept) {
		
		// The concept's element belongs to a different document, so importNode makes a deep copy
		// in this list's document. Edits to the Concept afterwards do not show up here. The list
		// element itself is returned, not the copy.
		Node node = xml_svs_node.getOwnerDocument().importNode(concept.getElement(), true);
		xml_svs_node.appendChild(node);
		
		return xml_svs_node;
		
	}
	
	
	public String getLanguage() {
		
		return xml_svs_node.getAttribute("xml:lang");
		
	}
	
	
	public List<Concept> getConcepts() {
		
		// Collects Concept descendants at any depth, in document order, and wraps each one anew on
		// every call.
		NodeList list = xml_svs_node.getElementsByTagNameNS("urn:ihe:iti:svs:2008", "Concept");
		List<Concept> concepts = new ArrayList<Concept>();
		
		for(int i = 0; i < list.getLength(); i ++) {
			
			concepts.add(new Concept((Element) list.item(i)));
			
		}
		
		return concepts;
		
	}
	
	
	public List<String> getCodeList() throws CacheExpirationException {
		
		// Runs before any concept is read, so a failing check stops the whole lookup with
		// CacheExpirationException.
		checkCacheExpiration();
		
		List<String> codes = new ArrayList<String>();
		
		for(Concept concept : getConcepts()) {
			
			codes.add(concept.getCode());
			
		}
		
		return codes;
		
	}
	
	
	public List<String> getDisplayNameList() throws CacheExpirationException {
		
		checkCacheExpiration();
		
		List<String> display_names = new ArrayList<String>();
		
		for(Concept concept : getConcepts()) {
			
			display_names.add(concept.getDisplayName());
			
		}
		
		return display_names;
		
	}
	
	
	public Concept getConcept(String code) throws CacheExpirationException, ValueSetItemAvailabilityException {
		
		checkCacheExpiration();
		
		for(Concept concept : getConcepts()) {
			
			// Returns the first concept whose code equals the argument, so later duplicates are
			// never returned. With no match, the loop ends and the exception names the requested
			// code.
			if(concept.getCode().equals(code)) {
				
				return concept;
				
			}
			
		}
		
		throw new ValueSetItemAvailabilityException("CodeItem " + code + " not available!");
		
	}
	
}
