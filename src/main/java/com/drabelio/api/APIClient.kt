/*
 * Builds Retrofit implementations of APIInterface, one against BASE_URL and one against
 * GOOGLE_BASE_URL. Both decode JSON with Gson over an OkHttpClient with 60-second timeouts.
 */
package com.drabelio.api

import android.os.Handler
import android.os.Looper
import com.drabelio.utils.AppConstants
import com.drabelio.utils.AppConstants.Companion.BASE_URL
import com.drabelio.utils.AppConstants.Companion.GOOGLE_BASE_URL
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class APIClient : AppConstants {

    companion object {

        fun getClient(): APIInterface {

            // Each call builds a fresh Retrofit and OkHttpClient, so callers that keep the
            // returned interface reuse one client.
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .client(getRetrofitClient())
                .build().create(APIInterface::class.java)

        }

        private fun getRetrofitClient(): OkHttpClient {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.HEADERS
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            val builder = OkHttpClient.Builder()
            // Read and connect timeouts are each 60 seconds; the other timeouts keep OkHttp's
            // defaults.
            builder.readTimeout(60, TimeUnit.SECONDS)
            builder.connectTimeout(60, TimeUnit.SECONDS)
            return builder.build()

        }

        fun getGoogleClient(): APIInterface {

            // No callback executor is set here, so callbacks use Retrofit's platform default
            // rather than the explicit main-looper handler in getClient.
            return Retrofit.Builder()
                    .baseUrl(GOOGLE_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getRetrofitClient())
                    .build().create(APIInterface::class.java)

        }


    }
}
