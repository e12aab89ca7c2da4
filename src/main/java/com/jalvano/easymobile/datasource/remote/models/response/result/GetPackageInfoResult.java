/*
 * Read-only answer to a package lookup, giving the numeric ids of the package and of its store
 * plus the store's display name.
 */
package com.jalvano.easymobile.datasource.remote.models.response.result;

public class GetPackageInfoResult {
    private int _idStore;
    private int _idPackage;

    private String _storeName;

    public int getIdStore() {
        return _idStore;
    }

    public int getIdPackage() {
        return _idPackage;
    }

    public String getStoreName() {
        return _storeName;
    }
}
