/*
 * getCommonApi builds the Retrofit service once and rebuilds it whenever AppVariable.BASE_URL has
 * changed since the last build. Callers wrap service observables with format, which runs the
 * request on the IO scheduler, turns a rejected BaseModel into a NetError and delivers on the main
 * thread. getDownloadCall uses the same service for a raw download, streams the body to disk and
 * relays each stage to a DownloadListener through a main-thread Handler.
 */
package com.velroria.tcsmk.net;

import android.os.Handler;
import android.os.Looper;

import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.BaseModel;
import com.velroria.tcsmk.module.net.DownloadListener;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.utils.encypt.EncryptionBeanUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The backend: Retrofit on OkHttp at AppVariable.BASE_URL; request bodies are built (signed and
 * encrypted) by EncryptionBeanUtils, answers are read by Gson.
 */
public class Api {
    /** Results that reach onNext: success, and the codes that callers read there. */
    private static final List<String> PASSED = Arrays.asList("0", "11", "12", "130004");

    /**
     * The cached service and the base URL it was built for; getCommonApi is the only method that
     * touches them, and it holds the class lock while doing so.
     */
    private static CommonApi commonApi;
    private static String commonApiUrl;

    public static synchronized CommonApi getCommonApi() {
        // Comparing against the stored URL lets a change of BASE_URL at run time take effect on
        // the next call.
        if (commonApi == null || !AppVariable.BASE_URL.equals(commonApiUrl)) {
            // The client allows 15 seconds to connect and 30 seconds for each read, so a download
            // fails once a single read waits longer than 30 seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            commonApi = new Retrofit.Builder()
                    .baseUrl(AppVariable.BASE_URL)
                    .client(client)
                    .addConverterFactory(new Converter.Factory() {
                        // Retrofit asks the factories in order and takes the first converter it
                        // gets. This factory answers for every body type, so each request body
                        // goes through EncryptionBeanUtils, and Gson only reads responses.
                        @Override
                        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                              Annotation[] methodAnnotations, Retrofit retrofit) {
                            return value -> EncryptionBeanUtils.getInstance().getBody(value);
                        }
                    })
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(CommonApi.class);
            commonApiUrl = AppVariable.BASE_URL;
        }
        return commonApi;
    }

    /**
     * Runs the call off the main thread and answers on it. The one rule for every caller: an
     * answer whose result is "0", "11", "12" or "130004" reaches onNext (callers read 11, 12 and
     * 130004 there); any other result reaches onFail as a NetError with that result code and the
     * server's msg; a transport failure reaches onFail as a NetError with code -1.
     */
    public static <T> Observable<T> format(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .flatMap(t -> {
                    // Only BaseModel answers are checked; other types pass straight through, and
                    // failures of the call itself skip this step and arrive unchanged.
                    if (t instanceof BaseModel && !PASSED.contains(((BaseModel) t).result)) {
                        BaseModel model = (BaseModel) t;
                        return Observable.<T>error(new NetError(model.msg, code(model.result)));
                    }
                    return Observable.just(t);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns the result string into the error code; a non-numeric or null result gives -1, the same
     * code ApiSubcriber uses for a transport failure.
     */
    private static int code(String result) {
        try {
            return Integer.parseInt(result);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Downloads url into the app's external files dir dirName/fileName, reporting on the main
     * thread.
     */
    public static Call<ResponseBody> getDownloadCall(boolean isChange, String url, String dirName, String fileName,
                                                     DownloadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // onStart runs at once on the calling thread, before the request is queued; every later
        // callback is posted to the main looper.
        listener.onStart();
        Call<ResponseBody> call = getCommonApi().downloadFile(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-2xx status or a missing body reports the HTTP status, for example one
                // ending in 404, and writes nothing to disk.
                if (!response.isSuccessful() || response.body() == null) {
                    main.post(() -> listener.onFail("下载失败：" + response.code()));
                    return;
                }
                // The target is the external files dir, then dirName, then fileName; an existing
                // file there is overwritten.
                File dir = new File(App.getContext().getExternalFilesDir(null), dirName);
                File file = new File(dir, fileName);
                try (ResponseBody body = response.body(); InputStream in = body.byteStream()) {
                    // If the directory cannot be made, the FileOutputStream below throws and the
                    // catch reports it through onFail.
                    dir.mkdirs();
                    long total = body.contentLength(), done = 0;
                    try (OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // Percent done: 500000 of 2000000 bytes gives 25, and an unknown
                            // length (-1) keeps reporting 0. There is one post per chunk of up to
                            // 8192 bytes.
                            int progress = total > 0 ? (int) (done * 100 / total) : 0;
                            main.post(() -> listener.onProgress(progress));
                        }
                    }
                    main.post(() -> listener.onFinish(isChange, file.getAbsolutePath()));
                } catch (Exception e) {
                    main.post(() -> listener.onFail(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network errors end here, and so does cancelling the returned call.
                main.post(() -> listener.onFail(t.getMessage()));
            }
        });
        return call;
    }
}
