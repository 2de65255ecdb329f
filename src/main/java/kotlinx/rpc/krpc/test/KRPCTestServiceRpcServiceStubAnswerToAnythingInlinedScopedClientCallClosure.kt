/*
 * Turns one answerToAnything call on a stub into a suspending function of a CoroutineScope,
 * sending the stored String through the stub's client and returning its Int result.
 */
package kotlinx.rpc.krpc.test

import kotlinx.coroutines.CoroutineScope
import kotlinx.rpc.RPCCall
import kotlin.reflect.typeOf

public class KRPCTestServiceRpcServiceStubAnswerToAnythingInlinedScopedClientCallClosure(
    private val stub: KRPCTestService.`$rpcServiceStub`,
    private val arg: String,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        // The client is read from the stub on each invoke, not captured when the closure is built.
        val client = stub.__rpc_client

        return client.call(
            RPCCall(
                "kotlinx.rpc.krpc.test.KRPCTestService",
                stub.__rpc_stub_id,
                "answerToAnything",
                RPCCall.Type.Method,
                KRPCTestService.`$rpcServiceStub`.`answerToAnything$rpcMethod`(arg),
                typeOf<KRPCTestService.`$rpcServiceStub`.`answerToAnything$rpcMethod`>(),
                typeOf<Int>(),
            ),
        )
    }
}
