package com.lanbelor.svs.configuration;

import com.lanbelor.configuration.Configuration;
import com.lanbelor.configuration.base.SSL;
import com.lanbelor.configuration.base.impl.ConfigurationWrapper;
import com.lanbelor.configuration.exception.ConfigurationAvailabilityException;
import com.lanbelor.configuration.exception.ConfigurationException;
import com.lanbelor.soap.io.Endpoint;
import com.lanbelor.soap.io.SoapEndpoint;

import java.io.IOException;

import javax.naming.NamingException;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * This is the SVS consumer configuration implementation, which is connected to
 * the corresponding configurator.
 *
 * It offers access to the parameters under SvsConsumer configuration
 */
public class SvsConsumerConfiguration extends ConfigurationWrapper implements SSL {

    /**
     * Null until setSvsRepositoryConfiguration is called. Every http or soap branch of getEndpoint
     * dereferences it, so it must be set before getEndpoint is called.
     */
    private SvsRepositoryConfiguration repository = null;

    /**
     * Constructor for SvsConsumer
     *
     * @param configuration
     */
    public SvsConsumerConfiguration(Configuration configuration) {
        super(configuration);
    }

    /**
     * This method returns the svs repository reference. Which can be used to get
     * a SvsRepository configuration
     *
     * @return the repository reference
     * @throws ConfigurationException
     * @throws NamingException
     * @throws IOException
     * @throws ConfigurationAvailabilityException
     * @throws SAXException
     * @throws ParserConfigurationException
     */
    public String getSvsRepositoryReference()
            throws ConfigurationException, NamingException, IOException,
            ConfigurationAvailabilityException, SAXException,
            ParserConfigurationException {
        // Reads the consumer's reference to its repository. The configurator treats an empty
        // string as no reference and then leaves the repository unset.
        return getConfiguration().getStringValue(new String[]{"SVS Client",
            "General"}, "SVS Repository");
    }

    /**
     * Set the SvsRepository Configuration
     *
     * @param repository
     */
    public void setSvsRepositoryConfiguration(
            SvsRepositoryConfiguration repository) {
        this.repository = repository;
    }

    /**
     * true, if ssl is used
     *
     * @return
     * @throws ConfigurationException
     */
    public boolean isSSL() throws ConfigurationException {
        // Fixed to false. getEndpoint selects the secure urls and checks certificates only when
        // this returns true.
        return false;
    }

    /**
     * This method returns true if http connection to the SVS Repository should
     * be used
     *
     * @return
     * @throws ConfigurationException
     */
    public boolean isHttp() throws ConfigurationException {
        // getEndpoint checks this flag before isSoap, so http wins when both flags are set.
        return getConfiguration().getBooleanValue(new String[]{"SVS Client",
                    "General"}, "Use http connect");
    }

    /**
     * This method should return true, if the consumer is configured to use soap
     *
     * @return
     * @throws ConfigurationException
     */
    public boolean isSoap() throws ConfigurationException {
        // Consulted by getEndpoint only when isHttp is false.
        return getConfiguration().getBooleanValue(new String[]{"SVS Client",
                    "General"}, "Use soap connect");
    }

    /**
     * Return the endpoint depending on the plainhttp or
     * soap http url or the corresponding secure tls names
     *
     * @return an Endpoint
     * @throws ConfigurationException
     */
    public Endpoint getEndpoint()
            throws ConfigurationException {
        //plain http
        if (isHttp()) {
            // The checks run in this order: protocol, then SSL, then certificate availability,
            // then a non-empty url. Each failure throws a ConfigurationException with its own
            // message.
            if (isSSL()) {
                //plain http /w ssl
                if (isSSLPossible()) {
                    // A null url and an empty url both count as not configured.
                    if (repository.getHttpSecureUrl() != null && repository.getHttpSecureUrl().length() != 0) {
                        return new Endpoint(repository.getHttpSecureUrl());
                    } else {
                        throw new ConfigurationException("SvsConsumer https is selected but SvsRepository https url is empty");
                    }
                } else {
                    throw new ConfigurationException("SvsConsumer ssl is selected but some certificate configuration is missing, please check private and trusted certificates and password");
                }
            } else {
                //plain http without ssl
                if (repository.getHttpUrl() != null && repository.getHttpUrl().length() != 0) {
                    return new Endpoint(repository.getHttpUrl());
                } else {
                    throw new ConfigurationException("SvsConsumer http is selected but SvsRepository http url is empty");
                }
            }
        } else if (isSoap()) {
            if (isSSL()) {
                //soap www /w ssl
                if (isSSLPossible()) {
                    if (repository.getSoapSecureUrl() != null && repository.getSoapSecureUrl().length() != 0) {
                        // Soap endpoints are always built with "SOAP 1.2 Protocol", while plain
                        // http uses a bare Endpoint.
                        return new SoapEndpoint(repository.getSoapSecureUrl(), "SOAP 1.2 Protocol");
                    } else {
                        throw new ConfigurationException("SvsConsumer soap https is selected but SvsRepository soap https url is empty");
                    }
                } else {
                    throw new ConfigurationException("SvsConsumer ssl is selected but some certificate configuration is missing, please check private and trusted certificates and password");
                }
            } else {
                //soap www
                if (repository.getSoapUrl() != null && repository.getSoapUrl().length() != 0) {
                    return new SoapEndpoint(repository.getSoapUrl(), "SOAP 1.2 Protocol");
                } else {
                    throw new ConfigurationException("SvsConsumer soap is selected but SvsRepository soap http url is empty");
                }
            }
        }
        // Reached only when neither http nor soap is enabled. No protocol is chosen by default.
        throw new ConfigurationException("SvsConsumer no protocol type selected, please choose http or soap");
    }

    /**
     * Returns true, if SSL is possible with the current configuration
     *
     * @return true, if SSL is possible
     * @throws ConfigurationException
     */
    @Override
    public boolean isSSLPossible() throws ConfigurationException {
        // This and the SSL interface methods below forward unchanged to the inherited getSSL().
        // This class adds no checks or defaults of its own.
        return getSSL().isSSLPossible();
    }

    /**
     * Returns the private certificate
     *
     * @return private certificate
     * @throws ConfigurationException
     */
    @Override
    public byte[] getPrivateCertificate() throws ConfigurationException {
        return getSSL().getPrivateCertificate();
    }

    /**
     * Get the password to a private ssl certificate
     *
     * @return password
     * @throws ConfigurationException
     */
    @Override
    public String getPrivateCertificatePassword() throws ConfigurationException {
        return getSSL().getPrivateCertificatePassword();
    }

    /**
     * Get a private certificate alias for SSL
     *
     * @return private certificate alias
     * @throws ConfigurationException
     */
    @Override
    public String getPrivateCertificateAlias() throws ConfigurationException {
        return getSSL().getPrivateCertificateAlias();
    }

    /**
     * Get the type of the private certificate
     *
     * @return private cert type
     * @throws ConfigurationException
     */
    @Override
    public String getPrivateCertificateType() throws ConfigurationException {
        return getSSL().getPrivateCertificateType();
    }

    /**
     * Returns the trusted certificate
     *
     * @return trusted certificate
     * @throws ConfigurationException
     */
    @Override
    public byte[] getTrustedCertificate() throws ConfigurationException {
        return getSSL().getTrustedCertificate();
    }

    /**
     * Get the password to the trusted certificate
     *
     * @return password
     * @throws ConfigurationException
     */
    @Override
    public String getTrustedCertificatePassword() throws ConfigurationException {
        return getSSL().getTrustedCertificatePassword();
    }

    /**
     * Get the type of the trusted certificate
     *
     * @return type of trusted cert
     * @throws ConfigurationException
     */
    @Override
    public String getTrustedCertificateType() throws ConfigurationException {
        return getSSL().getTrustedCertificateType();
    }

    /**
     * Returns the access type of the trusted certificate
     *
     * @return
     * @throws ConfigurationException
     */
    @Override
    public String getTrustedCertificateAccessType() throws ConfigurationException {
        return getSSL().getTrustedCertificateAccessType();
    }

    /**
     * Returns the access type of the private certificate
     *
     * @return
     * @throws ConfigurationException
     */
    @Override
    public String getPrivateCertificateAccessType() throws ConfigurationException {
        return getSSL().getPrivateCertificateAccessType();
    }

    /**
     * Returns the filesystem path to the trusted certificate
     *
     * @return the filesystem trusted certificat
     * @throws ConfigurationException
     */
    @Override
    public String getFileSystemTrustedCertificate() throws ConfigurationException {
        return getSSL().getFileSystemTrustedCertificate();
    }

    /**
     * Returns the filesystem path to the private certificate
     *
     * @return the filesystem private certificat
     * @throws ConfigurationException
     */
    @Override
    public String getFileSystemPrivateCertificate() throws ConfigurationException {
        return getSSL().getFileSystemPrivateCertificate();
    }

    @Override
    public String[] getCipherSuites() throws ConfigurationException {
        return getSSL().getCipherSuites();
    }
}
