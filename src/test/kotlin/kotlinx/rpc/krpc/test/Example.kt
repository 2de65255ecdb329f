package kotlinx.rpc.krpc.test

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.rpc.LocalRPCClient

/** Calls the test service through its client stub: a plain call, a stream call and a call that throws. */
fun main() = runBlocking {
    val backend = KRPCTestServiceBackend(Job())
    // LocalRPCClient looks the backend up by this key, so it must equal each call's service type
    // name.
    val client = LocalRPCClient(mapOf("kotlinx.rpc.krpc.test.KRPCTestService" to backend))
    val service: KRPCTestService = KRPCTestService.`$rpcServiceStub`(1, client)

    println("simpleWithParams(\"hello\") = ${service.simpleWithParams("hello")}")
    println("getNInts(5) = ${service.getNInts(5).toList()}")
    // The service's exception reaches the caller with its own type, so it can be caught here.
    try {
        service.throwsIllegalArgument("no such argument")
    } catch (e: IllegalArgumentException) {
        println("throwsIllegalArgument(\"no such argument\") threw $e")
    }
    backend.cancel()
}
