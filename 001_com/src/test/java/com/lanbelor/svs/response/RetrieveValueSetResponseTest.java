/*
 * Round-trips a value set response through printRetrieveValueSetResponse and XmlReader to test the
 * cache expiration hint. A future hint survives to the millisecond and leaves the concepts
 * readable. A past hint makes getConceptLists throw CacheExpirationException, whether the class
 * printed it or it was given as a UTC string without milliseconds. Lookups by code and the display
 * name list are expected to use the English list.
 */
package com.lanbelor.svs.response;

import static org.junit.Assert.assertEquals;

import com.lanbelor.svs.exception.CacheExpirationException;
import com.lanbelor.xml.reader.XmlReader;

import java.io.ByteArrayOutputStream;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class RetrieveValueSetResponseTest {

	/**
	 * A response of two concept lists (de first) with the hint, printed and read back.
	 */
	private static RetrieveValueSetResponse printedAndRead(GregorianCalendar hint) throws Exception {
		RetrieveValueSetResponse response = new RetrieveValueSetResponse(hint);
		ValueSet value_set = new ValueSet("1.2.3", "1", null, "Sex");
		// German is added first, so a lookup that took the first list would give "de male" rather
		// than the "en male" the test expects.
		for (String language : new String[] { "de", "en" }) {
			ConceptList list = new ConceptList(language);
			list.addConcept(new Concept("F", language + " female", "sex"));
			list.addConcept(new Concept("M", language + " male", "sex"));
			value_set.addConceptList(list);
		}
		response.addValueSet(value_set);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		response.printRetrieveValueSetResponse(out);
		return new RetrieveValueSetResponse(new XmlReader().read(out.toByteArray()));
	}

	@Test
	public void readBackKeepsTheHintAndUsesTheEnglishList() throws Exception {
		GregorianCalendar hint = new GregorianCalendar();
		hint.add(GregorianCalendar.HOUR, 1);
		RetrieveValueSetResponse response = printedAndRead(hint);
		// Compared in milliseconds, so the printed hint must keep millisecond precision to pass.
		assertEquals(hint.getTimeInMillis(), response.getCacheExpirationHint().getTimeInMillis());
		assertEquals("1.2.3", response.getID());
		assertEquals("en male", response.getConcept("M").getDisplayName());
		assertEquals(List.of("en female", "en male"), response.getDisplayNameList());
	}

	@Test(expected = CacheExpirationException.class)
	public void expiredHintIsEnforced() throws Exception {
		GregorianCalendar hint = new GregorianCalendar();
		hint.add(GregorianCalendar.HOUR, -1);
		printedAndRead(hint).getConceptLists();
	}

	@Test(expected = CacheExpirationException.class)
	public void expiredHintInUtcWithoutMillisecondsIsEnforced() throws Exception {
		// A fixed hint at the start of 2020, written with a Z suffix and no fraction, must still
		// be parsed and found expired.
		new RetrieveValueSetResponse(new XmlReader().read(("<svs:RetrieveValueSetResponse xmlns:svs=\"urn:ihe:iti:svs:2008\""
				+ " cacheExpirationHint=\"2020-01-01T00:00:00Z\"/>").getBytes())).getConceptLists();
	}
}
