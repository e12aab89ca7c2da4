/*
 * Extends the prefix-removing Gson naming strategy by also replacing one field-name suffix after
 * the prefix is gone. By default it maps a trailing Id to _id, so a field _storeId becomes the
 * JSON key store_id.
 */
package com.valdatra.utils.gson;

import com.google.gson.FieldNamingPolicy;

import java.util.HashMap;
import java.util.Map;

public class FilterSuffixNamingStrategy extends RemovePrefixNamingStrategy {

    private static final String TAG = FilterSuffixNamingStrategy.class.getSimpleName();

    private static final String FOREIGN_KEY_SUFFIX = "Id";
    private static final String FOREIGN_KEY_SUFFIX_REPLACEMENT = "_id";

    private Map<String, String> _suffixReplacements;

    public FilterSuffixNamingStrategy() {
        this(new HashMap<String, String>() {{
            put(FOREIGN_KEY_SUFFIX, FOREIGN_KEY_SUFFIX_REPLACEMENT);
        }});
    }

    public FilterSuffixNamingStrategy(final Map<String, String> suffixReplacements) {
        this(FieldNamingPolicy.IDENTITY, DEFAULT_PREFIX, suffixReplacements);
    }

    public FilterSuffixNamingStrategy(final FieldNamingPolicy policy, final String prefixToRemove, final Map<String, String> suffixReplacements) {
        super(policy, prefixToRemove);
        _suffixReplacements = suffixReplacements;
    }

    @Override
    protected String onSuperTranslatedName(String translatedName) {
        // HashMap iteration order is unspecified, so when several keys match, which replacement
        // applies is not fixed. Only the first match is ever applied.
        for(String suffixToReplace : _suffixReplacements.keySet()) {
            if(translatedName.endsWith(suffixToReplace)) {
                // The key is used as a regular expression anchored with $, so only the trailing
                // occurrence changes. For example, IdentityId becomes Identity_id.
                return translatedName.replaceFirst(suffixToReplace + "$", _suffixReplacements.get(suffixToReplace));
            }
        }

        return translatedName;
    }
}
