/*
 * Carries one delivery driver's account and profile data together with the global parameters sent
 * alongside. Every field has a getter; all but _id and _delivererId also have a setter, so those
 * two keep their default 0 unless they are written by means other than these methods.
 */
package com.jalvano.easymobile.models.entities;

import com.jalvano.easymobile.models.GlobalParameters;

import java.util.Date;

/**
 * The driver as the web service sends and receives it (no Room table). The global parameters come
 * with the driver at login.
 */
public class DeliveryDriver {
    private int _id;
    private int _delivererId;
    private String _login;
    private String _password;
    private String _firstName;
    private String _lastName;
    private String _email;
    private String _phone;
    /**
     * The getter and setter pass the same Date instance, so a caller who changes it also changes
     * this driver.
     */
    private Date _birthdayDate;
    /**
     * Null until setGlobalParameters is called or the value is filled from outside.
     */
    private GlobalParameters _globalParameters;

    public int getId() {
        return _id;
    }

    public int getDelivererId() {
        return _delivererId;
    }

    public String getLogin() {
        return _login;
    }

    public void setLogin(String login) {
        _login = login;
    }

    public String getPassword() {
        return _password;
    }

    public void setPassword(String password) {
        _password = password;
    }

    public String getFirstName() {
        return _firstName;
    }

    public void setFirstName(String firstName) {
        _firstName = firstName;
    }

    public String getLastName() {
        return _lastName;
    }

    public void setLastName(String lastName) {
        _lastName = lastName;
    }

    public String getEmail() {
        return _email;
    }

    public void setEmail(String email) {
        _email = email;
    }

    public String getPhone() {
        return _phone;
    }

    public void setPhone(String phone) {
        _phone = phone;
    }

    public Date getBirthdayDate() {
        return _birthdayDate;
    }

    public void setBirthdayDate(Date birthdayDate) {
        _birthdayDate = birthdayDate;
    }

    public GlobalParameters getGlobalParameters() {
        return _globalParameters;
    }

    public void setGlobalParameters(GlobalParameters globalParameters) {
        _globalParameters = globalParameters;
    }
}
