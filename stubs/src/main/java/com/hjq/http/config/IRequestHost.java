// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.config;

public interface IRequestHost {
    String getHost();
}
