/*
 * Passes a request through interceptors in order, each getting a chain whose index is one higher,
 * so its process call reaches the next.
 */
package com.taptap.sdk.components.androidx.webview.inteceptor

class RealChain<Request, Response>(
    override val interceptors: List<Interceptor<Request, Response>> = emptyList(),
    override val index: Int = 0,
    override val request: Request? = null,
) : Interceptor.Chain<Request, Response> {
    override fun process(request: Request): Response {
        return if (index < interceptors.size) {
            val chain = RealChain(interceptors, index + 1, request)
            val interceptor = interceptors[index]
            interceptor.intercept(chain)
        } else {
            // Thrown if the last interceptor calls process again instead of returning a response
            // itself.
            throw IllegalArgumentException("interceptors index out of range")
        }
    }
}
