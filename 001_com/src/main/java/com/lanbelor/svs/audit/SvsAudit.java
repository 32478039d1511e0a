package com.lanbelor.svs.audit;

import com.tmed.log.audittrail.AuditTrailException;
import com.tmed.log.audittrail2.RetrieveValueSets_Receive;
import com.tmed.log.audittrail2.RetrieveValueSets_Send;
import com.tmed.log.base.AuditMessage2;
import com.tmed.log.tables.AuditSourceType;
import com.tmed.log.util.AuditTrailer;

/**
 * SVS specific audit.
 *
 */
public class SvsAudit {

    private static String host = null;
    private static int port = -1;

    /**
     * Set the host to the given string
     *
     * @param audit_host
     */
    public static void setHost(String audit_host) {
        host = audit_host;
    }

    /**
     * Get the host
     *
     * @return host
     */
    public static String getHost() {
        return host;
    }

    /**
     * Set the port
     *
     * @param audit_port
     */
    public static void setPort(int audit_port) {
        port = audit_port;
    }

    /**
     * Get the current port
     *
     * @return port
     */
    public static int getPort() {
        return port;
    }

    /**
     * Log an export event
     *
     * @param audit_parameter SvsAuditParameter
     * @param eventOutcomeIndicator outcome indicator
     */
    public static void logDocumentExport(SvsAuditParameter audit_parameter, String eventOutcomeIndicator) {

        // A null parameter makes the call a silent no-op. Nothing is sent and nothing is thrown.
        if (audit_parameter == null) {
            return;
        }
        // Any failure while building or sending the message, including AuditTrailException, is
        // printed and swallowed, so audit logging never fails the caller.
        try {
            // The outcome string is passed through unchanged, for example
            // SvsAuditParameter.SUCCESS or FAILURE. The query argument is always null.
            AuditMessage2 audit = new RetrieveValueSets_Send(
                    eventOutcomeIndicator, //outcome
                    audit_parameter.getDeviceName(), //device name
                    "Example Health Corp", //account id
                    AuditSourceType.IHE_SVS_EXPORT, //audit source type
                    audit_parameter.getSource(), //active participant
                    audit_parameter.getDestination(), //active participant
                    null, //query
                    audit_parameter.getParticipantObject()); //participant objects

            makeAudit(audit, audit_parameter.getDeviceName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Log an import event
     *
     * @param audit_parameter SvsAuditParameter
     * @param eventOutcomeIndicator outcome indicator
     */
    public static void logDocumentImport(SvsAuditParameter audit_parameter, String eventOutcomeIndicator) {

        if (audit_parameter == null) {
            return;
        }
        try {
            // Mirrors logDocumentExport but builds a receive message with the import source type.
            // Keep the argument lists of the two methods in step.
            AuditMessage2 audit = new RetrieveValueSets_Receive(
                    eventOutcomeIndicator, //outcome
                    audit_parameter.getDeviceName(), //device name
                    "Example Health Corp", //account id
                    AuditSourceType.IHE_SVS_IMPORT, //audit source type
                    audit_parameter.getSource(), //active participant
                    audit_parameter.getDestination(), //active participant
                    null, //query
                    audit_parameter.getParticipantObject()); //participant objects

            makeAudit(audit, audit_parameter.getDeviceName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Send the AuditMessage2 through a default AuditTrailer
     */
    private static void makeAudit(AuditMessage2 audit, String device) throws AuditTrailException {
        // Each call creates a new AuditTrailer, so no sender state is kept between messages.
        new AuditTrailer().sendAuditMessage(audit);
    }
}
