// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.OkHttpClient;

/**
 * Global settings: the OkHttp client, the default server (host and body type), the response
 * handler, headers added to every request, and the log switch. Built with with(..)...into().
 */
public final class EasyConfig {
    private static volatile EasyConfig sConfig;

    private final OkHttpClient client;
    private IRequestServer server;
    private IRequestHandler handler;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private boolean logEnabled;

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    /** The installed configuration; a bare one (plain client, no server) until into() is called. */
    public static EasyConfig getInstance() {
        if (sConfig == null) {
            synchronized (EasyConfig.class) {
                if (sConfig == null) sConfig = new EasyConfig(new OkHttpClient());
            }
        }
        return sConfig;
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig addHeader(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return this;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    /** Installs this configuration for every later request. */
    public void into() {
        sConfig = this;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public IRequestServer getServer() {
        return server;
    }

    public IRequestHandler getHandler() {
        return handler;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }
}
