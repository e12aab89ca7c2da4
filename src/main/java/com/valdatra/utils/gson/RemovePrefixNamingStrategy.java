package com.valdatra.utils.gson;

import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * Field naming strategy impl
 *
 * - removes field name prefix
 * - translates the name using the given policy
 *
 */
public class RemovePrefixNamingStrategy implements FieldNamingStrategy {

    private static final String TAG = RemovePrefixNamingStrategy.class.getSimpleName();

    public static final String DEFAULT_PREFIX = "_";

    private FieldNamingPolicy _policy;
    private String _prefixToRemove;

    public RemovePrefixNamingStrategy() {
        this(DEFAULT_PREFIX);
    }

    /**
     * Default naming strategy ({@link FieldNamingPolicy#IDENTITY}) with prefix removed
     */
    public RemovePrefixNamingStrategy(final String prefixToRemove) {
        this(FieldNamingPolicy.IDENTITY, prefixToRemove);
        this._policy = FieldNamingPolicy.IDENTITY;
        this._prefixToRemove = prefixToRemove;
    }

    /**
     * Prefix DEFAULT_PREFIX removed, use policy as naming strategy policy
     */
    public RemovePrefixNamingStrategy(final FieldNamingPolicy policy) {
        this(policy, DEFAULT_PREFIX);
    }

    /**
     * Given Strategy policy and prefix removed
     */
    public RemovePrefixNamingStrategy(final FieldNamingPolicy policy, final String prefixToRemove) {
        this._policy = policy;
        this._prefixToRemove = prefixToRemove;
    }

    /**
     * Removes prefix after using the given naming policy (default IDENTITY)
     */
    @Override
    public String translateName(final Field f) {
        // The policy runs before stripping, so the prefix is looked for in the translated name.
        String newName = this._policy.translateName(f);
        // Removes a single occurrence: __name becomes _name. An empty prefix matches every name
        // and removes nothing.
        if(newName.startsWith(this._prefixToRemove)) {
            newName = newName.substring(this._prefixToRemove.length());
        }

        // Subclasses receive the name with the prefix already removed.
        newName = onSuperTranslatedName(newName);

        // Logs every translated field at debug level.
        Log.d(TAG, String.format("translated field name : %s -> %s", f.getName(), newName));

        return newName;
    }

    /**
     * Permet de changer le nom de la propriété ajoutée
     */
    protected String onSuperTranslatedName(final String translatedName) {
        return translatedName;
    }
}
