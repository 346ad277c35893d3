// Stands in for the liveness SDK's STHandler (vendor Java class absent from the tree): the base of
// its native handles, released by destroy().
package com.sensetime.ssidmobile.sdk;

public class STHandler {

    public void destroy() {
    }
}
