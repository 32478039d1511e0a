package com.lanbelor.svs.configuration;

import com.lanbelor.configuration.Configuration;
import com.lanbelor.configuration.ConfigurationData;
import com.lanbelor.configuration.base.configurator.Configurator;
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
 * This consumer class is responsible for configuring the SvsConsumer.
 *
 */
public class SvsConsumerConfigurator extends Configurator<SvsConsumerConfiguration> {

    /**
     * Both managers are built from the same source, either the default or the same LdapConnection.
     * Consumer and repository settings therefore come from one place.
     */
    private ConfigurationManager2 manager = null;
    private SvsRepositoryConfigurator repository_config = null;
    public final static String OBJECT = "SvsConsumer";
    public final static String INSTANCE = "Spirit SVS Consumer";

    /**
     * The configurator uses a default ConfigurationManager2.
     */
    public SvsConsumerConfigurator() {
        manager = new ConfigurationManager2();
        repository_config = new SvsRepositoryConfigurator();
    }

    /**
     * The configurator uses the given LdapConnection as datasource
     *
     * @param connection
     */
    public SvsConsumerConfigurator(LdapConnection connection) {
        manager = new ConfigurationManager2(connection);
        repository_config = new SvsRepositoryConfigurator(connection);
    }

    /**
     * Configuration of the consumer configurator with a default instance name
     *
     * @return SvsConsumer Configuration class
     * @throws NamingException
     * @throws ConfigurationException
     * @throws IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     * @throws ConcurrentModificationException
     * @throws ConfigurationAvailabilityException
     */
    @Override
    public SvsConsumerConfiguration configure() throws NamingException,
            ConfigurationException, IOException, SAXException,
            ParserConfigurationException, ConcurrentModificationException,
            ConfigurationAvailabilityException {
        return configure(INSTANCE);
    }

    /**
     * This configures an SvsConsumer instance based on a name of a consumer and gives access to
     * its parameters. If the SvsRepository reference is set, we will add the SvsRepository configuration too.
     *
     * @param consumer_instance_name
     * @return an SvsConsumerConfiguration class
     * @throws NamingException
     * @throws ConfigurationException
     * @throws IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     * @throws ConcurrentModificationException
     * @throws ConfigurationAvailabilityException
     */
    @Override
    public SvsConsumerConfiguration configure(String consumer_instance_name)
            throws NamingException, ConfigurationException, IOException,
            SAXException, ParserConfigurationException,
            ConcurrentModificationException, ConfigurationAvailabilityException {

        // The default repository is configured first, even for a named consumer, because its DN
        // seeds the consumer's default "SVS Repository" reference.
        SvsRepositoryConfiguration repository = repository_config.configure();
        String dn = repository.getDN();

        // A default configurator already set on this configurator overrides SvsDefaultConsumer. In
        // that case the reference is not seeded with dn.
        ConfigurationData cd = new ConfigurationData(OBJECT, consumer_instance_name, "1", getDefaultConfigurator() != null ? getDefaultConfigurator() : new SvsDefaultConsumer(dn));
        // Wraps the merged client configuration. The two null arguments are passed as they are.
        SvsConsumerConfiguration vc = new SvsConsumerConfiguration(
                manager.getClientConfiguration(cd, null, null).
                getMergedConfiguration().getSpiritConfigurationData());

        // An empty reference leaves the repository unset on vc. getEndpoint then has no repository
        // to read urls from.
        if (vc.getSvsRepositoryReference().length() != 0) {
            // The repository is resolved by the DN stored in the reference, not taken from the
            // default repository configured above.
            vc.setSvsRepositoryConfiguration(repository_config.configureInstance(vc.getSvsRepositoryReference()));
        }

        // Runs last, after any repository has been attached to vc.
        setupInherit(vc);

        return vc;
    }

    /**
     * The SvsConsumer configurator always returns here null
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
    public SvsConsumerConfiguration[] configureInstances(String name)
            throws NamingException, ConfigurationException, IOException,
            SAXException, ParserConfigurationException,
            ConcurrentModificationException, ConfigurationAvailabilityException {
        // Returns null, not an empty array, so callers must check for null.
        return null;
    }

    /**
     * This configures an SvsConsumer instance based on a DN of a consumer and gives access to
     * its parameters. If the SvsRepository reference is set, we will add the SvsRepository configuration too.
     *
     * @param dn of the SvsConsumer and the optional reference to the SvsRepository
     * @return an SvsConsumerConfiguration class
     * @throws NamingException
     * @throws ConfigurationException
     * @throws IOException
     * @throws SAXException
     * @throws ParserConfigurationException
     * @throws ConcurrentModificationException
     * @throws ConfigurationAvailabilityException
     */
    @Override
    public SvsConsumerConfiguration configureInstance(String dn)
            throws NamingException, ConfigurationException, IOException,
            SAXException, ParserConfigurationException,
            ConcurrentModificationException, ConfigurationAvailabilityException {
        // Looks the consumer up by DN only. No default configurator applies here, so the reference
        // is whatever is stored.
        SvsConsumerConfiguration vc = new SvsConsumerConfiguration(manager.
                getConfiguration(dn, OBJECT).getSpiritConfigurationData());

        if (vc.getSvsRepositoryReference().length() != 0) {
            vc.setSvsRepositoryConfiguration(repository_config.configureInstance(vc.getSvsRepositoryReference()));
        }
        // Called after the repository is attached, the same order as in configure(String).
        setupInherit(vc);

        return vc;
    }

    /**
     * Allows you to default configure the SVS Consumer Instance
     */
    class SvsDefaultConsumer implements DefaultConfigurator {

        private String repository_dn = null;

        public SvsDefaultConsumer(String repository_dn) {
            this.repository_dn = repository_dn;
        }

        @Override
        public Configuration configure(Configuration default_object)
                throws ConfigurationException {
            // Writes the repository DN into the same key that getSvsRepositoryReference reads, and
            // returns the same object it was given.
            default_object.getConfigElementContainingKey(new String[]{
                        "SVS Client", "General"}, "SVS Repository").setValue(repository_dn);
            return default_object;
        }
    }
}
