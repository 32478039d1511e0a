/*
 * Wraps an SVS RetrieveValueSetResponse root element: one constructor builds a new document with
 * an optional cacheExpirationHint attribute, and the others wrap an element taken from a Document,
 * a SOAPBody or the caller. The wrapping constructors read the hint back and pass it to
 * setCacheExpiration, so getConceptLists and the convenience methods throw
 * CacheExpirationException once that time has passed. ValueSets are deep-copied in under the root,
 * read back as ValueSet and ConceptList wrappers, and the whole owner document can be normalized
 * or serialized.
 */
package com.lanbelor.svs.response;

import com.lanbelor.svs.exception.CacheExpirationException;
import com.lanbelor.svs.exception.ValueSetItemAvailabilityException;
import com.lanbelor.xml.writer.XmlSerializer;
import com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.soap.SOAPBody;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Implementation of the <code>RetrieveValueSetResponse</code> ITI-SVS message.
 *	
 */
public class RetrieveValueSetResponse extends ValueSetBase
{

	/**
	 * Set only by the Calendar constructor. The other constructors leave it null until getDocument,
	 * printRetrieveValueSetResponse or addValueSet fill it from the root element's owner document.
	 */
	private Document response = null;
	/**
	 * Root element that every read and write in this class works on; all lookups search its
	 * descendants.
	 */
	private Element RetrieveValueSetResponse = null;


	
	/***********************************************************************************
	 * 
	 *	Constructors
	 *
	 ***********************************************************************************/


	public RetrieveValueSetResponse(Calendar cacheExpirationHint) throws DOMException, ParserConfigurationException, IOException
	{
		// 	Create Document
		//	---------------

		DocumentBuilderFactory document_factory = DocumentBuilderFactoryImpl.newInstance();
		document_factory.setNamespaceAware(true);
		// Creates the svs:RetrieveValueSetResponse root in SVS_NAMESPACE with no doctype.
		response = document_factory.newDocumentBuilder().getDOMImplementation().createDocument(
			SVS_NAMESPACE, SVS_PREFIX + ":" + "RetrieveValueSetResponse", null);

		// Unlike the wrapping constructors, this one never calls setCacheExpiration, so the base
		// class holds no expiration for this instance.
		RetrieveValueSetResponse = response.getDocumentElement();

		// Create node for cacheExpiration hint
		if (cacheExpirationHint != null)
		{
			// Format: YYYY-MM-DDThh:mm:ss.SSSZ, with a colon inserted into the zone offset
			DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
			String cache = format.format(cacheExpirationHint.getTime());
			// 23 is the length of the part before the zone, "yyyy-MM-ddTHH:mm:ss.SSS"; e.g.
			// "2020-10-20T13:13:00.000+0100" (28 chars) splits into "...+01" and "00" and becomes
			// "...+01:00".
			if (23 < cache.length())
			{
				String s1 = cache.substring(0,cache.length()-2);
				String s2 = cache.substring(cache.length()-2,cache.length());
				cache = s1 + ":" + s2;
			}

			// The attribute is set without a namespace, which is how getCacheExpirationHint reads
			// it back.
			RetrieveValueSetResponse.setAttribute("cacheExpirationHint", cache);
		}
	}

	

	public RetrieveValueSetResponse( Document xml_svs ) 
	{
		// Delegates to the Element constructor with the root element, so the response field stays
		// null until first needed.
		this( xml_svs.getDocumentElement() );
	}



	public RetrieveValueSetResponse(SOAPBody body) 
	{
		// Takes the first matching element anywhere in the body; if there is none, item(0) is null
		// and the next line fails with a NullPointerException.
		this.RetrieveValueSetResponse = (Element)body.getElementsByTagNameNS(SVS_NAMESPACE, "RetrieveValueSetResponse").item(0);
		// The hint is parsed back from the attribute so that checkCacheExpiration enforces it.
		setCacheExpiration( getCacheExpirationHint() );
	}

	
	
	public RetrieveValueSetResponse(Element element) 
	{
		this.RetrieveValueSetResponse = element;
		setCacheExpiration( getCacheExpirationHint() );
	}


	
	/***********************************************************************************
	 * 
	 *	HANDLE RETRIEVE VALUESET RESPONSE
	 *
	 ***********************************************************************************/

	
	public Document getDocument() throws IOException
	{
		if( response == null )	response = this.RetrieveValueSetResponse.getOwnerDocument();
		// normalizeDocument changes the whole owner document, which for a wrapped element is the
		// caller's document.
		response.normalizeDocument();
		return response;
	} 

	
	
	/**
	 * All three delegate to the first ValueSet; without one, the wrapper holds null and the call
	 * throws NullPointerException.
	 */
	public String getID() { return this.getValueSet().getID();}
	
	public String getVersion() { return this.getValueSet().getVersion(); }
	
	public String getDisplayName() { return this.getValueSet().getDisplayName() ; }



	public void addValueSet( ValueSet value_set )
	{
		// The ValueSet is deep-copied into this document, so later changes to value_set do not reach
		// the response.
		if( response == null )	response = this.RetrieveValueSetResponse.getOwnerDocument();
		// Importing into this document first is needed because appendChild rejects a node owned by
		// another document; the copy goes after any existing children.
		Node vs = response.importNode( value_set.getElement(), true);
		RetrieveValueSetResponse.appendChild( vs );
	}
	
	
	public ValueSet getValueSet()
	{
		// Returns the first ValueSet among all descendants, in document order.
		return new ValueSet((Element)RetrieveValueSetResponse.getElementsByTagNameNS(SVS_NAMESPACE, "ValueSet").item(0) );
	}


	public Calendar getCacheExpirationHint()
	{
		// DOM getAttribute yields an empty string when the attribute is absent.
		String cache = RetrieveValueSetResponse.getAttribute("cacheExpirationHint");
		// An empty or missing attribute means no hint.
		if( cache == null || cache.length() == 0) return null;

		try
		{
			// Any xs:dateTime form: with or without fractional seconds, with Z or an offset.
			return DatatypeFactory.newInstance().newXMLGregorianCalendar( cache ).toGregorianCalendar();
		}
		
		catch( IllegalArgumentException | DatatypeConfigurationException e)
		{
			// A malformed hint is reported and treated like no hint.
			e.printStackTrace();
			return null;
		}
	}
		
		
	public List<ConceptList> getConceptLists() throws CacheExpirationException
	{
		// Fails before any list is read if the stored expiration lies in the past.
		checkCacheExpiration();
		// Collects ConceptLists below every ValueSet, in document order.
		NodeList list = RetrieveValueSetResponse.getElementsByTagNameNS( SVS_NAMESPACE, "ConceptList" );
		List<ConceptList> items = new ArrayList<ConceptList>();

		for( int i=0; i<list.getLength(); i++ )
			items.add( new ConceptList( getCacheExpirationHint(), (Element)list.item(i)) );

		return items;
	}


	public void printRetrieveValueSetResponse(OutputStream o) throws IOException
	{
		if( response == null )	response = this.RetrieveValueSetResponse.getOwnerDocument();
		new XmlSerializer().serialize(response, o);
	}



	
	/***********************************************************************************
	 * 
	 *	CONVENIENCE METHODS FOR THE HANDLING OF CONCEPT LISTS
	 *
	 ***********************************************************************************/
	
		public List<String> getCodeList() throws CacheExpirationException
		{
			// Each convenience method works on the single list chosen by getConceptList.
			return getConceptList().getCodeList();
		}
	
	
		public List<String> getDisplayNameList() throws CacheExpirationException
		{
			return getConceptList().getDisplayNameList();
		}
		
		
		public Concept getConcept( String code )  throws CacheExpirationException, ValueSetItemAvailabilityException
		{
			return getConceptList().getConcept(code);
		}
		

		private ConceptList getConceptList() throws CacheExpirationException
		{
			// With no ConceptList the list is empty and get(0) throws IndexOutOfBoundsException.
			List<ConceptList> list = this.getConceptLists();
			
			if( list.size() > 1)
			{
				return getDefaultConceptList( list );
			}
			
			else return list.get( 0 );			
		}

		
		
		private ConceptList getDefaultConceptList(List<ConceptList> list )
		{
			// TODO Workaround: Implement the extraction of the default ConceptList according to the ISO language code
			
			String default_language = "en";	
			
			// Picks the first list whose language is "en", else the first list: [de, en, fr] gives
			// en, [de, fr] gives de.
			for(ConceptList concept_list : list)
				if ( concept_list.getLanguage().equals(default_language))
					return concept_list;
				
			return list.get(0);
		}


	
}
