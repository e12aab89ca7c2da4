/*
 * Answer to a forgot-password call that says where the reset was sent, as a contact string and a
 * type. SMS and EMAIL are the two accepted type values, "sms" and "mail".
 */
package com.jalvano.easymobile.datasource.remote.models.response.result;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ForgotPasswordResult {
    public static final String SMS = "sms";
    public static final String EMAIL = "mail";

    /**
     * Lets lint check Strings annotated with ContactType against the two constants. getType itself
     * carries no annotation, so its value is not checked against them.
     */
    @StringDef({SMS, EMAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContactType {
    }

    private String _contact;
    private String _type;

    public String getContact() {
        return _contact;
    }

    public String getType() {
        return _type;
    }
}
