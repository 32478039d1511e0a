package com.lanbelor.svs.configuration;

import com.lanbelor.configuration.Configuration;
import com.lanbelor.configuration.ConfigurationData;
import com.lanbelor.configuration.base.configurator.BaseConfigurator;
import com.lanbelor.configuration.base.configurator.DefaultConfigurator;
import com.lanbelor.configuration.exception.ConfigurationAvailabilityException;
import com.lanbelor.configuration.exception.ConfigurationException;
import com.lanbelor.configuration.manager.ConfigurationManager2;
import com.lanbelor.ldap.connection.module.LdapConnection;
import com.lanbelor.ldap.exception.ConcurrentModificationException;

import java.io.IOException;

import javax.naming.NamingException;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * SVS Repository Configuration.
 *
 */
public class SvsRepositoryConfigurator extends BaseConfigurator<SvsRepositoryConfiguration> {

    private ConfigurationManager2 manager = null;
    public final static String OBJECT = "SvsRepository";
    public final static String INSTANCE = "Spirit SVS Repository";

    /**
     * The configurator uses a default ConfigurationManager2.
     */
    public SvsRepositoryConfigurator() {
        this.manager = new ConfigurationManager2();
    }

    /**
     * The configurator uses the given LdapConnection as datasource
     *
     * @param connection
     */
    public SvsRepositoryConfigurator(LdapConnection connection) {
        this.manager = new ConfigurationManager2(connection);
    }

    /**
     * Configuration of the repository configurator with a default instance name
     *
     * @return SvsRepository Configuration class
     * @throws NamingException
     * @throws ConfigurationException
     * @throws IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     * @throws ConcurrentModificationException
     * @throws ConfigurationAvailabilityException
     */
    @Override
    public SvsRepositoryConfiguration configure() throws NamingException,
            ConfigurationException, IOException, SAXException,
            ParserConfigurationException, ConcurrentModificationException,
            ConfigurationAvailabilityException {
        return configure(INSTANCE);
    }

    /**
     * Configures a SvsRepository Instance with the given name. Returns a SvsRepositoryConfiguration
     * object containing the access methods to its parameters
     *
     * @param repository_instance_name
     * @return SvsRepositoryConfiguration object
     * @throws NamingException
     * @throws ConfigurationException
     * @throws IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     * @throws ConcurrentModificationException
     * @throws ConfigurationAvailabilityException
     */
    @Override
    public SvsRepositoryConfiguration configure(String repository_instance_name)
            throws NamingException, ConfigurationException, IOException,
            SAXException, ParserConfigurationException,
            ConcurrentModificationException, ConfigurationAvailabilityException {
        // A default configurator already set here overrides SvsDefaultRepository. The repository
        // is read as a server configuration, whereas the consumer is read as a client
        // configuration.
        ConfigurationData cd = new ConfigurationData(OBJECT, repository_instance_name, "1", getDefaultConfigurator() != null ? getDefaultConfigurator() : new SvsDefaultRepository());
        return new SvsRepositoryConfiguration(
                manager.getServerConfiguration(cd).
                getSpiritConfigurationData());
    }

    /**
     * The SvsRepository configurator always returns here null
     *
     * @param name
     * @return null
     * @throws NamingException
     * @throws ConfigurationException
     * @throws IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     * @throws ConcurrentModificationException
     * @throws ConfigurationAvailabilityException
     */
    @Override
    public SvsRepositoryConfiguration[] configureInstances(String name)
            throws NamingException, ConfigurationException, IOException,
            SAXException, ParserConfigurationException,
            ConcurrentModificationException, ConfigurationAvailabilityException {
        // Returns null, not an empty array, so callers must check for null.
        return null;
    }

    /**
     * Returns a SvsRepository configuration which can be used to access its parameters
     *
     * @param dn of the SvsRepository instance
     * @return SvsRepository configuration
     * @throws NamingException
     * @throws ConfigurationException
     * @throws IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     * @throws ConcurrentModificationException
     * @throws ConfigurationAvailabilityException
     */
    @Override
    public SvsRepositoryConfiguration configureInstance(String dn)
            throws NamingException, ConfigurationException, IOException,
            SAXException, ParserConfigurationException,
            ConcurrentModificationException, ConfigurationAvailabilityException {
        // Looks the repository up by DN only, so the SvsDefaultRepository defaults do not apply.
        return new SvsRepositoryConfiguration(manager.getConfiguration(dn,
                OBJECT).getSpiritConfigurationData());
    }

    /**
     * Allows you to default configure the SVS Repository Instance
     */
    class SvsDefaultRepository implements DefaultConfigurator {

        private String url = null;
        private String url_ssl = null;

        public SvsDefaultRepository() {
            // Built once, when this default is constructed, from the inherited host and port
            // getters. The scheme is added later in configure. For example, host "svs" and port
            // 8080 give "svs:8080/SVS/repository".
            url = getHostName() + ":" + getJBossPort()
                    + "/SVS/repository";
            // Same path as url, but it uses the SSL port instead of the plain port.
            url_ssl = getHostName() + ":" + getJBossSSLPort()
                    + "/SVS/repository";
        }

        @Override
        public Configuration configure(Configuration default_object)
                throws ConfigurationException {
            default_object.getConfigElementContainingKey(new String[]{
                        "SVS Repository", "Network Connection",
                        "HTTP connection"}, "HTTP").setValue("http://" + url);
            default_object.getConfigElementContainingKey(new String[]{
                        "SVS Repository", "Network Connection",
                        "HTTP connection"}, "HTTPS").setValue("https://" + url_ssl);
            default_object.getConfigElementContainingKey(new String[]{
                        "SVS Repository", "Network Connection",
                        "SOAP connection"}, "HTTP").setValue("http://" + url);
            default_object.getConfigElementContainingKey(new String[]{
                        "SVS Repository", "Network Connection",
                        "SOAP connection"}, "HTTPS").setValue("https://" + url_ssl);
            // Returns the same object that was passed in, now with all four urls set.
            return default_object;
        }
    }
}
