/*
 * Holds application-wide settings: the web service base address, plus static values for date
 * parsing, picture size, the scanner broadcast action, the notification channel, the file provider
 * authority, server switching and barcode fragments to ignore. Only the two URL fields depend on
 * runtime state, and all the other members are compile-time constants. Instances come from
 * dependency injection through the @Inject constructor, so each instance fixes its URLs from the
 * server choice made at that moment.
 */
package com.jalvano.easymobile;

import com.jalvano.easymobile.utils.EasyMobileUtils;

import javax.inject.Inject;

/**
 * Static members are usable without an instance. URL_WEBSERVICES needs one because it is an
 * instance field set in the constructor.
 */
public class Constants {

    //////////////////////////////////////////////////////
    //                                                  //
    // PARAMETRES APPLICATION                           //
    //                                                  //
    //////////////////////////////////////////////////////

    public static final boolean DEBUG_MODE = false;
    /**
     * Private, so outside code sees only the derived URL_WEBSERVICES.
     */
    private final String BASE_URL;
    public final String URL_WEBSERVICES;

    /**
     * System.getProperty returns its second argument when the property is unset. Without
     * overrides, the BuildConfig endpoint for the chosen server is used as is.
     */
    @Inject
    public Constants() {
        // The default server uses URL_ENDPOINT, any other choice URL_ENDPOINT_TESTING; changing
        // the choice later needs a new instance.
        // The system properties point a run or a test at another server (README).
        BASE_URL = (EasyMobileUtils.isDefaultServer()
                ? System.getProperty("easymobile.url.endpoint", BuildConfig.URL_ENDPOINT)
                : System.getProperty("easymobile.url.endpoint.testing", BuildConfig.URL_ENDPOINT_TESTING));
        // This is plain concatenation. A base of "host/" yields "host/services/", so the base must
        // end with a slash, or "services/" runs straight into the last path segment.
        URL_WEBSERVICES = BASE_URL + "services/";
    }

    /**
     * A count of hours, not milliseconds, so code comparing it with timestamps must convert it: 12
     * h = 12 × 3,600,000 = 43,200,000 ms.
     */
    public static final int GLOBAL_PARAMS_EXPIRE_HOURS = 12;

    //////////////////////////////////////////////////////
    //                                                  //
    // FORMATS                                          //
    //                                                  //
    //////////////////////////////////////////////////////

    public static final String DEFAULT_WS_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    //////////////////////////////////////////////////////
    //                                                  //
    // PICTURES                                         //
    //                                                  //
    //////////////////////////////////////////////////////

    public static final int MAX_PICTURE_SIZE = 1920;

    //////////////////////////////////////////////////////
    //                                                  //
    // SCANNER                                          //
    //                                                  //
    //////////////////////////////////////////////////////

    public static final String INTENT_ACTION_SCANNER = "com.android.server.scannerservice.broadcast";

    //////////////////////////////////////////////////////
    //                                                  //
    // CHECK SCANEMUL                                   //
    //                                                  //
    //////////////////////////////////////////////////////

    public static final String SCANEMUL_PACKAGE_NAME = "net.m3mobile.app.scanemul";

    //////////////////////////////////////////////////////
    //                                                  //
    // NOTIFICATION DOWNLOAD                            //
    //                                                  //
    //////////////////////////////////////////////////////

    public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "DownloadChannel";

    //////////////////////////////////////////////////////
    //                                                  //
    // SCAN LASER MODE                                  //
    //                                                  //
    //////////////////////////////////////////////////////

    public static final String LASER_SCAN_MODE_CLIPBOARD = "laserScanModeClipboard";

    //////////////////////////////////////////////////////
    //                                                  //
    // FILE PROVIDER                                    //
    //                                                  //
    //////////////////////////////////////////////////////

    public static final String FILE_PROVIDER = "com.jalvano.easymobile.fileprovider";

    //////////////////////////////////////////////////////
    //                                                  //
    // SWITCH SERVER                                    //
    //                                                  //
    //////////////////////////////////////////////////////

    public static final String SWITCH_SERVER_PASSWORD = "PLACEHOLDER_PASSWORD";
    public static final String SERVER_MODE_TESTING_KEY = "ServerModeTesting";

    //////////////////////////////////////////////////////
    //                                                  //
    // IGNORED BARCODE VALUE                            //
    //                                                  //
    //////////////////////////////////////////////////////

    public static final String[] IGNORED_BARCODE_CONTAINS = new String[] {"c-to.tw/", "65_TRANSPORT"};
}
