// Stand-in for the maker's directory-backed configuration library: only the members this project calls.
package com.lanbelor.configuration.base.configurator;

import com.lanbelor.configuration.Configuration;
import com.lanbelor.configuration.exception.ConfigurationException;

/**
 * Fills a fresh instance's configuration with its defaults.
 */
public interface DefaultConfigurator {

	Configuration configure(Configuration default_object) throws ConfigurationException;
}
