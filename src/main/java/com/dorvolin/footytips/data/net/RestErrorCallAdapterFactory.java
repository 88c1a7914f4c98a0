/*
 * Wraps each adapter RxJava 2 would make for an API method, so its stream's failures pass through
 * one mapping step. get asks the RxJava factory for an adapter, adapt hands the stream it builds
 * to mapErrors, and toRestError reads an HTTP error's body with the Gson Retrofit uses to fill the
 * exception's message, codes, field details and alert.
 */
package com.dorvolin.footytips.data.net;

import com.dorvolin.footytips.data.model.ResponseErrorModel;
import com.dorvolin.footytips.domain.exception.RestApiErrorException;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import alert.AlertModel2;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import model.Alert;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava 2's call adapters, run on the io scheduler, with an HTTP error answer turned into
 * RestApiErrorException built from its ResponseErrorModel body. Other failures pass unchanged.
 */
final class RestErrorCallAdapterFactory extends CallAdapter.Factory {
    /**
     * Calls subscribe on io through this factory, so callers need no subscribeOn of their own.
     */
    private final CallAdapter.Factory rxAdapters = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());
    private final Gson gson;

    RestErrorCallAdapterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) rxAdapters.get(returnType, annotations, retrofit);
        // A return type RxJava cannot adapt yields null, which lets Retrofit try its next adapter
        // factory.
        if (adapter == null) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                // Delegated so the converter still turns the body into the declared item type.
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                return mapErrors(adapter.adapt(call));
            }
        };
    }

    @SuppressWarnings("unchecked")
    private Object mapErrors(Object stream) {
        if (stream instanceof Single) {
            return ((Single<Object>) stream).onErrorResumeNext((Throwable e) -> Single.error(toRestError(e)));
        }
        if (stream instanceof Observable) {
            return ((Observable<Object>) stream).onErrorResumeNext((Throwable e) -> Observable.error(toRestError(e)));
        }
        if (stream instanceof Completable) {
            return ((Completable) stream).onErrorResumeNext(e -> Completable.error(toRestError(e)));
        }
        // Other stream kinds, such as Flowable or Maybe, go back with their errors unmapped.
        return stream;
    }

    Throwable toRestError(Throwable error) {
        if (!(error instanceof HttpException)) {
            return error;
        }
        HttpException http = (HttpException) error;
        // No error body, or one that does not parse as ResponseErrorModel, gives null.
        ResponseErrorModel body = parse(http.response() == null ? null : http.response().errorBody());
        if (body == null) {
            // A 503 with an empty body, say, becomes an exception holding the reason phrase and
            // 503.
            return new RestApiErrorException(http.message(), http.code());
        }
        // The body's message wins over the reason phrase; its field details go along.
        String message = body.getMessage() != null ? body.getMessage() : http.message();
        RestApiErrorException restError = new RestApiErrorException(message, http.code(), body.getErrorDetails());
        // The body's own code rides as a sub-code beside the HTTP status.
        restError.setSubCode(body.getCode());
        Alert alert = body.getAlert();
        if (alert != null) {
            // The alert's title and message are copied into AlertModel2 for the exception to
            // carry.
            restError.setDetail(new AlertModel2(alert.getTitle(), alert.getMessage()));
        }
        return restError;
    }

    private ResponseErrorModel parse(ResponseBody errorBody) {
        if (errorBody == null) {
            return null;
        }
        try {
            // The body's stream is read here once; a response body can be consumed only one time.
            return gson.fromJson(errorBody.charStream(), ResponseErrorModel.class);
        } catch (RuntimeException e) {
            // Not a ResponseErrorModel (an HTML error page, say): the status alone describes it.
            return null;
        }
    }
}
