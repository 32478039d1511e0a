/*
 * Wraps an SVS ValueSet element, either one built in a new document of its own from id, version,
 * language and display name, or an existing element used as is. ConceptList elements are
 * deep-copied in under it and read back as ConceptList wrappers; attribute getters read straight
 * from the element.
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

public class ValueSet extends ValueSetBase 
{
	private Element xml_svs_node = null;

	public ValueSet( String id, String version, String language, String displayName  ) throws DOMException, ParserConfigurationException 
	{
		// Each new ValueSet owns its own document, so RetrieveValueSetResponse.addValueSet must
		// import it.
		Document document =  DocumentBuilderFactoryImpl.newInstance()
		.newDocumentBuilder().getDOMImplementation().createDocument(
			SVS_NAMESPACE, SVS_PREFIX + ":" + "ValueSet", null);
			
		xml_svs_node = document.getDocumentElement();

		// A null argument leaves the attribute out, and its getter then returns an empty string.
		if( id != null)			xml_svs_node.setAttribute("id", id);
		if( version != null)	xml_svs_node.setAttribute("version", version);
		// Set as a plain attribute named xml:lang, and getLanguage reads it back by the same name.
		if( language != null)	xml_svs_node.setAttribute("xml:lang", language);
		if( displayName != null)	xml_svs_node.setAttribute("displayName", displayName);
	}	

	public ValueSet ( Element xml_svs_node )
	{
		// The element is wrapped directly, so changes through this object show in the caller's
		// tree.
		this.xml_svs_node = xml_svs_node;
	}


	public void setElement( Element element )
	{
		this.xml_svs_node = element;
	}


	public Element getElement() { return xml_svs_node;}



	public Element addConceptList(ConceptList concept_list ) 
	{
		// Deep-copies the list into this element's own document; the return value is the ValueSet
		// element, not the copy.
		Node node = xml_svs_node.getOwnerDocument().importNode( concept_list.getElement(), true ) ;
		xml_svs_node.appendChild(node);
		return xml_svs_node;
	}



	public List<ConceptList> getConceptList()
	{
		List<ConceptList> list = new ArrayList<ConceptList>();

		NodeList nl = xml_svs_node.getElementsByTagNameNS(SVS_NAMESPACE, "ConceptList");
		for( int i=0; i<nl.getLength(); i++)
		{
			// Wrappers are built with a null expiration, so no cache check applies to them.
			list.add( new ConceptList( null, (Element)nl.item(i)));
		}
		return list;
	}


	public String getDisplayName() { return getAttribute("displayName"); }


	public String getID() { return getAttribute("id"); } 
	
	public String getVersion() { return getAttribute("version"); }

	public String getLanguage() { return getAttribute("xml:lang"); }
	

	
	// GLUE METHODS
	// ------------
	
	private String getAttribute( String attribute )
	{
		return xml_svs_node.getAttribute( attribute );
	}
}
