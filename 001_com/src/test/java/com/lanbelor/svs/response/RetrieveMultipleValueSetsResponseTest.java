/*
 * Writes one described value set into a response document and parses that document into a new
 * response. It checks that the first set read back keeps its ID and display name.
 */
package com.lanbelor.svs.response;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RetrieveMultipleValueSetsResponseTest {

	@Test
	public void describedValueSetReadsItsID() throws Exception {
		RetrieveMultipleValueSetsResponse response = new RetrieveMultipleValueSetsResponse();
		response.addDescribedValueSet(new DescribedValueSet("1.2.3", "1", "Sex"));
		DescribedValueSet read = new RetrieveMultipleValueSetsResponse(response.getDocument()).getDescribedValueSets().get(0);
		assertEquals("1.2.3", read.getID());
		assertEquals("Sex", read.getDisplayName());
	}
}
