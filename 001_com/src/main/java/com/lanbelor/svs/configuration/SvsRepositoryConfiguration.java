package com.lanbelor.svs.configuration;

import com.lanbelor.configuration.Configuration;
import com.lanbelor.configuration.base.impl.ConfigurationWrapper;
import com.lanbelor.configuration.exception.ConfigurationException;

/**
 * This is the SVS repository configuration implementation, which is connected to
 * the corresponding configurator.
 *
 * It offers access to the parameters under SvsRepository configuration
 */
public class SvsRepositoryConfiguration extends ConfigurationWrapper {

    /**
     * Constructor for SvsRepository configuration
     *
     * @param configuration
     */
    public SvsRepositoryConfiguration(Configuration configuration) {
        super(configuration);
    }

    /**
     * Returns the url to the SVS Repository for http connections
     *
     * @return the Url
     * @throws ConfigurationException
     */
    public String getHttpUrl() throws ConfigurationException {
        // HTTP and SOAP connections use the same key names "HTTP" and "HTTPS" and differ only in
        // the last path element. Keep these paths matched with SvsDefaultRepository.
        return getConfiguration().getStringValue(new String[]{"SVS Repository",
                    "Network Connection", "HTTP connection"}, "HTTP");
    }

    /**
     * Returns the url to the SVS Repository for https connections
     *
     * @return the Secure Url
     * @throws ConfigurationException
     */
    public String getHttpSecureUrl() throws ConfigurationException {
        return getConfiguration().getStringValue(new String[]{"SVS Repository",
                    "Network Connection", "HTTP connection"}, "HTTPS");
    }

    /**
     * Returns the url to the SVS Repository for soap connections
     *
     * @return the SOAP Url
     * @throws ConfigurationException
     */
    public String getSoapUrl() throws ConfigurationException {
        return getConfiguration().getStringValue(new String[]{"SVS Repository",
                    "Network Connection", "SOAP connection"}, "HTTP");
    }

    /**
     * Returns the url to the SVS Repository for soap https/ tls connections
     *
     * @return the Secure SOAP Url
     * @throws ConfigurationException
     */
    public String getSoapSecureUrl() throws ConfigurationException {
        // getEndpoint treats a null or empty result from any of these getters as not configured.
        return getConfiguration().getStringValue(new String[]{"SVS Repository",
                    "Network Connection", "SOAP connection"}, "HTTPS");
    }
}
