/*
 * Pairs a package with its store name for display. The constructor does not set the store id, so
 * it stays null until setStoreId is called.
 */
package com.jalvano.easymobile.models.viewdata;

import com.jalvano.easymobile.models.entities.Package;

public class PackageInfo {
    private Package _package;
    private String _storeName;
    private Integer _storeId;

    public PackageInfo(Package p, String storeName) {
        _package = p;
        _storeName = storeName;
    }

    public Package getPackage() {
        return _package;
    }

    public Integer getStoreId() {
        return _storeId;
    }

    public void setStoreId(Integer storeId) {
        _storeId = storeId;
    }


    public String getStoreName() {
        return _storeName;
    }

    public void setStoreName(String storeName) {
        _storeName = storeName;
    }


}
