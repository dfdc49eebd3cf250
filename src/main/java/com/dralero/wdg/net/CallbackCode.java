/*
 * String constants for response status codes; ERROR and EMPTY share 201.
 */
package com.dralero.wdg.net;

public interface CallbackCode {
    String SUCCESS ="200";
    String FAIL ="500";
    String ERROR ="201";
    String EMPTY ="201";
    String SYS_ERROR ="400";
}
