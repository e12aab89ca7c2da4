/*
 * Holds settings attached to a driver: a tutorial link, the position-sending frequency, the
 * scan-loading switch, a night-delivery flag, details of the latest app version, a message and a
 * kill-app flag. Only the tutorial link, frequency and scan-loading switch have setters here; the
 * other fields are only read.
 */
package com.jalvano.easymobile.models;

public class GlobalParameters {
    private String _tutorialURL;
    private int _sendPositionFrequency;
    private boolean _displayScanLoading;
    private boolean _nightDeliverer;
    private int _versionCode;
    private String _versionName;
    private String _apkName;
    private String _message;
    private boolean _killApp;

    public String getTutorialURL() {
        return _tutorialURL;
    }

    public void setTutorialURL(String tutorialURL) {
        _tutorialURL = tutorialURL;
    }

    public int getSendPositionFrequency() {
        return _sendPositionFrequency;
    }

    public void setSendPositionFrequency(int sendPositionFrequency) {
        _sendPositionFrequency = sendPositionFrequency;
    }

    /**
     * Read by the DeliveryRound constructor to decide whether a new round includes the
     * package-loading step.
     */
    public boolean displayScanLoadingEnabled() {
        return _displayScanLoading;
    }

    public void setDisplayScanLoading(boolean displayScanLoading) {
        _displayScanLoading = displayScanLoading;
    }

    public boolean isNightDeliverer() {
        return _nightDeliverer;
    }

    /**
     * Returns the stored version code as is; nothing here compares it with the running app.
     */
    public int getLastVersionCode() {
        return _versionCode;
    }

    public String getLastVersionName() {
        return _versionName;
    }

    public String getLastApkName() {
        return _apkName;
    }

    public String getMessage() { return _message; }

    public boolean shouldKillApp() { return _killApp; }
}
