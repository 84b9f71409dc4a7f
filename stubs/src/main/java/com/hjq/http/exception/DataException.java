// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.exception;

public class DataException extends HttpException {
    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
