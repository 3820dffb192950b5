// Stand-in for the Facebook SDK's HttpMethod (facebook-core; the SDK can't sign in here).
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
