/*
 * Holds the numeric error codes exchanged with the web service as int constants. They form a
 * picture upload code, authentication codes 1001 to 1004, and service codes, most of them in 501
 * to 506 plus 1063.
 */
package com.jalvano.easymobile.datasource.remote;

public class WSErrors {

    public static final int SEND_PIC_UPLOAD_1021 = 1021;

    // Authentication errors
    public static final int AUTH_UNKNOWN_1001 = 1001;
    public static final int AUTH_UNAUTHORIZED_1002 = 1002;
    public static final int AUTH_PASSWORD_1003 = 1003;
    public static final int AUTH_TOKEN_1004 = 1004;

    // Service errors
    public static final int SLIP_UNAVAILABLE_1063 = 1063;
    public static final int SERVICE_DECODE_501 = 501;
    public static final int SERVICE_DB_ERROR_502 = 502;
    public static final int UNKNOWN_OBJECT_504 = 504;
    public static final int NO_RESULT_505 = 505;
    public static final int INVALID_RESULT_506 = 506;
    public static final int SERVICE_WRONG_PARAMS_503 = 503;

}
