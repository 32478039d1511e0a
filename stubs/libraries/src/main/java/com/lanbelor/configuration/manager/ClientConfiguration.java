// Stand-in for the maker's directory-backed configuration library: only the members this project calls.
package com.lanbelor.configuration.manager;

/**
 * A client's configuration, merged from its instance and the host and user entries.
 */
public class ClientConfiguration {

	private SpiritConfiguration merged = null;

	public ClientConfiguration(SpiritConfiguration merged) {
		this.merged = merged;
	}

	public SpiritConfiguration getMergedConfiguration() {
		return merged;
	}
}
