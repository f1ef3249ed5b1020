/*
 * Loads Fresco's network image requests with the OkHttp client shared through MusicFactory.
 * createFetchState wraps each request's consumer and context. fetch builds a GET for the request
 * URI, ties Fresco's cancellation to the OkHttp call, and queues the call without blocking. When
 * OkHttp finishes, its callback reports a cancellation, a failure, or the response stream and its
 * length.
 */
package com.kw.music;

import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.BaseNetworkFetcher;
import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks;
import com.facebook.imagepipeline.producers.Consumer;
import com.facebook.imagepipeline.producers.FetchState;
import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.ProducerContext;
import com.kw.music.common.MusicFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fresco network fetcher that loads images through the app's shared OkHttp client.
 */
public class ElnImageDownloaderFetcher extends BaseNetworkFetcher<FetchState> {

    @Override
    public FetchState createFetchState(Consumer<EncodedImage> consumer, ProducerContext context) {
        return new FetchState(consumer, context);
    }

    @Override
    public void fetch(FetchState fetchState, final NetworkFetcher.Callback callback) {
        Request request = new Request.Builder().url(fetchState.getUri().toString()).get().build();
        final Call call = MusicFactory.getInstance().getOkHttpClient().newCall(request);
        // Registered before the call is queued, so a cancel request from Fresco at any later point
        // cancels the OkHttp call. A cancelled call then ends in onFailure.
        fetchState.getContext().addCallbacks(new BaseProducerContextCallbacks() {
            @Override
            public void onCancellationRequested() {
                call.cancel();
            }
        });
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // OkHttp reports a cancelled call as a failure. Checking isCanceled turns that
                // back into a Fresco cancellation instead of an error.
                if (c.isCanceled()) callback.onCancellation();
                else callback.onFailure(e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                ResponseBody body = response.body();
                try {
                    // A status outside 2xx, such as 404, becomes an IOException that carries the
                    // code. The finally block still closes the body after this early return.
                    if (!response.isSuccessful() || body == null) {
                        callback.onFailure(new IOException("Unexpected HTTP code " + response.code()));
                        return;
                    }
                    long length = body.contentLength();
                    // contentLength gives -1 when the server sends no length. Any negative value
                    // is passed on as -1, which tells the callback the length is unknown.
                    callback.onResponse(body.byteStream(), length < 0 ? -1 : (int) length);
                } catch (Throwable e) {
                    // Throwable: an Error from the decoder must still end the request
                    callback.onFailure(e);
                } finally {
                    // Runs on every path, including the early return and the catch, so the body is
                    // closed once the callback has returned.
                    if (body != null) body.close();
                }
            }
        });
    }
}
