/*
 * Wraps one nullableBytes request on the given stub as a suspending function that takes a
 * CoroutineScope; each invocation builds a fresh RPCCall from the stored byte array and sends it
 * through the stub's client.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

class KRPCTestServiceRpcServiceStubNullableBytesInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val byteArray: ByteArray,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val client = stub.__rpc_client
        val call = RPCCall(
            "kotlinx.rpc.krpc.test.KRPCTestService",
            stub.__rpc_stub_id,
            "nullableBytes",
            RPCCall.Type.Method,
            KRPCTestService.`$rpcServiceStub`.`nullableBytes$rpcMethod`(
                byteArray,
            ),
            typeOf<KRPCTestService.`$rpcServiceStub`.`nullableBytes$rpcMethod`>(),
            typeOf<Unit>(),
        )

        // The result is typed Unit, matching the return type passed to RPCCall above.
        client.call<Unit>(call)
    }
}
