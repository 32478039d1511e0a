// Stand-in for the maker's JUnit helper library: only the members this project calls.
package com.lanbelor.junit;

import java.util.Arrays;

public class TestTools {

	/**
	 * Fails unless the actual object equals at least one of the expected objects.
	 */
	public static void assertObjectAtLeastOneOfEquals(Object[] expected, Object actual) {
		if (!Arrays.asList(expected).contains(actual)) {
			throw new AssertionError("expected one of " + Arrays.toString(expected) + " but was <" + actual + ">");
		}
	}
}
