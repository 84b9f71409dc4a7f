// Stand-in for EasyHttp (com.hjq.http), not served by the registry: written from the app's callers.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NullBodyException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads url into file with progress (0..100). A given md5 must match the file (case-insensitive),
 * else the download fails; a file that already matches succeeds without downloading.
 */
public final class DownloadRequest extends HttpRequest<DownloadRequest> {
    private HttpMethod method = HttpMethod.GET;
    private File file;
    private String url;
    private String md5;
    private OnDownloadListener listener;

    public DownloadRequest(LifecycleOwner owner) {
        super(owner);
    }

    public DownloadRequest method(HttpMethod method) {
        this.method = method;
        return this;
    }

    public DownloadRequest file(File file) {
        this.file = file;
        return this;
    }

    public DownloadRequest url(String url) {
        this.url = url;
        return this;
    }

    public DownloadRequest md5(String md5) {
        this.md5 = md5;
        return this;
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected String getMethod() {
        return method.name();
    }

    @Override
    public IRequestHost getRequestHost() {
        HttpUrl u = url != null ? HttpUrl.parse(url) : null;
        String host = u != null ? u.scheme() + "://" + u.host() + "/" : "";
        return () -> host;
    }

    @Override
    protected String buildUrl() {
        return url;
    }

    @Override
    protected Request buildRequest() {
        Request.Builder b = new Request.Builder().url(url);
        for (Map.Entry<String, String> h : EasyConfig.getInstance().getHeaders().entrySet()) b.header(h.getKey(), h.getValue());
        if (method == HttpMethod.POST) b.post(RequestBody.create(new byte[0], null));
        return b.build();
    }

    public void start() {
        new Thread(this::run, "EasyHttp-download").start();
    }

    private void run() {
        try {
            if (md5 != null && file.isFile() && md5.equalsIgnoreCase(md5Of(file))) {
                runOnOwner(() -> listener.onDownloadSuccess(file));
                return;
            }
            Call call = EasyConfig.getInstance().getClient().newCall(buildRequest());
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new ResponseException("responseCode: " + response.code() + ", message: " + response.message(), response);
                }
                ResponseBody body = response.body();
                if (body == null) throw new NullBodyException("response body is null");
                File parent = file.getAbsoluteFile().getParentFile();
                if (parent != null && !parent.exists()) parent.mkdirs();
                long total = body.contentLength();
                long done = 0;
                int last = -1;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            int progress = (int) (done * 100 / total);
                            if (progress != last) {
                                last = progress;
                                runOnOwner(() -> listener.onDownloadProgressChange(file, progress));
                            }
                        }
                    }
                }
                if (last != 100) runOnOwner(() -> listener.onDownloadProgressChange(file, 100));
            }
            if (md5 != null && !md5.equalsIgnoreCase(md5Of(file))) {
                file.delete();
                throw new HttpException("MD5 check failed for " + file.getName());
            }
            runOnOwner(() -> listener.onDownloadSuccess(file));
        } catch (Throwable e) {
            runOnOwner(() -> listener.onDownloadFail(file, handler().requestFail(this, e)));
        }
    }

    private static String md5Of(File f) throws IOException {
        try (InputStream in = new FileInputStream(f)) {
            MessageDigest d = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) d.update(buf, 0, n);
            return String.format("%032x", new BigInteger(1, d.digest()));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
