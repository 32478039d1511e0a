package com.lanbelor.svs.audit;

import com.tmed.log.base.ActiveParticipant;
import com.tmed.log.base.ParticipantObject;

/**
 * Class containing paramerter for the SVS audit message
 *
 */
public class SvsAuditParameter {

    //the device name
    private String device_name = null;
    //source
    private ActiveParticipant source = null;
    //destination
    private ActiveParticipant destination = null;
    //participants
    private ParticipantObject participant = null;
    //unique transaction id
    private String transaction_id = null;
    //duration of request
    private long duration_in_millis = 0;
    public final static String LDAP_TYPE = "ldap";
    public final static String HL7_TYPE = "hl7";
    public final static String DATABASE_TYPE = "database";
    public final static String SUCCESS = "0";
    public final static String FAILURE = "4";

    /**
     * Constructor getting the device name
     */
    public SvsAuditParameter(String device_name) {
        this.device_name = device_name;
    }

    /**
     * Getter for the device name
     *
     * @return the current device name
     */
    public String getDeviceName() {
        return device_name;
    }

    /**
     * Set the source ActiveParticipant
     *
     * @param endpoint
     * @param remote_address
     */
    public void setSource(String endpoint, String remote_address) {
        // Each call replaces any earlier source. The participant starts with two null constructor
        // arguments and is filled by the setters below.
        source = new ActiveParticipant(null, null);
        // If a setter throws, the exception is only printed, and source keeps a partly filled
        // participant instead of becoming null.
        try {
            source.setId(endpoint);
            source.setAlternativeId("123");
            source.setNetworkAccessPointType("2"); //IP_ADDRESS
            source.setNetworkAccessPointId(remote_address);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the current source active participant
     *
     * @return the source active participant.
     */
    public ActiveParticipant getSource() {
        return source;
    }

    /**
     * Set the destination IP_ADDRESS and the account id
     *
     * @param account_id
     * @param destination_host
     */
    public void setDestination(String account_id, String destination_host) {
        // Delegates with network access point type "2", the same type that setSource uses.
        setDestination(account_id, "2", destination_host);
    }

    /**
     * Set the destination with customized fields: account id, networkAccessPointType and
     * networkAccessPointId
     *
     * @param account_id
     * @param networkAccessPointType
     * @param address
     */
    public void setDestination(String account_id, String networkAccessPointType, String address) {
        // Unlike setSource, these setters are not wrapped in a try, so their exceptions reach the
        // caller. Only the alternative id is set here, never the id.
        destination = new ActiveParticipant(null, null);
        destination.setAlternativeId(account_id);
        //2 for network access point type is IP_ADDRESS
        destination.setNetworkAccessPointType(networkAccessPointType);
        destination.setNetworkAccessPointId(address);
    }

    /**
     * Returns the current active participant destination
     *
     * @return the destination ActiveParticipant
     */
    public ActiveParticipant getDestination() {
        return destination;
    }

    /**
     * Sets the object item id and the object tyte with no name set
     *
     * @param object
     * @param object_type
     */
    public void setParticipantObject(String object, String object_type) {
        setParticipantObject(object, null, object_type);
    }

    /**
     * Set the paricipant object id, name and object type
     *
     * @param object id
     * @param object name
     * @param object_type
     */
    public void setParticipantObject(String object, String name, String object_type) {
        // A null type leaves the participant's type null instead of calling getBytes on null.
        // getBytes uses the platform default charset.
        if (object_type != null) {
            participant = new ParticipantObject(
                    object, // item id
                    name, // item name
                    null, // data
                    null, // desc
                    object_type.getBytes()); // type
        } else {
            participant = new ParticipantObject(
                    object, // item id
                    name, // item name
                    null, // data
                    null, // desc
                    null); // tyoe
        }
    }

    /**
     * Returns the current participant object
     *
     * @return the participant object
     */
    public ParticipantObject getParticipantObject() {
        return participant;
    }

    /**
     * Set the transaction id
     *
     * @param transaction_id unique for this request
     */
    public void setTransactionID(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    /**
     * Returns the transaction id
     *
     * @return the transaction id
     */
    public String getTransactionID() {
        // The id is generated lazily from the current time in milliseconds as decimal text. It is
        // then stored, so later calls return the same id.
        if (transaction_id == null) {
            transaction_id = System.currentTimeMillis() + "";
        }
        return transaction_id;
    }

    /**
     * Set the duration of the transaction in milliseconds
     *
     * @param duration_in_millis duration of the request / transmission
     */
    public void setDuration(long duration_in_millis) {
        this.duration_in_millis = duration_in_millis;
    }

    /**
     * Returns the duration in milliseconds
     *
     * @return duration in millis
     */
    public byte[] getDuration() {
        // Returns the decimal text as bytes in the platform default charset. For example, 250 ms
        // gives the three bytes of "250", and a negative value keeps its leading "-".
        return Long.toString(duration_in_millis).getBytes();
    }
}
