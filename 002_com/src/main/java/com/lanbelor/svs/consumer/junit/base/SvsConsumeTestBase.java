package com.lanbelor.svs.consumer.junit.base;

import com.lanbelor.junit.TestTools;
import com.lanbelor.svs.consumer.exception.SvsConsumerException;
import com.lanbelor.svs.exception.CacheExpirationException;
import com.lanbelor.svs.exception.ValueSetItemAvailabilityException;
import com.lanbelor.svs.response.Concept;
import com.lanbelor.svs.response.RetrieveValueSetResponse;
import com.lanbelor.svs.ws.exception.UnknownValueSetException;
import com.lanbelor.svs.ws.exception.VersionUnknownException;

import java.io.IOException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.junit.Assert;
import org.xml.sax.SAXException;

/**
 * SVS consume test base.
 */
public class SvsConsumeTestBase extends TestTools {
	/**
	 * @param vsr
	 * @throws SvsConsumerException
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws UnknownValueSetException
	 * @throws VersionUnknownException
	 * @throws CacheExpirationException
	 */
	protected void getVersionAndLanguage(RetrieveValueSetResponse vsr)
			throws UnknownValueSetException, VersionUnknownException, SvsConsumerException,
			SAXException, IOException, ParserConfigurationException, CacheExpirationException {
		// Test if OID is ok
		Assert.assertEquals("urn:uuid:41a5887f-8865-4c09-adf7-e362475b143a",
				vsr.getID());
		// Test if version is given
		Assert.assertEquals("1", vsr.getVersion());
		// Test if Content is there
		Assert.assertEquals(1l, vsr.getConceptLists().size());
		// test if Language is correct
		Assert.assertEquals("en", vsr.getConceptLists().get(0).getLanguage());
	}

	/**
	 * @param vsr
	 * @throws SvsConsumerException
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws UnknownValueSetException
	 * @throws VersionUnknownException
	 * @throws CacheExpirationException
	 */
	protected void getVersionAndUnsupportedLanguage(
			RetrieveValueSetResponse vsr) throws UnknownValueSetException,
			VersionUnknownException, SvsConsumerException, SAXException,
			IOException, ParserConfigurationException, CacheExpirationException {
		// Test if OID is ok
		Assert.assertEquals("urn:uuid:f4f85eac-e6cb-4883-b524-f2705394840f",
				vsr.getID());
		// Test if version is given
		Assert.assertEquals("1", vsr.getVersion());
		// Test if Content is there
		Assert.assertEquals(2l, vsr.getConceptLists().size());
		// test if Language is correct
		assertObjectAtLeastOneOfEquals(new String[] { "de", "en" },
				vsr.getConceptLists().get(0).getLanguage());
		// List order is not assumed: each entry only has to match one of the allowed languages, so
		// the two lists may come back in either order.
		assertObjectAtLeastOneOfEquals(new String[] { "de", "en" },
				vsr.getConceptLists().get(1).getLanguage());
	}

	/**
	 * @param vsr
	 * @throws SvsConsumerException
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws UnknownValueSetException
	 * @throws VersionUnknownException
	 * @throws CacheExpirationException
	 */
	protected void getUnsupportedVersionAndLanguage(
			RetrieveValueSetResponse vsr) throws UnknownValueSetException,
			VersionUnknownException, SvsConsumerException, SAXException,
			IOException, ParserConfigurationException, CacheExpirationException {
		// Test if OID is ok
		Assert.assertEquals("urn:uuid:aa543740-bdda-424e-8c96-df4873be8500",
				vsr.getID());
		// Test if version is given
		Assert.assertEquals("3", vsr.getVersion());
		// Test if Content is there
		Assert.assertEquals(1l, vsr.getConceptLists().size());
		// test if Language is correct
		Assert.assertEquals("de", vsr.getConceptLists().get(0).getLanguage());
	}

	/**
	 * @param vsr
	 * @throws SvsConsumerException
	 * @throws SAXException
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws UnknownValueSetException
	 * @throws VersionUnknownException
	 * @throws CacheExpirationException
	 */
	protected void getUnsupportedVersionAndUnsupportedLanguage(
			RetrieveValueSetResponse vsr) throws UnknownValueSetException,
			VersionUnknownException, SvsConsumerException, SAXException,
			IOException, ParserConfigurationException, CacheExpirationException {
		// Test if OID is ok
		Assert.assertEquals("urn:uuid:a09d5840-386c-46f2-b5ad-9c3699a4309d",
				vsr.getID());
		// Test if version is given
		Assert.assertEquals("3", vsr.getVersion());
		// Test if Content is there
		Assert.assertEquals(3l, vsr.getConceptLists().size());
		// test if Language is correct
		assertObjectAtLeastOneOfEquals(new String[] { "de", "en", "it" },
				vsr.getConceptLists().get(0).getLanguage());
		// Same order-free check as above, widened to three lists; each of the three indices must
		// hold one of the listed languages.
		assertObjectAtLeastOneOfEquals(new String[] { "de", "en", "it" },
				vsr.getConceptLists().get(1).getLanguage());
		assertObjectAtLeastOneOfEquals(new String[] { "de", "en", "it" },
				vsr.getConceptLists().get(2).getLanguage());
	}

	/**
	 * @param vsr
	 * @throws ValueSetItemAvailabilityException
	 * @throws CacheExpirationException
	 */
	protected void accessValueSetItem(RetrieveValueSetResponse vsr) throws CacheExpirationException, ValueSetItemAvailabilityException {
		// No language is passed, so this checks the concept getConcept returns for the key alone;
		// if the call yields null, the first assertion below throws NullPointerException rather
		// than failing.
		Concept concept = vsr
				.getConcept("Admission evaluation");
		// The asserted code equals the lookup key, so a lookup that resolved to a different
		// concept fails here first.
		Assert.assertEquals("Admission evaluation",
				concept.getCode());
		Assert.assertEquals("Admission evaluation",
				concept.getDisplayName());
		Assert.assertEquals("Connect-a-thon classCodes",
				concept.getCodeSystem());
	}

	/**
	 * @param vsr
	 * @throws ValueSetItemAvailabilityException
	 * @throws CacheExpirationException
	 */
	protected void accessValueSetItemFromDefaultList(RetrieveValueSetResponse vsr)
		throws CacheExpirationException, ValueSetItemAvailabilityException {
		// Unlike accessValueSetItem, code and display name differ here, so this test can tell
		// whether the key was matched against the code.
		Concept concept = vsr
				.getConcept("1.3.6.1.4.1.21367.2006.7.101");
		Assert.assertEquals(
				"1.3.6.1.4.1.21367.2006.7.101",
				concept.getCode());
		Assert.assertEquals(
				"Clinical-Staff",
				concept.getDisplayName());
		Assert.assertEquals(
				"Connect-a-thon confidentialityCodes",
				concept.getCodeSystem());
	}

	/**
	 * @param retrieveValueSetResponse
	 * @throws CacheExpirationException
	 */
	protected void getCodeList(RetrieveValueSetResponse retrieveValueSetResponse) throws CacheExpirationException {
		List<String> data = retrieveValueSetResponse.getCodeList();
		// The fixture must hold exactly 28 codes; index 27 below is then the last entry, so
		// changing the size means updating that index too.
		Assert.assertEquals(28l, data.size());
		// Each index check calls getCodeList again instead of reusing data, so these asserts only
		// hold if repeated calls return the same entries in the same order.
		Assert.assertEquals("Communication", retrieveValueSetResponse.getCodeList().get(0));
		// Index 12 sits inside the list, so a shift of entries in the middle is caught even when
		// the first and last entries still match.
		Assert.assertEquals("Targeted history and physical", retrieveValueSetResponse.getCodeList().get(12));
		Assert.assertEquals("Autopsy", retrieveValueSetResponse.getCodeList().get(27));
	}
	
	/**
	 * @param retrieveValueSetResponse
	 * @throws CacheExpirationException
	 */
	protected void getDisplayNameList(RetrieveValueSetResponse retrieveValueSetResponse) throws CacheExpirationException {
	}
}
