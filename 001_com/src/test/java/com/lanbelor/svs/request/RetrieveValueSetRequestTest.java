/*
 * Builds a request, parses its document into a new request, and checks that the language survives
 * the round trip and the version is kept.
 */
package com.lanbelor.svs.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RetrieveValueSetRequestTest {

	@Test
	public void requestCarriesTheLanguageAskedFor() throws Exception {
		RetrieveValueSetRequest request = new RetrieveValueSetRequest("1.2.3", "2", "de");
		assertEquals("de", new RetrieveValueSetRequest(request.getDocument()).getLanguage());
		assertEquals("2", request.getVersion());
	}
}
