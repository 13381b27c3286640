/*
 * Stand-in for the Places SDK's TypeFilter: the kind of places an autocomplete asks for.
 */
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    REGIONS
}
