/*
 * Adds the user auth header to outgoing requests once a token is set, and otherwise sends each
 * request unchanged.
 */
package api

import auth.HeaderAuthInterceptor
import okhttp3.Interceptor
import okhttp3.Response

class AuthTokenInterceptor : Interceptor {
    private var tokenHeader: HeaderAuthInterceptor? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val builder = req.newBuilder()
        if(tokenHeader?.token != null){
            return tokenHeader!!.intercept(chain)
        }
        return chain.proceed(builder.build())
    }

    fun setToken(token: String?) {
        // A null or empty token, such as "", clears the header, so later requests go out without
        // it.
        if (token?.length ?: 0 > 0) {
            tokenHeader = HeaderAuthInterceptor("header", "X-User-Auth-Token")
            tokenHeader?.setToken(token)
        }else{
            tokenHeader = null
        }
    }
}
