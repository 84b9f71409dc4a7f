// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyLog;
import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.RequestBodyType;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request: the API object's fields become its parameters and headers, it is sent with the
 * configured OkHttp client, and the handler turns the answer into the listener's type.
 */
public abstract class HttpRequest<T extends HttpRequest<?>> {
    private static Handler sMain;

    private final LifecycleOwner owner;
    private IRequestApi requestApi;
    private IRequestServer explicitServer;

    protected HttpRequest(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** "GET" or "POST". */
    protected abstract String getMethod();

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T api(IRequestApi api) {
        this.requestApi = api;
        return self();
    }

    /** A bare path (no parameters), appended to the host given with server(..). */
    public T api(String api) {
        this.requestApi = new PathApi(api);
        return self();
    }

    public T server(String host) {
        this.explicitServer = () -> host;
        return self();
    }

    public IRequestApi getRequestApi() {
        return requestApi;
    }

    public LifecycleOwner getLifecycleOwner() {
        return owner;
    }

    /** server(..) if given, else the API itself when it is a server, else the global server. */
    public IRequestHost getRequestHost() {
        return server();
    }

    private IRequestServer server() {
        if (explicitServer != null) return explicitServer;
        if (requestApi instanceof IRequestServer) return (IRequestServer) requestApi;
        IRequestServer global = EasyConfig.getInstance().getServer();
        return global != null ? global : () -> "";
    }

    protected String buildUrl() {
        String host = server().getHost();
        return (host == null ? "" : host) + requestApi.getApi();
    }

    /**
     * Only onHttpSuccess and onHttpFail are called here. EasyHttp also gives the listener start
     * and end callbacks, and this stub does not.
     */
    public void request(OnHttpListener<?> listener) {
        Type type = listenerType(listener.getClass());
        Call call;
        try {
            call = EasyConfig.getInstance().getClient().newCall(buildRequest());
        } catch (Exception e) {
            deliverFail(listener, e);
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverFail(listener, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                Object result;
                try {
                    result = handler().requestSuccess(HttpRequest.this, response, type);
                } catch (Throwable e) {
                    response.close();
                    deliverFail(listener, e);
                    return;
                }
                if (!(result instanceof Response) && !(result instanceof java.io.InputStream)) {
                    response.close();
                }
                runOnOwner(() -> success(listener, result));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void success(OnHttpListener<?> listener, Object result) {
        ((OnHttpListener<Object>) listener).onHttpSuccess(result);
    }

    private void deliverFail(OnHttpListener<?> listener, Throwable e) {
        runOnOwner(() -> listener.onHttpFail(handler().requestFail(this, e)));
    }

    /** Runs on the main thread, unless the owner has been destroyed by then. */
    protected void runOnOwner(Runnable r) {
        if (sMain == null) sMain = new Handler(Looper.getMainLooper());
        sMain.post(() -> {
            // When the owner is destroyed, this stub only drops the result and the OkHttp call
            // runs on to the end. EasyHttp instead cancels the owner's requests when the lifecycle
            // reaches destroy.
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
            r.run();
        });
    }

    protected IRequestHandler handler() {
        IRequestHandler h = EasyConfig.getInstance().getHandler();
        // With no handler configured, this stub falls back to its built-in DefaultHandler.
        // EasyHttp's setup refuses to build its config without a handler.
        return h != null ? h : DefaultHandler.INSTANCE;
    }

    protected Request buildRequest() throws IllegalAccessException {
        Map<String, Object> params = new LinkedHashMap<>();
        Map<String, String> headers = new LinkedHashMap<>(EasyConfig.getInstance().getHeaders());
        if (!(requestApi instanceof PathApi)) collectFields(requestApi, params, headers);

        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> h : headers.entrySet()) builder.header(h.getKey(), h.getValue());
        String url = buildUrl();
        if ("GET".equals(getMethod())) {
            HttpUrl parsed = HttpUrl.get(url);
            HttpUrl.Builder ub = parsed.newBuilder();
            for (Map.Entry<String, Object> p : params.entrySet()) ub.addQueryParameter(p.getKey(), String.valueOf(p.getValue()));
            return builder.url(ub.build()).get().build();
        }
        return builder.url(url).post(body(params)).build();
    }

    private RequestBody body(Map<String, Object> params) {
        boolean multipart = false;
        for (Object v : params.values()) multipart |= v instanceof File || isFileList(v);
        if (multipart) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> p : params.entrySet()) {
                Object v = p.getValue();
                if (v instanceof File) {
                    addFile(mb, p.getKey(), (File) v);
                } else if (isFileList(v)) {
                    for (Object f : (List<?>) v) addFile(mb, p.getKey(), (File) f);
                } else {
                    mb.addFormDataPart(p.getKey(), String.valueOf(v));
                }
            }
            return mb.build();
        }
        IRequestBodyStrategy bodyType = server().getBodyType();
        if (bodyType == RequestBodyType.JSON) {
            String json = GsonFactory.getSingletonGson().toJson(params);
            return RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        }
        FormBody.Builder fb = new FormBody.Builder();
        for (Map.Entry<String, Object> p : params.entrySet()) fb.add(p.getKey(), String.valueOf(p.getValue()));
        return fb.build();
    }

    private static boolean isFileList(Object v) {
        if (!(v instanceof List) || ((List<?>) v).isEmpty()) return false;
        for (Object o : (List<?>) v) if (!(o instanceof File)) return false;
        return true;
    }

    private static void addFile(MultipartBody.Builder mb, String name, File file) {
        String mime = URLConnection.guessContentTypeFromName(file.getName());
        MediaType type = MediaType.parse(mime != null ? mime : "application/octet-stream");
        mb.addFormDataPart(name, file.getName(), RequestBody.create(file, type));
    }

    /** Instance fields of the object and its superclasses; nulls, @HttpIgnore and synthetic ones skipped. */
    private static void collectFields(Object api, Map<String, Object> params, Map<String, String> headers)
            throws IllegalAccessException {
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.getName().contains("$") || f.isAnnotationPresent(HttpIgnore.class)) continue;
                f.setAccessible(true);
                Object value = f.get(api);
                if (value == null) continue;
                HttpRename rename = f.getAnnotation(HttpRename.class);
                String key = rename != null ? rename.value() : f.getName();
                if (f.isAnnotationPresent(HttpHeader.class)) {
                    if (!headers.containsKey(key)) headers.put(key, String.valueOf(value));
                } else if (!params.containsKey(key)) {
                    params.put(key, value);
                }
            }
        }
    }

    /** The type argument of the OnHttpListener that the listener's class implements. */
    static Type listenerType(Class<?> cls) {
        Type t = findArgument(cls, OnHttpListener.class, new HashMap<>());
        return t != null ? t : Object.class;
    }

    private static Type findArgument(Type type, Class<?> target, Map<TypeVariable<?>, Type> bindings) {
        Class<?> raw;
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            raw = (Class<?>) p.getRawType();
            TypeVariable<?>[] vars = raw.getTypeParameters();
            Type[] args = p.getActualTypeArguments();
            Map<TypeVariable<?>, Type> next = new HashMap<>(bindings);
            for (int i = 0; i < vars.length && i < args.length; i++) next.put(vars[i], resolve(args[i], bindings));
            if (raw == target) return next.get(vars[0]);
            bindings = next;
        } else if (type instanceof Class) {
            raw = (Class<?>) type;
            if (raw == target) return null;
        } else {
            return null;
        }
        List<Type> supers = new ArrayList<>();
        for (Type i : raw.getGenericInterfaces()) supers.add(i);
        if (raw.getGenericSuperclass() != null) supers.add(raw.getGenericSuperclass());
        for (Type s : supers) {
            Type found = findArgument(s, target, bindings);
            if (found != null) return found;
        }
        return null;
    }

    private static Type resolve(Type t, Map<TypeVariable<?>, Type> bindings) {
        if (t instanceof TypeVariable && bindings.containsKey(t)) return bindings.get(t);
        if (t instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) t;
            Type[] args = p.getActualTypeArguments().clone();
            boolean changed = false;
            for (int i = 0; i < args.length; i++) {
                Type r = resolve(args[i], bindings);
                changed |= r != args[i];
                args[i] = r;
            }
            if (changed) return new Parameterized(p, args);
        }
        return t;
    }

    /** A parameterized type whose type variables were replaced by the subclass's arguments. */
    private static final class Parameterized implements ParameterizedType {
        private final ParameterizedType base;
        private final Type[] args;

        Parameterized(ParameterizedType base, Type[] args) {
            this.base = base;
            this.args = args;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return args.clone();
        }

        @Override
        public Type getRawType() {
            return base.getRawType();
        }

        @Override
        public Type getOwnerType() {
            return base.getOwnerType();
        }
    }

    /** api(String): a path with no parameters. */
    private static final class PathApi implements IRequestApi {
        private final String path;

        PathApi(String path) {
            this.path = path;
        }

        @Override
        public String getApi() {
            return path;
        }
    }

    /** Used only when no handler is configured: String as is, anything else through Gson. */
    private static final class DefaultHandler implements IRequestHandler {
        static final DefaultHandler INSTANCE = new DefaultHandler();

        @Override
        public Object requestSuccess(HttpRequest<?> request, Response response, Type type) throws Exception {
            if (type == Response.class) return response;
            if (!response.isSuccessful()) {
                throw new com.hjq.http.exception.ResponseException(response.message(), response);
            }
            String body = response.body() != null ? response.body().string() : "";
            EasyLog.printJson(request, body);
            if (type == String.class) return body;
            return GsonFactory.getSingletonGson().fromJson(body, type);
        }

        @Override
        public Throwable requestFail(HttpRequest<?> request, Throwable throwable) {
            return throwable;
        }
    }
}
