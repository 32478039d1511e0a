/*
 * Runs the same value-set scenarios as the HTTP tests, but through the consumer's SOAP calls
 * retrieveValueSet and retrieveMultipleValueSets. Every test shares two static objects: a
 * SoapEndpoint whose URL the svs.soap.endpoint system property can replace, and an SvsConsumer
 * built once in setUpBeforeClass. An inherited SvsConsumeTestBase check judges each retrieval
 * response. Tests that name an expected exception pass only when that exact exception escapes. If
 * the service cannot be reached, tests fail through their declared exceptions.
 */
package com.lanbelor.svs.consumer.junit;

import com.lanbelor.soap.io.SoapEndpoint;
import com.lanbelor.svs.consumer.SvsConsumer;
import com.lanbelor.svs.consumer.exception.SvsConsumerException;
import com.lanbelor.svs.consumer.junit.base.SvsConsumeTestBase;
import com.lanbelor.svs.exception.CacheExpirationException;
import com.lanbelor.svs.exception.ValueSetItemAvailabilityException;
import com.lanbelor.svs.response.RetrieveValueSetResponse;
import com.lanbelor.svs.ws.exception.UnknownValueSetException;
import com.lanbelor.svs.ws.exception.VersionUnknownException;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.xml.sax.SAXException;

public class SvsSoapConsumerTest extends SvsConsumeTestBase {

	/**
	 * Null until setUpBeforeClass runs, and every test depends on that setup having happened
	 * first.
	 */
	private static SvsConsumer consumer = null;
	/**
	 * The second argument names the SOAP protocol the consumer uses to talk to this endpoint. The
	 * system property svs.soap.endpoint names another URL.
	 */
	private static SoapEndpoint endpoint = new SoapEndpoint(
			System.getProperty("svs.soap.endpoint", "https://svs-repository.example:8443/ValueSetRepository/services/ValueSetRepositoryService"),
			"SOAP 1.2 Protocol");

	/**
	 * Runs once before the first test, so all tests share this consumer.
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		consumer = new SvsConsumer();
	}

	/**
	 * Empty; nothing is torn down after the last test.
	 */
	@AfterClass
	public static void tearDownAfterClass() throws Exception {
	}

	/**
	 * Asks for id 1.3.6.1.4.1.21367.101.101 with version and language null, checks display names,
	 * and prints the response.
	 */
	@Test
	public void CAT() throws SAXException, IOException,
			ParserConfigurationException, UnknownValueSetException,
			VersionUnknownException, SvsConsumerException,
			CacheExpirationException, ValueSetItemAvailabilityException {
		RetrieveValueSetResponse response = consumer.retrieveValueSet(endpoint,
				"1.3.6.1.4.1.21367.101.101", null, null);
		getDisplayNameList(response);
		response.printRetrieveValueSetResponse(System.out);
	}

	/**
	 * The result is discarded, so the test passes whenever the call with null and "Sex" returns
	 * without throwing.
	 */
	@Test
	public void CATMultiple() throws SAXException, IOException,
			ParserConfigurationException, UnknownValueSetException,
			VersionUnknownException, SvsConsumerException {
		consumer.retrieveMultipleValueSets(endpoint, null, "Sex");
	}

	/**
	 * Must end in UnknownValueSetException; a reply that is read without error fails the test.
	 */
	@Test(expected = UnknownValueSetException.class)
	public void unknownValueSetExceptionTest() throws UnknownValueSetException,
			VersionUnknownException, SvsConsumerException, SAXException,
			IOException, ParserConfigurationException {
		consumer.retrieveValueSet(endpoint, "unknown id", "1", null);
	}

	/**
	 * Requests version 2 of an id that other tests read at version 1, expecting
	 * VersionUnknownException.
	 */
	@Test(expected = VersionUnknownException.class)
	public void versionUnknownExceptionTest() throws UnknownValueSetException,
			VersionUnknownException, SvsConsumerException, SAXException,
			IOException, ParserConfigurationException {
		consumer.retrieveValueSet(endpoint,
				"urn:uuid:41a5887f-8865-4c09-adf7-e362475b143a", "2", null);
	}

	/**
	 * Asks for version 1 in language en and lets the inherited check judge the result.
	 */
	@Test
	public void getVersionAndLanguage() throws UnknownValueSetException,
			VersionUnknownException, SvsConsumerException, SAXException,
			IOException, ParserConfigurationException,
			CacheExpirationException {
		RetrieveValueSetResponse response = consumer.retrieveValueSet(endpoint,
				"urn:uuid:41a5887f-8865-4c09-adf7-e362475b143a", "1", "en");
		getVersionAndLanguage(response);
	}

	/**
	 * Same id and version with language it, judged by the inherited unsupported-language check.
	 */
	@Test
	public void getVersionAndUnsupportedLanguage()
			throws UnknownValueSetException, VersionUnknownException,
			SvsConsumerException, SAXException, IOException,
			ParserConfigurationException, CacheExpirationException {
		RetrieveValueSetResponse response = consumer.retrieveValueSet(endpoint,
				"urn:uuid:f4f85eac-e6cb-4883-b524-f2705394840f", "1", "it");
		getVersionAndUnsupportedLanguage(response);

	}

	/**
	 * Leaves the version null and asks for language de.
	 */
	@Test
	public void getUnsupportedVersionAndLanguage()
			throws UnknownValueSetException, VersionUnknownException,
			SvsConsumerException, SAXException, IOException,
			ParserConfigurationException, CacheExpirationException {
		RetrieveValueSetResponse response = consumer.retrieveValueSet(endpoint,
				"urn:uuid:aa543740-bdda-424e-8c96-df4873be8500", null, "de");
		getUnsupportedVersionAndLanguage(response);
	}

	/**
	 * Leaves both version and language null for this id.
	 */
	@Test
	public void getUnsupportedVersionAndUnsupportedLanguage()
			throws UnknownValueSetException, VersionUnknownException,
			SvsConsumerException, SAXException, IOException,
			ParserConfigurationException, CacheExpirationException {
		RetrieveValueSetResponse response = consumer.retrieveValueSet(endpoint,
				"urn:uuid:a09d5840-386c-46f2-b5ad-9c3699a4309d", null, null);
		getUnsupportedVersionAndUnsupportedLanguage(response);
	}

	/**
	 * Only getConcept("123") should throw ValueSetItemAvailabilityException; if the retrieval
	 * itself throws, the test fails.
	 */
	@Test(expected = ValueSetItemAvailabilityException.class)
	public void accessUnavialableValueSetItem() throws SAXException,
			IOException, ParserConfigurationException,
			UnknownValueSetException, VersionUnknownException,
			SvsConsumerException, CacheExpirationException,
			ValueSetItemAvailabilityException {
		RetrieveValueSetResponse response = consumer.retrieveValueSet(endpoint,
				"urn:uuid:41a5887f-8865-4c09-adf7-e362475b143a", "1", "en");
		response.getConcept("123");
	}

	/**
	 * Repeats the en request and checks access to its items.
	 */
	@Test
	public void accessValueSetItem() throws SAXException, IOException,
			ParserConfigurationException, UnknownValueSetException,
			VersionUnknownException, SvsConsumerException,
			CacheExpirationException, ValueSetItemAvailabilityException {
		RetrieveValueSetResponse response = consumer.retrieveValueSet(endpoint,
				"urn:uuid:41a5887f-8865-4c09-adf7-e362475b143a", "1", "en");
		accessValueSetItem(response);
	}

	/**
	 * Repeats the it request, where the inherited check reads items from the default list.
	 */
	@Test
	public void accessValueSetItemFromDefaultList() throws SAXException,
			IOException, ParserConfigurationException,
			UnknownValueSetException, VersionUnknownException,
			SvsConsumerException, CacheExpirationException,
			ValueSetItemAvailabilityException {
		RetrieveValueSetResponse response = consumer.retrieveValueSet(endpoint,
				"urn:uuid:f4f85eac-e6cb-4883-b524-f2705394840f", "1", "it");
		accessValueSetItemFromDefaultList(response);
	}

	/**
	 * Sends a null version and language de, then runs the code-list check.
	 */
	@Test
	public void getCodeList() throws SAXException, IOException,
			ParserConfigurationException, UnknownValueSetException,
			VersionUnknownException, SvsConsumerException,
			CacheExpirationException, ValueSetItemAvailabilityException {
		RetrieveValueSetResponse response = consumer.retrieveValueSet(endpoint,
				"urn:uuid:aa543740-bdda-424e-8c96-df4873be8500", null, "de");
		getCodeList(response);
	}

	/**
	 * Unlike the HTTP test, requests id 1.3.6.1.4.1.21367.101.10 with no language and does not
	 * print the response.
	 */
	@Test
	public void getDisplayNameList() throws SAXException, IOException,
			ParserConfigurationException, UnknownValueSetException,
			VersionUnknownException, SvsConsumerException,
			CacheExpirationException, ValueSetItemAvailabilityException {
		RetrieveValueSetResponse response = consumer.retrieveValueSet(endpoint,
				"1.3.6.1.4.1.21367.101.10", null, null);
		getDisplayNameList(response);
	}

	/**
	 * Discards the result of the call with null and "Race", so only a thrown exception fails the
	 * test.
	 */
	@Test
	public void getMultiple() throws SAXException, IOException,
			ParserConfigurationException, UnknownValueSetException,
			VersionUnknownException, SvsConsumerException {
		consumer.retrieveMultipleValueSets(endpoint, null, "Race");
	}
}
