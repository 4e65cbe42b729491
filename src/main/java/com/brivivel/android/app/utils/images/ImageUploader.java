/*
 * Reads a local image uri fully into memory and posts the bytes as image/jpeg to the upload url,
 * with the RPC headers. It returns the url field of the JSON answer. upload wraps the blocking
 * post in a Single on the io scheduler, so reading and sending happen only when it is subscribed.
 */
package com.brivivel.android.app.utils.images;

import android.content.Context;
import android.net.Uri;

import com.brivivel.android.app.rpc.RpcHeaders;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a local image (a file or content uri) to the server's upload endpoint, which answers
 * {"url": ...} with the address it serves the image at.
 */
public class ImageUploader {

    private static final MediaType IMAGE = MediaType.parse("image/jpeg");

    private final Context context;
    private final OkHttpClient httpClient;
    private final RpcHeaders headers;
    private final ObjectMapper mapper;
    private final String uploadUrl;

    public ImageUploader(Context context, OkHttpClient httpClient, RpcHeaders headers, ObjectMapper mapper, String uploadUrl) {
        this.context = context;
        this.httpClient = httpClient;
        this.headers = headers;
        this.mapper = mapper;
        this.uploadUrl = uploadUrl;
    }

    /**
     * A local image is a file or content uri; an uploaded one is the http(s) address the server
     * gave.
     */
    public static boolean isUploadedImageUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public Single<String> upload(Uri image) {
        return Single.fromCallable(() -> post(image)).subscribeOn(Schedulers.io());
    }

    private String post(Uri image) throws IOException {
        byte[] bytes;
        // The stream is closed before the network call starts; a null stream becomes an
        // IOException, so the Single fails with an error.
        try (InputStream in = context.getContentResolver().openInputStream(image)) {
            if (in == null) {
                throw new IOException("Unable to read " + image);
            }
            bytes = readAll(in);
        }
        Request.Builder request = new Request.Builder().url(uploadUrl).post(RequestBody.create(IMAGE, bytes));
        // Each header from forEvent(null) replaces any earlier header of the same name.
        for (Map.Entry<String, String> header : headers.forEvent(null).entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        try (Response response = httpClient.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Upload failed: HTTP " + response.code());
            }
            // A non-2xx status has already thrown. A 2xx answer without a url key gives an empty
            // string, because path returns a missing node whose asText is empty.
            return mapper.readTree(response.body().byteStream()).path("url").asText();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Reads 8 KB at a time until -1, writing only the bytes each read filled.
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
