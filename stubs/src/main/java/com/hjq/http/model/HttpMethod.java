// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.model;

public enum HttpMethod {
    GET, POST
}
