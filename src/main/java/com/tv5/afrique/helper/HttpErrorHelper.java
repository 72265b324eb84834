/*
 * Detects HTTP 404 responses, from either a Retrofit response or an `HttpException`, and can turn
 * a 404 response into a thrown `HttpException`.
 */
package com.tv5.afrique.helper;

import retrofit2.HttpException;
import retrofit2.Response;

public class HttpErrorHelper {

    private static final int NOT_FOUND_HTTP_CODE = 404;

    public static boolean isNotFoundError(Response response){
        // A null response counts as not-found-free. The code is read from the underlying raw
        // response.
        return response != null && response.raw().code() == NOT_FOUND_HTTP_CODE;
    }

    public static boolean isNotFoundError(Throwable throwable){
        return throwable instanceof HttpException && ((HttpException) throwable).code() == NOT_FOUND_HTTP_CODE;
    }

    public static void throwHttpExceptionWhenDataNotFound(Response response) throws Exception{
        if(isNotFoundError(response)){
            // Only 404 throws; other error codes and null responses pass through silently.
            throw new HttpException(response);
        }
    }
}
