/*
 * Uses provider creation as a startup hook: onCreate passes the provider's context to
 * ApplicationContextHolder.init. Android creates content providers while the application starts,
 * before Application.onCreate, so the holder is filled early. The provider serves no data: query
 * returns null and the other operations throw RuntimeException.
 */
package com.valdatra.utils.context;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public class SynUtilsInitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        ApplicationContextHolder.init(getContext());
        return false;
    }

    @Override
    public String getType(Uri uri) {
        throw new RuntimeException("unimplemented");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new RuntimeException("unimplemented");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new RuntimeException("unimplemented");
    }

    @Override
    public int update(Uri Uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new RuntimeException("unimplemented");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }
}
