/*
 * Room entity that stores a Serializable object as a byte array, with an indexed mandatory flag.
 * The generic constructor serializes the object with Apache Commons Lang SerializationUtils.
 * getWork deserializes the bytes into a new object of the type the caller expects.
 */
package com.jalvano.easymobile.models.entities;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.apache.commons.lang3.SerializationUtils;

@Entity(tableName = "serialized_work", indices = {@Index(value = "mandatory")})
public class SerializedWork {
    public static final int PENDING = 0;
    public static final int SUCCESS = 1;
    public static final int FAILURE = 2;

    @IntDef(flag = false, value = {PENDING, SUCCESS, FAILURE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {}

    @PrimaryKey
    @ColumnInfo(name = "id")
    private long _id;

    @NonNull
    @ColumnInfo(name = "work_data")
    private byte[] _workData;

    @NonNull
    @ColumnInfo(name = "mandatory")
    private boolean _mandatory;

    // Room reads rows through this constructor, because the generic one is marked @Ignore.
    public SerializedWork(long id, @NonNull byte[] workData, boolean mandatory) {
        _id = id;
        _workData = workData;
        _mandatory = mandatory;
    }

    @Ignore
    public <T extends Serializable> SerializedWork(@NonNull T work, boolean isMandatory) {
        _workData = SerializationUtils.serialize(work);
        _mandatory = isMandatory;
    }

    // The return type is inferred at the call site, so a wrong type surfaces as ClassCastException
    // where the result is assigned. Each call deserializes again and returns a new copy.
    public <T> T getWork() {
        if (_workData == null)
            return null;

        return SerializationUtils.deserialize(_workData);
    }

    public long getId() {
        return _id;
    }

    @NonNull
    public byte[] getWorkData() {
        return _workData;
    }

    public boolean isMandatory() {
        return _mandatory;
    }
}
