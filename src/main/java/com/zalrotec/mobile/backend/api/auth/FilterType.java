/*
 * Tells whether a FilterDto's filter is user-made or predefined.
 */
package com.zalrotec.mobile.backend.api.auth;

public enum FilterType {

    USER,
    PREDEFINED
}
