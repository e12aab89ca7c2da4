/*
 * An empty public class with no fields or methods, carrying no behavior.
 */
package com.jalvano.easymobile;

public class DataBindingTriggerClass {
}
