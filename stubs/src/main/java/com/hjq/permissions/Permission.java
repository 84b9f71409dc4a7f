// Stand-in for XXPermissions (com.hjq.permissions), not served by the registry: written from the app's callers.
package com.hjq.permissions;

/** Permission names the app uses (Android's manifest names). */
public final class Permission {
    private Permission() {
    }

    /**
     * Only the permission names used here are defined, unlike XXPermissions, which also defines
     * others such as MANAGE_EXTERNAL_STORAGE and POST_NOTIFICATIONS.
     */
    private static final String P = "android.permission.";
    public static final String CAMERA = P + "CAMERA";
    public static final String BLUETOOTH_CONNECT = P + "BLUETOOTH_CONNECT";
    public static final String READ_EXTERNAL_STORAGE = P + "READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = P + "WRITE_EXTERNAL_STORAGE";
    public static final String READ_CONTACTS = P + "READ_CONTACTS";
    public static final String WRITE_CONTACTS = P + "WRITE_CONTACTS";
    public static final String GET_ACCOUNTS = P + "GET_ACCOUNTS";
    public static final String ACCESS_FINE_LOCATION = P + "ACCESS_FINE_LOCATION";
    public static final String ACCESS_COARSE_LOCATION = P + "ACCESS_COARSE_LOCATION";
    public static final String ACCESS_BACKGROUND_LOCATION = P + "ACCESS_BACKGROUND_LOCATION";
    public static final String RECORD_AUDIO = P + "RECORD_AUDIO";
    public static final String READ_PHONE_STATE = P + "READ_PHONE_STATE";
    public static final String READ_PHONE_NUMBERS = P + "READ_PHONE_NUMBERS";
    public static final String CALL_PHONE = P + "CALL_PHONE";
    public static final String ADD_VOICEMAIL = "com.android.voicemail.permission.ADD_VOICEMAIL";
    public static final String USE_SIP = P + "USE_SIP";
    public static final String ANSWER_PHONE_CALLS = P + "ANSWER_PHONE_CALLS";
    public static final String READ_CALL_LOG = P + "READ_CALL_LOG";
    public static final String WRITE_CALL_LOG = P + "WRITE_CALL_LOG";
    public static final String PROCESS_OUTGOING_CALLS = P + "PROCESS_OUTGOING_CALLS";
    public static final String BODY_SENSORS = P + "BODY_SENSORS";
    public static final String ACTIVITY_RECOGNITION = P + "ACTIVITY_RECOGNITION";
    public static final String SEND_SMS = P + "SEND_SMS";
    public static final String RECEIVE_SMS = P + "RECEIVE_SMS";
    public static final String READ_SMS = P + "READ_SMS";
    public static final String RECEIVE_WAP_PUSH = P + "RECEIVE_WAP_PUSH";
    public static final String RECEIVE_MMS = P + "RECEIVE_MMS";
    public static final String READ_CALENDAR = P + "READ_CALENDAR";
    public static final String WRITE_CALENDAR = P + "WRITE_CALENDAR";
    public static final String REQUEST_INSTALL_PACKAGES = P + "REQUEST_INSTALL_PACKAGES";
    public static final String NOTIFICATION_SERVICE = P + "NOTIFICATION_SERVICE";
    public static final String SYSTEM_ALERT_WINDOW = P + "SYSTEM_ALERT_WINDOW";
    public static final String WRITE_SETTINGS = P + "WRITE_SETTINGS";
}
