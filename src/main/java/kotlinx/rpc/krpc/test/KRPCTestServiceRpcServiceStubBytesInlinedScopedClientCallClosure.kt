/*
 * Wraps a bytes call as a suspending function of a CoroutineScope: invoke puts the stored
 * ByteArray into the method's argument object and sends it through the stub's client.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

public class KRPCTestServiceRpcServiceStubBytesInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val byteArray: ByteArray,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        val client = stub.__rpc_client

        // With Unit as the result type, the caller gets no value back, only the call's completion.
        return client.call(
            RPCCall(
                "kotlinx.rpc.krpc.test.KRPCTestService",
                stub.__rpc_stub_id,
                "bytes",
                RPCCall.Type.Method,
                KRPCTestService.`$rpcServiceStub`.`bytes$rpcMethod`(byteArray),
                typeOf<KRPCTestService.`$rpcServiceStub`.`bytes$rpcMethod`>(),
                typeOf<Unit>(),
            ),
        )
    }
}
