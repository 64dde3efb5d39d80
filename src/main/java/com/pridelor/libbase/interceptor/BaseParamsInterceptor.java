package com.pridelor.libbase.interceptor;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import unnamed.Buffer;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.Interceptor;
import unnamed.MediaType;
import unnamed.RequestBody;

/**
 * Adds the parameters a subclass gives in addParams to every request: into the form body of a form
 * POST, else into the URL query (a JSON or multipart body stays as it is).
 */
public abstract class BaseParamsInterceptor<R extends BaseParamsInterceptor<R>> implements Interceptor {
    private static final String FORM_SUBTYPE = "x-www-form-urlencoded";

    public abstract TreeMap<String, String> addParams(TreeMap<String, String> params);

    @Override
    public HttpResponse intercept(Interceptor.Chain chain) throws IOException {
        HttpRequest request = chain.request();
        RequestBody body = request.body();
        MediaType type = body == null ? null : body.contentType();
        if (type != null && FORM_SUBTYPE.equals(type.subtype())) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            TreeMap<String, String> params = addParams(parse(buffer.readUtf8()));
            return chain.proceed(request.newBuilder().post(RequestBody.create(type, join(params))).build());
        }
        String url = request.url();
        int q = url.indexOf('?');
        String base = q < 0 ? url : url.substring(0, q);
        TreeMap<String, String> params = addParams(parse(q < 0 ? "" : url.substring(q + 1)));
        String query = join(params);
        return chain.proceed(request.newBuilder().url(query.isEmpty() ? base : base + "?" + query).build());
    }

    private static TreeMap<String, String> parse(String query) throws UnsupportedEncodingException {
        TreeMap<String, String> params = new TreeMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static String join(TreeMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }
}
