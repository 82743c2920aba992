package com.taptap.sdk.components.androidx.webview.inteceptor

/**
 * One step of a chain: it reads [Chain.request] and either answers or passes the request on with
 * [Chain.process].
 */
interface Interceptor<Request, Response> {
    fun intercept(chain: Chain<Request, Response>): Response

    interface Chain<Request, Response> {
        val interceptors: List<Interceptor<Request, Response>>
        val index: Int
        val request: Request?

        fun process(request: Request): Response
    }
}
