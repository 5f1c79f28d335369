// Stand-in for the app's obfuscated HTTP client library (com.c.a, NoHttp): the request queue.
// Runs requests over HttpURLConnection on a worker pool; the listener hears start, success
// (status + body) or failure, then finish, all on the main looper.
package com.c.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class q {
    private final ExecutorService pool;
    private final Handler main = new Handler(Looper.getMainLooper());

    q(int threadPoolSize) {
        // daemon workers, so an idle pool never keeps the process alive
        pool = Executors.newFixedThreadPool(threadPoolSize, new ThreadFactory() {
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "request-worker");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /** Queues request; listener calls arrive on the main looper. */
    public <T> void a(final int what, final n<T> request, final m<T> listener) {
        main.post(new Runnable() {
            public void run() {
                if (!request.canceled) listener.a(what);
            }
        });
        pool.execute(new Runnable() {
            public void run() {
                long start = System.currentTimeMillis();
                Runnable result;
                try {
                    final r<T> response = execute(request);
                    result = new Runnable() {
                        public void run() {
                            if (!request.canceled) listener.a(what, response);
                        }
                    };
                } catch (final IOException e) {
                    final long millis = System.currentTimeMillis() - start;
                    result = new Runnable() {
                        public void run() {
                            if (!request.canceled) listener.a(what, request.url, null, e.toString(), -1, millis);
                        }
                    };
                }
                main.post(result);
                main.post(new Runnable() {
                    public void run() {
                        if (!request.canceled) listener.b(what);
                    }
                });
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> r<T> execute(n<T> request) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            conn.setConnectTimeout(request.connectTimeout);
            conn.setReadTimeout(request.readTimeout);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : request.params.entrySet()) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue(), "UTF-8"));
            }
            byte[] body = form.toString().getBytes("UTF-8");
            // Every request is sent as a form-encoded POST with its params as the body, because n
            // keeps no method; a full HTTP client sends the method the request was built with.
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int count; (count = in.read(buffer)) != -1; ) bytes.write(buffer, 0, count);
                in.close();
            }
            return new r<T>(code, (T) bytes.toString("UTF-8"));
        } finally {
            conn.disconnect();
        }
    }
}
