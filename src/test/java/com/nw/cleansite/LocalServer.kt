package com.nw.cleansite

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/** Serves "Text of <path>" lines on 127.0.0.1; paths holding "bad" answer 404. */
class LocalServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val ok = "bad" !in exchange.requestURI.path
            val body = "Text of ${exchange.requestURI.path}\n".repeat(300).toByteArray()
            exchange.sendResponseHeaders(if (ok) 200 else 404, if (ok) body.size.toLong() else -1)
            exchange.responseBody.use { if (ok) it.write(body) }
        }
        start()
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}/$path"

    override fun close() = server.stop(0)
}
